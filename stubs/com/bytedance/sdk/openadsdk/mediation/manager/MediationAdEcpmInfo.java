// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo: price and network of
// a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {

    String getEcpm();

    String getSdkName();

    String getSegmentId();
}
