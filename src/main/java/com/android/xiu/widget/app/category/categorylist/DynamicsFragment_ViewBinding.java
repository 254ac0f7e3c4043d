/*
 * Links the fragment's view fields to views in the inflated layout and attaches debounced click
 * handlers, and unbind detaches them again. Each required view must exist in the layout or the
 * lookup throws. A tap on the empty-state layout calls onViewClicked(View). A tap on retry calls
 * onViewClicked(View) and then onViewClicked(). unbind can run only once.
 */
package com.android.xiu.widget.app.category.categorylist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicsFragment_ViewBinding implements Unbinder {
  private DynamicsFragment target;

  /**
   * These are kept so unbind can remove their click listeners.
   */
  private View defaultLayoutView;
  private View retryView;

  @UiThread
  public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
    this.target = target;

    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvCategorys = Utils.findRequiredViewAsType(source, R.id.mRvCategorys, "field 'mRvCategorys'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mLayoutDefault, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.mLayoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    defaultLayoutView = view;
    // The debouncing listener drops a second click that comes in right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.mBtnRetry, "method 'onViewClicked' and method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both fragment handlers run on each retry tap, in this order.
        target.onViewClicked(clickedView);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showLoading and hideLoading do nothing, since both check mLoadingLottie for
    // null.
    target.mLoadingLottie = null;
    target.mRvCategorys = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;

    defaultLayoutView.setOnClickListener(null);
    defaultLayoutView = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
