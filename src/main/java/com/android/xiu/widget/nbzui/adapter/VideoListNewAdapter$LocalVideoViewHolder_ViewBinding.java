/*
 * Wires a VideoListNewAdapter.LocalVideoViewHolder to its row: the thumbnail ImageView, title
 * TextView and CheckBox are found by id and stored in the holder, and unbind clears them once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VideoListNewAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.LocalVideoViewHolder target;

  @UiThread
  public VideoListNewAdapter$LocalVideoViewHolder_ViewBinding(
      VideoListNewAdapter.LocalVideoViewHolder target, View source) {
    this.target = target;

    // The thumbnail is taken as a plain ImageView here, unlike the SimpleDraweeView other holders
    // use for the same id; a missing id or mismatched type throws IllegalStateException naming the
    // field.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.LocalVideoViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.checkBox = null;
  }
}
