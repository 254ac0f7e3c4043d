/*
 * Gates wallpaper unlocks on WallPaperAdDatabase records keyed by the string form of the video id.
 * needWatchAd is true only when the lookup finds nothing and the unlock-reward-video setting is
 * on. recordReward inserts a timestamped record under that key, so later checks for the same video
 * pass.
 */
package reward.ad;

import ads.AdConfigManager;

import com.android.xiu.widget.database.WallPaperAdDatabase;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.util2.Logger;

public class WallPaperAdHandler extends BaseAdHandler {

    public WallPaperAdHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        WallPaperAdDatabase database = null;
        RewardVideoInfo info = null;
        try {
            database = WallPaperAdDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            info = database.getWallPaperAdDao().getById(key);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (info == null && regionAdvertisShown);
    }

    @Override
    public void recordReward() {
        WallPaperAdDatabase.getInstance().getWallPaperAdDao().insert(videoRecord());
    }
}
