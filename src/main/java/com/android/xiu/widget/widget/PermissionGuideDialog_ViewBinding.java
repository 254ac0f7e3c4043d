/*
 * Binding for PermissionGuideDialog. The constructor looks up tv_repair_progress, which throws if
 * that view is absent or is not a TextView, and then throws a NullPointerException. unbind throws
 * IllegalStateException whenever it is called.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target, View source) {
    TextView progressView = Utils.findRequiredViewAsType(source, R.id.tv_repair_progress, "field 'tvRepairProgress'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
