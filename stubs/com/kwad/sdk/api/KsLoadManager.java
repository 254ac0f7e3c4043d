// Stand-in for com.kwad.sdk.api.KsLoadManager (ad loader): every load answers "no ad" through the
// listener's onError (see standin.NoAd).
package com.kwad.sdk.api;

import java.util.List;

import standin.NoAd;

public class KsLoadManager {

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noAd(listener);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        noAd(listener);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        noAd(listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noAd(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noAd(listener);
    }

    private static void noAd(ErrorListener listener) {
        NoAd.answer(listener, () -> listener.onError(NoAd.CODE, NoAd.MESSAGE));
    }
}
