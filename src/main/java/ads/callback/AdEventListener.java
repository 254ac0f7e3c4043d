package ads.callback;

import ads.model.SplashAdHolder;

/**
 * What the splash waterfall tells the splash screen.
 */
public interface AdEventListener {
    /** A request was sent. */
    void onSkip();

    /** The ad was shown. */
    void onMute();

    /** The ad was closed. */
    void onPermissionResult(boolean isComplete, boolean isSuccess);

    /** The ad was loaded. */
    void onDismiss();

    /** The ad is being presented. */
    void onPause2();

    /** No placement gave an ad. */
    void onResume2();

    /** Countdown tick in milliseconds. */
    void setDelay(long time);

    void onMessage(String content);

    void onAdClick();

    void onBind(SplashAdHolder adResult);
}
