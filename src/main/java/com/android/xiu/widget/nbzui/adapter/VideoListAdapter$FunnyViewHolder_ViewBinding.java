/*
 * Fills the SimpleDraweeView cover, three ImageViews and the CardView of a
 * VideoListAdapter.FunnyViewHolder from a row view, and nulls them on unbind so the holder stops
 * referencing the views. Unbind throws IllegalStateException if the binding has already been
 * cleared.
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

public class VideoListAdapter$FunnyViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.FunnyViewHolder target;

  @UiThread
  public VideoListAdapter$FunnyViewHolder_ViewBinding(VideoListAdapter.FunnyViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up under the thumbnail id, not under an id named after the field.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.FunnyViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
