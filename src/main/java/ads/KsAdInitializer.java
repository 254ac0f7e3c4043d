/*
 * Initializes and starts KsAdSDK with an app id read from PrefsStore under "data_ks_ad_key",
 * falling back to PermissionNames.KS_APP_ID, and with the app name from resources. A custom
 * controller gates location, MAC address and installed-package access on RingUtils.isFeedChannel.
 * It also supplies the OAID stored under "sp_oaid" when one exists. Any throwable from building
 * the config, init or start is swallowed with no log.
 */
package ads;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.R;

import app.ring.util.RingUtils;
import app.session.PermissionNames;

import prefs.SpHelper;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class KsAdInitializer {

    public static final String TAG = "e";

    /**
     * Private constructor, so the only instance comes from InstanceHolder.
     */
    private KsAdInitializer() {
    }

    private static class InstanceHolder {
        private static KsAdInitializer instance = new KsAdInitializer();

        static KsAdInitializer getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static KsAdInitializer getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init(Context context){

        try{
            String appId = PrefsStore.getInstance().getString("data_ks_ad_key", PermissionNames.KS_APP_ID);
            Logger.info("IC_SHOW_AD",TAG +" -> appId: " + appId);

            // The controller methods compute their answers on each call, so isFeedChannel and the
            // stored OAID are read when the SDK asks, not only at init.
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(context.getResources().getString(R.string.app_name))
                    .showNotification(true) // 是否展示下载通知栏
                    .customController(new KsCustomController() {
                        @Override
                        public boolean canReadLocation() {
                            return RingUtils.isFeedChannel();
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return RingUtils.isFeedChannel();
                        }

                        // true only when no OAID is stored locally
                        @Override
                        public boolean canUseOaid() {
                            return StringUtils.isBlank(SpHelper.getString("sp_oaid"));
                        }

                        @Override
                        public String getOaid() {
                            // Returns the stored OAID when present, otherwise the parent
                            // controller's default; canUseOaid is true exactly when this falls
                            // through to that default.
                            String value = SpHelper.getString("sp_oaid");
                            if (StringUtils.isNotBlank(value)) {
                                return value;
                            }
                            return super.getOaid();
                        }

                        @Override
                        public boolean canReadInstalledPackages() {
                            return RingUtils.isFeedChannel();
                        }
                    })
                    .debug(false)
                    .build());
            // Runs only if init returned without throwing; an exception from init jumps to the
            // catch and skips start.
            KsAdSDK.start();
        }catch (Throwable e){
            // initialization failures are ignored
        }
    }

}
