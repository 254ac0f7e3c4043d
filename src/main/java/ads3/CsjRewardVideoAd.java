/*
 * Requests one vertical rewarded video through TTAdSdk and acts as the listener for its load,
 * playback, reward and app-download callbacks. Each callback is passed on to the shared
 * EventTracker callback along with the ad type name and ad code. loadAd resets the per-request
 * state and starts the asynchronous request. onRewardVideoAdLoad or onRewardVideoCached then wraps
 * the returned ad in a RewardVideoAdHolder through bindRewardVideoAd and hands it over. The loaded
 * and rewarded flags carry state between callbacks, and the cancelled check drops SDK results that
 * arrive after cancellation.
 */
package ads3;

import android.app.Activity;
import android.os.Bundle;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.ad.RewardAdManager2;
import app.imageload.WallpaperLoadBase;
import app.logging.LogReporter;
import app.ring.util.RingUtils;
import app.util.ToastUtils;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.RewardVideoAdHolder;

import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.ToastHelper;

/**
 * @Description:穿山甲 激励视频
 */

public class CsjRewardVideoAd extends WallpaperLoadBase<RewardVideoAdHolder> implements
        TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener,
        TTAppDownloadListener {
    /**
     * Shares RewardAdManager2's tag, so log lines from the manager and this loader can be filtered
     * together.
     */
    protected static final String TAG = RewardAdManager2.TAG;
    protected static final String className = CsjRewardVideoAd.class.getSimpleName();  // 类名称
    private TTRewardVideoAd rewardVideoAd;// 穿山甲激励视频对象
    /**
     * Set true when onRewardVideoAdLoad delivers the holder. onRewardVideoCached checks it so it
     * does not call onAdPreload again for an ad that was already published.
     */
    private boolean loaded;// 激励视频广告是否已加载
    /**
     * Cleared on every loadAd. Set by completion or by either reward callback, and passed to
     * onAdClose when the ad closes.
     */
    private boolean rewarded;// 激励视频广告是否已奖励
    /**
     * Built by bindRewardVideoAd. onRewardVideoCached builds it only while it is still null, while
     * onRewardVideoAdLoad rebuilds it every time.
     */
    private RewardVideoAdHolder adInfo;// 激励视频广告对象
    private String codeId;// 广告位代码

    /**
     * Byte count at the last pause toast. A pause at 4096 bytes shows the toast; a second pause
     * reported at 4096 shows nothing.
     */
    private long lastProgress = 0;
    /**
     * Copied from the request and compared in both reward callbacks to choose the toast text.
     */
    private int adShowType;//广告显示位置类型
    private AdSlot adSlot;// 广告请求参数
    private final String adTypeName = EnumAdType.穿山甲.name();

    /**
     * Keeps the SDK ad for the ecpm lookup in onAdShow and registers this object for playback
     * callbacks. The download listener is attached only to ads whose interaction type is a
     * download.
     */
    private void bindRewardVideoAd(TTRewardVideoAd rewardVideoAd) {
        this.adInfo = new RewardVideoAdHolder(EnumAdType.穿山甲.getValue(), null, rewardVideoAd, null, null);
        this.rewardVideoAd = rewardVideoAd;
        rewardVideoAd.setRewardAdInteractionListener(this);
        if (rewardVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            this.rewardVideoAd.setDownloadListener(this);
        }
    }

    @Override
    public void setCallback(EventTracker<RewardVideoAdHolder> listener) {
        super.setCallback(listener);
    }

    /**
     * 加载广告
     */
    public void loadAd(Activity act, AdRequest ad) {
        // Any exception thrown while building the slot or starting the request is reported as
        // error -10002 instead of reaching the caller.
        try {
            if (cancelled) {
                return;
            }
            // Cleared first so a reward from an earlier ad is never reported when the next ad
            // closes.
            this.rewarded = false;
            this.done = true;
            // A null request or blank ad code returns without any callback, so the caller receives
            // neither a start event nor an error.
            if (ad == null || !StringUtils.isNotBlank(ad.getAdCode())) {
                return;
            }
            Logger.info(TAG, className + " -> loading -> 穿山甲激励视频广告位代码：" + ad.getAdCode());
            this.codeId = ad.getAdCode();
            this.adShowType = ad.getShowType();
            // Asks for a single vertical ad. The user id is a fresh random UUID for each request.
            adSlot = new AdSlot.Builder()
                    .setCodeId(ad.getAdCode())//广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(StringUtils.randomUuid())//用户id
                    .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                    .setAdCount(1)
                    .build();
            //请求激励视频广告
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(act);
            // Asynchronous; the result comes back through onRewardVideoAdLoad, onRewardVideoCached
            // or onError on this object.
            mTTAdNative.loadRewardVideoAd(adSlot, this);
            this.loaded = false;
            // onAdStartRequest fires only after the request was issued without throwing.
            if (callback != null) {
                callback.onAdStartRequest(adTypeName);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, -10002, "广告初始化失败");
            }
        }
    }

    @Override
    public void onAdClose() {
        Logger.info(TAG, className + " -> onAdClose -> 穿山甲激励视频广告");
        if (callback != null) {
            callback.onAdClose(adTypeName, codeId, rewarded, true);
        }
    }

    @Override
    public void onAdShow() {
        Logger.info(TAG, className + " -> onAdShow -> 穿山甲激励视频广告");
        // Stays an empty string when the mediation manager or its show ecpm is unavailable, and
        // that empty value is still passed to onAdShow. rewardVideoAd was set when
        // bindRewardVideoAd ran on delivery.
        String ecpm = "";
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                ecpm = showEcpm.getEcpm();
                Logger.info("marlow", className + " -> onAdShow -> ecpm : " + ecpm);
                // The ecpm is also saved as a pay-flow log record, but only on the feed channel.
                if (RingUtils.isFeedChannel()) {
                    PayFlowLogReq req = new PayFlowLogReq("report_ad_ecpm", ecpm);
                    LogReporter.getInstance().savePayFlow(req);
                }
            }
        }
        if (callback != null) {
            callback.onAdShow(adTypeName, codeId, ecpm);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.info(TAG, className + " -> onAdVideoBarClick -> 穿山甲激励视频广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, codeId);
        }
    }

    @Override
    public void onSkippedVideo() {
        Logger.info(TAG, className + " -> onSkippedVideo -> 穿山甲激励视频广告");
        // A skip is reported as onAdComplete just like a finished video, but unlike
        // onVideoComplete it does not mark the ad rewarded.
        if (callback != null) {
            callback.onAdComplete(adTypeName, codeId);
        }
    }

    @Override
    public void onVideoComplete() {
        Logger.info(TAG, className + " -> onVideoComplete -> 穿山甲激励视频广告");
        if (callback != null) {
            callback.onAdComplete(adTypeName, null);
        }
        this.rewarded = true;
    }

    @Override
    public void onVideoError() {
        Logger.info(TAG, className + " -> onVideoError -> 穿山甲激励视频广告");
        if (callback != null) {
            // Playback failures are reported with the fixed code 502, not an SDK code.
            callback.onAdError(adTypeName, codeId, 502, "video error");
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Logger.info(TAG, className + " -> onRewardVerify  -> 穿山甲激励视频广告");
        // Marked rewarded only when rewardVerify is true.
        if (rewardVerify)
            this.rewarded = true;
        // The new-user privilege popup type shows the reward-success text, and every other show
        // type shows the remove-ad text. The toast appears even when rewardVerify is false.
        if (adShowType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.remove_ad_string));
        } else {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.receive_award_success));
        }
    }

    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
        Logger.info(TAG, className + " -> onRewardArrived  -> 穿山甲激励视频广告");
        // Either this callback or onRewardVerify alone is enough to mark the reward for onAdClose.
        if (rewardVerify)
            this.rewarded = true;
        if (adShowType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.remove_ad_string));
        } else {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.receive_award_success));
        }
    }

    @Override
    public void onRewardVideoCached() {
        Logger.info(TAG, className + " -> onRewardVideoCached -> 穿山甲激励视频广告");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Logger.info(TAG, className + " -> onRewardVideoCached 带参数 -> 穿山甲激励视频广告");
        if (cancelled) {
            return;
        }
        // If this cache event arrives before the load callback, the ad is bound here so the
        // published holder is not null.
        if (callback != null && !loaded) {
            if (adInfo == null) {
                bindRewardVideoAd(ad);
            }
            callback.onAdPreload(adTypeName, codeId, adInfo);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.info(TAG, className + " -> onRewardVideoAdLoad -> 穿山甲激励视频广告");
        if (cancelled) {
            return;
        }
        // Binds on every load callback, replacing any holder built earlier in onRewardVideoCached.
        bindRewardVideoAd(ad);
        if (callback != null) {
            this.loaded = true;
            callback.onAdPreload(adTypeName, codeId, adInfo);
            // onAdPreload hands over the holder before onAdLoaded signals the load.
            callback.onAdLoaded(adTypeName, codeId);
        }
    }

    @Override
    public void onError(int code, String message) {
        Logger.info(TAG, className + " -> onError -> 穿山甲激励视频广告，code：" + code + "，error：" + message);
        if (cancelled) {
            return;
        }
        if (callback != null) {
            // The SDK's own code and message are forwarded unchanged.
            callback.onAdError(adTypeName, codeId, code, message);
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Skips repeated pause reports at the same byte count, so the toast appears once per
        // distinct pause position.
        if (currBytes == lastProgress) {
            return;
        }
        lastProgress = currBytes;
        ToastHelper.getInstance().showToastText("下载已暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onIdle() {
    }
}
