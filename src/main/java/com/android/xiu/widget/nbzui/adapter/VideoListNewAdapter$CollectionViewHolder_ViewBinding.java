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
 * ButterKnife binding for CollectionViewHolder. All eight views are required, and a missing id
 * throws, with the quoted field name in the message.
 */
public class VideoListNewAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListNewAdapter$CollectionViewHolder_ViewBinding(
      VideoListNewAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, 2131231430, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, 2131233207, "field 'mTvFirstCollectName'", TextView.class);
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
    VideoListNewAdapter.CollectionViewHolder target = this.target;
    // unbind may run only once, because the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder.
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
