/*
 * Pulls the current user's profile and the client's remote configuration from the backend and
 * writes them into local preference stores and in-memory caches. Every query runs through
 * AsyncTask: doInBackground calls ApiService, and onPostExecute applies the response only when its
 * flag is set. queryConfigInfo also starts refreshUserInfo, and when the operator type changes it
 * starts queryIndexList, which chains a ring list load for the first column. refreshAllConfig
 * kicks off the config, index and custom config loads together. The userId field is state shared
 * by these calls and read by their background work.
 */
package app.order;

import android.content.Context;
import android.text.TextUtils;

import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.resp.QueryConfigInfoRingResp;
import com.galmevio.client.access.model.resp.QueryCustomConfigRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QueryInfoByMobileRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.RingListActivity;

import app.biz.impl.ApiFactory;
import app.config.AppManager;
import app.config.AppPaths;
import app.session.AppState;
import app.util.JoinUtils;
import app.util.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;

import ads.FeedAdCache;

import cache.IndexCache;

import app.biz.ApiService;

import prefs.SpHelper;

import event.EventMessage;

import task.AsyncTask;

import org.simple.eventbus.EventBus;

public class UserConfigLoader {
    public static final String TAG = "q";
    private Context context;
    /**
     * Created once per loader from the context and shared by every query this loader starts.
     */
    private ApiService dataService;
    /**
     * Cached user id, overwritten only when a stored user exists, so an earlier value stays in use
     * after the stored user is gone. Background tasks read the field when they run, not when they
     * are queued.
     */
    private String userId;

    public UserConfigLoader(Context context) {
        this.context = context;
        this.dataService = ApiFactory.create(context);
    }

    /**
     * Persists a fresh user record and the values derived from it. Mobile is written to both
     * PrefsStore and SpHelper, and the VIP flag to both under different keys, so the two stores
     * stay in step. operator_type is only overwritten by a positive value, so a 0 from the server
     * keeps the previous one.
     */
    private void applyUserInfo(User user, boolean notifyRefresh, boolean resetIconShow) {
        PrefsStore.getInstance().putObject("user", user);
        PrefsStore.getInstance().putString("mobile", user.getMobile());
        SpHelper.putString("mobile", user.getMobile());
        if (user.getOperator_type() > 0) {
            PrefsStore.getInstance().putInt("operator_type", user.getOperator_type());
        }

        // A VIP user gets the feed ad cache cleared. For other users, icshow_is_vip is reset to
        // false only when the caller asks for it.
        if (user.isVip_user()) {
            FeedAdCache.getInstance().clear();
        } else if (resetIconShow) {
            PrefsStore.getInstance().putBoolean("icshow_is_vip", false);
        }

        PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
        SpHelper.putBoolean("mmkv_is_vip", user.isVip_user());
        // can_not_open_vip is true only when the user's channel has no configured product and web
        // pay is off. enable_webpay is read as last stored by queryConfigInfo, so the result
        // depends on whether that response was applied earlier.
        boolean webPayEnabled = PrefsStore.getInstance().getBoolean("enable_webpay");
        PrefsStore.getInstance().putBoolean("can_not_open_vip", !user.isChannel_configed_product() && !webPayEnabled);
        // Only a VIP user with notifyRefresh set triggers a refresh, and only for the page named
        // in AppPaths.lastText. The ring list and search result screens each get their own refresh
        // event; any other page gets none.
        if (notifyRefresh && user.isVip_user()) {
            String currentPage = AppPaths.lastText;
            if (TextUtils.equals(currentPage, RingListActivity.class.getSimpleName())) {
                EventBus.getDefault()
                    .post(new EventMessage(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
            } else if (TextUtils.equals(currentPage, RIngSearchResultActivity.class.getSimpleName())) {
                EventBus.getDefault()
                    .post(new EventMessage(RIngSearchResultActivity.class.getSimpleName(), "refresh_all_search_result"));
            }
        }

    }

    /**
     * Chooses the lookup: by user id when one is known, otherwise by the stored mobile. With
     * neither, nothing is requested. Both branches pass a flagged response that carries a user to
     * applyUserInfo and print any exception it raises.
     */
    public void refreshUserInfo(boolean notifyRefresh, boolean resetIconShow) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            this.userId = user.getId();
        }

        String mobile = PrefsStore.getInstance().getString("mobile");
        if (StringUtils.isNotBlank(this.userId)) {
            AsyncTask.execute(new AsyncTask.TaskCallback() {
                QueryUserInfoRingResp result = null;

                @Override
                public void onError(Exception e) {
                    Logger.error(TAG, "请求当前登录用户最新信息失败");
                }

                @Override
                public void doInBackground() {
                    this.result = dataService.queryUserInfo(userId);
                }

                @Override
                public void onPostExecute() {
                    try {
                        // A response without the flag or without a user is ignored, leaving every
                        // stored value as it was.
                        if (this.result != null && this.result.isFlag() && this.result.getUser() != null) {
                            applyUserInfo(this.result.getUser(), notifyRefresh, resetIconShow);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

            });
        } else if (StringUtils.isNotBlank(mobile)) {
            AsyncTask.execute(new AsyncTask.TaskCallback() {
                QueryInfoByMobileRingResp result;

                // Failures of the mobile lookup are dropped without logging.
                @Override
                public void onError(Exception e) {
                }

                @Override
                public void doInBackground() {
                    this.result = dataService.queryInfoByMobile(mobile);
                }

                @Override
                public void onPostExecute() {
                    try {
                        if (this.result != null && this.result.isFlag() && this.result.getUser() != null) {
                            applyUserInfo(this.result.getUser(), notifyRefresh, resetIconShow);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * Starts the config, index and custom config loads in that order. queryConfigInfo(true) lets
     * the follow-up user refresh reset icshow_is_vip for non-VIP users, and queryIndexList
     * receives false for both of its flags. The try only catches errors raised while starting
     * them.
     */
    public void refreshAllConfig() {
        try {
            this.queryConfigInfo(true);
            this.queryIndexList(false, false);
            this.queryCustomConfig();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * resetIconShow is only forwarded to refreshUserInfo. The config request itself uses userId as
     * the field stands when the background work runs, which may be null if no user was ever
     * stored.
     */
    public void queryConfigInfo(boolean resetIconShow) {
        try {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                this.userId = user.getId();
            }

            AsyncTask.execute(new AsyncTask.TaskCallback() {
                QueryConfigInfoRingResp result = null;

                @Override
                public void onError(Exception e) {
                    Logger.error(UserConfigLoader.TAG, "查询配置信息失败-onError");
                }

                @Override
                public void doInBackground() {
                    this.result = dataService.queryConfigInfo(userId);
                }

                @Override
                public void onPostExecute() {
                    try {
                        // A missing or unflagged response leaves every key untouched. Otherwise
                        // each key below is overwritten with the server's value.
                        if (this.result != null && this.result.isFlag()) {
                            PrefsStore.getInstance().putBoolean("configed_product", this.result.isConfiged_product());
                            // A positive operator type replaces the stored one, and if it differs
                            // the index is reloaded with both flags true. For example, stored 1
                            // and new 2 trigger queryIndexList(true, true), while 0 from the
                            // server leaves both the store and the index alone.
                            if (this.result.getOperator_type() > 0) {
                                int oldOperatorType = PrefsStore.getInstance().getInt("operator_type");
                                PrefsStore.getInstance().putInt("operator_type", this.result.getOperator_type());
                                if (oldOperatorType != this.result.getOperator_type()) {
                                    queryIndexList(true, true);
                                }
                            }

                            PrefsStore.getInstance().putBoolean("show_collect", this.result.isShow_collect());
                            PrefsStore.getInstance().putBoolean("show_set_ring", this.result.isShow_set_ring());
                            PrefsStore.getInstance().putString("set_crbt_name", this.result.getSet_crbt_name());
                            PrefsStore.getInstance().putString("set_ring_name", this.result.getSet_ring_name());
                            PrefsStore.getInstance().putBoolean("unicom_need_confirm", this.result.isUnicom_need_confirm());
                            PrefsStore.getInstance().putBoolean("telecom_need_confirm", this.result.isTelecom_need_confirm());
                            PrefsStore.getInstance().putString("unicom_confirm_info", this.result.getUnicom_confirm_info());
                            PrefsStore.getInstance().putString("telecom_confirm_info", this.result.getTelecom_confirm_info());
                            PrefsStore.getInstance().putBoolean("show_set_ring_recommend", this.result.isShow_set_ring_recommend());
                            PrefsStore.getInstance().putBoolean("show_order_page", this.result.isShow_order_page());
                            PrefsStore.getInstance().putBoolean("unicom_show_page", this.result.isUnicom_show_page());
                            PrefsStore.getInstance().putString("webcat_name", this.result.getWebcat_name());
                            // The mobile, unicom and telecom numbers are joined in that order with
                            // a comma separator into one send_number value.
                            String sendNumber = JoinUtils.join(new String[]{this.result.getMobile_number(), this.result.getUnicom_number(), this.result.getTelecom_number()}, ",");
                            PrefsStore.getInstance().putString("send_number", sendNumber);
                            PrefsStore.getInstance().putBoolean("enable_set_ring", this.result.getEnable_set_ring());
                            PrefsStore.getInstance().putBoolean("enable_resource_common", this.result.getEnable_resource_common());
                            PrefsStore.getInstance().putString("unicom_css", this.result.getUnicom_css());
                            PrefsStore.getInstance().putBoolean("unicom_ecustom", this.result.getUnicom_ecustom());
                            PrefsStore.getInstance().putBoolean("unicom_show_top", this.result.getUnicom_show_top());
                            PrefsStore.getInstance().putString("res_domain", this.result.getRes_domain());
                            PrefsStore.getInstance().putInt("oc_type", this.result.getOc_type());

                            PrefsStore.getInstance().putString("unicom_fee_info", this.result.getUnicom_fee_info());
                            // Several keys differ from their getter names, such as
                            // open_vip_btn_name for the order button name and enable_wechat_pay
                            // for enable_wxpay. Readers must use the key strings written here.
                            PrefsStore.getInstance().putString("open_vip_btn_name", this.result.getOrder_btn_name());
                            PrefsStore.getInstance().putString("order_right", this.result.getOrder_right());
                            PrefsStore.getInstance().putString("order_info", this.result.getOrder_info());
                            PrefsStore.getInstance().putString("gain_right_info", this.result.getGain_right_info());
                            PrefsStore.getInstance().putString("mobile_order_url", this.result.getMobile_order_url());
                            PrefsStore.getInstance().putString("vip_fee_info", this.result.getVip_fee_info());
                            PrefsStore.getInstance().putBoolean("enable_webpay", this.result.isEnable_webpay());
                            PrefsStore.getInstance().putBoolean("enable_wechat_pay", this.result.isEnable_wxpay());
                            // Each web-pay sub-feature here and below is stored ANDed with
                            // enable_webpay, so all of them are false when web pay is off,
                            // whatever the server sent. For example, enable_webpay false with
                            // enable_renew true stores enable_renew false.
                            PrefsStore.getInstance().putBoolean("enable_renew", this.result.isEnable_webpay() && this.result.isEnable_renew());
                            PrefsStore.getInstance().putBoolean("enable_force_contract", this.result.isEnable_force_contract());
                            PrefsStore.getInstance().putBoolean("enable_all_webpay", this.result.isEnable_webpay() && this.result.isEnable_all_webpay());
                            PrefsStore.getInstance().putBoolean("enable_webpay_multi", this.result.isEnable_webpay() && this.result.isEnable_webpay_multi_meal());
                            PrefsStore.getInstance().putBoolean("enable_webpay_once", this.result.isEnable_webpay() && this.result.isEnable_webpay_once());
                            PrefsStore.getInstance().putBoolean("enable_webpay_rec_multi", this.result.isEnable_webpay() && this.result.isEnable_multi_welfare_meal());
                            // show_sso goes to AppState's pay-retry setting instead of PrefsStore.
                            AppState.getInstance().setPayRetry(this.result.isShow_sso());
                            PrefsStore.getInstance().putBoolean("show_mobile_sms", this.result.isShow_mobile_msg());
                            PrefsStore.getInstance().putBoolean("enable_cancel_webpay", this.result.isEnable_cancel_webpay());
                            PrefsStore.getInstance().putBoolean("show_main_agreement", this.result.isShow_main_agreement());
                            PrefsStore.getInstance().putBoolean("show_vip_agreement", this.result.isShow_vip_agreement());
                            PrefsStore.getInstance().putString("vip_agreement_info", this.result.getVip_agreement_info());

                            PrefsStore.getInstance().putBoolean("enable_compliance_mode", this.result.isEnable_compliance_mode());
                            PrefsStore.getInstance().putBoolean("enable_rec_meal", this.result.isEnable_webpay() && this.result.isEnable_rec_meal());
                            PrefsStore.getInstance().putBoolean("enable_pay_fail_meal", this.result.isEnable_webpay() && this.result.isEnable_pay_fail_meal());
                            PrefsStore.getInstance().putBoolean("enable_cancel_pay_meal", this.result.isEnable_webpay() && this.result.isEnable_cancel_pay_meal());
                            PrefsStore.getInstance().putBoolean("enable_order_cancel_meal", this.result.isEnable_webpay() && this.result.isEnable_order_cancel_meal());

                            PrefsStore.getInstance().putBoolean("show_main_wechat_pay_pop", this.result.isEnable_webpay() && this.result.isShow_main_wxpay_pop());
                            PrefsStore.getInstance().putBoolean("show_rec_wechat_pay_pop", this.result.isEnable_webpay() && this.result.isShow_rec_wxpay_pop());
                            PrefsStore.getInstance().putBoolean("show_pay_fail_wechat_pay_pop", this.result.isEnable_webpay() && this.result.isShow_ope_wxpay_pop());
                            PrefsStore.getInstance().putBoolean("show_cancel_pay_wechat_pay_pop", this.result.isEnable_webpay() && this.result.isShow_cop_wxpay_pop());
                            PrefsStore.getInstance().putBoolean("show_order_page_cancel_wechat_pay_pop", this.result.isEnable_webpay() && this.result.isShow_coo_wxpay_pop());

                            PrefsStore.getInstance().putBoolean("show_vip_center_enter", this.result.isShow_vip_center_enter());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // refreshUserInfo starts right after the config task is handed to AsyncTask, not after
            // it finishes, and only when a user id is known. Passing false means a VIP update
            // started from here never posts page refresh events.
            if (StringUtils.isNotBlank(this.userId)) {
                this.refreshUserInfo(false, resetIconShow);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the client custom config list into AppState, then derives the age-verified flag from
     * its order_info entry.
     */
    public void queryCustomConfig() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryCustomConfigRingResp result = null;

            @Override
            public void onError(Exception e) {
                Logger.error(UserConfigLoader.TAG, "请求当前登录用户最新信息失败");
            }

            @Override
            public void doInBackground() {
                this.result = dataService.queryCustomConfig(new BaseRingReq());
            }

            @Override
            public void onPostExecute() {
                try {
                    // A missing list or unflagged response leaves AppState's custom configs and
                    // age flag unchanged.
                    if (this.result != null && this.result.isFlag() && this.result.getClientCustomConfigs() != null) {
                        AppState.getInstance().loadCustomConfigs(this.result.getClientCustomConfigs());
                        String orderInfo = AppState.getInstance().getCustomConfig("order_info");
                        if (StringUtils.isNotBlank(orderInfo)) {
                            // Splits on a literal '|'. Java drops trailing empty fields, so a
                            // value of eleven fields followed by an empty twelfth yields 11 parts
                            // and sets false. Eleven fields followed by "Y" yield parts[11] = "Y"
                            // and set true. A blank order_info leaves the flag as it was.
                            String[] parts = orderInfo.split("[|]");
                            AppState.getInstance().setAgeVerified(parts.length > 11 && StringUtils.isNotBlank(parts[11]));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * refresh is passed to the API call, and reloadRingList is forwarded to queryIndexRingList for
     * the first column.
     */
    public void queryIndexList(boolean refresh, boolean reloadRingList) {
         AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryIndexListRingResp result = null;

            // Failures are dropped silently, and nothing is stored or chained.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                this.result = dataService.queryIndexList(refresh);
            }

            @Override
            public void onPostExecute() {
                try {
                    if (this.result != null && this.result.isFlag()) {
                        // The whole response is stored under data_index_list first, so it is kept
                        // even when it has no columns or hot words.
                        AppManager.getInstance().putAttribute("data_index_list", this.result);
                        if (this.result.getColumns_list() != null && !this.result.getColumns_list().isEmpty()) {
                            // Only the first column's ring list is loaded, as a second request
                            // chained from this callback.
                            queryIndexRingList(this.result.getColumns_list().get(0).getColumns_id(), reloadRingList);
                        }

                        if (this.result.getHotword_list() != null && !this.result.getHotword_list().isEmpty()) {
                            // IndexCache receives the index only when the hot word list is
                            // non-empty; otherwise it keeps its previous index.
                            IndexCache.getInstance().setIndexList(this.result);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Fetches the ring list for one column and stores it in IndexCache when the response is
     * flagged and carries a list.
     */
    public void queryIndexRingList(int columnId, boolean reloadRingList) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryIndexRingListRingResp result = null;

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                // The column id is sent as a string, and the 1 and 20 are the same for every call.
                this.result = dataService.queryIndexRingList(String.valueOf(columnId), 1, 20);
            }

            @Override
            public void onPostExecute() {
                try {
                    if (this.result.isFlag() && this.result.getList() != null) {
                        // has_more is forced to true before caching, whatever the server said and
                        // however many items came back.
                        this.result.setHas_more(true);
                        IndexCache.getInstance().setIndexRingList(this.result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

        });
    }


}
