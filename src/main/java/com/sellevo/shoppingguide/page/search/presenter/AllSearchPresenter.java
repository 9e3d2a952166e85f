package com.sellevo.shoppingguide.page.search.presenter;

import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenter implements IAllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenter(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
    }

    @Override
    public void searchByKeyword(Goods_Search_Hot_New word) {
    }
}
