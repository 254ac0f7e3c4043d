/*
 * Wires the close and use views of SetWallpaperDialog's layout to its onClick through debounced
 * listeners; it binds no fields. Both lookups are required, so the constructor fails if either id
 * is missing from the layout. unbind detaches both listeners and throws if it runs a second time.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SetWallpaperDialog_ViewBinding implements Unbinder {
  private SetWallpaperDialog target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View closeView;

  private View confirmView;

  @UiThread
  public SetWallpaperDialog_ViewBinding(SetWallpaperDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // Debouncing drops further clicks until the main thread re-enables the listener, so a double
    // tap cannot send the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The nulled target reference is the only guard against a second unbind. No dialog fields need
    // clearing because none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
