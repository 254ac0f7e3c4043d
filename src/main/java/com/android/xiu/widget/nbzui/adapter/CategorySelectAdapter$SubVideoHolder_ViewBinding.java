/*
 * Binds a SubVideoHolder's three fields to the round category icon, the selection badge and the
 * name label inside the item view; findRequiredViewAsType fails if any of these views is missing
 * or has the wrong type. unbind clears the target before the three fields, so a second call finds
 * a null target and throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.dranolin.widget.R;

public class CategorySelectAdapter$SubVideoHolder_ViewBinding implements Unbinder {
  private CategorySelectAdapter.SubVideoHolder target;

  @UiThread
  public CategorySelectAdapter$SubVideoHolder_ViewBinding(CategorySelectAdapter.SubVideoHolder target, View source) {
    this.target = target;

    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", CircleImageView.class);
    target.mIvCategorySelect = Utils.findRequiredViewAsType(source, R.id.iv_category_select, "field 'mIvCategorySelect'", ImageView.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectAdapter.SubVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategory = null;
    target.mIvCategorySelect = null;
    target.mTvCategoryName = null;
  }
}
