// Stand-in, written for this project, for the Android design support library's CoordinatorLayout
// (android.support.design.widget.CoordinatorLayout), which cannot be had as a jar.
// A plain vertical LinearLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
