/*
 * Wires the back button of CurrentSettingActivity to its onViewClicked and removes that wiring in
 * unbind.
 */
package com.android.xiu.widget.app.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class CurrentSettingActivity_ViewBinding implements Unbinder {
    private CurrentSettingActivity target;

    private View viewBackBtn;

    @UiThread
    public CurrentSettingActivity_ViewBinding(final CurrentSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks back_btn; the description string names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        // The debouncing listener drops clicks that come in quick succession.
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
