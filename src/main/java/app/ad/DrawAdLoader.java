/*
 * Builds an ordered list of draw ad requests for one show type from the ad configuration and works
 * through it as a fallback chain. The constructor fills the list through loadConfig. show checks
 * isAdReady and calls loadNext, which starts one platform loader with this object as its callback.
 * A failure reported to onAdError moves on to the next code, while onAdPreload puts the returned
 * ads into FeedAdCache and does not request again. destroy sets a flag that the loading methods
 * and onAdError check, so late callbacks start no new request.
 */
package app.ad;

import android.app.Activity;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdType;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import ads.FeedAdCache;
import ads.callback.EventTracker;
import app.util2.Logger;
import ads.model.AdRequest;
import ads.model.DrawAdHolder;
import ads3.PangleDrawAdLoader;
import app.session.GuideConfigStore;
import app.util.NetworkUtil;
import app.util.StringUtils;

public class DrawAdLoader implements EventTracker<DrawAdHolder> {

    public static final String logTag = "a";
    private Activity activity;
    private PangleDrawAdLoader ttLoader;
    private ad.kuaishou.DrawAdLoader ksLoader;
    /**
     * Cursor into ads for the next request. loadNext increments it before dispatching, so while a
     * request runs it holds that request's 1-based position, and the first request logs layer 1.
     */
    private int layerIndex;
    /**
     * Starts at 3 and is written into each request at config time. loadNext writes the current
     * value again through setLayerCount before each load, and show replaces it only with a
     * positive value.
     */
    private int layerCount = 3;
    /**
     * Fallback order follows the config entries, then the order of the codes inside each value
     * string.
     */
    private List<AdRequest> ads = new ArrayList<>();
    private int showType;
    private boolean destroyed;

    public DrawAdLoader(Activity activity, int showType) {

        this.activity = activity;
        this.showType = showType;

        loadConfig();
    }

    private void loadConfig() {

        try {

            // The list is cleared first, so a throw part way through leaves only the requests
            // added before it.
            ads.clear();

            List<AdvertisConfigInfo> adConfigs = AdConfigManager.getInstance().getAdvertisConfigInfos();
            if (adConfigs != null && !adConfigs.isEmpty()) {

                for (AdvertisConfigInfo configInfo : adConfigs) {

                    // Only entries of type 穿山甲_广点通 whose show type equals this loader's show type
                    // supply codes.
                    if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue()
                            && configInfo.getShow_type() == showType) {

                        if (StringUtils.isNotBlank(configInfo.getNew_value())) {

                            // Both | and , separate codes, so "a|b,c" yields a, b and c.
                            String[] arr = configInfo.getNew_value().replace("|", ",").split(",");
                            for (String code : arr) {

                                if (StringUtils.isNotBlank(code)) {

                                    // The ad platform is inferred from the length of the code
                                    int adType = -1;

                                    // The trimmed length is checked against the longest threshold
                                    // first. 16 or more characters gives 广点通, 10 to 15 gives 快手,
                                    // and exactly 9 gives 穿山甲. Shorter codes keep -1 and are
                                    // dropped.
                                    if (code.trim().length() >= 16) {
                                        adType = EnumAdType.广点通.getValue();
                                    } else if (code.trim().length() >= 10) {
                                        adType = EnumAdType.快手.getValue();
                                    } else if (code.trim().length() >= 9) {
                                        adType = EnumAdType.穿山甲.getValue();
                                    }

                                    if (adType > -1) {

                                        // This runs for each accepted code, so the frequency of
                                        // the last entry that had an accepted code is the one left
                                        // set.
                                        GuideConfigStore.getInstance().setGuideFrequency(configInfo.getShow_frequence());

                                        ads.add(new AdRequest(code.trim(), 1, -1, adType, showType, layerCount, configInfo.isShow_confirm()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission() {

        return NetworkUtil.isNetworkAvailable(GlobalApp.getContext());
    }

    private void loadNext() {

        try {
            if (destroyed) {
                return;
            }

            // Once the cursor passes the end, nothing is requested until show resets it.
            if (layerIndex < ads.size()) {

                AdRequest adRequest = ads.get(layerIndex);
                adRequest.setLayerCount(layerCount);

                layerIndex += 1;

                if (adRequest.getAdType() == EnumAdType.穿山甲.getValue()) {

                    loadTtAd(adRequest);
                } else if (adRequest.getAdType() == EnumAdType.快手.getValue()) {

                    loadKsAd(adRequest);
                } else {

                    // Requests of any type other than 穿山甲 or 快手, 广点通 included, have no loader here
                    // and are skipped by recursing to the next entry.
                    loadNext();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadKsAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }

        // A new loader is made for each attempt. The field keeps only the latest one, which is the
        // one destroy releases.
        ksLoader = new ad.kuaishou.DrawAdLoader();
        ksLoader.setCallback(this);

        ksLoader.loadAd(activity, adRequest);
    }

    private void loadTtAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }

        ttLoader = new PangleDrawAdLoader();
        ttLoader.setCallback(this);

        ttLoader.loadAd(activity, adRequest);
    }

    @Override
    public void onAdStartRequest(String adCode) {
        if (destroyed) {
            return;
        }

        Logger.info("AdDraw", logTag + " -> onAdStartRequest -> " + adCode + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdClick(String pageName, String label) {

    }

    @Override
    public void onAdComplete(String adCode, String pageName) {

    }

    @Override
    public void onAdShow(String adCode, String pageName, String label) {

    }

    @Override
    public void onAdError(String adCode, String pageName, int code, String msg) {
        if (destroyed) {
            return;
        }

        Logger.info("AdDraw", logTag + " -> onError -> " + adCode + " code：" + code + " msg：" + msg + "-" + "第" + layerIndex + "层");

        // The chain advances only on failure. A successful preload does not call loadNext.
        loadNext();

    }

    @Override
    public void onAdTick(String label, long durationMillis) {

    }

    @Override
    public void onAdPresent(String adCode) {

    }

    @Override
    public void onAdLoaded(String adCode, String pageName) {
        Logger.info("AdDraw", logTag + " -> onAdLoaded -> " + adCode + "，广告位代码：" + pageName);
    }

    @Override
    public void onSDKName(String adCode) {

    }

    @Override
    public void onAdClose(String tag, String pageName, boolean isOpen, boolean isRefresh) {

    }

    public void destroy() {
        try {
            // After this, loadNext, both load methods, onAdStartRequest and onAdError return
            // early.
            activity = null;
            destroyed = true;

            if (ttLoader != null) {
                ttLoader.release();
                ttLoader = null;
            }

            if (ksLoader != null) {
                ksLoader.release();
                ksLoader = null;
            }
        } catch (Throwable e) {
            Logger.warnWithError("AdDraw", logTag + " -> destroy -> ex: " + e.getMessage(), e);
        }
    }

    public boolean isAdReady() {

        if (!checkPermission()) {
            return false;
        }

        if (ads == null || ads.isEmpty()) {
            return false;
        }

        // Any nonzero show type from the config counts as enabled.
        return AdConfigManager.getInstance().getAdShowType(showType) != 0;
    }

    @Override
    public void onAdPreload(String adCode, String pageName, DrawAdHolder drawAdHolder) {
        try {

            // Nothing here checks destroyed, so ads that arrive after destroy are still queued.
            // Each platform list is enqueued only when it is non-empty.
            if (drawAdHolder != null) {

                if (drawAdHolder.getTtDrawAds() != null && !drawAdHolder.getTtDrawAds().isEmpty()) {
                    FeedAdCache.getInstance().enqueue(drawAdHolder.getTtDrawAds());
                }

                if (drawAdHolder.getKsDrawAds() != null && !drawAdHolder.getKsDrawAds().isEmpty()) {
                    FeedAdCache.getInstance().enqueue(drawAdHolder.getKsDrawAds());
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void show(int layerCount) {
        if (!isAdReady()) {
            return;
        }

        if (layerCount > 0) {
            this.layerCount = layerCount;
        }

        // Only an exhausted cursor is reset. After a first code succeeds, the next show therefore
        // starts from the second code.
        if (layerIndex >= ads.size()) {
            layerIndex = 0;
        }

        loadNext();
    }
}
