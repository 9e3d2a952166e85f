/*
 * Shows the main search screen backed by a DtkSearchPresenter. The keyword box, the suggestion
 * list and the hot, category and history tag sections are bound by ButterKnife in onCreateView,
 * released in onDestroyView and handed to the presenter through the DtkSearchView getters.
 * initView marks the view as created and calls lazyLoad, which loads search data and config once,
 * the first time the fragment is visible with its view in place. Every onResume asks the presenter
 * to refresh, and searchWithKeyword fills the keyword box and starts a search through
 * presenter.search.
 */
package com.sellevo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.sellevo.shoppingguide.page.search.presenter.IDtkSearchPresenter;
import com.sellevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.sellevo.shoppingguide.ui.widget.CleanableEditText;
import com.sellevo.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.b.i;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();

    //  ButterKnife使用
    // Field property can't use private
    @Bind(R.id.ns)
    LinearLayout linear_left_back;

    // 搜索框
    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1n)
    TextView tvSearchKeyword;

    // 右侧搜索按钮
    @Bind(R.id.pm)
    LinearLayout linearRightIconSearch;

    //搜索展示框
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    //搜索的联想词
    @Bind(R.id.rj)
    ListView list_relative_search_word;

    //历史内容的展示
    @Bind(R.id.ul)
    ScrollView searchHistoryScrollview;
    //搜索热词展示隐藏
    @Bind(R.id.n8)
    LinearLayout linearHotList;
    @Bind(R.id.a1m)
    TextView tvSearchHot;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHot;
    //搜索类目
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1k)
    TextView tvSearchCategory;
    @Bind(R.id.df)
    TagFlowLayout flowlayoutSearchCategory;
    //搜索历史
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1l)
    TextView tvSearchHistory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    //presenter
    private IDtkSearchPresenter presenter;
    //是否加载过ui数据
    private boolean dataInitialized = false;

    /**
     * The tag goes into the fragment arguments under the key "category_tag", which Android
     * restores when it recreates the fragment.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, unlike the one-time load in lazyLoad, and it needs presenter
        // to be set already by initPresenter.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
            i.d();
        }
    }

    @Override
    protected void lazyLoad() {
        // dataInitialized is set only after both calls and is never reset in this class, so a
        // fragment instance loads search data and config at most once even if lazyLoad runs again.
        if (isVisibleToUser && isViewCreated && !dataInitialized) {
            presenter.loadSearchData();
            presenter.loadSearchConfig();
            dataInitialized = true;
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is null once onDestroyView has unbound it.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // The flag must be set before lazyLoad runs, or its isViewCreated check fails and the
        // first load waits for a later call.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // presenter is assigned only here, and onResume, lazyLoad and searchWithKeyword use it
        // without a null check, so this must run before any of them.
        presenter = new DtkSearchPresenter(this);
    }

    /**
     * Returns an empty string when the field is unbound and the trimmed text otherwise, so "  bag
     * " gives "bag".
     */
    public String getSearchKeyword() {
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
        }
        return keyword.trim();
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    /**
     * Reads the intent from the inherited activity field on each call, so that field must be
     * non-null.
     */
    @Override
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    /**
     * These getters hand the bound views to the presenter and return null after onDestroyView.
     */
    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 使用ButterKnife绑定
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void onStart() {
        super.onStart();
        i.b(TAG);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses layout R.layout.br, where AllSearchFragment uses R.layout.bp, with attachToRoot
        // false, so attaching the root view is left to the caller.
        rootView = inflater.inflate(R.layout.br, container, false);

    }

    /**
     * 根据关键词进行搜索
     *
     * @param keyword 搜索关键词
     */
    public void searchWithKeyword(String keyword) {

        // Null or empty input is ignored, but text made only of spaces passes through unchanged.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }

        // 搜索热词
        Goods_Search_Hot_New goods_search_hot = new Goods_Search_Hot_New();
        goods_search_hot.setAct(1);
        goods_search_hot.setName(keyword);
        goods_search_hot.setDescribe(keyword);

        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        // EditText设置光标的位置在文字末
        edtSearchKeyword.setSelection(keyword.length());

        // This calls presenter.search, whereas AllSearchFragment's version of this method calls
        // searchByKeyword.
        presenter.search(goods_search_hot);
    }

    @Override
    public void onDestroyView() {
        // super runs before unbinding, and after that all bound fields are null, so the view
        // getters must not be used by the presenter past this point.
        super.onDestroyView();
        // 使用ButterKnife解绑
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
