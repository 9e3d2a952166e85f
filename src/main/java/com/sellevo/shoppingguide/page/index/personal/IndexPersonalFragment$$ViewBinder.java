/*
 * Copies each view reference a fragment needs out of an inflated layout into that fragment's
 * fields, and clears them again. bind looks up every id in turn with findRequiredView, then casts
 * the result to the field's declared type with castView; unbind writes null to the same fields.
 * Both methods must cover the same fields, and these id/field pairs must match the fragment's
 * annotated declarations, because the fragment's ButterKnife.bind and ButterKnife.unbind calls
 * reach this class by its name.
 */
package com.sellevo.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * The bound T accepts the fragment or any subclass of it. The fields written here are
 * package-private in IndexPersonalFragment, so this class has to stay in the same package to
 * assign them.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view and casts it
        // before the next lookup overwrites the local.
        View view;
        // findRequiredView throws if the id is not found in the source view, and castView throws
        // if the view found is not of the field's type; the quoted string only names the field in
        // that error message. A layout missing any of these ids makes bind fail at the first
        // missing one, leaving the fields after it unset.
        view = finder.findRequiredView(source, R.id.op, "field 'linear_personal_title_base'");
        target.linear_personal_title_base = (LinearLayout) finder.castView(view, R.id.op, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.oq, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = (LinearLayout) finder.castView(view, R.id.oq, "field 'linear_personal_to_setting'");
        view = finder.findRequiredView(source, R.id.ua, "field 'scrollPersonal'");
        // The cast is to NotifyingScrollView rather than a plain ScrollView because the fragment
        // calls setOnScrollChangedListener on this field. A plain ScrollView at this id would fail
        // the cast.
        target.scrollPersonal = (NotifyingScrollView) finder.castView(view, R.id.ua, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.fw, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = (ImageView) finder.castView(view, R.id.fw, "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source, R.id.za, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = (TextView) finder.castView(view, R.id.za, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.zc, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = (TextView) finder.castView(view, R.id.zc, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.ol, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = (LinearLayout) finder.castView(view, R.id.ol, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.zb, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = (TextView) finder.castView(view, R.id.zb, "field 'tv_personal_save_money_value'");
        view = finder.findRequiredView(source, R.id.qq, "field 'linearToMyOrder'");
        target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.qq, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.qp, "field 'linearToMyCar'");
        target.linearToMyCar = (LinearLayout) finder.castView(view, R.id.qp, "field 'linearToMyCar'");
        view = finder.findRequiredView(source, R.id.oh, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = (LinearLayout) finder.castView(view, R.id.oh, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.oi, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.oi, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.oo, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.oo, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.om, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.om, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.oj, "field 'linear_personal_help'");
        target.linear_personal_help = (LinearLayout) finder.castView(view, R.id.oj, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.on, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.on, "field 'linearPersonalShare'");
        // Two parallel sets follow, one of fields ending in Old and one ending in Pro. Each set
        // has two layouts and three text views and is bound in the same order the fragment
        // declares them.
        view = finder.findRequiredView(source, R.id.or, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.or, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.r_, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.r_, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.zh, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.zh, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.zf, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.zf, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.zd, "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source, R.id.os, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.os, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.ra, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.ra, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.zi, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.zi, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.zg, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.zg, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.ze, "field 'tvPersonalVersionNameNotificationPro'");
        // Only the Pro set has a download-status layout and text view. The fragment hands both to
        // its presenter through the IndexPersonalView getters.
        view = finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.lv, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source, R.id.z9, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.z9, "field 'tv_personal_app_update_download_status'");
        view = finder.findRequiredView(source, R.id.oe, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.oe, "field 'linearPersonalAboutUs'");
    }

    /**
     * Called through ButterKnife.unbind in the fragment's onDestroyView. It nulls exactly the
     * fields bind set, so the fragment no longer holds the destroyed views, and any read of these
     * fields before the next bind returns null.
     */
    @Override
    public void unbind(T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
