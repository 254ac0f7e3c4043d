/*
 * Binds the storage dialog's tip text field and routes the close and confirm clicks to its
 * onViewClicked through debouncing listeners. unbind reverses this once and then throws on any
 * repeat.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ManifestPermissionStorageDialog_ViewBinding implements Unbinder {
  private ManifestPermissionStorageDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public ManifestPermissionStorageDialog_ViewBinding(ManifestPermissionStorageDialog target,
      View source) {
    this.target = target;

    View view;
    // The tip view must be bound before initViews runs, since initViews writes the selected text
    // into it.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The close icon has no field here; only its view is stored so the listener can be removed
    // later.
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
    ManifestPermissionStorageDialog target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the dialog drop its reference to the view.
    target.mTvTips = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
