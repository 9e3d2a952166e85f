/*
 * Writes debug and error messages to the Android log under one shared tag, so all of the app's
 * lines can be filtered together.
 */
package com.sellevo.shoppingguide.util.common;

import android.util.Log;

/**
 * App-wide log helper.
 */
public class AppLogger {

    private static final String TAG = "ShoppingGuide";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
