/*
 * Builds one text tab per page of a ViewPager, labelled with the adapter's page titles, inside one
 * horizontal LinearLayout that scrolls. A tab tap moves the pager to its page, and each page
 * change the pager reports calls select, which restyles every tab (selected state, color, text
 * size) and scrolls the strip towards the chosen one. setTabTextSize and setScrollOffset only
 * affect later calls to select, so set them before setViewPager.
 */
package com.sellevo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;

/**
 * A scrolling strip of tabs made from a ViewPager's page titles; tapping a tab selects its page
 * and the selected tab is marked.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Holds only the tabs; a child's index equals its page position, which select relies on.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Sizes in sp, applied by select.
     */
    private float selectedTextSize = 14f;
    private float textSize = 14f;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedTextSize, float textSize) {
        this.selectedTextSize = selectedTextSize;
        this.textSize = textSize;
    }

    /**
     * Horizontal offset kept between the selected tab and the strip's left edge when scrolling.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        // The page change listener is added only when a different pager is set, so calling again
        // with the same pager rebuilds the tabs without stacking a second listener.
        boolean first = viewPager != pager;
        viewPager = pager;
        // Old tabs are dropped so the tab count follows the adapter; the pager must already have
        // an adapter.
        tabsContainer.removeAllViews();
        // 12 dp on each side; at a density of 2 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the field rather than the loop's pager, so a tab always moves whichever
                    // pager was set last.
                    viewPager.setCurrentItem(position, true);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (first) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
        // Marks the pager's current page at once, since no page change event fires for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.bd : R.color.ab));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Example: a tab whose left edge is at 300 px with an offset of -100 scrolls the strip
            // to 200; a negative result is clamped to 0.
            smoothScrollTo(Math.max(0, selected.getLeft() + scrollOffset), 0);
        }
    }
}
