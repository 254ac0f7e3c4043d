// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (ad loader): every load answers "no ad"
// through the listener's failure callback (see standin.NoAd).
package com.bytedance.sdk.openadsdk;

import java.util.List;

import standin.NoAd;

public class TTAdNative {

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends ErrorListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        NoAd.answer(listener, () -> listener.onSplashLoadFail(new CSJAdError(NoAd.CODE, NoAd.MESSAGE)));
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        noAd(listener);
    }

    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        noAd(listener);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        noAd(listener);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        noAd(listener);
    }

    private static void noAd(ErrorListener listener) {
        NoAd.answer(listener, () -> listener.onError(NoAd.CODE, NoAd.MESSAGE));
    }
}
