/*
 * Connects the contacts permission dialog to its layout. The two text rows are stored on the
 * dialog, and the close and confirm views both forward debounced taps to onViewClicked, which
 * tells them apart by id. findRequiredView and findRequiredViewAsType fail if an id is missing or
 * of the wrong type, so the layout must carry all four views.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VivoContactsPermissionDialog_ViewBinding implements Unbinder {
    private VivoContactsPermissionDialog target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View viewClose;
    private View viewConfirm;

    @UiThread
    public VivoContactsPermissionDialog_ViewBinding(final VivoContactsPermissionDialog target, View source) {
        this.target = target;

        View view;
        target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
        target.mTvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'mTvWrite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        VivoContactsPermissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        // Clearing these fields stops the dialog from holding the text views after unbind.
        target.mTvRead = null;
        target.mTvWrite = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
