// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager: hands out ad loaders that answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public String getSDKVersion() {
        return "0.0.0";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
