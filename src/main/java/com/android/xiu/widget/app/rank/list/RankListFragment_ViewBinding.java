/*
 * Binds RankListFragment's views. The constructor fills the loading animation, grid and
 * default-layout fields from the inflated source, and sends clicks on the default layout and on
 * the retry button to onViewClicked. unbind clears the fields and both listeners.
 */
package com.android.xiu.widget.app.rank.list;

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

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  private View layoutDefaultView;

  private View retryView;

  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    // layout_default is both a field and a click target, so it is found once as a plain View and
    // then cast to LinearLayout.
    View view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry button has no field; retryView is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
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
    RankListFragment target = this.target;
    // Calling unbind twice throws. Afterwards the fragment's view fields are null, which its
    // loading methods check for.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mLoadingLottie = null;
    target.rvHot = null;
    target.mLayoutDefault = null;

    layoutDefaultView.setOnClickListener(null);
    this.layoutDefaultView = null;
    retryView.setOnClickListener(null);
    this.retryView = null;
  }
}
