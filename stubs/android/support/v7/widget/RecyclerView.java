// Stand-in, written for this project, for the Android support library's RecyclerView
// (android.support.v7.widget.RecyclerView), which cannot be had as a jar.
// A small replacement built on the platform GridView: the adapter is bridged to a ListAdapter.
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {

    private Bridge<?> bridge;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            setNumColumns(((GridLayoutManager) layout).getSpanCount());
        } else {
            setNumColumns(1);
        }
    }

    public void setAdapter(Adapter<?> adapter) {
        if (bridge != null) {
            bridge.detach();
        }
        bridge = adapter == null ? null : new Bridge<>(adapter);
        super.setAdapter(bridge);
    }

    public static abstract class Adapter<VH extends ViewHolder> {

        private final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static abstract class ViewHolder {

        public final View itemView;
        private int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class LayoutManager {
    }

    /** Presents an Adapter to the GridView as a ListAdapter; the holder is kept as the item view's tag. */
    private static final class Bridge<VH extends ViewHolder> extends BaseAdapter {

        private final Adapter<VH> adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        Bridge(Adapter<VH> adapter) {
            this.adapter = adapter;
            adapter.observable.registerObserver(observer);
        }

        void detach() {
            adapter.observable.unregisterObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            Object tag = convertView == null ? null : convertView.getTag();
            VH holder;
            if (tag instanceof ViewHolder && ((ViewHolder) tag).itemViewType == viewType) {
                holder = (VH) tag;
            } else {
                holder = adapter.onCreateViewHolder(parent, viewType);
                holder.itemView.setTag(holder);
            }
            ViewHolder base = holder;
            base.itemViewType = viewType;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
