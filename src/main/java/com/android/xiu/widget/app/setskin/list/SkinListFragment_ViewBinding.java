/*
 * Binds SkinListFragment's list, refresh layout, placeholder and empty views by id, and sends
 * clicks on the placeholder and the retry button to onViewClicked through debounced listeners.
 * unbind sets every bound field back to null and detaches both listeners, and a second call
 * throws. The fragment's callbacks check those fields for null because of this.
 */
package com.android.xiu.widget.app.setskin.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkinListFragment_ViewBinding implements Unbinder {
  private SkinListFragment target;

  private View viewDefault;

  private View viewRetry;

  @UiThread
  public SkinListFragment_ViewBinding(final SkinListFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The placeholder is looked up once and serves both as the llDefault field and as a click
    // target, so one reference is cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    viewRetry = view;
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
    SkinListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // The listeners are removed through the kept view references, because the matching fragment
    // fields have already been set to null above.
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
