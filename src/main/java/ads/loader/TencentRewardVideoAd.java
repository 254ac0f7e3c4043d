/*
 * Loads a Tencent rewarded video ad and forwards its lifecycle events to an EventTracker callback.
 * loadAd resets the reward flag, stores the placement id and show type, and starts loading a
 * RewardVideoAD created on the application context. When onVideoCached reports the video cached,
 * the ad is wrapped in a RewardVideoAdHolder and handed to onAdPreload. The rewarded flag is set
 * by onReward or onVideoComplete and read by onADClose, which tells the callback whether the
 * reward was earned. Close, error, cache and complete events are dropped once cancelled is set;
 * click and show events are still forwarded.
 */
package ads.loader;

import android.app.Activity;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.ad.RewardAdManager2;
import app.imageload.WallpaperLoadBase;
import app.util.StringUtils;
import app.util.ToastUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.RewardVideoAdHolder;
import app.util2.Logger;

import java.util.Map;

/**
 * 广点通激励视频广告
 */

public class TencentRewardVideoAd extends WallpaperLoadBase<RewardVideoAdHolder> implements RewardVideoADListener {

    protected final static String TAG = RewardAdManager2.TAG;
    protected final static String className = TencentRewardVideoAd.class.getSimpleName();
    protected String posId;

    private final String adTypeName = EnumAdType.广点通.name();
    private RewardVideoAD rewardVideoAD;
    /**
     * Reset at the start of each load that is not cancelled; passed to onAdClose.
     */
    private boolean rewarded; //满足激励条件
    /**
     * Rebuilt on every onVideoCached call.
     */
    private RewardVideoAdHolder cachedAd;
    /**
     * Taken from the request. onReward compares it with 新用户特权弹窗激励视频 to choose which toast text to
     * show.
     */
    private int adShowType;

    @Override
    public void setCallback(EventTracker<RewardVideoAdHolder> listener) {
        super.setCallback(listener);
    }

    /**
     * Returns without any callback when cancelled, or when the request or its ad code is null or
     * blank. Note that rewarded is already reset in the blank case.
     */
    public void loadAd(Activity activity, AdRequest request) {
        try {
            if (cancelled) {
                return;
            }
            rewarded = false;
            if (request != null && StringUtils.isNotBlank(request.getAdCode())) {
                Logger.info(TAG, className + " -> loading -> 广点通激励视频广告位代码：" + request.getAdCode());
                posId = request.getAdCode();
                adShowType = request.getShowType();
                // The SDK object is built on the application context; the activity argument is not
                // used here.
                rewardVideoAD = new RewardVideoAD(GlobalApp.getContext(), request.getAdCode(), this);
                rewardVideoAD.loadAD();
                if (callback != null) {
                    callback.onAdStartRequest(adTypeName);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (callback != null) {
                // posId is assigned before the SDK object is built, so a failure in construction
                // or loadAD reports the new id.
                callback.onAdError(adTypeName, posId, -10002, "广告初始化失败");
            }
        }
    }

    @Override
    public void onADClick() {
        Logger.info(TAG, className + " -> onADClick -> 广点通激励视频广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, posId);
        }
    }

    @Override
    public void onADClose() {
        Logger.info(TAG, className + " -> onADClose -> 广点通激励视频广告");
        if (cancelled) {
            return;
        }
        if (callback != null) {
            // The third argument says whether onReward or onVideoComplete fired since the last
            // load; the fourth is always true.
            callback.onAdClose(adTypeName, posId, rewarded, true);
        }
    }

    @Override
    public void onADExpose() {
        Logger.info(TAG, className + " -> onADExpose -> 广点通激励视频广告");
    }

    @Override
    public void onADLoad() {
        Logger.info(TAG, className + " -> onADLoad -> 广点通激励视频广告");
    }

    @Override
    public void onADShow() {
        Logger.info(TAG, className + " -> onADShow -> 广点通激励视频广告");

        if (callback != null) {
            callback.onAdShow(adTypeName, posId, "");
        }
    }

    @Override
    public void onError(AdError adError) {
        // A missing AdError becomes code -1 with an empty message. The error is logged even when
        // the loader is cancelled.
        int code = adError != null ? adError.getErrorCode() : -1;
        String msg = adError != null ? adError.getErrorMsg() : "";
        Logger.info(TAG, className + " -> onError -> 广点通激励视频广告 -> code：" + code + "，msg：" + msg);
        if (cancelled) {
            return;
        }

        if (callback != null) {
            callback.onAdError(adTypeName, posId, code, msg);
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        Logger.info(TAG, className + " -> onReward -> 广点通激励视频广告");
        // Set without checking cancelled, unlike onVideoComplete.
        rewarded = true;

        // Every show type except 新用户特权弹窗激励视频 gets the general hint; only that one gets the
        // new-user text.
        if (adShowType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.tv_reward_video_hint));
        } else {
            ToastUtils.showTipText(GlobalApp.getContext().getResources().getString(R.string.tv_new_user_reward_video_hint));
        }
    }

    @Override
    public void onVideoCached() {
        Logger.info(TAG, className + " -> onVideoCached -> 广点通激励视频广告");

        if (cancelled) {
            return;
        }

        //缓存完成，返回广告对象
        cachedAd = new RewardVideoAdHolder(EnumAdType.广点通.getValue(), rewardVideoAD, null, null, null);
        // The holder wraps the same RewardVideoAD instance created in loadAd.
        if (callback != null) {
            callback.onAdPreload(adTypeName, posId, cachedAd);
        }
    }

    @Override
    public void onVideoComplete() {

        Logger.info(TAG, className + " -> onVideoComplete -> 广点通激励视频广告");
        if (cancelled) {
            return;
        }

        // Completion counts as earning the reward, so onADClose reports true even if onReward
        // never fired.
        rewarded = true;
        if (callback != null) {
            callback.onAdComplete(adTypeName, posId);
        }
    }
}
