/*
 * Binds HomeCategorySelectActivity's grid, complete button, progress layout, progress text and
 * progress bar, and sends clicks on the complete and skip views to its onViewClicked. Only the two
 * clickable views are also kept here, because unbind needs them to remove their listeners after it
 * has cleared the activity's fields. A second unbind throws IllegalStateException.
 */
package com.android.xiu.widget.app.account.personal.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class HomeCategorySelectActivity_ViewBinding implements Unbinder {
  private HomeCategorySelectActivity target;

  private View completeView;

  private View skipView;

  @UiThread
  public HomeCategorySelectActivity_ViewBinding(final HomeCategorySelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one call, so this binding keeps no
    // reference to them.
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", ConstraintLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // tv_skip has no field on the activity, so skipView is the only reference that lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategorySelectActivity target = this.target;
    // target doubles as the already-unbound marker: it is nulled before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mTvComplete = null;
    target.mLayoutProgress = null;
    target.mTvProgress = null;
    target.mProgressBar = null;

    // Each listener captured target, so removing it drops the views' path back to the activity.
    completeView.setOnClickListener(null);
    completeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
