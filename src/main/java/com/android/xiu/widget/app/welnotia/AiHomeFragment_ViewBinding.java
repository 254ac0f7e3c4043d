/*
 * Binds AiHomeFragment's tab bar and pager from the inflated view, throwing if either id is
 * absent; unbind clears both fields so the fragment no longer holds the views.
 */
package com.android.xiu.widget.app.welnotia;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;

public class AiHomeFragment_ViewBinding implements Unbinder {
  private AiHomeFragment target;

  @UiThread
  public AiHomeFragment_ViewBinding(AiHomeFragment target, View source) {
    this.target = target;

    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tlTopTab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiHomeFragment target = this.target;
    // Calling unbind twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;
  }
}
