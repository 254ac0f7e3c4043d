/*
 * Connects a RewardAdDialog to its inflated layout. The constructor finds each required view by
 * id, stores it in the dialog's package-visible fields, and wires open_vip, iv_close and tv_ad_set
 * to the dialog's onViewClicked through debouncing listeners. unbind undoes this, clearing the
 * fields and listeners, and it can succeed only once, because the first call sets target to null.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageView;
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
   * Clicked views are kept here so unbind can remove their listeners after the dialog's fields are
   * cleared.
   */
  private View viewClose;

  private View viewAdSet;

  private View viewOpenVip;

  @UiThread
  public RewardAdDialog_ViewBinding(final RewardAdDialog target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView methods throw an exception naming the field when the id is
    // missing, so a layout without any one of these ids cannot be bound.
    target.flGoAd = Utils.findRequiredViewAsType(source, R.id.fl_go_ad, "field 'flGoAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", RelativeLayout.class);
    viewOpenVip = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_go_ad_title, "field 'goAdTitle'", TextView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'adContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_set, "field 'adSet' and method 'onViewClicked'");
    target.adSet = Utils.castView(view, R.id.tv_ad_set, "field 'adSet'", TextView.class);
    viewAdSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardAdDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGoAd = null;
    target.openVip = null;
    target.tvOpenVip = null;
    target.ivClose = null;
    target.goAdTitle = null;
    target.adContent = null;
    target.adSet = null;

    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAdSet.setOnClickListener(null);
    viewAdSet = null;
  }
}
