/*
 * Wires a VideoListNewAdapter.WallpaperViewHolder to its row: the category icon SimpleDraweeView,
 * the hot TextView and the RelativeLayout under constraint_layout are found by id into the holder,
 * and unbind clears them once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$WallpaperViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; null after unbind.
   */
  private VideoListNewAdapter.WallpaperViewHolder target;

  @UiThread
  public VideoListNewAdapter$WallpaperViewHolder_ViewBinding(
      VideoListNewAdapter.WallpaperViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException naming the field.
    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.WallpaperViewHolder target = this.target;
    // A second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mTvHot = null;
    target.constraintLayout = null;
  }
}
