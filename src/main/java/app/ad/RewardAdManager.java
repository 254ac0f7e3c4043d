/*
 * Loads a rewarded video for one showType by walking a list of ad codes built from the advertising
 * config, one platform loader at a time. The first loaded result is handed to the AdController.
 * startLoading rebuilds the list and starts at index 0, each onAdError moves step to the next
 * index, and refreshAd is called on the controller when the list is exhausted. Loader callbacks
 * arrive on this object, are logged through LogReporter and are then forwarded to the controller.
 * Clicks also raise a counter kept in PrefsStore.
 */
package app.ad;

import android.app.Activity;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import ads.callback.AdController;
import ads.callback.EventTracker;
import ads.loader.TencentRewardVideoAd;
import ads.model.AdRequest;
import ads.model.RewardVideoAdHolder;
import ads3.CsjRewardVideoAd;
import ad.baidu.RewardAd;
import ad.kuaishou.RewardVideoAdLoader;
import app.logging.LogReporter;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 激励视频广告管理器
 *
 */
public class RewardAdManager implements EventTracker<RewardVideoAdHolder> {

    /**
     * Passed to every loader; nothing in this class clears it.
     */
    private Activity activity;

    /**
     * Each load of a platform replaces its loader field with a new instance.
     */
    private CsjRewardVideoAd ttLoader;

    private TencentRewardVideoAd gdtLoader;

    private RewardVideoAdLoader ksLoader;

    private RewardAd baiduLoader;

    /**
     * Entries stay in the list and step indexes into it, so after startLoading rebuilds the list
     * each round begins again from the first code.
     */
    private List<AdRequest> queue = new ArrayList<>();

    /**
     * Index of the next entry to try. After a request starts, it equals the 1-based tier number
     * shown in the logs.
     */
    private int step;

    /**
     * Set by startLoading and cleared in onAdPreload or when every code has failed.
     */
    private boolean loading;

    protected static final String tag = "d";

    /**
     * Receives the loaded result and the lifecycle events; every call to it is guarded for null.
     */
    private AdController callback;

    /**
     * Code of the request most recently sent to a loader; each load method sets it before creating
     * its loader.
     */
    private String currentAdCode;

    private int showType;

    public RewardAdManager(Activity activity, AdController callback, int showType) {
        this.activity = activity;
        this.callback = callback;
        this.showType = showType;
        buildAdQueue();
    }

    /**
     * Gromore codes are all queued as 穿山甲 and also carry the isShow_custom flag. new_value codes
     * get a platform from their prefix or trimmed length and use the shorter constructor. A thrown
     * exception ends the build and keeps the codes queued so far.
     */
    private void buildAdQueue() {
        try {
            queue.clear();
            List<AdvertisConfigInfo> configInfos = AdConfigManager.getInstance().getAdvertisConfigInfos();
            if (configInfos != null && !configInfos.isEmpty()) {
                for (AdvertisConfigInfo advertisConfigInfo : configInfos) {
                    if (advertisConfigInfo.getType() == EnumAdType.穿山甲_广点通.getValue() && advertisConfigInfo.getShow_type() == showType) {
                        boolean gromoreConfig = AdConfigManager.getInstance().isUnionAdEnabled(showType);
                        Logger.info("jdoe", tag + " -> gromoreConfig: " + gromoreConfig + ", gromoreValue: " + advertisConfigInfo.getGromore_value());
                        if (gromoreConfig && StringUtils.isNotBlank(advertisConfigInfo.getGromore_value())) {
                            // '|' and ',' both split codes, so 'x|y' gives x and y.
                            String[] adCodeArray = advertisConfigInfo.getGromore_value().replace("|", ",").split(",");
                            for (String adCode : adCodeArray) {
                                if (StringUtils.isNotBlank(adCode)) {
                                    Logger.info("jdoe", tag + " -> code : " + adCode.trim());
                                    queue.add(new AdRequest(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, advertisConfigInfo.isShow_confirm(), advertisConfigInfo.isShow_custom()));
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
                                    // The 7-character prefix is tested on the untrimmed piece and
                                    // cut from the trimmed one, so 'huawei_42' queues '42'.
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
                                    // Trimmed lengths map to platforms: 20 gives 广点通, 12 gives 快手,
                                    // 9 gives 穿山甲 and 8 gives 百度. Under 7 leaves -1, and the code
                                    // is dropped.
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
            // step is compared with the list size instead of removing entries, so the list stays
            // whole for the next round.
            if (step < queue.size()) {
                AdRequest request = queue.get(step);
                step++;
                if (request.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadTTAd(request);
                } else if (request.getAdType() == EnumAdType.广点通.getValue()) {
                    loadGdtAd(request);
                } else if (request.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(request);
                } else if (request.getAdType() == EnumAdType.百度.getValue()) {
                    loadBaiduAd(request);
                } else {
                    // Only 华为 entries reach this branch, since every other type that can be queued
                    // has a loader here; they are skipped.
                    loadNextAd();
                }
            } else {
                // Every entry has failed, so the round ends and the controller is notified through
                // refreshAd.
                loading = false;
                Logger.info("AdReward", tag + " -> loadAd -> 策略完成，未加载成功激励视频-第" + step + "层");
                if (callback != null) {
                    callback.refreshAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载百度广告
     *
     * @param request
     */
    private void loadBaiduAd(AdRequest request) {
        currentAdCode = request.getAdCode();// 记录当前请求广告位代码
        Logger.info("AdReward", tag + " -> loadBaiduAd -> adCode：" + currentAdCode);
        baiduLoader = new RewardAd();
        baiduLoader.setCallback(this);
        baiduLoader.loadAd(activity, request);
    }

    private void loadGdtAd(AdRequest request) {
        currentAdCode = request.getAdCode();// 记录当前请求广告位代码
        Logger.info("AdReward", tag + " -> loadGdtAd -> adCode：" + currentAdCode);
        gdtLoader = new TencentRewardVideoAd();
        gdtLoader.setCallback(this);
        gdtLoader.loadAd(activity, request);
    }

    /**
     * 加载快手广告
     *
     * @param request
     */
    private void loadKsAd(AdRequest request) {
        currentAdCode = request.getAdCode();// 记录当前请求广告位代码
        Logger.info("AdReward", tag + " -> loadKsAd -> adCode：" + currentAdCode);
        ksLoader = new RewardVideoAdLoader();
        ksLoader.setCallback(this);
        ksLoader.loadAd(activity, request);
    }

    private void loadTTAd(AdRequest request) {
        currentAdCode = request.getAdCode();// 记录当前请求广告位代码
        Logger.info("AdReward", tag + " -> loadTTAd -> adCode：" + currentAdCode);
        ttLoader = new CsjRewardVideoAd();
        ttLoader.setCallback(this);
        ttLoader.loadAd(activity, request);
    }

    @Override
    public void onAdStartRequest(String plat) {
        Logger.info("AdReward", tag + " -> onAdStartRequest -> 预加载激励视频，" + plat + "-第" + step + "层");
        if (callback != null) {
            callback.requestAd();
        }
    }

    @Override
    public void onAdShow(String plat, String adId, String price) {
        // 展示
        Logger.info("jdoe", tag + " -> onAdShow -> " + plat + "-第" + step + "层 广告位：" + adId);
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("ecpm", price)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 1)
        );
        // Besides the action log, each show writes a show_reward_ad pay-flow record with count 0.
        LogReporter.getInstance().savePayFlow(
                new PayFlowLogReq("show_reward_ad", adId, 0)
        );
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAdClose(String plat, String adId, boolean showSkip, boolean isCountDown) {
        // 关闭
        Logger.info("AdReward", tag + " -> onAdClose -> " + plat + "-第" + step + "层");
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 1)
        );
        if (callback != null) {
            // The close flags from the loader are passed unchanged to the controller.
            callback.setAdVisible(showSkip, isCountDown);
        }
    }

    @Override
    public void onAdLoaded(String plat, String adId) {
        if (callback != null) {
            // The loaded callback is forwarded as closeAd; the holder itself is handed over in
            // onAdPreload.
            callback.closeAd();
        }
    }

    @Override
    public void onAdComplete(String plat, String adId) {
        Logger.info("AdReward", tag + " -> onAdComplete -> " + plat + "-第" + step + "层");
    }

    @Override
    public void onAdPresent(String plat) {
    }

    @Override
    public void onAdTick(String plat, long duration) {
    }

    @Override
    public void onAdError(String plat, String adId, int code, String msg) {
        Logger.info("AdReward", tag + " -> onError -> 预加载激励视频失败，code：" + code + "，msg：" + msg + "，" + plat + "-第" + step + "层");
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 1)
                        .buildProperties("adv_status", 2) // 1成功，2失败
                        .buildProperties("failure_reason", msg)
        );
        // A failure advances to the next code in the list. This is the only callback that
        // continues a round.
        loadNextAd();
    }

    @Override
    public void onSDKName(String plat) {
    }

    @Override
    public void onAdClick(String plat, String adId) {
        // 点击
        Logger.info("jdoe", tag + " -> onAdClick -> " + plat + "-第" + step + "层 广告位：" + adId);
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 1)
        );
        // The click count persists in PrefsStore across manager instances: a stored 4 becomes 5,
        // is logged with the pay-flow record, and is then saved.
        int adClickNum = PrefsStore.getInstance().getInt("reward_ad_click_num", 0);
        adClickNum++;
        LogReporter.getInstance().savePayFlow(
                new PayFlowLogReq("click_reward_ad", adId, adClickNum)
        );
        PrefsStore.getInstance().putInt("reward_ad_click_num", adClickNum);
    }

    public boolean hasPendingAd() {
        // A show type of 0 or below disables loading.
        return isNetworkAvailable() && null != queue && !queue.isEmpty() && AdConfigManager.getInstance().getAdShowType(showType) > 0;
    }

    @Override
    public void onAdPreload(String plat, String adId, RewardVideoAdHolder result) {
        Logger.info("AdReward", tag + " -> onAdPreload -> 预加载激励视频成功：" + plat + "-第" + step + "层");
        // Clearing loading lets the next startLoading begin a new round; step keeps its value
        // until then.
        loading = false;
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", adId)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                        .buildProperties("adv_type", 1)
                        .buildProperties("adv_status", 1) // 1成功，2失败
        );
        if (callback != null) {
            // The controller owns the loaded holder from here on; this class keeps no reference to
            // it.
            callback.setAdInfo(result);
        }
    }

    /**
     * hasPendingAd checks the list from the previous build, before it is rebuilt below. If that
     * build was empty, it is rebuilt first.
     */
    public void startLoading() {
        if (queue.isEmpty()) {
            buildAdQueue();
        }
        if (!hasPendingAd()) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        step = 0;
        // Rebuilding before loadNextAd lets config changes since the last round take effect, and
        // step 0 then points at the new first code.
        buildAdQueue();
        loadNextAd();
    }

}
