/*
 * Lets the finger drag this layout across the screen by shifting its translation, while touches
 * that stay within the touch slop reach its children.
 */
package com.sellevo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating layout the finger can drag; a tap still reaches its children.
 */
public class DragFloatView extends FrameLayout {

    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new touch resets the start point and the drag flag, so a drag never carries over
        // from the previous gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Once the finger is further than the touch slop from where it went down, the event is
            // intercepted and the rest of the gesture goes to onTouchEvent; within the slop the
            // children keep it.
            dragging = Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > slop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used since the view's own coordinates shift as it moves;
            // the start point is then reset so each move adds only its own step, e.g. moves of 10
            // px then 5 px shift the view 15 px.
            setTranslationX(getTranslationX() + ev.getRawX() - downX);
            setTranslationY(getTranslationY() + ev.getRawY() - downY);
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        return true;
    }
}
