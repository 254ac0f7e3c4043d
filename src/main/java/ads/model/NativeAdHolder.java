package ads.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * Loaded feed ads of one platform; the other lists are null.
 */
public class NativeAdHolder {
    private final List<NativeUnifiedADData> qqNativeAds;
    private final List<TTFeedAd> ttFeedAds;
    private final List<KsNativeAd> ksNativeAds;

    /**
     * count is the platform (an EnumAdType value); which list is set already tells it.
     */
    public NativeAdHolder(int count, List<NativeUnifiedADData> qqNativeAds, List<TTFeedAd> ttFeedAds, List<KsNativeAd> ksNativeAds) {
        this.qqNativeAds = qqNativeAds;
        this.ttFeedAds = ttFeedAds;
        this.ksNativeAds = ksNativeAds;
    }

    public List<NativeUnifiedADData> getQqNativeAds() {
        return qqNativeAds;
    }

    public List<TTFeedAd> getTtFeedAds() {
        return ttFeedAds;
    }

    public List<KsNativeAd> getKsNativeAds() {
        return ksNativeAds;
    }
}
