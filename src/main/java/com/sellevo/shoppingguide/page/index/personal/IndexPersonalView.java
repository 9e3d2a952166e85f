/*
 * Lists what the personal page presenter needs from its screen: the host activity plus each view
 * it fills, from the user logo, login and name views through the Old and Pro version rows to the
 * download status. IndexPersonalFragment implements it by returning its bound fields.
 */
package com.sellevo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each method returns a view reference held by the implementer. In IndexPersonalFragment these
 * become null after onDestroyView, so callers must use them only while the page's views exist.
 */
public interface IndexPersonalView {
    /**
     * 获取宿主Activity
     */
    Activity getHostActivity();

    /**
     * 获取用户头像View
     */
    ImageView getUserLogoView();

    /**
     * 获取登录View
     */
    TextView getLoginRegisterView();

    /**
     * 获取用户名View
     */
    TextView getUserNameView();

    /**
     * 获取省钱布局
     */
    LinearLayout getSaveMoneyBaseLayout();

    /**
     * 获取省钱值
     */
    TextView getSaveMoneyValueView();

    /**
     * 分享我们
     */
    LinearLayout getShareLayout();

    /**
     * 获取老版本更新布局
     */
    LinearLayout getPersonalUpdateOldLayout();

    /**
     * 获取版本显示提示View
     */
    TextView getVersionNameRemindOldView();

    /**
     * 获取版本名称View
     */
    TextView getVersionNameOldView();

    /**
     * 获取老版本通知提示View
     */
    TextView getVersionNameNotificationOldView();

    /**
     * 获取Pro版更新布局
     */
    LinearLayout getUpdateProLayout();

    /**
     * 获取Pro版本名称布局
     */
    LinearLayout getVersionNameProLayout();

    /**
     * 获取版本提示View
     */
    TextView getVersionNameRemindProView();

    /**
     * 获取版本名称View
     */
    TextView getVersionNameProView();

    /**
     * 获取版本名称通知提示View
     */
    TextView getVersionNameNotificationProView();

    /**
     * 获取下载状态提示布局
     */
    LinearLayout getDownloadStatusProLayout();

    /**
     * 获取下载状态View
     */
    TextView getDownloadStatusView();
}
