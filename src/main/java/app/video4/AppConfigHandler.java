/*
 * Fetches the remote app configuration and copies its fields into the preference stores, the ad
 * config manager, device info and app state. requestConfig sends the request only when no sync is
 * running and the H5 tab flag is still off. The repository then calls onSuccess or onError on this
 * same object. Both callbacks clear the syncing flag. The tab flag works as an "applied" marker:
 * onSuccess turns it on after the writes and the event, and a thrown exception or onError turns it
 * off so a later requestConfig tries again.
 */
package app.video4;

import android.content.Context;

import bus.EventBus2;
import app.event.ConfigLoadedEvent;
import app.remote.ApiRepository;
import app.util.StringUtils;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.H5TabManager;
import app.session.PermissionNames;
import app.order.UserConfigLoader;
import ads.AdConfigManager;
import prefs.SpHelper;
import app.listener.RequestCallback;

import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.AppConfig;

/**
 * 请求应用配置信息的处理器
 */
public class AppConfigHandler implements RequestCallback<AppConfig> {

    /**
     * Set before the query is sent and cleared in both callbacks, so a second requestConfig while
     * one is in flight does nothing.
     */
    private boolean syncing;

    private ApiRepository configRequester = new ApiRepository();

    public static final String TAG = "a";

    public void requestConfig(Context context) {
        try {
            // A true tab flag means an earlier onSuccess got past its writes, so no further
            // request is made once the config has been applied.
            if (!syncing && !H5TabManager.getInstance().isTabEnabled()) {
                syncing = true;
                configRequester.queryAppConfig(this);
                // The user config query starts right after the app config request and does not
                // wait for it; its outcome does not touch syncing or the tab flag.
                new UserConfigLoader(context).queryConfigInfo(true);
            }
        } catch (Throwable e) {
            Logger.warnWithError("neil", TAG + " -> query ", e);
        }
    }

    @Override
    public void onSuccess(AppConfig appConfig) {
        try {
            PrefsStore.getInstance().putString("sp_faq_tabs", appConfig.getFaq_tabs());
            AdvertisConfig advertisConfig = new AdvertisConfig(appConfig);
            AdConfigManager.getInstance().setConfig(advertisConfig);
            SpHelper.putBoolean("sp_show_incall_wake_new", appConfig.isShow_incoming_remind());
            H5TabManager.getInstance().saveTabConfig(appConfig);
            DeviceInfo.getInstance().setUid(appConfig.getUid());

            // Each ad key falls back to its default constant when the server value is blank, so a
            // missing server key still leaves a usable key in the store.
            String ttKey = StringUtils.isNotBlank(appConfig.getTTAppId()) ? appConfig.getTTAppId() : PermissionNames.DEFAULT_TT_KEY;
            String ksKey = StringUtils.isNotBlank(appConfig.getKSAppId()) ? appConfig.getKSAppId() : PermissionNames.DEFAULT_KS_KEY;
            String gdtKey = StringUtils.isNotBlank(appConfig.getGDTAppId()) ? appConfig.getGDTAppId() : PermissionNames.DEFAULT_GDT_KEY;
            PrefsStore.getInstance().putString("data_tt_ad_key", ttKey);
            PrefsStore.getInstance().putString("data_ks_ad_key", ksKey);
            PrefsStore.getInstance().putString("data_gdt_ad_key", gdtKey);
            PrefsStore.getInstance().putObject("version_info", appConfig.getVersion());
            PrefsStore.getInstance().putBoolean("key_verified", appConfig.isVerified());
            PrefsStore.getInstance().putBoolean("show_vip", appConfig.isShow_vip());
            PrefsStore.getInstance().putBoolean("sp_show_clear_ad", appConfig.getShowClearAdvertis());
            SpHelper.putBoolean("key_verified", appConfig.isVerified());
            SpHelper.putString("invalid_res_domain", appConfig.getInvalid_res_domain());
            SpHelper.putString("valid_res_domain", appConfig.getValid_res_domain());
            SpHelper.putString("ya_file_domain", appConfig.getYa_file_domain());
            GuideConfigStore.getInstance().setCommentGuideShown(appConfig.isShowCommentGuide());
            PrefsStore.getInstance().putBoolean("sp_show_urge_clear_adv", appConfig.isShow_urge_clear_adv());
            PrefsStore.getInstance().putBoolean("sp_show_adv_order", appConfig.isShow_adv_order());
            GuideConfigStore.getInstance().setGuideCountLimit(appConfig.getRingColumnsId());
            // 控制新开通会员引导对话框是否显示
            PrefsStore.getInstance().putBoolean("sp_show_guide_open_vip", appConfig.isShow_guide_open());
            PrefsStore.getInstance().putBoolean("sp_ad_dialog_show_open_vip", appConfig.isShow_advertis_free());
            // Posted only after every store write above, so listeners reading the stores already
            // see the new values.
            EventBus2.getInstance().post(new ConfigLoadedEvent());
            // requestConfig checks this flag to skip later requests, so it is set only after every
            // write above has gone through.
            H5TabManager.getInstance().setTabEnabled(true);

            // These four AppState flags are set after the event is posted, so an exception here
            // still turns the tab flag off in the catch, even though listeners were already
            // notified.
            AppState.getInstance().setPayStarted(appConfig.isEnable_tt_video());
            AppState.getInstance().setPayNotified(appConfig.isEnable_tt_novel());
            AppState.getInstance().setPayVerified(appConfig.isHide_order_page());
            AppState.getInstance().setPayEnabled(appConfig.isUse_wp_helper());
        } catch (Throwable e) {
            // Writes made before the failure stay in place, but turning the flag off lets the next
            // requestConfig fetch again.
            H5TabManager.getInstance().setTabEnabled(false);
        }
        // Placed outside the try so it is cleared on both the normal and the exception path.
        syncing = false;
    }

    @Override
    public void onError(String message) {
        // Same reset as a failed onSuccess, so the next requestConfig call retries.
        H5TabManager.getInstance().setTabEnabled(false);
        syncing = false;
    }
}
