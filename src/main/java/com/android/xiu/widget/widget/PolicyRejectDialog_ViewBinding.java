/*
 * Hooks the confirm and secondary buttons of a PolicyRejectDialog to its onViewClicked() through
 * debouncing listeners, and unhooks them once in unbind().
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PolicyRejectDialog_ViewBinding implements Unbinder {
  private PolicyRejectDialog target;

  private View viewConfirm;

  private View viewSecondary;

  @UiThread
  public PolicyRejectDialog_ViewBinding(final PolicyRejectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself, so double taps do not call onViewClicked() twice.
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
    // target is nulled before the views, so a second unbind() throws here rather than failing on
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the target passed to the constructor, so they are removed here to stop
    // further clicks reaching the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSecondary.setOnClickListener(null);
    viewSecondary = null;
  }
}
