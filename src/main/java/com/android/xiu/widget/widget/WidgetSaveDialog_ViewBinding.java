/*
 * ButterKnife binding that wires the close and confirm views of WidgetSaveDialog to its
 * onViewClicked handler and removes that wiring on unbind.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WidgetSaveDialog_ViewBinding implements Unbinder {
  private WidgetSaveDialog target;

  /**
   * Views are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View confirmView;

  @UiThread
  public WidgetSaveDialog_ViewBinding(final WidgetSaveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the message names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
