/*
 * Binds the dialog's tip text and repair button fields from its root view and routes clicks on the
 * repair button and the close view to onViewClicked. unbind clears those fields and listeners and
 * may run only once.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class RewardReTipDialog_ViewBinding implements Unbinder {
  private RewardReTipDialog target;

  private View closeView;

  private View repairView;

  @UiThread
  public RewardReTipDialog_ViewBinding(final RewardReTipDialog target, View source) {
    this.target = target;
    target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    // findRequiredView throws when the id is not in the layout, using the quoted description in
    // the error message.
    View view = Utils.findRequiredView(source, R.id.btn_permisionRepair, "field 'btnPermisionRepair' and method 'onViewClicked'");
    target.btnPermisionRepair = Utils.castView(view, R.id.btn_permisionRepair, "field 'btnPermisionRepair'", Button.class);
    this.repairView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Reusing the source parameter replaces the root reference; only the close view is kept from
    // here on.
    source = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    this.closeView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardReTipDialog boundTarget = this.target;
    if (boundTarget != null) {
      // Clearing target first marks the binding as released, so a second unbind reaches the
      // exception below.
      this.target = null;
      boundTarget.tvRepairTip = null;
      boundTarget.btnPermisionRepair = null;
      this.repairView.setOnClickListener(null);
      this.repairView = null;
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      return;
    }
    // Reached only when unbind is called again after a successful unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
