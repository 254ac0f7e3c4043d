/*
 * Fills the cover image and title fields of a RankCollectionAdapter.SubVideoHolder from its item
 * view by id, and clears them again on unbind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class RankCollectionAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private RankCollectionAdapter.SubVideoHolder target;

  @UiThread
  public RankCollectionAdapter$SubVideoHolder_ViewBinding(RankCollectionAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_rank_collection, "field 'mIvCollection'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankCollectionAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a second unbind call hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.mIvCollection = null;
    target.mTvTitle = null;
  }
}
