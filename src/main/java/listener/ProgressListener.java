package listener;

/**
 * Steps a screen shows while a set runs: a panel opening and a message for the user.
 */
public interface ProgressListener {

    void onPanelShow();

    void onMessage(String message);
}
