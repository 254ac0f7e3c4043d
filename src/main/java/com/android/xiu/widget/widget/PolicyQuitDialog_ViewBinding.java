/*
 * Wires the confirm and force-quit buttons of a PolicyQuitDialog to its onViewClicked() with
 * debouncing listeners, and removes both listeners once in unbind().
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PolicyQuitDialog_ViewBinding implements Unbinder {
  private PolicyQuitDialog target;

  private View viewConfirm;

  private View viewForceQuit;

  @UiThread
  public PolicyQuitDialog_ViewBinding(final PolicyQuitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener drops clicks that arrive before it has re-enabled itself, so rapid
    // taps call onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_force_quit, "method 'onViewClicked'");
    viewForceQuit = view;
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
    // The field is cleared before the views, so a repeated unbind() stops here instead of calling
    // setOnClickListener on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the target parameter, so clearing the field alone would
    // leave clicks still reaching the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewForceQuit.setOnClickListener(null);
    viewForceQuit = null;
  }
}
