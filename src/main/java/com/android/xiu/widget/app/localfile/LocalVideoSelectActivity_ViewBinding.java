/*
 * Finds btn_back in the source view and wires it to LocalVideoSelectActivity.onViewClick through a
 * debouncing listener. It keeps the view so unbind can remove the listener and drop both
 * references. Calling unbind a second time throws, because target is already null by then.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class LocalVideoSelectActivity_ViewBinding implements Unbinder {
  private LocalVideoSelectActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewBack;

  @UiThread
  public LocalVideoSelectActivity_ViewBinding(final LocalVideoSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
