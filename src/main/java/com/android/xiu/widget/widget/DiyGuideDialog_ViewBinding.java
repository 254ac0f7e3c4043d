/*
 * Connects a DiyGuideDialog to its inflated views with Butter Knife. The constructor looks up the
 * close and confirm views in the source tree and sends their clicks to the dialog's onClick.
 * unbind later detaches both listeners and drops every reference. The constructor must run first,
 * and unbind can succeed only once.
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
 * 自定义引导弹窗
 *
 */
public class DiyGuideDialog_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and used by unbind as the cleared marker: null means the bindings are
     * already gone.
     */
    private DiyGuideDialog target;
    private View closeView;
    private View confirmView;

    @UiThread
    public DiyGuideDialog_ViewBinding(DiyGuideDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // layout has no iv_close view, so a missing id fails at bind time rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops a click on any debounced view that arrives before its
        // posted re-enable has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws instead of touching the view fields, which
        // are already null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            closeView.setOnClickListener(null);
            this.closeView = null;
            confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
