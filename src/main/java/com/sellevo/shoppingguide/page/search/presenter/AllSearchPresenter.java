/*
 * Shows the intent's keyword in a display bar and an edit field. Tapping the bar hides it and
 * shows the field. Typed words come in through the search button or the keyboard's search action,
 * and words set by other code through search. All of them end in searchByKeyword. That method
 * refuses blank words, saves the word to history and asks the host SearchActivity to replace the
 * results. The host must be a SearchActivity.
 */
package com.sellevo.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.page.search.AllSearchView;
import com.sellevo.shoppingguide.page.search.SearchActivity;

/**
 * Drives the results bar: shows the keyword, switches to editing on a tap, and searches a new
 * keyword (saved to history, its results shown below).
 */
public class AllSearchPresenter implements IAllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenter(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The keyword startResults or showResults put in the intent; it is copied to both the
        // display and the edit field.
        String keyword = view.getCurrentActivity().getIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        view.getTvSearchKeyword().setText(keyword);
        view.getEdtSearchKeyword().setText(keyword);
        view.getLinearSearchTvBac().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar turns into the edit field with focus, so the user can type at once.
                showEditing(true);
                view.getEdtSearchKeyword().requestFocus();
            }
        });
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
        view.getEdtSearchKeyword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped();
                }
                // Reports the event as handled only for the search action, so other editor actions
                // keep their default behaviour.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
        // Writes the word into the field first, so the field matches the new results.
        view.getEdtSearchKeyword().setText(word.getName());
        searchByKeyword(word);
    }

    @Override
    public void searchByKeyword(Goods_Search_Hot_New word) {
        // Trimmed before use: "  shoes " is searched as "shoes"; blank input shows a toast and
        // changes nothing.
        String name = word.getName().trim();
        if (name.isEmpty()) {
            Toast.makeText(view.getCurrentActivity(), R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        AppPrefs.addSearchHistory(name);
        view.getTvSearchKeyword().setText(name);
        // Back to display mode showing the new keyword before the results page is replaced.
        showEditing(false);
        ((SearchActivity) view.getCurrentActivity()).showResults(name);
    }

    private void searchTyped() {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(view.getEdtSearchKeyword().getText().toString());
        searchByKeyword(word);
    }

    /**
     * The bar and the edit field's parent container are toggled in opposite directions, so exactly
     * one of them is visible.
     */
    private void showEditing(boolean editing) {
        view.getLinearSearchTvBac().setVisibility(editing ? View.GONE : View.VISIBLE);
        ((View) view.getEdtSearchKeyword().getParent()).setVisibility(editing ? View.VISIBLE : View.GONE);
    }
}
