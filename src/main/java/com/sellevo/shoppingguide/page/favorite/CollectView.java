/*
 * Accessors that give the favourites presenter the tab's widgets: the list and its swipe layout,
 * the loading, error and not-signed-in layouts, the manage toggle and delete bar, and the all and
 * invalid check boxes with their labels.
 */
package com.sellevo.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Views the favourites presenter needs from the favourites tab.
 */
public interface CollectView {

    /**
     * The presenter uses this as its Context for the layout manager, the login check and toasts.
     */
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    LinearLayout getLinearCollectDelete();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectAllBracket1();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearInvalidBase();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    /**
     * Shown when no user is signed in; in that case the presenter makes no request.
     */
    LinearLayout getLinearNotLogin();
}
