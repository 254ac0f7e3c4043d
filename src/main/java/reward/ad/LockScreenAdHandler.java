/*
 * Gates lock-screen unlocks on records in LockScreenAdVideoDatabase, keyed by the video id as a
 * string. needWatchAd returns true only when no record exists for that key and the
 * unlock-reward-video setting is on. recordReward writes a timestamped record, after which that
 * video needs no ad.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.LockScreenAdVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class LockScreenAdHandler extends BaseAdHandler {

    public LockScreenAdHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        LockScreenAdVideoDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = LockScreenAdVideoDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.getLockScreenAdVideoDao().findById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().insert(videoRecord());
    }
}
