/*
 * Connects the title and image views of a FoundCategoryAdapter.SubVideoHolder to its fields and
 * sets them to null on unbind. ButterKnife.bind in the holder constructor runs the constructor. It
 * throws IllegalStateException if either id is absent from the row or has the wrong view type.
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

public class FoundCategoryAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private FoundCategoryAdapter.SubVideoHolder target;

  @UiThread
  public FoundCategoryAdapter$SubVideoHolder_ViewBinding(FoundCategoryAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundCategoryAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null, a second unbind throws at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}
