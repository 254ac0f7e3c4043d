// Stand-in for com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd:
// base of a custom ad network's native ad. No mediation runs here, so the events reported on it go
// nowhere.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

public abstract class MediationCustomNativeAd {

    public final void callNativeAdShow() {
    }

    public final void callNativeAdClick() {
    }

    public final void callNativeAdClose() {
    }
}
