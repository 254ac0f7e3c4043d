/*
 * Binds SetSuccessDialog's title, message and button fields from the inflated layout and sends
 * debounced button clicks to onViewClicked. Required lookups fail at construction if a view is
 * missing or has another type. unbind may run only once: it clears the fields and the listener,
 * and a second call throws.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SetSuccessDialog_ViewBinding implements Unbinder {
  private SetSuccessDialog target;

  /**
   * Held only so unbind can remove the click listener. It is the same view object as mTvIKnow.
   */
  private View iKnowView;

  @UiThread
  public SetSuccessDialog_ViewBinding(SetSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_iknow, "field 'mTvIKnow' and method 'onViewClicked'");
    target.mTvIKnow = Utils.castView(view, R.id.tv_iknow, "field 'mTvIKnow'", TextView.class);
    iKnowView = view;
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
    SetSuccessDialog target = this.target;
    // Clearing the target reference first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mTvIKnow = null;

    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
