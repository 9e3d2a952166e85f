package com.sellevo.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.cache.local.SelectedCategoryStore;
import com.sellevo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.sellevo.shoppingguide.page.index.home.IndexHomeFragment;
import com.sellevo.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.sellevo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.sellevo.shoppingguide.page.index.personal.IndexPersonalFragment;

/**
 * The launcher: four bottom tabs (home, 9.9, favourites, personal), the back key, and pushes that
 * carry a category id for the home pager.
 */
public class IndexActivity extends FragmentActivity {

    /** Intent extra of a push (notification): the category id to show on the home tab. */
    public static final String EXTRA_PUSH_CID = "push_cid";
    /**
     * Indexes into tabFragments and tabViews, in the order the tab views are listed in onCreate.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_NINE = 1;
    public static final int TAB_COLLECT = 2;
    public static final int TAB_PERSONAL = 3;

    /** Set while a push's category is waiting to be shown by the home tab. */
    public static boolean isFromPush = false;

    private final Fragment[] tabFragments = new Fragment[4];
    private TextView[] tabViews;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.index_tab_home), (TextView) findViewById(R.id.index_tab_nine),
                (TextView) findViewById(R.id.index_tab_collect), (TextView) findViewById(R.id.index_tab_personal)};
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(TAB_HOME);
        // running is false: the categories cannot be loaded yet, so the home presenter applies the
        // push after its load.
        handlePush(getIntent(), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent() return this push from now on.
        setIntent(intent);
        handlePush(intent, true);
    }

    /**
     * Shows one bottom tab and hides the others; a tab's fragment is created when first shown.
     */
    public void showTab(int tab) {
        // Reselecting the current tab does nothing. Its fragment keeps its state.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tabs are hidden, not removed, so each fragment keeps its views and loaded data while
        // another tab shows.
        if (currentTab >= 0) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[tab] == null) {
            tabFragments[tab] = createTab(tab);
            transaction.add(R.id.index_content, tabFragments[tab]);
        } else {
            transaction.show(tabFragments[tab]);
        }
        // Runs at once, so the home fragment exists before handlePush goes on. Allowing state loss
        // lets this run from onNewIntent, which can come after the state was saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = tab;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == tab ? R.color.bd : R.color.ab));
        }
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_HOME:
                return IndexHomeFragment.newInstance(getString(R.string.tab_home));
            case TAB_NINE:
                return IndexNineNewFragment.newInstance(getString(R.string.tab_nine));
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(getString(R.string.tab_collect));
            default:
                return IndexPersonalFragment.newInstance(getString(R.string.tab_personal));
        }
    }

    /**
     * A push carries a category id: it is stored, the home tab shown and its pager moved there
     * (now if it reaches the running activity with the categories loaded, else once the home tab's
     * own category load is done).
     */
    private void handlePush(Intent intent, boolean running) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid == null) {
            return;
        }
        // Stored before the home tab is shown, so a home fragment created now reads the new id.
        SelectedCategoryStore.setSelectedCid(cid);
        isFromPush = true;
        showTab(TAB_HOME);
        // With no categories loaded, the pager has no pages to move to. The presenter's
        // refreshView applies the push when its load succeeds.
        if (running && !IndexHomePresenter.todayClassifyList.isEmpty()) {
            IndexHomeFragment.applyPendingPush();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (currentTab) {
            case TAB_HOME:
                // true means the home fragment used the key, and the activity ignores it.
                if (IndexHomeFragment.onBackKey(keyCode, event)) {
                    return true;
                }
                break;
            case TAB_NINE:
                // true means the key is not back: it gets the default handling. A back key falls
                // through to finish.
                if (IndexNineNewFragment.shouldPassKeyEvent(keyCode, event)) {
                    return super.onKeyDown(keyCode, event);
                }
                break;
            case TAB_PERSONAL:
                if (IndexPersonalFragment.isNotBackKey(keyCode, event)) {
                    return super.onKeyDown(keyCode, event);
                }
                break;
            default:
                break;
        }
        // Back closes the activity rather than taking the default action. On the favourites tab it
        // always does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
