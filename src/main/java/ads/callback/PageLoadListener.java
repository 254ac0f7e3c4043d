package ads.callback;

/**
 * Listener of the app's own ad dialog: shown, closed, clicked.
 */
public interface PageLoadListener {
    void notifyStart();

    void setState(boolean isClosed, boolean isVideoPlaying);

    void notifyEnd();
}
