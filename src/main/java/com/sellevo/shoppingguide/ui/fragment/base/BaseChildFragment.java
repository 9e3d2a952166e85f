/*
 * Drives a fragment's lifecycle through empty hooks that subclasses override: presenter creation
 * in onCreate, view inflation in onCreateView and view setup in onViewCreated. Visibility is
 * worked out in one place from four conditions (resumed, view ready, not hidden, user visible
 * hint). Each change of that result fires either the chain of load and visible hooks or the
 * invisible hooks, with onFirstVisible only on the first switch to visible. A static field follows
 * the activity of the fragment attached or resumed last.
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
 * Base of the index tabs and the goods pages. Creates the presenter in onCreate, lets the subclass
 * inflate its layout in onCreateView, runs the view setup hooks once the subclass has bound its
 * views (onViewCreated), and turns being resumed, shown (tabs) and current (pager pages) into
 * the visible / invisible hooks.
 */
public abstract class BaseChildFragment extends Fragment {

    /** The activity of the fragment that was attached or resumed last, until it is destroyed. */
    public static Activity hostActivity;
    protected Activity activity;
    protected View rootView;
    protected View contentView;
    protected boolean isPrepared;
    /**
     * Last computed visibility; updateVisibility compares against it so the hooks fire only on a
     * change, not on every lifecycle call.
     */
    protected boolean isVisibleToUser;
    protected boolean isFragmentVisible;
    protected boolean isViewReady;
    protected boolean isStatStarted;
    protected boolean canLoad = true;
    private boolean resumed;
    /**
     * Set on the first switch to visible and never reset, so onFirstVisible runs at most once per
     * fragment instance.
     */
    private boolean hasBeenVisible;

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void lazyLoad() {
    }

    protected void loadDataIfReady() {
    }

    protected void loadData() {
    }

    protected void onPreload() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onVisibleStop() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        inflateContentView(inflater, container, savedInstanceState);
        // A subclass sets rootView or contentView in one of the three hooks; rootView wins when
        // both are set, and null comes back when neither is, leaving the fragment without a view.
        return rootView != null ? rootView : contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        setupViews();
        // isViewReady turns true only after the setup hooks, so no visible hook runs before the
        // subclass has bound its views.
        isViewReady = true;
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming points the static host back at this fragment's activity, now in front.
        hostActivity = activity;
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static host only when it still points at this fragment's activity and that
        // activity is itself destroyed, so destroying one fragment of a live activity leaves the
        // field alone.
        if (hostActivity == activity && activity.isDestroyed()) {
            hostActivity = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before onViewCreated; isViewReady is still false then, so the fragment
        // stays invisible.
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: a pager page that is not current has a false user visible hint, so it stays
        // invisible while resumed; once it is swiped to, the hint turns true, visible flips and
        // the load hooks run.
        boolean visible = resumed && isViewReady && !isHidden() && getUserVisibleHint();
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        isFragmentVisible = visible;
        if (visible) {
            if (!hasBeenVisible) {
                hasBeenVisible = true;
                onFirstVisible();
                isStatStarted = true;
            }
            // Every switch to visible calls all five hooks in this order, so a subclass that
            // overrides several of them gets each call.
            lazyLoad();
            loadDataIfReady();
            loadData();
            onPreload();
            onVisible();
        } else {
            onInvisible();
            onVisibleStop();
            isStatStarted = false;
        }
    }
}
