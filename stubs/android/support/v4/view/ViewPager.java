// Stand-in, written for this project, for the Android support library's ViewPager
// (android.support.v4.view.ViewPager), which cannot be had as a jar.
// It shows one page at a time, without swiping; pages are created the first time
// they become current and kept until the adapter changes.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends FrameLayout {

    /** Page change listener: b = page selected, a(int) = scroll state changed, a(int, float, int) = scrolled. */
    public interface f {
        void b(int position);

        void a(int state);

        void a(int position, float positionOffset, int positionOffsetPixels);
    }

    private static final int SCROLL_STATE_IDLE = 0;

    private final Map<Integer, Object> pages = new HashMap<>();
    private final List<f> extraListeners = new ArrayList<>();
    private f mainListener;
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentObject;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (Map.Entry<Integer, Object> page : pages.entrySet()) {
                this.adapter.destroyItem(this, page.getKey(), page.getValue());
            }
        }
        pages.clear();
        currentObject = null;
        currentItem = 0;
        this.adapter = adapter;
        if (adapter != null && adapter.getCount() > 0) {
            showPage(0);
        } else {
            updateChildVisibility();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void a(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = position != currentItem;
        currentItem = position;
        showPage(position);
        if (changed) {
            for (f listener : allListeners()) {
                listener.a(position, 0f, 0);
            }
            for (f listener : allListeners()) {
                listener.b(position);
            }
            for (f listener : allListeners()) {
                listener.a(SCROLL_STATE_IDLE);
            }
        }
    }

    public void setOnPageChangeListener(f listener) {
        mainListener = listener;
    }

    public void addOnPageChangeListener(f listener) {
        extraListeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateVisibility(child);
    }

    private void showPage(int position) {
        Object object = pages.get(position);
        if (object == null) {
            object = adapter.instantiateItem(this, position);
            pages.put(position, object);
        }
        adapter.setPrimaryItem(this, position, object);
        currentObject = object;
        updateChildVisibility();
    }

    private List<f> allListeners() {
        List<f> listeners = new ArrayList<>();
        if (mainListener != null) {
            listeners.add(mainListener);
        }
        listeners.addAll(extraListeners);
        return listeners;
    }

    private void updateChildVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            updateVisibility(getChildAt(i));
        }
    }

    private void updateVisibility(View child) {
        boolean current = adapter != null && currentObject != null
                && adapter.isViewFromObject(child, currentObject);
        child.setVisibility(current ? VISIBLE : GONE);
    }
}
