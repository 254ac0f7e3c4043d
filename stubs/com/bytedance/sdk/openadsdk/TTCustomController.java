// Stand-in for com.bytedance.sdk.openadsdk.TTCustomController: what the app lets the ad SDK read.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean alist();

    public abstract String getDevImei();

    public abstract String getDevOaid();

    public abstract MediationPrivacyConfig getMediationPrivacyConfig();
}
