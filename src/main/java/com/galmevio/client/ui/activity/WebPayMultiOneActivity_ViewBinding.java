/*
 * Binds WebPayMultiOneActivity's avatar, phone, list, scroll and stub views from a source view
 * into the activity's fields. It sends clicks on the close and pay views to the activity's
 * onViewClicked. It keeps those two views so unbind can detach their listeners. The constructor
 * must run before the fields are used, and unbind clears everything once; a second call throws.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.galmevio.client.R;

public class WebPayMultiOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private WebPayMultiOneActivity target;

  private View closeView;

  private View sureView;

  @UiThread
  public WebPayMultiOneActivity_ViewBinding(final WebPayMultiOneActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ui_iv_user_icon, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.ui_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.ui_recyclerview, "field 'mRvItems'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.ui_layout_nestedscrollview, "field 'mLayoutTop'", NestedScrollView.class);
    target.mVsWebpayType = Utils.findRequiredViewAsType(source, R.id.ui_vs_webpay_type, "field 'mVsWebpayType'", ViewStub.class);
    // findRequiredView throws if source has no iv_close view, so a layout without it fails while
    // binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
    // handled, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    sureView = view;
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
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared after the guard marks the binding as released.
    WebPayMultiOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mRvItems = null;
    target.mLayoutTop = null;
    target.mVsWebpayType = null;

    // Removing the listeners drops the anonymous classes' hold on the activity; the saved views
    // are then released as well.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
