/*
 * Binds the views of InteractionWallpaperActivity and wires its clicks. The constructor looks up
 * each required view in source by id and assigns it to the activity's field. It also attaches a
 * debounced click listener to five views, and each listener forwards to target.onViewClicked.
 * Views that carry listeners are also kept in this object's fields so unbind can detach them.
 * unbind reverses the constructor once: it clears the activity's view fields, removes the
 * listeners and refuses a second call.
 */
package com.android.xiu.widget.app.wallpaper.interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.pager2banner.Banner;

public class InteractionWallpaperActivity_ViewBinding implements Unbinder {
  private InteractionWallpaperActivity target;

  private View tvSetView;
  private View llGuideView;
  private View firstClickView;
  private View secondClickView;
  private View thirdClickView;

  /**
   * Must run on the UI thread. A missing id makes ButterKnife's required-view lookup throw, so the
   * layout must contain every id listed here.
   */
  @UiThread
  public InteractionWallpaperActivity_ViewBinding(final InteractionWallpaperActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBannerWallpaper = Utils.findRequiredViewAsType(source, R.id.banner_wallpaper, "field 'mBannerWallpaper'", Banner.class);
    target.mIvDesktop = Utils.findRequiredViewAsType(source, R.id.iv_desktop, "field 'mIvDesktop'", ImageView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // tv_set is both the mTvSet field and a click source. It is looked up once as a plain View,
    // then cast, and then kept in tvSetView.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", TextView.class);
    tvSetView = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method must tell
    // the five sources apart by the view's id. The debouncing base drops a click that arrives
    // before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'mLlGuide' and method 'onViewClicked'");
    target.mLlGuide = Utils.castView(view, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
    llGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", LottieAnimationView.class);
    // iv_back, tv_desktop and tv_lock have no activity field. They are kept only in
    // firstClickView, secondClickView and thirdClickView so that their listeners can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desktop, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock, "method 'onViewClicked'");
    thirdClickView = view;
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
    InteractionWallpaperActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerWallpaper = null;
    target.mIvDesktop = null;
    target.mIvLock = null;
    target.mLlDownload = null;
    target.mLine = null;
    target.mTvSet = null;
    target.mLlGuide = null;
    target.mIvGuide = null;

    // The listeners are removed as well as the references dropped, so the views no longer hold
    // listeners that point back to the activity.
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    llGuideView.setOnClickListener(null);
    llGuideView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
