/*
 * Drives the home screen: a category ViewPager, a tab strip, a search box, a footprint entry and a
 * category menu that opens over the pager. initRootView inflates the layout and stores many views
 * in static fields, so that static helpers such as applyPendingPush, onBackKey and
 * toggleCategoryMenu, and the static getters, can be called from other classes. onCreateView binds
 * the instance fields through the generated ViewBinder. initView then wires the listeners and asks
 * the static IndexHomePresenter, created in initPresenter, to fill the tab, float view and search
 * text through the IndexHomeView getters. initView therefore needs initRootView and initPresenter
 * to have run first. onDestroyView unbinds the instance views and releases the static ones only if
 * this instance still owns them.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.cache.local.SelectedCategoryStore;
import com.sellevo.shoppingguide.model.db.Today_Classify;
import com.sellevo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.sellevo.shoppingguide.page.index.aindex.IndexActivity;
import com.sellevo.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.sellevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sellevo.shoppingguide.ui.widget.DragFloatView;
import com.sellevo.shoppingguide.ui.widget.HackyViewPager;
import com.sellevo.shoppingguide.ui.widget.MyGridView;
import com.sellevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.sellevo.shoppingguide.util.PageStatHelper;
import com.sellevo.shoppingguide.util.common.AppLogger;
import com.sellevo.shoppingguide.util.tool.DensityUtils;
import com.xckj.stat.sdk.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：首页主 FRG
 */
@SuppressWarnings("ALL")
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    // Ui
    public static HackyViewPager viewPager;
    /**
     * These views are static, so the static methods here reach the latest instance's views; they
     * assume its initRootView has run and onDestroyView has not yet released them.
     */
    private static LinearLayout linearSearchBox, overlayLayout, layoutAux;// 搜索框
    /**
     * Hidden whenever the menu opens and when a grid item is picked.
     */
    private static RelativeLayout categoryMenuLayout;
    private static View clickMask, maskView;
    private CustomTabLayout tabLayout;
    // others
    private static Animation arrowAnim, gridAnim, gridOutAnim;
    /**
     * Tracks the menu: 0 means closed and 1 means open. toggleCategoryMenu sets it, and initView
     * resets it to 0. The close branch sets it to 0 only when the overlay was showing.
     */
    private static int menuState;
    private static TextView tvTopTitle, tvTopSubtitle, tvTabHint;
    private static LinearLayout linearTabContainer;
    private static MyGridView categoryGridView;// 分类列表
    private static ImageView arrowImage;// 三角符号
    /**
     * Set by applyPendingPush to whether a push was pending while the overlay existed; cleared in
     * onDestroyView.
     */
    public static boolean isHomeActive = false;
    /**
     * Static so the static helpers can reach it; it holds the presenter of the most recently
     * created fragment until that fragment's view is destroyed.
     */
    private static IndexHomePresenter presenter;
    /**
     * When non-null, receives true from onVisible and false from onInvisible.
     */
    private VisibilityListener visibilityListener;

    @Bind(R.id.qi)
    LinearLayout linearTitleFoot;// 足迹按钮
    @Bind(R.id.a3h)
    View viewCutLineIndicator;// 分割线
    @Bind(R.id.c9)
    DragFloatView dragFloatViewBase;// 悬浮按钮
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;// 悬浮关闭按钮
    @Bind(R.id.ei)
    ImageView imageFloatContent;// 悬浮内容
    @Bind(R.id.ql)
    LinearLayout linearTitleSearchBac;// 搜索框
    @Bind(R.id.a1n)
    TextView tvTitleSearchDesc;// 搜索描述
    @Bind(R.id.qd)
    LinearLayout linearTab;// tab 容器
    @Bind(R.id.qe)
    LinearLayout linear_tab_pick;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;// 重加载布局
    @Bind(R.id.a28)
    TextView tv_tab_pick;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;// 错误提醒图标
    @Bind(R.id.xc)
    TextView tvErrorReminder;// 错误提醒文字
    @Bind(R.id.ag)
    Button btnErrorReload;// 重加载按钮
    @Bind(R.id.qu)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.vi)
    FrameLayout tab;


    /**
     * The static getters return whatever the latest initRootView stored, or null once
     * onDestroyView has released the views.
     */
    public static View getMaskView() {
        return maskView;
    }

    public static RelativeLayout getCategoryMenuLayout() {
        return categoryMenuLayout;
    }

    public static LinearLayout getLinearTabContainer() {
        return linearTabContainer;
    }

    public static TextView getTvTopTitle() {
        return tvTopTitle;
    }

    public static TextView getTvTopSubtitle() {
        return tvTopSubtitle;
    }

    public static LinearLayout getLinearSearchBox() {
        return linearSearchBox;
    }

    /**
     * Throws if called before initPresenter has run on any instance, or after its view is
     * destroyed.
     */
    public static void resetPresenterView() {
        presenter.refreshView();
    }

    public interface VisibilityListener {
        // 当前 TAB 可见性切换时回调
        void onVisibilityChanged(boolean visible);
    }

    /**
     * 处理 PUSH，切换当前页
     */
    public static void applyPendingPush() {
        // A pending push is acted on only while a view tree exists, because toggleCategoryMenu and
        // viewPager need the static views.
        isHomeActive = (overlayLayout != null && IndexActivity.isFromPush);
        if (isHomeActive) {
            toggleCategoryMenu(false);
            int currentPage = 0;
            List<Today_Classify> todayClassifyList = new ArrayList<>();
            todayClassifyList = IndexHomePresenter.todayClassifyList;
            AppLogger.debug("push-todayClassifyList-->" + todayClassifyList.size());
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String lastSelectedId = SelectedCategoryStore.getSelectedCid();
                // Picks the last index whose cid, as a string, equals the stored selected id. For
                // example, with cids 3, 7 and 9 and "7" stored, the pager moves to page 1. With no
                // match, such as "-1" after onDestroyView, it stays at page 0.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(lastSelectedId)) {
                        currentPage = i;
                    }
                }
            }
            AppLogger.debug("push-currentPage-->" + currentPage);
            // The flag is cleared before switching pages, so the same push moves the pager only
            // once.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 切换分类 viewPager 页，并收起菜单
     */
    private void switchToPage(int position) {
        // Closes the menu first, so it never stays open over the newly selected page.
        toggleCategoryMenu(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 处理返回按键
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        // Returns true when the back key closed the open menu, and false when the overlay was
        // hidden so the caller can handle back itself.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Throws if called before initRootView has set overlayLayout or after the view is
            // destroyed. Any non-back key reports handled as true.
            if (overlayLayout.isShown()) {
                IndexHomeFragment.toggleCategoryMenu(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 绑定分类Grid点击事件
     */
    private void bindCategoryGridClick() {
        // The presenter refills the grid each time the menu is about to open, before the item
        // listener is attached.
        presenter.initCategoryGrid();
        categoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the ViewPager page index, so the grid and
                // the pager must list categories in the same order.
                switchToPage(position);
                categoryMenuLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开启 搜索
     */
    private void onSearchClick() {
        i.a(hostActivity, "linear_click_index_to_search", "index_to_search");
        // The menu is closed before leaving the screen, so it is not open on return.
        toggleCategoryMenu(false);
        presenter.toSearch();
    }

    /**
     * 开启 足迹
     */
    private void onFootprintClick() {
        i.a(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleCategoryMenu(false);
        // The footprint screen is started from the host activity with an explicit intent.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(intent);
    }

    /**
     * Stores the given tag in the arguments under the key "tag"; this class does not read it back.
     */
    public static IndexHomeFragment newInstance(String tag) {
        IndexHomeFragment contentFragment = new IndexHomeFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    /**
     * 切换分类项目菜单展开动画
     */
    private static void toggleCategoryMenu(boolean open) {
        // Open path: starts the arrow animation, shows the overlay, slides the grid in, shows the
        // hint, records state 1 and hides categoryMenuLayout. arrowAnim.reset() needs a loaded
        // animation, which the deploy click supplies before calling this.
        if (open) {
            arrowAnim.reset();
            arrowAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.a4);
            arrowImage.startAnimation(arrowAnim);
            overlayLayout.setVisibility(View.VISIBLE);
            gridAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.a1);
            categoryGridView.startAnimation(gridAnim);
            tvTabHint.setVisibility(View.VISIBLE);
            menuState = 1;
            categoryMenuLayout.setVisibility(View.GONE);
        } else if (overlayLayout.isShown()) {
            arrowAnim.reset();
            arrowAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.a6);
            arrowImage.startAnimation(arrowAnim);
            gridAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.a0);
            categoryGridView.startAnimation(gridAnim);
            gridOutAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.y);
            // The overlay is hidden only when the grid's closing animation ends, so it stays
            // visible and isShown stays true while the animation runs. The hint is hidden as soon
            // as the animation starts.
            gridAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTabHint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The mask is made clickable again once the close animation finishes.
                    clickMask.setClickable(true);
                    overlayLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            menuState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // Each new instance replaces the static presenter, so the static helpers always act on the
        // most recently initialised fragment.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_首页");
        // Records a page view under the home page name whenever this tab becomes visible.
        PageStatHelper.trackPage(getContext(), "首页");
        AppLogger.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end-of-page call and its log run only after the base class has marked the fragment
        // prepared.
        if (isPrepared) {
            i.d();
            AppLogger.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGridView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields onto the view returned by the base class, so they are null before
        // this call.
        ButterKnife.bind(this, view);
        AppLogger.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // findview && prepare config
        LayoutInflater tabHeadInflater = LayoutInflater.from(getActivity());
        // The tab head is inflated without attaching so that tab's layout params are applied, then
        // it is added explicitly; the CustomTabLayout is then found inside it.
        View tabHeadView = tabHeadInflater.inflate(R.layout.go, tab, false);
        tab.addView(tabHeadView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // The scroll offset is minus 28dp converted to pixels. For example, on a screen where 1dp
        // equals 2px this gives -56, so a selected tab scrolls to 56px short of the left edge.
        int headWidth = DensityUtils.dp2px(28.0);
        tabLayout.setScrollOffset(-headWidth);
        // tabLayout is assigned before this setup, so getTabLayout already returns it when the
        // presenter runs.
        presenter.initTab();
        presenter.refreshView();
        presenter.initFloatView();
        presenter.initSearchDesc();

        // listener config
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // The menu starts closed each time the view is set up.
        menuState = 0;
        // Tapping the mask or the overlay closes the menu.
        clickMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryMenu(false);
            }
        });
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryMenu(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the arrow animation here means toggleCategoryMenu's arrowAnim.reset()
                // has an animation to reset on the first open.
                arrowAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.a4);
                arrowImage.setAnimation(arrowAnim);
                // When closed, the deploy button rebinds the grid and opens the menu; when open,
                // it closes the menu and makes the pager non-focusable.
                if (menuState == 0) {
                    bindCategoryGridClick();
                    toggleCategoryMenu(true);
                } else if (menuState == 1) {
                    toggleCategoryMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pick label takes one colour on the first page and another on every other
                // page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bd));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.ab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // 点击回到第一页
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and selects the first page, which also
                // closes the menu.
                tabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FindView
        rootView = inflater.inflate(R.layout.bi, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3x);
        overlayLayout = (LinearLayout) rootView.findViewById(R.id.kx);
        arrowImage = (ImageView) rootView.findViewById(R.id.gf);
        categoryGridView = (MyGridView) rootView.findViewById(R.id.dy);
        tvTabHint = (TextView) rootView.findViewById(R.id.a2e);
        clickMask = rootView.findViewById(R.id.a3p);
        tvTopTitle = (TextView) rootView.findViewById(R.id.xj);
        tvTopSubtitle = (TextView) rootView.findViewById(R.id.xk);
        linearTabContainer = (LinearLayout) rootView.findViewById(R.id.m2);
        linearSearchBox = (LinearLayout) rootView.findViewById(R.id.m3);
        categoryMenuLayout = (RelativeLayout) rootView.findViewById(R.id.t3);
        layoutAux = (LinearLayout) rootView.findViewById(R.id.qm);
        maskView = rootView.findViewById(R.id.a3g);
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 清空选中分类ID
        SelectedCategoryStore.setSelectedCid("-1");
        isHomeActive = false;
        // Releases the static views and presenter, unless a newer instance has taken them over, so
        // they keep neither this view tree nor its activity.
        if (overlayLayout == rootView.findViewById(R.id.kx)) {
            viewPager = null;
            linearSearchBox = overlayLayout = layoutAux = linearTabContainer = null;
            categoryMenuLayout = null;
            clickMask = maskView = null;
            tvTopTitle = tvTopSubtitle = tvTabHint = null;
            categoryGridView = null;
            arrowImage = null;
            presenter = null;
        }
        AppLogger.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ql:
                onSearchClick();
                break;
            case R.id.qi:
                onFootprintClick();
                break;
        }
    }

}
