/*
 * Builds an ordered list of native feed ad requests for one show type from the ad configuration
 * and works through it as a fallback chain across three platform loaders. The constructor fills
 * the list through loadConfig, which takes either the GroMore codes or the plain codes of each
 * matching entry. show checks isAdReady, resets the cursor and calls loadNext, which starts one
 * loader with this object as its callback. onAdError logs and reports the failure, then advances
 * to the next code. onAdPreload reports success and puts the returned ads into the FeedAdCache
 * list that matches the show type.
 */
package app.ad;

import android.app.Activity;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import ads.FeedAdCache;
import ads.callback.EventTracker;
import ad.kuaishou.NativeFeedAdLoader;
import app.util2.Logger;
import ads.model.AdRequest;
import ads.model.NativeAdHolder;
import ads3.PangleFeedAdLoader;
import app.logging.LogReporter;
import ads.loader.TencentNativeAd;
import app.util.NetworkUtil;
import app.util.StringUtils;

public class FeedAdLoader implements EventTracker<NativeAdHolder> {

    public static final String logTag = "b";
    private Activity activity;
    private PangleFeedAdLoader ttLoader;
    private TencentNativeAd gdtLoader;
    private NativeFeedAdLoader ksLoader;
    /**
     * Cursor into ads. loadNext increments it before dispatching, so the logs show the 1-based
     * position of the current request.
     */
    private int layerIndex;
    /**
     * Starts at 3. loadNext writes the current value into each request before loading it, and show
     * replaces it only with a positive value.
     */
    private int layerCount = 3;
    private List<AdRequest> ads = new ArrayList<>();
    private int showType;
    /**
     * Code of the most recent request, set by each load method and used only in their log lines.
     * The callbacks use their own adCode parameter instead.
     */
    private String adCode;
    private boolean destroyed;

    public FeedAdLoader(Activity activity, int showType) {

        this.activity = activity;
        this.showType = showType;

        loadConfig();
    }

    private void loadConfig() {

        try {

            ads.clear();

            List<AdvertisConfigInfo> adConfigs = AdConfigManager.getInstance().getAdvertisConfigInfos();

            if (adConfigs != null && !adConfigs.isEmpty()) {

                for (AdvertisConfigInfo configInfo : adConfigs) {

                    // Only entries of type 穿山甲_广点通 whose show type equals this loader's show type
                    // supply codes.
                    if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue()
                            && configInfo.getShow_type() == showType) {

                        Logger.info("avery", logTag + " -> getGroMoreConfig : " + AdConfigManager.getInstance().isUnionAdEnabled(showType));

                        // Without GroMore codes the plain codes are used, even when GroMore is enabled
                        if (AdConfigManager.getInstance().isUnionAdEnabled(showType)
                                && StringUtils.isNotBlank(configInfo.getGromore_value())) {

                            // In this branch every code is typed 穿山甲 whatever its length, so the
                            // length rule never applies to GroMore codes.
                            String[] arr = configInfo.getGromore_value().replace("|", ",").split(",");
                            for (String code : arr) {
                                if (StringUtils.isNotBlank(code)) {

                                    Logger.info("avery", logTag + " -> code : " + code.trim());

                                    ads.add(new AdRequest(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, layerCount, configInfo.isShow_confirm()));
                                }
                            }

                        } else if (StringUtils.isNotBlank(configInfo.getNew_value())) {

                            // Both | and , separate codes, so "a|b,c" yields a, b and c.
                            String[] arr = configInfo.getNew_value().replace("|", ",").split(",");
                            for (String code : arr) {

                                if (StringUtils.isNotBlank(code)) {

                                    // The ad platform is inferred from the length of the code
                                    int adType = -1;
                                    // The trimmed length is checked longest first. 16 or more
                                    // characters gives 广点通, 10 to 15 gives 快手, and exactly 9 gives
                                    // 穿山甲. An 8-character code keeps -1 and is skipped.
                                    if (code.trim().length() >= 16) {
                                        adType = EnumAdType.广点通.getValue();
                                    } else if (code.trim().length() >= 10) {
                                        adType = EnumAdType.快手.getValue();
                                    } else if (code.trim().length() >= 9) {
                                        adType = EnumAdType.穿山甲.getValue();
                                    }

                                    if (adType > -1) {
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

            // Past the end nothing is requested, and the chain waits for the next show.
            if (layerIndex < ads.size()) {

                AdRequest adRequest = ads.get(layerIndex);
                // The layer count may have changed through show since the request was built, so it
                // is written again before each load.
                adRequest.setLayerCount(layerCount);

                layerIndex += 1;

                // A request whose type matches none of the three branches starts no loader. No
                // callback then arrives, so the chain stops at that entry.
                if (adRequest.getAdType() == EnumAdType.穿山甲.getValue()) {

                    loadTtAd(adRequest);
                } else if (adRequest.getAdType() == EnumAdType.广点通.getValue()) {

                    loadGdtAd(adRequest);
                } else if (adRequest.getAdType() == EnumAdType.快手.getValue()) {

                    loadKsAd(adRequest);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadGdtAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }

        adCode = adRequest.getAdCode();
        Logger.info("AdFeed", logTag + " -> loadGdtAd -> adCode：" + adCode);

        // A new loader is made for each attempt, and the field keeps only the latest one for
        // destroy to release. The same holds for the other two load methods.
        gdtLoader = new TencentNativeAd();
        gdtLoader.setCallback(this);

        gdtLoader.loadAd(activity, adRequest);
    }

    private void loadKsAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }

        adCode = adRequest.getAdCode();
        Logger.info("AdFeed", logTag + " -> loadKsAd -> adCode：" + adCode);

        ksLoader = new NativeFeedAdLoader();
        ksLoader.setCallback(this);

        ksLoader.loadAd(activity, adRequest);
    }

    private void loadTtAd(AdRequest adRequest) {

        if (destroyed) {
            return;
        }

        adCode = adRequest.getAdCode();
        Logger.info("AdFeed", logTag + " -> loadTTAd -> adCode：" + adCode);

        ttLoader = new PangleFeedAdLoader();
        ttLoader.setCallback(this);

        ttLoader.loadAd(activity, adRequest);
    }

    @Override
    public void onAdStartRequest(String adCode) {
        // This callback does not check destroyed, so it still logs after destroy.
        Logger.info("AdFeed", logTag + " -> onAdStartRequest -> " + "预加载信息流广告，" + adCode + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdClick(String adCode, String pageName) {

        Logger.info("AdFeed", logTag + " -> onAdClick -> " + adCode + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdShow(String adCode, String pageName, String label) {

        Logger.info("AdFeed", logTag + " -> onAdShow -> " + adCode + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdClose(String tag, String pageName, boolean isOpen, boolean isRefresh) {

        Logger.info("AdFeed", logTag + " -> onAdClose -> " + tag + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdComplete(String adCode, String pageName) {

        Logger.info("AdFeed", logTag + " -> onAdComplete -> " + adCode + "-" + "第" + layerIndex + "层");
    }

    @Override
    public void onAdError(String adCode, String pageName, int code, String msg) {
        // After destroy, a late failure neither reports nor advances.
        if (destroyed) {
            return;
        }

        Logger.info("AdFeed", logTag + " -> onError -> " + "预加载信息流广告失败，" + "code：" + code + "，msg：" + msg + "，"
                + adCode + "-" + "第" + layerIndex + "层");

        // Reports the failed request with adv_status 2 and the SDK message as failure_reason.
        // pageName is sent as adv_space_id, and the platform value comes from EnumAdType.valueOf
        // applied to the callback's adCode.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", pageName)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adCode).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 4)
                .buildProperties("adv_status", 2)
                .buildProperties("failure_reason", msg));

        // The chain advances only on failure. Success in onAdPreload does not call loadNext.
        loadNext();
    }

    @Override
    public void onAdTick(String adCode, long durationMillis) {

    }

    @Override
    public void onAdPresent(String adCode) {

    }

    @Override
    public void onAdLoaded(String adCode, String pageName) {

    }

    @Override
    public void onSDKName(String adCode) {

    }

    public void destroy() {
        try {

            this.activity = null;
            // From here on, loadNext, the three load methods and onAdError return early, and the
            // loaders are released below.
            this.destroyed = true;

            if (ttLoader != null) {
                ttLoader.release();
                ttLoader = null;
            }

            if (gdtLoader != null) {
                gdtLoader.release();
                gdtLoader = null;
            }

            if (ksLoader != null) {
                ksLoader.release();
                ksLoader = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isAdReady() {

        if (!checkPermission()) {
            return false;
        }

        if (ads == null || ads.isEmpty()) {
            return false;
        }

        // Only a positive show type from the config counts as enabled. Zero or a negative value
        // disables this loader.
        return AdConfigManager.getInstance().getAdShowType(showType) > 0;
    }

    @Override
    public void onAdPreload(String adCode, String pageName, NativeAdHolder nativeAdHolder) {
        Logger.info("AdFeed", logTag + " -> onAdPreload -> " + "预加载信息流广告成功：" + adCode + "-" + "第" + layerIndex + "层");
        try {

            // The success report sends adv_status 1. Because it sits inside the try, a throw while
            // building it skips the caching below and is only printed.
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                    .buildProperties("adv_space_id", pageName)
                    .buildProperties("adv_space_type", showType)
                    .buildProperties("adv_plat_type", EnumAdType.valueOf(adCode).getValue())
                    .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                    .buildProperties("adv_type", 4)
                    .buildProperties("adv_status", 1));

            if (nativeAdHolder != null) {

                // The show type chooses the cache list. 视频图片列表信息流 goes to addFeedAds, 铃声列表信息流 goes
                // to addRingFeedAds, and any other show type caches nothing. Each of the three
                // holder lists is added only when it is non-empty.
                if (showType == EnumAdShowType.视频图片列表信息流.getValue()) {

                    if (nativeAdHolder.getQqNativeAds() != null && !nativeAdHolder.getQqNativeAds().isEmpty()) {
                        FeedAdCache.getInstance().addFeedAds(nativeAdHolder.getQqNativeAds());
                    }

                    if (nativeAdHolder.getTtFeedAds() != null && !nativeAdHolder.getTtFeedAds().isEmpty()) {
                        FeedAdCache.getInstance().addFeedAds(nativeAdHolder.getTtFeedAds());
                    }

                    if (nativeAdHolder.getKsNativeAds() != null && !nativeAdHolder.getKsNativeAds().isEmpty()) {
                        FeedAdCache.getInstance().addFeedAds(nativeAdHolder.getKsNativeAds());
                    }
                } else if (showType == EnumAdShowType.铃声列表信息流.getValue()) {

                    if (nativeAdHolder.getQqNativeAds() != null && !nativeAdHolder.getQqNativeAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingFeedAds(nativeAdHolder.getQqNativeAds());
                    }

                    if (nativeAdHolder.getTtFeedAds() != null && !nativeAdHolder.getTtFeedAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingFeedAds(nativeAdHolder.getTtFeedAds());
                    }

                    if (nativeAdHolder.getKsNativeAds() != null && !nativeAdHolder.getKsNativeAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingFeedAds(nativeAdHolder.getKsNativeAds());
                    }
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

        // The cursor always goes back to the start, so each show walks the whole fallback list
        // from the first code.
        layerIndex = 0;

        loadNext();
    }
}
