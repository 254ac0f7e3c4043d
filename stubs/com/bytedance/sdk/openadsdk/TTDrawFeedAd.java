// Stand-in for com.bytedance.sdk.openadsdk.TTDrawFeedAd: a loaded full-screen ("draw") video feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
