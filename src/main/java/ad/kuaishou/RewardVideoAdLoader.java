/*
 * Loads one Kuaishou rewarded video for a slot, tracks whether the viewer earned the reward, and
 * reports load and playback events to an EventTracker. loadAd clears the reward flag, remembers
 * the slot code and the request's show type, and requests a single ad with this object as load
 * listener. onRewardVideoAdLoad registers this same object as the ad's interaction listener before
 * handing it to onAdPreload, so playback events return here. onRewardVerify and onVideoPlayEnd set
 * the reward flag, which onPageDismiss passes to onAdClose, and the show type picks which reward
 * toast appears.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.ad.RewardAdManager2;
import app.imageload.WallpaperLoadBase;
import app.util.StringUtils;
import app.util.ToastUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.RewardVideoAdHolder;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import app.util2.Logger;

public class RewardVideoAdLoader extends WallpaperLoadBase<RewardVideoAdHolder> implements KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Uses the tag of RewardAdManager2, so these logs appear under that manager's tag.
     */
    protected static final String logTag = RewardAdManager2.TAG;
    protected static final String simpleName = RewardVideoAdLoader.class.getSimpleName();
    private final String adTypeName = EnumAdType.快手.name();
    private int rewardType;// 激励类型
    private String adSlotId;
    /**
     * Set by onRewardVerify or onVideoPlayEnd and reset only at the start of loadAd; its value at
     * onPageDismiss becomes the reward argument of onAdClose.
     */
    private boolean rewardVerified;

    @Override
    public void setCallback(EventTracker callback) {
        super.setCallback(callback);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (this.cancelled) return;
            // The reset comes before the request checks, so even a call with a blank code clears
            // the previous ad's reward state.
            this.rewardVerified = false;
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info(logTag, simpleName + " -> loading -> 快手激励视频广告位代码：" + adRequest.getAdCode());
                // Must parse as a long slot id. On failure the catch reports an error event to
                // the caller.
                adSlotId = adRequest.getAdCode();
                // Compared in onRewardVerify with the 新用户特权弹窗激励视频 show type to choose the toast
                // text.
                rewardType = adRequest.getShowType();
                // 1.创建 KsScene
                KsScene scene = new KsScene.Builder(Long.parseLong(adSlotId))
                        .adNum(1)
                        .build();
                // 2. 获取 KsLoadManager
                KsLoadManager manager = KsAdSDK.getLoadManager();
                // The scene asks for one ad, and onRewardVideoAdLoad uses only the first entry of
                // the list.
                manager.loadRewardVideoAd(scene, this);
                if (callback != null) {
                    callback.onAdStartRequest(adTypeName);
                }
            }
        } catch (Throwable e) {
            // Like the other loaders, this failure is sent to the callback.
            e.printStackTrace();
            if (callback != null) {
                // Any Throwable, such as NumberFormatException for code "abc", becomes error
                // -10002 with the slot code stored just before parsing.
                callback.onAdError(adTypeName, adSlotId, -10002, "广告初始化失败");
            }
        }
    }

    @Override
    public void onAdClicked() {
        Logger.info(logTag, simpleName + " -> onAdClicked -> 快手激励视频广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, adSlotId);
        }
    }

    @Override
    public void onError(int code, String msg) {
        Logger.info(logTag, simpleName + " -> onError -> 快手激励视频广告，code：" + code + "，error：" + msg);
        // The log line is written before the cancelled check, so errors after cancellation still
        // appear in logs but never reach the callback.
        if (cancelled) return;
        if (callback != null) {
            callback.onAdError(adTypeName, adSlotId, code, msg);
        }
    }

    /**
     * The extra-reward and step-reward callbacks are empty; they neither log nor change
     * rewardVerified.
     */
    @Override
    public void onExtraRewardVerify(int extraRewardType) {

    }

    @Override
    public void onPageDismiss() {
        Logger.info(logTag, simpleName + " -> onPageDismiss -> 快手激励视频广告");
        if (cancelled) return;
        if (callback != null) {
            // The first flag reports whether the reward was earned; e.g. dismissing before
            // onRewardVerify or onVideoPlayEnd sends false.
            callback.onAdClose(adTypeName, adSlotId, rewardVerified, true);
        }
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

    }

    @Override
    public void onRewardVerify() {
        Logger.info(logTag, simpleName + " -> onRewardVerify -> 快手激励视频广告");
        rewardVerified = true;
        // A show type equal to the 新用户特权弹窗激励视频 value shows award_text_onekey; every other value
        // shows award_text_normal2.
        if (rewardType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            String msg = GlobalApp.c().getResources().getString(R.string.award_text_normal2);
            ToastUtils.showTipText(msg);
        } else {
            String msg = GlobalApp.c().getResources().getString(R.string.award_text_onekey);
            ToastUtils.showTipText(msg);
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        Logger.info(logTag, simpleName + " -> onRewardVideoAdLoad -> 快手激励视频广告");
        if (cancelled) return;
        if (list != null && !list.isEmpty()) {
            // Only the first ad is used; attaching the interaction listener before onAdPreload
            // makes the display callbacks of that ad reach this loader.
            KsRewardVideoAd ad = list.get(0);
            ad.setRewardAdInteractionListener(this);
            final RewardVideoAdHolder result = new RewardVideoAdHolder(EnumAdType.快手.getValue(), null, null, ad, null);
            if (callback != null) {
                callback.onAdPreload(adTypeName, adSlotId, result);
            }
        } else {
            if (callback != null) {
                callback.onAdError(adTypeName, adSlotId, -10001, "未请求到广告");
            }
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
        Logger.info(logTag, simpleName + " -> onRequestResult -> 快手激励视频广告");
        if (callback != null) {
            // A result callback is reported as onAdLoaded. Real clicks go through onAdClicked.
            callback.onAdLoaded(adTypeName, adSlotId);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        Logger.info(logTag, simpleName + " -> onVideoPlayEnd -> 快手激励视频广告");
        if (cancelled) return;
        // Finishing the video counts as earning the reward even without onRewardVerify, so a later
        // dismiss reports true.
        rewardVerified = true;
        if (callback != null) {
            callback.onAdComplete(adTypeName, adSlotId);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Logger.info(logTag, simpleName + " -> onVideoPlayError -> 快手激励视频广告 -> code: " + code + ", extra: " + extra);
        if (cancelled) return;
        if (callback != null) {
            // The SDK's extra value is appended to the message; e.g. code 3 and extra 5 give
            // onAdError(..., 3, "播放出错:5").
            callback.onAdError(adTypeName, adSlotId, code, "播放出错:" + extra);
        }
    }

    @Override
    public void onVideoPlayStart() {
        Logger.info(logTag, simpleName + " -> onVideoPlayStart -> 快手激励视频广告");
        if (callback != null) {
            // Playback start is what the caller receives as onAdShow.
            callback.onAdShow(adTypeName, adSlotId, "");
        }
    }

    @Override
    public void onVideoSkipToEnd(long skipTime) {
        Logger.info(logTag, simpleName + " -> onVideoSkipToEnd -> 快手激励视频广告");
        // A skip to the end reports completion but leaves rewardVerified unchanged, so the later
        // onAdClose carries whatever reward state was set before.
        if (callback != null) {
            callback.onAdComplete(adTypeName, adSlotId);
        }
    }
}
