/*
 * Finds the six layout views by id in the given root and assigns them to VrbtPlayFragment's bound
 * fields. unbind later nulls them.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VrbtPlayFragment_ViewBinding implements Unbinder {
  private VrbtPlayFragment target;

  @UiThread
  public VrbtPlayFragment_ViewBinding(VrbtPlayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of another type; the quoted field name
    // identifies which binding failed.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.view_pager_players, "field 'mViewPagerPlayers'", ViewPager2.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtPlayFragment target = this.target;
    // target is cleared before the fields, so bindings can be cleared only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mViewPagerPlayers = null;
    target.mLayoutDefault = null;
    target.mTvErrorHint = null;
    target.mLayoutLoading = null;
    target.mIvLoading = null;
  }
}
