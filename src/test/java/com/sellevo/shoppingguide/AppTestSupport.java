package com.sellevo.shoppingguide;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import com.sellevo.shoppingguide.config.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the API stand-in on a free port with the app pointed at it, waiting for
 * background loads, and the visible texts of a view tree.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Port 0 lets the system pick a free port. The base URL is stored in AppPrefs, so call this
     * before building any activity, or its first requests miss this server.
     */
    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        AppPrefs.setApiBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (loads run on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 10 s. The condition is tested right after each idle, so a condition already
        // met returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Results from background threads arrive as posts to the main looper; without idling
            // it they never reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the page is the pager's current one (pages are laid out side by side, a width apart). */
    public static boolean isCurrentPage(ViewPager pager, View page) {
        // Example: with width 1080 and current item 2, the current page's left is 2160. Before
        // layout the width is 0, so any page with left 0 counts as current.
        return page.getLeft() == pager.getCurrentItem() * pager.getWidth();
    }

    /**
     * Texts of the shown TextViews (buttons included) under the view, in tree order; of a pager's
     * pages only the current one.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons are TextViews, so their labels are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Inside a ViewPager only the current page is walked; the side pages are laid out
                // but off screen.
                if (!(view instanceof ViewPager) || isCurrentPage((ViewPager) view, child)) {
                    collect(child, texts);
                }
            }
        }
    }
}
