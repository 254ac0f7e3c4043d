/*
 * Looks up tv_already_set_static and tv_already_set_play in source and gives each a debounced
 * click listener. The target argument is not kept, and no field on the dialog is set.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperSelectDialog_ViewBinding implements Unbinder {
    /**
     * Each lookup requires its id in source, since findRequiredView fails when the view is
     * missing; the two views stay referenced by these fields after binding.
     */
    private View viewAlreadySetStatic;
    private View viewAlreadySetPlay;

    @UiThread
    public WallpaperSelectDialog_ViewBinding(WallpaperSelectDialog target, View source) {
        viewAlreadySetStatic = Utils.findRequiredView(source, R.id.tv_already_set_static, "method 'onViewClicked'");
        viewAlreadySetStatic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        viewAlreadySetPlay = Utils.findRequiredView(source, R.id.tv_already_set_play, "method 'onViewClicked'");
        viewAlreadySetPlay.setOnClickListener(new DebouncingOnClickListener() {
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
