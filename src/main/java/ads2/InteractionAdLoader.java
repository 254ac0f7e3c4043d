/*
 * Requests an in-app ad through ApiRepository.queryInnerAd and, on success, shows the returned
 * data in a MyAdvertisePlayDialog while reporting events to the callback inherited from
 * AvatarLoadBase. The inherited cancelled flag is checked before the request and again when the
 * response arrives, so a response that comes back after cancellation shows nothing. Dialog events
 * are keyed by the response's resource id: notifyStart reports a show, setState reports a close
 * and notifyEnd reports a click.
 */
package ads2;

import android.app.Activity;

import app.remote.ApiRepository;

import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.resp.InnerAdResp;
import com.android.xiu.widget.widget.MyAdvertisePlayDialog;

import app.imageload.AvatarLoadBase;

import ads.model.AdRequest;
import ads.model.InterstitialAdHolder;

import ads.callback.EventTracker;
import ads.callback.PageLoadListener;

import app.listener.RequestCallback;

import app.util2.Logger;

public class InteractionAdLoader extends AvatarLoadBase<InterstitialAdHolder> {
    protected static final String TAG = "a";
    private InterstitialAdHolder currentAd;
    /**
     * Enum constant name, used as the type key in every callback; the holder takes the constant's
     * getValue() instead.
     */
    private final String adType = EnumAdType.应用内.name();

    @Override
    public void setCallback(EventTracker<InterstitialAdHolder> callback) {
        super.setCallback(callback);
    }

    /**
     * 加载应用内广告
     */
    public void loadAd(final Activity activity, final AdRequest adRequest) {
        try {
            if (cancelled) {
                return;
            }

            this.activity = activity;
            // onAdStartRequest below runs right after this request is issued, whether or not onSuccess or
            // onError has run yet.
            new ApiRepository().queryInnerAd(adRequest.getShowType(), 3, new RequestCallback<InnerAdResp>() {
                @Override
                public void onSuccess(final InnerAdResp resp) {
                    // A response that lands after cancellation, or once the activity is finishing,
                    // is dropped silently with no preload or error callback.
                    if (cancelled || activity.isFinishing()) {
                        return;
                    }
                    // Only the type value is filled in; every other holder slot is null.
                    currentAd = new InterstitialAdHolder(EnumAdType.应用内.getValue(), null, null, null, null);
                    if (callback != null) {
                        // Preload is keyed by the inherited name, unlike show, close and click,
                        // which use the resource id.
                        callback.onAdPreload(adType, name, currentAd);
                    }

                    MyAdvertisePlayDialog dialog = new MyAdvertisePlayDialog(activity, resp.getData(), new PageLoadListener() {
                        @Override
                        public void notifyStart() { //广告展示回调
                            Logger.info("AdInteraction", TAG + " -> onInteractionAdShow -> 应用内广告");
                            if (callback != null) {   //展现广告
                                callback.onAdShow(adType, resp.getData().getResId(), "");
                            }
                        }

                        @Override
                        public void setState(boolean isClosed, boolean isVideoPlaying) { //广告关闭
                            Logger.info("AdInteraction", TAG + " -> onInteractionAdClose -> 应用内广告");
                            if (callback != null) {    //6关闭广告
                                // Both flags are always true, whatever isClosed and isVideoPlaying
                                // report.
                                callback.onAdClose(adType, resp.getData().getResId(), true, true);
                            }
                        }

                        @Override
                        public void notifyEnd() { //广告点击回调
                            Logger.info("AdInteraction", TAG + " -> onInteractionAdClick -> 应用内广告");
                            if (callback != null) {   //点击广告
                                callback.onAdClick(adType, resp.getData().getResId());
                            }
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onError(String message) {
                    if (callback != null) {
                        // Request failures report 9999 with an empty id; setup throwables in the
                        // catch below report -10002.
                        callback.onAdError(adType, "", 9999, message);
                    }
                }
            });

            if (callback != null) {
                callback.onAdStartRequest(adType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable during setup, such as a null adRequest, is reported here instead of
            // reaching the caller; if it happens before the request is issued, onAdStartRequest
            // never fires.
            if (callback != null) {
                callback.onAdError(adType, "", -10002, "广告初始化失败");
            }
        }
    }
}
