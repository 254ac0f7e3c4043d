/*
 * Binds the three views of a CreateListAdapter.HomeCreateViewHolder by id when it is constructed,
 * and clears them on unbind. Utils.findRequiredViewAsType throws if an id is missing or points to
 * a view of the wrong type, and names the field in the message.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateListAdapter$HomeCreateViewHolder_ViewBinding implements Unbinder {
  private CreateListAdapter.HomeCreateViewHolder target;

  @UiThread
  public CreateListAdapter$HomeCreateViewHolder_ViewBinding(CreateListAdapter.HomeCreateViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_home_create_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_create_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateListAdapter.HomeCreateViewHolder target = this.target;
    // unbind may run only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mIvImage = null;
    target.mIvAvatar = null;
    target.mTvName = null;
  }
}
