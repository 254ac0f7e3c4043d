/*
 * Wires the three CancelSaveDialog buttons to its onViewClicked, and unbind undoes that. Each
 * listener is a ButterKnife DebouncingOnClickListener, which ignores further clicks until a reset
 * it posts to the main thread has run.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CancelSaveDialog_ViewBinding implements Unbinder {
  private CancelSaveDialog target;

  private View closeView;

  private View cancelView;

  private View saveView;

  @UiThread
  public CancelSaveDialog_ViewBinding(CancelSaveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind hits this check and throws. Each listener is then
    // removed, so the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
