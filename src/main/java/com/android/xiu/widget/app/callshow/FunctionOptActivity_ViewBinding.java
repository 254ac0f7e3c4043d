/*
 * Wires FunctionOptActivity to its layout. It finds each required view in the source view and
 * assigns the activity's fields. It sends clicks on the ignore, back and power-saving views to
 * onViewClick through debouncing listeners. unbind undoes all of this, and a second call throws.
 */
package com.android.xiu.widget.app.callshow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class FunctionOptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how unbind detects that the bindings were already
   * cleared.
   */
  private FunctionOptActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewSetIgnore;

  private View viewBack;

  private View viewGuide;

  @UiThread
  public FunctionOptActivity_ViewBinding(final FunctionOptActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the view is missing, so a layout without this id stops
    // the binding at once.
    view = Utils.findRequiredView(source, R.id.tv_set_ignore, "field 'mTvSetIgnore' and method 'onViewClick'");
    target.mTvSetIgnore = Utils.castView(view, R.id.tv_set_ignore, "field 'mTvSetIgnore'", TextView.class);
    viewSetIgnore = view;
    // Butter Knife's debouncing listener drops a click that follows too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLlFunctionBackground = Utils.findRequiredViewAsType(source, R.id.ll_function_background, "field 'mLlFunctionBackground'", LinearLayout.class);
    target.mRlFunctionBackground = Utils.findRequiredViewAsType(source, R.id.rl_function_background, "field 'mRlFunctionBackground'", RelativeLayout.class);
    target.mLlFunctionBattery = Utils.findRequiredViewAsType(source, R.id.ll_function_battery, "field 'mLlFunctionBattery'", LinearLayout.class);
    target.mRlFunctionBattery = Utils.findRequiredViewAsType(source, R.id.rl_function_battery, "field 'mRlFunctionBattery'", RelativeLayout.class);
    target.mTvBatteryTip = Utils.findRequiredViewAsType(source, R.id.tv_battery_tip, "field 'mTvBatteryTip'", TextView.class);
    // The back view is only clicked, never stored in a field, so it is kept just in viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_power_saving, "method 'onViewClick'");
    viewGuide = view;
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
    FunctionOptActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetIgnore = null;
    target.mLlFunctionBackground = null;
    target.mRlFunctionBackground = null;
    target.mLlFunctionBattery = null;
    target.mRlFunctionBattery = null;
    target.mTvBatteryTip = null;

    // Listeners are removed so the views no longer point back to the cleared activity.
    viewSetIgnore.setOnClickListener(null);
    viewSetIgnore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
  }
}
