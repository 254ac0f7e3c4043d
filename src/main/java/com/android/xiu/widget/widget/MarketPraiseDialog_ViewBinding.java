/*
 * Connects the three buttons in MarketPraiseDialog's layout to its onViewClicked method, and
 * unbind later detaches them. Utils.findRequiredView throws if any of the ids is missing from the
 * source view, so the layout must contain all three.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class MarketPraiseDialog_ViewBinding implements Unbinder {
  private MarketPraiseDialog target;

  private View cancelView;

  private View feedbackView;

  private View sureView;

  @UiThread
  public MarketPraiseDialog_ViewBinding(MarketPraiseDialog target, View source) {
    this.target = target;

    View cancelView;
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    this.cancelView = cancelView;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap does not call onViewClicked twice.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View feedbackView;
    feedbackView = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    this.feedbackView = feedbackView;
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View sureView;
    sureView = Utils.findRequiredView(source, R.id.tv_go_praise, "method 'onViewClicked'");
    this.sureView = sureView;
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of doing nothing. The target is cleared first, and then each
    // listener is removed so the views no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
