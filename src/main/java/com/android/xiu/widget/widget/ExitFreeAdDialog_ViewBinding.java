/*
 * Finds the close, get-ad and cancel views of an ExitFreeAdDialog layout, keeps each one in a
 * field and gives each a debouncing click listener. The target dialog is not stored, and unbind
 * throws IllegalStateException whenever it is called.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

/**
 * @desc 退出福利弹窗
 */
public class ExitFreeAdDialog_ViewBinding implements Unbinder {
    /**
     * Each of these three fields holds the view that received a listener in the constructor, one
     * per required id.
     */
    private View closeView;
    private View getAdView;
    private View cancelView;

    @UiThread
    public ExitFreeAdDialog_ViewBinding(final ExitFreeAdDialog target, View source) {
        View view;
        // Lookups run in the order iv_close, tv_get_ad, iv_cancel. The first missing id throws
        // IllegalStateException, and the views after it get no listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // Debounced: while one click's re-enable post is pending, further clicks on any debounced
        // view are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_ad, "method 'onClick'");
        getAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
