/*
 * Fetches the app config and spreads it across local stores. requestAppConfig checks the network,
 * tells the view that the request is sent, and subscribes on the io scheduler while observing on
 * the main thread. On a success flag it first stores the three ad app keys, falling back to
 * built-in ones, and calls onAdKeysStored; it then saves many flags to PrefsStore, SpHelper,
 * AppState and other singletons, and only then calls onSuccess. Failures disable H5 tabs and are
 * reported through onError, showMessage or onNoNetwork, while code "9999" and an exception inside
 * onNext report nothing. errorHandler is set from outside by PresenterErrorHandlerInjector and
 * cleared on destroy.
 */
package com.android.xiu.widget.app.splash;

import ads.AdConfigManager;

import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.AppConfig;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.AppState;
import app.session.CodeCheckSubscriber;
import app.session.GuideConfigStore;
import app.session.H5TabManager;
import app.session.PermissionNames;

import splash.SplashModelService;
import splash.SplashView;

import prefs.SpHelper;

import app.util.StringUtils;

import app.util2.AppInstallChecker;
import app.util2.DeviceInfo;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

import app.torbetia.VipFunctionConfig;

public class BzSplashPresenter extends BasePresenter<SplashModelService, SplashView> {

    /**
     * Lets onChangedUrl repeat the request once per presenter instance.
     */
    private boolean firstLoad = true;
    RxErrorHandler errorHandler;

    public BzSplashPresenter(SplashModelService model, SplashView rootView) {
        super(model, rootView);
    }

    public void requestAppConfig() {

        try {
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {

                BaseReq req = new BaseReq();
                // Notifies the view before subscribing; the activity only logs it.
                mRootView.onConfigRequestSent();

                mModel.queryAppConfig(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> onRequestSubscribe(disposable))
                        .subscribe(new CodeCheckSubscriber<QueryAppConfigResp>(errorHandler) {

                            @Override
                            public void onNext(QueryAppConfigResp resp) {
                                try {
                                    super.onNext(resp);
                                    if (mRootView != null) {
                                        if (resp.isFlag()) {
                                            AppConfig config = resp.getData();
                                            // Saved before the key checks, so the value is stored
                                            // even if a later step throws.
                                            PrefsStore.getInstance().putFloat("start_ecpm", config.getStart_ecpm());

                                            //安全防护，如果无法获取开屏广告的关键参数，则使用内置的默认参数。
                                            String ttKey = StringUtils.isNotBlank(config.getTTAppId()) ? config.getTTAppId() : PermissionNames.TT_APP_ID;
                                            String ksKey = StringUtils.isNotBlank(config.getKSAppId()) ? config.getKSAppId() : PermissionNames.KS_APP_ID;
                                            String gdtKey = StringUtils.isNotBlank(config.getGDTAppId()) ? config.getGDTAppId() : PermissionNames.GDT_APP_ID;

                                            // Keys are stored before onAdKeysStored so it can read them; the
                                            // rest of the config is not stored yet.
                                            PrefsStore.getInstance().putString("data_tt_ad_key", ttKey);
                                            PrefsStore.getInstance().putString("data_ks_ad_key", ksKey);
                                            PrefsStore.getInstance().putString("data_gdt_ad_key", gdtKey);

                                            // Keys are stored at this point, so the SDK start-up
                                            // triggered here can read them.
                                            mRootView.onAdKeysStored();
                                            //开启包名检查，且未审核、会员开、广告开，并检测到指定包时，关闭广告并标记为已审核
                                            if (config.isEnable_check_pkg() && !config.isVerified() && config.isShow_vip() && config.isShow_advertis() && AppInstallChecker.isAnyPackageInstalled(config.getChecking_pkgs())) {
                                                // The override changes the config object itself, so
                                                // the AdvertisConfig built below and the verified
                                                // flags saved later all see the new values.
                                                config.setShow_advertis(false);
                                                config.setVerified(true);
                                            }
                                            PrefsStore.getInstance().putString("sp_faq_tabs", config.getFaq_tabs());
                                            AdvertisConfig advertisConfig = new AdvertisConfig(config);
                                            AdConfigManager.getInstance().setConfig(advertisConfig);
                                            SpHelper.putBoolean("sp_show_incall_wake_new", config.isShow_incoming_remind());
                                            H5TabManager.getInstance().saveTabConfig(config);
                                            DeviceInfo.getInstance().setUid(config.getUid());
                                            PrefsStore.getInstance().putObject("version_info", config.getVersion());
                                            // key_verified is written to both PrefsStore and,
                                            // below, SpHelper.
                                            PrefsStore.getInstance().putBoolean("key_verified", config.isVerified());
                                            PrefsStore.getInstance().putBoolean("show_vip", config.isShow_vip());
                                            PrefsStore.getInstance().putBoolean("sp_show_clear_ad", config.getShowClearAdvertis());
                                            SpHelper.putBoolean("key_verified", config.isVerified());
                                            SpHelper.putString("invalid_res_domain", config.getInvalid_res_domain());
                                            SpHelper.putString("valid_res_domain", config.getValid_res_domain());
                                            SpHelper.putString("ya_file_domain", config.getYa_file_domain());
                                            SpHelper.putBoolean("key_enable_fe_wake", config.isEnable_fe_wake());
                                            SpHelper.putString("favorite_column_key_word", config.getFavorite_column_key_word());
                                            PrefsStore.getInstance().putBoolean("sp_show_guide_open_vip", config.isShow_guide_open());
                                            PrefsStore.getInstance().putBoolean("sp_ad_dialog_show_open_vip", config.isShow_advertis_free());  //显示广告弹窗开会员
                                            GuideConfigStore.getInstance().setCommentGuideShown(config.isShowCommentGuide()); //评论区引导开关

                                            PrefsStore.getInstance().putBoolean("sp_show_urge_clear_adv", config.isShow_urge_clear_adv());
                                            PrefsStore.getInstance().putBoolean("sp_show_adv_order", config.isShow_adv_order());

                                            PrefsStore.getInstance().putBoolean("key_use_miui_icshow", config.isUse_miui_icshow());
                                            PrefsStore.getInstance().putBoolean("key_enable_default_dialer", config.isEnable_default_dialer());
                                            PrefsStore.getInstance().putBoolean("enable_music_search", config.isEnable_music_search());
                                            PrefsStore.getInstance().putBoolean("enable_list_cate_rec_pop", config.isEnable_list_cate_rec_pop());// 控制是否显示铃声列表弹窗推荐
                                            PrefsStore.getInstance().putBoolean("enable_video_cate_rec_pop", config.isEnable_video_cate_rec_pop());  // 控制是否显示视频列表弹窗推荐
                                            GuideConfigStore.getInstance().setGuideCountLimit(config.getRingColumnsId()); //给默认的关注列表id赋值


                                            H5TabManager.getInstance().setTabEnabled(true);
                                            PrefsStore.getInstance().putBoolean("show_new_user_guide", config.isShow_new_user_guide());  // 是否展示新用户引导
                                            PrefsStore.getInstance().putBoolean("enable_new_user_vip_guide_pop", config.isEnable_new_user_vip_guide_pop());   // 是否显示新用户引导开会员弹窗
                                            // The AppState setter names do not match the config
                                            // fields; for example, setPayLimited takes
                                            // show_personalized, which enterNextPage reads back
                                            // through isPayLimited.
                                            AppState.getInstance().setPayStarted(config.isEnable_tt_video()); //视频功能
                                            AppState.getInstance().setPayNotified(config.isEnable_tt_novel()); //小说功能
                                            AppState.getInstance().setPayVerified(config.isHide_order_page()); //隐藏订单页面
                                            AppState.getInstance().setPayLimited(config.isShow_personalized()); //个性化推荐开关
                                            AppState.getInstance().setPayRequired(config.isShow_interest_page()); //开启兴趣收藏页面
                                            AppState.getInstance().setPayEnabled(config.isUse_wp_helper());  //是否使用wp助手
                                            AppState.getInstance().loadAdCpmPrices(config.getAdv_price_map());  //广告价格
                                            AppState.getInstance().setPayTitle(config.getTab_txt());      //tab文案
                                            VipFunctionConfig.getInstance().setConfig(config.getOnly_vip_ability());  //仅会员可用功能
                                            // Called last, after every store is written, so the
                                            // next page reads the new state.
                                            mRootView.onSuccess(config.getUid());

                                        } else {
                                            // For code "9999" the view is not told, so the splash
                                            // goes on only when the 6 s config timeout fires.
                                            if (!"9999".equals(resp.getCode())) {
                                                //服务器返回请求信息错误
                                                H5TabManager.getInstance().setTabEnabled(false);
                                                mRootView.showMessage(resp.getMsg());
                                            }
                                        }

                                    } else {
                                        // The view has detached, so only the tabs are turned off.
                                        H5TabManager.getInstance().setTabEnabled(false);
                                    }

                                } catch (Exception e) {
                                    // An exception here disables tabs without telling the view,
                                    // which leaves the splash waiting for its config timeout.
                                    e.printStackTrace();
                                    H5TabManager.getInstance().setTabEnabled(false);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onChangedUrl() {
                                // The flag is cleared after the call, so a second URL change does
                                // not request again.
                                if (firstLoad) {
                                    requestAppConfig();
                                    firstLoad = false;
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                H5TabManager.getInstance().setTabEnabled(false);
                                // The tabs are turned off first, and the view hears of the failure
                                // only while it is attached.
                                if (mRootView != null) {
                                    mRootView.onError(t);
                                }
                            }
                        });
            } else {
                // No request is made; tabs turn off and onNoNetwork runs only while a view is attached.
                if (mRootView != null) {
                    H5TabManager.getInstance().setTabEnabled(false);
                    mRootView.onNoNetwork();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            H5TabManager.getInstance().setTabEnabled(false);
            if (mRootView != null) {
                mRootView.onError(ex);
            }
        }
    }

    /**
     * Subscription hook passed to doOnSubscribe; it does nothing with the disposable.
     */
    private static void onRequestSubscribe(Disposable disposable) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped together with the presenter; a new injection is needed before another request.
        this.errorHandler = null;
    }
}
