/*
 * Adapts a TTAdDislike.DislikeInteractionCallback to the Bridge interface. call maps three integer
 * method codes to onShow, onSelected or onCancel, and reads a selection's position, text and flag
 * from ValueSet slots 0, 1 and 2. It then passes every call to the protected hook tr, which
 * subclasses can override. values hands back the shared default set.
 */
package com.bytedance.sdk.openadsdk.us.tr.tr.tr;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import helper.MyWidgetDaoHelper;

/**
 * 反馈Bridge
 *
 */
public class tr implements Bridge {


    private final TTAdDislike.DislikeInteractionCallback os;
    private ValueSet tr;

    public tr(TTAdDislike.DislikeInteractionCallback dislike) {
        this.os = dislike;
        this.tr = MyWidgetDaoHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {

        // Without a callback the method returns before the hook runs, so an override of tr sees no
        // events in that case.
        if (os == null) return null;

        switch (method) {
            case 244101:
                os.onShow();
                break;
            case 244102:
                int position = valueSet.intValue(0);
                String value = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                os.onSelected(position,value, enforce);
                break;
            case 244103:
                os.onCancel();
                break;
        }

        // The hook runs after the switch for every code, including codes the switch does not
        // recognise.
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
