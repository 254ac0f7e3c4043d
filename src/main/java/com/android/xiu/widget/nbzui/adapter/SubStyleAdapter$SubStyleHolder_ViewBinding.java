/*
 * Binds SubStyleHolder's preview image, selection mark and name to their views in the item layout,
 * and clears all three on unbind. target is set to null first, so a repeated unbind throws instead
 * of running twice.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubStyleAdapter$SubStyleHolder_ViewBinding implements Unbinder {
  private SubStyleAdapter.SubStyleHolder target;

  @UiThread
  public SubStyleAdapter$SubStyleHolder_ViewBinding(SubStyleAdapter.SubStyleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the holder is
    // either fully bound or not built at all.
    target.mIvSubStyle = Utils.findRequiredViewAsType(source, R.id.iv_sub_style, "field 'mIvSubStyle'", SimpleDraweeView.class);
    target.mIvSubStyleSelect = Utils.findRequiredViewAsType(source, R.id.iv_sub_style_select, "field 'mIvSubStyleSelect'", ImageView.class);
    target.mTvSubStyleName = Utils.findRequiredViewAsType(source, R.id.tv_sub_style_name, "field 'mTvSubStyleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubStyleAdapter.SubStyleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSubStyle = null;
    target.mIvSubStyleSelect = null;
    target.mTvSubStyleName = null;
  }
}
