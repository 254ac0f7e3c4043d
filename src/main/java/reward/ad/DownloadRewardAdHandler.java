/*
 * Gates download unlocks on DownloadRewardAdDatabase records keyed by the string form of the video
 * id. needWatchAd is true only when no record is found and the unlock-reward-video setting is
 * enabled. recordReward inserts a timestamped record under that key, so the same video passes
 * later checks without an ad.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.DownloadRewardAdDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class DownloadRewardAdHandler extends BaseAdHandler {

    public DownloadRewardAdHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        DownloadRewardAdDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = DownloadRewardAdDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.getDownloadRewardAdDao().findById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        DownloadRewardAdDatabase.getInstance().getDownloadRewardAdDao().insert(videoRecord());
    }
}
