package ads.callback;

/**
 * Events of one ad loader, reported to the manager running the waterfall. adver is the name of the
 * EnumAdType constant of the platform, value the placement code.
 */
public interface EventTracker<T> {
    /** A request was sent. */
    void trackPage(String adver);

    /** The ad was shown, with its ecpm where the platform gives one. */
    void trackEventWithLabel(String adver, String value, String ecpm);

    /** The ad was closed; the two flags are the loader's (reward earned, video completed...). */
    void trackToggle(String adver, String value, boolean first, boolean second);

    /** The ad was loaded and is ready. */
    void trackClick(String adver, String value);

    /** The video played to its end. */
    void trackExposure(String adver, String value);

    /** The ad is being presented. */
    void trackError(String adver);

    /** Countdown tick in milliseconds. */
    void trackDuration(String adver, long time);

    /** Load failure; the manager moves on to the next placement. */
    void trackEventDetail(String adver, String value, int code, String msg);

    /** Free text from the platform (the SDK name of a splash). */
    void trackScreen(String adver);

    /** The user clicked the ad. */
    void trackAction(String adver, String value);

    /** The loaded ad itself. */
    void trackValue(String adver, String value, T holder);
}
