/*
 * Connects a VideoListAdapter.ImportAutoViewHolder to its row view by fetching the thumbnail
 * SimpleDraweeView and the add-wallpaper TextView, and detaches both on unbind. If either id is
 * absent, the required lookup fails with an exception naming the field, and unbind throws if the
 * target was already cleared.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$ImportAutoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ImportAutoViewHolder target;

  @UiThread
  public VideoListAdapter$ImportAutoViewHolder_ViewBinding(
      VideoListAdapter.ImportAutoViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.tvAddWallpaper = Utils.findRequiredViewAsType(source, R.id.tv_add_wallpaper, "field 'tvAddWallpaper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ImportAutoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvAddWallpaper = null;
  }
}
