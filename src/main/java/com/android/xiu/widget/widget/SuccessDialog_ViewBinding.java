/*
 * Binds SuccessDialog's two Lottie views and its message text from the inflated layout; it sets no
 * click listeners. Each lookup is required and typed, so a missing view or a view of another class
 * fails in the constructor. unbind clears the three fields and may run only once.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.widget.R;

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  @UiThread
  public SuccessDialog_ViewBinding(SuccessDialog target, View source) {
    this.target = target;

    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mFlowerLottie = Utils.findRequiredViewAsType(source, R.id.flower_lottie, "field 'mFlowerLottie'", LottieAnimationView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessDialog target = this.target;
    // The target is cleared before the fields, so a repeated call throws instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mFlowerLottie = null;
    target.tvMessage = null;
  }
}
