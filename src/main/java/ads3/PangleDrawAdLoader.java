/*
 * Loads vertical full-screen draw-feed video ads through the ad SDK and passes each outcome to the
 * EventTracker set by setCallback. setCallback prepares the SDK manager and native loader with the
 * application context. loadAd builds an AdSlot from the request and starts an asynchronous request
 * with this object as listener, and the SDK then calls onError or onDrawFeedAdLoad. The cancelled
 * flag, callback, activity, name, width and height come from the base class; once cancelled is
 * set, loadAd and both listener methods do nothing. release drops the SDK objects, and loadAd
 * recreates any that are null.
 */
package ads3;

import android.app.Activity;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.DrawAdHolder;

import app.imageload.LoadImageBase;
import app.util.StringUtils;

import app.util2.Logger;

/**
 * 穿山甲沉浸视频广告
 */
public class PangleDrawAdLoader extends LoadImageBase<DrawAdHolder> implements TTAdNative.DrawFeedAdListener {

    /**
     * Type label passed as the first argument of every callback event this loader sends.
     */
    private final String adTypeName = EnumAdType.穿山甲.name();
    private TTAdManager adManager;
    private TTAdNative adNative;
    private AdSlot adSlot;
    protected static final String TAG = "a";

    @Override
    public void release() {
        super.release();
        adNative = null;
        adSlot = null;
        adManager = null;
    }

    @Override
    public void setCallback(EventTracker<DrawAdHolder> eventTracker) {
        super.setCallback(eventTracker);

        try {
            adManager = TTAdSdk.getAdManager();
            adNative = adManager.createAdNative(GlobalApp.getContext());

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns without any callback when cancelled, or when the request or its ad code is missing
     * or blank. Any exception thrown while building the slot or starting the request is reported
     * as error -10002, with the ad code captured so far.
     */
    public void loadAd(Activity activity, AdRequest adRequest) {
        try{
            if (cancelled)
                return;

            if (adRequest == null || !StringUtils.isNotBlank(adRequest.getAdCode()))
                return;

            Logger.info("AdDraw", TAG + " -> 开始加载穿山甲沉浸视频广告，广告位代码："  + adRequest.getAdCode());
            this.activity = activity;
            // The ad code is kept in name so that every later callback, including the asynchronous
            // ones, reports the same placement.
            name = adRequest.getAdCode();
            adSlot = new AdSlot.Builder().setCodeId(name)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setAdCount(adRequest.getAdCount())
                    .build();

            // Covers release() or a failed setCallback having left these null.
            if(adManager == null)
                adManager = TTAdSdk.getAdManager();

            // This fallback builds the loader from the activity, while setCallback builds it from
            // the application context.
            if(adNative == null)
                adNative = adManager.createAdNative(this.activity);

            adNative.loadDrawFeedAd(adSlot, this);

            // onAdStartRequest fires only after loadDrawFeedAd has returned without throwing.
            if (callback != null)
                callback.onAdStartRequest(adTypeName);

        }catch (Throwable throwable) {
            throwable.printStackTrace();
            if(callback != null)
                callback.onAdError(adTypeName, name, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onError(int code, String message) {
        if (cancelled)
            return;

        Logger.info("AdDraw", TAG + " -> onError");
        if(callback != null)
            callback.onAdError(adTypeName, name, code, message);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        if (cancelled)
            return;

        Logger.info("AdDraw", TAG + " -> onDrawFeedAdLoad -> 穿山甲沉浸视频广告");
        // An empty result is reported as -10001 so the caller is told.
        if (list == null || list.isEmpty()) {
            if (callback != null)
                callback.onAdError(adTypeName, name, -10001, "未请求到广告");
            return;
        }

        // The holder keeps the whole list returned by the SDK rather than a single ad.
        DrawAdHolder adHolder = new DrawAdHolder(EnumAdType.穿山甲.getValue(), list, null);
        if (callback != null) {
            // Both onAdPreload and onAdLoaded fire as soon as the ads load.
            callback.onAdPreload(adTypeName, name, adHolder);
            callback.onAdLoaded(adTypeName, name);
        }
    }
}
