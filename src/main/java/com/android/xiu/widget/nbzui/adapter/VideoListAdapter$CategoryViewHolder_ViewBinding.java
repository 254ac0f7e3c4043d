/*
 * Looks up the five category text views in a row's view by resource id and stores each one in the
 * matching field of a VideoListAdapter.CategoryViewHolder, then clears those fields again on
 * unbind. The constructor must run before unbind. Unbind may run only once per binding: it nulls
 * its own target, so a second call finds null and throws IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class VideoListAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.CategoryViewHolder target;

  @UiThread
  public VideoListAdapter$CategoryViewHolder_ViewBinding(VideoListAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.tvCategoryOne = Utils.findRequiredViewAsType(source, R.id.tv_category_one, "field 'tvCategoryOne'", TextView.class);
    target.tvCategoryTwo = Utils.findRequiredViewAsType(source, R.id.tv_category_two, "field 'tvCategoryTwo'", TextView.class);
    target.tvCategoryThree = Utils.findRequiredViewAsType(source, R.id.tv_category_three, "field 'tvCategoryThree'", TextView.class);
    target.tvCategoryFour = Utils.findRequiredViewAsType(source, R.id.tv_category_four, "field 'tvCategoryFour'", TextView.class);
    target.tvCategoryFive = Utils.findRequiredViewAsType(source, R.id.tv_category_five, "field 'tvCategoryFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryOne = null;
    target.tvCategoryTwo = null;
    target.tvCategoryThree = null;
    target.tvCategoryFour = null;
    target.tvCategoryFive = null;
  }
}
