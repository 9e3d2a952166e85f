/*
 * Hides the soft keyboard for the window a given view belongs to, using the view only for its
 * context and window token and passing the caller's flags through unchanged.
 */
package com.sellevo.shoppingguide.util.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view, int flags) {
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
