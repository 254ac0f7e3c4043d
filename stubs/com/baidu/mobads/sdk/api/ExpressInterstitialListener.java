// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialListener: the events of an interstitial ad.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {

    void onADLoaded();

    void onAdFailed(int error, String msg);

    void onNoAd(int error, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();

    void onADPermissionShow();

    void onADPermissionClose();

    void onADPrivacyClick();

    void onADPrivacyClose();
}
