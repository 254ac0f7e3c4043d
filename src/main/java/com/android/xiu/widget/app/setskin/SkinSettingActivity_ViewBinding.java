/*
 * Connects SkinSettingActivity to its inflated layout: the constructor looks up seven views into
 * the activity's fields and gives seven clickable views a debouncing listener that forwards to the
 * activity's onClick, and unbind undoes all of it. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind works once, and the activity's view fields are null
 * afterwards.
 */
package com.android.xiu.widget.app.setskin;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class SkinSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings were
   * cleared.
   */
  private SkinSettingActivity target;

  private View viewSwitchWxSkin;

  private View viewSwitchQqSkin;

  private View viewStoragePermission;

  private View viewUsageStats;

  private View viewSelfStart;

  private View viewFloatWindow;

  private View viewLeftArrow;

  @UiThread
  public SkinSettingActivity_ViewBinding(final SkinSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, naming the field in
    // the message, so a layout change fails here rather than as a later null pointer.
    target.mIvSwitchWxSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_wx_skin, "field 'mIvSwitchWxSkin'", ImageView.class);
    target.mIvSwitchQQSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_qq_skin, "field 'mIvSwitchQQSkin'", ImageView.class);
    target.mSbWxSkin = Utils.findRequiredViewAsType(source, R.id.sb_wx_skin, "field 'mSbWxSkin'", SeekBar.class);
    target.mSbQqSkin = Utils.findRequiredViewAsType(source, R.id.sb_qq_skin, "field 'mSbQqSkin'", SeekBar.class);
    target.mTvWxSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_wx_skin_progress, "field 'mTvWxSkinProgress'", TextView.class);
    target.mTvQQSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_qq_skin_progress, "field 'mTvQQSkinProgress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // The view is stored for unbind and given a listener; onClick switches on v.getId() to tell
    // the seven sources apart.
    view = Utils.findRequiredView(source, R.id.ll_switch_wx_skin, "method 'onClick'");
    viewSwitchWxSkin = view;
    // DebouncingOnClickListener ignores a second tap that arrives before its reset runs on the
    // main thread, so a quick double tap gives one toggle instead of an on-off pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_qq_skin, "method 'onClick'");
    viewSwitchQqSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storage_permission, "method 'onClick'");
    viewStoragePermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usage_stats, "method 'onClick'");
    viewUsageStats = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_start, "method 'onClick'");
    viewSelfStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_float_window, "method 'onClick'");
    viewFloatWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onClick'");
    viewLeftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared; a second call finds null and throws IllegalStateException.
    SkinSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSwitchWxSkin = null;
    target.mIvSwitchQQSkin = null;
    target.mSbWxSkin = null;
    target.mSbQqSkin = null;
    target.mTvWxSkinProgress = null;
    target.mTvQQSkinProgress = null;
    target.mTvNote = null;

    // Each listener is removed before its view is dropped, so a late click cannot reach the
    // released activity.
    viewSwitchWxSkin.setOnClickListener(null);
    viewSwitchWxSkin = null;
    viewSwitchQqSkin.setOnClickListener(null);
    viewSwitchQqSkin = null;
    viewStoragePermission.setOnClickListener(null);
    viewStoragePermission = null;
    viewUsageStats.setOnClickListener(null);
    viewUsageStats = null;
    viewSelfStart.setOnClickListener(null);
    viewSelfStart = null;
    viewFloatWindow.setOnClickListener(null);
    viewFloatWindow = null;
    viewLeftArrow.setOnClickListener(null);
    viewLeftArrow = null;
  }
}
