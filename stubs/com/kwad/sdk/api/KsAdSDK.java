// Stand-in for the ad SDK's entry com.kwad.sdk.api.KsAdSDK: initialisation succeeds; its load manager
// answers every load with "no ad".
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static void start() {
    }

    public static String getSDKVersion() {
        return "0.0.0";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
