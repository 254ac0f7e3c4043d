/*
 * Loads one vertical splash ad through TTAdSdk with a 5000 ms timeout and relays its load, render,
 * show, click, close and download callbacks to the shared EventTracker. The ad is published only
 * after rendering succeeds: onSplashRenderSuccess stores it, registers this object as its
 * listener, wraps it in a SplashAdHolder, and calls onAdPreload and then onAdLoaded. Load and
 * render failures share one error mapping. On show, the ecpm is logged, reported and forwarded.
 * release later drops the slot and holder and destroys the mediation manager.
 */
package ads3;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.device2.DeviceIdManager;
import app.imageload.ImageLoadBase;
import app.logging.LogReporter;
import app.ring.util.RingUtils;
import app.util.StringUtils;

import ads.TtAdInitializer;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.SplashAdHolder;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.ToastHelper;

/**
 * @Description:穿山甲 开屏广告
 */

public class CsjSplashAdLoader extends ImageLoadBase<SplashAdHolder> implements
        TTAdNative.CSJSplashAdListener,
        CSJSplashAd.SplashAdListener,
        TTAppDownloadListener {
    private SplashAdHolder adInfo;// 穿山甲开屏广告对象
    private String codeId;// 广告位代码
    private CSJSplashAd splashAd;
    /**
     * Byte count at the last pause toast, used to ignore repeated pause reports at the same
     * position.
     */
    private long lastProgress = 0;
    private AdSlot adSlot;// 广告请求参数
    private final String adTypeName = EnumAdType.穿山甲.name();

    @Override
    public void release() {
        // Runs the base release first, then clears the slot and holder and destroys the splash
        // ad's mediation manager when one is present.
        super.release();
        if (adSlot != null) {
            adSlot = null;
        }
        if (splashAd != null) {
            if (splashAd.getMediationManager() != null) {
                splashAd.getMediationManager().destroy();
                splashAd = null;
            }
        }
        adInfo = null;
    }

    @Override
    public void setCallback(EventTracker<SplashAdHolder> listener) {
        super.setCallback(listener);
        try {
            // Width is the full screen width in pixels. Height subtracts 40 dp converted to
            // pixels; for example, a 1080x2340 screen at density 3 gives 1080x2220.
            width = ScreenUtils.getMetricsWidth();//开屏广告图的宽
            height = ScreenUtils.getMetricsHeight() - ScreenUtils.dpToPx(40.0f);//开屏广告图的高
        } catch (Throwable e) {
            // A failure is only printed, so width and height keep whatever values they already
            // had.
            e.printStackTrace();
        }
    }

    /**
     * 加载广告
     */
    public void loadAd(final Activity act, final AdRequest ad) {
        // Relies on setCallback having set width and height, which size both the image and the
        // express view.
        try {
            // A cancelled loader returns before any callback fires.
            if (this.cancelled) {
                return;
            }
            // A null request or blank ad code returns silently, with no start or error event.
            if (ad == null || !StringUtils.isNotBlank(ad.getAdCode())) {
                return;
            }
            Logger.info("marlow", TAG + " -> 开始加载" + adTypeName + "开屏广告，广告位代码：" + ad.getAdCode());
            // Stored in the base field and used to create the TTAdNative below.
            this.activity = act;
            this.codeId = ad.getAdCode();
            // The image size is given in pixels, and the express view gets the same area converted
            // to dp.
            adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(width), ScreenUtils.pxToDp(height))
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setAdCount(1)
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // The request times out after 5000 ms. Results arrive through onSplashLoadFail,
            // onSplashLoadSuccess, onSplashRenderFail or onSplashRenderSuccess.
            mTTAdNative.loadSplashAd(adSlot, this, 5000);
            if (callback != null) {
                callback.onAdStartRequest(adTypeName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, -10002, adTypeName + "广告初始化失败");
            }
        }
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onSplashLoadFail(final CSJAdError error) {
        Logger.info( "marlow", TAG + " -> onSplashLoadFail");
        if (this.cancelled) {
            return;
        }
        // SDK code 23 is reported as -10003 with a fixed timeout message. Any other code and its
        // message pass through unchanged.
        if (error.getCode() == 23) { //请求广告超时
            Logger.info( "marlow", TAG + " -> onTimeout -> 穿山甲开屏广告");
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, -10003, "请求超时");
            }
        } else {
            Logger.info( "marlow", TAG + " -> onError -> 穿山甲开屏广告 : " + error.getMsg());
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, error.getCode(), error.getMsg());
            }
        }
    }

    /**
     * 广告渲染失败
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd ad, final CSJAdError error) {
        Logger.info("marlow", TAG + " -> onSplashRenderFail");
        if (this.cancelled) {
            return;
        }
        // Render failures use the same mapping as load failures, so the caller sees one error path
        // for both.
        if (error.getCode() == 23) { //请求广告超时
            Logger.info( "marlow", TAG + " -> onTimeout -> 穿山甲开屏广告");
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, -10003, "请求超时");
            }
        } else {
            Logger.info( "marlow", TAG + " -> onError -> 穿山甲开屏广告 : " + error.getMsg());
            if (callback != null) {
                callback.onAdError(adTypeName, codeId, error.getCode(), error.getMsg());
            }
        }
    }

    /**
     * 广告加载成功，仅记录日志
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // Nothing is published here; the ad is stored and handed to the callback in
        // onSplashRenderSuccess.
        Logger.info("marlow", TAG + " -> onSplashLoadSuccess");
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger.info("marlow", TAG + " -> onSplashRenderSuccess");
        if (this.cancelled) {
            return;
        }
        Logger.info( "marlow", TAG + " -> onLoad -> 穿山甲开屏广告");
        // Kept so that release can later destroy its mediation manager.
        this.splashAd = ad;
        if (splashAd != null) {
            splashAd.setSplashAdListener(this);
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                splashAd.setDownloadListener(this);
            }
        }
        this.adInfo = new SplashAdHolder(EnumAdType.穿山甲.getValue(), null, splashAd, null, null, null, null);
        if (callback != null) {
            // The holder is handed over through onAdPreload before onAdLoaded signals success, the
            // same order the reward video loader uses.
            callback.onAdPreload(adTypeName, codeId, adInfo);
            callback.onAdLoaded(adTypeName, codeId);
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Logger.info("marlow",TAG + " -> onAdClicked -> 穿山甲开屏广告");
        if (callback != null) {
            callback.onAdClick(adTypeName, codeId);
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int type) {
        Logger.info("marlow", TAG + " -> onClose -> 穿山甲开屏广告");
        if (callback != null) {
            // A splash close always reports the rewarded argument as true, whatever the close
            // type.
            callback.onAdClose(adTypeName, codeId, true, true);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Logger.info("marlow", TAG + " -> onAdShow -> 穿山甲开屏广告");
        String ecpm = "";
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                ecpm = showEcpm.getEcpm();
                Logger.info("marlow",TAG + " -> onAdShow -> ecpm: " + ecpm + ", segmentId: " + showEcpm.getSegmentId());
                if (RingUtils.isFeedChannel()) {
                    PayFlowLogReq req = new PayFlowLogReq("report_ad_ecpm", showEcpm.getEcpm());
                    LogReporter.getInstance().savePayFlow(req);
                }
                // Every show with ecpm info passes the value to TtAdInitializer, not only the
                // first one.
                TtAdInitializer.getInstance().updateUserValue(ecpm);
                // 首次展示时上报一次ecpm
                if (!PrefsStore.getInstance().getBoolean("has_reported_ecpm")) {
                    // The flag is checked and then set, so only the first show that gets this far
                    // posts the value through DeviceIdManager.
                    DeviceIdManager.getInstance().postMarketDataPair("report_ad_ecpm", ecpm);
                    PrefsStore.getInstance().putBoolean("has_reported_ecpm", true);
                }
                if (callback != null) {
                    Logger.info("marlow", TAG + " -> ADN平台 : " + showEcpm.getSdkName());
                    // The network SDK name is forwarded only when show ecpm info is available.
                    callback.onSDKName( showEcpm.getSdkName());
                }
            }
        }
        if (callback != null) {
            callback.onAdShow(adTypeName, codeId, ecpm);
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
