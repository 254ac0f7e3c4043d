/*
 * Loads and shows a BeiZi splash ad for the mediation layer. load checks the slot, reads an
 * optional timeout from the custom adapter JSON and converts the accepted size from px to dp.
 * Through ThreadUtils, it then builds a SplashAd on first use and starts loading it. The listener
 * turns SDK events into load success or failure, click, show and dismiss calls. showAd later
 * places the loaded ad into the given container, and onDestroy cancels the ad and drops it.
 */
package com.bytedance.gromore_demo.custom.beizi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bytedance.gromore_demo.ThreadUtils;
import com.bytedance.msdk.adapter.beizi.util.UIUtil;
import com.bytedance.pangle.wrapper.PluginActivityWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import org.json.JSONObject;

public class BeiZiCustomerSplash extends MediationCustomSplashLoader {

    public static String TAG = "CustomerSplash";
    /**
     * Built lazily in the load runnable, reused by later loads, shown by showAd and cleared by
     * onDestroy.
     */
    private SplashAd mSplashAd;
    /**
     * Stays at 5000 unless the JSON sets a nonzero value; it is passed to the SDK only when the
     * SplashAd is constructed.
     */
    private long timeout = 5000;

    /**
     * A bidding type of 1 selects the branch in onAdLoaded that reports the eCPM along with the
     * load success.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        try {

            // The codes match the native loader: 1001 for missing arguments, 1002 for an empty
            // slot id, and 1003 for a caught exception.
            if (adSlot == null || mediationCustomServiceConfig == null) {
                callLoadFail(1001, "adSlot or  mediationCustomServiceConfig param error");
                return;
            }

            final String spaceId = mediationCustomServiceConfig.getADNNetworkSlotId();
            Log.d("devlog", TAG + " -> 加载开屏广告: " + spaceId);
            if (TextUtils.isEmpty(spaceId)) {
                callLoadFail(1002, "spaceId is empty");
                return;
            }
            String customAdapterJson = mediationCustomServiceConfig.getCustomAdapterJson();
            // customAdapterJson 为网络对接时单独设置的自定义json数据，可配置 timeout
            if (!TextUtils.isEmpty(customAdapterJson)) {
                JSONObject jsonObject = new JSONObject(customAdapterJson);

                // Zero counts as unset; malformed JSON or a non-numeric value throws and is
                // reported as 1003.
                if (jsonObject.has("timeout") && 0 != jsonObject.getLong("timeout")) {
                    timeout = jsonObject.getLong("timeout");
                }

            }

            //开屏广告使用代码位配置的宽高，转换为dp
            final int width = UIUtil.px2dip(context, adSlot.getImgAcceptedWidth());
            // The slot's accepted size in px, converted to dp, is what loadAd receives.
            final int height = UIUtil.px2dip(context, adSlot.getImgAcceptedHeight());

            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {

                    Log.d("devlog", TAG + " -> 异步线程开屏广告: " + spaceId);

                    // Only the first load creates the SplashAd; repeated loads reuse it with the
                    // timeout it was built with.
                    if (null == mSplashAd) {

                        //插件包装的 Activity 需取出原始 Activity
                        Context adContext;
                        if (context instanceof PluginActivityWrapper) {
                            adContext = ((PluginActivityWrapper) context).mOriginActivity;
                        } else {
                            adContext = context;
                        }

                        mSplashAd = new SplashAd(adContext, null, spaceId, new AdListener() {


                            @Override
                            public void onAdLoaded() {
                                Log.d("devlog", TAG + " -> splash : isClientBidding : " + isClientBidding());
                                // In client bidding, a negative eCPM is clamped to zero, so -1 is
                                // reported as callLoadSuccess(0.0); otherwise success is reported
                                // without a price.
                                if (isClientBidding()) {
                                    double gmEcpm = mSplashAd.getECPM();

                                    Log.d("devlog", TAG + " ->  splash : ecpm : " + gmEcpm);
                                    if (gmEcpm < 0) {
                                        gmEcpm = 0;
                                    }
                                    callLoadSuccess(gmEcpm);
                                } else {
                                    //对外回调，代表广告物料已拉取完成
                                    callLoadSuccess();
                                }

                            }

                            // The numeric code doubles as the message, so code 5 gives
                            // callLoadFail(5, "5").
                            @Override
                            public void onAdFailedToLoad(int code) {
                                //对外回调，代表广告拉取失败
                                callLoadFail(code, code + "");

                                Log.d(TAG, "异步线程开屏广告失败: " + code);
                            }

                            @Override
                            public void onAdClicked() {
                                //对外回调，广告被点击
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdShown() {
                                //对外回调，开屏广告显示
                                callSplashAdShow();
                            }

                            @Override
                            public void onAdClosed() {
                                //对外回调，开屏广告关闭
                                callSplashAdDismiss();
                            }

                            // Countdown ticks are ignored.
                            @Override
                            public void onAdTick(long millisUntilFinished) {

                            }


                        }, timeout);

                    }

                    // Called on every load, for both a new and a reused SplashAd.
                    mSplashAd.loadAd(width, height);


                }
            });
        } catch (Exception e) {
            // Failures from the checks and JSON parsing above end here and are reported as 1003.
            e.printStackTrace();
            Log.d(TAG, "异步线程开屏广告异常: " + e.toString());
            //对外回调，代表广告拉取失败
            callLoadFail(1003, "unknown error :" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSplashAd != null) {
            // Cancels the ad and drops the reference, so a later showAd does nothing and the next
            // load builds a new SplashAd.
            mSplashAd.cancel(null);
        }
        mSplashAd = null;
    }

    @Override
    public void showAd(final ViewGroup viewGroup) {

        //广告视图需要将自己加入 viewgroup 中
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // Covers showAd before any load or after onDestroy; in those cases nothing is
                // added to the container.
                if (mSplashAd != null) {
                    mSplashAd.show(viewGroup);
                }
            }
        });
    }

}
