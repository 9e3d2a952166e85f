// Stand-in, written for this project, for the third-party SwipeToLoadLayout library's
// SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), which cannot be had as a jar.
// A FrameLayout with a plain pull-down gesture that starts a refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, this stub draws no header or footer and has no load-more methods; a pull
 * that ends at least 64 dp below where it started calls the refresh listener at once.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final int PULL_DISTANCE_DP = 64;

    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float initialY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
        } else if (refreshEnabled && !this.refreshing && refreshListener != null) {
            this.refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return refreshEnabled && !childCanScrollUp() && ev.getY() - initialY > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return refreshEnabled;
            case MotionEvent.ACTION_UP:
                if (ev.getY() - initialY >= pullDistance) {
                    setRefreshing(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean childCanScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }
}
