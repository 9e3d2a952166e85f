/*
 * Fills the search screen and starts searches. loadSearchData hides the hot and category groups,
 * requests "search/config" and fills them from its "hot" and "categories" lists. It also redraws
 * history from AppPrefs through refresh. loadSearchConfig wires the field: each edit asks
 * "search/suggest" for the trimmed text, and replies for text no longer typed are dropped.
 * Suggestion taps, tag taps, the search button and the keyboard's search action all lead to
 * search. search trims the word, refuses blanks, records it in history and opens SearchActivity
 * with it.
 */
package com.sellevo.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.search.DtkSearchView;
import com.sellevo.shoppingguide.page.search.SearchActivity;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drives the search screen: hot words, search categories and history as tags, suggestions while
 * typing, and searching a word (saved to history, then its results opened).
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenter(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // History names are wrapped as words, so the history tags share showTags with the hot and
        // category lists.
        List<Goods_Search_Hot_New> history = new ArrayList<>();
        for (String name : AppPrefs.getSearchHistory()) {
            history.add(word(name));
        }
        showTags(view.getFlowlayoutSearchHistory(), view.getLinearHistoryList(), history);
    }

    @Override
    public void loadSearchData() {
        // Both groups stay hidden until the request succeeds; a failure leaves them hidden.
        view.getLinearHotList().setVisibility(View.GONE);
        view.getLinearCategoryList().setVisibility(View.GONE);
        ApiClient.get("search/config", new TypeToken<Map<String, List<Goods_Search_Hot_New>>>() { }.getType(),
                new ApiClient.Callback<Map<String, List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void onSuccess(Map<String, List<Goods_Search_Hot_New>> data) {
                        showTags(view.getFlowlayoutSearchHot(), view.getLinearHotList(), data.get("hot"));
                        showTags(view.getFlowlayoutSearchCategory(), view.getLinearCategoryList(),
                                data.get("categories"));
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        // History is drawn right away, without waiting for the request.
        refresh();
    }

    @Override
    public void loadSearchConfig() {
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String keyword = s.toString().trim();
                // Clearing the field hides the suggestions and sends no request.
                if (keyword.isEmpty()) {
                    view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                    return;
                }
                ApiClient.get("search/suggest", new TypeToken<List<String>>() { }.getType(),
                        new ApiClient.Callback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> words) {
                                // Stale replies are dropped: typing "ab" then "abc" discards the
                                // "ab" reply if it arrives after the text changed.
                                if (!keyword.equals(typed())) {
                                    return;
                                }
                                view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(
                                        view.getCurrentActivity(), R.layout.item_text, R.id.item_text, words));
                                view.getLayoutSearchWordRelative().setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailure(String message) {
                            }
                        }, "keyword", keyword);
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The tapped row's string is the suggestion itself, wrapped as a word.
                search(word((String) parent.getItemAtPosition(position)));
            }
        });
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(word(typed()));
            }
        });
        view.getEdtSearchKeyword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(word(typed()));
                }
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, then redrawn, so the now-empty history group hides.
                AppPrefs.clearSearchHistory();
                refresh();
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
        // Trimmed, so " tea " is stored and searched as "tea"; blank input only shows a toast.
        String name = word.getName().trim();
        if (name.isEmpty()) {
            Toast.makeText(view.getCurrentActivity(), R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        AppPrefs.addSearchHistory(name);
        // Opens a SearchActivity with the keyword extra, which hosts the results rather than this
        // screen.
        SearchActivity.startResults(view.getCurrentActivity(), name);
    }

    /**
     * The field's text trimmed; the suggestion check compares against it, and it feeds searches
     * from the button and the keyboard.
     */
    private String typed() {
        return view.getEdtSearchKeyword().getText().toString().trim();
    }

    private static Goods_Search_Hot_New word(String name) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(name);
        return word;
    }

    /** Shows the words as tags that search their word; an empty group hides. */
    private void showTags(TagFlowLayout layout, LinearLayout group, final List<Goods_Search_Hot_New> words) {
        // An empty list hides the whole group, header included; the adapter is still set so old
        // tags are replaced.
        group.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        layout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, Goods_Search_Hot_New word) {
                TextView tag = (TextView) LayoutInflater.from(view.getCurrentActivity())
                        .inflate(R.layout.item_text, parent, false);
                tag.setText(word.getName());
                return tag;
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // Returning true marks the tap as handled by the layout.
                search(words.get(position));
                return true;
            }
        });
    }
}
