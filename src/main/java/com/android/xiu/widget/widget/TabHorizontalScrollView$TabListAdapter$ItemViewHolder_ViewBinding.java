/*
 * ButterKnife-style binder that fills the item holder's text field from the inflated item view
 * when constructed and clears it on unbind. The constructor fails if the view lacks R.id.tv_text,
 * and unbind may run only once.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class TabHorizontalScrollView$TabListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TabHorizontalScrollView.TabListAdapter.ItemViewHolder target;

  @UiThread
  public TabHorizontalScrollView$TabListAdapter$ItemViewHolder_ViewBinding(
      TabHorizontalScrollView.TabListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHorizontalScrollView.TabListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
