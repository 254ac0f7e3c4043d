package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds a cover, a name and a container for three collection slots. Only the second and third
 * slots have a container field.
 */
public class VideoListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListAdapter$CollectionViewHolder_ViewBinding(
      VideoListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, 2131231430, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, 2131233207, "field 'mTvFirstCollectName'", TextView.class);
    // These must be RelativeLayouts, or a subclass, in the item layout, or the lookup throws.
    target.mRlSecondCollectLayout = Utils.findRequiredViewAsType(source, 2131232730, "field 'mRlSecondCollectLayout'", RelativeLayout.class);
    target.mIvSecondCollectCover = Utils.findRequiredViewAsType(source, 2131231529, "field 'mIvSecondCollectCover'", ImageView.class);
    target.mTvSecondCollectName = Utils.findRequiredViewAsType(source, 2131233395, "field 'mTvSecondCollectName'", TextView.class);
    target.mRlThirdCollectLayout = Utils.findRequiredViewAsType(source, 2131232760, "field 'mRlThirdCollectLayout'", RelativeLayout.class);
    target.mIvThirdCollectCover = Utils.findRequiredViewAsType(source, 2131231569, "field 'mIvThirdCollectCover'", ImageView.class);
    target.mTvThirdCollectName = Utils.findRequiredViewAsType(source, 2131233545, "field 'mTvThirdCollectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.mIvFirstCollectCover = null;
    target.mTvFirstCollectName = null;
    target.mRlSecondCollectLayout = null;
    target.mIvSecondCollectCover = null;
    target.mTvSecondCollectName = null;
    target.mRlThirdCollectLayout = null;
    target.mIvThirdCollectCover = null;
    target.mTvThirdCollectName = null;
  }
}
