/*
 * Requests immersive draw-feed video ads from the Kuaishou SDK for one ad slot and relays the
 * result to an EventTracker callback. loadAd stores the activity and slot code, builds a KsScene
 * from the code parsed as a long with the requested ad count, and registers this object as the
 * SDK's DrawAdListener. The SDK then calls onDrawAdLoad or onError, which turn the reply into
 * preload, loaded or error events tagged with the Kuaishou type name and the stored slot code. The
 * inherited cancelled flag silences loadAd and both SDK replies.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.imageload.LoadImageBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.DrawAdHolder;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import app.util2.Logger;

public class DrawAdLoader extends LoadImageBase<DrawAdHolder> implements KsLoadManager.DrawAdListener {
    protected static final String logTag = "a";
    private final String adTypeName = EnumAdType.快手.name();

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setCallback(EventTracker<DrawAdHolder> callback) {
        super.setCallback(callback);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (this.cancelled) return;
            // A null request or blank slot code returns without any callback, so the caller gets
            // neither a start nor an error event.
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info("AdDraw", logTag + " -> 开始加载快手沉浸视频广告，广告位代码：" + adRequest.getAdCode());
                this.activity = activity;
                // The code is stored before Long.parseLong runs, so a non-numeric code such as
                // "abc" still reaches the catch with its slot name.
                this.name = adRequest.getAdCode();
                // 1.创建 KsScene
                KsScene scene = new KsScene.Builder(Long.parseLong(name)) // 广告位id
                        .adNum(adRequest.getAdCount())
                        .build();
                // 2. 获取 KsLoadManager
                KsLoadManager manager = KsAdSDK.getLoadManager();
                // onAdStartRequest fires as soon as the request is handed off, before any result.
                manager.loadDrawAd(scene, this);
                if (callback != null) {
                    callback.onAdStartRequest(this.adTypeName);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from building the scene or sending the request, including
            // NumberFormatException, becomes error -10002 instead of propagating.
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(this.adTypeName, name, -10002, "广告初始化失败");
            }
        }
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
        if (cancelled) return;
        Logger.info("AdDraw", logTag + " -> onDrawAdLoad -> 快手沉浸视频广告");
        if (adList != null && !adList.isEmpty()) {
            // The holder wraps the whole SDK list, so every returned ad reaches the caller in one
            // preload event.
            final DrawAdHolder result = new DrawAdHolder(EnumAdType.快手.getValue(), null, adList);
            if (callback != null) {
                callback.onAdPreload(this.adTypeName, name, result);
                // onAdLoaded is always sent together with onAdPreload on a non-empty load.
                callback.onAdLoaded(this.adTypeName, name);
            }
        } else if (callback != null) {
            // An empty delivery is reported as failure -10001, not left silent.
            callback.onAdError(this.adTypeName, name, -10001, "未请求到广告");
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (cancelled) return;
        Logger.info("AdDraw", logTag + " -> onError -> 快手沉浸视频广告");
        if (callback != null) {
            // SDK error codes and messages pass through unchanged, unlike the local -10001 and
            // -10002.
            callback.onAdError(this.adTypeName, name, code, msg);
        }
    }
}
