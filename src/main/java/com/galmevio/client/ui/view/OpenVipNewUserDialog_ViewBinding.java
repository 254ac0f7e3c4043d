/*
 * Wires the close and open-member views of OpenVipNewUserDialog to its onViewClicked, keeping each
 * view in a field. Each view gets its own debouncing listener. The required lookups throw if
 * either id is missing from the layout.
 */
package com.galmevio.client.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class OpenVipNewUserDialog_ViewBinding implements Unbinder {
    private View closeView;

    private View openView;

    @UiThread
    public OpenVipNewUserDialog_ViewBinding(final OpenVipNewUserDialog target, View source) {
        closeView = Utils.findRequiredView(source, R.id.tv_close_vip, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        openView = Utils.findRequiredView(source, R.id.tv_open_member, "method 'onViewClicked'");
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind always throws IllegalStateException and leaves both click listeners in place.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
