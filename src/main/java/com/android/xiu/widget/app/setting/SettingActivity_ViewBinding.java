/*
 * Binds SettingActivity's views and clicks with ButterKnife. The constructor looks up each
 * annotated view in source, assigns it to the activity's field, then attaches a debouncing
 * listener to each of the six clickable rows; every listener forwards to onViewClicked. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind clears the activity's fields and listeners and may succeed only once per binding.
 */
package com.android.xiu.widget.app.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SettingActivity target;

    private View view2131231365;
    private View view2131233133;
    private View view2131233069;
    private View view2131233256;
    private View view2131233331;
    private View view2131233450;

    /**
     * Must run on the UI thread. The ButterKnife lookups throw when an id is missing from source
     * or the view has the wrong type, so a layout that drops one of these ids fails here rather
     * than leaving a null field.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutCall = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'mLayoutCall'", RelativeLayout.class);
        target.mLayoutWake = Utils.findRequiredViewAsType(source, R.id.layout_wake, "field 'mLayoutWake'", RelativeLayout.class);
        target.mIvSwitchCall = Utils.findRequiredViewAsType(source, R.id.iv_switch_call, "field 'mIvSwitchCall'", ImageView.class);
        target.mIvSwitchPush = Utils.findRequiredViewAsType(source, R.id.iv_switch_push, "field 'mIvSwitchPush'", ImageView.class);
        target.mIvSwitchWake = Utils.findRequiredViewAsType(source, R.id.iv_switch_wake, "field 'mIvSwitchWake'", ImageView.class);
        target.mIvSwitchPersonalized = Utils.findRequiredViewAsType(source, R.id.iv_switch_personalized, "field 'mIvSwitchPersonalized'",
            ImageView.class);
        target.mIvSwitchTeenMode = Utils.findRequiredViewAsType(source, R.id.iv_switch_teen_mode, "field 'mIvSwitchTeenMode'", ImageView.class);
        // Ids that are only click targets, not fields, are fetched with findRequiredView. The
        // description string names the member in the error message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231365 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
        view2131233133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_push, "method 'onViewClicked'");
        view2131233069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wake, "method 'onViewClicked'");
        view2131233256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_personalized, "method 'onViewClicked'");
        view2131233331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_teen_mode, "method 'onViewClicked'");
        view2131233450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the activity's fields
        // are cleared; a repeated call then finds null and throws.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutCall = null;
        target.mLayoutWake = null;
        target.mIvSwitchCall = null;
        target.mIvSwitchPush = null;
        target.mIvSwitchWake = null;
        target.mIvSwitchPersonalized = null;
        target.mIvSwitchTeenMode = null;
        // Removing the listeners drops the anonymous listeners' hold on the activity, since they
        // reference target.
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
        view2131233133.setOnClickListener(null);
        view2131233133 = null;
        view2131233069.setOnClickListener(null);
        view2131233069 = null;
        view2131233256.setOnClickListener(null);
        view2131233256 = null;
        view2131233331.setOnClickListener(null);
        view2131233331 = null;
        view2131233450.setOnClickListener(null);
        view2131233450 = null;
    }
}
