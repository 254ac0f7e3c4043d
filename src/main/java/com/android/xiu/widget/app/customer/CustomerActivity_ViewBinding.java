/*
 * Connects the activity's two text views and five clickable icons from the inflated view. Every
 * icon routes through a debouncing listener to onViewClicked, which switches on the view id.
 * unbind detaches those listeners and drops all references.
 */
package com.android.xiu.widget.app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * These five fields keep the clicked views only so that unbind can clear their listeners;
   * nothing else reads them.
   */
  private View mBtnBack;

  private View mBtnQq;

  private View mBtnWechat;

  private View mBtnCopyPhone;

  private View mBtnFeedback;

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tvWechatName, "field 'mTvWechatName'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'mTvCustomerPhone'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and the string names the
    // member that needed it in that failure message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    mBtnBack = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so one burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQq, "method 'onViewClicked'");
    mBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWechat, "method 'onViewClicked'");
    mBtnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "method 'onViewClicked'");
    mBtnCopyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFeedback, "method 'onViewClicked'");
    mBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // Target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatName = null;
    target.mTvCustomerPhone = null;

    // Clearing each listener keeps the anonymous listeners, which capture target, from holding the
    // activity through these views.
    mBtnBack.setOnClickListener(null);
    mBtnBack = null;
    mBtnQq.setOnClickListener(null);
    mBtnQq = null;
    mBtnWechat.setOnClickListener(null);
    mBtnWechat = null;
    mBtnCopyPhone.setOnClickListener(null);
    mBtnCopyPhone = null;
    mBtnFeedback.setOnClickListener(null);
    mBtnFeedback = null;
  }
}
