/*
 * Binds a SubVideoHolder's title field to the tv_title view inside the item view;
 * findRequiredViewAsType fails if the view is missing or not a TextView. unbind nulls the target
 * and the field, so a second unbind throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AllTabsAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private AllTabsAdapter.SubVideoHolder target;

  @UiThread
  public AllTabsAdapter$SubVideoHolder_ViewBinding(AllTabsAdapter.SubVideoHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTabsAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
