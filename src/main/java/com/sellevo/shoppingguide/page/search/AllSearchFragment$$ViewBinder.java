/*
 * Connects the six annotated view fields of AllSearchFragment to views found in a given source.
 * bind looks each view up by its resource id, casts it to the field's declared type and stores it
 * on the target, and unbind sets the same six fields back to null. The fragment binds in
 * onCreateView and unbinds in onDestroyView, so the fields hold views only between those two
 * calls.
 */
package com.sellevo.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, instead of handing back null.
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
    view = finder.findRequiredView(source, R.id.pn, "field 'linearRightIconSearchAll'");
    target.linearRightIconSearchAll = finder.castView(view, R.id.pn, "field 'linearRightIconSearchAll'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to one method must also be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearchAll = null;
  }
}
