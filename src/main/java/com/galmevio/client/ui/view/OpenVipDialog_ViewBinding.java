package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class OpenVipDialog_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipDialog_ViewBinding(OpenVipDialog target, View source) {
        // findRequiredViewAsType fails at once if tv_title is missing or is not a TextView.
        TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
