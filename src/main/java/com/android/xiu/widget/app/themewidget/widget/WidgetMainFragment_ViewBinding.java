/*
 * Binds five view fields of a WidgetMainFragment to views found by id in a source hierarchy, and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which fails at once if the id is
 * missing or has the wrong type, and its message names the quoted field. unbind clears target
 * before nulling the fields.
 */
package com.android.xiu.widget.app.themewidget.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WidgetMainFragment_ViewBinding implements Unbinder {
  private WidgetMainFragment target;

  @UiThread
  public WidgetMainFragment_ViewBinding(WidgetMainFragment target, View source) {
    this.target = target;

    // Field assignment order has no effect, but every field listed here must also be nulled in
    // unbind.
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'mRvWidget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetMainFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootView = null;
    target.mLoadingLottie = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;
    target.mRvWidget = null;
  }
}
