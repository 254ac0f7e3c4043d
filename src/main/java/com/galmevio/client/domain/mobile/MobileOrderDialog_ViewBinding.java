/*
 * The constructor looks up the view with id webview and stores it in the dialog's mBridgeWebView;
 * findRequiredViewAsType fails if that view is missing or of another type. unbind nulls the field
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.galmevio.client.domain.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.R;

public class MobileOrderDialog_ViewBinding implements Unbinder {

    private MobileOrderDialog target;

    @UiThread
    public MobileOrderDialog_ViewBinding(MobileOrderDialog target, View source) {
        this.target = target;

        target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBridgeWebView'", BridgeWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOrderDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBridgeWebView = null;
    }

}
