/*
 * Connects the avatar icon and title views of a FoundAvatarAdapter.AvatarHolder to its fields and
 * sets them to null on unbind. The constructor runs from ButterKnife.bind in the holder. It fails
 * with IllegalStateException if either id is missing from the row or holds another view type.
 * unbind may run only once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoundAvatarAdapter$AvatarHolder_ViewBinding implements Unbinder {
  private FoundAvatarAdapter.AvatarHolder target;

  @UiThread
  public FoundAvatarAdapter$AvatarHolder_ViewBinding(FoundAvatarAdapter.AvatarHolder target,
      View source) {
    this.target = target;

    target.mIvAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_avatar_icon, "field 'mIvAvatarIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundAvatarAdapter.AvatarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw.
    this.target = null;

    target.mIvAvatarIcon = null;
    target.mTvTitle = null;
  }
}
