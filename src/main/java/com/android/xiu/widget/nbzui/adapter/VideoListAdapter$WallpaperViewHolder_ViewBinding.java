/*
 * Binds the category icon, hot label and container of a VideoListAdapter.WallpaperViewHolder from
 * a row view and nulls them on unbind. Each lookup is required and checked against its declared
 * type, and unbind may run only once.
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

public class VideoListAdapter$WallpaperViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.WallpaperViewHolder target;

  @UiThread
  public VideoListAdapter$WallpaperViewHolder_ViewBinding(
      VideoListAdapter.WallpaperViewHolder target, View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    // This lookup is typed as RelativeLayout, so the view behind constraint_layout must be a
    // RelativeLayout or a subclass, or the lookup throws.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.WallpaperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mTvHot = null;
    target.constraintLayout = null;
  }
}
