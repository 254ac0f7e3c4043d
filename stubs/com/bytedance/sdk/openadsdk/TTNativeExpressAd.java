// Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd: a loaded interstitial express ad (the
// stand-in loader never produces one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTNativeExpressAd {

    void showInteractionExpressAd(Activity activity);
}
