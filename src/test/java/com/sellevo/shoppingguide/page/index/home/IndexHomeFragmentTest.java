/*
 * Exercises the home tab of the main activity against a local API server. It covers category tabs
 * and pages, the menu overlay, the first-page tab, the search and footprint screens, the floating
 * view, ordering, refresh failure and retry, and push extras that move the pager. start must run
 * first in each test, because it sets the pager and waits until the current page's goods list has
 * items. Goods rows are read by creating and binding a holder directly, so any position can be
 * inspected whether or not it was laid out.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import apistub.ApiServer;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static com.sellevo.shoppingguide.AppTestSupport.isCurrentPage;
import static com.sellevo.shoppingguide.AppTestSupport.startServer;
import static com.sellevo.shoppingguide.AppTestSupport.visibleTexts;
import static com.sellevo.shoppingguide.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and its goods pages, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private ApiServer server;
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private ViewPager pager;

    private void start() throws Exception {
        server = startServer();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.a3x);
        // The three checks short-circuit in order, so goodsCount is called only once a current
        // page with a goods_recycler exists.
        waitUntil(() -> pager.getAdapter() != null && goodsGrid() != null && goodsCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The goods list of the pager's current page. */
    private RecyclerView goodsGrid() {
        // A ViewPager's child order need not match item positions, so the current page is found by
        // its left edge instead.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (isCurrentPage(pager, pager.getChildAt(i))) {
                return (RecyclerView) pager.getChildAt(i).findViewById(R.id.goods_recycler);
            }
        }
        return null;
    }

    private int goodsCount() {
        // A grid without an adapter counts as empty, which lets the start wait keep polling before
        // the first load arrives.
        return goodsGrid().getAdapter() == null ? 0 : goodsGrid().getAdapter().getItemCount();
    }

    /** The goods item at the position, as the list creates and binds it. */
    private View goodsCell(int position) {
        // A fresh holder is created and bound on every call, with view type 0 for any position.
        // The cell therefore reflects the adapter's current data at that position.
        RecyclerView.Adapter adapter = goodsGrid().getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(goodsGrid(), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String goodsTitle(int position) {
        return ((TextView) goodsCell(position).findViewById(R.id.goods_item_title)).getText().toString();
    }

    private void idleAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void categoriesBecomeTabsAndPagesAndReloadRecoversFromFailure() throws Exception {
        start();
        List<String> tabs = visibleTexts(activity.findViewById(R.id.bs));
        assertEquals(List.of("女装", "男装", "美食", "居家", "数码"), tabs);
        assertEquals(4, goodsCount());
        assertEquals("夏季新款碎花连衣裙", goodsTitle(0));

        // The server is stopped and a new activity is built, so its first load fails and ly shows.
        // After restarting the server, an ag click must hide ly and bring back all five category
        // tabs.
        server.stop();
        controller.destroy();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        View error = activity.findViewById(R.id.ly);
        waitUntil(error::isShown);
        server = startServer();
        activity.findViewById(R.id.ag).performClick();
        waitUntil(() -> !error.isShown() && visibleTexts(activity.findViewById(R.id.bs)).size() == 5);
    }

    @Test
    public void categoryMenuMovesThePagerAndCloses() throws Exception {
        start();
        View overlay = activity.findViewById(R.id.kx);
        activity.findViewById(R.id.qu).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.dy);
        assertTrue(overlay.isShown());
        assertEquals(5, grid.getCount());
        // Clicking the menu entry at position 2 must move the pager to item 2 and hide the overlay
        // once a second of looper time is idled.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idleAnimations();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(overlay.isShown());

        activity.findViewById(R.id.qu).performClick();
        // After reopening with qu, a click on a3p must also hide the overlay.
        activity.findViewById(R.id.a3p).performClick();
        idleAnimations();
        assertFalse(overlay.isShown());
    }

    @Test
    public void pickTabReturnsToFirstPageAndMarksIt() throws Exception {
        start();
        TextView pick = (TextView) activity.findViewById(R.id.a28);
        // On page 3 the a28 label has colour ab. A click on qe must return the pager to page 0 and
        // switch the label to colour bd.
        pager.setCurrentItem(3, true);
        assertEquals(activity.getColor(R.color.ab), pick.getCurrentTextColor());
        activity.findViewById(R.id.qe).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.bd), pick.getCurrentTextColor());
    }

    @Test
    public void searchBoxAndFootprintOpenTheirScreens() throws Exception {
        start();
        assertEquals("搜索商品名称领券", ((TextView) activity.findViewById(R.id.a1n)).getText().toString());
        activity.findViewById(R.id.ql).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clicking the bound cell at position 1 starts a VIEW intent. The footprint screen built
        // from qi's intent must then list that same title first.
        goodsCell(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        activity.findViewById(R.id.qi).performClick();
        Intent footprint = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), footprint.getComponent().getClassName());
        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, footprint).setup().get();
        assertEquals(goodsTitle(1), visibleTexts(browse.findViewById(R.id.browse_list)).get(0));
    }

    @Test
    public void floatViewOpensItsLinkAndCloses() throws Exception {
        start();
        View floatView = activity.findViewById(R.id.c9);
        waitUntil(floatView::isShown);
        activity.findViewById(R.id.ei).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.m4).performClick();
        assertFalse(floatView.isShown());
    }

    @Test
    public void orderBarResortsAndPullToRefreshAndReloadLoadAgain() throws Exception {
        start();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) goodsGrid().getParent();
        View page = (View) swipe.getParent().getParent();
        ((ViewGroup) page.findViewById(R.id.goods_order_bar)).getChildAt(2).performClick();
        // The third child of the order bar re-sorts the list, and the wait ends once a known title
        // is first.
        waitUntil(() -> goodsTitle(0).equals("女士防晒冰丝袖套"));
        View error = page.findViewById(R.id.goods_error);
        // With the server down, the pull-to-refresh must end and show goods_error. After the
        // restart, goods_reload must hide the error and give the same first title, so the chosen
        // sort outlives the failed load.
        server.stop();
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> !swipe.isRefreshing() && error.isShown());
        server = startServer();
        error.findViewById(R.id.goods_reload).performClick();
        waitUntil(() -> !error.isShown() && goodsTitle(0).equals("女士防晒冰丝袖套"));
    }

    @Test
    public void pushMovesTheHomePagerToItsCategory() throws Exception {
        start();
        activity.findViewById(R.id.index_tab_personal).performClick();
        // The push extra arrives through newIntent while the personal tab is shown. Category id 4
        // must bring the home pager into view on item 3 and clear isFromPush, with no waiting in
        // between.
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra(IndexActivity.EXTRA_PUSH_CID, "4"));
        assertTrue(activity.findViewById(R.id.a3x).isShown());
        assertEquals(3, pager.getCurrentItem());
        assertFalse(IndexActivity.isFromPush);
        waitUntil(() -> ((TextView) activity.findViewById(R.id.zg)).length() > 0); // 我的 tab's config load is done
        activity.findViewById(R.id.index_tab_home).performClick();
        // Back goes straight to onKeyDown here. On the home tab with no overlay open, it finishes
        // the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // A push id given at creation is applied once the pager gets its adapter. Id 3 ends on
        // item 2, the same offset of one as id 4 giving item 3 through newIntent.
        controller = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "3")).setup();
        ViewPager newPager = (ViewPager) controller.get().findViewById(R.id.a3x);
        waitUntil(() -> newPager.getAdapter() != null && newPager.getCurrentItem() == 2);
        assertFalse(IndexActivity.isFromPush);
    }
}
