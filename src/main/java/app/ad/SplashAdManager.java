/*
 * Turns the ad configuration list from AdConfigManager into a queue of AdRequests for one
 * showType, then works through it. start calls loadNextAd, which takes the next request and
 * creates a platform loader with this object as its callback. The loader's callbacks write
 * user-action logs through LogReporter and pass events on to the AdEventListener, and onAdError
 * triggers the next step. destroy sets the destroyed flag, which the loading paths and several
 * callbacks check, and releases every loader. hasAdAvailable decides whether starting is
 * worthwhile, and adjustLogoPosition moves logo views inside a rendered splash view.
 */
package app.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.kwad.components.core.widget.KsLogoView;

import java.util.ArrayDeque;
import java.util.List;

import ad.baidu.SplashAdController;
import ad.kuaishou.SplashAdLoader;
import ads.AdConfigManager;
import ads.callback.AdEventListener;
import ads.callback.EventTracker;
import ads.loader.TencentSplashAd;
import ads.model.AdRequest;
import ads.model.SplashAdHolder;
import ads3.CsjSplashAdLoader;
import app.logging.LogReporter;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;

/**
 * Runs a waterfall of splash placements built once in the constructor. One request runs at a time,
 * and each failure reported through onAdError moves on to the next. An empty queue ends in
 * the inner ad or in listener.onSplashError.
 */
public class SplashAdManager implements EventTracker<SplashAdHolder> {
    /**
     * Holds one loader per platform; each new load of that kind replaces the previous one, and
     * destroy releases whichever are set.
     */
    private CsjSplashAdLoader pangleLoader;
    private TencentSplashAd gdtLoader;
    private SplashAdLoader ksLoader;
    private SplashAdController baiduLoader;
    /**
     * Besides loading, a non-null value marks that the inner ad has already been tried during this
     * object's lifetime.
     */
    private ads2.SplashAdLoader innerLoader;
    /**
     * Filled only by the constructor and consumed from the front, so calling start again after the
     * queue is used up goes straight to the inner ad or to onSplashError.
     */
    private ArrayDeque<AdRequest> adQueue = new ArrayDeque<>();
    private AdEventListener listener;
    private Activity activity;
    /**
     * stepIndex is the 1-based layer number shown in log lines; start and queue exhaustion reset
     * it to 0.
     */
    private int showType, stepIndex;
    /**
     * loading blocks re-entry into start and is cleared by onAdLoaded or by queue exhaustion.
     * destroyed stops any new step once destroy has run.
     */
    private boolean loading, destroyed;

    public SplashAdManager(Activity aty, AdEventListener listener, int showType) {
        this.activity = aty;
        this.listener = listener;
        this.showType = showType;
        buildAdQueue();
    }

    /**
     * Only config entries of type 穿山甲_广点通 whose show_type equals this showType add requests; every
     * request keeps that entry's confirm and custom flags.
     */
    private void buildAdQueue() {
        try {
            adQueue.clear();
            List<AdvertisConfigInfo> advertisConfigInfos = AdConfigManager.getInstance().getAdvertisConfigInfos();
            if (advertisConfigInfos != null && !advertisConfigInfos.isEmpty()) {
                for (AdvertisConfigInfo config : advertisConfigInfos) {
                    if (config.getType() == EnumAdType.穿山甲_广点通.getValue() && config.getShow_type() == EnumAdShowType.视频图片列表信息流.getValue()) {
                        // Side effect for any showType: the list-feed entry's first show position
                        // is stored under a key made by appending the enum constant to the prefix.
                        PrefsStore.getInstance().putInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, config.getFirst_show_position());
                    }
                    if (config.getType() == EnumAdType.穿山甲_广点通.getValue() && config.getShow_type() == showType) {
                        Logger.info("neil", "AdSplash -> getGroMoreConfig : " + AdConfigManager.getInstance().isUnionAdEnabled(showType));
                        // With the union option enabled and gromore_value set, every code is
                        // queued as 穿山甲; otherwise new_value is parsed and each code's platform is
                        // inferred.
                        if (AdConfigManager.getInstance().isUnionAdEnabled(showType) && StringUtils.isNotBlank(config.getGromore_value())) {
                            String code = config.getGromore_value();
                            // '|' and ',' both separate codes: "a1|b2, c3" gives "a1", "b2" and "
                            // c3", each trimmed, and blank pieces are skipped.
                            String[] codes = code.replace("|", ",").split(",");
                            for (String item : codes) {
                                if (StringUtils.isNotBlank(item)) {
                                    item = item.trim();
                                    Logger.info("neil", "AdSplash -> code : " + item);
                                    adQueue.add(new AdRequest(item, 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, config.isShow_confirm(), config.isShow_custom()));
                                }
                            }
                        } else if (StringUtils.isNotBlank(config.getNew_value())) {
                            String code = config.getNew_value();
                            String[] codes = code.replace("|", ",").split(",");
                            for (String item : codes) {
                                if (StringUtils.isNotBlank(item)) {
                                    item = item.trim();
                                    int type = -1;
                                    if (item.startsWith("vivo_")) {
                                        type = EnumAdType.VIVO.getValue();
                                        // substring drops the 5-character "vivo_" prefix here and
                                        // the 7-character "huawei_" prefix below.
                                        item = item.substring(5);
                                    } else if (item.startsWith("huawei_")) {
                                        type = EnumAdType.华为.getValue();
                                        item = item.substring(7);
                                    } else {
                                        // without a prefix the platform follows from the code length
                                        if (item.trim().length() >= 16) {
                                            // The checks run from longest to shortest: a
                                            // 12-character code is at least 10 but under 16, so it
                                            // is 快手; 9 characters gives 穿山甲; 7 or 8 gives 百度;
                                            // fewer than 7 gives -1.
                                            type = EnumAdType.广点通.getValue();
                                        } else if (item.trim().length() >= 10) {
                                            type = EnumAdType.快手.getValue();
                                        } else if (item.trim().length() >= 9) {
                                            type = EnumAdType.穿山甲.getValue();
                                        } else if (item.trim().length() >= 7) {
                                            type = EnumAdType.百度.getValue();
                                        } else {
                                            type = -1;
                                        }
                                    }
                                    // Codes with type -1 are dropped.
                                    if (type > -1) {
                                        adQueue.add(new AdRequest(item.trim(), 1, -1, type, showType, -1, config.isShow_confirm(), config.isShow_custom()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (adQueue.isEmpty()) {
                // This single 穿山甲 request is the fallback when configuration yields nothing, so a
                // built queue is never empty unless an exception was thrown.
                adQueue.add(new AdRequest("889349898", 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, true));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(GlobalApp.getAppContext());
    }

    /**
     * Each call starts at most one platform load; the next step comes only from onAdError.
     */
    private void loadNextAd() {
        try {
            if (destroyed) return;
            AdRequest adType = adQueue.pollFirst();
            if (adType == null) {
                Logger.info("neil", "AdSplash -> 策略完成，未加载成功开屏广告");
                // The in-house ad is tried once; its failure ends the chain like any other.
                if (AdConfigManager.getInstance().isInnerAdEnabled(showType) && innerLoader == null) {
                    loadInnerAd();
                } else {
                    if (listener != null) {
                        listener.onSplashError();
                    }
                }
                // Reset on exhaustion so that a later start counts layers from 1 again.
                stepIndex = 0;
                loading = false;
                return;
            }
            // Incremented before loading, so the first request logs as layer 1.
            stepIndex++;
            if (adType.getAdType() == EnumAdType.穿山甲.getValue()) {
                loadPangleAd(adType);
            } else if (adType.getAdType() == EnumAdType.广点通.getValue()) {
                loadGdtAd(adType);
            } else if (adType.getAdType() == EnumAdType.快手.getValue()) {
                loadKsAd(adType);
            } else if (adType.getAdType() == EnumAdType.百度.getValue()) {
                loadBaiduAd(adType);
            } else {
                // Types with no loader here, such as the VIVO and 华为 requests parsed above, are
                // skipped by recursing to the next entry; the depth is bounded by the queue
                // length.
                loadNextAd();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each platform method creates a fresh loader, registers this object and loads with the stored
     * activity. The destroyed check stops loads after destroy has set the activity to null.
     */
    private void loadBaiduAd(AdRequest adRequest) {
        if (destroyed) return;
        baiduLoader = new SplashAdController();
        baiduLoader.setCallback(this);
        baiduLoader.loadAd(activity, adRequest);
    }

    private void loadGdtAd(AdRequest adRequest) {
        if (destroyed) return;
        gdtLoader = new TencentSplashAd();
        gdtLoader.setCallback(this);
        gdtLoader.loadAd(activity, adRequest);
    }

    private void loadInnerAd() {
        Logger.info("neil", "AdSplash -> loadInnerAd ");
        if (destroyed) return;
        // innerLoader is assigned before loading, so the exhaustion branch in loadNextAd never
        // tries the inner ad twice.
        innerLoader = new ads2.SplashAdLoader();
        innerLoader.setCallback(this);
        innerLoader.loadSplashAd(activity, new AdRequest("", -1, -1, showType, showType, -1, true));
    }

    private void recordLoadedAd(String logs) {
    }

    private void loadKsAd(AdRequest adRequest) {
        if (destroyed) return;
        ksLoader = new SplashAdLoader();
        ksLoader.setCallback(this);
        ksLoader.loadAd(activity, adRequest);
    }

    private void loadPangleAd(AdRequest adRequest) {
        if (destroyed) return;
        pangleLoader = new CsjSplashAdLoader();
        pangleLoader.setCallback(this);
        pangleLoader.loadAd(activity, adRequest);
    }

    @Override
    public void onAdStartRequest(String adver) {
        if (destroyed) return;
        Logger.info("neil", "AdSplash -> onAdStartRequest -> " + adver + "-第" + stepIndex + "层");
        if (listener != null)
            listener.onSplashRequestAd();
    }

    @Override
    public void onAdShow(String adver, String value, String ecpm) {
        Logger.info("neil", "AdSplash -> onAdShow -> " + adver + "-第" + stepIndex + "层 广告位：" + value);
        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_splash_ad", value, 0));
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_id", value)
                .buildProperties("adv_space_type", showType)
                .buildProperties("ecpm", ecpm)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adver).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 2));
        if (listener != null)
            listener.onShow();
    }

    @Override
    public void onAdClose(String adver, String value, boolean result, boolean DialogShowType) {
        Logger.info("neil", "AdSplash -> onAdClose -> " + adver);
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_id", value)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adver).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 2));
        if (listener != null)
            listener.onClose(result, DialogShowType);
    }

    @Override
    public void onAdLoaded(String adver, String value) {
        loading = false;
        Logger.info("neil", "AdSplash -> onAdLoaded -> " + adver + "，广告位代码：" + value);
        recordLoadedAd(adver + "开屏广告加载成功，广告位代码：" + value);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onAdComplete(String adver, String value) {

    }

    @Override
    public void onAdPresent(String adver) {
        Logger.info("neil", "AdSplash -> onAdPresent -> " + adver + "-第" + stepIndex + "层");
        if (listener != null)
            listener.onAdPresent();
    }

    @Override
    public void onAdTick(String adver, long time) {
        Logger.info("neil", "AdSplash -> onAdTick -> time：" + time + "，" + adver + "-第" + stepIndex + "层");
        if (listener != null)
            listener.onTick(time);
    }

    @Override
    public void onAdError(String adver, String value, int action, String reason) {
        if (destroyed) return;
        Logger.info("neil", "AdSplash -> onError -> " + adver + " code：" + action + " msg：" + reason + "-第" + stepIndex + "层");
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", value)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adver).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 2)
                .buildProperties("adv_status", 2)
                .buildProperties("failure_reason", reason));
        loadNextAd();
    }

    @Override
    public void onSDKName(String adver) {
        if (listener != null)
            listener.onSDKName(adver);
    }

    @Override
    public void onAdClick(String adver, String value) {
        Logger.info("neil", "AdSplash -> onAdClick -> " + adver + "-第" + stepIndex + "层 广告位：" + value);
        // Keeps a running click total in prefs: a stored 4 is reported as 5, then 5 is saved.
        int clickSum = PrefsStore.getInstance().getInt("splash_ad_click_num", 0) + 1;
        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("click_splash_ad", value, clickSum));
        PrefsStore.getInstance().putInt("splash_ad_click_num", clickSum);
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_id", value)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adver).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 2));
        if (listener != null)
            listener.onAdClick();
    }

    /**
     * The listener is nulled and destroyed is set before the loaders are released, so later
     * callbacks reach no listener and start no new step.
     */
    public void destroy() {
        try {
            activity = null;
            listener = null;
            destroyed = true;
            if (null != pangleLoader) {
                pangleLoader.release();
                pangleLoader = null;
            }
            if (null != gdtLoader) {
                gdtLoader.release();
                gdtLoader = null;
            }
            if (null != ksLoader) {
                ksLoader.release();
                ksLoader = null;
            }
            if (null != baiduLoader) {
                baiduLoader.release();
                baiduLoader = null;
            }
            if (null != innerLoader) {
                innerLoader.release();
                innerLoader = null;
            }
        } catch (Throwable e) {
            Logger.warnWithError("neil", "AdSplash -> destroy -> ex: " + e.getMessage(), e);
        }
    }

    public boolean hasAdAvailable() {
        if (!isNetworkAvailable()) return false;
        if (adQueue == null || adQueue.isEmpty()) return false;
        // Requires isAdvertisShown to be true and the "key_verified" pref to be false, besides
        // network access and a non-empty queue.
        boolean firstLaunchFewDays = AdConfigManager.getInstance().isAdvertisShown() && !PrefsStore.getInstance().getBoolean("key_verified");
        if (!firstLaunchFewDays) return false;
        // For the 开屏 type, getAdShowType(showType) must be non-zero; every other type passes this
        // last check.
        return showType != EnumAdShowType.开屏.getValue() || AdConfigManager.getInstance().getAdShowType(showType) != 0;
    }

    public void start() {
        // A second call while a walk is running is ignored.
        if (loading) return;
        loading = true;
        stepIndex = 0;
        loadNextAd();
    }

    @Override
    public void onAdPreload(String adver, String value, SplashAdHolder splashAdHolder) {
        if (destroyed) return;
        Logger.info("neil", "AdSplash -> onAdPreLoad -> " + adver);
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", value)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adver).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 2)
                .buildProperties("adv_status", 1));
        if (listener != null && splashAdHolder != null)
            listener.onBind(splashAdHolder);
    }

    /**
     * Puts the KsLogoView and small TextViews in the first child group at bottom-left with 5 dp
     * margins. Before layout getWidth and getHeight return 0, so every TextView passes the size
     * test; a view that is not the expected ViewGroup ends in a caught ClassCastException.
     */
    public void adjustLogoPosition(View view) {
        try {
            KsLogoView ksLogoView = view.findViewById(R.id.ksad_splash_logo_container);
            if (ksLogoView != null) {
                FrameLayout.LayoutParams logoLayoutParams = (FrameLayout.LayoutParams) ksLogoView.getLayoutParams();
                logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                logoLayoutParams.bottomMargin = ScreenUtils.dpToPx(5);
                logoLayoutParams.leftMargin = ScreenUtils.dpToPx(5);
            }
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                ViewGroup group = (ViewGroup) viewGroup.getChildAt(0);
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof TextView) {
                        TextView textView = (TextView) group.getChildAt(i);
                        // Sizes are in pixels: only TextViews under 120 by 60 px are moved.
                        if (textView.getWidth() < 120 && textView.getHeight() < 60) {
                            FrameLayout.LayoutParams textViewlogoLayoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                            textViewlogoLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            textViewlogoLayoutParams.bottomMargin = ScreenUtils.dpToPx(5);
                            textViewlogoLayoutParams.leftMargin = ScreenUtils.dpToPx(5);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
