// Stand-in, written for this project, for the Android support library's GridLayoutManager
// (android.support.v7.widget.GridLayoutManager), which cannot be had as a jar.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
