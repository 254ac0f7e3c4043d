// Stand-in for com.bytedance.sdk.openadsdk.TTFeedAd: a loaded feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
