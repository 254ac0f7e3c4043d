/*
 * Binds QuitConfirmDialog's message field and routes both its cancel and confirm buttons to
 * onViewClicked through debouncing listeners. The two button views are held so unbind can remove
 * those listeners. unbind also nulls the message field and throws if called a second time.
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

public class QuitConfirmDialog_ViewBinding implements Unbinder {
  private QuitConfirmDialog target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public QuitConfirmDialog_ViewBinding(final QuitConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_message is absent or is not a TextView, and the message names the field.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    QuitConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    // Detaching the listeners stops later clicks from reaching the released dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
