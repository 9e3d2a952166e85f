/*
 * Gives the search screens a fragment base of empty hooks: initPresenter in onCreate,
 * createRootView in onCreateView, which must set rootView, and initView once the view exists.
 * Being hidden or paused calls onInvisible, being shown again calls lazyLoad, and resuming only
 * sets a flag without calling any load hook.
 */
package com.sellevo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the search screens: presenter in onCreate, root view in onCreateView, initView once the
 * subclass has bound its views; lazyLoad when shown, onInvisible when paused or hidden.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    /**
     * Starts true, so a newly added fragment counts as shown until onHiddenChanged reports
     * otherwise.
     */
    protected boolean isVisibleToUser = true;
    protected boolean isViewCreated;
    protected boolean isResumed;

    public void initPresenter() {
    }

    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
        // Returns null when createRootView leaves rootView unset, and the fragment then has no
        // view.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        // onInvisible runs before isResumed is cleared and before super.onPause, so the hook still
        // sees the fragment as resumed.
        onInvisible();
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            lazyLoad();
        }
    }
}
