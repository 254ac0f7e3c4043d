/*
 * Initializes the BeiZi SDK for the mediation layer with the app id taken from the custom init
 * config, and reports the SDK version. A null config or an empty app id makes initializeADN return
 * without calling callInitSuccess. Otherwise it reports success once, whether it has just
 * initialized the SDK or the base loader already reports it as initialized.
 */
package com.bytedance.gromore_demo.custom.beizi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public class BeiZiCustomerConfig extends MediationCustomInitLoader {

    @Override
    public String getNetworkSdkVersion() {
        return BeiZis.getSdkVersion();
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig customInitConfig, Map<String, Object> map) {
        //获取初始化相关数据初始化广告 sdk
        if (customInitConfig == null) {
            return;
        }
        Log.d("devlog", " bidding 初始化成功: " + customInitConfig.getAppId());
        //appKey 可用于自身 SDK 的初始化操作
        String appKey = customInitConfig.getAppId();
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        //已初始化时直接回调成功，不重复初始化
        if (isInit()) {
            callInitSuccess();
            return;
        }
        BeiZis.init(context, appKey);
        callInitSuccess();
    }
}
