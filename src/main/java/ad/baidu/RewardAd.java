/*
 * Adapts the Baidu SDK's reward video ad to the app's event tracker. loadAd creates and loads a
 * RewardVideoAd with this object as its listener, and the SDK callbacks are forwarded with adType
 * and the stored ad code. rewardVerified is the state these callbacks share: loadAd clears it, a
 * successful onRewardVerify or playCompletion sets it, and onAdClose reads it to tell the tracker
 * whether the reward was earned. onAdShow also stops the animation held by the RewardAdManager2
 * singleton.
 */
package ad.baidu;

import android.app.Activity;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.baidu.mobads.sdk.api.RewardVideoAd;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.RewardVideoAdHolder;

import app.ad.RewardAdManager2;
import app.imageload.WallpaperLoadBase;
import app.util.ToastUtils;

import app.util2.Logger;
import app.util2.StringUtils;

/**
 * 百度激励视频广告
 *
 */
public class RewardAd extends WallpaperLoadBase<RewardVideoAdHolder>
        implements com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener {
    /**
     * Shares RewardAdManager2's log tag, so this class's log lines are grouped with the manager's.
     */
    protected static final String TAG = RewardAdManager2.TAG;
    protected static final String className = RewardAd.class.getSimpleName();
    private final String adType = EnumAdType.百度.name();
    private RewardVideoAdHolder adInfo;
    /**
     * This is the same instance that onAdLoaded places into the holder sent with onAdPreload.
     */
    public RewardVideoAd rewardVideoAd;
    private String adCode;
    private boolean rewardVerified;

    @Override
    public void setCallback(EventTracker<RewardVideoAdHolder> listener) {
        super.setCallback(listener);
    }

    /**
     * Clears the reward flag for each load so a reward from an earlier ad cannot reach this ad's
     * close. onAdStartRequest fires only after load() returns without throwing.
     */
    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (cancelled)
                return;
            this.rewardVerified = false;
            // The inherited done flag is set before the ad-code check, so it is true even when the
            // request is null or its code is blank.
            done = true;
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info(TAG, className + " -> loading -> 百度激励视频广告位代码：" + adRequest.getAdCode());
                this.adCode = adRequest.getAdCode();
                // The SDK ad is built on the application context; the activity passed in is
                // neither used nor stored here.
                this.rewardVideoAd = new RewardVideoAd(GlobalApp.getContext(), this.adCode, this, false);
                // A dialog-frame request maps to confirm policy 1, and any other request maps to
                // 3.
                this.rewardVideoAd.setDownloadAppConfirmPolicy(adRequest.isDialogFrame() ? 1 : 3);
                this.rewardVideoAd.load();
                if (callback != null)
                    callback.onAdStartRequest(adType);
            }
        } catch (Throwable e) {
            if (callback != null)
                callback.onAdError(adType, this.adCode, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onAdClick() {
        Logger.info(TAG, className + " -> onAdClick -> 百度激励视频广告");
        if (callback != null)
            callback.onAdClick(adType, this.adCode);
    }

    /**
     * Reports true if onRewardVerify succeeded or playCompletion ran since loadAd; playScale is not used.
     */
    @Override
    public void onAdClose(float playScale) {
        Logger.info(TAG, className + " -> onAdClose -> 百度激励视频广告");
        if (callback != null)
            callback.onAdClose(adType, this.adCode, rewardVerified, true);
    }

    @Override
    public void onAdFailed(String error) {
        Logger.info(TAG, className + " -> onAdFailed -> 百度激励视频广告，error：" + error);
        if (cancelled)
            return;
        // The SDK supplies only a message string, so the fixed code -10003 is attached; the
        // failure is logged even when cancellation suppresses the event.
        if (callback != null)
            callback.onAdError(adType, this.adCode, -10003, error);
    }

    @Override
    public void onAdLoaded() {
        Logger.info(TAG, className + " -> onAdLoaded -> 百度激励视频广告");
        if (cancelled)
            return;
        adInfo = new RewardVideoAdHolder(EnumAdType.百度.getValue(), null, null, null, rewardVideoAd);
        if (callback != null)
            callback.onAdPreload(adType, this.adCode, adInfo);
    }

    @Override
    public void onAdShow() {
        Logger.info(TAG, className + " -> onAdShow -> 百度激励视频广告");
        if (callback != null)
            callback.onAdShow(adType, this.adCode, "");
        // The animation is stopped on every show, even when no callback is set.
        RewardAdManager2.getInstance().stopLottieAnimation();
    }

    @Override
    public void onAdSkip(float playScale) {
        Logger.info(TAG, className + " -> onAdSkip -> 百度激励视频广告");
        // A skip reports completion, as playCompletion does, but it leaves rewardVerified
        // untouched, so a skip followed by a close reports false unless a successful verify came
        // earlier.
        if (callback != null)
            callback.onAdComplete(adType, this.adCode);
    }

    /**
     * Marks the reward only when verification succeeds and shows the reward toast.
     */
    @Override
    public void onRewardVerify(boolean verify) {
        Logger.info(TAG, className + " -> onRewardVerify  -> 百度激励视频广告");
        if (verify)
            this.rewardVerified = true;
        // The toast appears whatever the value of verify.
        ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.rewardCheck));
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger.info(TAG, className + " -> onVideoDownloadFailed -> 百度激励视频广告");
        if (callback != null)
            callback.onAdError(adType, this.adCode, -10004, "广告视频下载失败");
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.info(TAG, className + " -> onVideoDownloadSuccess -> 百度激励视频广告");
    }

    @Override
    public void playCompletion() {
        Logger.info(TAG, className + " -> playCompletion -> 百度激励视频广告");
        if (callback != null)
            callback.onAdComplete(adType, null);
        this.rewardVerified = true;
    }
}
