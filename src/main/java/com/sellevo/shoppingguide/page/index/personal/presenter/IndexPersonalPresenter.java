package com.sellevo.shoppingguide.page.index.personal.presenter;

/**
 * What the personal tab asks of its presenter.
 */
public interface IndexPersonalPresenter {

    void initViews();

    /**
     * Does nothing once the config has loaded. After a failed load, calling it again retries.
     */
    void loadData();

    void onPageVisible();

    /**
     * 30001 cart, 30002 orders.
     */
    void onMallItemClick(int code);

    /**
     * 20005 favourites, 20006 footprints, 20007 suggestion, 20008 service, 20009 about us,
     * 20010 help.
     */
    void onPersonalItemClick(int code);

    void onShareClick();

    void onUpdateProClick();

    void onUpdateOldClick();
}
