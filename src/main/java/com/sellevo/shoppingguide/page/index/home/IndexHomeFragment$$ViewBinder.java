/*
 * Generated ButterKnife binder for IndexHomeFragment. bind looks up each view by its resource id
 * in the source, casts it to the field's type and assigns it to the fragment's package-visible
 * field. unbind sets the same sixteen fields back to null. The fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so these fields hold views only between
 * those two calls.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.ui.widget.DragFloatView;

/**
 * The type parameter lets this binder fill a subclass of IndexHomeFragment as well, since it only
 * touches fields declared on IndexHomeFragment.
 */
@SuppressWarnings("ALL")
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup here is required. ButterKnife's findRequiredView throws an exception naming the
   * field when the id is absent from the source, and castView throws when the view has another
   * type. A layout change therefore fails at bind time instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.ql, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = (LinearLayout) finder.castView(view, R.id.ql, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a1n, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = (TextView) finder.castView(view, R.id.a1n, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.qi, "field 'linearTitleFoot'");
    target.linearTitleFoot = (LinearLayout) finder.castView(view, R.id.qi, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.qu, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = (LinearLayout) finder.castView(view, R.id.qu, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.vi, "field 'tab'");
    target.tab = (FrameLayout) finder.castView(view, R.id.vi, "field 'tab'");
    view = finder.findRequiredView(source, R.id.qd, "field 'linearTab'");
    target.linearTab = (LinearLayout) finder.castView(view, R.id.qd, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linear_tab_pick'");
    target.linear_tab_pick = (LinearLayout) finder.castView(view, R.id.qe, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a28, "field 'tv_tab_pick'");
    target.tv_tab_pick = (TextView) finder.castView(view, R.id.a28, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.c9, "field 'dragFloatViewBase'");
    target.dragFloatViewBase = (DragFloatView) finder.castView(view, R.id.c9, "field 'dragFloatViewBase'");
    view = finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
    target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.m4, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
    target.imageFloatContent = (ImageView) finder.castView(view, R.id.ei, "field 'imageFloatContent'");
    // There is no castView step because the field is declared as plain View, so any view type
    // found under this id is accepted.
    view = finder.findRequiredView(source, R.id.a3h, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = (View) view;
  }

  /**
   * Clears each field that bind assigned, so the fragment drops its references to the destroyed
   * view tree. The views the fragment keeps in its own static fields are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
