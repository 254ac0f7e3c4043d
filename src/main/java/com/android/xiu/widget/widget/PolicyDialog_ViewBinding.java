/*
 * Connects the confirm and secondary buttons of a PolicyDialog to its onViewClicked() through
 * debouncing click listeners, and detaches them again in unbind().
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  private View viewConfirm;

  private View viewSecondary;

  @UiThread
  public PolicyDialog_ViewBinding(final PolicyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // fast double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secondary, "method 'onViewClicked'");
    viewSecondary = view;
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
    // target is nulled first, so a second unbind() throws here before touching the view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners call the constructor's final target parameter, not this field, so they must be
    // detached to stop clicks reaching the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSecondary.setOnClickListener(null);
    viewSecondary = null;
  }
}
