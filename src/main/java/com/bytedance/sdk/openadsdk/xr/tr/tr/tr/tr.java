/*
 * Adapts a TTNativeAd.AdInteractionListener to the Bridge interface. Three method codes become
 * click, creative-click and show callbacks. For each one, the ad's Bridge taken from the ValueSet
 * is wrapped in a ba_2 before it is handed to the listener. After dispatch, every call goes to the
 * overridable hook tr, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.xr.tr.tr.tr;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.tr.tr.ba_2;

import helper.MyWidgetDaoHelper;

public class tr implements Bridge {

    private final TTNativeAd.AdInteractionListener os;
    private ValueSet tr;

    public tr(TTNativeAd.AdInteractionListener adInteractionListener) {
        this.os = adInteractionListener;
        this.tr = MyWidgetDaoHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (os == null) {
            return null;
        }

        switch (method) {
            case 141101:
                View view = valueSet.objectValue(0, View.class);
                Bridge bridge = valueSet.objectValue(1, Bridge.class);
                // A new ba_2 is built on each event, so the listener gets a separate wrapper
                // object per callback rather than one it can keep and compare.
                ba_2 nativeAdWrapper = new ba_2(bridge);
                os.onAdClicked(view, nativeAdWrapper);
                break;
            case 141102:
                // This case reuses the locals declared in the first case, which Java allows
                // because all the cases share one switch scope.
                view = valueSet.objectValue(0, View.class);
                bridge = valueSet.objectValue(1, Bridge.class);
                nativeAdWrapper = new ba_2(bridge);
                os.onAdCreativeClick(view, nativeAdWrapper);
                break;
            case 141103:
                // The show event carries no View, so the ad Bridge is read from slot 0 here rather
                // than slot 1.
                bridge = valueSet.objectValue(0, Bridge.class);
                nativeAdWrapper = new ba_2(bridge);
                os.onAdShow(nativeAdWrapper);
                break;
        }

        tr(method, valueSet, cls);

        return null;
    }

    protected void tr(int method, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        return tr;
    }
}
