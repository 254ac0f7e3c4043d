/*
 * Binds the close and open-record-permission views of ChangeDialerDialog. Each click handler
 * executes throw null, which raises a NullPointerException, and unbind throws
 * IllegalStateException on every call.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ChangeDialerDialog_ViewBinding implements Unbinder {
    private View closeView;
    private View actionView;

    @UiThread
    public ChangeDialerDialog_ViewBinding(final ChangeDialerDialog target, View source) {
        View view;
        // findRequiredView throws IllegalStateException when an id is missing. A missing close id
        // fails before any listener is set, while a missing tv_open_record_permission fails after
        // the close listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_record_permission, "method 'onViewClicked'");
        this.actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                throw null;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
