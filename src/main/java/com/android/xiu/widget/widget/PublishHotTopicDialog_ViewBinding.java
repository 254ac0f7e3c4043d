package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the dialog's views and click handlers from source; unbind() undoes this.
 */
public class PublishHotTopicDialog_ViewBinding implements Unbinder {
  private PublishHotTopicDialog target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public PublishHotTopicDialog_ViewBinding(final PublishHotTopicDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has another view type, so the layout
    // must contain all of these ids.
    target.mEtContent = Utils.findRequiredViewAsType(source, 2131231196, "field 'mEtContent'", EditText.class);
    target.mTvRelativeTopic = Utils.findRequiredViewAsType(source, 2131233373, "field 'mTvRelativeTopic'", TextView.class);
    target.mTvTotalSum = Utils.findRequiredViewAsType(source, 2131233571, "field 'mTvTotalSum'", TextView.class);
    target.mIvCreateImage = Utils.findRequiredViewAsType(source, 2131231417, "field 'mIvCreateImage'", ImageView.class);
    view = Utils.findRequiredView(source, 2131233359, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener drops rapid repeat taps, so one tap produces one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231577, "method 'onViewClicked'");
    viewCancel = view;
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
    PublishHotTopicDialog target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvRelativeTopic = null;
    target.mTvTotalSum = null;
    target.mIvCreateImage = null;

    // Clearing the listeners drops the views' references back to the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
