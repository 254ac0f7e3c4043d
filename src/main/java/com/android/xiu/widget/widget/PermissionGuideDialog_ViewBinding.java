package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target, View source) {
    TextView progressView = Utils.findRequiredViewAsType(source, 2131233374, "field 'tvRepairProgress'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
