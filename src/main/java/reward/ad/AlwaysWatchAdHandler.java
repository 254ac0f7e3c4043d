/*
 * Handler whose needWatchAd and isRewardUnlocked both return true, so the ad clauses of
 * BaseAdHandler's gates are always satisfied.
 */
package reward.ad;

/**
 * 始终播放视频广告
 *
 */
public class AlwaysWatchAdHandler extends BaseAdHandler {

    public AlwaysWatchAdHandler(ChainHandler next, AdRequest request) {
        super(next, request);
    }

    @Override
    public boolean needWatchAd() {
        return true;
    }

    @Override
    public boolean isRewardUnlocked() {
        return true;
    }
}
