/*
 * Attaches a FunnyBottomHolder to its eleven views: the section title, the "more" label and three
 * cover, hint and title triples. ButterKnife.bind in the holder constructor creates this object.
 * unbind nulls every field and may run only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class FunnyBottomAdapter$FunnyBottomHolder_ViewBinding implements Unbinder {
  private FunnyBottomAdapter.FunnyBottomHolder target;

  @UiThread
  public FunnyBottomAdapter$FunnyBottomHolder_ViewBinding(
      FunnyBottomAdapter.FunnyBottomHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    // The first cover slot is looked up under R.id.thumbnail, while the other two use numbered
    // ids. The layout must keep all eleven ids with these view classes, or binding fails when the
    // holder is created.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivVideoCover1 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover1, "field 'ivVideoCover1'", SimpleDraweeView.class);
    target.ivImageHint1 = Utils.findRequiredViewAsType(source, R.id.iv_image_hint1, "field 'ivImageHint1'", ImageView.class);
    target.tvVideoTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_video_title1, "field 'tvVideoTitle1'", TextView.class);
    target.ivVideoCover2 = Utils.findRequiredViewAsType(source, R.id.iv_video_cover2, "field 'ivVideoCover2'", SimpleDraweeView.class);
    target.ivImageHint2 = Utils.findRequiredViewAsType(source, R.id.iv_image_hint2, "field 'ivImageHint2'", ImageView.class);
    target.tvVideoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_video_title2, "field 'tvVideoTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunnyBottomAdapter.FunnyBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    // Dropping these references stops the holder from keeping the item's views after unbinding.
    target.mTvTitle = null;
    target.mTvMore = null;
    target.ivVideoCover = null;
    target.ivImageHint = null;
    target.tvVideoTitle = null;
    target.ivVideoCover1 = null;
    target.ivImageHint1 = null;
    target.tvVideoTitle1 = null;
    target.ivVideoCover2 = null;
    target.ivImageHint2 = null;
    target.tvVideoTitle2 = null;
  }
}
