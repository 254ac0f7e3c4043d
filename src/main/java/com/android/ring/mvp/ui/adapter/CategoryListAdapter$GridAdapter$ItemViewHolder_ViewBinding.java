/*
 * Fills the grid cell holder's image and text fields from its inflated item view, and clears them
 * again on unbind. The constructor looks up both views by id and expected type and keeps the
 * holder as its target. unbind nulls the target first and then the two fields.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;

public class CategoryListAdapter$GridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.GridAdapter.ItemViewHolder target;

  @UiThread
  public CategoryListAdapter$GridAdapter$ItemViewHolder_ViewBinding(
      CategoryListAdapter.GridAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.GridAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvText = null;
  }
}
