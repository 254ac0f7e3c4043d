// Stand-in for com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig: the settings a
// custom ad network adapter is initialised with.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {

    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
