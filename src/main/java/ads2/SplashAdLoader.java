/*
 * Loads an in-app splash ad. loadSplashAd builds an InnerSplashView, asks
 * ApiRepository.queryInnerAd for ad data, fills the view with that data and hands the view to the
 * callback inside a SplashAdHolder. The view's click, skip and show events reach the same callback
 * through the listener field, which is attached as soon as the view is built. release() drops the
 * holder and the view, and a response that arrives after that is ignored.
 */
package ads2;

import android.app.Activity;

import app.remote.ApiRepository;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.resp.InnerAdResp;
import com.galmevio.client.ui.view.InnerSplashView;

import app.listener.RequestCallback;

import app.imageload.ImageLoadBase;

import ads.model.AdRequest;
import ads.model.SplashAdHolder;

import app.util2.Logger;

import ads.callback.EventTracker;

/**
 * 封装开屏应用内广告
 */
public class SplashAdLoader extends ImageLoadBase<SplashAdHolder> {
    private final String adType = EnumAdType.应用内.name();
    private SplashAdHolder currentAd;
    /**
     * Shared by the load call, the response callback and release(); null means no load has
     * happened yet or the loader has already been released.
     */
    private InnerSplashView splashView;

    @Override
    public void release() {
        super.release();
        currentAd = null;
        // The null check lets release() run before any load, or more than once.
        if (splashView != null) {
            splashView.release();
            splashView = null;
        }
    }

    @Override
    public void setCallback(EventTracker callback) {
        super.setCallback(callback);
    }

    /**
     * Forwards the view's events by resource id: click goes to onAdClick, skip to onAdClose,
     * and show to onAdShow.
     */
    private InnerSplashView.SplashListener listener = new InnerSplashView.SplashListener() {

        @Override
        public void onAdvertiseClick(String resId) {
            Logger.info("devlog", TAG + " -> onADClicked -> 应用内开屏广告");
            if (callback != null) {   //5点击行为
                callback.onAdClick(adType, resId);
            }
        }


        @Override
        public void onSkipClick(String id) {
            Logger.info("devlog", TAG + " -> onAdClose -> 应用内开屏广告");
            if (callback != null) {    //6关闭广告
                // Both flags are always true for a skip.
                callback.onAdClose(adType, id, true, true);
            }
        }

        @Override
        public void onAdvertiseShow(String id) {
            Logger.info("devlog", TAG + " -> onAdShowed -> 应用内开屏广告");
            if (callback != null) {    //4展现广告
                callback.onAdShow(adType, id, "");
            }
        }
    };

    /**
     * Each call builds a new view and stores it in splashView, so a response fills whichever view
     * is current when it arrives.
     */
    public void loadSplashAd(final Activity activity, final AdRequest adRequest) {
        try {
            if (cancelled) {
                return;
            }
            Logger.info("devlog", TAG + " -> " + "开始加载" + adType + "开屏广告，广告位代码：" + adRequest.getAdCode());
            this.activity = activity;
            splashView = new InnerSplashView(activity);
            splashView.setListener(listener); //设置监听

            new ApiRepository().queryInnerAd(adRequest.getShowType(), 2, new RequestCallback<InnerAdResp>() {
                @Override
                public void onSuccess(InnerAdResp resp) {
                    // release() may have cleared the view while the request was in flight; the
                    // response is then dropped and no callback runs.
                    if (splashView == null) {
                        return;
                    }
                    splashView.setInnerAdvertise(resp.getData());
                    // The view goes into the holder's last slot, so the caller receives the filled
                    // view; the other data slots stay null.
                    currentAd = new SplashAdHolder(EnumAdType.应用内.getValue(), null, null, null, null, null, splashView);
                    if (callback != null) {
                        // Unlike the interstitial loader, preload here is keyed by the resource
                        // id.
                        callback.onAdPreload(adType, resp.getData().getResId(), currentAd);
                        // onAdLoaded fires here on load success, not on a user click. User clicks
                        // arrive through onAdvertiseClick.
                        callback.onAdLoaded(adType, resp.getData().getResId());
                    }
                }


                @Override
                public void onError(String message) {
                    if (callback != null) {
                        callback.onAdError(adType, "", 9999, message);
                    }
                }
            });

            if (callback != null) {
                callback.onAdStartRequest(adType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                // Setup failures, such as a null adRequest at the log line, report -10002 with
                // adType prefixed to the message.
                callback.onAdError(adType, "", -10002, adType + "广告初始化失败");
            }
        }
    }
}
