/*
 * Loads a Baidu splash ad and forwards its lifecycle to the app's event tracker. loadAd builds
 * request parameters from the inherited width and height plus fixed string extras, creates a
 * SplashAdImpl with this object as its listener, and calls load. onADLoaded then wraps that same
 * instance in a SplashAdHolder, so the caller can display it. Both a dismissal and a landing-page
 * close report a close. release destroys the SDK splash and clears the holder, catching any error.
 */
package ad.baidu;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.SplashAdHolder;

import app.imageload.ImageLoadBase;
import app.util.StringUtils;

import app.util2.Logger;

/**
 * 百度启屏广告
 *
 */
public class SplashAdController extends ImageLoadBase<SplashAdHolder> implements SplashInteractionListener {
    private final String adType = EnumAdType.百度.name();
    private SplashAdImpl splashAd;
    private String adCode;
    private SplashAdHolder adInfo;

    @Override
    public void release() {
        super.release();
        try {
            if (splashAd != null) {
                // Destroy runs before the reference is dropped; the surrounding catch keeps
                // release from throwing after super.release has already run.
                splashAd.destroy();
                splashAd = null;
            }
            adInfo = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(EventTracker<SplashAdHolder> listener) {
        super.setCallback(listener);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (cancelled)
                return;
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info("jorin", TAG + " -> 开始加载" + adType + "开屏广告，广告位代码：" + adRequest.getAdCode());
                this.activity = activity;
                this.adCode = adRequest.getAdCode();
                RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder();
                // The width and height are the inherited fields, so their values at load time are
                // what gets requested.
                requestParametersBuilder.setWidth(width);
                requestParametersBuilder.setHeight(height);
                // All extras are strings: timeout "5000", fetchAd "false", displayDownloadInfo
                // "true", and use_dialog_frame as "true" or "false" from the request.
                requestParametersBuilder.addExtra("timeout", String.valueOf(5000));
                requestParametersBuilder.addExtra("fetchAd", "false");
                requestParametersBuilder.addExtra("displayDownloadInfo", String.valueOf(true));
                requestParametersBuilder.addExtra("use_dialog_frame", String.valueOf(adRequest.isDialogFrame()));
                // A null activity throws here, and the catch reports it as -10002.
                splashAd = new SplashAdImpl(activity.getApplicationContext(), adCode, requestParametersBuilder.build(), this);
                splashAd.load();
                // onAdStartRequest fires only if load() returned without throwing.
                if (callback != null)
                    callback.onAdStartRequest(adType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null)
                callback.onAdError(adType, this.adCode, -10002, adType + "广告初始化失败");
        }
    }

    @Override
    public void onADLoaded() {
        if (cancelled)
            return;
        Logger.info("jorin", TAG + " -> onADLoaded -> 百度开屏广告");
        // The loaded SDK instance is the fifth holder argument; all the other arguments are null.
        adInfo = new SplashAdHolder(EnumAdType.百度.getValue(), null, null, null, splashAd, null, null);
        if (callback != null) {
            // onAdPreload always fires before onAdLoaded, so the holder is delivered before the
            // second event.
            callback.onAdPreload(adType, adCode, adInfo);
            callback.onAdLoaded(adType, adCode);
        }
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdClick() {
        Logger.info("jorin", TAG + " -> onAdClick -> 百度开屏广告");
        if (callback!= null)
            callback.onAdClick(adType, this.adCode);
    }

    @Override
    public void onAdDismissed() {
        Logger.info("jorin", TAG + " -> onAdDismissed -> 百度开屏广告");
        if (callback!= null)
            callback.onAdClose(adType, this.adCode, true, true);
    }

    @Override
    public void onAdFailed(String error) {
        if (cancelled)
            return;
        Logger.info("jorin", TAG + " -> onAdFailed -> 百度开屏广告");
        if (callback != null)
            callback.onAdError(adType, this.adCode, -1, error);
    }

    @Override
    public void onAdPresent() {
        Logger.info("jorin", TAG + " -> onAdPresent -> 百度开屏广告");
        if (callback != null)
            callback.onAdShow(adType, this.adCode, "");
    }

    @Override
    public void onLpClosed() {
        Logger.info("jorin", TAG + " -> onLpClosed -> 百度开屏广告");
        if (callback!= null)
            callback.onAdClose(adType, this.adCode, true, true);
    }
}
