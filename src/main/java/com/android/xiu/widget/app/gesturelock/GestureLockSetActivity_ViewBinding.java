/*
 * Binds a GestureLockSetActivity to its layout. Five view fields are filled from source, and three
 * views forward their clicks to target.onClick through debouncing listeners. The set-lock-screen
 * button is both the mTvSetLockScreen field and a click source, so it is looked up once and then
 * cast. unbind clears the target first, so a repeat call throws IllegalStateException, and then
 * nulls every field and detaches each listener.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GestureLockSetActivity_ViewBinding implements Unbinder {
  private GestureLockSetActivity target;

  private View viewSetLockScreen;

  private View viewBtnBack;

  private View viewExtraClick;

  @UiThread
  public GestureLockSetActivity_ViewBinding(final GestureLockSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // provide the cover, video view, gesture group and state text.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // One lookup feeds both the field and the listener. castView checks that the view is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_set_lock_screen, "field 'mTvSetLockScreen' and method 'onClick'");
    target.mTvSetLockScreen = Utils.castView(view, R.id.btn_set_lock_screen, "field 'mTvSetLockScreen'", TextView.class);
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
    // extra_click has no field on the activity. It is kept only here so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.extra_click, "method 'onClick'");
    viewExtraClick = view;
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
    GestureLockSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTXCloudVideoView = null;
    target.mGestureLockViewGroup = null;
    target.mTvState = null;
    target.mTvSetLockScreen = null;

    viewSetLockScreen.setOnClickListener(null);
    viewSetLockScreen = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewExtraClick.setOnClickListener(null);
    viewExtraClick = null;
  }
}
