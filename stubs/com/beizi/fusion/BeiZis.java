// Stand-in for the ad SDK's entry com.beizi.fusion.BeiZis: initialisation succeeds.
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {

    private static String appId;

    private BeiZis() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getSdkVersion() {
        return "0.0.0";
    }
}
