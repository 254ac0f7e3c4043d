/*
 * Gates unlocks on WeChatSkinAdVideoDatabase records keyed by the video id as a string.
 * WeChatSkinRewardHandler uses the same table, so a record written by either handler satisfies
 * both. needWatchAd is true only when no record exists and the unlock-reward-video setting is on.
 * recordReward inserts a timestamped record.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.WeChatSkinAdVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class WeChatSkinAdHandler extends BaseAdHandler {

    public WeChatSkinAdHandler(ChainHandler next, AdRequest request) {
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
