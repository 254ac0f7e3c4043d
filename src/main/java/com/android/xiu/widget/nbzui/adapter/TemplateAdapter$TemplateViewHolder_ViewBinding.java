/*
 * Connects a TemplateViewHolder to its item layout. The constructor finds the image view and the
 * two text views by id in the given view, checks their types and stores them in the holder. unbind
 * later drops those references.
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

public class TemplateAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.TemplateViewHolder target;

  @UiThread
  public TemplateAdapter$TemplateViewHolder_ViewBinding(TemplateAdapter.TemplateViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_template_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAdapter.TemplateViewHolder target = this.target;
    // Clearing the target on the first call means any later unbind finds null here and throws,
    // rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDesc = null;
  }
}
