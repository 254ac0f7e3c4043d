/*
 * Loads Kuaishou native feed ads for a slot, keeps only those whose material type is 2, and
 * reports them to an EventTracker. loadAd parses the slot code as a long, asks for the requested
 * number of ads and registers this object as the NativeAdListener. onNativeAdLoad filters the SDK
 * list in place and sends either one preload event with the remaining ads or error -10001, while
 * onError passes SDK errors through. This loader does not store the activity and sends no
 * onAdLoaded event.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.ad.FeedAdLoader;
import app.imageload.ThumbnailLoadBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.NativeAdHolder;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.Iterator;
import java.util.List;

import app.util2.Logger;

public class NativeFeedAdLoader extends ThumbnailLoadBase<NativeAdHolder> implements KsLoadManager.NativeAdListener {
    protected static final String logTag = "b";
    private final String adTypeName = EnumAdType.快手.name();

    /**
     * 过滤广告数据，只保留素材类型为 2 的广告
     */
    private void filterAds(List<KsNativeAd> adList) {
        try {
            // Removal goes through the iterator so the list can shrink while being walked; e.g.
            // material types [1, 2, 3, 2] leave [2, 2]. If the list rejects removal, the exception
            // is caught and filtering stops at that point.
            Iterator<KsNativeAd> it = adList.iterator();
            while (it.hasNext()) {
                KsNativeAd ad = it.next();
                if (!(ad.getMaterialType() == 2)) {
                    it.remove();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setCallback(EventTracker<NativeAdHolder> callback) {
        super.setCallback(callback);
    }

    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (this.cancelled) return;
            if (adRequest != null && StringUtils.isNotBlank(adRequest.getAdCode())) {
                Logger.info(FeedAdLoader.logTag, logTag + " -> 开始加载快手信息流广告，广告位代码：" + adRequest.getAdCode());
                // Stored before Long.parseLong, so a non-numeric code still yields error -10002
                // with its slot name.
                this.name = adRequest.getAdCode();
                // 1.创建 KsScene
                KsScene scene = new KsScene.Builder(Long.parseLong(name)) // 广告位id
                        .adNum(adRequest.getAdCount())
                        .build();
                // 2. 获取 KsLoadManager
                KsLoadManager manager = KsAdSDK.getLoadManager();
                manager.loadNativeAd(scene, this);
                if (callback != null) {
                    callback.onAdStartRequest(this.adTypeName);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(this.adTypeName, name, -10002, "广告初始化失败");
            }
        }
    }

    /**
     * 信息流广告加载出错回调
     */
    @Override
    public void onError(int errCode, String errMsg) {
        // After cancellation SDK errors are dropped without logging or callback.
        if (cancelled) return;
        Logger.info(FeedAdLoader.logTag, logTag + " -> onError -> 快手信息流广告 -> code: " + errCode + ", error: " + errMsg);
        if (callback != null) {
            callback.onAdError(this.adTypeName, name, errCode, errMsg);
        }
    }

    /**
     * 信息流广告加载回调
     */
    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        Logger.info(FeedAdLoader.logTag, logTag + " -> onFeedAdLoad -> 快手信息流广告");
        if (adList == null || adList.isEmpty()) {
            if (callback != null) {
                callback.onAdError(this.adTypeName, name, -10001, "未请求到广告");
            }
        } else {
            // Without a callback the method returns before filtering, so the SDK list is left
            // untouched.
            if (callback == null) return;
            // Filtering can leave the list empty. An empty result is reported as -10001.
            filterAds(adList);
            if (adList.isEmpty()) {
                callback.onAdError(this.adTypeName, name, -10001, "未请求到广告");
                return;
            }
            // The holder wraps the filtered list itself, so the caller sees only material-type-2
            // ads.
            final NativeAdHolder result = new NativeAdHolder(EnumAdType.快手.getValue(), null, null, adList);
            callback.onAdPreload(this.adTypeName, name, result);
        }
    }
}
