/*
 * Binds AvatarFragment's four layout views to its fields. It also sends clicks on layout_default
 * and tv_refresh to onViewClicked, keeping those two views so unbind() can remove their listeners.
 * unbind() runs once and throws if called again.
 */
package com.android.xiu.widget.app.wallpaper.avatar;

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

public class AvatarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind(), which then rejects later calls.
   */
  private AvatarFragment target;

  /**
   * Views that got click listeners, kept so unbind() can detach them.
   */
  private View viewLayoutDefault;

  private View viewTvRefresh;

  @UiThread
  public AvatarFragment_ViewBinding(final AvatarFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'mRvWallpapers'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // layout_default is both a field and a click target, so it is found once and then cast.
    // tv_refresh is only a click target.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    viewLayoutDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields, then detaches both listeners so the views no longer
   * reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AvatarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvWallpapers = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;

    viewLayoutDefault.setOnClickListener(null);
    viewLayoutDefault = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
