/*
 * Runs a monthly-membership order page. The user enters a phone number and an SMS code, and the
 * page drives operator billing through a first-step open request, then code sending, code
 * verification and, per operator, Unicom or Telecom confirmation dialogs. When a step fails it
 * falls back to a WebPayPresenter web-payment flow. Shared mutable fields carry the flow between
 * asynchronous callbacks: operatorType, confirmCallbackType, loginPending, mobileChanged,
 * mobileNumber and webPayMode. PrefsStore flags carry state across pages. Every outcome ends in
 * handleVipOpenSuccess, finishOrderWithResult, finishWebPaySuccess or handleWebPayStatus, and each
 * of these notifies RingSetManager or EventBus2 and closes the page.
 */
package com.galmevio.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bus.EventBus2;

import callback.ResultCallback2;

import common.ClickGuard;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.access.model.resp.SetCrbtRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumConfirmCallbackType;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.view.IcShowSMSCodeView;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import contract.ContractSupportChecker;

import common.ActivityHelper;
import app.biz.ApiService;

import dialog.LoadingDialog2;

import app.event.CloseActivityEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;
import event.UserChangedEvent;

import app.biz.impl.ApiFactory;

import app.mobileorder.AdGuideManager;

import html.HtmlTagHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.logging.LogReporter;

import app.event.AppEvent;

import app.order.RingOrderHandler;
import app.order.RingSetManager;
import app.order.UserSessionHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.remote.ApiRepository;

import app.ring.util.RingUtils;

import app.session.AppState;

import task.AsyncTask;

import ui.telecompay.TelecomPayDialog;

import app.belrelin.UnicomPayDialog;

import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.ToastHelper;

import alipay.WebPayBase;
import alipay.WebPayPresenter;

/**
 * 来电秀包月详情页面
 */
public class IcShowOrderActivity extends BaseWithHeaderActivity implements ActivityHelper.ActivityListener, IcShowSMSCodeView.SmsCodeListener {
    /**
     * Log tag used when the SMS code input completes.
     */
    private static final String TAG = "IcShowOrderActivity";

    /**
     * Created in initData and used by every AsyncTask request, so no request may start before
     * initData has run.
     */
    private ApiService apiService;
    private TextView noticeView1;
    private TextView noticeView2;

    /**
     * Read from the "ring_item" intent extra and may be null; every request therefore sends "" as
     * the item id when it is absent.
     */
    private RingItem ringItem;
    private TextView titleView2;
    private TextView tipView;
    private LinearLayout benefitLayout;
    private TextView benefitView1;
    private TextView benefitView2;
    private TextView benefitView3;
    private TextView linkView;
    private ImageView closeButton;
    /**
     * Holds the phone and code inputs and the action button. Its isFirstStep flag chooses between
     * the open-set request and code verification, and triggerButtonClick re-enters onBtnClick to
     * move the flow forward.
     */
    private IcShowSMSCodeView smsCodeView;
    private ScrollView scrollView;

    /**
     * Read from the "order_from" intent extra, defaulting to the 设来电秀 code. The 设铃声 value sends
     * results to RingSetManager; every other value posts an OpenVipEvent. It is also attached to
     * every log and request.
     */
    private int orderFrom;

    private void scrollToY(int y) {
        // Called after a delay from onKeyboardChanged so the scroll happens once the keyboard
        // layout has settled.
        scrollView.scrollTo(0, y);
    }

    private void logOrderPageClick() {
        // Drops repeat calls within 3000 ms, so the action button and the phone-input completion
        // path do not log the same click twice.
        if (!ClickGuard.isAllowed(3000))
            return;

        // 记录日志
        UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("order_page_set")
                .buildProperties("order_from", orderFrom);
        LogReporter.getInstance().saveUserActionLog(userActionLogSaveReq);

        // 记录支付流程日志
        String entryPage = webPayMode ? "login_set" : "operator_order_set";
        // The pay-flow entry is saved only when AppState reports that a different entry was logged
        // last, which avoids consecutive duplicates.
        if (!AppState.getInstance().isLastPayEntry(entryPage)) {
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq(entryPage));
        }
    }

    // 处理运营商支付回调结果
    private void onOperatorPayResult(boolean isFirstAttempt, Integer status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            queryUserInfo(mobileNumber, user -> onUserQueryDone(user));
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            if (isFirstAttempt) {
                AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
            }
            finishOrderWithResult(false, isFirstAttempt, false);
        } else {
            // For example, 支付失败 with isFirstAttempt false gives hasError true, so
            // finishOrderWithResult(true, true, false) logs a charge failure and stores
            // has_opened_vip_error. 不支持 on a later attempt gives hasError false.
            boolean hasError = status == EnumWebPayStatus.支付失败.getCode()
                    || (isFirstAttempt && status == EnumWebPayStatus.不支持.getCode());
            // Only an unsupported result on the first attempt records the operator pay step,
            // matching the cancel branch above.
            if (isFirstAttempt && status == EnumWebPayStatus.不支持.getCode()) {
                AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
            }
            finishOrderWithResult(true, hasError, status == EnumWebPayStatus.不支持.getCode());
        }
    }

    /**
     * 完成订购流程并返回结果
     *
     * @param hasOperatorError  运营商错误标志
     * @param isPayFlowComplete 是否记录支付失败
     * @param isUnsupported     不支持标志
     */
    private void finishOrderWithResult(boolean hasOperatorError, boolean isPayFlowComplete, boolean isUnsupported) {
        if (isPayFlowComplete) {
            LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
        }
        PrefsStore.getInstance().putBoolean("icshow_is_vip", false);
        // has_opened_vip_error is written only when true, so a later call with false never clears
        // an earlier error flag.
        if (hasOperatorError) {
            PrefsStore.getInstance().putBoolean("has_opened_vip_error", hasOperatorError);
        }
        // Ringtone-setting orders report through RingSetManager; all other sources get an
        // OpenVipEvent that carries the unsupported flag.
        if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
            RingSetManager.getInstance().handleNoAd();
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(false, orderFrom, isUnsupported));
        }
        finishActivity();
    }

    // 处理VIP开通成功事件
    private void handleVipOpenSuccess() {
        PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
        if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
            RingSetManager.getInstance().notifyCallback(0);
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        }
        // Telecom users also get show_telecom_welfare set, which only this success path writes.
        if (operatorType == EnumOperatorType.电信.getCode()) {
            PrefsStore.getInstance().putBoolean("show_telecom_welfare", true);
        }
        finishActivity();
    }

    // 使用手机号码发起支付
    private void startPayByMobile(String phoneNumber, String smsCode) {
        PrefsStore.getInstance().putString("temp_mobile", phoneNumber);
        boolean needConfirm = RingUtils.needOperatorConfirm(operatorType);
        if (smsCodeView.isFirstStep()) {
            requestOpenSet(phoneNumber);
        } else if (needConfirm) {
            KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
            new ContractSupportChecker(orderFrom, (status, params) -> onTelecomSmsCallback(status, params)).check(getActivity());
        } else {
            orderWithCode(phoneNumber, smsCode);
        }
    }

    // 处理互联网支付结果
    private void onWebPayResult(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            queryUserInfo(mobileNumber, null);
            PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            finishWebPaySuccess();
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            // showToast does not display text itself; see its own comment.
            showToast("取消互联网订购");
        } else {
            // Only an explicit payment failure writes a charge-failure log; other non-success
            // statuses just report failure.
            if (status == EnumWebPayStatus.支付失败.getCode()) {
                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }
            showToast("互联网订购失败");
        }
    }

    // 完成互联网支付成功流程
    private void finishWebPaySuccess() {
        if (orderFrom != EnumOrderFrom.设铃声.getCode()) {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        } else {
            RingSetManager.getInstance().notifyCallback(0);
        }
        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
        finish();
    }

    // 获取验证码时的电信订购回调
    private void onConfirmCallback(final Integer status, String[] params) {
        handleConfirmCallback(status, params);
    }

    // 处理确认回调步骤
    private void onConfirmStepCallback(int status) {
        if (smsCodeView != null) {
            if (status == EnumConfirmCallbackType.第一次确认.getCode()) {
                orderWithCode(smsCodeView.getPhoneNumber(), smsCodeView.getSMSCode());
            } else if (status == EnumConfirmCallbackType.确认.getCode()) {
                smsCodeView.triggerButtonClick();
            } else if (status == EnumConfirmCallbackType.取消.getCode()) {
                onCancelOrder();
            }
        }
    }

    // 处理订购确认回调
    public void handleConfirmCallback(final Integer status, String[] params) {
        if (smsCodeView == null) return;

        if (status == EnumConfirmCallbackType.第一次确认.getCode()) {
            requestOpenSet(smsCodeView.getPhoneNumber());
        } else if (status == EnumConfirmCallbackType.确认.getCode()) {
            orderWithCode(smsCodeView.getPhoneNumber(), smsCodeView.getSMSCode());
        } else if (status == EnumConfirmCallbackType.取消.getCode()) {
            onCancelOrder();
        } else if (status == EnumConfirmCallbackType.电信_发送订购产品短信.getCode()) {
            confirmCallbackType = status;
            smsCodeView.setIsFirstStep(false);
            smsCodeView.triggerButtonClick();
        } else if (status == EnumConfirmCallbackType.电信_发送登录验证码.getCode()) {
            confirmCallbackType = status;
            smsCodeView.setIsFirstStep(false);
            smsCodeView.triggerButtonClick();
        } else if (status == EnumConfirmCallbackType.电信_开通成功.getCode()) {
            // saveUserInfo swallows its own errors, so handleVipOpenSuccess still runs even if
            // saving fails.
            confirmCallbackType = status;
            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            User user = AppState.getInstance().getCurrentUser();
            saveUserInfo(user);
            handleVipOpenSuccess();
        } else if (status == EnumConfirmCallbackType.电信_开通失败.getCode()) {
            confirmCallbackType = status;
            // isFirstAttempt is true unless params has at least two entries and params[0] equals
            // "100201". For example, {"100201","x"} gives false, while null or a single entry
            // gives true.
            startOperatorOrder(smsCodeView.getPhoneNumber(),
                    params != null && params.length > 1 ? !("100201".equals(params[0])) : true,
                    false);
        } else if (status == EnumConfirmCallbackType.电信_不支持订购.getCode()) {
            confirmCallbackType = status;
            startOperatorOrder(smsCodeView.getPhoneNumber(), false, false);
        } else if (status == EnumConfirmCallbackType.电信_发起振铃包月订购.getCode()) {
            confirmCallbackType = status;
            smsCodeView.setIsFirstStep(false);
            smsCodeView.triggerButtonClick();
        } else if (status == EnumConfirmCallbackType.电信_订购视频彩铃.getCode()) {
            // Only resets the view to the first step; confirmCallbackType is left unchanged.
            smsCodeView.setIsFirstStep(true);
        }
    }

    /**
     * Starts from DeviceInfo in initData. It is overwritten by saved users and by server
     * responses, and it decides between the Telecom handler path and the generic SMS path.
     */
    private int operatorType;

    // 提交验证码时的电信订购回调
    private void onTelecomConfirmCallback(final Integer status, String[] params) {
        handleConfirmCallback(status, params);
    }

    /**
     * The last Telecom step reported to handleConfirmCallback, starting at 0. While it matches
     * none of the three send statuses, the Telecom branches of orderWithPhone and orderWithCode do
     * nothing.
     */
    private int confirmCallbackType;

    // 签约检查回调
    private void onTelecomSmsCallback(final Integer status, String[] params) {
        // Callback for the ContractSupportChecker started in startPayByMobile.
        onConfirmStepCallback(status);
    }

    /**
     * Set when a validated number differs from the stored temp_mobile, and cleared after a
     * successful SMS login. While true, tryLoginWithSms asks for a login even if a user is stored.
     */
    private boolean mobileChanged;

    // 保存用户信息
    private void saveUserInfo(User user) {
        if (user == null) return;
        try {
            operatorType = user.getOperator_type();
            PrefsStore.getInstance().putInt("operator_type", operatorType);
            PrefsStore.getInstance().putObject("user", user);
            PrefsStore.getInstance().putString("mobile", user.getMobile());
            PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
            PrefsStore.getInstance().putBoolean("configed_product", user.isChannel_configed_product());
            EventBus2.getInstance().post(new UserChangedEvent());
            if (user.isVip_user()) {
                RingUtils.refreshRingLists();
            }
            new ApiRepository().refreshUserInfoAndNotify(user, false);
            new ApiRepository().syncUserCollectsInBackground(user);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 登录获取验证码回调
    private void onLoginCodeSent(String phoneNumber) {
        if (smsCodeView != null) {
            smsCodeView.showSmsCodeInput();
        }
    }

    // 平台订购获取验证码回调
    private void onRingMonthlyCodeSent(String telecomProductId) {
        if (smsCodeView != null) {
            smsCodeView.showSmsCodeInput();
        }
    }

    // 订购成功之后获取用户信息回调
    private void onUserQueryDone(User user) {
        handleVipOpenSuccess();
    }

    // 订购短信回调
    private void onOrderSmsSent(String phoneNumber) {
        if (smsCodeView != null) {
            smsCodeView.showSmsCodeInput();
        }
    }

    // 订购弹窗关闭回调
    private void onOrderDialogClosed(String params) {
        sendStep(1, 1);
    }

    // 互联网支付回调
    private void onWebPayResultInUi(Integer status) {
        onWebPayResult(status);
    }

    // 包月订购成功回调
    private void onVipOrderDone(Integer status) {
        handleVipOpenSuccess();
    }

    /**
     * True only when both enable_webpay_multi and enable_all_webpay are set. It hides the order
     * texts and switches the pay-flow log names.
     */
    private boolean webPayMode;

    // 是否需要先通过验证码登录
    private boolean loginPending;

    // 通过验证码登录
    private void loginWithSmsCode(final String mobilePhone, final String sms) {
        showLoading();

        AsyncTask.execute(new AsyncTask.TaskCallback() {

            private LoginRingResp response;

            @Override
            public void onError(Exception ex) {
                dismissLoading();
            }

            @Override
            public void doInBackground() {
                response = apiService.login(mobilePhone, sms);
            }

            @Override
            public void onPostExecute() {
                dismissLoading();

                if (response != null && response.isFlag()) {
                    KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
                    loginPending = false;
                    mobileChanged = false;
                    PrefsStore.getInstance().putBoolean("has_handled_login", true);
                    UserSessionHelper.saveUserAndRefresh(response.getUser());
                    startOperatorOrder(mobilePhone, false, false);
                } else {
                    ToastUtils.showTip(R.string.login_failed_retry);
                }
            }
        });
    }

    /**
     * 在主线程处理广告解锁步骤
     */
    private void sendStep(final int first, int secondary) {
        final int finalFirst = first;
        final int finalSecondary = secondary;
        this.runOnUiThread(() -> showAdUnlockDialog(finalFirst, finalSecondary));
    }


    // 订购成功和登录成功之后的处理逻辑
    private void processUserOrder(User user) {
        if (user != null && user.isWeb_vip_user()) {
            new WebPayPresenter(user.getMobile(), orderFrom, getActivity(), integer -> onVipOrderDone(integer)).queryRenewContract(user.getMobile());
        } else {
            AdGuideManager.getInstance().reset();
            AdGuideManager.getInstance().show(this, user, ringItem, orderFrom);
            EventBus.getDefault().post(new AppEvent("check_confirm"));
        }
    }

    // 订购
    public void orderWithPhone(String phoneNumber) {
        if (loginPending) {
            sendSmsCode(phoneNumber);
        } else if (operatorType == EnumOperatorType.电信.getCode()) {
            final RingOrderHandler ringOrderHandler = new RingOrderHandler(this, phoneNumber, ringItem, orderFrom, smsCodeView.getSMSCodeView(),
                    (status, params) -> onConfirmCallback(status, params));
            if (confirmCallbackType == EnumConfirmCallbackType.电信_发送订购产品短信.getCode()) {
                ringOrderHandler.sendSmsCode(phoneNumber1 -> onOrderSmsSent(phoneNumber1));
            } else if (confirmCallbackType == EnumConfirmCallbackType.电信_发送登录验证码.getCode()) {
                ringOrderHandler.verifyAndOrder(phoneNumber12 -> onLoginCodeSent(phoneNumber12));
            } else if (confirmCallbackType == EnumConfirmCallbackType.电信_发起振铃包月订购.getCode()) {
                ringOrderHandler.preOrderTelecomTone(phoneNumber13 -> onRingMonthlyCodeSent(phoneNumber13));
            }
        } else {
            showLoading();
            orderBySms(phoneNumber);
        }
    }

    // 调用短信订购接口
    private void orderBySms(final String phone) {
        final long current = System.currentTimeMillis();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            private SendSmsRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.sendBizSms(phone, ringItem == null ? "" : ringItem.getId(), orderFrom);
            }

            @Override
            public void onError(Exception ex) {
                // A failed request passes hasPayError true, which makes startOperatorOrder close
                // the page at once with a failure.
                dismissLoading();
                startOperatorOrder(phone, false, true);
            }

            private void setSmsCode(String code) {
                smsCodeView.setSMSCode(code);
            }

            @Override
            public void onPostExecute() {
                dismissLoading();

                if (response != null) {
                    if (response.isFlag()) {
                        smsCodeView.showSmsCodeInput();
                        RingUtils.monitorSms(getActivity(), current, code -> setSmsCode(code));
                        // A non-positive operator type leaves the field and prefs unchanged;
                        // Unicom and Telecom also store whether their confirmation is needed.
                        if (response.getOperator_type() > 0) {
                            operatorType = response.getOperator_type();
                            PrefsStore.getInstance().putInt("operator_type", response.getOperator_type());

                            if (response.getOperator_type() == EnumOperatorType.联通.getCode()) {
                                PrefsStore.getInstance().putBoolean("unicom_need_confirm", response.getShow_confirm());
                            }
                            if (response.getOperator_type() == EnumOperatorType.电信.getCode()) {
                                PrefsStore.getInstance().putBoolean("telecom_need_confirm", response.getShow_confirm());
                            }
                        }
                        ToastUtils.showTip(R.string.code_sent);
                    } else {
                        // Response code "999999" counts as a pay error and closes the page; any
                        // other failure code continues into web pay.
                        startOperatorOrder(phone, false, "999999".equals(response.getCode()));
                    }
                } else {
                    startOperatorOrder(phone, false, true);
                }
            }

        });
    }


    // 初始化操作类型
    private void initOperatorType() {
        try {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                PrefsStore.getInstance().putInt("operator_type", 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only when login-before-pay is configured. It needs either no stored user and no
     * pending login, or a changed number. It then sets loginPending and re-clicks the button, so
     * sms_btn sends a login code. It returns true only when it clicked; with a null smsCodeView,
     * loginPending stays set and false is returned.
     */
    public boolean tryLoginWithSms() {
        if (AppState.getInstance().isLoginBeforePayConfigured()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if ((user == null && !loginPending) || mobileChanged) {
                loginPending = true;
                if (smsCodeView != null) {
                    smsCodeView.triggerButtonClick();
                    return true;
                }
            }
        }
        return false;
    }

    // 运营商支付处理逻辑
    private void startOperatorOrder(String phoneNumber, boolean isFirstAttempt, boolean hasPayError) {
        Logger.info(WebPayBase.TAG, "handleWatchAdOrWebpay");
        boolean showWebpay = PrefsStore.getInstance().getBoolean("enable_webpay");
        if (hasPayError || !showWebpay) {
            finishOrderWithResult(false, true, false);
            return;
        }
        if (tryLoginWithSms()) {
            return;
        }
        if (isFirstAttempt) {
            // Remembered so the next action click goes straight into this method instead of
            // retrying operator billing.
            PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", true);
        }
        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
        // In web pay mode the login page is followed by the multi-meal page.
        PrefsStore.getInstance().putBoolean("need_show_webpay_multi", webPayMode);
        // The phone is taken from the argument, then from mobileNumber, then from the stored
        // "mobile" value.
        String phone = phoneNumber;
        if (StringUtils.isBlank(phone)) {
            if (StringUtils.isNotBlank(mobileNumber)) {
                phone = mobileNumber;
            } else {
                phone = PrefsStore.getInstance().getString("mobile");
            }
        }
        new WebPayPresenter(phone, orderFrom, getActivity(), status -> onOperatorPayResult(isFirstAttempt, status)).refreshWebpayConfig();
    }

    /**
     * type and orderFromType are only logged; every confirmation counts as success.
     */
    public void onConfirmComplete(Integer type, Integer orderFromType) {
        Logger.info("LogSaveManager", "onComplete...type..." + type + "orderFromType..." + orderFromType);
        LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
        handleVipOpenSuccess();
    }

    /**
     * A blank number returns before loading is shown, so no dialog is left open.
     */
    public void requestOpenSet(final String phoneNumber) {
        if (StringUtils.isBlank(phoneNumber)) {
            return;
        }

        showLoading();

        final OpenSetReq request = new OpenSetReq(phoneNumber, ringItem == null ? "" : ringItem.getId(), orderFrom);

        AsyncTask.execute(new AsyncTask.TaskCallback() {

            private OpenSetRingResp response;

            private void saveUser(User user) {
                processUserOrder(user);
            }

            private void confirmCallback(Integer status, String[] params) {
                handleConfirmCallback(status, params);
            }

            @Override
            public void doInBackground() {
                response = apiService.openSetFirstStep(request);
            }

            @Override
            public void onError(Exception ex) {
                dismissLoading();
                startOperatorOrder(phoneNumber, false, true);
            }

            @Override
            public void onPostExecute() {
                dismissLoading();

                // On success the view leaves the first step. With a user, the operator is saved. A
                // confirm URL opens the Unicom dialog, or the Telecom dialog for any other
                // operator; without a URL the order already succeeded.
                if (response != null) {
                    if (response.isFlag()) {
                        smsCodeView.setIsFirstStep(false);
                        if (response.getUser() != null) {
                            operatorType = UserSessionHelper.saveUserAndRefresh(response.getUser());
                            if (StringUtils.isNotBlank(response.getConfirm_url())) {
                                if (operatorType == EnumOperatorType.联通.getCode()) {
                                    UnicomPayDialog.getInstance().open(getActivity(), response.getConfirm_url(), null, 0, orderFrom, new UnicomPayDialog.PayCallback() {

                                        @Override
                                        public void onCancel() {
                                            onCancelOrder();
                                        }

                                        @Override
                                        public void onConfirm(Activity activity, RingItem ringItem, Integer type, Integer orderFromType) {
                                            onConfirmComplete(type, orderFromType);
                                        }

                                    });
                                } else {
                                    // The Telecom dialog path puts the view back on the first
                                    // step, so the next click sends a new open request.
                                    smsCodeView.setIsFirstStep(true);
                                    TelecomPayDialog.getInstance().open(getActivity(), response.getConfirm_url(), null, 0, orderFrom, new TelecomPayDialog.PayListener() {
                                        @Override
                                        public void onUserCancel() {
                                            onCancelOrder();
                                        }

                                        @Override
                                        public void onPaySuccess(Activity mContext, RingItem productModel, Integer isOpenVip, Integer orderFrom) {
                                            onConfirmComplete(isOpenVip, orderFrom);
                                        }

                                        @Override
                                        public void onPayFailed() {
                                            onConfirmCancelled();
                                        }
                                    });
                                }

                            } else {
                                handleVipOpenSuccess();
                            }

                        } else {
                            // This local shadows the field, so the field is assigned explicitly
                            // through IcShowOrderActivity.this.
                            int operatorType = response.getOperator_type() > 0 ? response.getOperator_type() : 0;
                            if (operatorType > 0) {
                                IcShowOrderActivity.this.operatorType = operatorType;
                                PrefsStore.getInstance().putInt("operator_type", operatorType);
                            }
                            // Mobile users with show_mobile_sms (default true) get an SMS code;
                            // otherwise the user is queried and sent to processUserOrder without a
                            // code.
                            boolean showMobileSms = PrefsStore.getInstance().getBoolean("show_mobile_sms", true);
                            if (operatorType == EnumOperatorType.移动.getCode()) {
                                if (showMobileSms) {
                                    smsCodeView.triggerButtonClick();
                                } else {
                                    queryUserInfo(phoneNumber, user -> saveUser(user));
                                }
                            } else if (operatorType == EnumOperatorType.电信.getCode()) {
                                PrefsStore.getInstance().putInt("operator_type", EnumOperatorType.电信.getCode());
                                // The Telecom status check answers through handleConfirmCallback,
                                // which sets confirmCallbackType for later steps.
                                new RingOrderHandler(IcShowOrderActivity.this, phoneNumber, ringItem, orderFrom, smsCodeView.getSMSCodeView(), (status, params) -> confirmCallback(status, params)).checkCrbtStatus();
                            } else {
                                smsCodeView.triggerButtonClick();
                            }
                        }
                    } else {
                        int operatorType = response.getOperator_type() > 0 ? response.getOperator_type() : 0;
                        boolean isFirstStep = true;
                        // The flag passed as isFirstAttempt is false for code "100201" or a Unicom
                        // operator. For example, a Mobile failure with another code passes true,
                        // which sets has_opened_operator_vip_error.
                        if ("100201".equals(response.getCode()) || operatorType == EnumOperatorType.联通.getCode()) {
                            isFirstStep = false;
                        }
                        startOperatorOrder(phoneNumber, isFirstStep, "999999".equals(response.getCode()));
                    }
                } else {
                    startOperatorOrder(phoneNumber, false, true);
                }
            }

        });
    }

    // 发送登录验证码
    public void sendSmsCode(final String phoneNumber) {
        final long current = System.currentTimeMillis();
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            private SendSmsRingResp response;

            private void setSmsCode(String code) {
                smsCodeView.setSMSCode(code);
            }

            @Override
            public void doInBackground() {
                response = apiService.sendLoginCode(phoneNumber, "");
            }

            @Override
            public void onError(Exception ex) {
                dismissLoading();
                ToastUtils.showTip(R.string.code_send_failed);
            }

            @Override
            public void onPostExecute() {
                dismissLoading();

                if (response != null) {
                    if (response.isFlag()) {
                        if (smsCodeView != null) {
                            smsCodeView.showSmsCodeInput();
                            RingUtils.monitorSms(getActivity(), current, code -> setSmsCode(code));
                        }
                        ToastUtils.showTip(R.string.code_sent);
                    } else {
                        ToastUtils.showTipText(response.getMsg());
                    }
                } else {
                    ToastUtils.showTip(R.string.network_abnormal_retry_later);
                }
            }

        });
    }

    /**
     * The last validated number from the buttons; help_text clears it. It is used as the web-pay
     * phone fallback and for the post-payment user query.
     */
    private String mobileNumber;

    // 订购
    public void orderWithCode(final String phoneNumber, final String sms) {
        if (operatorType == EnumOperatorType.电信.getCode()) {
            final RingOrderHandler ringOrderHandler = new RingOrderHandler(this, phoneNumber, ringItem, orderFrom, smsCodeView.getSMSCodeView(),
                    (status, params) -> onTelecomConfirmCallback(status, params));
            if (confirmCallbackType == EnumConfirmCallbackType.电信_发送订购产品短信.getCode()) {
                ringOrderHandler.subscribeProduct(sms);
            } else if (confirmCallbackType == EnumConfirmCallbackType.电信_发送登录验证码.getCode()) {
                ringOrderHandler.validateOrder(sms);
            } else if (confirmCallbackType == EnumConfirmCallbackType.电信_发起振铃包月订购.getCode()) {
                ringOrderHandler.submitToneSub(sms);
            }
        } else {
            orderCrbt(phoneNumber, sms);
        }
    }


    // 包月订购
    private void orderCrbt(final String phoneNumber, final String sms) {
        showLoading();

        AsyncTask.execute(new AsyncTask.TaskCallback() {

            private SetCrbtRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.verifyOpen(phoneNumber, sms, ringItem == null ? "" : ringItem.getId(), orderFrom);
            }

            @Override
            public void onError(Exception ex) {
                dismissLoading();
                KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
                startOperatorOrder(phoneNumber, false, true);
            }

            @Override
            public void onPostExecute() {
                dismissLoading();

                if (response != null) {
                    if (response.isFlag()) {
                        KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
                        operatorType = UserSessionHelper.saveUserAndRefresh(response.getUser());
                        if (operatorType == EnumOperatorType.移动.getCode()) {
                            processUserOrder(response.getUser());
                        } else if (operatorType == EnumOperatorType.联通.getCode()) {
                            if (!TextUtils.isEmpty(response.getConfirm_url())) {
                                UnicomPayDialog.getInstance().open(getActivity(), response.getConfirm_url(), null, 0, orderFrom, new UnicomPayDialog.PayCallback() {

                                    @Override
                                    public void onCancel() {
                                        onCancelOrder();
                                    }

                                    @Override
                                    public void onConfirm(Activity activity, RingItem ringItem, Integer type, Integer orderFromType) {
                                        onConfirmComplete(type, orderFromType);
                                    }

                                });
                            } else {
                                handleVipOpenSuccess();
                            }
                        } else if (operatorType == EnumOperatorType.电信.getCode()) {
                            Logger.info("LogSaveManager", "verifyOpenEx..." + response.isFlag());
                            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
                            handleVipOpenSuccess();
                        }
                    } else if (StringUtils.isNotBlank(response.getMsg()) && "200001".equals(response.getCode())) {
                        ToastUtils.showTipText(response.getMsg());
                    } else {
                        KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
                        // Other failures continue into web pay. isFirstAttempt is true unless the
                        // code is "100201", and code "999999" closes the page instead.
                        startOperatorOrder(phoneNumber, !("100201".equals(response.getCode())), "999999".equals(response.getCode()));
                    }

                    // Runs after every response branch and uses the operatorType that success just
                    // updated. pay_status is 1 or 2, and failure_reason is "msg[code]", or empty
                    // on success.
                    if (operatorType == EnumOperatorType.电信.getCode()) {
                        String errorMsg = response.isFlag() ? "" : response.getMsg() + "[" + response.getCode() + "]";
                        UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("pay")
                                .buildProperties("order_from", orderFrom)
                                .buildProperties("pay_type", EnumPayType.运营商.getCode())
                                .buildProperties("pay_status", response.isFlag() ? 1 : 2)
                                .buildProperties("failure_reason", errorMsg);

                        LogReporter.getInstance().saveUserActionLog(userActionLogSaveReq);
                    }
                } else {
                    KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), getActivity());
                    startOperatorOrder(phoneNumber, false, true);
                }
            }

        });
    }

    // 加载订购页文案
    public void loadOrderInfo() {
        try {
            String orderInfo = AppState.getInstance().getCustomConfig("order_info");
            if (StringUtils.isBlank(orderInfo)) {
                orderInfo = "<font size=\"5px\" color=\"#333333\"><b>玩转小组件</b></font>|立即设置|<font size=\"4px\" color=\"#80333333\"></font>|<font size=\"4.6px\" color=\"#444444\">来电秀随心设</font>|<font size=\"4.6px\" color=\"#444444\">铃声抢先享</font>|<font size=\"4.6px\" color=\"#444444\">设置无广告</font>|<font size=\"4px\">温馨提示：<br />1.会员专享所有视频不限次数使用！<br />2.专享无广告特权，免除广告打扰，清爽看视频！<br />3.享受来电秀、壁纸和铃声永久有效！</font>";
            }

            // The pipe sits in a character class because a bare | is regex alternation.
            // String.split also drops trailing empty segments, so empty fields at the end shorten
            // the array.
            String[] infoArr = orderInfo.split("[|]");
            if (infoArr.length > 5) {
                TextView titleView2 = this.titleView2;
                if (titleView2 != null) {
                    titleView2.setText(Html.fromHtml(infoArr[0], null, new HtmlTagHandler()));
                }

                IcShowSMSCodeView smsCodeView = this.smsCodeView;
                if (smsCodeView != null) {
                    smsCodeView.setBtnName(infoArr[1]);
                }

                TextView tipView = this.tipView;
                if (tipView != null) {
                    // A blank tip segment hides the tip view; a blank first benefit segment hides
                    // the whole benefit layout.
                    if (StringUtils.isNotBlank(infoArr[2])) {
                        tipView.setText(Html.fromHtml(infoArr[2], null, new HtmlTagHandler()));
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                }

                if (StringUtils.isNotBlank(infoArr[3])) {
                    TextView benefitView1 = this.benefitView1;
                    if (benefitView1 != null) {
                        benefitView1.setText(Html.fromHtml(infoArr[3], null, new HtmlTagHandler()));
                    }

                    TextView benefitView2 = this.benefitView2;
                    if (benefitView2 != null) {
                        benefitView2.setText(Html.fromHtml(infoArr[4], null, new HtmlTagHandler()));
                    }

                    TextView benefitView3 = this.benefitView3;
                    if (benefitView3 != null) {
                        benefitView3.setText(Html.fromHtml(infoArr[5], null, new HtmlTagHandler()));
                    }
                } else {
                    LinearLayout benefitLayout = this.benefitLayout;
                    if (benefitLayout != null) {
                        benefitLayout.setVisibility(View.GONE);
                    }
                }

                TextView linkView = this.linkView;
                if (linkView != null) {
                    linkView.setText(Html.fromHtml(infoArr[6], null, new HtmlTagHandler()));
                    // LinkMovementMethod makes links inside the HTML tip clickable.
                    linkView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            if (infoArr.length > 8) {
                TextView noticeView1 = this.noticeView1;
                if (noticeView1 != null) {
                    noticeView1.setText(Html.fromHtml(infoArr[7], null, new HtmlTagHandler(0.3f)));
                }

                TextView noticeView2 = this.noticeView2;
                if (noticeView2 != null) {
                    noticeView2.setText(Html.fromHtml(infoArr[8], null, new HtmlTagHandler()));
                }
            }

            // Set only when no exception occurred; onDestroy clears it.
            AppState.getInstance().setOrderPageShowing(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared cancel path for both pay dialogs and the confirm callbacks: it prompts any pending
     * login, then requests ad unlock step 2 with status 2.
     */
    public void onCancelOrder() {
        UserSessionHelper.promptPendingLogin();
        sendStep(2, 2);
    }

    /**
     * Nothing is displayed here directly. The message becomes the LogReporter prefix, and
     * RingUtils.setRingWithFlag is called with this activity.
     */
    public void showToast(String message) {
        LogReporter.getInstance().setPrefix(message);
        RingUtils.setRingWithFlag(this, true);
    }

    /**
     * Does nothing if ActivityUtils reports the activity invalid. Exceptions are caught, so event
     * and callback handlers can call this repeatedly.
     */
    public void finishActivity() {
        try {
            if (!ActivityUtils.isActivityInvalid(this)) {
                KeyboardUtils.hideKeyboard(GlobalApp.getAppContext(), this);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        this.noticeView1 = (TextView) findViewById(R.id.tv_vtop_title);
        this.noticeView2 = (TextView) findViewById(R.id.tv_vtop_info);
        this.titleView2 = (TextView) findViewById(R.id.tv_title);
        this.tipView = (TextView) findViewById(R.id.tv_order_right);
        this.benefitLayout = (LinearLayout) findViewById(R.id.benefit_layout);
        this.benefitView1 = (TextView) findViewById(R.id.tv_po_one);
        this.benefitView2 = (TextView) findViewById(R.id.tv_po_two);
        this.benefitView3 = (TextView) findViewById(R.id.tv_po_three);
        this.linkView = (TextView) findViewById(R.id.tv_tip);
        this.closeButton = (ImageView) findViewById(R.id.iv_back);
        this.scrollView = (ScrollView) findViewById(R.id.scroll_view);

        this.smsCodeView = (IcShowSMSCodeView) findViewById(R.id.sms_code_view);

        this.closeButton.setOnClickListener(this);

        this.smsCodeView.setListener(this);

        ActivityHelper.register(IcShowOrderActivity.this, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            app.util2.ActivityHelper.setExcludeFromRecents(this, false);
        }

        EventBus2.getInstance().register(this);
    }

    // 键盘弹出时滚动，使输入区域可见
    @Override
    public void onKeyboardChanged(boolean show, int keyboardHeight) {
        try {
            int mHeight = ScreenUtils.getMetricsHeight();
            if (show) {
                int time = 100;
                if (android.os.Build.BRAND.equalsIgnoreCase("samsung")) {
                    time = 500;
                }
                if ((smsCodeView.getBottom() + keyboardHeight - mHeight) > 0) {
                    final int y = smsCodeView.getBottom() + keyboardHeight - mHeight + 15;
                    AppExecutors.postDelayed(() -> scrollToY(y), time);
                }
            } else {
                scrollView.scrollTo(0, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {// 使用默认配置，不随系统字体缩放
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Applied on every call and written into the shared Resources object that is returned.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        apiService = ApiFactory.create(getActivity());

        operatorType = DeviceInfo.getInstance().getOperatorType();

        PrefsStore.getInstance().putBoolean("has_shown_order_activity", true);
        // Clears the last charge-log record stored from an earlier order page.
        PrefsStore.getInstance().remove("data_charge_log_last");
        orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.设来电秀.getCode());
        ringItem = (RingItem) getIntent().getSerializableExtra("ring_item");

        smsCodeView.setOrderFrom(orderFrom);
        initOperatorType();

        checkWebPayMode();

        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_show").buildProperties("order_from", orderFrom));
    }


    /**
     * Called when the Telecom dialog reports a payment failure; it requests ad unlock step 2 with
     * status 3.
     */
    public void onConfirmCancelled() {
        sendStep(2, 3);
    }


    /**
     * An empty hook passed to doOnSubscribe.
     */
    private static void onSubscribeStart(Disposable d)

            throws Exception {

    }


    // 根据手机号码检查用户是否开通过包月，并获取更新信息
    private void queryUserInfo(final String mobilePhone, final ResultCallback2<User> callback) {
        QueryUserInfoReq request = new QueryUserInfoReq(mobilePhone, orderFrom, EnumLoginType.订购.getCode(),
                ringItem == null ? "" : ringItem.getId());

        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(request)
                .subscribeOn(Schedulers.io())

                .doOnSubscribe(d -> onSubscribeStart(d))

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<QueryUserInfoRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d1) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp response) {
                        try {
                            if (response != null && response.getUser() != null) {
                                operatorType = UserSessionHelper.saveUserAndRefresh(response.getUser());
                                if (callback != null) {
                                    callback.onResult(response.getUser());
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    @Override
    public void onBtnClick(View buttonView) {
        if (smsCodeView == null)
            return;
        int id = buttonView.getId();
        if (id == R.id.tv_cancel) {
            RingUtils.setRingWithFlag(getActivity(), true);
        } else if (id == R.id.sms_btn) {
            String phone = smsCodeView.getPhoneNumber();
            if (RingUtils.checkPhoneInput(getActivity(), phone, smsCodeView.getPhoneNumberView())) {
                mobileNumber = phone;
                orderWithPhone(phone);
            }
        } else if (id == R.id.help_text) {
            smsCodeView.resetPhoneInput();
            mobileNumber = "";
            PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", false);
            PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
            PrefsStore.getInstance().putBoolean("has_shown_operatory_pay_page", false);
            PrefsStore.getInstance().remove("onekey_mobile");
            PrefsStore.getInstance().remove("webpay_order_scene");
        } else if (id == R.id.action_text) {
            // A 1000 ms guard here, plus the 3000 ms guard inside logOrderPageClick.
            if (!ClickGuard.isAllowed(1000))
                return;

            logOrderPageClick();
            String phone = smsCodeView.getPhoneNumber();
            String code = smsCodeView.getSMSCode();
            if (RingUtils.checkPhoneInput(getActivity(), phone, smsCodeView.getPhoneNumberView())) {
                // Only a non-blank stored number can mark a change; the first entry never does.
                String tempPhoneNumber = PrefsStore.getInstance().getString("temp_mobile");
                if (StringUtils.isNotBlank(tempPhoneNumber)) {
                    if (!tempPhoneNumber.equals(phone)) {
                        mobileChanged = true;
                    }
                }
                mobileNumber = phone;
                PrefsStore.getInstance().putString("temp_mobile", phone);
                // Priority order: pending login first, then forced web pay, then the first-step
                // open request, then code verification when the SMS layout is shown. Last comes a
                // stored Mobile user, who goes to processUserOrder or web pay. Anyone else is
                // submitted with an empty code.
                if (loginPending) {
                    loginWithSmsCode(phone, smsCodeView.getSMSCode());
                } else if (PrefsStore.getInstance().getBoolean("enable_all_webpay") || PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")) {
                    startOperatorOrder(phone, PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error"), false);//启动运营商支付流程接口
                } else if (smsCodeView.isFirstStep()) {
                    startPayByMobile(phone, code);
                } else {//展示了短信布局
                    if (smsCodeView.isSmsLayoutShown()) {
                        if (RingUtils.checkPhoneInput(getActivity(), phone, smsCodeView.getPhoneNumberView())
                                && RingUtils.checkCodeInput(getActivity(), code, smsCodeView.getSMSCodeView())) {
                            startPayByMobile(phone, code);
                        }
                    } else {
                        User user = PrefsStore.getInstance().getObject("user", User.class);
                        if (user != null && user.getOperator_type() == EnumOperatorType.移动.getCode()) {
                            if (user.isChannel_configed_product()) {
                                processUserOrder(user);
                            } else {
                                startOperatorOrder(user.getMobile(), false, false);//启动运营商支付流程接口
                            }
                        } else {
                            startPayByMobile(phone, "");
                        }
                    }
                }
            } else {
                ToastHelper.getInstance().showToastText("请输入正确的手机号");
            }
        }
    }

    @Override
    public void inputComplete(View editText) {
        if (smsCodeView != null) {
            String phone = smsCodeView.getPhoneNumber();
            switch (editText.getId()) {
                case R.id.phone_input:
                    Logger.info(MobileEditText.TAG, "inputComplete -> met_mobile -> hasInited: " + smsCodeView.isHasInited());
                    if (smsCodeView.isHasInited()) {
                        if (smsCodeView.isFirstStep()) {
                            logOrderPageClick();

                            if (RingUtils.checkPhoneInput(getActivity(), phone, smsCodeView.getPhoneNumberView())) {
                                String tempPhoneNumber = PrefsStore.getInstance().getString("temp_mobile");
                                if (StringUtils.isNotBlank(tempPhoneNumber)) {
                                    if (!tempPhoneNumber.equals(phone)) {
                                        mobileChanged = true;
                                    }
                                }
                                mobileNumber = phone;
                                PrefsStore.getInstance().putString("temp_mobile", phone);
                                if (PrefsStore.getInstance().getBoolean("enable_all_webpay") || PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")) {
                                    startOperatorOrder(phone, PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error"), false);//启动运营商支付流程接口
                                } else {
                                    requestOpenSet(phone);
                                }
                            }
                        } else {
                            User user = PrefsStore.getInstance().getObject("user", User.class);
                            if (user != null && user.isNeed_verify_code()) {
                                mobileNumber = user.getMobile();
                                smsCodeView.triggerButtonClick();
                            }
                        }
                    }
                    break;
                case R.id.sms_input:
                    Logger.info(TAG, "inputComplete -> met_sms_code");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (!webPayMode) {
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_operator_order_page"));
            }
            onCloseOrder();
            finishActivity();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout depends on age verification and is set before init, because the view lookups
        // need it.
        super.onCreate(savedInstanceState);

        if (AppState.getInstance().isAgeVerified()) {
            this.setContentView(R.layout.activity_ic_show_order_verified);
        } else {
            this.setContentView(R.layout.activity_ic_show_order);
        }

        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations and the SMS monitor started by this page.
        EventBus2.getInstance().unregister(this);
        RingUtils.stopMonitorSms(this);
        AdGuideManager.getInstance().release(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            app.util2.ActivityHelper.setExcludeFromRecents(this, true);
        }

        // Posts a "hide_all" AppEvent whenever pay verification has not been completed.
        if (!AppState.getInstance().isPayVerified()) {
            EventBus.getDefault().post(new AppEvent("hide_all"));
        }
        AppState.getInstance().setOrderPageShowing(false);
    }

    @Subscriber
    public void onEventMainThread(CloseActivityEvent event) {
        try {
            if (event != null && !isFinishing()) {
                finishActivity();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (!webPayMode) {
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_operator_order_page"));
            }
            onCloseOrder();
            return true;
        }
    }

    // 检查支付模式
    public void checkWebPayMode() {
        webPayMode = PrefsStore.getInstance().getBoolean("enable_webpay_multi") && PrefsStore.getInstance().getBoolean("enable_all_webpay");
        if (webPayMode) {
            hideOrderViews();
        } else {
            loadOrderInfo();
        }
    }

    // 隐藏订购说明视图
    private void hideOrderViews() {
        // Hides the tip, the three benefit texts and the link. The benefit layout and the notice
        // views stay visible, and the button is renamed.
        try {
            if (smsCodeView != null) {
                smsCodeView.setBtnName("立即设置");
            }
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
            if (benefitView1 != null) {
                benefitView1.setVisibility(View.GONE);
            }
            if (benefitView2 != null) {
                benefitView2.setVisibility(View.GONE);
            }
            if (benefitView3 != null) {
                benefitView3.setVisibility(View.GONE);
            }
            if (linkView != null) {
                linkView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 展示广告解锁
    private void showAdUnlockDialog(int step, int status) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayPresenter presenter = new WebPayPresenter(user.getMobile(), orderFrom, this, integer -> onWebPayResultInUi(integer));
            if (presenter.isWebpayTypeEnabled(step)) {
                presenter.queryEnableWebpay(false, false, status);
            } else {
                showToast("取消支付后的广告解锁");
            }
        } else {
            WebPayPresenter presenter = new WebPayPresenter("", orderFrom, this, null);
            if (presenter.isWebpayTypeEnabled(step)) {
                presenter.queryEnableWebpay(false, false, status);
            } else {
                showToast("取消支付后的广告解锁");
            }
        }
    }

    // 订购弹窗关闭逻辑处理
    public void onCloseOrder() {
        // The web-pay config query answers through onOrderDialogClosed, which requests ad unlock
        // step 1.
        UserSessionHelper.promptPendingLogin();
        new WebPayPresenter("", orderFrom, this, null).queryWebpayConfig(s -> onOrderDialogClosed(s));
        UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("order_page_close")
                .buildProperties("order_from", orderFrom);
        LogReporter.getInstance().saveUserActionLog(userActionLogSaveReq);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 995 is handled. The result is finished through a WebPayPresenter built
        // for the stored mobile.
        if (requestCode == 995) {
            String phoneNumber = PrefsStore.getInstance().getString("mobile");
            new WebPayPresenter(phoneNumber, orderFrom, this, status -> handleWebPayStatus(status)).finishWithDelay();
        }
    }

    /**
     * Cancel posts a ResultEvent, unless the source is 其他, which shows a hint instead. Forced
     * signing also shows the hint. Any other status counts as success and posts
     * OpenVipEvent(true). The page closes in every case.
     */
    private void handleWebPayStatus(Integer status) {
        if (status == EnumWebPayStatus.取消.getCode()) {
            if (orderFrom != EnumOrderFrom.其他.getCode()) {
                EventBus2.getInstance().post(new ResultEvent(orderFrom));
            } else {
                ToastHelper.getInstance().showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
            }
        } else if (status == EnumWebPayStatus.强制签约.getCode()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        }
        finishActivity();
    }
}
