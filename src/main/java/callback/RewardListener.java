package callback;

/**
 * The reward dialog's choices besides watching the ad: open VIP, or give up.
 */
public interface RewardListener {

    void onOpenVip();

    void cancel();
}
