// Stand-in, written for this project, for the third-party Baidu Mobile Statistics library's
// StatService (com.baidu.mobstat.StatService), which cannot be had as a jar. It only logs.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    /**
     * Only logs here; the Baidu library sends the page visit to its statistics service.
     */
    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "onPageEnd " + page);
    }
}
