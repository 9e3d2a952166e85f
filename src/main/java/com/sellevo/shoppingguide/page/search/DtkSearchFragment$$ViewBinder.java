/*
 * Connects the nineteen annotated view fields of DtkSearchFragment to views found in a given
 * source. bind looks each view up by its resource id, casts it to the field's declared type and
 * assigns it to the target, and unbind sets the same nineteen fields back to null. The fragment
 * binds in onCreateView and unbinds in onDestroyView. The first five lookups use the same ids and
 * field names as AllSearchFragment's binder, so both fragments' layouts must define those ids.
 */
package com.sellevo.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the required view, failing with an error that names the quoted field
    // if source lacks the id. It then casts the view to the field's type, which fails if the
    // layout holds a view of another class under that id.
    view = finder.findRequiredView(source, R.id.ns, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.ns, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.pu, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.pu, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.cq, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.cq, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pv, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.pv, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.a1n, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.a1n, "field 'tvSearchKeyword'");
    // This uses R.id.pm, not the R.id.pn that AllSearchFragment's binder uses for its right-hand
    // button, so the two layouts differ here.
    view = finder.findRequiredView(source, R.id.pm, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.pm, "field 'linearRightIconSearch'");
    // From here the lookups cover the suggestion container and list, the history scroll view, and
    // the hot, category and history sections. Each section is a container, a title and a
    // TagFlowLayout, and linearClearHistory comes last.
    view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.rj, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.rj, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.ul, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.ul, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.n8, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.n8, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.a1m, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.a1m, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.a1k, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.a1k, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.df, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.df, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.a1l, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.a1l, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to one method must be added to the
   * other. ButterKnife.unbind in the fragment's onDestroyView is what reaches this method.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
