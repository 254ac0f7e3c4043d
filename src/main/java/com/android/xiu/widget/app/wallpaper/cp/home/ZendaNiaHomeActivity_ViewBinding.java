/*
 * Connects the activity's back button to onViewClicked and removes that connection again in
 * unbind.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class ZendaNiaHomeActivity_ViewBinding implements Unbinder {
  private ZendaNiaHomeActivity target;

  private View view7f080285;

  @UiThread
  public ZendaNiaHomeActivity_ViewBinding(final ZendaNiaHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080285 = view;
    // The debouncing listener forwards each click to the activity, which it holds through the
    // final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws; clearing the listener afterwards drops the
    // view's last hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080285.setOnClickListener(null);
    view7f080285 = null;
  }
}
