// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager: the mediation side
// of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
