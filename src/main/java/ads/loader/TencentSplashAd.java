/*
 * Fetches a Tencent splash ad without displaying it and reports its lifecycle to an EventTracker
 * callback. loadAd creates a SplashAD with a 5000 timeout, calls fetchAdOnly, and at once wraps
 * the SplashAD in a SplashAdHolder. That holder reaches the callback through onAdPreload only when
 * onADLoaded arrives, followed by onAdLoaded. The loaded flag limits that pair to one delivery per
 * loadAd. Click, exposure, present, tick and dismiss events are forwarded without checking
 * cancelled; only onNoAD checks it.
 */
package ads.loader;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.imageload.ImageLoadBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.SplashAdHolder;
import app.util2.Logger;

/**
 * 广点通开屏广告
 */

public class TencentSplashAd extends ImageLoadBase<SplashAdHolder> implements SplashADListener {

    private final String adTypeName = EnumAdType.广点通.name();
    private SplashAD splashAD;
    /**
     * Built in loadAd before any result arrives, so onADLoaded only has to pass it on.
     */
    private SplashAdHolder splashAdData;
    /**
     * Guards onADLoaded so repeated calls for one request deliver the holder once; reset on each
     * load.
     */
    private boolean loaded;
    private String posId;

    @Override
    public void release() {
        // Drops the SDK ad and the holder after the base class has released its own state.
        super.release();
        splashAD = null;
        splashAdData = null;
    }

    @Override
    public void setCallback(EventTracker<SplashAdHolder> listener) {
        super.setCallback(listener);
    }

    /**
     * Returns without any callback when cancelled, or when the request or its ad code is null or
     * blank.
     */
    public void loadAd(Activity activity, AdRequest request) {
        try {

            if (cancelled) {
                return;
            }

            if (request != null && StringUtils.isNotBlank(request.getAdCode())) {

                Logger.info("alex", TAG + " -> 开始加载" + adTypeName + "开屏广告，广告位代码：" + request.getAdCode());
                this.activity = activity;
                posId = request.getAdCode();
                loaded = false;
                // Passed to the SplashAD constructor as its fetch timeout.
                int timeOut = 5000;
                splashAD = new SplashAD(activity, posId, this, timeOut);
                // Loads the ad without showing it; display is left to whoever receives the holder.
                splashAD.fetchAdOnly();

                splashAdData = new SplashAdHolder(EnumAdType.广点通.getValue(), splashAD, null, null, null, null, null);
                if (callback != null) {
                    callback.onAdStartRequest(adTypeName);
                }
            }

        } catch (Throwable t) {
            if (callback != null) {
                // posId may be null or hold an earlier id if the failure happens before it is
                // assigned. The message is prefixed with adTypeName.
                callback.onAdError(adTypeName, posId, -10002, adTypeName + "广告初始化失败");
            }
        }
    }

    @Override
    public void onADClicked() {
        Logger.info("alex", TAG + " -> onADClicked -> 广点通开屏广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, posId);
        }
    }

    @Override
    public void onADDismissed() {
        Logger.info("alex", TAG + " -> onADDismissed -> 广点通开屏广告");
        if (callback != null) {
            // A dismissed splash always reports true for both flags.
            callback.onAdClose(adTypeName, posId, true, true);
        }
    }

    @Override
    public void onADExposure() {
        Logger.info("alex", TAG + " -> onADExposure -> 广点通开屏广告");
        if (callback != null) {
            callback.onAdShow(adTypeName, posId, "");
        }
    }

    @Override
    public void onADLoaded(long expireTime) {
        Logger.info("alex", TAG + " -> onADLoaded -> 广点通开屏广告");
        // When no callback is set, loaded stays false, so a later onADLoaded can still deliver
        // once a callback exists.
        if (callback != null && !loaded) {
            loaded = true;
            callback.onAdPreload(adTypeName, posId, splashAdData);
            callback.onAdLoaded(adTypeName, posId);
        }
    }

    @Override
    public void onADPresent() {
        Logger.info("alex", TAG + " -> onADPresent -> 广点通开屏广告");
        if (callback != null) {
            callback.onAdPresent(adTypeName);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.info("alex", TAG + " -> onADTick -> 广点通开屏广告");
        if (callback != null) {
            callback.onAdTick(adTypeName, millisUntilFinished);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (cancelled) {
            return;
        }

        Logger.info("alex", TAG + " -> onNoAD -> 广点通开屏广告");
        // A missing AdError becomes code -1 with a null message.
        int code = adError != null ? adError.getErrorCode() : -1;
        String msg = adError != null ? adError.getErrorMsg() : null;
        if (callback != null) {
            callback.onAdError(adTypeName, posId, code, msg);
        }
    }
}
