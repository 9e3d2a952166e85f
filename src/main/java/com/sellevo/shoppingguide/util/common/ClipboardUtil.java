package com.sellevo.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sellevo.shoppingguide.ShoppingGuideApplication;

/**
 * Reads the system clipboard.
 */
public class ClipboardUtil {

    /**
     * Returns the text of the clipboard's primary clip, or null when it holds none.
     */
    public static String getClipboardText() {
        // Uses the application instance, so it works without an activity but needs the application
        // created.
        ClipboardManager manager = (ClipboardManager) ShoppingGuideApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText also turns URI or intent items into text.
        CharSequence text = clip.getItemAt(0).coerceToText(ShoppingGuideApplication.getInstance());
        return text == null ? null : text.toString();
    }
}
