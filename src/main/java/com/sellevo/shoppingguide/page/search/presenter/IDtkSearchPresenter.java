package com.sellevo.shoppingguide.page.search.presenter;

import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * What the search screen asks of its presenter.
 */
public interface IDtkSearchPresenter {

    /**
     * Shows the history again (on coming back to the screen).
     */
    void refresh();

    /**
     * Loads hot words, search categories and history.
     */
    void loadSearchData();

    /**
     * Wires the search field (suggestions, search action), the search button and clear.
     */
    void loadSearchConfig();

    /**
     * Saves the word to history and opens its results; an empty word is refused.
     */
    void search(Goods_Search_Hot_New word);
}
