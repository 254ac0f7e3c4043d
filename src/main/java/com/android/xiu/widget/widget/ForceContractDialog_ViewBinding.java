/*
 * Finds the agree, disagree and close views of a ForceContractDialog layout, stores each one and
 * attaches a debouncing click listener to each. The dialog itself is not kept, and unbind throws
 * IllegalStateException every time it runs.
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
 * @desc 强制签约
 */
public class ForceContractDialog_ViewBinding implements Unbinder {
    /**
     * One field per required id, each holding the view whose listener the constructor set.
     */
    private View agreeView;
    private View disagreeView;
    private View closeView;

    @UiThread
    public ForceContractDialog_ViewBinding(final ForceContractDialog target, View source) {
        View view;
        // Lookups go tv_agree, tv_disagree, tv_close in that order. A missing id throws
        // IllegalStateException quoting "method 'onClick'", and the later views stay without
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeView = view;
        // The debouncing listener ignores a click on any debounced view that arrives before the
        // previous click's posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
        disagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        closeView = view;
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
