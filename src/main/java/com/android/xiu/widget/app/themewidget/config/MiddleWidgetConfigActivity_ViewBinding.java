/*
 * Connects MiddleWidgetConfigActivity to its layout. The constructor finds the back icon, the list
 * and the empty-state view under a root, assigns them to the activity's fields, and forwards
 * back-icon clicks to onViewClicked. unbind nulls the fields and detaches the listener.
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

public class MiddleWidgetConfigActivity_ViewBinding implements Unbinder {
  private MiddleWidgetConfigActivity target;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content must be set first or the
   * required-view lookups throw.
   */
  @UiThread
  public MiddleWidgetConfigActivity_ViewBinding(MiddleWidgetConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiddleWidgetConfigActivity_ViewBinding(final MiddleWidgetConfigActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before onViewClicked sees them.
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
    MiddleWidgetConfigActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRvWidget = null;
    target.mLlEmpty = null;

    // Detaching the listener keeps the view from calling into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
