/*
 * Wires a VideoListNewAdapter.FunnyViewHolder to its row: the constructor finds the cover
 * SimpleDraweeView, three overlay ImageViews and the CardView by id and stores them in the holder;
 * unbind nulls them and the target.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$FunnyViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.FunnyViewHolder target;

  @UiThread
  public VideoListNewAdapter$FunnyViewHolder_ViewBinding(VideoListNewAdapter.FunnyViewHolder target,
      View source) {
    // Stored so unbind can reach the same holder later.
    this.target = target;

    // The cover sits under the thumbnail id; a missing id or wrong view type throws
    // IllegalStateException naming the field.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.FunnyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
