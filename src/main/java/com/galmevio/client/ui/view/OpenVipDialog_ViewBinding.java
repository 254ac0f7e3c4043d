/*
 * Connects an OpenVipDialog to its inflated view. It stores the tv_title TextView in the dialog's
 * mTvTitle and sends taps on the close and open-member views to onViewClicked, which tells them
 * apart by id.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class OpenVipDialog_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipDialog_ViewBinding(final OpenVipDialog target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One debouncing listener serves both views, so rapid repeated taps are filtered before
        // onViewClicked.
        DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // Each required lookup throws if the id is missing from the layout.
        Utils.findRequiredView(source, R.id.tv_close_vip, "method 'onViewClicked'").setOnClickListener(onViewClicked);
        Utils.findRequiredView(source, R.id.tv_open_member, "method 'onViewClicked'").setOnClickListener(onViewClicked);
    }

    @Override
    @CallSuper
    public void unbind() {
        // No target is kept, so unbind has nothing to clear and always throws
        // IllegalStateException.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
