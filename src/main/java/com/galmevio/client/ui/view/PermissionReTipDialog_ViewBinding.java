/*
 * Binds PermissionReTipDialog's tip text and repair button to their views and sends taps on the
 * repair and close buttons to onViewClicked through debouncing listeners. The target and both
 * clicked views are kept so that unbind can undo this: it clears the target, sets both bound
 * fields to null and removes the listeners. A second unbind finds no target and throws
 * IllegalStateException.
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

public class PermissionReTipDialog_ViewBinding implements Unbinder {
    private PermissionReTipDialog target;

    private View repairView;

    private View closeView;

    @UiThread
    public PermissionReTipDialog_ViewBinding(final PermissionReTipDialog target, View source) {
        this.target = target;

        View view;
        target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
        // One lookup serves both as the button field, after a cast to Button, and as the view that
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_permision_repair, "field 'btnPermisionRepair' and method 'onViewClicked'");
        target.btnPermisionRepair = Utils.castView(view, R.id.btn_permision_repair, "field 'btnPermisionRepair'", Button.class);
        repairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        closeView = view;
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
        PermissionReTipDialog target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvRepairTip = null;
        target.btnPermisionRepair = null;

        repairView.setOnClickListener(null);
        repairView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
