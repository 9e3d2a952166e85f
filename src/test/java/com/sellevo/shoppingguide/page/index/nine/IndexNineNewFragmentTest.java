/*
 * Tests the nine tab, with a local API server started before each test and stopped after it.
 * openNine clicks the tab and returns the view of the fragment that then fills index_content, and
 * each test reads its views from that root. The checks cover a failed first load and retry, the
 * sub-category nav mirrored in vi, and page switching. They also cover refresh gated by the app
 * bar's expansion and whether the tab's views can be garbage collected once the activity is
 * destroyed.
 */
package com.sellevo.shoppingguide.page.index.nine;

import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import apistub.ApiServer;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;

import static com.sellevo.shoppingguide.AppTestSupport.startServer;
import static com.sellevo.shoppingguide.AppTestSupport.visibleTexts;
import static com.sellevo.shoppingguide.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 9块9 tab: sub-categories, 9.9 goods pages, retry, pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View openNine(IndexActivity activity) {
        activity.findViewById(R.id.index_tab_nine).performClick();
        return activity.getSupportFragmentManager().findFragmentById(R.id.index_content).getView();
    }

    private View openNine() {
        return openNine(Robolectric.buildActivity(IndexActivity.class).setup().get());
    }

    /**
     * Waits until the pager's visible texts include every expected string, then requires exactly
     * two texts that begin with ¥. Since visibleTexts skips non-current pages, only the current
     * page's two prices are counted.
     */
    private void assertPage(ViewPager pager, String... shown) {
        waitUntil(() -> visibleTexts(pager).containsAll(Arrays.asList(shown)));
        assertEquals(2, visibleTexts(pager).stream().filter(t -> t.startsWith("¥")).count());
    }

    @Test
    public void showsSubCategoriesAndCheapGoodsAndRetries() throws Exception {
        // Stopping the server before opening makes the first load fail so that ly shows. The ag
        // click then retries against a new server, and nv must be shown right after the click,
        // before the nav is filled.
        server.stop();
        View root = openNine();
        waitUntil(() -> root.findViewById(R.id.ly).isShown());
        server = startServer();
        root.findViewById(R.id.ag).performClick();
        assertTrue(root.findViewById(R.id.nv).isShown());
        ViewPager pager = root.findViewById(R.id.a3x);
        ViewGroup nav = root.findViewById(R.id.sx);
        waitUntil(() -> nav.getChildCount() == 3);
        assertFalse(root.findViewById(R.id.nv).isShown() || root.findViewById(R.id.ly).isShown());
        assertEquals(Arrays.asList("零食", "日用", "文具"), visibleTexts(nav));
        // vi must list the same sub-category names in the same order as the nav.
        assertEquals(visibleTexts(nav), visibleTexts(root.findViewById(R.id.vi)));
        assertPage(pager, "香辣牛肉干零食小包装", "¥8.80", "网红辣条零食大礼包", "¥6.90");
        // Clicking the third nav entry moves the pager to item 2, which shows the other pair of
        // goods.
        nav.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertPage(pager, "桌面收纳盒小号", "¥7.50", "按动中性笔黑色10支", "¥3.90");
    }

    @Test
    public void refreshReloadsOnlyWhileAppBarExpanded() {
        View root = openNine();
        ViewPager pager = root.findViewById(R.id.a3x);
        waitUntil(() -> pager.getAdapter() != null);
        Object loaded = pager.getAdapter();
        SwipeToLoadLayout swipe = root.findViewById(R.id.ve);
        AppBarLayout bar = root.findViewById(R.id.x);
        // While the bar is expanded, the refresh ends with a new adapter object, which
        // assertNotSame detects. Once the bar is collapsed and a second is idled,
        // setRefreshing(true) is turned back off at once.
        bar.setExpanded(true);
        swipe.setRefreshing(true);
        assertFalse(root.findViewById(R.id.nv).isShown());
        waitUntil(() -> !swipe.isRefreshing());
        assertNotSame(loaded, pager.getAdapter());
        bar.setExpanded(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        swipe.setRefreshing(true);
        assertFalse(swipe.isRefreshing());
    }

    /** Once the activity is destroyed, nothing static keeps the 9.9 tab's views or the activity. */
    @Test
    public void leftTabIsCollected() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        WeakReference<View> tab = new WeakReference<>(openNine(controller.get()));
        waitUntil(() -> ((ViewPager) tab.get().findViewById(R.id.a3x)).getAdapter() != null);
        controller.pause().stop().destroy();
        // Nulling the local controller drops the test's own strong path to the activity. The loop
        // then calls System.gc until the weak reference clears or waitUntil's ten seconds run out.
        controller = null;
        waitUntil(() -> {
            System.gc();
            return tab.get() == null;
        });
    }
}
