/*
 * Wires a VideoListNewAdapter.VideoViewHolder to its row. The constructor finds eight views by id
 * and writes them into the holder: the normal video card, plus the separate draft card with its
 * cover and count. unbind clears the stored target first, then nulls every field; calling it again
 * throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder this binding fills; null marks a binding that has already been unbound.
   */
  private VideoListNewAdapter.VideoViewHolder target;

  @UiThread
  public VideoListNewAdapter$VideoViewHolder_ViewBinding(VideoListNewAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in order and stop at the first failure, which throws IllegalStateException
    // naming the quoted field when the id is missing or the type differs.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivDraftCover = Utils.findRequiredViewAsType(source, R.id.iv_draft_cover, "field 'ivDraftCover'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tvDraftCount'", TextView.class);
    target.cvDraft = Utils.findRequiredViewAsType(source, R.id.cv_draft, "field 'cvDraft'", CardView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivDraftCover = null;
    target.mIvDynamic = null;
    target.tvDraftCount = null;
    target.cvDraft = null;
    target.cardView = null;
    target.tvVideoTitle = null;
    target.checkBox = null;
  }
}
