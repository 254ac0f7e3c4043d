/*
 * Fills the image field and the two text fields of a DiyMouldHolder from its item view, and sets
 * them to null again in unbind. ButterKnife.bind, called in the holder constructor, finds this
 * class by the holder's binary name plus _ViewBinding and runs its constructor. unbind undoes that
 * and can run only once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DiyMouldAdapter$DiyMouldHolder_ViewBinding implements Unbinder {
  private DiyMouldAdapter.DiyMouldHolder target;

  @UiThread
  public DiyMouldAdapter$DiyMouldHolder_ViewBinding(DiyMouldAdapter.DiyMouldHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type. The message names the field using the quoted string.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyMouldAdapter.DiyMouldHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDesc = null;
  }
}
