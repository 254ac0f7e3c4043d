package ads.callback;

import ads.model.RewardVideoAdHolder;

/**
 * What a rewarded-video loading round tells its owner.
 */
public interface AdController {
    void requestAd();

    void onAdShown();

    void setAdInfo(RewardVideoAdHolder ad);

    /** The ad was loaded. */
    void closeAd();

    /** Every placement failed. */
    void refreshAd();

    /** The ad was closed with the loader's reward and completion flags. */
    void setAdVisible(boolean success, boolean hasCache);
}
