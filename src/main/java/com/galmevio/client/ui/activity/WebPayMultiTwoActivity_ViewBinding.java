/*
 * Binds WebPayMultiTwoActivity's two title texts, list, scroll and stub views from a source view
 * into the activity's fields. It sends clicks on tv_close and tv_confirm to the activity's
 * onViewClicked. It keeps those two views so unbind can remove their listeners. unbind runs only
 * once; after that, target is null and a second call throws.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class WebPayMultiTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is the guard against a second unbind.
   */
  private WebPayMultiTwoActivity target;

  private View closeView;

  private View sureView;

  @UiThread
  public WebPayMultiTwoActivity_ViewBinding(final WebPayMultiTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleStart = Utils.findRequiredViewAsType(source, R.id.ui_tv_title_start, "field 'mTvTitleStart'", TextView.class);
    target.mTvTitleEnd = Utils.findRequiredViewAsType(source, R.id.ui_tv_title_end, "field 'mTvTitleEnd'", TextView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.ui_recyclerview, "field 'mRvItems'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.ui_layout_nestedscrollview, "field 'mLayoutTop'", NestedScrollView.class);
    target.mVsWebpayType = Utils.findRequiredViewAsType(source, R.id.ui_vs_webpay_type, "field 'mVsWebpayType'", ViewStub.class);
    // findRequiredView throws when source lacks tv_close, so a mismatched layout fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    sureView = view;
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
    // Held in a local so the fields can still be nulled after this.target is cleared.
    WebPayMultiTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleStart = null;
    target.mTvTitleEnd = null;
    target.mRvItems = null;
    target.mLayoutTop = null;
    target.mVsWebpayType = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, before the
    // saved views are dropped.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
