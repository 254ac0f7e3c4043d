/*
 * Loads one BeiZi native (feed) ad for the mediation layer and forwards its events. load checks
 * the slot, reads optional timeout and templateType overrides from the custom adapter JSON,
 * converts the accepted image size from px to dp, and then uses ThreadUtils to build a NativeAd on
 * first use and start loading it. When the ad arrives, it is wrapped with its eCPM and size in a
 * BeiZiNativeAd, which then receives click, show and close events. onDestroy releases the
 * NativeAd, so the next load creates a new one.
 */
package com.bytedance.gromore_demo.custom.beizi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bytedance.gromore_demo.ThreadUtils;
import com.bytedance.gromore_demo.custom.beizi.model.BeiZiNativeAd;
import com.bytedance.msdk.adapter.beizi.util.UIUtil;
import com.bytedance.pangle.wrapper.PluginActivityWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BeiZiCustomerNative extends MediationCustomNativeLoader {

    /**
     * Created lazily inside the load runnable and reused by every later load until onDestroy
     * clears it.
     */
    private NativeAd mNativeAd;
    /**
     * Wrapper for the most recently loaded ad; click, show or close events that arrive before the
     * first onAdLoaded find it null and are dropped.
     */
    private BeiZiNativeAd mBeiZiNativeAd;

    /**
     * These are instance fields, so an override read from one load's JSON stays in effect for
     * later loads; they reach the SDK only through the NativeAd constructor.
     */
    private long timeout = 5000;
    private int templateType = 1;

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        try {

            // Distinct codes tell the failures apart: 1001 for missing arguments, 1002 for an
            // empty slot id, and 1003 for an exception caught by this try block.
            if (adSlot == null || mediationCustomServiceConfig == null) {
                callLoadFail(1001, "adSlot or  mediationCustomServiceConfig param error");
                return;
            }

            final String spaceId = mediationCustomServiceConfig.getADNNetworkSlotId();
            Log.d("devlog", " 加载信息流广告: " + spaceId);
            if (TextUtils.isEmpty(spaceId)) {
                callLoadFail(1002, "spaceId is empty");
                return;
            }

            Log.d("devlog", "customAdapterJson : " + mediationCustomServiceConfig.getCustomAdapterJson());

            String customAdapterJson = mediationCustomServiceConfig.getCustomAdapterJson();
            // customAdapterJson 为网络对接时单独设置的自定义json数据，可配置 timeout 和 templateType
            if (!TextUtils.isEmpty(customAdapterJson)) {
                JSONObject jsonObject = new JSONObject(customAdapterJson);

                // A zero value counts as unset and keeps the current value; malformed JSON or a
                // non-numeric value makes the parser throw, which ends in callLoadFail with 1003.
                if (jsonObject.has("timeout") && 0 != jsonObject.getLong("timeout")) {
                    timeout = jsonObject.getLong("timeout");
                }
                if (jsonObject.has("templateType") && jsonObject.getInt("templateType") != 0) {
                    templateType = jsonObject.getInt("templateType");
                }
            }

            //代码位配置的宽高为px，转换为dp
            final float width = UIUtil.px2dip(context, adSlot.getImgAcceptedWidth());
            final float height = UIUtil.px2dip(context, adSlot.getImgAcceptedHeight());

            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {

                    // The NativeAd, with its listener, timeout and templateType, is built only
                    // once; a second load on the same instance skips this block and calls loadAd
                    // again with the new width and height.
                    if (null == mNativeAd) {

                        //插件包装的 Activity 需取出原始 Activity
                        Context adContext;
                        if (context instanceof PluginActivityWrapper) {
                            adContext = ((PluginActivityWrapper) context).mOriginActivity;
                        } else {
                            adContext = context;
                        }

                        mNativeAd = new NativeAd(adContext, spaceId, new NativeAdListener() {
                            @Override
                            public void onAdLoaded(View view) {
                                // A one-element list, since callLoadSuccess takes a list of native
                                // ads.
                                List mediationNativeAdapters = new ArrayList<>();

                                //ecpm回传
                                int gmEcpm = mNativeAd.getECPM();
                                Log.d("devlog", " 信息流 广告 ecpm:" + gmEcpm);

                                // The loaded view, its eCPM and the dp size computed in load are
                                // bundled into the wrapper that is handed to the mediation layer.
                                mBeiZiNativeAd = new BeiZiNativeAd(view, gmEcpm, width, height);
                                mediationNativeAdapters.add(mBeiZiNativeAd);

                                //对外回调，代表广告物料已拉取完成
                                callLoadSuccess(mediationNativeAdapters);
                            }

                            // The SDK's numeric code is reused as the message text, so code 3
                            // becomes callLoadFail(3, "3").
                            @Override
                            public void onAdFailed(int code) {
                                //对外回调，代表广告拉取失败
                                callLoadFail(code, code + "");
                            }

                            @Override
                            public void onAdClick() {
                                //对外回调，信息流 banner 广告点击回调
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdClick();
                                }
                            }

                            @Override
                            public void onAdShown() {
                                //对外回调，信息流 banner 广告显示回调
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdShow();
                                }
                            }

                            // The close event without a view is ignored; only the variant that
                            // passes the view forwards the close.
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdClosed(View view) {
                                //对外回调，信息流 banner 广告关闭回调
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdClose();
                                }
                            }
                        }, timeout, templateType);


                    }

                    // Runs on every load, whether the NativeAd is new or reused.
                    mNativeAd.loadAd(width, height);

                }
            });
        } catch (Exception e) {
            // Exceptions raised while this block runs, such as from the JSON parsing above, are
            // reported as code 1003 with the exception message.
            e.printStackTrace();
            //对外回调，代表广告拉取失败
            callLoadFail(1003, "unknown error :" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and clearing the NativeAd makes the next load build a new one, using whatever
        // timeout and templateType are set at that time.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is passed on only while a NativeAd exists.
        if (mNativeAd != null) {
            mNativeAd.resume();
        }
    }

    /**
     * Bidding 广告，竞价结果回传.
     */
    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> extra) {
        // Bid results get no handling beyond the base class; the price and loss reason are not
        // passed to the BeiZi SDK.
        super.receiveBidResult(isWin, winPrice, loseReason, extra);
    }

}
