/*
 * Assigns the cover image, rank badge container, top label and position text of a
 * RankNewAdapter.RankHolder from its item view by id, and clears those four fields on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankNewAdapter$RankHolder_ViewBinding implements Unbinder {
  private RankNewAdapter.RankHolder target;

  @UiThread
  public RankNewAdapter$RankHolder_ViewBinding(RankNewAdapter.RankHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, and the message
    // names the field it was filling.
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mIvVideoCover'", SimpleDraweeView.class);
    target.mLlRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankNewAdapter.RankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind fails the null check instead of running
    // twice.
    this.target = null;

    target.mIvVideoCover = null;
    target.mLlRank = null;
    target.mTvTop = null;
    target.mTvPosition = null;
  }
}
