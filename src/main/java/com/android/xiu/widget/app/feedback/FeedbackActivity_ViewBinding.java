/*
 * Binds the feedback activity's views and click handlers, routing four clickable views to one
 * onViewClicked method on the activity. Each clickable view is also kept in a field here, so
 * unbind can detach its listener later. unbind clears the activity's view fields and listeners,
 * and it may be called only once.
 */
package com.android.xiu.widget.app.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewCallCustomerPhone;

  private View viewOnekeyAddQQ;

  private View viewClose;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes these lookups throw, naming the field in the message.
    target.mETextFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mETextFeedbackContent'", EditText.class);
    target.mETextContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mETextContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, on top of the ClickGuard
    // check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone' and method 'onViewClicked'");
    target.mLlCallCustomerPhone = Utils.castView(view, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone'", LinearLayout.class);
    viewCallCustomerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ' and method 'onViewClicked'");
    target.mTvOnekeyAddQQ = Utils.castView(view, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ'", TextView.class);
    viewOnekeyAddQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    // The close icon gets a listener but no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    FeedbackActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETextFeedbackContent = null;
    target.mETextContact = null;
    target.mBtnSubmit = null;
    target.mLlCallCustomerPhone = null;
    target.mTvOnekeyAddQQ = null;
    target.mTvCustomerPhone = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCallCustomerPhone.setOnClickListener(null);
    viewCallCustomerPhone = null;
    viewOnekeyAddQQ.setOnClickListener(null);
    viewOnekeyAddQQ = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
