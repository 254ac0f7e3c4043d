/*
 * Looks up the title view of an HdResSelectDialog layout as a TextView. The binding stores
 * nothing, and unbind throws IllegalStateException whenever it is called.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HdResSelectDialog_ViewBinding implements Unbinder {
    @UiThread
    public HdResSelectDialog_ViewBinding(HdResSelectDialog target, View source) {
        // Throws IllegalStateException naming field 'mTvTitle' when tv_title is missing or is not
        // a TextView.
        TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
