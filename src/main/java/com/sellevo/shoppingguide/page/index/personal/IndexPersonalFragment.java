/*
 * Shows the personal page: it binds the layout's views, routes each row tap to a presenter, and
 * exposes its views to that presenter through IndexPersonalView getters so the presenter can fill
 * them. setupViews wires the click listeners, calls presenter.initViews, installs the scroll
 * listener, then sets isPrepared and tries loadData, which calls the presenter only once the page
 * is both visible and prepared. When the page becomes visible it records page-start statistics and
 * redirects to login at most once; becoming invisible records page-end.
 */
package com.sellevo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.sellevo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.sellevo.shoppingguide.page.personal.login.UserLoginActivity;
import com.sellevo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.sellevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sellevo.shoppingguide.ui.widget.NotifyingScrollView;
import com.sellevo.shoppingguide.util.PageStatHelper;
import com.sellevo.shoppingguide.util.ScrollTitleHelper;
import com.sellevo.shoppingguide.util.common.AppLogger;
import com.sellevo.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.track.PageTracker;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {
    /**
     * Assigned only in createPresenter. setupViews, loadData, onVisible and onClick all
     * dereference it, so it must exist before any of them run.
     */
    private IndexPersonalPresenter presenter;

    @Bind(R.id.op)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.oq)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.ua)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.fw)
    ImageView img_personal_user_logo;
    @Bind(R.id.za)
    TextView tv_personal_login_register;
    @Bind(R.id.zc)
    TextView tv_personal_user_name;
    @Bind(R.id.ol)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.zb)
    TextView tv_personal_save_money_value;
    @Bind(R.id.qq)
    LinearLayout linearToMyOrder;
    @Bind(R.id.qp)
    LinearLayout linearToMyCar;
    @Bind(R.id.oh)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.oi)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.oo)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.om)
    LinearLayout linearPersonalService;
    @Bind(R.id.oj)
    LinearLayout linear_personal_help;
    @Bind(R.id.on)
    LinearLayout linearPersonalShare;
    @Bind(R.id.or)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.r_)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.zh)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.zf)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.zd)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.os)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ra)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.zi)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.zg)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.ze)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.lv)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.z9)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.oe)
    LinearLayout linearPersonalAboutUs;

    /**
     * Set to true by checkLogin after its first run, whatever the outcome, and never reset in this
     * class.
     */
    private boolean loginRedirected = false;

    /**
     * 设置ScrollView滚动监听
     */
    private void setupScrollListener() {
        // Only the vertical offsets t and oldt are forwarded, and the horizontal l and oldl are
        // ignored. The helper also receives the title bar layout it updates.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            // 滑动监听
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // 根据滚动位置更新顶部标题
                ScrollTitleHelper.updateTitle(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 检查用户是否登录
     */
    private void checkLogin() {
        // The check runs only on the first visible event, because both branches set the flag. A
        // user who logs out later is not sent to login again by this fragment instance.
        if (!loginRedirected) {
            if (!LoginChecker.isLogin(getContext())) {
                // Uses the host activity as context. If the fragment is detached and getActivity() returns
                // null, this line fails.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                // 标志页面已跳转登录
                loginRedirected = true;
            } else {
                // 标志已完成登录检查
                loginRedirected = true;
            }
        }
    }

    /**
     * 打开设置界面
     */
    private void openSettings() {
        // Like the login redirect, this starts the settings screen from the host activity, with no
        // extras and no result expected.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 判断是否不是返回键
     *
     * @param keyCode
     * @param event
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is never read. For example, KEYCODE_MENU gives true and KEYCODE_BACK
        // gives false.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 创建实例
     *
     * @param tag 标识
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is stored under the argument key "tag". Arguments are set here on the fresh
        // instance because Android only allows setArguments before the fragment is added.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewReady) {

        }
        AppLogger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its IndexPersonalView, so it reaches the views
        // through the getters below and the activity through getHostActivity.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        //满足fragment可见和初始化两个条件
        if (isFragmentVisible && isPrepared) {
            // Any exception from the presenter's load is caught and logged at error level, so a
            // failed load does not propagate out of loadData.
            try {
                presenter.loadData();

                isFragmentVisible = true;
            } catch (Exception e) {
                AppLogger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateContentView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState) {
        // Inflated with attachToRoot false and kept in contentView. The container only supplies
        // layout parameters here.
        contentView = mInflater.inflate(R.layout.bn, mContainer, false);
    }

    @Override
    protected void setupViews() {
        //打开设置
        linear_personal_to_setting.setOnClickListener(this);
        //我的订单
        linearToMyOrder.setOnClickListener(this);
        //我的购物车
        linearToMyCar.setOnClickListener(this);
        //我的收藏
        linear_personal_favorite.setOnClickListener(this);
        //我的足迹
        linearPersonalFoot.setOnClickListener(this);
        //使用建议
        linearPersonalSuggestion.setOnClickListener(this);
        //客服
        linearPersonalService.setOnClickListener(this);
        //关于我们
        linearPersonalAboutUs.setOnClickListener(this);
        //帮助中心
        linear_personal_help.setOnClickListener(this);
        //分享我们
        linearPersonalShare.setOnClickListener(this);
        //应用更新老版本点击操作
        linearPersonalUpdateOld.setOnClickListener(this);
        //应用升级至Pro版点击事件
        linearPersonalUpdatePro.setOnClickListener(this);
        // Runs after every click listener is set and before isPrepared is raised, so the
        // presenter's initial view setup always comes before any data load.
        presenter.initViews();
        //初始化设置ScrollView滚动监听
        setupScrollListener();
        //设置其初始化完毕
        isPrepared = true;
        // If the page is already visible at this point, data loads now; otherwise the visibility
        // check in loadData makes this call do nothing.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every bound view field. The getters below return
        // null from here until the views are bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing below runs unless isViewReady is set. When it is, the presenter hook, the two
        // page-start calls, the one-time login check and page tracking run in that order.
        if (isViewReady) {
            presenter.onPageVisible();
            AppLogger.debug("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            // The tracker page name is the class's simple name plus a suffix. onInvisible ends it
            // with PageTracker.onPageEnd, which takes no name.
            PageTracker.onPageStart(getClass().getSimpleName() + "_我的页面");

            //检查用户登录
            checkLogin();
            PageStatHelper.trackPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewReady) {
            AppLogger.debug("IndexPersonalFragment-onInvisible->");
            // Both page-end calls are wrapped, so an exception from either is logged at debug
            // level and does not escape onInvisible.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                PageTracker.onPageEnd();
            } catch (Exception e) {
                AppLogger.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view the base class returned, after super.onCreateView has finished.
        // Every required id must be in that view or ButterKnife throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each getter below returns its bound field directly. A presenter call after onDestroyView
     * therefore gets null.
     */
    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getPersonalUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public void onClick(View view) {
        // Each of the twelve views given this listener in setupViews has a case here. Any other id
        // falls to default and is ignored.
        switch (view.getId()) {
            case R.id.oq://打开设置
                openSettings();
                break;
            case R.id.qq://我的订单
                // The order and cart rows go through onMallItemClick, and the
                // favourite-through-help rows go through onPersonalItemClick. Each row passes its
                // own numeric code.
                presenter.onMallItemClick(30002);
                break;
            case R.id.qp://我的购物车
                presenter.onMallItemClick(30001);
                break;
            case R.id.oh://我的收藏
                presenter.onPersonalItemClick(20005);
                break;
            case R.id.oi://我的足迹
                presenter.onPersonalItemClick(20006);
                break;
            case R.id.oo://使用建议
                presenter.onPersonalItemClick(20007);
                break;
            case R.id.om://客服
                presenter.onPersonalItemClick(20008);
                break;
            case R.id.oe://关于我们
                presenter.onPersonalItemClick(20009);
                break;
            case R.id.oj://帮助中心
                presenter.onPersonalItemClick(20010);
                break;
            case R.id.on://分享我们
                // Share and the two update rows call their own presenter methods, which take no
                // code.
                presenter.onShareClick();
                break;
            case R.id.os://应用升级至Pro版
                //应用升级至Pro版点击事件
                presenter.onUpdateProClick();
                break;
            case R.id.or://应用更新老版本点击操作
                presenter.onUpdateOldClick();
                break;
            default:
                break;
        }
    }
}
