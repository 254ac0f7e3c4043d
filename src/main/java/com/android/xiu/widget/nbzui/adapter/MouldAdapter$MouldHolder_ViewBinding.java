/*
 * Butterknife binder for MouldAdapter.MouldHolder. The constructor fetches the required cover
 * image, name text and image-count text views from a row and assigns them to the holder, failing
 * if any is missing or has the wrong type. unbind clears all three fields and the target
 * reference, and throws IllegalStateException if it was already called.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MouldAdapter$MouldHolder_ViewBinding implements Unbinder {
  private MouldAdapter.MouldHolder target;

  @UiThread
  public MouldAdapter$MouldHolder_ViewBinding(MouldAdapter.MouldHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_template_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_mould_name, "field 'mTvName'", TextView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_mould_img_count, "field 'mTvImgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouldAdapter.MouldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvImgCount = null;
  }
}
