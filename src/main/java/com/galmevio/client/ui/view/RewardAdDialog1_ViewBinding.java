/*
 * Binds RewardAdDialog1's three text fields and routes clicks on tv_ad_set and img_close to
 * onViewClicked through debouncing listeners. unbind clears the fields and detaches both
 * listeners. The countdown's automatic performClick on mTvAdSet passes through the listener set
 * here.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class RewardAdDialog1_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private RewardAdDialog1 target;

  private View viewClose;

  private View viewAdSet;

  @UiThread
  public RewardAdDialog1_ViewBinding(final RewardAdDialog1 target, View source) {
    this.target = target;

    View view;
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
    // img_close has no field on the dialog, so viewClose is kept only for unbind.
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
    RewardAdDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoAdTitle = null;
    target.mTvAdContent = null;
    // Once this is null, the countdown callbacks skip their label update and their click.
    target.mTvAdSet = null;

    // Detaching drops the anonymous listeners that hold the dialog.
    viewAdSet.setOnClickListener(null);
    viewAdSet = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
