/*
 * Connects SubColumnHolder's title field to its TextView in an inflated item view, and clears it
 * again on unbind. The holder's constructor starts the binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SubColumnsAdapter$SubColumnHolder_ViewBinding implements Unbinder {
  private SubColumnsAdapter.SubColumnHolder target;

  @UiThread
  public SubColumnsAdapter$SubColumnHolder_ViewBinding(SubColumnsAdapter.SubColumnHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView, so a layout
    // change fails when the holder is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubColumnsAdapter.SubColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
