/*
 * Connects PublishHotTopicDialog's annotated fields and click handler to views found in a source
 * view, and undoes that in unbind. The publish and cancel buttons both route to onViewClicked
 * through debouncing listeners, which drop repeated clicks that arrive too close together. The
 * button views are kept here so unbind can remove their listeners; unbind also clears the dialog's
 * fields.
 */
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
import com.dranolin.widget.R;

public class PublishHotTopicDialog_ViewBinding implements Unbinder {
  private PublishHotTopicDialog target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public PublishHotTopicDialog_ViewBinding(final PublishHotTopicDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_topic_content, "field 'mEtContent'", EditText.class);
    target.mTvRelativeTopic = Utils.findRequiredViewAsType(source, R.id.tv_relative_topic, "field 'mTvRelativeTopic'", TextView.class);
    target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
    target.mIvCreateImage = Utils.findRequiredViewAsType(source, R.id.iv_create_image, "field 'mIvCreateImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_now, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_publish, "method 'onViewClicked'");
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvRelativeTopic = null;
    target.mTvTotalSum = null;
    target.mIvCreateImage = null;

    // Detaching the listeners stops later clicks from reaching the released dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
