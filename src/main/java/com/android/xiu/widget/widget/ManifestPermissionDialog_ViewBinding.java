/*
 * Connects ManifestPermissionDialog's layout to its fields and routes both the close icon and the
 * confirm button to its onViewClicked. Each click goes through a Butter Knife debouncing listener.
 * unbind clears the fields and listeners and may run only once.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ManifestPermissionDialog_ViewBinding implements Unbinder {
  private ManifestPermissionDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public ManifestPermissionDialog_ViewBinding(ManifestPermissionDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the inflated layout, so a layout without
    // these ids fails at bind time rather than on first use.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The close icon is both a bound field and a click target; its view is kept in closeView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
    // Confirm has no field; only its view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ManifestPermissionDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.ivClose = null;
    target.dotHorizontal = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // cleared target.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
