/*
 * Binder for RewardReTipDialog: it looks up tv_repair_tip as a required TextView and then throws a
 * NullPointerException through throw null, so construction never completes; unbind always throws
 * IllegalStateException.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class RewardReTipDialog_ViewBinding implements Unbinder {
  @UiThread
  public RewardReTipDialog_ViewBinding(RewardReTipDialog target, View source) {
    TextView tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
