/*
 * Initializes TTAdSdk with mediation enabled and later reports user segment data to its mediation
 * manager. init reads the app id from PrefsStore under "data_tt_ad_key" and stores it. buildConfig
 * uses it, adds a new-user segment from buildSegmentInfo and a privacy controller mostly gated on
 * RingUtils.isFeedChannel, and the SDK is then started. A static flag set only on start success
 * makes later init calls skip setup. Each branch of init, including failure and exceptions, calls
 * the result callback with an empty string.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.qq.e.R;

import java.util.HashMap;
import java.util.Map;

import app.ring.util.RingUtils;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.util.ParseUtils;

import callback.ResultCallback2;

import prefs.SpHelper;

import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class TtAdInitializer {
    /**
     * Set by init before buildConfig runs, because buildConfig reads the field rather than taking
     * a parameter.
     */
    private String appId;
    /**
     * Set on every init call, even when setup is skipped, and used by buildConfig for the app
     * name.
     */
    private Context appContext;

    private static final String TAG = "g";

    /**
     * Set only in the success callback, so a failed start leaves it false and the next init call
     * runs the whole SDK setup again.
     */
    private static boolean initialized = false;

    private TtAdInitializer() {

    }

    public static TtAdInitializer getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static TtAdInitializer instance = new TtAdInitializer();

        static TtAdInitializer getInstance() {
            return instance;
        }
    }

    public void init(Context context, ResultCallback2<String> resultCallback) {
        try {
            this.appContext = context;
            String appId = PrefsStore.getInstance().getString("data_tt_ad_key", PermissionNames.TT_APP_ID);
            if (!initialized) {
                Logger.info("adlog", TAG + " -> appId: " + appId + ", start initing");
                this.appId = appId;
                TTAdSdk.init(appContext, buildConfig());
                // Completion is reported through the callback, not by init returning; success and
                // fail both pass an empty string, so the callback says only that the attempt
                // ended, not whether it worked.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        initialized = true;
                        Logger.info("adlog", TAG + " -> appId: " + TtAdInitializer.this.appId + ", init: " + initialized + ", sdkVersion: " + TTAdSdk.getAdManager().getSDKVersion());
                        if (null != resultCallback) {
                            resultCallback.onResult("");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Logger.info("adlog", TAG + " -> fail");

                        if (null != resultCallback) {
                            resultCallback.onResult("");
                        }
                    }
                });


            } else {
                // Already initialized: reports completion at once without touching the SDK.
                if (null != resultCallback) {
                    resultCallback.onResult("");
                }
            }
        } catch (Throwable e) {
            // An exception from init or start still reports completion, so a caller waiting on the
            // callback is not left waiting.
            e.printStackTrace();

            if (null != resultCallback) {
                resultCallback.onResult("");
            }
        }
    }


    private TTAdConfig buildConfig() {

        // A blank stored value falls back to PermissionNames.TT_APP_ID.
        if (StringUtils.isBlank(this.appId))
            this.appId = PermissionNames.TT_APP_ID;
        // Read once while the config is built and captured by getDevImei, so the SDK gets this
        // value for the life of the config.
        String imei = DeviceInfo.getInstance().getImei();
        Logger.info("adlog", "imei...." + imei);
        return new TTAdConfig.Builder()
                .appId(this.appId)
                .useMediation(true)
                .useTextureView(true)
                .appName(this.appContext.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(buildSegmentInfo())
                        .build())
                .directDownloadNetworkType(5, 6, 4)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public MediationPrivacyConfig getMediationPrivacyConfig() {
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return false;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return false;
                            }
                        };
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        // Location, Android ID, phone state and the alist flag all follow
                        // RingUtils.isFeedChannel, read again on each call.
                        return RingUtils.isFeedChannel();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return RingUtils.isFeedChannel();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return RingUtils.isFeedChannel();
                    }

                    @Override
                    public boolean alist() {
                        return RingUtils.isFeedChannel();
                    }

                    @Override
                    public String getDevImei() {
                        return imei;
                    }

                    @Override
                    public String getDevOaid() {
                        // Unlike the KsAdSDK controller, a missing stored OAID yields null rather
                        // than a parent default.
                        String value = SpHelper.getString("sp_oaid");
                        if (StringUtils.isNotBlank(value)) {
                            return value;
                        }
                        return null;
                    }
                })
                .build();

    }

    /**
     * 新老用户标识。
     */
    private static MediationConfigUserInfoForSegment buildSegmentInfo() {

        // new_user is "1" when GuideConfigStore reports the guide as loaded and "0" otherwise; the
        // user id comes from DeviceInfo.
        boolean isNew = GuideConfigStore.getInstance().isGuideLoaded();
        String uid = DeviceInfo.getInstance().getUid();
        MediationConfigUserInfoForSegment request = new MediationConfigUserInfoForSegment();
        request.setUserId(uid);
        Map<String, String> customInfos = new HashMap<>();
        String value = isNew ? "1" : "0";
        customInfos.put("new_user", value);
        request.setCustomInfos(customInfos);
        return request;
    }

    /**
     * 上报用户价值信息
     */
    public void updateUserValue(String ecpmInfo){
        try {

            IMediationManager mediationManager = TTAdSdk.getMediationManager();
            // Does nothing when the mediation manager is null or ecpmInfo is blank.
            if (mediationManager != null && StringUtils.isNotBlank(ecpmInfo)) {
                // The value is divided by 100 before comparing: if ecpmInfo parses to 9000, ecpm
                // is 90.0, which meets the default threshold of 80 from "start_ecpm" and gives
                // "1"; 5000 gives 50.0 and "0".
                float ecpm = ParseUtils.parseFloat(ecpmInfo)/100f;
                String userValue = ecpm >= PrefsStore.getInstance().getFloat("start_ecpm", 80.0F) ? "1" : "0";
                Logger.info("adlog",TAG +" -> updateUserInfoForSegment -> ecpm: "+ecpm+", userValue: "+userValue);
                // Only user_value is sent; this segment object has no user id set, unlike the one
                // built at init.
                Map<String, String> customInfos = new HashMap<>();
                customInfos.put("user_value", userValue);
                MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();//新建一个 userInfo 对象用于传递设置的信息
                userInfo.setCustomInfos(customInfos);
                mediationManager.setUserInfoForSegment(userInfo);//调用 setUserInfoForSegment 方法
            }
        }catch (Throwable e){
            // Errors from parsing or the SDK are printed and dropped, leaving the segment
            // unchanged.
            e.printStackTrace();
        }
    }
}
