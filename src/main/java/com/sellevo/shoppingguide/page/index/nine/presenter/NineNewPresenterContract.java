package com.sellevo.shoppingguide.page.index.nine.presenter;

/**
 * What the 9.9 tab asks of its presenter.
 */
public interface NineNewPresenterContract {

    /**
     * Loads the 9.9 sub-categories and their pages; 70002 is the first load, which shows the
     * loading layout.
     */
    void loadData(int mode);

    /**
     * Reloads after a pull-to-refresh and ends the refreshing state.
     */
    void refreshData();
}
