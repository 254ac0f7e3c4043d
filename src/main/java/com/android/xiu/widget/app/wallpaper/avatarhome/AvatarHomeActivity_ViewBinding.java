/*
 * Connects the activity's back button to onViewClicked through a debouncing click listener.
 * Unbinding drops the target and detaches that listener.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class AvatarHomeActivity_ViewBinding implements Unbinder {
  private AvatarHomeActivity target;

  private View backView;

  @UiThread
  public AvatarHomeActivity_ViewBinding(final AvatarHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks nav_back; the text describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    backView = view;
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
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
