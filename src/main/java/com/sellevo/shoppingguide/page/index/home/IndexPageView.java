/*
 * Declares the accessors a goods-list page exposes. They cover the recycler view and its grid
 * layout manager, the swipe-to-load container, the top bar title and description, the search, foot
 * and tab container layouts, the sort view, the reload button and a cut line view. The current
 * keyword and the host activity are also exposed.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sellevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.sellevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexPageView {
    BetterRecyclerView getRecyclerView();

    /**
     * Returns the keyword as a plain string; this contract sets no rule for an empty or null
     * value.
     */
    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    Activity getHostActivity();

    RelativeLayout getTopBarLayout();

    LinearLayout getTopBarSubLayout();

    TextView getTopBarTitle();

    TextView getTopBarDesc();

    LinearLayout getFootLayout();

    LinearLayout getSearchLayout();

    LinearLayout getTabLayoutContainer();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLineView();
}
