package com.android.xiu.widget.app.inputskin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the cover and video view of InputSkinSetActivity, and routes its three click targets to
 * onClick.
 */
public class InputSkinSetActivity_ViewBinding implements Unbinder {
  private InputSkinSetActivity target;

  private View viewChangeKeyboard;

  private View viewBack;

  private View viewSkinSetting;

  @UiThread
  public InputSkinSetActivity_ViewBinding(final InputSkinSetActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_keyboard, "method 'onClick'");
    viewChangeKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skin_setting, "method 'onClick'");
    viewSkinSetting = view;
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
    InputSkinSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTXCloudVideoView = null;

    viewChangeKeyboard.setOnClickListener(null);
    viewChangeKeyboard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSkinSetting.setOnClickListener(null);
    viewSkinSetting = null;
  }
}
