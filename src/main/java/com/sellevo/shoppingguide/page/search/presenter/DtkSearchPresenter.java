package com.sellevo.shoppingguide.page.search.presenter;

import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenter(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadSearchData() {
    }

    @Override
    public void loadSearchConfig() {
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
    }
}
