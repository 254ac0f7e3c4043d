/*
 * Loads a Kuaishou splash-screen ad for a slot, turns it into a view and reports its lifecycle to
 * an EventTracker. loadAd stores the activity and slot code and requests the ad with this object
 * as load listener. onSplashScreenAdLoad asks the ad for its view, passing this object as the
 * interaction listener, and sends a holder with that view to onAdPreload, so show, click, skip and
 * end events later come back here. Show end, show error and skip each close the ad with
 * onAdClose(true, true).
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import app.imageload.ImageLoadBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.SplashAdHolder;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.util2.Logger;

public class SplashAdLoader extends ImageLoadBase<SplashAdHolder> implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * Last holder sent to onAdPreload; release clears it.
     */
    private SplashAdHolder splashResult;
    private String adSlotId;
    private final String adTypeName = EnumAdType.快手.name();

    @Override
    public void release() {
        super.release();
        // Cleared after the base release so this loader no longer references the holder.
        splashResult = null;
    }

    @Override
    public void setCallback(EventTracker callback) {
        super.setCallback(callback);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (this.cancelled) return;
            // A null request or blank slot code returns without any callback.
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info("robin", TAG + " -> 开始加载" + adTypeName + "开屏广告，广告位代码：" + adRequest.getAdCode());
                this.activity = activity;
                // Stored before Long.parseLong, so a non-numeric code still yields error -10002
                // naming the slot, with the type name prefixed to the message.
                this.adSlotId = adRequest.getAdCode();
                // 1.创建 KsScene
                KsScene scene = new KsScene.Builder(Long.parseLong(adSlotId)) // 广告位id
                        .build();
                // 2. 获取 KsLoadManager
                KsLoadManager manager = KsAdSDK.getLoadManager();
                manager.loadSplashScreenAd(scene, this);
                if (callback != null) {
                    callback.onAdStartRequest(adTypeName);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(adTypeName, adSlotId, -10002, adTypeName + "广告初始化失败");
            }
        }
    }

    /**
     * 广告加载回调
     */
    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
        Logger.info("robin", TAG + " -> onSplashScreenAdLoad -> 快手开屏广告");
        try {
            // Without a stored activity no view can be built, and the method returns without
            // sending any event.
            if (activity != null) {
                // 通过 Ad.getView 获取广告视图
                View splashView = splashScreenAd.getView(activity, this);
                splashResult = new SplashAdHolder(EnumAdType.快手.getValue(), null, null, splashView, null, null, null);
                if (callback != null) {
                    callback.onAdPreload(adTypeName, adSlotId, splashResult);
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onAdError(adTypeName, adSlotId, -1, "未知错误");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        // SDK load errors pass through with their own code and message.
        if (callback != null) {
            callback.onAdError(adTypeName, adSlotId, code, errorMsg);
        }
    }

    @Override
    public void onRequestResult(int requestResult) {
        Logger.info("robin", TAG + " -> onRequestResult -> 快手开屏广告");
        if (callback != null) {
            // A request result is reported as onAdLoaded. Real clicks go through onAdClicked.
            callback.onAdLoaded(adTypeName, adSlotId);
        }
    }

    @Override
    public void onAdShowStart() {
        Logger.info("robin", TAG + " -> onAdShowStart -> 快手开屏广告");
        if (callback != null) {
            callback.onAdShow(adTypeName, adSlotId, "");
        }
    }

    @Override
    public void onAdShowEnd() {
        Logger.info("robin", TAG + " -> onAdShowEnd -> 快手开屏广告");
        if (callback != null) {
            // A normal end sends onAdComplete first, then onAdClose, so the caller sees completion
            // before the close.
            callback.onAdComplete(adTypeName, adSlotId);
            callback.onAdClose(adTypeName, adSlotId, true, true);
        }
    }

    @Override
    public void onAdShowError(int code, String extra) {
        // A show error ends the ad like a skip: only the close toggle reaches the caller.
        Logger.info("robin", TAG + " -> onAdShowError -> 快手开屏广告");
        if (callback != null) {
            callback.onAdClose(adTypeName, adSlotId, true, true);
        }
    }

    @Override
    public void onAdClicked() {
        Logger.info("robin", TAG + " -> onAdClicked -> 快手开屏广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, adSlotId);
        }
    }

    /**
     * The three download-tips dialog callbacks are empty and send nothing.
     */
    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onSkippedAd() {
        Logger.info("robin", TAG + " -> onSkippedAd -> 快手开屏广告");
        // A skip closes with the same (true, true) arguments as a normal end but sends no
        // onAdComplete.
        if (callback != null) {
            callback.onAdClose(adTypeName, adSlotId, true, true);
        }
    }
}
