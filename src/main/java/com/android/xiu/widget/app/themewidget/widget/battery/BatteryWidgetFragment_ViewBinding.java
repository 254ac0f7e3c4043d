/*
 * Connects BatteryWidgetFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each view by id and fails with the quoted field description if
 * a view is missing or of the wrong type; it also routes add_desktop clicks through a debouncing
 * listener to onViewClicked. unbind may run only once: it nulls the fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.android.xiu.widget.app.themewidget.widget.battery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.pager2banner.Banner;

public class BatteryWidgetFragment_ViewBinding implements Unbinder {
  private BatteryWidgetFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View addDesktopView;

  @UiThread
  public BatteryWidgetFragment_ViewBinding(final BatteryWidgetFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mBannerWidget = Utils.findRequiredViewAsType(source, R.id.banner_widget, "field 'mBannerWidget'", Banner.class);
    view = Utils.findRequiredView(source, R.id.add_desktop, "field 'mAddDesktop' and method 'onViewClicked'");
    target.mAddDesktop = Utils.castView(view, R.id.add_desktop, "field 'mAddDesktop'", TextView.class);
    addDesktopView = view;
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
    BatteryWidgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mBannerWidget = null;
    target.mAddDesktop = null;

    addDesktopView.setOnClickListener(null);
    addDesktopView = null;
  }
}
