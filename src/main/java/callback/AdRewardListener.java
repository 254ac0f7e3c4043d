package callback;

/**
 * The two buttons of the reward-ad dialog: watch the ad (sure) or give up (cancel).
 */
public interface AdRewardListener {

    void sure();

    void cancel();
}
