/*
 * Fetches "nine/categories" and turns the list into a 4-column navigation grid, pager pages and a
 * tab strip tied to that pager. loadData's mode only decides whether the loading layout shows.
 * Each load first hides the error layout. Success and failure both end in finish, which clears the
 * loading layout and the swipe-refresh spinner. refreshData is loadData with the refresh mode.
 */
package com.sellevo.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.model.db.Today_Classify;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.index.home.IndexPageFragment;
import com.sellevo.shoppingguide.page.index.nine.NineNewView;
import com.sellevo.shoppingguide.ui.adapter.CategoryPagerAdapter;

import java.util.List;

/**
 * Drives the 9.9 tab: the 9.9 sub-categories become the navigation grid, the tab strip and the
 * pager's goods pages; on failure the error layout shows and its button loads again.
 */
public class NineNewPresenter implements NineNewPresenterContract {

    /**
     * Only MODE_FIRST_LOAD shows the loading layout; callers outside pass it, while MODE_REFRESH
     * is reached only through refreshData.
     */
    public static final int MODE_FIRST_LOAD = 70002;
    private static final int MODE_REFRESH = 70001;

    private final NineNewView view;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int mode) {
        // Any mode other than MODE_FIRST_LOAD hides the loading layout, so a refresh relies on the
        // swipe spinner alone.
        view.getLinearLoading().setVisibility(mode == MODE_FIRST_LOAD ? View.VISIBLE : View.GONE);
        // Hidden before each request, so a retry that succeeds leaves no error showing.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get("nine/categories", new TypeToken<List<Today_Classify>>() { }.getType(),
                new ApiClient.Callback<List<Today_Classify>>() {
                    @Override
                    public void onSuccess(List<Today_Classify> categories) {
                        showCategories(categories);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // Set again on every failure, replacing the previous listener. A retry
                        // uses MODE_FIRST_LOAD, so the loading layout shows even if the failed
                        // load was a refresh.
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(MODE_FIRST_LOAD);
                            }
                        });
                        // finish runs on both paths; without it a failed refresh would leave the
                        // spinner running.
                        finish();
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData(MODE_REFRESH);
    }

    private void finish() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showCategories(final List<Today_Classify> categories) {
        RecyclerView nav = view.getRecyclerNav();
        // Four columns: for example, 10 categories fill 3 rows, with 2 cells in the last row.
        nav.setLayoutManager(new GridLayoutManager(nav.getContext(), 4));
        nav.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_text, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView.findViewById(R.id.item_text)).setText(categories.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The grid position is passed straight on as the pager page index, with a
                        // smooth scroll.
                        view.getViewPager().setCurrentItem(position, true);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        // A new pager adapter is built on every successful load, from the same list the grid uses.
        view.getViewPager().setAdapter(new CategoryPagerAdapter(view.provideFragmentManager(), categories,
                IndexPageFragment.FILTER_NINE));
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
