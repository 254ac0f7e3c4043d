/*
 * Wires a VideoListNewAdapter.CategoryViewHolder to its row: the constructor finds five TextViews
 * by id in the source view and writes them into the holder's fields, and unbind nulls them again.
 * Construction comes first, and unbind works once; a second call throws.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class VideoListNewAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set by the constructor and reset to null by the first unbind.
   */
  private VideoListNewAdapter.CategoryViewHolder target;

  @UiThread
  public VideoListNewAdapter$CategoryViewHolder_ViewBinding(
      VideoListNewAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not a TextView.
    target.tvCategoryOne = Utils.findRequiredViewAsType(source, R.id.tv_category_one, "field 'tvCategoryOne'", TextView.class);
    target.tvCategoryTwo = Utils.findRequiredViewAsType(source, R.id.tv_category_two, "field 'tvCategoryTwo'", TextView.class);
    target.tvCategoryThree = Utils.findRequiredViewAsType(source, R.id.tv_category_three, "field 'tvCategoryThree'", TextView.class);
    target.tvCategoryFour = Utils.findRequiredViewAsType(source, R.id.tv_category_four, "field 'tvCategoryFour'", TextView.class);
    target.tvCategoryFive = Utils.findRequiredViewAsType(source, R.id.tv_category_five, "field 'tvCategoryFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.CategoryViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryOne = null;
    target.tvCategoryTwo = null;
    target.tvCategoryThree = null;
    target.tvCategoryFour = null;
    target.tvCategoryFive = null;
  }
}
