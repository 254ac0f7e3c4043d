/*
 * Gates charge unlocks on records in ChargeAdVideoDatabase, keyed by the video id as a string.
 * needWatchAd is true only when no record exists and the unlock-reward-video setting is on.
 * recordReward adds a record, after which the same video no longer needs an ad.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.ChargeAdVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class ChargeAdVideoHandler extends BaseAdHandler {

    public ChargeAdVideoHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        ChargeAdVideoDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = ChargeAdVideoDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.chargeAdVideoDao().findById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        ChargeAdVideoDatabase.getInstance().chargeAdVideoDao().insert(videoRecord());
    }
}
