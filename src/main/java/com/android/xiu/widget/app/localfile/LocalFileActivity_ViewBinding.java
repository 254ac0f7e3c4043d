/*
 * Binds LocalFileActivity's views. The constructor looks up the tab view and the back button in
 * the source view and routes back-button clicks to onViewClick, and unbind clears both so the
 * activity keeps no reference to them.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.TabHorizontalScrollView;

public class LocalFileActivity_ViewBinding implements Unbinder {
  private LocalFileActivity target;

  private View backView;

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabView'", TabHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of nulling views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
