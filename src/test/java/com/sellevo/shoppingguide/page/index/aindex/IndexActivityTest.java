/*
 * Checks the main activity's shell with a fresh local API server per test. It covers which
 * fragment is visible after each bottom-tab click and which visibility log lines the tab fragments
 * write. It also checks that the back key first hides the view held as overlay and only then
 * finishes the activity. shownTab and logged read state through the fragment manager and
 * Robolectric's captured log rather than through views.
 */
package com.sellevo.shoppingguide.page.index.aindex;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import apistub.ApiServer;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.sellevo.shoppingguide.page.index.home.IndexHomeFragment;
import com.sellevo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.sellevo.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static com.sellevo.shoppingguide.AppTestSupport.startServer;
import static com.sellevo.shoppingguide.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app shell: bottom tabs and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private ApiServer server;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the class of the first fragment the manager reports as visible, in the manager's
     * order, or null when none is.
     */
    private Class<?> shownTab() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    /**
     * Substring match over every message Robolectric has captured since the last clear, so an
     * earlier line still counts until ShadowLog.clear runs.
     */
    private boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(message));
    }

    @Test
    public void bottomTabsShowTheirFragmentsAndFireVisibilityHooks() {
        assertEquals(IndexHomeFragment.class, shownTab());
        activity.findViewById(R.id.index_tab_nine).performClick();
        assertEquals(IndexNineNewFragment.class, shownTab());
        activity.findViewById(R.id.index_tab_collect).performClick();
        assertEquals(IndexCollectFragment.class, shownTab());
        // Checked only after leaving the nine tab, so the line may come from either showing or
        // hiding that fragment.
        assertTrue(logged("IndexNineNewFragment_九块九"));
        activity.findViewById(R.id.index_tab_personal).performClick();
        assertEquals(IndexPersonalFragment.class, shownTab());
        assertTrue(logged("IndexPersonalFragment-onVisible->"));
        // Cleared so that the next two checks match only lines written by the switch back to home,
        // not by the earlier clicks.
        ShadowLog.clear();
        activity.findViewById(R.id.index_tab_home).performClick();
        assertEquals(IndexHomeFragment.class, shownTab());
        assertTrue(logged("IndexTodayNewsFragment_onVisible--START-->tab_today"));
        assertTrue(logged("IndexPersonalFragment-onInvisible->"));
    }

    @Test
    public void backClosesTheCategoryMenuFirstThenLeaves() {
        View overlay = activity.findViewById(R.id.kx);
        // The test needs both qu shown and the a3x pager holding an adapter before clicking.
        // waitUntil keeps idling the main looper so that results posted by background work get
        // applied.
        waitUntil(() -> activity.findViewById(R.id.qu).isShown()
                && ((android.support.v4.view.ViewPager) activity.findViewById(R.id.a3x)).getAdapter() != null);
        activity.findViewById(R.id.qu).performClick();
        assertTrue(overlay.isShown());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idles a simulated second so that anything the looper has scheduled up to then runs
        // before the overlay's visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertFalse(overlay.isShown());
        // With the overlay hidden and the activity still running, the same key must now finish the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
