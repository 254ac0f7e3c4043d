/*
 * Gates unlocks on records in WeChatAdVideoDatabase, looked up by the video id as a string.
 * needWatchAd returns true only when no record is found and the unlock-reward-video setting is
 * enabled. recordReward stores a record for the same key with the current time, after which that
 * video needs no ad.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.WeChatAdVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class WeChatAdVideoHandler extends BaseAdHandler {

    public WeChatAdVideoHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        WeChatAdVideoDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = WeChatAdVideoDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.getRewardVideoDao().getById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        WeChatAdVideoDatabase.getInstance().getRewardVideoDao().insert(videoRecord());
    }
}
