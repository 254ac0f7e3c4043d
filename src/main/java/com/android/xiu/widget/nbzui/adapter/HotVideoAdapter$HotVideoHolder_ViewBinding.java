/*
 * Looks up the five views of a HotVideoAdapter.HotVideoHolder by resource id when constructed, and
 * unbind clears them again. Each lookup fails if the view is missing or has the wrong type, and
 * the message names the field. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotVideoAdapter$HotVideoHolder_ViewBinding implements Unbinder {
  private HotVideoAdapter.HotVideoHolder holder;

  @UiThread
  public HotVideoAdapter$HotVideoHolder_ViewBinding(HotVideoAdapter.HotVideoHolder target,
      View source) {
    this.holder = target;

    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'mTvSet'", TextView.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoAdapter.HotVideoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored holder is cleared before the fields, which is how a repeated unbind is detected.
    this.holder = null;

    holder.mPositionTv = null;
    holder.mIvIcon = null;
    holder.mTvTitle = null;
    holder.mTvSet = null;
    holder.mLlHot = null;
  }
}
