/*
 * Looks up nine views of a RankHomeAdapter.RankHomeHolder by id in its item view and assigns them
 * to the holder's fields. These are the position, title and heat texts, three cover images, the
 * two card wrappers of the second and third covers, and the extra-count label. unbind drops the
 * holder reference and nulls every one of those fields.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankHomeAdapter$RankHomeHolder_ViewBinding implements Unbinder {
  private RankHomeAdapter.RankHomeHolder target;

  @UiThread
  public RankHomeAdapter$RankHomeHolder_ViewBinding(RankHomeAdapter.RankHomeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of another class, so
    // item_rank_home must contain all nine ids with matching view types.
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'mTvHotNum'", TextView.class);
    // The first cover is found under the thumbnail id and has no card field of its own, unlike the
    // second and third covers.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.cvVideo1 = Utils.findRequiredViewAsType(source, R.id.cv_video1, "field 'cvVideo1'", CardView.class);
    target.ivVideoCover1 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover1, "field 'ivVideoCover1'", SimpleDraweeView.class);
    target.cvVideo2 = Utils.findRequiredViewAsType(source, R.id.cv_video2, "field 'cvVideo2'", CardView.class);
    target.ivVideoCover2 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover2, "field 'ivVideoCover2'", SimpleDraweeView.class);
    target.mTvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvVideoSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHomeAdapter.RankHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.mTvPosition = null;
    target.mTvTitle = null;
    target.mTvHotNum = null;
    target.ivVideoCover = null;
    target.cvVideo1 = null;
    target.ivVideoCover1 = null;
    target.cvVideo2 = null;
    target.ivVideoCover2 = null;
    target.mTvVideoSize = null;
  }
}
