/*
 * A narrower page contract than IndexPageView, with no keyword, sort view, search layout or reload
 * button. getRecyclerView returns a plain RecyclerView, and the top bar texts are reached through
 * getTitleView and getSubtitleView.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerPageView {
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    Activity getHostActivity();

    RelativeLayout getTopBarLayout();

    LinearLayout getTabContainer();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFootLayout();

    View getCutLineView();

    GridLayoutManager getGridLayoutManager();
}
