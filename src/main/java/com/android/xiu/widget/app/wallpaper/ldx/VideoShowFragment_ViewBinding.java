/*
 * Binds the fragment's five view fields by id and connects the `tvRefresh` view to `onViewClicked`
 * through a debouncing click listener. `unbind` reverses both steps and may be called only once.
 */
package com.android.xiu.widget.app.wallpaper.ldx;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoShowFragment_ViewBinding implements Unbinder {
  private VideoShowFragment target;

  private View refreshView;

  /**
   * `findRequiredViewAsType` and `findRequiredView` throw if a view is missing or has the wrong
   * type, so the layout must contain all six ids.
   */
  @UiThread
  public VideoShowFragment_ViewBinding(final VideoShowFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onViewClicked'");
    // The clicked view is kept so `unbind` can remove its listener.
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShowFragment target = this.target;
    // A second `unbind` throws because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.mLoadingLottie = null;
    target.llEmpty = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
