/*
 * Binds a StyleHolder's title and image fields to the tv_title and iv_image views inside the item
 * view; findRequiredViewAsType fails if either view is missing or has another type. unbind nulls
 * the target and both fields, so a second unbind throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AllStyleAdapter$StyleHolder_ViewBinding implements Unbinder {
  private AllStyleAdapter.StyleHolder target;

  @UiThread
  public AllStyleAdapter$StyleHolder_ViewBinding(AllStyleAdapter.StyleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStyleAdapter.StyleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}
