/*
 * Binds the thumbnail, title and checkbox of a VideoListAdapter.LocalVideoViewHolder from a row
 * view and clears them on unbind. Unlike most holders here, the thumbnail is bound as a plain
 * ImageView rather than a SimpleDraweeView, so the view under the thumbnail id only has to be an
 * ImageView.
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

public class VideoListAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.LocalVideoViewHolder target;

  @UiThread
  public VideoListAdapter$LocalVideoViewHolder_ViewBinding(
      VideoListAdapter.LocalVideoViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // This is a required lookup: a layout without a CheckBox under this id fails when the binding
    // is built.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.LocalVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.checkBox = null;
  }
}
