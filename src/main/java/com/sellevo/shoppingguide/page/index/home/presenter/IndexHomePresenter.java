/*
 * Loads the categories and fills the home pager and tab strip with them. They are also kept in a
 * static list that IndexActivity checks before applying a push and that initCategoryGrid reads. So
 * the grid shows whatever the last successful load stored. initSearchDesc and initFloatView each
 * make their own config request, and a failed config load leaves those views as they were. initTab
 * wires the reload that re-runs refreshView.
 */
package com.sellevo.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.model.db.Today_Classify;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.index.home.IndexHomeFragment;
import com.sellevo.shoppingguide.page.index.home.IndexHomeView;
import com.sellevo.shoppingguide.page.index.home.IndexPageFragment;
import com.sellevo.shoppingguide.page.search.SearchActivity;
import com.sellevo.shoppingguide.ui.adapter.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drives the home tab: the categories become the pager's goods pages, the tab strip and the menu
 * grid; the search box shows the API's search description; the float view shows the config's
 * float entry.
 */
public class IndexHomePresenter {

    /** The categories of the home pager, in pager order. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /**
     * Gives access to the pager, tab strip, grid, search text and float view.
     */
    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Both the error layout and its child R.id.ag re-run refreshView.
     */
    public void initTab() {
        View.OnClickListener reload = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        };
        view.getErrorReloadLayout().setOnClickListener(reload);
        view.getErrorReloadLayout().findViewById(R.id.ag).setOnClickListener(reload);
    }

    /**
     * Loads the categories into the pager and the tab strip; on failure shows the error layout.
     */
    public void refreshView() {
        // The error layout is hidden before each request and shown again only if the request
        // fails.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get("categories", new TypeToken<List<Today_Classify>>() { }.getType(),
                new ApiClient.Callback<List<Today_Classify>>() {
                    @Override
                    public void onSuccess(List<Today_Classify> categories) {
                        // Replaces the whole static list. IndexActivity applies a push at once
                        // only while this list is non-empty.
                        todayClassifyList = categories;
                        // A new adapter is set on every successful load; it makes one
                        // FILTER_CATEGORY page for each category.
                        view.getViewPager().setAdapter(new CategoryPagerAdapter(
                                view.getHostFragment().getChildFragmentManager(), categories,
                                IndexPageFragment.FILTER_CATEGORY));
                        // The tab strip is bound after the adapter, so its tabs match the new
                        // pages.
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // The push flag is set by IndexActivity when a push arrived before the
                        // categories loaded; the pager is moved only now.
                        if (IndexActivity.isFromPush) {
                            IndexHomeFragment.applyPendingPush();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the previous adapter, if any, stays in place.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fills the menu grid with the categories, in pager order.
     */
    public void initCategoryGrid() {
        // Names follow the pager order. Before the first successful load the list is empty, so the
        // grid is empty too.
        List<String> names = new ArrayList<>();
        for (Today_Classify category : todayClassifyList) {
            names.add(category.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_text,
                R.id.item_text, names));
    }

    public void initSearchDesc() {
        loadConfig(new ApiClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> config) {
                // The text is taken from the config's "search_desc" entry.
                view.getSearchDescView().setText(config.get("search_desc"));
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Shows the float view when the config has a float entry: its image opens the link, the close
     * button hides it.
     */
    public void initFloatView() {
        // Hidden before the request, so the float view appears only when the config has a link.
        view.getDragFloatView().setVisibility(View.GONE);
        loadConfig(new ApiClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> config) {
                final String link = config.get("float_link");
                // A missing or empty "float_link" leaves the float view hidden.
                if (link == null || link.isEmpty()) {
                    return;
                }
                view.getDragFloatView().setVisibility(View.VISIBLE);
                view.getFloatImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is parsed as a Uri and opened with an ACTION_VIEW intent.
                        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the view; a later initFloatView call can show it
                        // again.
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    private void loadConfig(ApiClient.Callback<Map<String, String>> callback) {
        // The config's "data" is decoded as a string-to-string map; each caller sends its own
        // request.
        ApiClient.get("config", new TypeToken<Map<String, String>>() { }.getType(), callback);
    }
}
