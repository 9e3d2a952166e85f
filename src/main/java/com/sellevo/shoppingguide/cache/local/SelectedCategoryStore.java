package com.sellevo.shoppingguide.cache.local;

import com.sellevo.shoppingguide.config.prefs.AppPrefs;

/**
 * The category id last selected for the home pager (e.g. by a push); "-1" when none.
 */
public class SelectedCategoryStore {

    /**
     * Shared preferences keep the id across restarts. Storing null removes the key, and then this
     * returns "-1" again.
     */
    public static String getSelectedCid() {
        return AppPrefs.getString("selected_cid", "-1");
    }

    public static void setSelectedCid(String cid) {
        AppPrefs.putString("selected_cid", cid);
    }
}
