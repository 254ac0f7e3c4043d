/*
 * Butterknife binder for MoreFunnyAdapter.MoreAmuseHolder that looks up the required icon
 * ImageView and title TextView in a row and assigns them to the holder. The constructor fails if
 * either view is missing or has another type. unbind nulls both fields and the stored target, so
 * calling it twice throws IllegalStateException.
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

public class MoreFunnyAdapter$MoreAmuseHolder_ViewBinding implements Unbinder {
  private MoreFunnyAdapter.MoreAmuseHolder target;

  @UiThread
  public MoreFunnyAdapter$MoreAmuseHolder_ViewBinding(MoreFunnyAdapter.MoreAmuseHolder target,
      View source) {
    this.target = target;

    target.mIvFunnyIcon = Utils.findRequiredViewAsType(source, R.id.iv_funny_icon, "field 'mIvFunnyIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunnyAdapter.MoreAmuseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunnyIcon = null;
    target.mTvTitle = null;
  }
}
