package com.sellevo.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.b.i;

/**
 * Records a page visit with the statistics service.
 */
public class PageStatHelper {

    /**
     * The page name goes with the fixed key "page_visit".
     */
    public static void trackPage(Context context, String pageName) {
        i.a(context, "page_visit", pageName);
    }
}
