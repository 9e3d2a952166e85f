/*
 * Shows a page with a navigation RecyclerView, a tab strip, a view pager and loading and error
 * layouts, and hands data loading and refresh to a NineNewPresenter that reads and drives those
 * views through the NineNewView getters. Setup runs inflateLayout to find the swipe, coordinator
 * and app bar views, then initViews to build the tab strip and hook the app bar listener;
 * initViews marks the fragment prepared and tries a first load. A load starts only once the
 * fragment is both visible and prepared and its pager still has no adapter. Pull to refresh is
 * enabled only while the app bar is fully expanded.
 */
package com.sellevo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.sellevo.shoppingguide.page.index.nine.presenter.NineNewPresenterContract;
import com.sellevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sellevo.shoppingguide.ui.widget.HackyViewPager;
import com.sellevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.sellevo.shoppingguide.util.PageStatHelper;
import com.xckj.stat.sdk.track.PageTracker;

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, NineNewView {
    /**
     * These views belong to this instance's layout, so they go with its view and a second instance
     * keeps its own.
     */
    public SwipeToLoadLayout swipeRefreshLayout;
    /**
     * relativeLayoutTop, linearLayoutTop and linearLayoutBottom stay null until initViews runs, so
     * their getters return null before that.
     */
    private RelativeLayout relativeLayoutTop;
    private LinearLayout linearLayoutTop;
    private LinearLayout linearLayoutBottom;

    private TextView textViewTitle;
    private TextView textViewSubtitle;

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;

    /**
     * Static, so one value is shared by all instances and readable without a reference to this
     * fragment; it holds the latest app bar offset, 0 when fully expanded and negative when
     * scrolled up.
     */
    public static int appBarOffset = 0;

    private CustomTabLayout tabLayout;

    public LinearLayout getLinearLayoutTop() {
        return linearLayoutTop;
    }

    public RelativeLayout getRelativeLayoutTop() {
        return relativeLayoutTop;
    }

    public LinearLayout getLinearLayoutBottom() {
        return linearLayoutBottom;
    }

    @Bind(R.id.sx)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vi)
    FrameLayout indicatorBase;
    @Bind(R.id.a3x)
    HackyViewPager viewpager;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Set by initPresenter; loadDataIfReady and onRefresh call it, so it must be assigned before
     * either runs.
     */
    NineNewPresenterContract presenter;

    /**
     * Returns false only for KEYCODE_BACK and true for any other key, so a caller can tell the
     * back key apart from keys it should pass on.
     */
    public static boolean shouldPassKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;

    }

    /**
     * Puts text into the arguments Bundle under the key "tag"; arguments set this way are kept by
     * the framework when the fragment is recreated.
     */
    public static IndexNineNewFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        this.presenter = new NineNewPresenter(this);
    }

    @Override
    protected void loadDataIfReady() {
        // Both flags must be set, and isPrepared is set only at the end of initViews, so a call
        // before the views exist does nothing. The adapter check makes this a one-time load: once
        // the pager has an adapter, becoming visible again does not reload.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    this.presenter.loadData(NineNewPresenter.MODE_FIRST_LOAD);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        // Starts page tracking under the class name plus a suffix and logs the page view;
        // onVisibleStop ends the tracked page only when isStatStarted is true.
        super.onFirstVisible();
        //进入本地碎片
        PageTracker.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatHelper.trackPage(getContext(), "9块9");
    }


    @Override
    protected void onVisibleStop() {
        super.onVisibleStop();
        if (isStatStarted) {
            //结束上一个碎片
            PageTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields on the view returned by super.onCreateView; initViews reads
        // indicatorBase, so the fields must be bound before it uses them.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public RecyclerView getRecyclerNav() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added to indicatorBase by
        // hand, and tabLayout is looked up inside it, so getTabLayout returns null until this
        // runs.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gr, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is only turned on by the offset listener below once it
        // reports the bar fully expanded.
        swipeRefreshLayout.setRefreshEnabled(false);
        relativeLayoutTop = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearLayoutTop = (LinearLayout) rootView.findViewById(R.id.m2);
        linearLayoutBottom = (LinearLayout) rootView.findViewById(R.id.m3);
        textViewTitle = (TextView) rootView.findViewById(R.id.xj);
        textViewSubtitle = (TextView) rootView.findViewById(R.id.xk);

        // refreshing is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // verticalOffset is 0 when the bar is fully expanded and negative as it collapses;
                // for example -120 turns refresh off and a later 0 turns it back on.
                if (appBarOffset >= 0) {
                    swipeRefreshLayout.setRefreshEnabled(true);
                } else {
                    swipeRefreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // Set before loadDataIfReady so the check in it can pass when the fragment is already
        // visible.
        isPrepared = true;
        loadDataIfReady();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The swipe, coordinator and app bar fields are assigned here. initViews uses them,
        // so this must run first.
        rootView = inflater.inflate(R.layout.bj, container, false);
        swipeRefreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields via the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls down while refresh is enabled; the
        // presenter does the reload.
        presenter.refreshData();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
