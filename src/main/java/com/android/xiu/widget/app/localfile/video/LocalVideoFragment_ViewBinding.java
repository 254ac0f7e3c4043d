/*
 * Connects LocalVideoFragment's annotated fields and click handler to views in the given layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * target. Three views get debouncing click listeners, and all of them call onViewClicked. unbind
 * reverses this and may run only once, since a second call throws.
 */
package com.android.xiu.widget.app.localfile.video;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalVideoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. It is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private LocalVideoFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View llDefaultView;

  private View mGoMainBtnView;

  private View retryButtonView;

  @UiThread
  public LocalVideoFragment_ViewBinding(final LocalVideoFragment target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing, so every id bound here must exist in the
    // source layout.
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.btn_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmptySub = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub, "field 'tvEmptySub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_home, "field 'mGoMainBtn' and method 'onViewClicked'");
    target.mGoMainBtn = Utils.castView(view, R.id.btn_go_home, "field 'mGoMainBtn'", Button.class);
    mGoMainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'mTextSelectTip'", TextView.class);
    // retry_button is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.tvEmptySub = null;
    target.mGoMainBtn = null;
    target.mTextSelectTip = null;

    // Clearing the listeners stops clicks from reaching a fragment whose view fields have just
    // been set to null.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    mGoMainBtnView.setOnClickListener(null);
    mGoMainBtnView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
