/*
 * Connects ExtraSmallConfigActivity to its layout. The constructor looks up the back icon, the
 * list and the empty-state view under a root view, stores them in the activity's fields, and
 * routes back-icon clicks to onViewClicked. unbind clears all of it.
 */
package com.android.xiu.widget.app.themewidget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class ExtraSmallConfigActivity_ViewBinding implements Unbinder {
  private ExtraSmallConfigActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set or the
   * required-view lookups throw.
   */
  @UiThread
  public ExtraSmallConfigActivity_ViewBinding(ExtraSmallConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraSmallConfigActivity_ViewBinding(final ExtraSmallConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'mRvWidget'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraSmallConfigActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRvWidget = null;
    target.mLlEmpty = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
