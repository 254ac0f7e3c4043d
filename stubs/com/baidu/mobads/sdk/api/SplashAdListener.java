// Stand-in for com.baidu.mobads.sdk.api.SplashAdListener: the events of a splash ad.
package com.baidu.mobads.sdk.api;

public interface SplashAdListener {

    void onADLoaded();

    void onAdFailed(String error);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
