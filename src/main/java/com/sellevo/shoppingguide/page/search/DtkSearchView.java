/*
 * Exposes the search screen's widgets to DtkSearchPresenter: the keyword field and search button,
 * three tag groups, and the typing-suggestion list.
 */
package com.sellevo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellevo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views the search presenter needs from the search screen.
 */
public interface DtkSearchView {

    Activity getCurrentActivity();

    Intent getActivityIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    /**
     * The hot, category and history tag layouts each sit inside the matching LinearLayout above,
     * which is hidden when its list is empty.
     */
    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    /**
     * Container for the suggestion list; it shows when suggestions arrive and hides when the typed
     * text is empty.
     */
    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();
}
