/*
 * Drives a telecom ring-back subscription from the UI. Each public method shows a loading dialog
 * and runs one ApiService request in AsyncTask's background step. It then dismisses the dialog and
 * reports the outcome to the caller's ResultCallback as an EnumConfirmCallbackType code.
 * checkCrbtStatus picks one of several next-step codes from the server's status, and the caller
 * answers with calls such as sendSmsCode, validateOrder or subscribeProduct. Shared state lives in
 * the cached user field and in AppState, where preOrderTelecomTone stores the order number that
 * submitToneSub later reads, so those two must run in that order.
 */
package app.order;

import android.app.Activity;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CheckCrbtStatusReq;
import com.galmevio.client.access.model.req.SendSmsForAccountReq;
import com.galmevio.client.access.model.req.SubProductAndOrderRingReq;
import com.galmevio.client.access.model.req.TelecomTonePreSubReq;
import com.galmevio.client.access.model.req.TelecomToneSubReq;
import com.galmevio.client.access.model.req.ValidateReq;
import com.galmevio.client.access.model.resp.CheckCrbtStatusRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.SubProductAndOrderRingResp;
import com.galmevio.client.access.model.resp.TelecomToneOrderResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumConfirmCallbackType;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumPayType;

import callback.ResultCallback2;

import app.logging.LogReporter;

import ui.telecompay.TelecomPayDialog;

import app.ring.util.RingUtils;

import app.event.UserUpdatedEvent;

import app.util.ActivityUtils;
import app.util.ToastUtils;

import app.util2.AppExecutors;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import bus.EventBus2;

import app.biz.ApiService;

import app.callback.ResultCallback;

import dialog.LoadingDialog2;

import app.biz.impl.ApiFactory;

import app.session.AppState;

import task.AsyncTask;

public class RingOrderHandler implements TelecomPayDialog.PayListener {

    /**
     * Host activity for the loading dialog, SMS monitoring and the confirm page; dialog calls are
     * skipped once ActivityUtils reports it invalid.
     */
    private Activity activity;
    /**
     * Ring sent with subscribeProduct; it is "0" when the handler was built without a RingItem.
     */
    private String ringId;
    private String phoneNumber;
    /**
     * Origin code passed unchanged to every request and to the pay log.
     */
    private int orderFrom = 0;
    /**
     * Optional field that receives the text captured by RingUtils.monitorSms after a code is sent;
     * when it is null, nothing is filled in.
     */
    private MobileEditText codeInput;
    /**
     * Receives every outcome as an EnumConfirmCallbackType code; the notify helpers skip it when
     * null.
     */
    private ResultCallback<Integer, String> callback;
    private ApiService repository;
    /**
     * Cached user: loaded from PrefsStore at construction, replaced by subscribeProduct,
     * validateOrder and the user-info refresh, and read by checkCrbtStatus to choose between
     * asking for a login code and reporting success.
     */
    private User user;
    /**
     * Only one dialog is kept; showLoadingDialog dismisses any showing one before creating the
     * next.
     */
    private LoadingDialog2 loadingDialog;

    public RingOrderHandler(Activity activity, String phoneNumber, RingItem ringItem, int orderFrom, MobileEditText codeInput,
                            ResultCallback<Integer, String> callback) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.ringId = ringItem != null ? ringItem.getId() : "0";
        this.orderFrom = orderFrom;
        this.codeInput = codeInput;
        this.callback = callback;
        this.repository = ApiFactory.create(GlobalApp.getInstance());
        user = PrefsStore.getInstance().getObject("user", User.class);
    }

    /**
     * Logs one "pay" action per attempt with the operator pay type. pay_status is 1 on success and
     * 2 otherwise. The failure reason joins message and code, so msg "busy" with code "500" gives
     * "busy[500]"; it stays empty on success.
     */
    private void reportPayLog(BaseRingResp baseResp) {
        String failReason = "";
        if (!baseResp.isFlag()) {
            failReason = baseResp.getMsg() + "[" + baseResp.getCode() + "]";
        }

        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getCode())
                .buildProperties("pay_status", baseResp.isFlag() ? 1 : 2)
                .buildProperties("failure_reason", failReason));
    }

    /**
     * Replaces a still-showing dialog so two never stack; any Throwable is printed and swallowed
     * so a UI problem cannot stop the request that follows.
     */
    private void showLoadingDialog() {
        try {
            if (ActivityUtils.isActivityInvalid(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog2(activity, true);
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The notify helpers map outcomes onto fixed EnumConfirmCallbackType codes; only this failure
     * variant carries a message, which is either empty or a server code.
     */
    private void notifyFail(String msg) {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.电信_开通失败.getCode(), msg);
        }
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.电信_开通成功.getCode());
        }
    }

    private void notifyUnsupported() {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.电信_不支持订购.getCode());
        }
    }

    /**
     * Called first in every onPostExecute and onError so the dialog closes before the caller
     * reacts; any Throwable is printed and ignored.
     */
    private void dismissLoading() {
        try {
            if (ActivityUtils.isActivityInvalid(activity)) {
                return;
            }
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Success is reported even when the response has no user; a user in the response replaces the
     * cached one and becomes AppState's current user.
     */
    private void handleUserInfo(QueryUserInfoRingResp response) {
        if (response != null && response.getUser() != null) {
            user = response.getUser();
            AppState.getInstance().setCurrentUser(user);
        }
        notifySuccess();
    }

    /**
     * Refreshes the user after a completed payment and ends in notifySuccess on every path: on the
     * main thread the query moves into an AsyncTask, elsewhere it runs inline, and both an
     * AsyncTask error and a thrown Throwable still report success.
     */
    private void queryUserInfo() {
        try {
            if (AppExecutors.isMainThread()) {
                AsyncTask.execute(new AsyncTask.TaskCallback() {
                    QueryUserInfoRingResp result;

                    @Override
                    public void onError(Exception e) {
                        notifySuccess();
                    }

                    @Override
                    public void doInBackground() {
                        result = repository.queryUserInfoByMobileForMobile(phoneNumber, orderFrom, EnumLoginType.订购.getCode(), "");
                    }

                    @Override
                    public void onPostExecute() {
                        handleUserInfo(result);
                    }
                });
            } else {
                QueryUserInfoRingResp response = repository.queryUserInfoByMobileForMobile(phoneNumber, orderFrom, EnumLoginType.订购.getCode(), "");
                handleUserInfo(response);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            notifySuccess();
        }
    }

    /**
     * Sends a login verification code. On success it tells callback2, watches incoming SMS to copy
     * text into codeInput, and shows a toast. A null or unflagged response, or an error, reports
     * failure with an empty message.
     */
    public void verifyAndOrder(ResultCallback2<String> callback2) {
        showLoadingDialog();
        // Taken before the request, so the time passed to monitorSms predates any message the
        // request triggers.
        final long startTime = System.currentTimeMillis();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            BaseRingResp result = null;

            private void fillText(String msg) {
                if (codeInput != null) {
                    codeInput.setEditText(msg);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyFail("");
            }

            @Override
            public void doInBackground() {
                result = repository.sendLoginCode(phoneNumber, "");
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null || !result.isFlag()) {
                    notifyFail("");
                } else {
                    if (callback2 != null) {
                        callback2.onResult("");
                    }

                    RingUtils.monitorSms(activity, startTime, (name) -> fillText(name));
                    ToastUtils.showToast(com.android.xiu.widget.R.string.toast_sms_sent);
                }
            }
        });
    }

    /**
     * Sends the subscription SMS code with the same success steps as verifyAndOrder, but every
     * failure path here reports the 电信_不支持订购 code instead of a failure.
     */
    public void sendSmsCode(ResultCallback2<String> callback2) {
        showLoadingDialog();
        final long startTime = System.currentTimeMillis();
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            BaseRingResp result = null;

            private void fillText(String msg) {
                if (codeInput != null) {
                    codeInput.setEditText(msg);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyUnsupported();
            }

            @Override
            public void doInBackground() {
                result = repository.sendSmsForSub(new SendSmsForAccountReq(phoneNumber, orderFrom));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null) {
                    notifyUnsupported();
                } else {
                    if (result.isFlag()) {
                        if (callback2 != null) {
                            callback2.onResult("");
                        }

                        RingUtils.monitorSms(activity, startTime, (name) -> fillText(name));
                        ToastUtils.showToast(com.android.xiu.widget.R.string.toast_sms_sent);
                    } else {
                        notifyUnsupported();
                    }
                }
            }
        });
    }

    /**
     * First half of the tone order. Success needs both the flag and a non-blank order number;
     * anything else, including an error, reports the 电信_不支持订购 code.
     */
    public void preOrderTelecomTone(ResultCallback2<String> callback2) {
        showLoadingDialog();
        final long startTime = System.currentTimeMillis();
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            TelecomToneOrderResp result = null;

            private void fillText(String msg) {
                if (codeInput != null) {
                    codeInput.setEditText(msg);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyUnsupported();
            }

            @Override
            public void doInBackground() {
                result = repository.telecomTonePreSub(new TelecomTonePreSubReq(phoneNumber, orderFrom));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null) {
                    notifyUnsupported();
                } else {
                    if (result.isFlag() && StringUtils.isNotBlank(result.getOrder_no())) {
                        if (callback2 != null) {
                            callback2.onResult("");
                        }

                        // submitToneSub reads this id back in its background step, so it must be
                        // stored before that call.
                        AppState.getInstance().setPayOrderId(result.getOrder_no());
                        RingUtils.monitorSms(activity, startTime, (name) -> fillText(name));
                        ToastUtils.showToast(com.android.xiu.widget.R.string.toast_sms_sent);
                    } else {
                        notifyUnsupported();
                    }
                }
            }
        });
    }

    /**
     * Subscribes to channelProductId and orders ringId in one request. The cached user takes the
     * response's user, which may be null. A non-null user is persisted with its mobile and
     * announced with UserUpdatedEvent even when the order itself failed.
     */
    public void subscribeProduct(final String channelProductId) {
        showLoadingDialog();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            SubProductAndOrderRingResp result = null;

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyFail("");
            }

            @Override
            public void doInBackground() {
                result = repository.subProductAndOrderRing(new SubProductAndOrderRingReq(phoneNumber, channelProductId, orderFrom, ringId));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null) {
                    notifyFail("");
                } else {
                    user = result.getUser();
                    if (user != null) {
                        PrefsStore.getInstance().putObject("user", user);
                        PrefsStore.getInstance().putString("mobile", user.getMobile());
                        EventBus2.getInstance().post(new UserUpdatedEvent());
                    }
                    // On failure, server code "200001" with a non-blank message only shows that
                    // message as a toast and sends no callback; any other failure reports the
                    // code. Every non-null result is logged afterwards.
                    if (result.isFlag()) {
                        RingUtils.onUserChanged();
                        notifySuccess();
                    } else {
                        if (StringUtils.isNotBlank(result.getMsg()) && "200001".equals(result.getCode())) {
                            ToastUtils.showToastText(result.getMsg());
                        } else {
                            notifyFail(result.getCode());
                        }
                    }
                    reportPayLog(result);
                }
            }
        });
    }

    /**
     * Second half of the tone order: toneCode goes out with the order id saved by
     * preOrderTelecomTone. Success is not reported directly; queryUserInfo refreshes the user and
     * then reports it. Failures follow the same "200001" toast rule as subscribeProduct.
     */
    public void submitToneSub(final String toneCode) {
        showLoadingDialog();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            BaseRingResp result = null;

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyFail("");
            }

            @Override
            public void doInBackground() {
                String payOrderId = AppState.getInstance().getPayOrderId();
                result = repository.telecomToneSub(new TelecomToneSubReq(phoneNumber, toneCode, payOrderId));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null) {
                    notifyFail("");
                } else {
                    if (result.isFlag()) {
                        queryUserInfo();
                    } else {
                        if (StringUtils.isNotBlank(result.getMsg()) && "200001".equals(result.getCode())) {
                            ToastUtils.showToastText(result.getMsg());
                        } else {
                            notifyFail(result.getCode());
                        }
                    }
                    reportPayLog(result);
                }
            }
        });
    }

    /**
     * Submits the entered code for validation. On success any returned user is persisted and
     * RingUtils.onUserChanged runs before success is reported; unlike subscribeProduct, no
     * UserUpdatedEvent is posted.
     */
    public void validateOrder(final String code) {
        showLoadingDialog();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            SubProductAndOrderRingResp result = null;

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyFail("");
            }

            @Override
            public void doInBackground() {
                result = repository.validateLogin(new ValidateReq(phoneNumber, code, orderFrom));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null || !result.isFlag()) {
                    notifyFail("");
                    return;
                }

                user = result.getUser();
                if (user != null) {
                    PrefsStore.getInstance().putObject("user", user);
                    PrefsStore.getInstance().putString("mobile", user.getMobile());
                    RingUtils.onUserChanged();
                }

                notifySuccess();
            }
        });
    }

    /**
     * Listener callbacks from the confirm page opened by checkCrbtStatus: cancel sends the 取消
     * code, success refreshes the user before reporting success, and failure reports failure with
     * an empty message.
     */
    @Override
    public void onUserCancel() {
        if (callback != null) {
            callback.onCallBack(EnumConfirmCallbackType.取消.getCode());
        }
    }

    @Override
    public void onPaySuccess(Activity activity, RingItem item, Integer amount, Integer type) {
        queryUserInfo();
    }

    @Override
    public void onPayFailed() {
        notifyFail("");
    }

    /**
     * Queries the number's ring-back status and sends at most one next-step code. For example, a
     * flagged non-tone result with opened_month false and a non-blank confirm_url opens the
     * confirm page and reports 电信_订购视频彩铃.
     */
    public void checkCrbtStatus() {
        showLoadingDialog();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            CheckCrbtStatusRingResp result = null;

            @Override
            public void onError(Exception e) {
                dismissLoading();
                notifyFail("");
            }

            @Override
            public void doInBackground() {
                result = repository.checkCrbtStatus(new CheckCrbtStatusReq(phoneNumber, orderFrom));
            }

            @Override
            public void onPostExecute() {
                dismissLoading();
                if (result == null) {
                    notifyFail("");
                } else if (result.isFlag()) {
                    // Tone results skip the other checks: the confirm info is kept in AppState as
                    // the pay return URL and the tone-order code is sent.
                    if (result.isTone()) {
                        AppState.getInstance().setPayReturnUrl(result.getTelecom_tone_confirm_info());
                        callback.onCallBack(EnumConfirmCallbackType.电信_发起振铃包月订购.getCode());
                    } else {
                        // Stored before branching, so every flagged non-tone result records
                        // opened_crbt as the pay-ready flag.
                        AppState.getInstance().setPayReady(result.getOpened_crbt());
                        // When opened_month is set, a cached user ends the flow with success,
                        // while no cached user asks the caller to send a login code.
                        if (result.getOpened_month()) {
                            if (user == null) {
                                if (callback != null) {
                                    callback.onCallBack(EnumConfirmCallbackType.电信_发送登录验证码.getCode());
                                }
                            } else {
                                notifySuccess();
                            }
                        } else if (StringUtils.isNotBlank(result.getConfirm_url())) {
                            // Not subscribed but a confirm URL exists: the confirm page is shown
                            // with this handler as its listener. The final result then arrives
                            // through onPaySuccess, onPayFailed or onUserCancel.
                            TelecomPayDialog.getInstance().open(activity, result.getConfirm_url(),
                                    null, 0, orderFrom, RingOrderHandler.this);
                            if (callback != null) {
                                callback.onCallBack(EnumConfirmCallbackType.电信_订购视频彩铃.getCode());
                            }
                        } else {
                            // Neither opened_month nor a confirm URL: the caller gets the code for
                            // sending the product-order SMS.
                            if (callback != null) {
                                callback.onCallBack(EnumConfirmCallbackType.电信_发送订购产品短信.getCode());
                            }
                        }
                    }
                } else {
                    // A server failure passes its code as the message.
                    notifyFail(result.getCode());
                }
            }
        });
    }
}
