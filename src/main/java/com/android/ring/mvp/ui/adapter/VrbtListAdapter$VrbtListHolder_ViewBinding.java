/*
 * Binds the video list holder's cover view to its item view and releases it on unbind. Binding
 * throws if the id is missing or the view is not a SimpleDraweeView. A second unbind throws
 * IllegalStateException, because the first call cleared the target.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VrbtListAdapter$VrbtListHolder_ViewBinding implements Unbinder {
  private VrbtListAdapter.VrbtListHolder target;

  @UiThread
  public VrbtListAdapter$VrbtListHolder_ViewBinding(VrbtListAdapter.VrbtListHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception raised when the lookup fails.
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'mIvVideoCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtListAdapter.VrbtListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideoCover = null;
  }
}
