/*
 * Looks up tv_cancel and tv_confirm in source and gives each a debounced click listener. Nothing
 * is stored on the dialog, and the target argument is not kept.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperLikingDialog_ViewBinding implements Unbinder {
    /**
     * Both ids must exist in source, since findRequiredView fails when a view is missing; the
     * views stay referenced by these fields after binding.
     */
    private View viewCancel;
    private View viewConfirm;

    @UiThread
    public WallpaperLikingDialog_ViewBinding(WallpaperLikingDialog target, View source) {
        viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
