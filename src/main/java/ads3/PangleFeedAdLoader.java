/*
 * Requests native feed ads from the ad SDK and reports the result to the EventTracker set through
 * setCallback. loadAd checks the request, builds an AdSlot asking for three ads and starts the
 * asynchronous load with this object as listener, and the SDK later calls onError or onFeedAdLoad.
 * A new native loader is created from the activity on every request, and the slot is the only SDK
 * object kept between calls.
 */
package ads3;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.NativeAdHolder;

import app.ad.FeedAdLoader;
import app.imageload.ThumbnailLoadBase;
import app.util.StringUtils;

import app.util2.Logger;

/**
 * 穿山甲信息流广告
 */
public class PangleFeedAdLoader extends ThumbnailLoadBase<NativeAdHolder> implements TTAdNative.FeedAdListener {

    private final String adTypeName = EnumAdType.穿山甲.name();
    private AdSlot adSlot;

    protected static final String TAG = "b";

    @Override
    public void release() {
        super.release();
        adSlot = null;
    }

    @Override
    public void setCallback(EventTracker<NativeAdHolder> eventTracker) {
        super.setCallback(eventTracker);
    }

    /**
     * Returns silently when cancelled or when the request has no non-blank ad code; an exception
     * during setup becomes error -10002.
     */
    public void loadAd(Activity activity, AdRequest adRequest) {
        try {
            if (cancelled)
                return;

            if (adRequest == null || !StringUtils.isNotBlank(adRequest.getAdCode()))
                return;

            Logger.info(FeedAdLoader.logTag, TAG + " -> 开始加载穿山甲信息流广告，广告位代码："  + adRequest.getAdCode());
            this.activity = activity;
            name = adRequest.getAdCode();
            // The ad count is fixed at three here, and the request's own count is not read.
            adSlot = new AdSlot.Builder().setCodeId(name)
                    .setAdCount(3)
                    .build();

            TTAdSdk.getAdManager().createAdNative(this.activity).loadFeedAd(adSlot, this);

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

        Logger.info(FeedAdLoader.logTag, TAG + " -> onError -> 穿山甲信息流广告");
        if(callback != null)
            callback.onAdError(adTypeName, name, code, message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        Logger.info(FeedAdLoader.logTag, TAG + " -> onFeedAdLoad -> 穿山甲信息流广告");
        // A null or empty list becomes error -10001 with the stored ad code.
        if(list == null || list.isEmpty()) {
            if(callback != null)
                callback.onAdError(adTypeName, name, -10001, "未请求到广告");
            return;
        }

        // A successful load fires only onAdPreload, with no onAdLoaded call.
        if (callback != null) {
            NativeAdHolder adHolder = new NativeAdHolder(EnumAdType.穿山甲.getValue(), null, list, null);
            callback.onAdPreload(adTypeName, name, adHolder);
        }
    }
}
