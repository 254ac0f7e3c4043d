/*
 * Loads one Kuaishou interstitial ad for a slot and forwards both its load result and its later
 * on-screen events to an EventTracker. loadAd parses the slot code as a long, builds a KsScene
 * without an ad count and registers this object as the load listener. onInterstitialAdLoad takes
 * the first ad, registers this same object as its interaction listener and hands a holder to
 * onAdPreload, so clicks, shows and closes during display come back through the methods below.
 * Load results pass through onRequestResult as onAdLoaded and through onInterstitialAdLoad as
 * onAdPreload.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.imageload.AvatarLoadBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.InterstitialAdHolder;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import app.util2.Logger;

public class InterstitialAdLoader extends AvatarLoadBase<InterstitialAdHolder> implements KsLoadManager.InterstitialAdListener, KsInterstitialAd.AdInteractionListener {
    protected static final String logTag = "c";
    private final String adTypeName = EnumAdType.快手.name();
    /**
     * Holds the last holder sent to onAdPreload; each successful load replaces it.
     */
    private InterstitialAdHolder interstitialResult;

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setCallback(EventTracker<InterstitialAdHolder> callback) {
        super.setCallback(callback);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (this.cancelled) return;
            // A null request or blank slot code returns without any callback.
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info("AdInteraction", logTag + " -> 开始加载快手插屏广告，广告位代码：" + adRequest.getAdCode());
                this.activity = activity;
                // Stored before Long.parseLong, so a non-numeric code such as "abc" still gives
                // error -10002 carrying its slot name.
                this.name = adRequest.getAdCode();
                // 1.创建 KsScene
                KsScene scene = new KsScene.Builder(Long.parseLong(name))
                        .build();
                // 2. 获取 KsLoadManager
                KsLoadManager manager = KsAdSDK.getLoadManager();
                manager.loadInterstitialAd(scene, this);
                if (callback != null) {
                    callback.onAdStartRequest(this.adTypeName);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from scene building or the request becomes error -10002 instead of
            // propagating.
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(this.adTypeName, name, -10002, "广告初始化失败");
            }
        }
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
        if (cancelled) return;
        Logger.info("AdInteraction", logTag + " -> onFullScreenVideoAdLoad -> 快手插屏广告");
        if (adList != null && !adList.isEmpty()) {
            // Only the first ad is used; the interaction listener is attached before the holder
            // goes to the caller, so events from a display the caller starts reach this loader.
            KsInterstitialAd ad = adList.get(0);
            ad.setAdInteractionListener(this);
            interstitialResult = new InterstitialAdHolder(EnumAdType.快手.getValue(), null, null, ad, null);
            if (callback != null) {
                callback.onAdPreload(this.adTypeName, name, interstitialResult);
            }
        }
    }

    @Override
    public void onPageDismiss() {
        Logger.info("AdInteraction", logTag + " -> onPageDismiss -> 快手插屏广告");
        if (callback != null) {
            callback.onAdClose(this.adTypeName, name, true, true);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
        // A request result is reported as onAdLoaded. Real clicks go through onAdClicked as
        // onAdClick.
        if (callback != null) {
            // The reported ad number is ignored; the event carries only the type name and slot
            // code.
            callback.onAdLoaded(this.adTypeName, name);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (cancelled) return;
        Logger.info("AdInteraction", logTag + " -> onError -> 快手插屏广告");
        if (callback != null) {
            callback.onAdError(this.adTypeName, name, code, msg);
        }
    }

    @Override
    public void onAdClicked() {
        Logger.info("AdInteraction", logTag + " -> onAdClicked -> 快手插屏广告");
        if (callback != null) {
            callback.onAdClick(this.adTypeName, name);
        }
    }

    @Override
    public void onAdClosed() {
        Logger.info("AdInteraction", logTag + " -> onAdClosed -> 快手插屏广告");
        if (callback != null) {
            callback.onAdClose(this.adTypeName, name, true, true);
        }
    }

    @Override
    public void onAdShow() {
        Logger.info("AdInteraction", logTag + " -> onAdShow -> 快手插屏广告");
        if (callback != null) {
            // The show event's third argument is an empty string here.
            callback.onAdShow(this.adTypeName, name, "");
        }
    }

    /**
     * Video start, error, end and skip only log; none of them reaches the callback.
     */
    @Override
    public void onVideoPlayStart() {
        Logger.info("AdInteraction", logTag + " -> onVideoPlayStart -> 快手插屏广告");
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Logger.info("AdInteraction", logTag + " -> onVideoPlayError -> 快手插屏广告");
    }

    @Override
    public void onVideoPlayEnd() {
        Logger.info("AdInteraction", logTag + " -> onVideoPlayEnd -> 快手插屏广告");
    }

    @Override
    public void onSkippedAd() {
        Logger.info("AdInteraction", logTag + " -> onSkippedAd -> 快手插屏广告");
    }
}
