/*
 * Binds the fragment's link field and video button from the inflated view, and nulls them again on
 * unbind. The fragment itself attaches the button's click listener in initData.
 */
package com.android.xiu.widget.app.create.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class WaterMarkFragment_ViewBinding implements Unbinder {
  private WaterMarkFragment target;

  @UiThread
  public WaterMarkFragment_ViewBinding(WaterMarkFragment target, View source) {
    this.target = target;

    target.mETextContent = Utils.findRequiredViewAsType(source, R.id.etextContent, "field 'mETextContent'", EditText.class);
    target.mBtnGetVideo = Utils.findRequiredViewAsType(source, R.id.btnGetVideo, "field 'mBtnGetVideo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMarkFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETextContent = null;
    target.mBtnGetVideo = null;
  }
}
