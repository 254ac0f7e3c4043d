/*
 * Finds the four clickable views of PhotoPreviewActivity in the source view. It assigns the image
 * and checkbox to the activity's fields after checking their types, and sends clicks on all four
 * to onViewClick through debouncing listeners. Each view is also kept here so unbind can clear the
 * two activity fields and remove every listener. A second unbind throws.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  private View viewImage;

  private View viewCheckBox;

  private View viewBack;

  private View viewNext;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.image, "field 'zoomImage' and method 'onViewClick'");
    // castView checks that the found view really is an ImageView and reports the field name if it
    // is not.
    target.zoomImage = Utils.castView(view, R.id.image, "field 'zoomImage'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The same checkbox instance both fills mCheckBox and receives the click listener, which is
    // why lookup and cast are done as separate steps.
    view = Utils.findRequiredView(source, R.id.cb_preview_select, "field 'mCheckBox' and method 'onViewClick'");
    target.mCheckBox = Utils.castView(view, R.id.cb_preview_select, "field 'mCheckBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the activity's fields can still be cleared after
    // this.target is set to null.
    PhotoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomImage = null;
    target.mCheckBox = null;

    // Removing the listeners drops the anonymous classes, which hold the final target parameter,
    // so the activity is no longer referenced through these views.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
