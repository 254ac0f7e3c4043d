package callback;

/**
 * The reward tip that offers an ad to unlock a set: the user chose to watch it, or closed the tip.
 */
public interface RewardTipListener {

    /** The reward tip's watch button. */
    void onShowRewardClick();

    /** The reward tip was closed without watching. */
    void onShowRewardCancel();
}
