/*
 * Fetches Tencent unified native feed ads and reports the outcome to an EventTracker callback.
 * loadAd builds a NativeUnifiedAD with the request's ad code as placement id and this object as
 * listener, then asks for request.getAdCount() ads. The SDK answers asynchronously through
 * onADLoaded or onNoAD. On success, entries whose pattern type is 2 are removed from the list in
 * place, and the rest are wrapped in a NativeAdHolder for onAdPreload. The ad code is kept in the
 * inherited name field and reported with every callback event.
 */
package ads.loader;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import app.ad.FeedAdLoader;
import app.imageload.ThumbnailLoadBase;
import app.util.StringUtils;
import ads.callback.EventTracker;
import ads.model.AdRequest;
import ads.model.NativeAdHolder;
import app.util2.Logger;

import java.util.Iterator;
import java.util.List;

/**
 * 广点通信息流广告
 */

public class TencentNativeAd extends ThumbnailLoadBase<NativeAdHolder> implements NativeADUnifiedListener {

    protected final static String TAG = "a";
    private final String adTypeName = EnumAdType.广点通.name();

    private NativeUnifiedAD nativeAd;

    /**
     * Walks with an explicit Iterator so entries can be removed during the loop without a
     * ConcurrentModificationException. Any Throwable is printed and leaves the list filtered only
     * as far as the walk got.
     */
    private void removeUnsupportedAds(List<NativeUnifiedADData> list) {
        try {
            for (Iterator<NativeUnifiedADData> iterator = list.iterator(); iterator.hasNext(); ) {
                NativeUnifiedADData ad = iterator.next();
                if (ad.getAdPatternType() == 2) {
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void release() {
        // Drops the SDK loader reference after the base class has released its own state.
        super.release();
        nativeAd = null;
    }

    @Override
    public void setCallback(EventTracker<NativeAdHolder> listener) {
        super.setCallback(listener);
    }

    /**
     * Returns silently when the inherited cancelled flag is set, or when the request or its ad
     * code is null or blank. In those cases no callback event fires at all. A Throwable during
     * setup is reported as error -10002.
     */
    public void loadAd(Activity activity, AdRequest request) {
        try {
            if (cancelled) {
                return;
            }

            if (request != null && StringUtils.isNotBlank(request.getAdCode())) {
                Logger.info(FeedAdLoader.logTag,
                        TAG + " -> 开始加载广点通信息流广告， 广告位代码：" + request.getAdCode());

                this.activity = activity;
                // The placement id is stored before the SDK call because the listener methods
                // report it to the callback.
                name = request.getAdCode();
                nativeAd = new NativeUnifiedAD(this.activity, name, this);
                // Asynchronous: the result arrives later through onADLoaded or onNoAD on this
                // object.
                nativeAd.loadData(request.getAdCount());

                if (callback != null) {
                    callback.onAdStartRequest(adTypeName);
                }
            }

        } catch (Throwable t) {
            if (callback != null) {
                callback.onAdError(adTypeName, name, -10002, "广告初始化失败");
            }
        }
    }


    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {

        Logger.info(FeedAdLoader.logTag, TAG + " -> onADLoaded -> 广点通信息流广告");

        // A null or empty result is reported as error -10001, not as a preload.
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                callback.onAdError(adTypeName, name, -10001, "未请求到广告");
            }
        } else {
            if (callback != null) {
                // Filtering runs only when a callback exists. It can leave the list empty, and
                // that empty list is still delivered as a preload.
                removeUnsupportedAds(list);
                NativeAdHolder holder = new NativeAdHolder(EnumAdType.广点通.getValue(), list, null, null);
                callback.onAdPreload(adTypeName, name, holder);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.info(FeedAdLoader.logTag, TAG + " -> onNoAD");
        if (cancelled) {
            return;
        }

        // A missing AdError becomes code -1 with a null message.
        int code = adError != null ? adError.getErrorCode() : -1;
        String msg = adError != null ? adError.getErrorMsg() : null;
        if (callback != null) {
            callback.onAdError(adTypeName, name, code, msg);
        }
    }


}
