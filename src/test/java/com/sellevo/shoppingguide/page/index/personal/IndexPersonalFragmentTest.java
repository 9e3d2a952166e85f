/*
 * Checks the personal tab in five groups, P1 to P5, against a local API server, with the main
 * activity opened as demo before each test. open sets the user name, builds the activity, clicks
 * the tab and waits; tests call it again to rebuild the activity as another user. shown joins the
 * bracketed visible-text lists of several views. tap returns the next started intent, or null when
 * the click started nothing.
 */
package com.sellevo.shoppingguide.page.index.personal;

import android.content.Intent;
import android.view.View;

import apistub.ApiServer;

import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.personal.setting.UserSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dataoke.shoppingguide.app793963.R.id.*;
import static com.sellevo.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab (P1 to P5), signed in as demo.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private ApiServer server;
    private ActivityController<IndexActivity> ctl;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        open("demo");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String user) {
        AppPrefs.setUserName(user);
        ctl = Robolectric.buildActivity(IndexActivity.class).setup();
        v(index_tab_personal).performClick();
        // zc being shown must equal the user name being non-empty, so for "" the wait ends only
        // once zc is hidden and zd is shown.
        waitUntil(() -> v(zd).isShown() && v(zc).isShown() != user.isEmpty());
    }

    private View v(int id) {
        return ctl.get().findViewById(id);
    }

    private String shown(int... ids) {
        String s = "";
        for (int id : ids) {
            // Each list is appended in List.toString form. For example, a view with no text, one
            // showing demo and one with two texts give "[][demo][a, b]".
            s += visibleTexts(v(id));
        }
        return s;
    }

    private Intent tap(int id) {
        v(id).performClick();
        return shadowOf(ctl.get()).getNextStartedActivity();
    }

    @Test
    public void p1User() {
        assertEquals("[][demo][已为您省, 128.50]", shown(za, zc, ol));
        open("");
        assertTrue(tap(index_tab_home).toUri(0).contains("UserLoginActivity"));
        // Switching to home and back while signed out must not start the login screen again.
        assertNull(tap(index_tab_personal));
        assertEquals("[登录/注册][][]", shown(za, zc, ol));
    }

    @Test
    public void p2Versions() {
        assertEquals("[1.0.0][发现新版本 1.1.0]", shown(zf, zd));
        assertEquals("https://example.com/download/app-1.1.0.apk", tap(or).toUri(0));
        tap(os);
        assertEquals("[Pro 1.0][正在下载 Pro 1.0]", shown(zg, lv));
    }

    @Test
    public void p3SignOut() {
        assertTrue(tap(oq).toUri(0).contains("UserSettingActivity"));
        // The activity is paused while a separately built settings screen signs out. On resume,
        // the tab must show the signed-out texts.
        ctl.pause();
        Robolectric.buildActivity(UserSettingActivity.class).setup().get().findViewById(setting_logout).performClick();
        ctl.resume();
        assertEquals("[登录/注册][]", shown(za, zc));
    }

    @Test
    public void p4Entries() {
        assertEquals("https://example.com/order", tap(qq).toUri(0));
        assertEquals("https://example.com/cart", tap(qp).toUri(0));
        Intent share = tap(on);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("example.com/app"));
        assertTrue(tap(oi).toUri(0).contains("BrowseGoodsActivity"));
        tap(oh);
        assertTrue(v(lj).isShown());
    }

    @Test
    public void p5TitleFade() {
        // Scrolling ua far down must leave op fully opaque, and scrolling back to the top must
        // leave it fully transparent. The zero delta demands exactly 1 and 0.
        v(ua).scrollTo(0, 5000);
        assertEquals(1f, v(op).getAlpha(), 0f);
        v(ua).scrollTo(0, 0);
        assertEquals(0f, v(op).getAlpha(), 0f);
    }
}
