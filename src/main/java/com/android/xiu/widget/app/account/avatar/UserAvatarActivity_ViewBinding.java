/*
 * Connects UserAvatarActivity to its layout under ButterKnife's Unbinder contract. It fills ivBack
 * and mClipImageLayout and routes clicks on back and confirm to onViewClicked through debouncing
 * listeners. The back view is both a field and a click target, so it is looked up once and then
 * cast. unbind nulls the fields and removes both listeners, and a second call throws.
 */
package com.android.xiu.widget.app.account.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class UserAvatarActivity_ViewBinding implements Unbinder {
  private UserAvatarActivity target;

  private View viewBack;

  private View viewSave;

  @UiThread
  public UserAvatarActivity_ViewBinding(final UserAvatarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view found for iv_back is an ImageView and fails with the field
    // name in the message otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.clip_image_layout, "field 'mClipImageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // Debouncing keeps a quick double tap on confirm from saving and finishing twice.
    viewSave = view;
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
    UserAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mClipImageLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
