/*
 * Wraps the Baidu SDK's express interstitial ad so the app's generic event tracker receives its
 * load, show, click, close and error events. loadAd creates an ExpressInterstitialAd for the
 * request's ad code, registers this object as both its load listener and its download-window
 * listener, and starts loading. The SDK then calls back into this object, which forwards events to
 * the callback inherited from AvatarLoadBase, tagged with adType and the ad code kept in the
 * inherited name field. Once the cancelled flag is set, loadAd, onADLoaded, onAdFailed and onNoAd
 * stop forwarding. release clears the SDK ad and holder after the base release.
 */
package ad.baidu;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.InterstitialAdHolder;

import app.imageload.AvatarLoadBase;
import app.util.StringUtils;

import app.util2.AppExecutors;
import app.util2.Logger;

/**
 * 百度插屏广告
 *
 */
public class InterstitialAd extends AvatarLoadBase<InterstitialAdHolder> implements ExpressInterstitialListener, ExpressInterstitialAd.InterAdDownloadWindowListener {
    protected static final String TAG = "b";
    /**
     * The enum constant's name is the label passed as the first argument of every tracker event
     * from this class.
     */
    private final String adType = EnumAdType.百度.name();
    private InterstitialAdHolder adInfo;
    private ExpressInterstitialAd ad;

    @Override
    public void release() {
        super.release();
        // Drops this object's references to the SDK ad and to the holder built in onADLoaded.
        ad = null;
        adInfo = null;
    }

    @Override
    public void adDownloadWindowClose() {
        Logger.info("AdInteraction", TAG + " -> adDownloadWindowClose -> 百度插屏广告");
    }

    @Override
    public void adDownloadWindowShow() {
        Logger.info("AdInteraction", TAG + " -> adDownloadWindowShow -> 百度插屏广告");
    }

    @Override
    public void setCallback(EventTracker<InterstitialAdHolder> listener) {
        super.setCallback(listener);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (cancelled)
                return;
            // A null request or a blank ad code makes loadAd return without any tracker event, so
            // a caller waiting for a preload or an error gets neither.
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info("AdInteraction", TAG + " -> 开始加载百度插屏广告，广告位代码：" + adRequest.getAdCode());
                this.activity = activity;
                // The ad code is stored before the SDK object is built, so the catch block and
                // later callbacks report it.
                this.name = adRequest.getAdCode();
                ad = new ExpressInterstitialAd(this.activity, this.name);
                // Both listeners are attached before load() so the callbacks caused by this load
                // reach this object.
                ad.setLoadListener(this);
                ad.setDownloadListener(this);
                ad.setDialogFrame(adRequest.isDialogFrame());
                ad.load();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable from building or loading the ad becomes error code -10002, reported
            // only when a callback is set.
            if (callback != null)
                callback.onAdError(adType, this.name, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onADExposed() {
        Logger.info("AdInteraction", TAG + " -> onAdShow -> 百度插屏广告");
        if (callback != null)
            callback.onAdShow(adType, this.name, "");
    }

    @Override
    public void onADExposureFailed() {
        // An exposure failure is only logged and is not forwarded to the tracker as an error.
        Logger.info("AdInteraction", TAG + " -> onADExposureFailed -> 百度插屏广告");
    }

    @Override
    public void onADLoaded() {
        if (cancelled)
            return;
        Logger.info("AdInteraction", TAG + " -> onADLoaded -> 百度插屏广告");
        // The holder carries the SDK ad as its last argument with the other three null, and it
        // uses the enum's numeric value rather than its name.
        adInfo = new InterstitialAdHolder(EnumAdType.百度.getValue(), null, null, null, ad);
        InterstitialAd self = this;
        // A ready ad is reported on the main thread with a 0 ms delay; if the ad is null or not
        // ready, the report comes after 1000 ms, and notifyLoaded does not check readiness again.
        AppExecutors.runOnMainDelayed(() -> self.notifyLoaded(), (ad != null && ad.isReady() ? 0 : 1000));
    }

    private void notifyLoaded() {
        if (callback != null)
            callback.onAdPreload(adType, this.name, adInfo);
    }

    @Override
    public void onADPermissionClose() {
        Logger.info("AdInteraction", TAG + " -> onADPermissionClose -> 百度插屏广告");
    }

    @Override
    public void onADPermissionShow() {
        Logger.info("AdInteraction", TAG + " -> onADPermissionShow -> 百度插屏广告");
    }

    @Override
    public void onADPrivacyClick() {
        Logger.info("AdInteraction", TAG + " -> onADPrivacyClick -> 百度插屏广告");
    }

    @Override
    public void onADPrivacyClose() {
        Logger.info("AdInteraction", TAG + " -> onADPrivacyClose -> 百度插屏广告");
    }

    /**
     * Cache results are not forwarded; the preload is reported from onADLoaded instead.
     */
    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdClick() {
        Logger.info("AdInteraction", TAG + " -> onAdClick -> 百度插屏广告");
        if (callback != null)
            callback.onAdClick(adType, this.name);
    }

    @Override
    public void onAdClose() {
        Logger.info("AdInteraction", TAG + " -> onAdClose -> 百度插屏广告");
        if (callback != null)
            callback.onAdClose(adType, this.name, true, true);
    }

    @Override
    public void onAdFailed(int error, String msg) {
        if (cancelled)
            return;
        Logger.info("AdInteraction", TAG + " -> onError -> adCode: " + this.name);
        if (callback != null)
            callback.onAdError(adType, this.name, error, msg);
    }

    @Override
    public void onLpClosed() {
        Logger.info("AdInteraction", TAG + " -> onLpClosed -> 百度插屏广告");
    }

    @Override
    public void onNoAd(int error, String msg) {
        // A no-fill result is handled like onAdFailed: it is ignored after cancellation, and
        // otherwise the SDK's code and message are forwarded unchanged.
        if (cancelled)
            return;
        Logger.info("AdInteraction", TAG + " -> onError -> adCode: " + this.name);
        if (callback != null)
            callback.onAdError(adType, this.name, error, msg);
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger.info("AdInteraction", TAG + " -> onVideoDownloadFailed -> 百度插屏广告");
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.info("AdInteraction", TAG + " -> onVideoDownloadSuccess -> 百度插屏广告");
    }
}
