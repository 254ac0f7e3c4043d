/*
 * Connects the tag cell holder's single text view to its item view with ButterKnife, and releases
 * it on unbind. Each binding can be unbound only once; a second unbind throws
 * IllegalStateException.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;

public class CategoryListAdapter$TagListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.TagListAdapter.ItemViewHolder target;

  @UiThread
  public CategoryListAdapter$TagListAdapter$ItemViewHolder_ViewBinding(
      CategoryListAdapter.TagListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.TagListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the field is cleared, so this binding no longer holds
    // the holder once unbind returns.
    this.target = null;

    target.mTvText = null;
  }
}
