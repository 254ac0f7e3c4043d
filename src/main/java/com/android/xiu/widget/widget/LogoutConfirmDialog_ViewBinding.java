/*
 * A Butter Knife binder for LogoutConfirmDialog. It finds the message text and the cancel and
 * confirm buttons in the source view and routes both button clicks to onViewClicked. The buttons
 * are kept in fields so that unbind can detach their listeners, and unbind also clears the message
 * field and the target.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class LogoutConfirmDialog_ViewBinding implements Unbinder {
  private LogoutConfirmDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public LogoutConfirmDialog_ViewBinding(final LogoutConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that follow the first one before the main thread runs
    // its next posted task, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_confirm, "method 'onViewClicked'");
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
    LogoutConfirmDialog target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
