package listener;

/**
 * The choices of the privacy-policy dialogs: agree, disagree at first, disagree again on the
 * reminder, and quit for good.
 */
public interface DataLoadListener {

    void onAgree();

    void onDisagree();

    void onDisagreeAgain();

    void onForceQuit();
}
