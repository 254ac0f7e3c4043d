/*
 * Runs the login, order and set-ringtone flows: it finds a mobile number, loads the server-side
 * user for it, and then chooses between an order screen, web payment or a plain login callback.
 * startLogin, startOrder and startSetRingtone each set orderFrom, loginType and a success/fail
 * message pair, then call queryMobile. The mobile comes from the stored user, a stored temporary
 * mobile, or OneKeyMobileFetcher, which reports back through onCallBack. onCallBack and
 * processResp send message codes to the handler, which holds the branching logic. Results leave
 * through callbacks, EventBus posts, RingSetManager and PrefsStore keys.
 */
package app.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import alipay.PayGuard;
import alipay.WebPayBase;
import alipay.WebPayPresenter;

import app.biz.ApiService;
import app.biz.impl.ApiFactory;
import bus.EventBus2;
import app.callback.ResultCallback;
import app.config.AppPaths;
import debug.DebugLog;
import app.event.UserUpdatedEvent;
import app.event.OpenVipEvent;
import app.event.PositionEvent;
import app.event.ResultEvent;
import app.logging.LogReporter;
import event.EventMessage;
import app.onekey.OneKeyMobileFetcher;
import prefs.SpHelper;
import app.remote.ApiRepository;
import callback.ResultCallback2;
import app.ring.util.RingUtils;
import app.ringlist.RingListAdapter;
import app.session.AppState;
import task.AsyncTask;
import app.util.StringUtils;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import com.android.xiu.widget.widget.LoadingDialog;

import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumOpenVipType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.client.access.model.req.SaveUserOneKeyLogReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOneKeyOperateType;
import com.galmevio.client.domain.enums.EnumOpenVipResult;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.activity.RingListActivity;

import org.simple.eventbus.EventBus;
import com.dranolin.widget.R;

public class OrderFlowController implements ResultCallback<Integer, String> {
    public static final String TAG = "f";
    private Activity activity;
    /**
     * Echoed back to loginCallback on login success and handed to the login dialog on failure.
     */
    private int requestCode;
    /**
     * An EnumOrderFrom code; it picks the order activity, the web-pay event type and the VRBT
     * branch.
     */
    private int orderFrom;
    /**
     * An EnumLoginType code sent with the user query: 登录 for startLogin, 订购 for the other flows.
     */
    private int loginType;
    private ResultCallback<Integer, String> loginCallback;
    /**
     * Set only by startSetRingtone; notifyCallback reports VIP success through it.
     */
    private ResultCallback<Integer, String> ringCallback;
    private ApiService userRepository;
    private LoadingDialog loadingDialog;

    private RingItem ringItem;
    private CollectRingHelper pendingTask;
    private String ringId;

    /**
     * Text for the loading dialog, read from resources in the constructor.
     */
    private String dialogMessage;
    /**
     * Chooses where web-pay outcomes go: event-bus events when true, RingSetManager when false.
     * startOrder sets it true, startSetRingtone sets it false and startLogin leaves it unchanged.
     */
    private boolean isOrderFlow;
    private User user;
    /**
     * resultCode, resultMessage and mobile hold the latest values from onCallBack. They are copied
     * into the one-key log requests, and failed server queries overwrite the first two.
     */
    private String resultCode;
    private String resultMessage;
    private String mobile;
    /**
     * The last operator type this object has acted on; it starts from the "operator_type"
     * preference. It stops notifyVipChanged and refreshOperatorLists from posting the same refresh
     * twice.
     */
    private int operatorType;
    /**
     * successWhat and failWhat are handler codes chosen by the start method: 2/1 for login, 16/15
     * for order, 18/17 for set-ringtone.
     */
    private int successWhat;
    private int failWhat;
    /**
     * The last login dialog shown by cases 1 and 11; the field is only assigned here.
     */
    private LoginLauncher orderDialog;
    private RingListAdapter pageLoader;
    // Codes 30-36 report the steps of the one-key login; the others drive the login and order flow.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case that starts UI work dismisses the loading dialog first, because the dialog
            // stays up from queryUserInfo until the result message arrives.
            switch (msg.what) {
                // Login failure: opens the login dialog, which reports to loginCallback with the
                // same requestCode.
                case 1:
                    dismissLoading();
                    orderDialog = new LoginLauncher(activity, loginCallback, requestCode);
                    orderDialog.show();
                    break;
                // Login success: stores the user, then reports requestCode with an empty array.
                case 2:
                    dismissLoading();
                    saveUserInfo();
                    if (loginCallback != null) {
                        loginCallback.onCallBack(requestCode, new String[0]);
                    }
                    break;

                // Cases 11 and 12 are a failure/success pair for the collect-ring path. Success
                // stores the user, refreshes the operator lists and then toggles the collect state
                // of ringItem with code 11.
                case 11:
                    dismissLoading();
                    orderDialog = new LoginLauncher(activity, ringItem, pageLoader, pageLoader);
                    orderDialog.show();
                    break;
                case 12:
                    dismissLoading();
                    saveUserInfo();
                    refreshOperatorLists();
                    pendingTask = new CollectRingHelper(activity, ringItem, 11, "演员");
                    pendingTask.setCallback(pageLoader);
                    pendingTask.toggleCollect();
                    break;
                // Order failure: no user could be loaded, so the user goes straight to the order
                // screen.
                case 15:
                    dismissLoading();
                    handleOrderLogic(false);
                    break;
                // Order success. The VRBT path returns before the VIP checks. A web VIP goes
                // through a renew-contract query, another VIP gets a refresh event, and a non-VIP
                // goes to either the order screen or web pay.
                case 16:
                    DebugLog.log(TAG + " -> DISPLAY_LOGIN_FOR_ICSHOW_OPEN_VIP_SUCCESS");
                    dismissLoading();
                    saveUserInfo();
                    if (user != null) {
                        if (orderFrom == EnumOrderFrom.设视频彩铃.getCode()) {
                            Video video = AppState.getInstance().getCurrentVideo();
                            VrbtOrderManager vrbtOrderManager = new VrbtOrderManager(activity, video);
                            vrbtOrderManager.setVrbtFirstStep2(new SetVrbtFirstStepReq(user.getMobile()), true);
                            return;
                        }

                        // Non-VIP example: channel product true, subscription supported, and both
                        // "enable_all_webpay" and "has_opened_operator_vip_error" false leads to
                        // handleOrderLogic(true). If the error flag is true, the call is
                        // handleWebpay(true) instead, which hides the main agreement.
                        if (user.isVip_user()) {
                            if (user.isWeb_vip_user()) {
                                WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, activity, integer -> refreshAfterLogin(integer));
                                webPayPresenter.queryRenewContract(user.getMobile());
                            } else {
                                EventBus2.getInstance().post(new OpenVipEvent(EnumOpenVipType.登录刷新.getValue(), true));
                                notifyVipChanged();
                            }
                        } else {
                            DebugLog.log(TAG + " -> mUser : " + user.toString());
                            // Without a channel product, or without subscription support, web pay
                            // is the only route and runs with showAll false.
                            if (user.isChannel_configed_product()) {
                                if (!user.isSupport_sub()) {
                                    handleWebpay(false);
                                    return;
                                }
                                if (!PrefsStore.getInstance().getBoolean("enable_all_webpay")
                                        && !PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")) {
                                    handleOrderLogic(true);
                                } else {
                                    handleWebpay(PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error"));
                                }
                            } else {
                                handleWebpay(false);
                            }
                        }
                    } else {
                        // No user came back, so the order source gets a ResultEvent.
                        EventBus2.getInstance().post(new ResultEvent(orderFrom));
                    }
                    break;
                // Set-ringtone failure opens the order screen, as in case 15.
                case 17:
                    dismissLoading();
                    handleOrderLogic(false);
                    break;
                // Set-ringtone success. A VIP reports 成功 to ringCallback. A non-VIP takes the same
                // order-or-web-pay decision as case 16, and with no user RingSetManager is told to
                // handle the no-ad case.
                case 18:
                    dismissLoading();
                    saveUserInfo();
                    if (user != null) {
                        if (user.isVip_user()) {
                            notifyCallback(EnumOpenVipResult.成功.getCode());
                            notifyVipChanged();
                        } else {
                            if (user.isChannel_configed_product()) {
                                if (!user.isSupport_sub()) {
                                    handleWebpay(false);
                                    return;
                                }
                                if (!PrefsStore.getInstance().getBoolean("enable_all_webpay")
                                        && !PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")) {
                                    handleOrderLogic(true);
                                } else {
                                    handleWebpay(PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error"));
                                }
                            } else {
                                handleWebpay(false);
                            }
                        }
                    } else {
                        RingSetManager.getInstance().handleNoAd();
                    }
                    break;
                // Cases 30 to 36 only send a one-key log entry with the operator type and mobile.
                // The failure codes 31, 33 and 36 also carry resultCode and resultMessage.
                case 30:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.展示成功.getCode(), operatorType, mobile, "", "");
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq);
                    break;
                case 31:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq2 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.展示失败.getCode(), operatorType, mobile, resultCode, resultMessage);
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq2);
                    break;
                case 32:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq3 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.取号成功.getCode(), operatorType, mobile, "", "");
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq3);
                    break;
                case 33:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq4 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.取号失败.getCode(), operatorType, mobile, resultCode, resultMessage);
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq4);
                    break;
                case 34:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq5 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.确定登录.getCode(), operatorType, mobile, "", "");
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq5);
                    break;
                case 35:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq6 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.登录成功.getCode(), operatorType, mobile, "", "");
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq6);
                    break;
                case 36:
                    SaveUserOneKeyLogReq saveUserOneKeyLogReq7 = new SaveUserOneKeyLogReq(EnumOneKeyOperateType.登录失败.getCode(), operatorType, mobile, resultCode, resultMessage);
                    OneKeyLoginLogHelper.saveOneKeyLoginLog(activity, saveUserOneKeyLogReq7);
                    break;
                // Sent by onCallBack for codes 30 and 34 and for the "102121" result code, so the
                // loading dialog closes without any failure handling.
                case 37:
                    dismissLoading();
                    break;
            }
        }

        // The renew-contract result code is ignored; every outcome posts the login-refresh event.
        private void refreshAfterLogin(Integer code) {
            EventBus2.getInstance().post(new OpenVipEvent(EnumOpenVipType.登录刷新.getValue(), true));
            notifyVipChanged();
        }
    };

    /**
     * Reads the starting operator type from preferences and sets the one-key result fields to
     * empty strings, so log requests never get null before the first callback.
     */
    public OrderFlowController(Activity activity) {
        this.activity = activity;
        userRepository = ApiFactory.create(activity);
        dialogMessage = this.activity.getString(R.string.loading_text);
        operatorType = PrefsStore.getInstance().getInt("operator_type");
        resultCode = "";
        resultMessage = "";
        mobile = "";
        // Records this activity's toString in AppState through setPayResult.
        AppState.getInstance().setPayResult(activity.toString());
    }

    /**
     * Saves orderFrom to preferences, then picks the first available mobile source. Both stored
     * sources call onCallBack(32) directly with empty code and message, so they behave like a
     * successful one-key fetch.
     */
    private void queryMobile() {
        Logger.info(WebPayBase.TAG, "fetchMobile");
        PrefsStore.getInstance().putInt("order_from", orderFrom);
        User userTemp = PrefsStore.getInstance().getObject("user", User.class);
        String mobileTemp = PrefsStore.getInstance().getString("temp_mobile");
        // The stored user's mobile wins over "temp_mobile". "temp_mobile" is used only when
        // RingUtils.isFeedChannel() is true.
        if (userTemp != null && StringUtils.isNotBlank(userTemp.getMobile())) {
            onCallBack(32, new String[]{"", "", userTemp.getMobile()});
        } else if (RingUtils.isFeedChannel() && StringUtils.isNotBlank(mobileTemp)) {
            onCallBack(32, new String[]{"", "", mobileTemp});
        } else {
            // No stored mobile: OneKeyMobileFetcher later calls onCallBack on this object with its
            // result.
            OneKeyMobileFetcher.getInstance().start(activity, this);
        }
        // Sent on every call, whatever source was used. gain_app_result is two flags, for example
        // "1,0" when Alipay is installed and WeChat is not.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("gain_installed_app")
                .buildProperties("gain_status", 1)
                .buildProperties("gain_app_result", (PayGuard.isAlipayInstalled() ? "1" : "0") + "," + (PayGuard.isWeChatInstalled() ? "1" : "0")));
    }

    /**
     * Opens the order screen for the current orderFrom. The VRBT source uses its own activity, and
     * any Throwable is caught and printed.
     */
    private void gotoOrderActivity() {
        try {
            DebugLog.log(TAG + " -> gotoIcShowOrderActivity");
            Class<?> targetCls = IcShowOrderActivity.class;
            if (orderFrom == EnumOrderFrom.设视频彩铃.getCode()) {
                targetCls = IcShowVrbtOrderActivity.class;
            }
            // Returns early when the target is already the top activity, so repeated messages do
            // not stack copies of the screen.
            if (ActivityHelper.isTopActivity(activity, targetCls.getSimpleName())) {
                return;
            }
            AppPaths.lastText = targetCls.getSimpleName();
            Intent intent = new Intent(activity, targetCls);
            intent.putExtra("order_from", orderFrom);
            // The ring travels as a Serializable extra under "ring_item" and is added only when
            // startSetRingtone set one.
            if (ringItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ring_item", ringItem);
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.tran_right_in, R.anim.anim_no);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Clears the three web-pay scene flags when only a temporary mobile exists and no user object
     * is stored, then opens the order screen. The showAll argument is not read here.
     */
    private void handleOrderLogic(boolean showAll) {
        try {
            DebugLog.log(TAG + " -> handleOrderLogic");
            String mobileTemp = PrefsStore.getInstance().getString("temp_mobile");
            User userTemp = PrefsStore.getInstance().getObject("user", User.class);
            if (StringUtils.isNotBlank(mobileTemp) && userTemp == null) {
                PrefsStore.getInstance().remove("webpay_order_scene");
                PrefsStore.getInstance().remove("has_shown_webpay_cancel");
                PrefsStore.getInstance().remove("has_shown_webpay_rec");
            }
            gotoOrderActivity();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Does nothing when no ring callback was set, for example in the login and order flows.
     */
    private void notifyCallback(int resultCode) {
        if (ringCallback != null) {
            ringCallback.onCallBack(resultCode, new String[0]);
        }
    }

    /**
     * Starts the web-pay flow for the current user, with onWebPayResult as the callback. It reads
     * user.getMobile(), so callers call it only inside a user != null branch.
     */
    private void handleWebpay(boolean orderLogicShowAll) {
        DebugLog.log(TAG + " -> handleWebpay");
        WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, activity, integer -> onWebPayResult(orderLogicShowAll, integer));
        // The main agreement is shown only when showAll is false; showAll is true when the
        // operator-VIP error flag sent the flow here.
        webPayPresenter.setMainAgreementShown(!orderLogicShowAll);
        webPayPresenter.refreshWebpayConfig();
    }

    /**
     * Receives the re-queried user after a web-pay success and stores and applies it like a login
     * result.
     */
    private void updateUser(User user1) {
        user = user1;
        saveUserInfo();
        notifyVipChanged();
    }

    /**
     * Routes a web-pay status code. Success and cancel return early. Any other code falls through
     * to the shared failure handling at the end.
     */
    private void onWebPayResult(boolean orderLogicShowAll, Integer code) {
        if (code == EnumWebPayStatus.成功.getCode()) {
            // The user is fetched again so that the stored VIP state matches the completed
            // payment; updateUser runs only if the query returns a user.
            queryUserByMobile(user.getMobile(), user1 -> updateUser(user1));

            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            if (isOrderFlow) {
                EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
            } else {
                RingSetManager.getInstance().notifyCallback(0);
            }
            return;
        }
        // Cancel ends the flow like a failure, but writes no "can_not_open_vip" value.
        if (code == EnumWebPayStatus.取消.getCode()) {
            if (isOrderFlow) {
                EventBus2.getInstance().post(new ResultEvent(orderFrom));
            } else {
                RingSetManager.getInstance().handleNoAd();
            }
            // When showAll was set and AppState reports operator payment, the payment type changes
            // to 运营商 and a failed charge is logged.
            if (orderLogicShowAll && AppState.getInstance().isOperatorPaid()) {
                AppState.getInstance().setOperatorType(EnumPayType.运营商.getCode());

                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }
            return;
        }

        // A failed charge is logged for 支付失败, or for 不支持 when showAll is set and AppState reports
        // operator payment. Other codes, such as 不支持 without those conditions, skip the log but
        // still reach the shared handling below.
        if (code == EnumWebPayStatus.支付失败.getCode()
                || orderLogicShowAll && code == EnumWebPayStatus.不支持.getCode() && AppState.getInstance().isOperatorPaid()) {
            if (orderLogicShowAll) {
                AppState.getInstance().setOperatorType(EnumPayType.运营商.getCode());
            }

            LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
        }

        // Example: "enable_wechat_pay" false stores "can_not_open_vip" = true, which marks VIP as
        // unavailable after this failure.
        boolean enableWechatPay = PrefsStore.getInstance().getBoolean("enable_wechat_pay");
        PrefsStore.getInstance().putBoolean("can_not_open_vip", !enableWechatPay);
        // In the order flow, source 其他 gets an OpenVipEvent and every other source a ResultEvent.
        // Both carry whether the code was 不支持.
        if (isOrderFlow) {
           if (orderFrom == EnumOrderFrom.其他.getCode()) {
                EventBus2.getInstance().post(new OpenVipEvent(false, orderFrom, code == EnumWebPayStatus.不支持.getCode()));
            } else {
                EventBus2.getInstance().post(new ResultEvent(orderFrom, code == EnumWebPayStatus.不支持.getCode()));
            }
        } else {
            RingSetManager.getInstance().handleNoAd();
        }
    }

    /**
     * A first Back press closes the loading dialog. Auto-repeat events are ignored, so a held key
     * dismisses it only once.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        // Returning false leaves the key event unconsumed, so the dialog's own Back handling still
        // runs.
        return false;
    }

    /**
     * Builds a new dialog on each call, so the loadingDialog field always refers to the most
     * recent one.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(activity, dialogMessage, true);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    /**
     * Starts a plain login flow. loginCallback receives requestCode on success; on failure it goes
     * to the login dialog opened by case 1.
     */
    public void startLogin(int requestCode, ResultCallback<Integer, String> callback) {
        this.requestCode = requestCode;
        this.loginCallback = callback;
        orderFrom = EnumOrderFrom.未知.getCode();
        loginType = EnumLoginType.登录.getCode();
        successWhat = 2;
        failWhat = 1;
        // Login always sets flagP true. The order and ringtone flows set it only when AppState
        // allows a pay retry or web pay.
        AppPaths.flagP = true;
        queryMobile();
    }

    /**
     * Starts an order flow for the given EnumOrderFrom code. Its results go through handler cases
     * 15 and 16 and the event bus.
     */
    public void startOrder(int orderFrom) {
        this.orderFrom = orderFrom;
        AppState.getInstance().setAgeLimit(orderFrom);
        loginType = EnumLoginType.订购.getCode();
        successWhat = 16;
        failWhat = 15;
        AppPaths.flagP = AppState.getInstance().isPayRetry() || AppState.getInstance().isWebPayAvailable();
        isOrderFlow = true;
        queryMobile();
    }

    /**
     * Does nothing for an invalid activity. The field is cleared only when a showing dialog is
     * dismissed.
     */
    public void dismissLoading() {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Copies the freshly loaded user's mobile and operator type into preferences. A type of 0 or
     * less keeps the stored type.
     */
    private void notifyForPreQuery() {
        DebugLog.log(TAG + " -> notifyForPreQuery");
        if (user != null) {
            if (user.getOperator_type() > 0) {
                PrefsStore.getInstance().putInt("operator_type", user.getOperator_type());
            }
            PrefsStore.getInstance().putString("mobile", user.getMobile());
            SpHelper.putString("mobile", user.getMobile());
            boolean enableWebpay = PrefsStore.getInstance().getBoolean("enable_webpay");
            // "can_not_open_vip" becomes true only when the user has no channel product and
            // "enable_webpay" is false.
            PrefsStore.getInstance().putBoolean("can_not_open_vip", !user.isChannel_configed_product() && !enableWebpay);
        }
    }

    /**
     * Receives one-key results, and also the direct calls from queryMobile, as a code plus
     * {resultCode, resultMessage, mobile}. The strings array needs at least three entries.
     */
    @Override
    public void onCallBack(Integer integer, String[] strings) {
        resultCode = strings[0];
        resultMessage = strings[1];
        mobile = strings[2];
        // Code 32 means a mobile is known, so the server user is queried for it.
        if (integer == 32) {
            queryUserInfo();
        } else if (integer == 34 || integer == 30 || "102121".equals(resultCode)) {
            handler.sendEmptyMessage(37);
        } else {
            handler.sendEmptyMessage(failWhat);
        }
        // The raw code is always re-sent so cases 30 to 36 can log it. For 32 it is queued after
        // any message queryUserInfo sent synchronously.
        handler.sendEmptyMessage(integer);
    }

    /**
     * Loads the server user for mobile and reports through processResp. Any Throwable thrown in
     * this method is caught and printed.
     */
    private void queryUserInfo() {
        try {
            DebugLog.log(TAG + " -> queryUserInfo");
            // If the same mobile is already loaded, the preferences are refreshed and successWhat is
            // sent without a new query, so loading is never shown on this path.
            if (user != null && user.getMobile().equals(mobile)) {
                notifyForPreQuery();
                handler.sendEmptyMessage(successWhat);
                return;
            }
            // The loading dialog stays up until the handler's result case dismisses it.
            showLoading();
            if (ringItem != null) {
                ringId = ringItem.getId();
            }
            // On the main thread the network call runs in AsyncTask, and onPostExecute hands the
            // response back. Off the main thread it runs in place.
            if (AppExecutors.isMainThread()) {
                AsyncTask.execute(new AsyncTask.TaskCallback() {
                    QueryUserInfoRingResp resp;

                    @Override
                    public void onError(Exception exception) {
                        resultCode = "000001";
                        resultMessage = "请求服务端用户信息出错";
                        handler.sendEmptyMessage(36);
                        handler.sendEmptyMessage(failWhat);
                    }

                    @Override
                    public void doInBackground() {
                        resp = userRepository.queryUserInfoByMobileForMobile(mobile, orderFrom, loginType, ringId);
                    }

                    @Override
                    public void onPostExecute() {
                        processResp(resp);
                    }
                });
            } else {
                // Off the main thread processResp runs on the calling thread, so its handler
                // messages are queued before onCallBack sends code 32.
                QueryUserInfoRingResp resp = userRepository.queryUserInfoByMobileForMobile(mobile, orderFrom, loginType, ringId);
                processResp(resp);
            }
        } catch (Throwable e3) {
            e3.printStackTrace();
        }
    }

    /**
     * A null response or a false flag counts as failure. 36 logs the login failure before failWhat
     * runs the flow's failure case.
     */
    private void processResp(QueryUserInfoRingResp resp) {
        DebugLog.log(TAG + " -> processResp");
        if (resp == null || !resp.isFlag()) {
            resultCode = "000001";
            resultMessage = "请求服务端用户信息出错";
            handler.sendEmptyMessage(36);
            handler.sendEmptyMessage(failWhat);
        } else {
            // On success, 35 logs the login before successWhat runs the flow. Then other screens
            // are notified, and the user's info and collects are refreshed.
            user = resp.getUser();
            notifyForPreQuery();
            handler.sendEmptyMessage(35);
            handler.sendEmptyMessage(successWhat);
            EventBus.getDefault().post(new UserUpdatedEvent());
            new ApiRepository().refreshUserInfoAndNotify(user, false);
            new ApiRepository().syncUserCollectsInBackground(user);
        }
    }

    /**
     * Re-queries a user with loginType 订购, whatever flow is running. The callback is skipped when
     * the response or its user is null, so a failed lookup is silent.
     */
    private void queryUserByMobile(String mobile, ResultCallback2<User> callback) {
        if (AppExecutors.isMainThread()) {
            AsyncTask.execute(new AsyncTask.TaskCallback() {
                QueryUserInfoRingResp resp;

                // Errors are ignored, and the callback is not called.
                @Override
                public void onError(Exception exception) {
                }

                @Override
                public void doInBackground() {
                    resp = userRepository.queryUserInfoByMobileForMobile(mobile, orderFrom, EnumLoginType.订购.getCode(), ringId);
                }

                @Override
                public void onPostExecute() {
                    if (resp == null || resp.getUser() == null) {
                        return;
                    }
                    if (callback != null) {
                        User user = resp.getUser();
                        callback.onResult(user);
                    }
                }
            });
        } else {
            QueryUserInfoRingResp resp = userRepository.queryUserInfoByMobileForMobile(mobile, orderFrom, EnumLoginType.订购.getCode(), ringId);
            if (resp == null || resp.getUser() == null) {
                return;
            }
            if (callback != null) {
                User user = resp.getUser();
                callback.onResult(user);
            }
        }
    }

    /**
     * Runs only for a VIP with a positive operator type that differs from the last one seen.
     * Example: a stored type of 1 and a VIP user with type 2 posts both refreshes and stores 2, so
     * a second call then returns.
     */
    private void refreshOperatorLists() {
        if (user == null || user.getOperator_type() <= 0 || !user.isVip_user() || operatorType == user.getOperator_type()) {
            return;
        }
        operatorType = user.getOperator_type();
        EventBus.getDefault().post(new EventMessage(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
        EventBus.getDefault().post(new EventMessage(RIngSearchResultActivity.class.getSimpleName(), "refresh_all_search_result"));
    }

    /**
     * Saves the user, mobile, VIP flag and both confirm flags, then posts PositionEvent(1). A null
     * user leaves everything as it was.
     */
    private void saveUserInfo() {
        if (user != null) {
            PrefsStore.getInstance().putObject("user", user);
            PrefsStore.getInstance().putString("mobile", user.getMobile());
            SpHelper.putString("mobile", user.getMobile());
            if (user.getOperator_type() > 0) {
                PrefsStore.getInstance().putInt("operator_type", user.getOperator_type());
            }
            PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
            // The unicom and telecom confirm flags both take the same isShow_confirm value.
            PrefsStore.getInstance().putBoolean("unicom_need_confirm", user.isShow_confirm());
            PrefsStore.getInstance().putBoolean("telecom_need_confirm", user.isShow_confirm());
            EventBus2.getInstance().post(new PositionEvent(1));
        }
    }

    /**
     * Uses the same guard and update as refreshOperatorLists but posts to SearchResultActivity.
     * Because both update operatorType, only the first of the two calls posts for a given operator
     * type.
     */
    public void notifyVipChanged() {
        if (user == null || user.getOperator_type() <= 0 || !user.isVip_user() || operatorType == user.getOperator_type()) {
            return;
        }
        operatorType = user.getOperator_type();
        EventBus.getDefault().post(new EventMessage(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
        EventBus.getDefault().post(new EventMessage(SearchResultActivity.class.getSimpleName(),
                "refresh_all_search_result"));
    }

    /**
     * A dialog that is already showing is dismissed before a new one replaces it.
     */
    public void showLoading() {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The dialog is created through runOnUiThread, so this method can be called from the
            // background path of queryUserInfo.
            activity.runOnUiThread(() -> showLoadingDialog());
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Starts the set-ringtone flow for ringItem. The ring's id goes into the user query, a VIP
     * result reaches callback, and web-pay outcomes go to RingSetManager.
     */
    public void startSetRingtone(RingItem ringItem, ResultCallback<Integer, String> callback) {
        this.ringItem = ringItem;
        this.ringCallback = callback;
        orderFrom = EnumOrderFrom.设铃声.getCode();
        loginType = EnumLoginType.订购.getCode();
        successWhat = 18;
        failWhat = 17;
        AppPaths.flagP = AppState.getInstance().isPayRetry() || AppState.getInstance().isWebPayAvailable();
        isOrderFlow = false;
        queryMobile();
    }
}
