/*
 * newInstance stores a filter name and a value in the fragment arguments. initPresenter reads them
 * to build the page's presenter, and FILTER_NINE pages pass an extra pair. inflateLayout finds the
 * grid, swipe layout, order bar and reload button and creates a two-column layout manager.
 * initViews then initialises the presenter and loads the goods, so it needs the presenter that
 * initPresenter created. The presenter reaches the page's widgets through the getters.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.home.presenter.IndexPagePresenter;
import com.sellevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sellevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.sellevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * A goods page: the goods of a category (home pager), of a 9.9 sub-category (9.9 pager) or of a
 * keyword (search results), in a 2-column grid under the order bar. The page has no top bar,
 * foot, search box, tab container or cut line of its own, so those getters return null.
 */
public class IndexPageFragment extends BaseChildFragment implements IndexPageView {

    /**
     * Filter names stored under the "filter" argument; initPresenter and getKeyword compare
     * against them.
     */
    public static final String FILTER_CATEGORY = "cid";
    public static final String FILTER_NINE = "sub";
    public static final String FILTER_KEYWORD = "keyword";

    private IndexPagePresenter presenter;
    private BetterRecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private GridLayoutManager gridLayoutManager;
    private GoodsListOrderByView orderByView;
    private Button reloadButton;

    /**
     * @param filter one of FILTER_CATEGORY, FILTER_NINE, FILTER_KEYWORD
     */
    public static IndexPageFragment newInstance(String filter, String value) {
        // The arguments bundle is kept by the fragment framework when the fragment is recreated,
        // so the filter and value survive.
        Bundle args = new Bundle();
        args.putString("filter", filter);
        args.putString("value", value);
        IndexPageFragment fragment = new IndexPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // These reads assume the fragment was made by newInstance; otherwise getArguments is null.
        String filter = getArguments().getString("filter");
        String value = getArguments().getString("value");
        if (FILTER_NINE.equals(filter)) {
            // 9.9 pages add the name/value pair "max_price", "9.9" after the filter and value.
            presenter = new IndexPagePresenter(this, filter, value, "max_price", "9.9");
        } else {
            presenter = new IndexPagePresenter(this, filter, value);
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the base class's rootView, which the lookups below depend on.
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.goods_recycler);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.goods_swipe);
        orderByView = (GoodsListOrderByView) rootView.findViewById(R.id.goods_order_bar);
        reloadButton = (Button) rootView.findViewById(R.id.goods_reload);
        // The layout manager is only created here; the presenter gets it through
        // getGridLayoutManager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void initViews() {
        // init runs before loadGoods, so the list is set up before the first load.
        presenter.init();
        presenter.loadGoods();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public String getKeyword() {
        // Only keyword pages return their value; a page made with ("cid", "5") returns "".
        return FILTER_KEYWORD.equals(getArguments().getString("filter")) ? getArguments().getString("value") : "";
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public RelativeLayout getTopBarLayout() {
        return null;
    }

    @Override
    public LinearLayout getTopBarSubLayout() {
        return null;
    }

    @Override
    public TextView getTopBarTitle() {
        return null;
    }

    @Override
    public TextView getTopBarDesc() {
        return null;
    }

    @Override
    public LinearLayout getFootLayout() {
        return null;
    }

    @Override
    public LinearLayout getSearchLayout() {
        return null;
    }

    @Override
    public LinearLayout getTabLayoutContainer() {
        return null;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public Button getReloadButton() {
        return reloadButton;
    }

    @Override
    public View getCutLineView() {
        return null;
    }
}
