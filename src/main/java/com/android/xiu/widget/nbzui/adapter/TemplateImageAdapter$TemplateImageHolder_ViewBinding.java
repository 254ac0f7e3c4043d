/*
 * Connects a TemplateImageHolder to its item layout. The constructor finds the thumbnail and the
 * two selection-marker image views by id, checks their types and assigns them to the holder.
 * unbind nulls them once the holder is done.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class TemplateImageAdapter$TemplateImageHolder_ViewBinding implements Unbinder {
  private TemplateImageAdapter.TemplateImageHolder target;

  @UiThread
  public TemplateImageAdapter$TemplateImageHolder_ViewBinding(
      TemplateImageAdapter.TemplateImageHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mIvImageSelect = Utils.findRequiredViewAsType(source, R.id.iv_image_select, "field 'mIvImageSelect'", ImageView.class);
    target.mIvSelectTip = Utils.findRequiredViewAsType(source, R.id.iv_select_tip, "field 'mIvSelectTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateImageAdapter.TemplateImageHolder target = this.target;
    // The target is cleared on the first call, so any repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvImageSelect = null;
    target.mIvSelectTip = null;
  }
}
