/*
 * ButterKnife binding for ThemeWidgetFragment. The constructor looks up the tab bar, pager, search
 * container and marquee in the inflated view and stores them on the fragment; unbind clears them.
 */
package com.android.xiu.widget.app.themewidget.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

public class ThemeWidgetFragment_ViewBinding implements Unbinder {
  private ThemeWidgetFragment target;

  /**
   * Each lookup is required, so a missing id or a wrong view type throws instead of leaving a
   * field null.
   */
  @UiThread
  public ThemeWidgetFragment_ViewBinding(ThemeWidgetFragment target, View source) {
    this.target = target;

    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", ViewPager.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", MarqueeTextView.class);
  }

  /**
   * target is cleared first, so a second unbind throws IllegalStateException instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThemeWidgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;
    target.mRlSearch = null;
    target.mTvSearch = null;
  }
}
