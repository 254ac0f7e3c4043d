/*
 * Fills the cover image, circular avatar and name fields of a
 * HomeUserProductionAdapter.HomeUserProductionHolder from its item view when constructed, and
 * nulls them in unbind. A second call to unbind throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeUserProductionAdapter$HomeUserProductionHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It is set to null once the bindings are released.
   */
  private HomeUserProductionAdapter.HomeUserProductionHolder target;

  @UiThread
  public HomeUserProductionAdapter$HomeUserProductionHolder_ViewBinding(
      HomeUserProductionAdapter.HomeUserProductionHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    // The avatar view must be a CircleImageView; otherwise the lookup throws.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserProductionAdapter.HomeUserProductionHolder target = this.target;
    // Because target is cleared right after this check, the check fails on any later unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvAvatar = null;
    target.mTvName = null;
  }
}
