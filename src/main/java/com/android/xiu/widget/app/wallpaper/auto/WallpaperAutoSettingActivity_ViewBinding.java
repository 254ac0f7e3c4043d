/*
 * Binds the views of WallpaperAutoSettingActivity's layout to its fields and routes clicks on
 * eleven views to its single onViewClicked(View) method. The constructor looks up each view in the
 * source view, assigns the view fields, and attaches a debouncing click listener. It also keeps
 * its own reference to each clicked view so that unbind() can detach those listeners later.
 * unbind() may run only once; it nulls the activity's fields and the stored views, and a second
 * call throws.
 */
package com.android.xiu.widget.app.wallpaper.auto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.pager2banner.Banner;

public class WallpaperAutoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private WallpaperAutoSettingActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind() can remove
   * the listener without looking the view up again.
   */
  private View viewIvVoice;

  private View viewTv5Minutes;

  private View viewTv10Minutes;

  private View viewTv1Hour;

  private View viewTv1Day;

  private View viewIvBack;

  private View viewTvTitle;

  private View viewIvFragmentTab0;

  private View viewIvFragmentTab1;

  private View viewIvFragmentTab2;

  private View viewIvCancel;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout lacking any of these ids
   * makes the constructor throw rather than leave a field null.
   */
  @UiThread
  public WallpaperAutoSettingActivity_ViewBinding(final WallpaperAutoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view by id and checks its type; a missing view or a wrong type raises an exception
    // whose message names the field.
    target.mBannerWallpaper = Utils.findRequiredViewAsType(source, R.id.banner_wallpaper, "field 'mBannerWallpaper'", Banner.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // This keeps one instance for the field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvSwitchVoice' and method 'onViewClicked'");
    target.mIvSwitchVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvSwitchVoice'", ImageView.class);
    viewIvVoice = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // then calls doClick. All views share one handler, which tells them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5_minutes, "field 'mTvFiveMinutes' and method 'onViewClicked'");
    target.mTvFiveMinutes = Utils.castView(view, R.id.tv_5_minutes, "field 'mTvFiveMinutes'", TextView.class);
    viewTv5Minutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10_minutes, "field 'mTvTenMinutes' and method 'onViewClicked'");
    target.mTvTenMinutes = Utils.castView(view, R.id.tv_10_minutes, "field 'mTvTenMinutes'", TextView.class);
    viewTv10Minutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_hour, "field 'mTvOneHour' and method 'onViewClicked'");
    target.mTvOneHour = Utils.castView(view, R.id.tv_1_hour, "field 'mTvOneHour'", TextView.class);
    viewTv1Hour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_day, "field 'mTvOneDay' and method 'onViewClicked'");
    target.mTvOneDay = Utils.castView(view, R.id.tv_1_day, "field 'mTvOneDay'", TextView.class);
    viewTv1Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining six views only get a click listener and are not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_tab_0, "method 'onViewClicked'");
    viewIvFragmentTab0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_tab_1, "method 'onViewClicked'");
    viewIvFragmentTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_tab_2, "method 'onViewClicked'");
    viewIvFragmentTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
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
    WallpaperAutoSettingActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerWallpaper = null;
    target.mTvPosition = null;
    target.mIvSwitchVoice = null;
    target.mTvFiveMinutes = null;
    target.mTvTenMinutes = null;
    target.mTvOneHour = null;
    target.mTvOneDay = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewTv5Minutes.setOnClickListener(null);
    viewTv5Minutes = null;
    viewTv10Minutes.setOnClickListener(null);
    viewTv10Minutes = null;
    viewTv1Hour.setOnClickListener(null);
    viewTv1Hour = null;
    viewTv1Day.setOnClickListener(null);
    viewTv1Day = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvFragmentTab0.setOnClickListener(null);
    viewIvFragmentTab0 = null;
    viewIvFragmentTab1.setOnClickListener(null);
    viewIvFragmentTab1 = null;
    viewIvFragmentTab2.setOnClickListener(null);
    viewIvFragmentTab2 = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
