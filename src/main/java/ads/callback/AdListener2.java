package ads.callback;

/**
 * Listener of one rewarded-video show.
 */
public interface AdListener2 {
    void onError();

    void onAdShow();

    void onLoadResult(boolean isComplete, boolean isLoaded);
}
