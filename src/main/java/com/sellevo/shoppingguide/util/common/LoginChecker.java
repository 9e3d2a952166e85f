package com.sellevo.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.sellevo.shoppingguide.config.prefs.AppPrefs;

/**
 * Tells whether a user is signed in.
 */
public class LoginChecker {

    public static boolean isLogin(Context context) {
        // Signed in means the saved user name is neither null nor empty.
        return !TextUtils.isEmpty(AppPrefs.getUserName());
    }
}
