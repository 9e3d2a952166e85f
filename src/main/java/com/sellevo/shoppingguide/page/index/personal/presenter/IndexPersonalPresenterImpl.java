package com.sellevo.shoppingguide.page.index.personal.presenter;

import com.sellevo.shoppingguide.page.index.personal.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void onMallItemClick(int code) {
    }

    @Override
    public void onPersonalItemClick(int code) {
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onUpdateProClick() {
    }

    @Override
    public void onUpdateOldClick() {
    }
}
