/*
 * Connects ThemeMainFragment's annotated view fields to its inflated layout. The constructor looks
 * up five views by id in source and casts each to its field's type. unbind clears those fields and
 * drops the target, so afterwards only the fragment's null checks keep later callbacks from
 * touching the released views.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeMainFragment_ViewBinding implements Unbinder {
  private ThemeMainFragment target;

  @UiThread
  public ThemeMainFragment_ViewBinding(ThemeMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, naming the field in
    // its message.
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ThemeMainFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootView = null;
    target.mLoadingLottie = null;
    target.mRvTheme = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;
  }
}
