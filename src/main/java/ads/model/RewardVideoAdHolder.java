package ads.model;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * A loaded rewarded video. getCount() is the platform (an EnumAdType value); only that
 * platform's object is set.
 */
public class RewardVideoAdHolder {
    private final int count;
    private RewardVideoAD qqRewardAd;
    private TTRewardVideoAd ttRewardAd;
    private KsRewardVideoAd ksRewardAd;
    private RewardVideoAd baiduRewardAd;

    public RewardVideoAdHolder(int count, RewardVideoAD qqRewardAd, TTRewardVideoAd ttRewardAd, KsRewardVideoAd ksRewardAd, RewardVideoAd baiduRewardAd) {
        this.count = count;
        this.qqRewardAd = qqRewardAd;
        this.ttRewardAd = ttRewardAd;
        this.ksRewardAd = ksRewardAd;
        this.baiduRewardAd = baiduRewardAd;
    }

    public int getCount() {
        return count;
    }

    public RewardVideoAD getQqRewardAd() {
        return qqRewardAd;
    }

    public TTRewardVideoAd getTtRewardAd() {
        return ttRewardAd;
    }

    public void setTtRewardAd(TTRewardVideoAd ttRewardAd) {
        this.ttRewardAd = ttRewardAd;
    }

    public KsRewardVideoAd getKsRewardAd() {
        return ksRewardAd;
    }

    public RewardVideoAd getBaiduRewardAd() {
        return baiduRewardAd;
    }

    /** Drops every platform's object. */
    public void clear() {
        qqRewardAd = null;
        ttRewardAd = null;
        ksRewardAd = null;
        baiduRewardAd = null;
    }
}
