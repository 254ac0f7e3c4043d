/*
 * Binds PermissionGuideTipDialog's title text, image and button fields and sends clicks on the
 * button and back icon to onViewClicked through debouncing listeners. The constructor throws if
 * any of these views is missing or has the wrong class. unbind nulls the fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class PermissionGuideTipDialog_ViewBinding implements Unbinder {
  private PermissionGuideTipDialog target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View repairButtonView;

  @UiThread
  public PermissionGuideTipDialog_ViewBinding(PermissionGuideTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    target.ivRepair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
    // A single lookup serves both the button field and its click listener; castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_permision_repair, "field 'btnPermisionRepair' and method 'onViewClicked'");
    target.btnPermisionRepair = Utils.castView(view, R.id.btn_permision_repair, "field 'btnPermisionRepair'", Button.class);
    repairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The back icon shares onViewClicked with the button; the dialog branches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairTip = null;
    target.ivRepair = null;
    target.btnPermisionRepair = null;

    // Clearing the listeners releases their hold on the dialog, since each anonymous listener
    // captured target.
    repairButtonView.setOnClickListener(null);
    repairButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
