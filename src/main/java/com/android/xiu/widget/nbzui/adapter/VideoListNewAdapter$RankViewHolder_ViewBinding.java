/*
 * Wires a VideoListNewAdapter.RankViewHolder to its row. The constructor looks up the rank
 * background SimpleDraweeView, the rank-name TextView, the cover ImageView and the view under
 * constraint_layout; unbind clears all four and the target, and throws on a second call.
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

public class VideoListNewAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.RankViewHolder target;

  @UiThread
  public VideoListNewAdapter$RankViewHolder_ViewBinding(VideoListNewAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or holds
    // another view type.
    target.mIvRankBackground = Utils.findRequiredViewAsType(source, R.id.iv_rank_background, "field 'mIvRankBackground'", SimpleDraweeView.class);
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'mIvVideoCover'", ImageView.class);
    // The lookup requires a RelativeLayout under this id, so the layout must declare that type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.RankViewHolder target = this.target;
    // Null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBackground = null;
    target.mTvRankName = null;
    target.mIvVideoCover = null;
    target.constraintLayout = null;
  }
}
