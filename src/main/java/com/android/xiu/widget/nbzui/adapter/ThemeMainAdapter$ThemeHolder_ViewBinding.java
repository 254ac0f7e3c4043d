/*
 * Connects a ThemeMainAdapter.ThemeHolder to its inflated row. The constructor finds the cover
 * image view, the title text and the iv_dynamic image by resource ID and stores them in the
 * holder; unbind clears those same three fields. Every lookup is required, so a layout that lacks
 * any of these IDs fails as soon as the binding is created.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class ThemeMainAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private ThemeMainAdapter.ThemeHolder target;

  @UiThread
  public ThemeMainAdapter$ThemeHolder_ViewBinding(ThemeMainAdapter.ThemeHolder target,
      View source) {
    this.target = target;

    target.mIvThemeCover = Utils.findRequiredViewAsType(source, R.id.iv_theme_cover, "field 'mIvThemeCover'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMainAdapter.ThemeHolder target = this.target;
    // The target is cleared first, so calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThemeCover = null;
    target.mTvTitle = null;
    target.mIvDynamic = null;
  }
}
