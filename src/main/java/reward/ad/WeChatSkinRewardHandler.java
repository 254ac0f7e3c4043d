/*
 * Gates unlocks on WeChatSkinAdVideoDatabase records keyed by the string form of the video id.
 * This is the same table WeChatSkinAdHandler reads and writes, so their records are
 * interchangeable. needWatchAd returns true only when no record is found and the
 * unlock-reward-video setting is on. recordReward adds a timestamped record under that key.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.WeChatSkinAdVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class WeChatSkinRewardHandler extends BaseAdHandler {

    public WeChatSkinRewardHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        WeChatSkinAdVideoDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = WeChatSkinAdVideoDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.getRewardVideoDao().findById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        WeChatSkinAdVideoDatabase.getInstance().getRewardVideoDao().insert(videoRecord());
    }
}
