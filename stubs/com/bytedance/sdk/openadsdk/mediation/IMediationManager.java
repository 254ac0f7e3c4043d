// Stand-in for com.bytedance.sdk.openadsdk.mediation.IMediationManager: takes the user segment info.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public interface IMediationManager {

    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);
}
