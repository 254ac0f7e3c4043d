/*
 * Runs a waterfall of interstitial ad requests for one showType. The constructor turns the
 * advertising config into a queue of AdRequest entries, and startLoading takes them off one at a
 * time, passing each to the loader for its platform. Each loader reports back through the
 * EventTracker callbacks on this object: onAdError moves on to the next entry, and onAdPreload
 * either shows the result or keeps a 穿山甲 express ad until onAdPresent. When the queue runs dry
 * during a round, one fallback request may be made. onAdClose calls release, after which the
 * destroyed flag stops further loads.
 */
package app.ad;

import android.app.Activity;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.ArrayDeque;
import java.util.List;

import ads.AdConfigManager;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.InterstitialAdHolder;
import ads2.InteractionAdLoader;
import ads3.PangleFullScreenAdLoader;
import ad.baidu.InterstitialAd;
import ad.kuaishou.InterstitialAdLoader;
import bus.EventBus2;
import app.event.ChangeEvent;
import app.logging.LogReporter;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util2.Logger;

/**
 * 
 * 插屏广告管理器
 *
 */
public class InteractionAdManager implements EventTracker<InterstitialAdHolder>{


    /**
     * Context passed to every loader and to each show call; release sets it to null.
     */
    private Activity activity;

    /**
     * Assigned only by loadFallbackAd.
     */
    private InteractionAdLoader gdtLoader;

    /**
     * Each load call replaces these loader fields with a new instance, so only the latest loader
     * per platform is reachable from here and from release.
     */
    private InterstitialAd baiduLoader;

    private InterstitialAdLoader ksLoader;

    private PangleFullScreenAdLoader ttLoader;

    /**
     * Entries are removed as they are tried, and only the constructor fills the queue. Once a
     * round drains it, hasPendingAd returns false and later startLoading calls do nothing.
     */
    private ArrayDeque<AdRequest> queue = new ArrayDeque<>();

    /**
     * Number of entries taken in the current round, used only in log text. startLoading and the
     * end of the queue reset it to 0.
     */
    private int step;

    /**
     * Set by startLoading to block a second concurrent round. It is cleared by the load-success
     * callback (onAdLoaded) and when the queue runs out.
     */
    private boolean loading;

    /**
     * Set by release. Once it is true, the load methods and the start-request and error callbacks
     * return early.
     */
    private boolean destroyed;

    public static final String tag = "c";

    /**
     * Holds a loaded TT express ad until onAdPresent shows it. Other loaded results are shown as
     * soon as they arrive.
     */
    private InterstitialAdHolder loadedAd;

    /**
     * Config slot this manager serves; it filters the config entries and is sent as adv_space_type
     * in every log.
     */
    private int showType;

    public InteractionAdManager(Activity activity, int showType) {
        this.activity = activity;
        this.showType = showType;
        buildAdQueue();
    }

    /**
     * Only entries whose type is 穿山甲_广点通 and whose show type matches are read. When union ads are
     * enabled for showType and gromore_value is set, all its codes are queued as 穿山甲 and new_value
     * is skipped. Otherwise each new_value code gets a platform from its prefix or trimmed length.
     * Any exception stops the build and keeps what was queued so far.
     */
    private void buildAdQueue() {
        try {
            queue.clear();
            List<AdvertisConfigInfo> configInfos = AdConfigManager.getInstance().getAdvertisConfigInfos();
            if (configInfos != null && !configInfos.isEmpty()) {
                for (AdvertisConfigInfo advertisConfigInfo : configInfos) {
                    if (advertisConfigInfo.getType() == EnumAdType.穿山甲_广点通.getValue() && advertisConfigInfo.getShow_type() == showType) {
                        boolean gromoreConfig = AdConfigManager.getInstance().isUnionAdEnabled(showType);
                        if (gromoreConfig && StringUtils.isNotBlank(advertisConfigInfo.getGromore_value())) {
                            // Both '|' and ',' separate codes, so 'a|b,c' gives a, b and c; blank
                            // pieces are dropped.
                            String[] adCodeArray = advertisConfigInfo.getGromore_value().replace("|", ",").split(",");
                            for (String adCode : adCodeArray) {
                                if (StringUtils.isNotBlank(adCode)) {
                                    Logger.info("jdoe", tag + " -> code : " + adCode.trim());
                                    queue.add(new AdRequest(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, advertisConfigInfo.isShow_confirm()));
                                }
                            }
                            continue;
                        }
                        if (StringUtils.isNotBlank(advertisConfigInfo.getNew_value())) {
                            String[] adCodeArray = advertisConfigInfo.getNew_value().replace("|", ",").split(",");
                            for (String adCode : adCodeArray) {
                                if (StringUtils.isNotBlank(adCode)) {
                                    // 按前缀和长度判断广告平台
                                    int countId = -1;
                                    // The prefix is matched on the code as split, before trimming.
                                    // The 7 characters are then cut from the trimmed code, so
                                    // 'huawei_123' queues '123'.
                                    if (adCode.startsWith("huawei_")) {
                                        countId = EnumAdType.华为.getValue();
                                        adCode = adCode.trim().substring(7);
                                    } else if (adCode.trim().length() >= 16) {
                                        // 广点通
                                        countId = EnumAdType.广点通.getValue();
                                    } else if (adCode.trim().length() >= 10) {
                                        // 快手
                                        countId = EnumAdType.快手.getValue();
                                    } else if (adCode.trim().length() >= 9) {
                                        // 穿山甲
                                        countId = EnumAdType.穿山甲.getValue();
                                    } else if (adCode.trim().length() >= 7) {
                                        // 百度
                                        countId = EnumAdType.百度.getValue();
                                    }
                                    // Lengths are of the trimmed code: 16 or more gives 广点通, 10 to
                                    // 15 gives 快手, exactly 9 gives 穿山甲, and 7 or 8 gives 百度. A
                                    // 6-character code keeps -1 and is not queued.
                                    if (countId > -1) {
                                        queue.add(new AdRequest(adCode.trim(), 1, -1, countId, showType, -1, advertisConfigInfo.isShow_confirm()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(GlobalApp.getContext());
    }

    /**
     * 加载广告
     */
    private void loadNextAd() {
        try {
            if (destroyed) {
                return;
            }
            // pollFirst consumes the entry, so a code that failed is not tried in a later round.
            AdRequest request = queue.pollFirst();
            if (null != request) {
                step++;
                if (request.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadTTAd(request);
                } else if (request.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(request);
                } else if (request.getAdType() == EnumAdType.百度.getValue()) {
                    loadBaiduAd(request);
                } else {
                    // Types with no loader here, such as 广点通 and 华为 entries, are skipped by going
                    // straight to the next entry.
                    loadNextAd();
                }
            } else {
                Logger.info("AdInteraction", tag + " -> 策略完成，未加载成功插屏广告");
                // The fallback is used only at the end of a running round, when inner ads are
                // enabled for this showType.
                if (loading && AdConfigManager.getInstance().isInnerAdEnabled(showType)) {
                    loadFallbackAd();
                }
                // Resetting here ends the round. loading must be cleared after the fallback check
                // above, because that check reads it.
                step = 0;
                loading = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadBaiduAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        // Each request gets a new loader with this object as its callback, so its outcome comes
        // back through the EventTracker methods below.
        baiduLoader = new InterstitialAd();
        baiduLoader.setCallback(this);
        baiduLoader.loadAd(activity, request);
    }

    /**
     * 策略中的广告都未加载成功时加载的兜底广告
     */
    private void loadFallbackAd() {
        if (destroyed) {
            return;
        }
        gdtLoader = new InteractionAdLoader();
        gdtLoader.setCallback(this);
        // The request is built from showType and an empty code rather than from a queued entry.
        gdtLoader.loadAd(activity, new AdRequest("", -1, -1, showType, showType, -1, true));
    }

    private void loadKsAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        ksLoader = new InterstitialAdLoader();
        ksLoader.setCallback(this);
        ksLoader.loadAd(activity, request);
    }

    private void loadTTAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        ttLoader = new PangleFullScreenAdLoader();
        ttLoader.setCallback(this);
        ttLoader.loadAd(activity, request);
    }

    private void onLoaded(String msg) {
    }

    @Override
    public void onAdStartRequest(String plat) {
        if (destroyed) {
            return;
        }
        Logger.info("AdInteraction", tag + " -> onAdStartRequest -> " + plat + "-第" + step + "层");
    }

    @Override
    public void onAdShow(String plat, String adId, String price) {
        // 展示
        Logger.info("AdInteraction", tag + " -> onAdShow -> " + plat + "-第" + step + "层");
        // Logs adv_show with the reported price as ecpm. Here and in every log below, valueOf
        // requires plat to be the name of an EnumAdType constant.
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("ecpm", price)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 3)
        );
        // Posts true on show; onAdClose posts false.
        EventBus2.getInstance().post(new ChangeEvent(true));
    }

    @Override
    public void onAdClose(String plat, String adId, boolean showSkip, boolean isCountDown) {
        // 关闭
        Logger.info("AdInteraction", tag + " -> onAdClose -> " + plat);
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 3)
        );
        EventBus2.getInstance().post(new ChangeEvent(false));
        // Closing ends this manager: release sets destroyed, so later rounds load nothing.
        release();
    }

    @Override
    public void onAdLoaded(String plat, String adId) {
        // Success clears the round's guard so startLoading can run again; step is not reset here.
        loading = false;
        Logger.info("AdInteraction", tag + " -> onAdLoaded -> " + plat + "，广告位代码：" + adId);
        onLoaded(plat + "插屏广告加载成功，广告位代码：" + adId);
    }

    @Override
    public void onAdComplete(String plat, String adId) {
    }

    @Override
    public void onAdPresent(String plat) {
        try {
            // Only a 穿山甲 express ad kept by onAdPreload is shown here; other results were shown as
            // soon as they arrived.
            if (loadedAd != null && loadedAd.getTtExpressAd() != null) {
                loadedAd.getTtExpressAd().showInteractionExpressAd(activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdTick(String plat, long duration) {
    }

    @Override
    public void onAdError(String plat, String adId, int code, String msg) {
        if (destroyed) {
            return;
        }
        Logger.info("AdInteraction", tag + " -> onError -> " + plat + " code：" + code + " msg：" + msg + "-第" + step + "层");
        // Logs the failure with adv_status 2, then tries the next queued entry. This is the only
        // callback that moves a round on after its first request.
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 3)
                        .buildProperties("adv_status", 2) // 1成功，2失败
                        .buildProperties("failure_reason", msg)
        );
        loadNextAd();
    }

    @Override
    public void onSDKName(String plat) {
    }

    @Override
    public void onAdClick(String plat, String adId) {
        // 点击
        Logger.info("AdInteraction", tag + " -> onAdClick -> " + plat);
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 3)
        );
    }

    public boolean hasPendingAd() {
        // Only a show type of exactly 0 is excluded, so a negative value from config still counts
        // as enabled.
        return isNetworkAvailable() && null != queue && !queue.isEmpty() && AdConfigManager.getInstance().getAdShowType(showType) != 0;
    }

    /**
     * Logs adv_req with adv_status 1, then acts by the platform in result.getCount(). A TT express
     * ad is kept for onAdPresent. A TT full-screen ad is shown at once with scene GAME_GIFT_BONUS.
     * 快手 ads use a default play config.
     */
    @Override
    public void onAdPreload(String plat, String adId, InterstitialAdHolder result) {
        try {
            Logger.info("AdInteraction", tag + " -> onAdPreload -> " + plat + " code：" + adId);
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("adv_req")
                            .buildProperties("adv_space_id", adId)
                            .buildProperties("adv_space_type", showType)
                            .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                            .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                            .buildProperties("adv_type", 3)
                            .buildProperties("adv_status", 1) // 1成功，2失败
            );
            // getCount holds the result's platform type, compared against the same EnumAdType
            // values used when queuing. A result of any other type is logged but not shown.
            if (result.getCount() == EnumAdType.穿山甲.getValue()) {
                if (result.getTtExpressAd() != null) {
                    loadedAd = result;
                } else if (result.getTtFullScreenAd() != null) {
                    result.getTtFullScreenAd().showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            } else if (result.getCount() == EnumAdType.快手.getValue()) {
                if (result.getKsInterstitialAd() != null) {
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
                    result.getKsInterstitialAd().showInterstitialAd(activity, videoPlayConfig);
                }
            } else if (result.getCount() == EnumAdType.百度.getValue()) {
                if (result.getBaiduInterstitialAd() != null) {
                    result.getBaiduInterstitialAd().show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void startLoading() {
        // The guard keeps a round from restarting while one is running, and from starting with
        // nothing queued.
        if (loading || !hasPendingAd()) {
            return;
        }
        loading = true;
        step = 0;
        loadNextAd();
    }

    public void release() {
        try {
            // destroyed is set before the loaders are released, so any callback they fire during
            // release is ignored wherever the flag is checked.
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
            if (baiduLoader != null) {
                baiduLoader.release();
                baiduLoader = null;
            }
            if (loadedAd != null) {
                loadedAd.clear();
                loadedAd = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
