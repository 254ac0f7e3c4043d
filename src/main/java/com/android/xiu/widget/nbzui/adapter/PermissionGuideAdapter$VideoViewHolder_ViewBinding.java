/*
 * Connects a PermissionGuideAdapter row holder to its four child views. The constructor finds each
 * view by id in the source view and assigns it to the matching holder field. unbind clears the
 * target first and then nulls those fields.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class PermissionGuideAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private PermissionGuideAdapter.VideoViewHolder target;

  @UiThread
  public PermissionGuideAdapter$VideoViewHolder_ViewBinding(PermissionGuideAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at construction if the id is missing or the view is of another
    // type, and the field name appears in the error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPermissitonDesc = Utils.findRequiredViewAsType(source, R.id.tv_permissiton_desc, "field 'tvPermissitonDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind hits the null check above
    // and throws.
    this.target = null;

    target.ivIcon = null;
    target.tvPermissitonDesc = null;
    target.ivState = null;
    target.rootView = null;
  }
}
