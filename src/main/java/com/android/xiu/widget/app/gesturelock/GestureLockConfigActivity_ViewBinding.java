/*
 * Connects GestureLockConfigActivity to its layout. The constructor looks up the lock icon and
 * five clickable views in source, keeps each clickable view, and routes its clicks to
 * target.onClick through a debouncing listener. unbind reverses this: it clears the target first,
 * so a second call throws IllegalStateException. It then nulls the icon field and removes every
 * listener so the views stop referring to the activity.
 */
package com.android.xiu.widget.app.gesturelock;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class GestureLockConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the marker that shows whether
   * unbind has already run.
   */
  private GestureLockConfigActivity target;

  private View viewBtnBack;

  private View viewSetWallpaperIntent;

  private View viewStartLockScreenIntent;

  private View viewToggleGestureLock;

  private View viewSetGestureLock;

  @UiThread
  public GestureLockConfigActivity_ViewBinding(final GestureLockConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from source or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.mIvGestureLock = Utils.findRequiredViewAsType(source, R.id.iv_gesture_lock, "field 'mIvGestureLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toggle_gesture_lock, "method 'onClick'");
    viewToggleGestureLock = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the pending click has
    // been handled on the main loop, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_gesture_lock, "method 'onClick'");
    viewSetGestureLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_wallpaper_intent, "method 'onClick'");
    viewSetWallpaperIntent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_lock_screen_intent, "method 'onClick'");
    viewStartLockScreenIntent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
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
    GestureLockConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the icon is a field on the activity. The five click views are held by this binding and
    // released below.
    target.mIvGestureLock = null;

    viewToggleGestureLock.setOnClickListener(null);
    viewToggleGestureLock = null;
    viewSetGestureLock.setOnClickListener(null);
    viewSetGestureLock = null;
    viewSetWallpaperIntent.setOnClickListener(null);
    viewSetWallpaperIntent = null;
    viewStartLockScreenIntent.setOnClickListener(null);
    viewStartLockScreenIntent = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
