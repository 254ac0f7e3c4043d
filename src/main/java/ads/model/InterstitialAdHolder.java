package ads.model;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsInterstitialAd;

/**
 * A loaded interstitial ad. getCount() is the platform (an EnumAdType value); only that
 * platform's object is set.
 */
public class InterstitialAdHolder {
    private final int count;
    private TTNativeExpressAd ttExpressAd;
    private TTFullScreenVideoAd ttFullScreenAd;
    private KsInterstitialAd ksInterstitialAd;
    private ExpressInterstitialAd baiduInterstitialAd;

    public InterstitialAdHolder(int count, TTNativeExpressAd ttExpressAd, TTFullScreenVideoAd ttFullScreenAd, KsInterstitialAd ksInterstitialAd, ExpressInterstitialAd baiduInterstitialAd) {
        this.count = count;
        this.ttExpressAd = ttExpressAd;
        this.ttFullScreenAd = ttFullScreenAd;
        this.ksInterstitialAd = ksInterstitialAd;
        this.baiduInterstitialAd = baiduInterstitialAd;
    }

    public int getCount() {
        return count;
    }

    public TTNativeExpressAd getTtExpressAd() {
        return ttExpressAd;
    }

    public TTFullScreenVideoAd getTtFullScreenAd() {
        return ttFullScreenAd;
    }

    public KsInterstitialAd getKsInterstitialAd() {
        return ksInterstitialAd;
    }

    public ExpressInterstitialAd getBaiduInterstitialAd() {
        return baiduInterstitialAd;
    }

    /** Drops every platform's object. */
    public void clear() {
        ttExpressAd = null;
        ttFullScreenAd = null;
        ksInterstitialAd = null;
        baiduInterstitialAd = null;
    }
}
