/*
 * Assigns the cover image, hot badge, title and content text of a
 * SimilarThemeAdapter.SimilarHolder from its item view, and nulls those four fields again in
 * unbind.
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

public class SimilarThemeAdapter$SimilarHolder_ViewBinding implements Unbinder {
  private SimilarThemeAdapter.SimilarHolder target;

  @UiThread
  public SimilarThemeAdapter$SimilarHolder_ViewBinding(SimilarThemeAdapter.SimilarHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not the
    // requested class, and the quoted field name goes into that message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarThemeAdapter.SimilarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first turns any second unbind into an IllegalStateException from the check
    // above.
    this.target = null;

    target.mIvCover = null;
    target.mTvHot = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
