/*
 * Binds the image and name views of a VideoListAdapter.PyqViewHolder from its row view and
 * releases them on unbind; the image is a SimpleDraweeView under iv_image and the name is a
 * TextView under tv_name.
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

public class VideoListAdapter$PyqViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.PyqViewHolder target;

  @UiThread
  public VideoListAdapter$PyqViewHolder_ViewBinding(VideoListAdapter.PyqViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.PyqViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvName = null;
  }
}
