/*
 * Fills a HomeCreateSubHolder's two image views from the grid cell layout when ButterKnife.bind
 * runs in the holder's constructor. unbind nulls them again and throws if it is called a second
 * time.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FunctionRankSubAdapter$HomeCreateSubHolder_ViewBinding implements Unbinder {
  private FunctionRankSubAdapter.HomeCreateSubHolder target;

  @UiThread
  public FunctionRankSubAdapter$HomeCreateSubHolder_ViewBinding(
      FunctionRankSubAdapter.HomeCreateSubHolder target, View source) {
    this.target = target;

    // A missing view id, or a view of another class, fails here at holder creation rather than on
    // first use.
    target.ivRankImage = Utils.findRequiredViewAsType(source, R.id.iv_rank_image, "field 'ivRankImage'", SimpleDraweeView.class);
    target.ivFunctionBg = Utils.findRequiredViewAsType(source, R.id.iv_function_bg, "field 'ivFunctionBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRankSubAdapter.HomeCreateSubHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankImage = null;
    target.ivFunctionBg = null;
  }
}
