/*
 * Fetches the "goods" list and puts it in a grid whose adapter this presenter owns. The query is
 * the constructor's filter pairs plus the order bar's current sort and a fixed page size of 50.
 * Order changes, pull-to-refresh and the reload button all run the same loadGoods. The reload
 * button's parent serves as the error layout: a failure shows it and a success hides it. Both
 * outcomes end the refresh spinner.
 */
package com.sellevo.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.model.NormGoodsBean;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.index.home.IndexPageView;
import com.sellevo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.sellevo.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads a goods page from the API with its filter and the order bar's order; pull-to-refresh and
 * the reload button load again.
 */
public class IndexPagePresenter {

    private final IndexPageView view;
    private final String[] filter;
    /**
     * One adapter for the presenter's lifetime; each successful load replaces its goods.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    /**
     * @param filter API query parameters as name/value pairs
     */
    public IndexPagePresenter(IndexPageView view, String... filter) {
        this.view = view;
        this.filter = filter;
    }

    public void init() {
        // init attaches the layout manager and this adapter, so goods from loadGoods only appear
        // once init has run.
        view.getRecyclerView().setLayoutManager(view.getGridLayoutManager());
        view.getRecyclerView().setAdapter(adapter);
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                loadGoods();
            }
        });
        view.getSwipeLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods();
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
    }

    public void loadGoods() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // addAll below would throw on it.
        List<String> params = new ArrayList<>(Arrays.asList(filter));
        // Example: filter {"a","1"} with order 2 gives the pairs a=1, sort=2, size=50 in that
        // order.
        params.addAll(Arrays.asList("sort", String.valueOf(view.getOrderByView().getOrder()), "size", "50"));
        ApiClient.get("goods", new TypeToken<List<NormGoodsBean>>() { }.getType(),
                new ApiClient.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(List<NormGoodsBean> goods) {
                        // A success after a failure hides the error layout again before the new
                        // goods are shown.
                        errorLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setGoods(goods);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.getSwipeLayout().setRefreshing(false);
                        errorLayout().setVisibility(View.VISIBLE);
                    }
                }, params.toArray(new String[0]));
    }

    /**
     * Assumes the reload button sits directly inside the error layout; the cast fails if its
     * parent is not a View.
     */
    private View errorLayout() {
        return (View) view.getReloadButton().getParent();
    }
}
