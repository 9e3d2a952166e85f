/*
 * Connects the views of an IndexNineNewFragment to its eight bound fields: bind looks up each view
 * by resource id in the given source and assigns it to the target, and unbind sets the same eight
 * fields back to null.
 */
package com.sellevo.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls first fetches the view by id, which fails with an error naming the field
    // if the id is absent, then casts it to the field's declared type, which fails the same way on
    // a type mismatch; the quoted text only feeds those error messages.
    View view;
    view = finder.findRequiredView(source, R.id.sx, "field 'recyclerNineNewNavigation'");
    target.recyclerNineNewNavigation = finder.castView(view, R.id.sx, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.vi, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.vi, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.a3x, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a3x, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
