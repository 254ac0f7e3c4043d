/*
 * Binds and releases the cover view of an AvatarViewHolder. The constructor finds the required
 * SimpleDraweeView in the item view and stores the holder. unbind then clears both references.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarAdapter$AvatarViewHolder_ViewBinding implements Unbinder {
  private AvatarAdapter.AvatarViewHolder holder;

  @UiThread
  public AvatarAdapter$AvatarViewHolder_ViewBinding(AvatarAdapter.AvatarViewHolder target,
      View source) {
    this.holder = target;

    target.ivAvatarCover = Utils.findRequiredViewAsType(source, R.id.iv_avatar_cover, "field 'ivAvatarCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarAdapter.AvatarViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws instead of returning quietly.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivAvatarCover = null;
  }
}
