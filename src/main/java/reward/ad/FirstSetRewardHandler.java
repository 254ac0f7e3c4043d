/*
 * Gates unlocks on RewardVideoDatabase records keyed by the video id. RewardVideoHandler reads the
 * same table with its String key. needWatchAd also stores the request's video in LastSetVideoCache
 * while key_first_set is true, which is its default. It returns true only when no record exists
 * and the unlock-reward-video setting is on.
 */
package reward.ad;

import ads.AdConfigManager;

import app.video4.LastSetVideoCache;

import com.android.xiu.widget.database.RewardVideoDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;
import app.util2.PrefsStore;

public class FirstSetRewardHandler extends BaseAdHandler {

    public FirstSetRewardHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        RewardVideoDatabase database = null;
        RewardVideoInfo info = null;
        try {
            boolean isFirstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
            // Runs whenever needWatchAd is evaluated. BaseAdHandler's gates evaluate it only after
            // the verification and ad-free checks pass, so verified or VIP users never reach it.
            if (isFirstSet) {
                // remember the video while the first-set flag is still on
                new LastSetVideoCache().saveVideo(request.getVideo());
            }
            database = RewardVideoDatabase.getInstance();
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
        RewardVideoDatabase.getInstance().getRewardVideoDao().insert(videoRecord());
    }
}
