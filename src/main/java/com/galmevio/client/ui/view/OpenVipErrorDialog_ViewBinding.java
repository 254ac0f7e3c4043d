/*
 * Looks up the required tv_message view as a TextView, which throws if the id is absent, and then
 * throws a NullPointerException with throw null, so the constructor never returns; unbind always
 * throws IllegalStateException.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class OpenVipErrorDialog_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipErrorDialog_ViewBinding(OpenVipErrorDialog target, View source) {
        TextView messageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
