/*
 * Wires the phone dialog's close and confirm views to onViewClicked through debouncing listeners;
 * no fields are assigned, only click handlers. unbind detaches both listeners and throws if called
 * twice.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ManifestPermissionPhoneDialog_ViewBinding implements Unbinder {
  private ManifestPermissionPhoneDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public ManifestPermissionPhoneDialog_ViewBinding(ManifestPermissionPhoneDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time when the layout lacks the id, naming onViewClicked in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Both buttons share one handler, which tells them apart by view id.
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
    ManifestPermissionPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
