/*
 * Wires the five views of a HomeStyleAdapter.StyleHolder from its item view when constructed, and
 * releases them in unbind. The holder's fields are therefore set only between those two calls.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeStyleAdapter$StyleHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private HomeStyleAdapter.StyleHolder target;

  @UiThread
  public HomeStyleAdapter$StyleHolder_ViewBinding(HomeStyleAdapter.StyleHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in the source. The quoted field name goes
    // into the error message when the lookup fails.
    target.mSdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'mSdvBg'", SimpleDraweeView.class);
    target.mSdvOrigin = Utils.findRequiredViewAsType(source, R.id.sdv_origin, "field 'mSdvOrigin'", SimpleDraweeView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMakeSame = Utils.findRequiredViewAsType(source, R.id.tv_make_same, "field 'mTvMakeSame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStyleAdapter.StyleHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvBg = null;
    target.mSdvOrigin = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mTvMakeSame = null;
  }
}
