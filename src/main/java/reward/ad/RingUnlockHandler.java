/*
 * Gates ringtone unlocks on RingDatabase records matched by video id and the 解锁功能激励视频 ad type.
 * needWatchAd is true only when no such record exists and the unlock-reward-video setting is on.
 * Both click paths first pass the video to RingSetManager, as a RingItem of id, name and creator
 * together with the activity and position. They then run the base behaviour.
 */
package reward.ad;

import ads.AdConfigManager;

import app.order.RingSetManager;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.galmevio.client.database.RingDatabase;

import app.db.RewardRingRecord;

import app.util2.Logger;

public class RingUnlockHandler extends BaseAdHandler {

    public RingUnlockHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean isRewardUnlocked() {
        return AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
    }

    @Override
    public boolean needWatchAd() {
        RingDatabase database = null;
        RewardRingRecord record = null;
        try {
            database = RingDatabase.getInstance();
            String key = String.valueOf(request.getVideo().getId());
            record = database.getRewardRingDao().find(key, EnumAdShowType.解锁功能激励视频.getValue());
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> needWatchAd", e);
        }
        // A failed lookup leaves record null, so the setting alone decides.
        boolean regionAdvertisShown = AdConfigManager.getInstance().isUnlockRewardVideoEnabled();
        return (record == null && regionAdvertisShown);
    }

    @Override
    public void handleClick() {
        applyRing();
        super.handleClick();
    }

    @Override
    public void dispatchClick() {
        applyRing();
        super.dispatchClick();
    }

    private void applyRing() {
        try {
            Video video = request.getVideo();
            RingItem item = new RingItem(String.valueOf(video.getId()), video.getName(), video.getCreator());
            RingSetManager.getInstance().init(request.getActivity(), request.getPosition(), item);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> handle", e);
        }
    }
}
