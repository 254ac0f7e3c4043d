/*
 * Connects the activity's back icon to onViewClicked through a debouncing click listener, and
 * keeps the view so unbind can detach it. unbind works only once: a second call finds target null
 * and throws.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class DiyWallpaperActivity_ViewBinding implements Unbinder {
  private DiyWallpaperActivity target;

  private View backView;

  @UiThread
  public DiyWallpaperActivity_ViewBinding(final DiyWallpaperActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back view, and names the bound method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
