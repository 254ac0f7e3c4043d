// Stand-in for com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet: an ad
// request's values as the mediation hands them to an adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {

    Map<String, Object> getExtraObject();
}
