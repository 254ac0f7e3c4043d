/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to the Bridge interface. Two codes map to onClick and
 * onClickRetry, and neither reads anything from the ValueSet. Every call then reaches the
 * overridable hook tr and returns null. values returns the shared default set assigned in the
 * constructor.
 */
package com.bytedance.sdk.openadsdk.yg.tr.tr.tr;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import helper.MyWidgetDaoHelper;

public class tr implements Bridge {


    private final TTDrawFeedAd.DrawVideoListener os;
    private ValueSet tr;

    public tr(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.os = drawVideoListener;
        this.tr = MyWidgetDaoHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {

        // A null listener returns early, and in that case the hook is skipped.
        if (os == null) {
            return null;
        }

        switch (method) {
            case 171101:
                os.onClick();
                break;
            case 171102:
                os.onClickRetry();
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
