/*
 * Binds the two views of a PermissionFloatAdapter row holder. The constructor looks up each
 * required view by id in the source view and stores it on the target holder. unbind drops those
 * references along with the target, and it may run only once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PermissionFloatAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private PermissionFloatAdapter.VideoViewHolder target;

  @UiThread
  public PermissionFloatAdapter$VideoViewHolder_ViewBinding(PermissionFloatAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails here at construction if the id is absent or the view has another type, and
    // names the field in its message.
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFloatAdapter.VideoViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentStep = null;
    target.rootView = null;
  }
}
