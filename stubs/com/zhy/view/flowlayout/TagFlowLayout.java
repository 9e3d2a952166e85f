// Stand-in, written for this project, for the third-party FlowLayout library's TagFlowLayout
// (com.zhy.view.flowlayout.TagFlowLayout), which cannot be had as a jar.
// Lays its tag views out left to right in wrapping rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagFlowLayout parent);
    }

    /**
     * The library spaces tags only by their own margins and supports gravity; this stub puts a
     * fixed 8 dp gap between tags and between rows and ignores margins and gravity.
     */
    private static final int GAP_DP = 8;

    private final int gap;
    private TagAdapter<?> adapter;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(GAP_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = createTagView(adapter, position);
            tag.setClickable(true);
            // Unlike the library, which wraps each tag in a checkable view, toggles its selection
            // on click and passes that wrapper to onTagClick, this stub keeps no selection, passes
            // the adapter's own view and ignores the listener's return value.
            tag.setOnClickListener(view -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(view, position, this);
                }
            });
            addView(tag);
        }
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    private <T> View createTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int rowWidth = 0;
        int rowHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, childHeightSpec);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + gap + width > available) {
                maxWidth = Math.max(maxWidth, rowWidth);
                totalHeight += rowHeight + gap;
                rowWidth = width;
                rowHeight = height;
            } else {
                rowWidth += (rowWidth > 0 ? gap : 0) + width;
                rowHeight = Math.max(rowHeight, height);
            }
        }
        maxWidth = Math.max(maxWidth, rowWidth);
        totalHeight += rowHeight;
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + width > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + width, y + height);
            x += width + gap;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
