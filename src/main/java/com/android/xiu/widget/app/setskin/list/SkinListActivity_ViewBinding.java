/*
 * Binds SkinListActivity's views and clicks by id. The constructor fills the tab layout and pager
 * fields and puts debounced listeners on the close and settings views, both of which forward to
 * onViewClicked. unbind undoes all of this, and it may be called only once per binding.
 */
package com.android.xiu.widget.app.setskin.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class SkinListActivity_ViewBinding implements Unbinder {
  private SkinListActivity target;

  /**
   * Kept only so that unbind can remove the click listener later; the setting view reference below
   * serves the same purpose.
   */
  private View viewClose;

  private View viewSetting;

  @UiThread
  public SkinListActivity_ViewBinding(final SkinListActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinListActivity target = this.target;
    // The target is cleared before any field is touched, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
