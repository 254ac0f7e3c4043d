/*
 * Butterknife binder for MoreFunctionAdapter.HomeFunctionHolder. The constructor finds the
 * required icon view in the row and stores it on the holder. unbind clears that field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MoreFunctionAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
  private MoreFunctionAdapter.HomeFunctionHolder target;

  @UiThread
  public MoreFunctionAdapter$HomeFunctionHolder_ViewBinding(MoreFunctionAdapter.HomeFunctionHolder target,
      View source) {
    this.target = target;

    // Fails if the row lacks this view or if the view is not a SimpleDraweeView.
    target.mIvFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'mIvFunctionIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionAdapter.HomeFunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunctionIcon = null;
  }
}
