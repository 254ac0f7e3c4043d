/*
 * Binds the cover images, names and the second and third layout containers of a
 * VideoListAdapter.CollectionViewHolder from its item view, and releases them on unbind. Each
 * field is filled by a required lookup, so the item layout must hold all eight ids with the
 * declared view types or construction fails. The target reference doubles as the bound/unbound
 * flag: the constructor sets it, and unbind reads it, nulls it and then clears the holder's
 * fields, so a second unbind throws.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class VideoListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until the first unbind.
   */
  private VideoListAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListAdapter$CollectionViewHolder_ViewBinding(
      VideoListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_first_collect_cover, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, R.id.tv_first_collect_name, "field 'mTvFirstCollectName'", TextView.class);
    // Only the second and third entries get a RelativeLayout container field; the first has only a
    // cover and a name.
    target.mRlSecondCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_second_collect_layout, "field 'mRlSecondCollectLayout'", RelativeLayout.class);
    target.mIvSecondCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_second_collect_cover, "field 'mIvSecondCollectCover'", ImageView.class);
    target.mTvSecondCollectName = Utils.findRequiredViewAsType(source, R.id.tv_second_collect_name, "field 'mTvSecondCollectName'", TextView.class);
    target.mRlThirdCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_third_collect_layout, "field 'mRlThirdCollectLayout'", RelativeLayout.class);
    target.mIvThirdCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_third_collect_cover, "field 'mIvThirdCollectCover'", ImageView.class);
    target.mTvThirdCollectName = Utils.findRequiredViewAsType(source, R.id.tv_third_collect_name, "field 'mTvThirdCollectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call fail at the null check instead of
    // clearing the holder twice.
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
