/*
 * Connects a tab grid item's holder to its text view. The constructor looks up tv_text in the item
 * view and stores it in the holder. unbind clears that reference again, and it must run at most
 * once per binding.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class TabHorizontalScrollView1$TabListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TabHorizontalScrollView1.TabListAdapter.ItemViewHolder target;

  @UiThread
  public TabHorizontalScrollView1$TabListAdapter$ItemViewHolder_ViewBinding(
      TabHorizontalScrollView1.TabListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHorizontalScrollView1.TabListAdapter.ItemViewHolder target = this.target;
    // The target is nulled before its field is cleared, so calling unbind a second time throws
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
