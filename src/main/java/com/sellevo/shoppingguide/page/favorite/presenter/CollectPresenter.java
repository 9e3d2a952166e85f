package com.sellevo.shoppingguide.page.favorite.presenter;

/**
 * What the favourites tab asks of its presenter.
 */
public interface CollectPresenter {

    /**
     * Wires manage, the two check boxes, delete and reload.
     */
    void init();

    /**
     * Loads the signed-in user's favourites; 70002 is the first load, which shows the loading
     * layout, 70001 a refresh.
     */
    void loadData(int mode);
}
