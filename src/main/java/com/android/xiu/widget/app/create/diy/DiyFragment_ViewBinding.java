/*
 * Binds DiyFragment's tab layout, pager and default layout from the inflated view, and sends
 * clicks on ll_default and iv_close to onClick through debouncing listeners. unbind clears the
 * fields and the listeners and may run only once.
 */
package com.android.xiu.widget.app.create.diy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class DiyFragment_ViewBinding implements Unbinder {
  private DiyFragment target;

  /**
   * Kept so unbind can remove the listener. The fragment's own field is nulled separately.
   */
  private View llDefaultView;

  private View ivCloseView;

  @UiThread
  public DiyFragment_ViewBinding(final DiyFragment target, View source) {
    this.target = target;

    View view;
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // ll_default is both a field and a click target, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    DiyFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;
    target.llDefault = null;

    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
