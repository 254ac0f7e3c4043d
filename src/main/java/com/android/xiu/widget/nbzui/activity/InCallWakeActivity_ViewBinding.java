/*
 * Binds InCallWakeActivity's views to its fields and sends clicks on the container, the "use" text
 * and the back icon to its onClick, then undoes all of it in unbind. The constructor looks up each
 * id in source, and Utils fails if a required view is missing or has the wrong type. The three
 * clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.android.xiu.widget.nbzui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class InCallWakeActivity_ViewBinding implements Unbinder {
    private InCallWakeActivity target;

    private View view2131231044;
    private View view2131233255;
    private View view2131231463;

    @UiThread
    public InCallWakeActivity_ViewBinding(final InCallWakeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer' and method 'onClick'");
        target.mLayoutContainer = Utils.castView(view, R.id.layout_container, "field 'mLayoutContainer'", ConstraintLayout.class);
        view2131231044 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // open the splash screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onClick'");
        target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
        view2131233255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon has no field on the activity, only a click listener, so this binding keeps
        // the only reference needed to clear that listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because target is cleared first and marks the bindings as gone.
     * Nulling the activity's fields makes updateViews skip those views from then on.
     */
    @Override
    @CallSuper
    public void unbind() {
        InCallWakeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutContainer = null;
        target.mTvTitle = null;
        target.mTvInfo = null;
        target.mTvTip = null;
        target.mTvDesc = null;
        target.mTvUse = null;

        view2131231044.setOnClickListener(null);
        view2131231044 = null;
        view2131233255.setOnClickListener(null);
        view2131233255 = null;
        view2131231463.setOnClickListener(null);
        view2131231463 = null;
    }
}
