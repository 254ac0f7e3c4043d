/*
 * Binds the icon, selection marker and name views of a HomeSubStyleAdapter.SubStyleHolder from its
 * item view, and unbind nulls them again. unbind may run only once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeSubStyleAdapter$SubStyleHolder_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind. Its null value marks the bindings as
   * released.
   */
  private HomeSubStyleAdapter.SubStyleHolder target;

  @UiThread
  public HomeSubStyleAdapter$SubStyleHolder_ViewBinding(HomeSubStyleAdapter.SubStyleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // stated type. The message names the field.
    target.mIvSubStyle = Utils.findRequiredViewAsType(source, R.id.iv_sub_style, "field 'mIvSubStyle'", SimpleDraweeView.class);
    target.mIvSubStyleSelect = Utils.findRequiredViewAsType(source, R.id.iv_sub_style_select, "field 'mIvSubStyleSelect'", ImageView.class);
    target.mTvSubStyleName = Utils.findRequiredViewAsType(source, R.id.tv_sub_style_name, "field 'mTvSubStyleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubStyleAdapter.SubStyleHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSubStyle = null;
    target.mIvSubStyleSelect = null;
    target.mTvSubStyleName = null;
  }
}
