/*
 * Robolectric tests walk the search screen, opened either by clicking a view on the home activity
 * and replaying the intent it starts, or directly with a keyword extra, while an ApiServer runs
 * from before each test until after it. Every test keeps its activity in the controller c and
 * reads views through v. Keywords handed on to the next screen are read from the intent the
 * activity starts, and search history is written and read through the static helpers. Loading is
 * asynchronous, so each check of server-fed lists first waits with waitUntil.
 */
package com.sellevo.shoppingguide.page.search;

import android.app.Dialog;
import android.content.*;
import android.text.Spanned;
import android.text.style.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import apistub.ApiServer;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.List;

import static com.sellevo.shoppingguide.AppTestSupport.*;
import static com.sellevo.shoppingguide.config.prefs.AppPrefs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The search screen (S1-S3) from the home search box, and the results (A1, A2). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ApiServer server;
    private ActivityController<SearchActivity> c;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Stopping the server and its thread pool here lets the next test start its own server
        // with a freshly loaded copy of the data.
        server.stop();
    }

    private void open() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.findViewById(R.id.ql).performClick();
        // The search activity is built from the intent the home click really started, so any
        // extras that click set reach it; getNextStartedActivity also removes that intent from the
        // queue.
        c = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private void results() {
        // Opens the screen without the home activity, through an intent that carries only a
        // keyword extra.
        c = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, "连衣裙")).setup();
    }

    private View v(int id) { return c.get().findViewById(id); }

    private void click(int id) { v(id).performClick(); }

    private void type(String text) { ((EditText) v(R.id.cq)).setText(text); }

    private String started() {
        // Each call takes one intent off the queue of started intents; if none is queued,
        // getNextStartedActivity returns null and this throws, so call it exactly once per
        // expected start.
        return shadowOf(c.get()).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_KEYWORD);
    }

    private List<String> goods() { return visibleTexts(v(R.id.goods_recycler)); }

    @Test
    public void s1Groups() {
        open();
        // Wait until the view is shown so that the server data has arrived before the lists are
        // read.
        waitUntil(() -> v(R.id.n8).isShown());
        assertEquals(List.of("连衣裙", "零食", "数据线", "纸巾"), visibleTexts(v(R.id.dh)));
        assertEquals(List.of("T恤", "牛奶", "收纳"), visibleTexts(v(R.id.df)));
        assertFalse(v(R.id.mx).isShown());
        // History is written after the first open, so a second open is needed before it shows.
        addSearchHistory("纸巾");
        open();
        assertEquals(List.of("纸巾"), visibleTexts(v(R.id.dg)));
    }

    @Test
    public void s2Search() {
        open();
        type("零食");
        // The count of 4 must match what the server's suggest matching returns for this keyword
        // from its data file.
        waitUntil(() -> v(R.id.kt).isShown() && ((ListView) v(R.id.rj)).getCount() == 4);
        click(R.id.pm);
        assertEquals("零食", started());
        ((ViewGroup) v(R.id.dh)).getChildAt(0).performClick();
        assertEquals("连衣裙", started());
        ((EditText) v(R.id.cq)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("零食", started());
        // Three starts were made, for 零食, 连衣裙 and 零食 again, yet history holds two entries with the
        // newest first, so a repeated keyword is kept once and moved to the front.
        assertEquals(List.of("零食", "连衣裙"), getSearchHistory());
        // A blank keyword must bring up the toast and start no activity.
        type(" ");
        click(R.id.pm);
        assertEquals(c.get().getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void s3History() {
        addSearchHistory("纸巾");
        open();
        click(R.id.lh);
        assertFalse(v(R.id.mx).isShown());
        type("牛奶");
        click(R.id.pm);
        // Pausing and resuming makes the screen show again the history saved by the search just
        // made.
        c.pause().resume();
        assertEquals(List.of("牛奶"), visibleTexts(v(R.id.dg)));
        click(R.id.ns);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void a1Results() {
        results();
        waitUntil(() -> goods().size() == 3);
        assertEquals("夏季新款碎花连衣裙", goods().get(0));
        assertEquals(List.of("连衣裙"), visibleTexts(v(R.id.a1n)));
        click(R.id.pv);
        assertTrue(v(R.id.pu).isShown());
        type("数据线");
        click(R.id.pn);
        // Checking for the new title as well as the count keeps the wait from ending on the old
        // list, which also had three items.
        waitUntil(() -> goods().contains("快充数据线Type-C 1米") && goods().size() == 3);
        assertEquals("数据线", getSearchHistory().get(0));
    }

    @Test
    public void a2Clipboard() {
        // The clipboard is filled before the activity is built, so the dialog can appear while the
        // screen starts up.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", "收纳"));
        results();
        Dialog d = ShadowDialog.getLatestDialog();
        Spanned msg = (Spanned) ((TextView) d.findViewById(R.id.dialog_message)).getText();
        // Takes the first colour span and expects it to cover exactly the clipboard text.
        Object span = msg.getSpans(0, msg.length(), ForegroundColorSpan.class)[0];
        assertEquals("收纳", msg.subSequence(msg.getSpanStart(span), msg.getSpanEnd(span)).toString());
        d.findViewById(R.id.dialog_positive).performClick();
        assertEquals("收纳", getSearchHistory().get(0));
        results();
        // Opening the screen again with the same clipboard text must not show a new dialog, so the
        // latest dialog is still the first one.
        assertSame(d, ShadowDialog.getLatestDialog());
    }
}
