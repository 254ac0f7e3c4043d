/*
 * Gates unlocks identified by the request's String key rather than a video, using
 * RewardVideoDatabase, which FirstSetRewardHandler also reads with video ids. needWatchAd is true
 * only when no record has that key and the unlock-reward-video setting is on. recordReward writes
 * a record under the same key, stamped with the current time. Use it with the String-key AdRequest
 * constructor, because the other constructors leave the key null.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.RewardVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class RewardVideoHandler extends BaseAdHandler {

    public RewardVideoHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        RewardVideoInfo info = null;
        try {
            RewardVideoDatabase database = RewardVideoDatabase.getInstance();
            info = database.getRewardVideoDao().getById(request.getKey());
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        RewardVideoInfo info = new RewardVideoInfo(request.getKey());
        info.setTime(System.currentTimeMillis());
        RewardVideoDatabase.getInstance().getRewardVideoDao().insert(info);
    }
}
