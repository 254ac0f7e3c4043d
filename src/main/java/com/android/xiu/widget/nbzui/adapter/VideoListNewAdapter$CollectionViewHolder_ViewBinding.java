/*
 * Wires a VideoListNewAdapter.CollectionViewHolder to its row for three collection slots. Each
 * slot gets a cover ImageView and a name TextView, and the second and third slots also get their
 * RelativeLayout. The constructor writes all eight views into the holder's fields; unbind clears
 * them and the stored target, and a second unbind throws.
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

public class VideoListNewAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run.
   */
  private VideoListNewAdapter.CollectionViewHolder target;

  @UiThread
  public VideoListNewAdapter$CollectionViewHolder_ViewBinding(
      VideoListNewAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the found view has a different type, so no field of the holder is left null by
    // this constructor.
    target.mIvFirstCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_first_collect_cover, "field 'mIvFirstCollectCover'", ImageView.class);
    target.mTvFirstCollectName = Utils.findRequiredViewAsType(source, R.id.tv_first_collect_name, "field 'mTvFirstCollectName'", TextView.class);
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
    VideoListNewAdapter.CollectionViewHolder target = this.target;
    // A second call finds null here and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
