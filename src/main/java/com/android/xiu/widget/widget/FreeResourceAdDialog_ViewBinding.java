/*
 * Butter Knife binding for FreeResourceAdDialog. The constructor fills the dialog's mTvTitle field
 * and sends debounced clicks on the close and get-ad views to the dialog's onClick. unbind clears
 * that field, removes both listeners and drops the target.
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

/**
 * @desc 免费福利弹框
 */
public class FreeResourceAdDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads it to detect a second call.
     */
    private FreeResourceAdDialog target;
    private View closeView;
    private View getAdView;

    @UiThread
    public FreeResourceAdDialog_ViewBinding(final FreeResourceAdDialog target, View source) {
        this.target = target;

        View view;
        // The title is bound before the click views, so a missing or wrongly typed tv_title throws
        // IllegalStateException before any listener is attached.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // Each listener calls the same onClick, which tells the two views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_ad, "method 'onClick'");
        getAdView = view;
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
        // Copied to a local before this.target is nulled, so the dialog's field can still be
        // cleared through it.
        FreeResourceAdDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the field matters because initData tests mTvTitle for null before using it.
            target.mTvTitle = null;
            closeView.setOnClickListener(null);
            closeView = null;
            getAdView.setOnClickListener(null);
            getAdView = null;
        }
    }
}
