/*
 * Binds FunnyPlayFragment's fields to views inside the given source view: the pager, the
 * scroll-guide animation, the guide, default, loading and empty layouts, the cover and the error
 * hint. layout_guide is both stored in a field and wired to the fragment's onViewClicked through a
 * debounced listener. unbind nulls every bound field, removes that listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.android.xiu.widget.app.play.funny;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.ad.R;

public class FunnyPlayFragment_ViewBinding implements Unbinder {
  private FunnyPlayFragment target;

  /**
   * Keeps the guide layout apart from the fragment's field, so unbind can still reach it to clear
   * its listener after that field is nulled.
   */
  private View guideView;

  @UiThread
  public FunnyPlayFragment_ViewBinding(final FunnyPlayFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPagerPlayers'", ViewPager2.class);
    target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.iv_scroll_guide, "field 'mIvScrollGuide'", LottieAnimationView.class);
    // A single lookup serves both the field and the click handler. castView then requires the view
    // to be a FrameLayout and fails with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.layout_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
    target.mLayoutGuide = Utils.castView(view, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on only fill fields; none of them gets a listener.
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mCover = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunnyPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing the fields again.
    this.target = null;

    target.mViewPagerPlayers = null;
    target.mIvScrollGuide = null;
    target.mLayoutGuide = null;
    target.mLayoutDefault = null;
    target.mIvLoading = null;
    target.mLayoutLoading = null;
    target.mLayoutEmpty = null;
    target.mCover = null;
    target.mTvErrorHint = null;

    guideView.setOnClickListener(null);
    guideView = null;
  }
}
