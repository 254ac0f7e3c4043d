/*
 * Binds SearchImportConfirmDialog to its layout. tv_url fills mTvUrl, while tv_cancel and
 * tv_confirm only get debounced listeners that call onViewClicked and are not stored on the
 * dialog. unbind can succeed only once; it nulls mTvUrl and removes both listeners.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class SearchImportConfirmDialog_ViewBinding implements Unbinder {
  private SearchImportConfirmDialog target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public SearchImportConfirmDialog_ViewBinding(final SearchImportConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    SearchImportConfirmDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUrl = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
