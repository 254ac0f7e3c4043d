/*
 * Looks up the ad container of an ExitAdDialog layout as a FrameLayout and keeps no binding state
 * in fields.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ExitAdDialog_ViewBinding implements Unbinder {
    @UiThread
    public ExitAdDialog_ViewBinding(ExitAdDialog target, View source) {
        // Throws IllegalStateException naming field 'mLayoutAdContainer' when layout_ad_container
        // is missing or is not a FrameLayout, so a layout mismatch surfaces at bind time.
        FrameLayout adContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
