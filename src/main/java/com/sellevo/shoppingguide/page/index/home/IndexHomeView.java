/*
 * View contract that IndexHomeFragment implements by returning its bound and static views. It
 * gives the presenter the host activity and fragment, the category grid, pager, tab strip, search
 * text, error-reload layout and floating-button views.
 */
package com.sellevo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevo.shoppingguide.ui.widget.DragFloatView;
import com.sellevo.shoppingguide.ui.widget.HackyViewPager;
import com.sellevo.shoppingguide.ui.widget.MyGridView;
import com.sellevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

  MyGridView getCategoryGrid();

  TextView getSearchDescView();

  Activity getHostActivity();

  Fragment getHostFragment();

  HackyViewPager getViewPager();

  CustomTabLayout getTabLayout();

  /**
   * In IndexHomeFragment, these getters return ButterKnife-bound fields, which are null after
   * onDestroyView.
   */
  LinearLayout getErrorReloadLayout();
  LinearLayout getFloatCloseLayout();

  ImageView getFloatImage();
  DragFloatView getDragFloatView();
  View getCutLineIndicator();
}
