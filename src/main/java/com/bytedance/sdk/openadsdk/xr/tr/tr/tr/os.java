/*
 * Adapts a TTNativeAd.ExpressRenderListener to the Bridge interface. The single known code carries
 * a rendered View, its width and height as floats, and a boolean, in ValueSet slots 0 to 3. These
 * are forwarded to onRenderSuccess, and every call then reaches the overridable no-op hook tr.
 * call always returns null, whatever type is requested.
 */
package com.bytedance.sdk.openadsdk.xr.tr.tr.tr;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import helper.MyWidgetDaoHelper;

public class os implements Bridge {


    private final TTNativeAd.ExpressRenderListener os;
    private ValueSet tr;

    public os(TTNativeAd.ExpressRenderListener renderListener) {
        this.os = renderListener;
        this.tr = MyWidgetDaoHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {


        // A null listener short-circuits the whole call, including the hook below.
        if (os == null) {
            return null;
        }

        switch (method) {
            case 142101:
                View view = valueSet.objectValue(0, View.class);
                float width = valueSet.floatValue(1);
                float height = valueSet.floatValue(2);
                boolean render = valueSet.booleanValue(3);
                os.onRenderSuccess(view, width, height, render);
                break;
        }

        // Unknown codes fall through the switch and still reach this hook.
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
