/*
 * Drives the favourites tab inside the main activity against a local API server, signed out and
 * then signed in. It checks the sign-in prompt, the loaded list with its two counters, recovery
 * from a failed refresh, and the manage mode that selects and deletes items. open must run first
 * in each test, because it starts the server and sets the user before the activity is built. v
 * looks views up in the manager's second fragment, which the tests treat as the favourites one
 * after the tab click.
 */
package com.sellevo.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import apistub.ApiServer;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import static com.sellevo.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The favourites tab through IndexActivity. */
@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private ApiServer server;
    private ActivityController<IndexActivity> c;
    private IndexActivity a;

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String user) throws Exception {
        server = startServer();
        AppPrefs.setUserName(user);
        c = Robolectric.buildActivity(IndexActivity.class).setup();
        a = c.get();
        a.findViewById(R.id.index_tab_collect).performClick();
    }

    private View v(int id) {
        return a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(id);
    }

    private void click(int... ids) {
        for (int id : ids) {
            v(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * Waits until the list holds all items and the two counter texts, joined, read all then
     * invalid. For example, waitFor(5, 2) needs 5 adapter items and wm + wq equal to "52".
     */
    private void waitFor(int all, int invalid) {
        waitUntil(() -> ((RecyclerView) v(R.id.vh)).getAdapter().getItemCount() == all
                && (text(R.id.wm) + text(R.id.wq)).equals("" + all + invalid));
    }

    @Test
    public void signInListAndReload() throws Exception {
        open("");
        assertTrue(v(R.id.o3).isShown());
        var login = shadowOf(a).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        a.findViewById(R.id.index_tab_home).performClick();
        a.findViewById(R.id.index_tab_collect).performClick();
        // Showing the tab again while still signed out must not start the login screen a second
        // time.
        assertNull(shadowOf(a).getNextStartedActivity());
        var l = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((TextView) l.findViewById(R.id.login_name)).setText("demo");
        l.findViewById(R.id.login_submit).performClick();
        // The pause/resume cycle comes after signing in and before the wait, so the signed-in list
        // is expected to load on resume.
        c.pause().resume();
        waitFor(5, 2);
        assertFalse(v(R.id.o3).isShown());
        // Stopping the server makes the forced refresh fail so that ly appears. A new server is
        // started before the ag click, so the retry succeeds and ly hides.
        server.stop();
        ((SwipeToLoadLayout) v(R.id.ve)).setRefreshing(true);
        waitUntil(() -> v(R.id.ly).isShown());
        server = startServer();
        click(R.id.ag);
        waitUntil(() -> !v(R.id.ly).isShown());
    }

    @Test
    public void manageSelectsAndDeletes() throws Exception {
        open("demo");
        waitFor(5, 2);
        click(R.id.lj);
        assertTrue(v(R.id.li).isShown());
        assertEquals("完成", text(R.id.ws));
        // Two av taps in a row leave nothing selected, so the delete tap on li only shows the
        // prompt toast.
        click(R.id.av, R.id.av, R.id.li);
        assertEquals("请选择要删除的商品", getTextOfLatestToast());
        // After av and aw, deleting brings the counts from 5 and 2 to 3 and 0. A single av before
        // the next delete then empties the list, and lj leaves manage mode.
        click(R.id.av, R.id.aw, R.id.li);
        waitFor(3, 0);
        click(R.id.av, R.id.li);
        waitFor(0, 0);
        click(R.id.lj);
        assertEquals("管理", text(R.id.ws));
    }
}
