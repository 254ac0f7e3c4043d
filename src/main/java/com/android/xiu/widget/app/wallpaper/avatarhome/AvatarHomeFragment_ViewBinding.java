/*
 * Binds the fragment's tab strip and default layout fields, and connects the retry button to
 * onViewClicked through a debouncing listener. Unbinding nulls both fields, detaches the listener
 * and drops the target, so the fragment's checks for a null strip matter after this point.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.TabHorizontalScrollView;

public class AvatarHomeFragment_ViewBinding implements Unbinder {
  private AvatarHomeFragment target;

  private View retryView;

  @UiThread
  public AvatarHomeFragment_ViewBinding(final AvatarHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing from the layout or has the wrong type.
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_retry, "method 'onViewClicked'");
    retryView = view;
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
    // A local copy keeps the fragment reachable so its fields can be cleared after the binding's
    // own reference is dropped; a second unbind throws.
    AvatarHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.mLayoutDefault = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
