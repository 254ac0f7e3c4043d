/*
 * Binds the dialog's title view. The constructor requires a TextView with id tv_title and then
 * executes throw null, which raises a NullPointerException, and unbind throws
 * IllegalStateException on every call.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AccessibilityGuideDialog_ViewBinding implements Unbinder {

    @UiThread
    public AccessibilityGuideDialog_ViewBinding(final AccessibilityGuideDialog target, View source) {
        TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
