/*
 * Connects DiyRecommendFragment to its inflated layout. The constructor stores the app bar, top
 * row, tab view, pager and default layout in the fragment, and routes the create and import
 * buttons to its onClick through debouncing listeners. unbind clears the fields and listeners.
 */
package com.android.xiu.widget.app.create.recommend.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.dranolin.widget.R;
import com.google.android.material.appbar.AppBarLayout;

public class DiyRecommendFragment_ViewBinding implements Unbinder {
  private DiyRecommendFragment target;

  private View creationView;

  private View importView;

  @UiThread
  public DiyRecommendFragment_ViewBinding(final DiyRecommendFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids or holding a view of another
    // type fails here rather than later.
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
    // Both buttons share the fragment's single onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    creationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_video, "method 'onClick'");
    importView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyRecommendFragment target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAppBar = null;
    target.mLlTop = null;
    target.mTabListView = null;
    target.customViewPager = null;
    target.mLayoutDefault = null;

    // Detaching the listeners drops the buttons' references to the fragment once the bindings are
    // gone.
    creationView.setOnClickListener(null);
    creationView = null;
    importView.setOnClickListener(null);
    importView = null;
  }
}
