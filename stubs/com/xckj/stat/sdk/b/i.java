// Stand-in, written for this project, for a statistics class of the third-party xckj stat SDK
// (obfuscated as "i" in this build), which cannot be had as a jar. It only logs.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

public class i {

    private static final String TAG = "i";

    /** Records an event. */
    public static void a(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    /** Page start. */
    public static void b(String page) {
        Log.d(TAG, "page start " + page);
    }

    /** Page end. */
    public static void d() {
        Log.d(TAG, "page end");
    }
}
