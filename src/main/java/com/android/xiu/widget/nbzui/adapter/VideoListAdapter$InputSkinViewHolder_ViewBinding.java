/*
 * Binds the single image view of a VideoListAdapter.InputSkinViewHolder, found under iv_image as a
 * SimpleDraweeView, and clears it on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$InputSkinViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.InputSkinViewHolder target;

  @UiThread
  public VideoListAdapter$InputSkinViewHolder_ViewBinding(
      VideoListAdapter.InputSkinViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivVideoCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.InputSkinViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
  }
}
