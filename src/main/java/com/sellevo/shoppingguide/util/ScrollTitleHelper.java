package com.sellevo.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar in as a page scrolls down and out as it scrolls back to the top.
 */
public class ScrollTitleHelper {

    /** Scroll distance in dp over which the title bar goes from transparent to opaque. */
    private static final int FADE_DISTANCE_DP = 120;

    public static void updateTitle(Context context, int t, int oldt, View titleBar) {
        float distance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        // Alpha is the scroll offset over the fade distance, clamped to 0..1: at density 2 the
        // distance is 240 px, so t = 120 gives 0.5.
        titleBar.setAlpha(Math.max(0f, Math.min(1f, t / distance)));
    }
}
