package com.sellevo.shoppingguide;

import android.app.Application;

/**
 * The app's Application; the static helpers (preferences, clipboard, density) reach the app
 * context through it.
 */
public class ShoppingGuideApplication extends Application {

    /**
     * Null until onCreate has run. The static helpers depend on it, so they work only after the
     * Application has been created.
     */
    private static ShoppingGuideApplication instance;

    public static ShoppingGuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity or provider code of the app uses AppPrefs.
        instance = this;
    }
}
