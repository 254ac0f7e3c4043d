/*
 * Wires RewardAdDialog's fields to views under a root view and routes clicks on layout_open_vip,
 * tv_ad_set and img_close to onViewClicked through debouncing listeners. Each required lookup
 * fails at once when an id is absent or the view has the wrong type. unbind reverses this: it
 * clears the target, nulls every bound field, detaches the three listeners, and throws if called a
 * second time.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class RewardAdDialog_ViewBinding implements Unbinder {
  private RewardAdDialog target;

  /**
   * img_close has no field on the dialog, so this reference exists only so unbind can remove its
   * listener.
   */
  private View viewClose;

  private View viewOpenVip;

  private View viewAdSet;

  @UiThread
  public RewardAdDialog_ViewBinding(final RewardAdDialog target, View source) {
    this.target = target;

    View view;
    target.mLayoutGoAd = Utils.findRequiredViewAsType(source, R.id.fl_go_ad, "field 'mLayoutGoAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_open_vip, "field 'mLayoutOpenVip' and method 'onViewClicked'");
    // The same view serves as both field and click target, so the whole VIP row is clickable, not
    // only its text.
    target.mLayoutOpenVip = Utils.castView(view, R.id.layout_open_vip, "field 'mLayoutOpenVip'", RelativeLayout.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no click handler; initView writes its text.
    target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    target.mTvGoAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_go_ad_title, "field 'mTvGoAdTitle'", TextView.class);
    target.mTvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'mTvAdContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_set, "field 'mTvAdSet' and method 'onViewClicked'");
    target.mTvAdSet = Utils.castView(view, R.id.tv_ad_set, "field 'mTvAdSet'", TextView.class);
    viewAdSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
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
    RewardAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;

    target.mLayoutGoAd = null;
    target.mLayoutOpenVip = null;
    target.mTvOpenVip = null;
    target.mTvGoAdTitle = null;
    target.mTvAdContent = null;
    target.mTvAdSet = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewAdSet.setOnClickListener(null);
    viewAdSet = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
