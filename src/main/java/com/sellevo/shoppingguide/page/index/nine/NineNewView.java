/*
 * Exposes the tab's widgets to its presenter, which fills them from the loaded categories and
 * controls the loading, refreshing and error states.
 */
package com.sellevo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sellevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views the 9.9 presenter needs from the 9.9 tab.
 */
public interface NineNewView {

    RecyclerView getRecyclerNav();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * Shown by the presenter after a failed load, and hidden when a load starts; getBtnErrorReload
     * is the button that retries.
     */
    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager provideFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
