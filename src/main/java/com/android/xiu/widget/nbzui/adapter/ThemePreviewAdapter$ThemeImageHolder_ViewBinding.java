/*
 * Attaches the three child views of a theme preview row to a ThemeImageHolder, and later detaches
 * them. The constructor fills the holder's fields from the inflated row, and unbind empties them
 * again. unbind may run only once per binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ThemePreviewAdapter$ThemeImageHolder_ViewBinding implements Unbinder {
  private ThemePreviewAdapter.ThemeImageHolder target;

  @UiThread
  public ThemePreviewAdapter$ThemeImageHolder_ViewBinding(ThemePreviewAdapter.ThemeImageHolder target,
      View source) {
    this.target = target;

    // If the id is not found, Butter Knife throws and uses the quoted description to name the
    // field. A layout without any of these three views fails at bind time.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'mIvLockScreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemePreviewAdapter.ThemeImageHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTXCloudVideoView = null;
    target.mIvLockScreen = null;
  }
}
