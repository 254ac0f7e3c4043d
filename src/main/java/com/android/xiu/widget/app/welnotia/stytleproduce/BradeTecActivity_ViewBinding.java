/*
 * Binds the preview image field and wires the back, select-photo and create views to the
 * activity's single onClick, which branches on the view id. The constructor looks up each view,
 * and unbind undoes each binding so the views no longer reference the activity.
 */
package com.android.xiu.widget.app.welnotia.stytleproduce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class BradeTecActivity_ViewBinding implements Unbinder {
  private BradeTecActivity target;

  private View viewBack;

  private View viewSelectPhoto;

  private View viewCreate;

  @UiThread
  public BradeTecActivity_ViewBinding(final BradeTecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
    target.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeated taps, so one tap cannot start two pickers or
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "method 'onClick'");
    viewSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    viewCreate = view;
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
    BradeTecActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImagePreview = null;

    // The listeners are removed so the views stop holding the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectPhoto.setOnClickListener(null);
    viewSelectPhoto = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
