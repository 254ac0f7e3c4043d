package ads.callback;

/**
 * Events of one ad loader, reported to the manager running the waterfall. adver is the name of the
 * EnumAdType constant of the platform, value the placement code.
 */
public interface EventTracker<T> {
    /** A request was sent. */
    void onAdStartRequest(String adver);

    /** The ad was shown, with its ecpm where the platform gives one. */
    void onAdShow(String adver, String value, String ecpm);

    /** The ad was closed; the two flags are the loader's (reward earned, video completed...). */
    void onAdClose(String adver, String value, boolean first, boolean second);

    /** The ad was loaded and is ready. */
    void onAdLoaded(String adver, String value);

    /** The video played to its end. */
    void onAdComplete(String adver, String value);

    /** The ad is being presented. */
    void onAdPresent(String adver);

    /** Countdown tick in milliseconds. */
    void onAdTick(String adver, long time);

    /** Load failure; the manager moves on to the next placement. */
    void onAdError(String adver, String value, int code, String msg);

    /** Free text from the platform (the SDK name of a splash). */
    void onSDKName(String adver);

    /** The user clicked the ad. */
    void onAdClick(String adver, String value);

    /** The loaded ad itself. */
    void onAdPreload(String adver, String value, T holder);
}
