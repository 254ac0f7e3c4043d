/*
 * Fills the tab strip and pager fields of a RingHomeFragment from its root view, and clears them
 * again on unbind.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.google.android.material.tabs.TabLayout;

public class RingHomeFragment_ViewBinding implements Unbinder {
  private RingHomeFragment target;

  @UiThread
  public RingHomeFragment_ViewBinding(RingHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or is a different view
    // type.
    target.mTlTopTab = Utils.findRequiredViewAsType(source, R.id.ring_tl_top_tab, "field 'mTlTopTab'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.ring_vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingHomeFragment target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTopTab = null;
    target.mVpPager = null;
  }
}
