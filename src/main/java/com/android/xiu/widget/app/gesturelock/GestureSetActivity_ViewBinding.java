/*
 * Binds GestureSetActivity to its layout. The gesture grid, the state text and the set-lock-screen
 * text are filled from source. The set-lock-screen and back views forward their clicks to
 * target.onClick through debouncing listeners. unbind clears the target first, so a second call
 * throws IllegalStateException, and then nulls the three fields and detaches both listeners.
 */
package com.android.xiu.widget.app.gesturelock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.bz.gesturelock.view.GestureLockViewGroup;

public class GestureSetActivity_ViewBinding implements Unbinder {
  private GestureSetActivity target;

  private View viewBtnBack;

  private View viewSetLockScreen;

  @UiThread
  public GestureSetActivity_ViewBinding(final GestureSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks gesture_lock_view or if that view is not a GestureLockViewGroup.
    target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // The same view is both the mTvSetLockScreen field and a click source, so it is found once,
    // cast to TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_set_lock_screen, "field 'mTvSetLockScreen' and method 'onClick'");
    target.mTvSetLockScreen = Utils.castView(view, R.id.tv_set_lock_screen, "field 'mTvSetLockScreen'", TextView.class);
    viewSetLockScreen = view;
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
    GestureSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureLockViewGroup = null;
    target.mTvState = null;
    target.mTvSetLockScreen = null;

    viewSetLockScreen.setOnClickListener(null);
    viewSetLockScreen = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
