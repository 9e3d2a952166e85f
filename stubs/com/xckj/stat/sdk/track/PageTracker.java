// Stand-in, written for this project, for the third-party xckj stat SDK's PageTracker
// (com.xckj.stat.sdk.track.PageTracker), which cannot be had as a jar. It only logs.
package com.xckj.stat.sdk.track;

import android.util.Log;

public class PageTracker {

    private static final String TAG = "PageTracker";

    public static void onPageStart(String page) {
        Log.d(TAG, "onPageStart " + page);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }
}
