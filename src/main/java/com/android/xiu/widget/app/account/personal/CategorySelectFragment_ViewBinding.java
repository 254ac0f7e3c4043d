/*
 * Stores CategorySelectFragment's grid and complete button from the given root view and routes
 * complete taps through a debouncing listener to onViewClicked. unbind clears the two fields and
 * removes that listener.
 */
package com.android.xiu.widget.app.account.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class CategorySelectFragment_ViewBinding implements Unbinder {
  private CategorySelectFragment target;

  private View viewTvComplete;

  /**
   * Both ids are required; a missing view or one of the wrong type throws with the quoted
   * description.
   */
  @UiThread
  public CategorySelectFragment_ViewBinding(final CategorySelectFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once; a second call throws. It nulls the fragment's view fields and removes the
   * button listener that captured the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategorySelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mTvComplete = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
