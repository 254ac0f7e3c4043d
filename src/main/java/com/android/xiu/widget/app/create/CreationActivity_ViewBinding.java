/*
 * Routes clicks on CreationActivity's close button to its onClick method through a debouncing
 * listener. unbind detaches that listener. No fields of the activity are bound, and a second
 * unbind throws.
 */
package com.android.xiu.widget.app.create;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public final class CreationActivity_ViewBinding implements Unbinder {
  private CreationActivity target;

  private View viewClose;

  @UiThread
  public CreationActivity_ViewBinding(final CreationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
