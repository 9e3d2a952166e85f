package com.sellevo.shoppingguide.page.index.nine.presenter;

import com.sellevo.shoppingguide.page.index.nine.NineNewView;

public class NineNewPresenter implements NineNewPresenterContract {

    private final NineNewView view;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int mode) {
    }

    @Override
    public void refreshData() {
    }
}
