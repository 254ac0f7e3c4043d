// Stand-in for com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig: the app's privacy
// answers to the mediation.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();
}
