/*
 * Connects WallpaperFunnyListFragment's view fields and its onViewClicked handler to views found
 * in an inflated layout using ButterKnife's Utils lookups, and undoes that in unbind. The
 * constructor fills five view fields and puts debouncing click listeners on ll_default and
 * btnEmptyRetry; unbind nulls those fields and removes both listeners.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperFunnyListFragment_ViewBinding implements Unbinder {
  private WallpaperFunnyListFragment target;

  /**
   * Held only so unbind can clear the listener on ll_default; emptyClickView does the same for
   * btnEmptyRetry.
   */
  private View llDefaultClickView;

  private View emptyClickView;

  @UiThread
  public WallpaperFunnyListFragment_ViewBinding(WallpaperFunnyListFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_default is both a field and a click source, so it is found once and then cast, with both
    // uses named in the error text.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // btnEmptyRetry has no field in the fragment; only its click is bound, to the same
    // onViewClicked as ll_default.
    view = Utils.findRequiredView(source, R.id.btnEmptyRetry, "method 'onViewClicked'");
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperFunnyListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until the fragment is bound again.
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    llDefaultClickView.setOnClickListener(null);
    llDefaultClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
  }
}
