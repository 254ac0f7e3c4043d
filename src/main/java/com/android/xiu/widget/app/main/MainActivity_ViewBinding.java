/*
 * Connects MainActivity's fields to views found in a source view tree, and routes five views'
 * clicks through debouncing listeners to the single target.onClick(View). The constructor fills
 * seven fields on the activity and keeps each clickable view in a private field. unbind() then
 * nulls the activity fields and removes those listeners. unbind() must follow the constructor and
 * may run only once, because the second call finds target already cleared.
 */
package com.android.xiu.widget.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These five fields keep each clickable view so unbind can detach its listener; the constructor
   * sets them and unbind nulls them.
   */
  private View view2131232640;

  private View view2131232357;

  private View view2131232247;

  private View view2131232707;

  private View view2131232300;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, whether or not it is also stored on the
    // activity.
    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The lookup and the cast are separate steps because the same view is needed both as a typed
    // field and as a listener holder; the description string names the field and the method for
    // ButterKnife's error message.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onClick'");
    target.mRlAccount = Utils.castView(view, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    view2131232640 = view;
    // All five listeners forward to the same target.onClick, so the activity must tell the sources
    // apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mMainTabBar'", TabLayout.class);
    target.mTabBarRl = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBarRl'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_select, "field 'mLlPersonalSelect' and method 'onClick'");
    target.mLlPersonalSelect = Utils.castView(view, R.id.ll_personal_select, "field 'mLlPersonalSelect'", LinearLayout.class);
    view2131232357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPersonalSelect = Utils.findRequiredViewAsType(source, R.id.iv_personal_select, "field 'mIvPersonalSelect'", ImageView.class);
    // This view and the next two get only a listener and no activity field, so they are kept only
    // in the private view fields.
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    view2131232247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_operation, "method 'onClick'");
    view2131232707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_global_search, "method 'onClick'");
    view2131232300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind, or one on an instance whose target was never set, fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mRlAccount = null;
    target.mMainTabBar = null;
    target.mTabBarRl = null;
    target.mViewPager = null;
    target.mLlPersonalSelect = null;
    target.mIvPersonalSelect = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131232640.setOnClickListener(null);
    view2131232640 = null;
    view2131232357.setOnClickListener(null);
    view2131232357 = null;
    view2131232247.setOnClickListener(null);
    view2131232247 = null;
    view2131232707.setOnClickListener(null);
    view2131232707 = null;
    view2131232300.setOnClickListener(null);
    view2131232300 = null;
  }
}
