package ads.callback;

import ads.model.SplashAdHolder;

/**
 * What the splash waterfall tells the splash screen.
 */
public interface AdEventListener {
    /** A request was sent. */
    void onSplashRequestAd();

    /** The ad was shown. */
    void onShow();

    /** The ad was closed. */
    void onClose(boolean isComplete, boolean isSuccess);

    /** The ad was loaded. */
    void onLoaded();

    /** The ad is being presented. */
    void onAdPresent();

    /** No placement gave an ad. */
    void onSplashError();

    /** Countdown tick in milliseconds. */
    void onTick(long time);

    void onSDKName(String content);

    void onAdClick();

    void onBind(SplashAdHolder adResult);
}
