/*
 * Binds the five SubVideoHolder views used by both plain and ad tiles (root layout, title, image,
 * ad logo and dislike area) and nulls them on unbind. The holder's constructor runs this binding,
 * so every field is set before onBindItem touches it.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubTabsAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private SubTabsAdapter.SubVideoHolder target;

  @UiThread
  public SubTabsAdapter$SubVideoHolder_ViewBinding(SubTabsAdapter.SubVideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view type differs. A layout missing the ad
    // logo or dislike area therefore fails when the holder is created, even if no ad is ever
    // shown.
    target.mRlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'mRlRootLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvAdLogo = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'mIvAdLogo'", ImageView.class);
    target.mLlDisLike = Utils.findRequiredViewAsType(source, R.id.ll_dis_like, "field 'mLlDisLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTabsAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootLayout = null;
    target.mTvTitle = null;
    target.mIvImage = null;
    target.mIvAdLogo = null;
    target.mLlDisLike = null;
  }
}
