/*
 * Binds a PanoramaPlayFragment's views from an inflated layout into its fields and routes
 * debounced clicks on the guide layout to the fragment's onViewClicked. Each lookup throws if the
 * view is missing, so the layout must already contain every id. unbind reverses this, and it may
 * run only once.
 */
package com.android.xiu.widget.app.play.panorama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;

public class PanoramaPlayFragment_ViewBinding implements Unbinder {
  private PanoramaPlayFragment target;

  /**
   * Kept only so unbind can detach the click listener, since this is the one view here that gets a
   * listener.
   */
  private View viewLayoutGuide;

  @UiThread
  public PanoramaPlayFragment_ViewBinding(final PanoramaPlayFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.view_pager_players, "field 'mViewPagerPlayers'", ViewPager2.class);
    target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.anime_scroll_guide, "field 'mIvScrollGuide'", LottieAnimationView.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.layout_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
    target.mLayoutGuide = Utils.castView(view, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
    viewLayoutGuide = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one is released, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mCover = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaPlayFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields of a fragment this binding no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerPlayers = null;
    target.mIvScrollGuide = null;
    target.mLayoutGuide = null;
    target.mLayoutDefault = null;
    target.mLayoutEmpty = null;
    target.mCover = null;
    target.mTvErrorHint = null;

    // Clearing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the fragment reachable.
    viewLayoutGuide.setOnClickListener(null);
    viewLayoutGuide = null;
  }
}
