/*
 * Connects CategorySelectActivity to its layout. The constructor stores rv_category and
 * tv_complete in the activity's fields and attaches debouncing click listeners to tv_complete and
 * iv_close, both of which call onViewClicked. unbind clears the fields and removes both listeners.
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

public class CategorySelectActivity_ViewBinding implements Unbinder {
  private CategorySelectActivity target;

  private View viewTvComplete;

  private View viewIvClose;

  /**
   * Every lookup throws with the quoted description if its id is missing or has the wrong view
   * type, so the layout must contain rv_category, tv_complete and iv_close.
   */
  @UiThread
  public CategorySelectActivity_ViewBinding(final CategorySelectActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once; a second call finds target null and throws. It nulls the activity's two
   * view fields and removes both listeners, which capture the activity, so the views no longer
   * reference it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategorySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mTvComplete = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
