/*
 * Wires a VideoListNewAdapter.WaterFallVideoHolder to its row. The constructor finds the category
 * icon SimpleDraweeView, the hot, dynamic and high-resolution badge ImageViews, the collections
 * count TextView and the RelativeLayout under constraint_layout, and stores them in the holder.
 * unbind drops the target first and then nulls the six fields; a repeat call throws.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$WaterFallVideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private VideoListNewAdapter.WaterFallVideoHolder target;

  @UiThread
  public VideoListNewAdapter$WaterFallVideoHolder_ViewBinding(
      VideoListNewAdapter.WaterFallVideoHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent from source or the view
    // has another type.
    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.mIvHighRes = Utils.findRequiredViewAsType(source, R.id.iv_high_res, "field 'mIvHighRes'", ImageView.class);
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.WaterFallVideoHolder target = this.target;
    // Null here means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mIvHot = null;
    target.mIvDynamic = null;
    target.mIvHighRes = null;
    target.mTvCollections = null;
    target.constraintLayout = null;
  }
}
