package com.sellevo.shoppingguide.page.search.presenter;

import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * What the results bar asks of its presenter.
 */
public interface IAllSearchPresenter {

    /**
     * Shows the keyword the screen was opened with and wires the bar.
     */
    void loadData();

    /**
     * Searches a word that did not come from the bar (e.g. the clipboard): shows it in the bar,
     * saves it to history and shows its results.
     */
    void search(Goods_Search_Hot_New word);

    /**
     * Searches the keyword typed in the bar: saves it to history and shows its results.
     */
    void searchByKeyword(Goods_Search_Hot_New word);
}
