package com.sellevo.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.ShoppingGuideApplication;
import com.sellevo.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and small local data (signed-in user, API address, search history,
 * footprint, last clipboard text), kept in shared preferences.
 */
public class AppPrefs {

    private static final Gson GSON = new Gson();

    /**
     * The preferences are fetched on every call. The Application instance must already be set, or
     * this throws.
     */
    private static SharedPreferences prefs() {
        return ShoppingGuideApplication.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() makes the value visible to the next read at once and writes the file in the
        // background.
        prefs().edit().putString(key, value).apply();
    }

    public static String getLastClipboardText() {
        return getString("last_clipboard_text", "");
    }

    public static void setLastClipboardText(String text) {
        putString("last_clipboard_text", text);
    }

    /**
     * Base URL of the shopping-guide API, ending with "/".
     */
    public static String getApiBaseUrl() {
        // A value set through setApiBaseUrl overrides the built-in R.string.api_base_url.
        // ApiClient appends paths straight after it, so both must end with "/".
        return getString("api_base_url",
                ShoppingGuideApplication.getInstance().getString(R.string.api_base_url));
    }

    public static void setApiBaseUrl(String url) {
        putString("api_base_url", url);
    }

    /**
     * Name of the signed-in user, "" when signed out.
     */
    public static String getUserName() {
        return getString("user_name", "");
    }

    public static void setUserName(String name) {
        putString("user_name", name);
    }

    /**
     * Search keywords, newest first.
     */
    public static List<String> getSearchHistory() {
        // Stored as a JSON array of strings; "[]" when nothing has been stored.
        List<String> history = GSON.fromJson(getString("search_history", "[]"),
                new TypeToken<List<String>>() { }.getType());
        return history;
    }

    /**
     * Puts the keyword first; an earlier entry of the same keyword is dropped.
     */
    public static void addSearchHistory(String keyword) {
        // Each call adds the keyword once and removes its earlier copy, so the list holds no
        // duplicates. remove() drops the single earlier copy by equals(), which is case-sensitive.
        List<String> history = getSearchHistory();
        history.remove(keyword);
        history.add(0, keyword);
        putString("search_history", GSON.toJson(history));
    }

    public static void clearSearchHistory() {
        putString("search_history", "[]");
    }

    /**
     * Goods the user opened, newest first.
     */
    public static List<NormGoodsBean> getFootprints() {
        // The whole list is stored as one JSON string and rewritten on every add.
        List<NormGoodsBean> goods = GSON.fromJson(getString("footprints", "[]"),
                new TypeToken<List<NormGoodsBean>>() { }.getType());
        return goods;
    }

    /**
     * Puts the goods first; an earlier entry of the same goods is dropped.
     */
    public static void addFootprint(NormGoodsBean goods) {
        // The new goods go first. Older entries follow in their stored order, so the list stays
        // newest first. Entries are matched by id only, so a newer copy with changed fields
        // replaces the old one.
        List<NormGoodsBean> footprints = new ArrayList<>();
        footprints.add(goods);
        for (NormGoodsBean old : getFootprints()) {
            if (old.getId() != goods.getId()) {
                footprints.add(old);
            }
        }
        putString("footprints", GSON.toJson(footprints));
    }
}
