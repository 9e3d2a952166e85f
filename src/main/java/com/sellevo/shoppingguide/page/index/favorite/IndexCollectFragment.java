/*
 * Shows the favorites page as a child fragment and acts as the view side of a presenter.
 * initPresenter creates a CollectPresenterImpl given this fragment, and the presenter reaches the
 * widgets through the CollectView getters. inflateLayout inflates the layout; ButterKnife fills
 * the @Bind fields after super.onCreateView and clears them in onDestroyView. initViews sets the
 * refresh listener and title, then calls presenter.init before presenter.loadData. When the page
 * becomes visible it reloads, prompts for login once, and records a page view under the title.
 */
package com.sellevo.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.page.favorite.CollectView;
import com.sellevo.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.sellevo.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.sellevo.shoppingguide.page.personal.login.UserLoginActivity;
import com.sellevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sellevo.shoppingguide.util.PageStatHelper;
import com.sellevo.shoppingguide.util.common.AppLogger;
import com.sellevo.shoppingguide.util.common.LoginChecker;
import d.h.b_2;

/**
 * Plays three roles: click listener, pull-to-refresh listener for mSwipeToLoadLayout, and
 * CollectView for the presenter.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        CollectView {

    /**
     * Created in inflateLayout, so each inflation of the layout gets a fresh instance.
     */
    protected b_2 collectAdapter;
    @Bind(R.id.t3)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xj)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;
    @Bind(R.id.al)
    TextView btn_to_login;
    @Bind(R.id.o3)
    LinearLayout linear_not_login;
    @Bind(R.id.xz)
    TextView tvGoodsListTitle;
    @Bind(R.id.ns)
    LinearLayout linearRightBack;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    @Bind(R.id.av)
    CheckBox checkbox_collect_all;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;
    @Bind(R.id.wm)
    TextView tv_collect_all_num;
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.ws)
    TextView tv_collect_manage;
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base;
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList;
    /**
     * Set in initPresenter. initViews and onVisible dereference it, so initPresenter must run
     * before either of them.
     */
    private CollectPresenter presenter;

    //title name
    private String title = "Title";
    /**
     * Set true on the first checkLogin call whether or not the user is logged in, so the login
     * screen is launched at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * 检查登录
     */
    private void checkLogin() {
        // Both branches set the flag, so later calls return at once even if the user left the
        // login screen without logging in.
        if (!loginChecked) {
            if (!LoginChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Calls getActivity() with no null check, so this must run while the fragment is
                // attached. onVisible calls it only when isVisibleToUser is true.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores data under the "tag" argument key. The returned fragment has no presenter or views
     * until the lifecycle methods run.
     */
    public static IndexCollectFragment newInstance(String data) {

        Bundle bundle = new Bundle();
        bundle.putString("tag", data);

        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        AppLogger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    protected void initViews() {

        // Marks the views as ready; this is one of the two flags onPreload checks.
        isPrepared = true;

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Set View Contents
        title = "我的收藏";
        // title changes here from its initial value, so later onVisible calls track the page under
        // this new title.
        tvGoodsListTitle.setText(title);

        // The presenter is initialized before its first load. This load passes 70002, while
        // refresh and visibility pass 70001.
        presenter.init();

        presenter.loadData(70002);

        onPreload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // super.onCreateView supplies the view, and binding must follow so the fields are looked
        // up in that returned hierarchy.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so getters called afterwards return null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState
    ) {
        // Assigns rootView without attaching it to container; the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.be, container, false);

        collectAdapter = new b_2();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The reload, login check and page tracking run only when the user can see the page, with
        // the reload first.
        if (isVisibleToUser) {
            presenter.loadData(70001);
            AppLogger.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageStatHelper.trackPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            AppLogger.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void onPreload() {
        // Acts only once both canLoad and isPrepared are set. initViews sets isPrepared just
        // before calling this.
        if (canLoad && isPrepared) {
            try {
                canLoad = true;
            } catch (Exception e) {
                AppLogger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, so the presenter drives the UI through the
        // getters below.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same code that onVisible uses.
        presenter.loadData(70001);
    }

    /**
     * The getters below hand the bound widgets to the presenter and return null outside the
     * bind–unbind window. getHostActivity returns null while the fragment is detached.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    /**
     * The two checkboxes are exposed separately: one for the select-all row and one for the
     * invalid-items row.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }
}
