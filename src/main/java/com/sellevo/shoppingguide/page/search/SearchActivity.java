/*
 * Without a keyword extra, shows the search screen fragment. With one, shows the results bar over
 * a keyword-filtered goods page. startResults is how other screens open the results. showResults
 * swaps the goods page in place and writes the new keyword back into the intent.
 */
package com.sellevo.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.home.IndexPageFragment;

/**
 * Hosts the search screen; opened with a keyword it hosts the results instead: the results bar
 * above a goods page for the keyword.
 */
public class SearchActivity extends FragmentActivity {

    /**
     * The same key AllSearchPresenter reads from the intent to show the current keyword.
     */
    public static final String EXTRA_KEYWORD = "keyword";

    public static void startResults(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // On recreation the fragment manager restores the fragments it already holds, so adding
        // them again would duplicate them.
        if (savedInstanceState != null) {
            return;
        }
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // No keyword: only the search screen, placed in the results container; the top container
        // stays empty.
        if (keyword == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_results, DtkSearchFragment.newInstance("search")).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_top, AllSearchFragment.newInstance("results"))
                    .add(R.id.search_results,
                            IndexPageFragment.newInstance(IndexPageFragment.FILTER_KEYWORD, keyword)).commit();
        }
    }

    /**
     * Replaces the results with those of another keyword.
     */
    public void showResults(String keyword) {
        // Keeps the intent in step, so code that later reads EXTRA_KEYWORD sees the new keyword
        // and not the one this screen opened with.
        getIntent().putExtra(EXTRA_KEYWORD, keyword);
        // replace drops the previous goods page, so only one results page exists at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_results,
                IndexPageFragment.newInstance(IndexPageFragment.FILTER_KEYWORD, keyword)).commit();
    }
}
