/*
 * Starts GDTAdSdk with an app id read from PrefsStore under "data_gdt_ad_key", falling back to
 * PermissionNames.GDT_APP_ID. Start success and failure are only logged.
 */
package ads;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import app.ring.util.ChannelUtils;
import app.ring.util.RingUtils;
import app.session.PermissionNames;

import app.util2.Logger;
import app.util2.PrefsStore;

public class GdtAdInitializer {
    public static final String TAG = "d";

    private static class InstanceHolder {
        private static GdtAdInitializer instance = new GdtAdInitializer();

        static GdtAdInitializer getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static GdtAdInitializer getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init(Context context) {

        try {
            String appId = PrefsStore.getInstance().getString("data_gdt_ad_key", PermissionNames.GDT_APP_ID);
            Logger.info("IC_SHOW_AD", TAG + " -> appId: " + appId);

            // Android ID, device ID and install-status collection all follow
            // RingUtils.isFeedChannel and are set before initWithoutStart, so they are in place
            // when the SDK starts.
            GlobalSetting.setAgreeReadAndroidId(RingUtils.isFeedChannel());
            GlobalSetting.setAgreeReadDeviceId(RingUtils.isFeedChannel());
            GlobalSetting.setEnableCollectAppInstallStatus(RingUtils.isFeedChannel());
            GDTAdSdk.initWithoutStart(context, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    Logger.info("adlog", TAG + " -> onStartSuccess");
                }

                @Override
                public void onStartFailed(Exception e) {
                    Logger.info("adlog", TAG + " -> onStartFailed");
                }
            });

            // The channel is set only for a positive id, after start has been requested; a zero or
            // negative result leaves it unset.
            int channelId = ChannelUtils.getChannelId(context);
            if (channelId > 0){
                GlobalSetting.setChannel(channelId);
            }
        }catch (Throwable e) {
            // Any throwable is printed and swallowed, so callers get no signal that init failed.
            e.printStackTrace();
        }
    }
}
