/*
 * Loads a single full-screen video ad from the ad SDK and turns both the load result and the later
 * playback events into EventTracker calls. loadAd starts the asynchronous request.
 * onFullScreenVideoAdLoad stores the ad, registers this object as its interaction listener and
 * reports preload and load. The SDK then calls onAdShow, onAdVideoBarClick, onAdClose,
 * onVideoComplete and onSkippedVideo while the ad plays. The stored fullScreenAd is shared by the
 * load callback, onAdShow and release, so onAdShow depends on a load having completed first.
 */
package ads3;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.InterstitialAdHolder;

import app.imageload.AvatarLoadBase;
import app.logging.LogReporter;
import app.ring.util.RingUtils;
import app.util.StringUtils;

import app.util2.Logger;

/**
 * 穿山甲全屏视频广告
 */
public class PangleFullScreenAdLoader extends AvatarLoadBase<InterstitialAdHolder> implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private final String adTypeName = EnumAdType.穿山甲.name();
    private AdSlot adSlot;
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Holder passed to onAdPreload; it is built even when the SDK passes a null ad.
     */
    private InterstitialAdHolder loadedAd;
    protected static final String TAG = "c";

    @Override
    public void release() {
        super.release();
        adSlot = null;

        // The mediation manager is destroyed before the ad reference is dropped, and both steps
        // run only when that manager exists.
        if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
            fullScreenAd.getMediationManager().destroy();
            fullScreenAd = null;
        }
    }

    @Override
    public void setCallback(EventTracker<InterstitialAdHolder> eventTracker) {
        super.setCallback(eventTracker);
    }

    /**
     * Returns silently when cancelled or when the ad code is blank, and reports error -10002 on
     * any exception. The slot asks for exactly one ad and passes width and height as both the
     * express size and the image size.
     */
    public void loadAd(Activity activity, AdRequest adRequest) {
        try{
            if (cancelled)
                return;

            if (adRequest == null || !StringUtils.isNotBlank(adRequest.getAdCode()))
                return;

            Logger.info("AdInteraction", TAG + " -> 开始加载穿山甲新插屏广告，广告位代码："  + adRequest.getAdCode());
            this.activity = activity;
            name = adRequest.getAdCode();
            adSlot = new AdSlot.Builder()
                    .setCodeId(name)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(width, height)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setAdCount(1)
                    .build();

            TTAdSdk.getAdManager().createAdNative(this.activity).loadFullScreenVideoAd(adSlot, this);

            if (callback != null)
                callback.onAdStartRequest(adTypeName);

        }catch (Throwable throwable) {
            throwable.printStackTrace();
            if(callback != null)
                callback.onAdError(adTypeName, name, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onError(int code, String message) {
        if (cancelled)
            return;

        Logger.info("AdInteraction", TAG + " -> onError");
        if(callback != null)
            callback.onAdError(adTypeName, name, code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (cancelled)
            return;

        Logger.info("AdInteraction", TAG + " -> onFullScreenVideoAdLoad");
        fullScreenAd = ttFullScreenVideoAd;
        // This registration is what routes the show, click, close and completion events below to
        // this object.
        if(fullScreenAd != null)
            fullScreenAd.setFullScreenVideoAdInteractionListener(this);

        loadedAd = new InterstitialAdHolder(EnumAdType.穿山甲.getValue(), null, ttFullScreenVideoAd, null, null);
        if (callback != null) {
            callback.onAdPreload(adTypeName, name, loadedAd);
            // onAdPreload and onAdLoaded both fire on load. User clicks are reported separately
            // through onAdClick.
            callback.onAdLoaded(adTypeName, name);
        }
    }

    /**
     * Cache notifications are ignored in both overloads; readiness is reported from
     * onFullScreenVideoAdLoad instead.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    /**
     * The eCPM string passed to onAdShow comes from the mediation manager's show eCPM. When the
     * manager or its eCPM info is absent, the callback gets the initial empty string. In feed
     * channels the value is also saved as a pay-flow log entry under report_ad_ecpm.
     */
    @Override
    public void onAdShow() {
        Logger.info("AdInteraction", TAG + " -> onAdShow");

        String ecpmString = "";
        MediationBaseManager baseManager = fullScreenAd.getMediationManager();
        if (baseManager != null) {
            MediationAdEcpmInfo showEcpm = baseManager.getShowEcpm();
            if (showEcpm != null) {
                Logger.info("dev", TAG + " -> onAdShow -> ecpm : " + showEcpm.getEcpm());
                ecpmString = showEcpm.getEcpm();
                if(RingUtils.isFeedChannel())
                    LogReporter.getInstance().savePayFlow(new PayFlowLogReq("report_ad_ecpm", ecpmString));
            }
        }

        if(callback != null)
            callback.onAdShow(adTypeName, name, ecpmString);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.info("AdInteraction", TAG + " -> onAdVideoBarClick -> 穿山甲全屏视频广告");
        if (callback != null)
            callback.onAdClick(adTypeName, name);
    }

    /**
     * Both flags passed to onAdClose are always true, whether or not the video finished.
     */
    @Override
    public void onAdClose() {
        Logger.info("AdInteraction", TAG + " -> onAdClose");
        if(callback != null)
            callback.onAdClose(adTypeName, name, true, true);
    }

    @Override
    public void onVideoComplete() {
        Logger.info("AdInteraction", TAG + " -> onVideoComplete");
        // onAdComplete receives null instead of the ad code.
        if (callback != null)
            callback.onAdComplete(adTypeName, null);
    }

    /**
     * Skips are only logged and are not passed to the tracker.
     */
    @Override
    public void onSkippedVideo() {
        Logger.info("AdInteraction", TAG + " -> onSkippedVideo");
    }
}
