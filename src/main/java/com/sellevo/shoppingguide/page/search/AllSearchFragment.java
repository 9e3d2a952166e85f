/*
 * Shows a search screen whose back button and keyword views are tied to an AllSearchPresenter, and
 * offers to search any new text the user has copied. ButterKnife binds the views in onCreateView
 * and releases them in onDestroyView, and the presenter reads them back through the AllSearchView
 * getters. initView marks the view as created and calls lazyLoad, which asks the presenter to load
 * data while the fragment is visible. On start the clipboard is compared with the last text saved
 * in AppPrefs, and if it has changed a dialog offers to search it.
 */
package com.sellevo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.sellevo.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.sellevo.shoppingguide.page.search.presenter.IAllSearchPresenter;
import com.sellevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.sellevo.shoppingguide.ui.widget.CleanableEditText;
import com.sellevo.shoppingguide.ui.widget.dialog.CustomDialog;
import com.sellevo.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.b.i;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {


    private static String TAG = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.pn)
    LinearLayout linearRightIconSearchAll;

    //presenter
    private IAllSearchPresenter presenter;

    /**
     * onStart sets this after its own clipboard check and onInvisible clears it, so onResume
     * repeats the check only if the fragment has not been hidden since it started.
     */
    private boolean pendingClipboardCheck = false;

    /**
     * The dialog appears only when the clipboard text is non-null, non-empty and differs from the
     * saved text, and the text is then saved so it prompts only once. For example, with "shoes"
     * saved and "bag" on the clipboard, the dialog shows and "bag" is saved, and a later check
     * that finds "bag" shows nothing.
     */
    private void checkClipboardKeyword() {
        String saveKeyword = AppPrefs.getLastClipboardText();
        String parse = com.sellevo.shoppingguide.util.common.ClipboardUtil.getClipboardText();

        //剪切板内容被改动过
        if (!saveKeyword.equals(parse) && parse != null && !parse.equals("")) {
            showSaveKeywordDialog(parse);
            AppPrefs.setLastClipboardText(parse);
        }
    }

    /**
     * The tag goes into the fragment arguments under the key "category_tag", which Android
     * restores when it recreates the fragment.
     */
    public static AllSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when activity is null. The keyword is coloured with R.color.bd over its first
     * occurrence in the message. Confirming builds the same record as searchWithKeyword (act 1,
     * with name and describe set to the keyword) but passes it to presenter.search, while
     * cancelling only closes the dialog.
     */
    private void showSaveKeywordDialog(final String keyword) {
        if (activity != null) {
            String string = "" + keyword + "";
            SpannableString spannableStringBuilder = new SpannableString(string);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.bd));
            spannableStringBuilder.setSpan(colorSpan,
                    string.indexOf(keyword), string.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(spannableStringBuilder);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Goods_Search_Hot_New history=new Goods_Search_Hot_New();
                    history.setAct(1);
                    history.setName(keyword);
                    history.setDescribe(keyword);
                    if(presenter!=null){
                        presenter.search(history);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingClipboardCheck) {
            checkClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
            i.d();
        }
        pendingClipboardCheck = false;
    }

    @Override
    protected void lazyLoad() {
        // There is no guard against repeat calls, so each call made while the fragment is visible
        // and its view exists asks the presenter to load again.
        if (isVisibleToUser && isViewCreated) {
            presenter.loadData();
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
                // This closes the whole hosting activity, not just this fragment.
                activity.finish();
            }
        });

        // The flag must be set before lazyLoad runs, or its isViewCreated check fails and the
        // first load waits for a later lazyLoad call.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // presenter is assigned only here, and lazyLoad and searchWithKeyword use it without a
        // null check, so this must run before either of them.
        presenter = new AllSearchPresenter(this);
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
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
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
    public void onStart() {
        super.onStart();
        // The check runs first and the flag is set after it, so the onResume that follows checks
        // again. That second check shows a dialog only if the clipboard changed in between,
        // because the first check already saved the text.
        checkClipboardKeyword();
        pendingClipboardCheck = true;
        i.b(TAG);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses layout R.layout.bp with attachToRoot false, so attaching the root view is left to
        // the caller.
        rootView = inflater.inflate(R.layout.bp, container, false);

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

        // This path calls searchByKeyword, whereas the clipboard dialog calls presenter.search.
        presenter.searchByKeyword(goods_search_hot);
    }

    @Override
    public void onDestroyView() {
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
