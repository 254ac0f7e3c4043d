/*
 * Binds the rank background, rank name, video cover and container of a
 * VideoListAdapter.RankViewHolder, and nulls all four on unbind. Each view comes from a required,
 * type-checked lookup, so the row layout must provide every id with the right class. Calling
 * unbind twice throws IllegalStateException.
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

public class VideoListAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.RankViewHolder target;

  @UiThread
  public VideoListAdapter$RankViewHolder_ViewBinding(VideoListAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    target.mIvRankBackground = Utils.findRequiredViewAsType(source, R.id.iv_rank_background, "field 'mIvRankBackground'", SimpleDraweeView.class);
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'mIvVideoCover'", ImageView.class);
    // The view under this id must be a RelativeLayout or a subclass of it for the typed lookup to
    // succeed.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBackground = null;
    target.mTvRankName = null;
    target.mIvVideoCover = null;
    target.constraintLayout = null;
  }
}
