package ads.model;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.kwad.sdk.api.KsDrawAd;

import java.util.List;

/**
 * Loaded draw (full-screen video feed) ads of one platform; the
 * other list is null.
 */
public class DrawAdHolder {
    private final List<TTDrawFeedAd> ttDrawAds;
    private final List<KsDrawAd> ksDrawAds;

    /**
     * count is the platform (an EnumAdType value); which list is set already tells it.
     */
    public DrawAdHolder(int count, List<TTDrawFeedAd> ttDrawAds, List<KsDrawAd> ksDrawAds) {
        this.ttDrawAds = ttDrawAds;
        this.ksDrawAds = ksDrawAds;
    }

    public List<TTDrawFeedAd> getTtDrawAds() {
        return ttDrawAds;
    }

    public List<KsDrawAd> getKsDrawAds() {
        return ksDrawAds;
    }
}
