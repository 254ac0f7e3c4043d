/*
 * Binds a VideoListAdapter.HotSearchViewHolder with the same cover, chat and phone background,
 * hint and card lookups as the funny-row binding, plus one extra ImageView under iv_image_num.
 * Each lookup is required and type-checked, so a layout missing any of the six ids fails at
 * construction. Unbind nulls target first and then all six fields, and a second call throws.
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

public class VideoListAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.HotSearchViewHolder target;

  @UiThread
  public VideoListAdapter$HotSearchViewHolder_ViewBinding(VideoListAdapter.HotSearchViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    // This is the only field the funny-row binding lacks; removing this id from the layout breaks
    // construction here.
    target.ivImageNum = Utils.findRequiredViewAsType(source, R.id.iv_image_num, "field 'ivImageNum'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.HotSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageNum = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
