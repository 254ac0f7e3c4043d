// Stand-in for com.bytedance.sdk.openadsdk.mediation.init.MediationConfig: mediation settings of TTAdConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {

    private MediationConfigUserInfoForSegment userInfoForSegment;

    public static class Builder {

        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
