/*
 * Exposes the results bar's widgets to AllSearchPresenter: the host activity, the keyword display,
 * the edit field and the search button.
 */
package com.sellevo.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevo.shoppingguide.ui.widget.CleanableEditText;

/**
 * Views the results-bar presenter needs from the results bar.
 */
public interface AllSearchView {

    Activity getCurrentActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();
}
