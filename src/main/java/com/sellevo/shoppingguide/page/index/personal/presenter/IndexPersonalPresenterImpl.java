/*
 * Backs the personal tab with two remote maps fetched through one shared map type. "config" is
 * loaded once by loadData and kept in a field. It feeds the new-version notice, the Pro name and
 * link, the share text and the link-opening entries. Until it arrives, those actions do nothing,
 * and the old-version click reports the app as up to date. onPageVisible fetches "user" on each
 * call, but only when signed in. initViews must run first, because the version check reads the
 * package info it stores.
 */
package com.sellevo.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.index.personal.IndexPersonalView;
import com.sellevo.shoppingguide.util.common.LoginChecker;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Drives the personal tab: the user and money saved, the versions, the Pro download, and the
 * entries that open the config's links.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * One Gson type for both the "config" and "user" responses, each a flat string-to-string map.
     */
    private static final Type MAP = new TypeToken<Map<String, String>>() { }.getType();
    private static final String[] PERSONAL_LINKS = {"suggestion_link", "service_link", "about_link", "help_link"};

    private final IndexPersonalView view;
    /**
     * Set by initViews; hasNewVersion reads its versionCode, so initViews has to run before the
     * config arrives.
     */
    private PackageInfo packageInfo;
    /**
     * Null until the first successful config load. loadData, share, Pro download and openLink all
     * check it.
     */
    private Map<String, String> config;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        Activity activity = view.getHostActivity();
        try {
            // Looks up the app's own package; the checked exception is rethrown unchecked so
            // initViews needs no throws clause.
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        view.getVersionNameOldView().setText(packageInfo.versionName);
    }

    /** Loads the config once: the newer version's notice and the Pro version. */
    @Override
    public void loadData() {
        // Once config is set, later calls return at once; after a failure it stays null, so the
        // next call requests again.
        if (config != null) {
            return;
        }
        ApiClient.get("config", MAP, new ApiClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                config = data;
                view.getVersionNameNotificationOldView().setText(
                        view.getHostActivity().getString(R.string.version_new, data.get("version_name")));
                // Shown only when the server's version_code is larger: for example, "12" against
                // an installed 11 shows it, and 11 hides it.
                view.getVersionNameNotificationOldView().setVisibility(hasNewVersion() ? View.VISIBLE : View.GONE);
                view.getVersionNameProView().setText(data.get("pro_name"));
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** Shows the signed-in user and money saved, or 登录/注册 when signed out. */
    @Override
    public void onPageVisible() {
        // Signed out: the login/register entry shows and no request is sent.
        if (!LoginChecker.isLogin(view.getHostActivity())) {
            showUser(false);
            return;
        }
        // Each call re-fetches, so the name and saving refresh whenever the page becomes visible.
        ApiClient.get("user", MAP, new ApiClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> user) {
                view.getUserNameView().setText(user.get("name"));
                view.getSaveMoneyValueView().setText(user.get("saving"));
                showUser(true);
            }

            @Override
            public void onFailure(String message) {
            }
        }, "name", AppPrefs.getUserName());
    }

    private void showUser(boolean signedIn) {
        view.getLoginRegisterView().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }

    private boolean hasNewVersion() {
        return config != null && Integer.parseInt(config.get("version_code")) > packageInfo.versionCode;
    }

    @Override
    public void onMallItemClick(int code) {
        // Code 30002 opens order_link; any other code opens cart_link.
        openLink(code == 30002 ? "order_link" : "cart_link");
    }

    @Override
    public void onPersonalItemClick(int code) {
        Activity activity = view.getHostActivity();
        // The favourites code switches tabs on the host, which must therefore be an IndexActivity
        // for the cast to work.
        if (code == 20005) {
            ((IndexActivity) activity).showTab(IndexActivity.TAB_COLLECT);
        } else if (code == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Codes map to PERSONAL_LINKS by offset: 20007 gives index 0 (suggestion_link), and
            // 20010 gives index 3 (help_link).
            openLink(PERSONAL_LINKS[code - 20007]);
        }
    }

    @Override
    public void onShareClick() {
        // Does nothing until config has loaded, because share_text comes from it.
        if (config != null) {
            Activity activity = view.getHostActivity();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, config.get("share_text"));
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
        }
    }

    @Override
    public void onUpdateProClick() {
        if (config != null) {
            // Queues the Pro download with the system DownloadManager, titled with pro_name, then
            // shows a started message.
            Activity activity = view.getHostActivity();
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(
                    new DownloadManager.Request(Uri.parse(config.get("pro_link"))).setTitle(config.get("pro_name")));
            view.getDownloadStatusView().setText(activity.getString(R.string.download_started, config.get("pro_name")));
            view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateOldClick() {
        // hasNewVersion is false while config is null, so before the config loads this always
        // shows the up-to-date toast.
        if (hasNewVersion()) {
            openLink("version_link");
        } else {
            Toast.makeText(view.getHostActivity(), R.string.version_latest, Toast.LENGTH_SHORT).show();
        }
    }

    private void openLink(String key) {
        // A no-op without config; the chosen key's URL opens through an ACTION_VIEW intent.
        if (config != null) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.get(key))));
        }
    }
}
