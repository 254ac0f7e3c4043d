/*
 * Binds the eight views of a VideoListAdapter.VideoViewHolder: a SimpleDraweeView thumbnail, draft
 * cover and dynamic ImageViews, a draft count text, two CardViews, a title and a checkbox. Every
 * lookup is required, so the row layout must contain all of them. The binding holds the holder
 * until unbind, which clears target first and then nulls every field in the order they were set; a
 * second unbind throws.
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

public class VideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoViewHolder target;

  @UiThread
  public VideoListAdapter$VideoViewHolder_ViewBinding(VideoListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivDraftCover = Utils.findRequiredViewAsType(source, R.id.iv_draft_cover, "field 'ivDraftCover'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tvDraftCount'", TextView.class);
    // Two CardViews are bound from separate ids, cv_draft and card_view; swapping the ids would
    // hand each field the other card.
    target.cvDraft = Utils.findRequiredViewAsType(source, R.id.cv_draft, "field 'cvDraft'", CardView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front marks the binding as spent before the holder's fields are touched.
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
