/*
 * Connects the five views of a full-screen video page (back button, player container, cover, title
 * and set button) to the VideoViewHolder, and clears them on unbind. The ids come from the R class
 * imported above, the same one VrbtPlayAdapter inflates its layout from.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VrbtPlayAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VrbtPlayAdapter.VideoViewHolder target;

  @UiThread
  public VrbtPlayAdapter$VideoViewHolder_ViewBinding(VrbtPlayAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all five views.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnSetVrbt = Utils.findRequiredViewAsType(source, R.id.btn_set_vrbt, "field 'mBtnSetVrbt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtPlayAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw rather than run twice.
    this.target = null;

    target.mBtnBack = null;
    target.mPlayerContainer = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mBtnSetVrbt = null;
  }
}
