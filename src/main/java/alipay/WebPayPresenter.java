/*
 * Runs the web pay flow for one activity and reports results as EnumWebPayStatus codes through
 * resultCallback. refreshWebpayConfig loads server flags into PrefsStore, then onConfigLoaded
 * either opens a multi-order page or runs checkWebpayEligibility, which asks the server whether
 * the mobile number may pay and then creates a WeChat or Alipay order, opens the main order page
 * or shows the rec page. Server calls run through AsyncTask, and order calls hand the returned
 * body to a WebPayBase subclass whose result code is forwarded to resultCallback. A separate
 * contract path starts at queryRenewContract, and finishWithDelay waits three seconds before
 * querying the contract to choose the final code. AppState carries state shared across calls: the
 * last pay start time behind the three-second repeat guard, the pay page visibility and the
 * operator type.
 */
package alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.LoadingDialog;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateContractOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.req.QueryUserContractReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryConfigInfoRingResp;
import com.galmevio.client.access.model.resp.QueryUserContractRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.WebPayMainOrderActivity;
import com.galmevio.client.ui.activity.WebPayMultiOneActivity;
import com.galmevio.client.ui.activity.WebPayMultiTwoActivity;
import com.galmevio.client.ui.activity.WebPayRecActivity;

import app.biz.ApiService;
import app.biz.impl.ApiFactory;
import callback.ResultCallback2;
import debug.DebugLog;
import app.logging.LogReporter;
import app.session.AppState;
import task.AsyncTask;
import app.util2.ActivityHelper;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import com.dranolin.widget.R;

public class WebPayPresenter {
    public static final String TAG = "h";

    private Activity activity;
    /**
     * Changed only through setMainAgreementShown; while false, a positive eligibility answer skips
     * the main order page and creates the order directly.
     */
    private boolean mainAgreementShown;

    private ApiService apiService;

    /**
     * Filled from the stored "user" object in queryWebpayConfig; if none is stored it keeps its
     * previous value, which is null on first use.
     */
    private String userId;
    private String mobile;
    private int orderFrom;

    private ResultCallback2<Integer> resultCallback;

    private LoadingDialog loadingDialog;

    /**
     * Latest pay handler built by an order call; each new order replaces it.
     */
    private WebPayBase payHandler;

    /**
     * mobile may be empty; queryEnableWebpay then skips the server check and goes straight to
     * showRec.
     */
    public WebPayPresenter(String mobile, int orderFrom, Activity activity, ResultCallback2<Integer> resultCallback) {
        this.mobile = mobile;
        this.orderFrom = orderFrom;
        this.activity = activity;
        this.resultCallback = resultCallback;
        this.apiService = ApiFactory.create(activity);
    }

    /**
     * The stored operator-error flag becomes the rec argument, and orderStatus is always -1 here,
     * which showRec passes to the rec page when it opens it.
     */
    public void checkWebpayEligibility() {
        boolean webpayEnabled = PrefsStore.getInstance().getBoolean("enable_webpay");
        boolean hasError = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");

        if (!webpayEnabled) {
            reportUnsupported();
            return;
        }

        // When shouldShowRec holds, isContract is false, so a positive server answer leads to
        // showRec; otherwise isContract is true and it leads to an order or the main order page.
        // Example: hasError false and has_shown_webpay_rec false gives queryEnableWebpay(false,
        // true, -1).
        if (shouldShowRec(hasError)) {
            queryEnableWebpay(hasError, false, -1);
        } else {
            queryEnableWebpay(hasError, true, -1);
        }
    }

    /**
     * queryWebpayConfig calls back on success and on failure, so onConfigLoaded runs either way,
     * using whatever flags were stored before when the query failed.
     */
    public void refreshWebpayConfig() {
        queryWebpayConfig(this::onConfigLoaded);
    }

    /**
     * Uses the same WeChat-or-Alipay choice as queryEnableWebpay; both create methods apply the
     * three-second repeat guard.
     */
    public void startPay() {
        boolean hasError = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");

        if (shouldUseWechatPay()) {
            createWechatOrder(hasError);
        } else {
            createAliOrder(hasError);
        }
    }

    /**
     * rec goes into the order request and to showRec, isContract picks between ordering and the
     * rec page, and orderStatus is read only by showRec.
     */
    public void queryEnableWebpay(boolean rec, boolean isContract, int orderStatus) {
        if (TextUtils.isEmpty(mobile)) {
            showRec(rec, orderStatus);
            return;
        }

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            BaseRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.queryEnableWebpay(new QueryEnableWebpayReq(mobile));
            }

            @Override
            public void onError(Exception exception) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null) {
                        Logger.info(WebPayBase.TAG, "queryEnableWebpay -> mobile: " + mobile + ", flag: " + response.isFlag());
                        if (response.isFlag()) {
                            if (isContract) {
                                boolean showAgreement = PrefsStore.getInstance().getBoolean("show_main_agreement");
                                boolean compliance = PrefsStore.getInstance().getBoolean("enable_compliance_mode");

                                // && binds tighter than ||, so the order is created when both the
                                // agreement and compliance flags are off, or rec is true, or the
                                // main agreement was not shown, or the operator is already paid.
                                // Example: showAgreement true, compliance false, rec false,
                                // mainAgreementShown true, not paid gives gotoMainOrder.
                                if (!showAgreement && !compliance || rec || !mainAgreementShown || AppState.getInstance().isOperatorPaid()) {
                                    if (shouldUseWechatPay()) {
                                        createWechatOrder(rec);
                                    } else {
                                        createAliOrder(rec);
                                    }
                                } else {
                                    gotoMainOrder();
                                }
                            } else {
                                showRec(rec, orderStatus);
                            }
                        } else {
                            // The server refused this number, so the result is 不支持, distinct from
                            // the 其它失败 reported for a missing response or an exception.
                            reportUnsupported();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                }
            }
        });
    }

    /**
     * Both "enable_webpay" and "enable_renew" must be on; the contract is looked up by
     * contractCode and the order proceeds only with a positive charge_product_id.
     */
    public void queryRenewContract(String contractCode) {
        boolean webpayEnabled = PrefsStore.getInstance().getBoolean("enable_webpay");
        boolean renewEnabled = PrefsStore.getInstance().getBoolean("enable_renew");

        if (!webpayEnabled || !renewEnabled) {
            reportUnsupported();
            return;
        }

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryUserContractRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.queryUserContract(new QueryUserContractReq(contractCode));
            }

            @Override
            public void onError(Exception exception) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag() && response.getCharge_product_id() > 0) {
                        // finishWithDelay reads this visibility later: when it is false it reports
                        // 成功 at once instead of waiting and querying the contract.
                        AppState.getInstance().setPayPageVisible(response.isEnable_force_contract_after_open());
                        createContractAliOrder(contractCode, response.getCharge_product_id());
                    } else {
                        // Cleared on any failed lookup, so a later finishWithDelay reports 成功
                        // immediately.
                        AppState.getInstance().setPayPageVisible(false);
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                }
            }
        });
    }

    /**
     * Stores a positive charge_product_id as the operator type and hands ali_body to an
     * AlipayPayHandler; this path neither reads nor sets the pay start time behind the
     * three-second guard.
     */
    private void createContractAliOrder(String contractCode, int chargeProductId) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateAliOrderRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.createContractOrder(new CreateContractOrderReq(contractCode, chargeProductId));
            }

            @Override
            public void onError(Exception exception) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag()) {
                        if (response.getCharge_product_id() > 0) {
                            AppState.getInstance().setOperatorType(response.getCharge_product_id());
                        }
                        payHandler = new AlipayPayHandler(activity, false);
                        payHandler.createPayment(response.getAli_body(), integer -> handleResult(integer));
                    } else {
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                    t.printStackTrace();
                }
            }

            // With no resultCallback it falls back to reportFailure, which also checks for null,
            // so the code is dropped.
            private void handleResult(Integer result) {
                if (resultCallback != null) {
                    resultCallback.onResult(result);
                } else {
                    reportFailure();
                }
            }
        });
    }

    /**
     * Shows a loading dialog, waits three seconds, then runs checkContractFlow. The dialog is
     * dismissed in onComplete, which follows the single timer tick right away, while the contract
     * query runs on its own subscription, so the dialog does not wait for that answer.
     */
    public void finishWithDelay() {
        if (!AppState.getInstance().isPayPageVisible()) {
            if (resultCallback != null) {
                resultCallback.onResult(EnumWebPayStatus.成功.getCode());
            }
            return;
        }

        showLoading();

        Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        checkContractFlow();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * The callback is called on the success, failure and exception paths with the same argument,
     * so it only signals that the query ended. Config flags are written only on a flagged
     * response.
     */
    public void queryWebpayConfig(ResultCallback2<String> callback) {
        DebugLog.log("h -> queryWebpayConfig");
        Logger.info("dev", " -> queryWebpayConfig");

        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            userId = user.getId();
        }

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryConfigInfoRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.queryConfigInfo(userId);
            }

            @Override
            public void onError(Exception exception) {
                if (callback != null) {
                    callback.onResult("");
                }
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag()) {
                        Logger.info("WEBPAY", TAG + " -> queryWebpayConfig -> enable_webpay: "
                                + response.isEnable_webpay()
                                + ", enable_welfare_meal: " + response.isEnable_welfare_meal()
                                + ", enable_operator_webpay: " + response.isEnable_operator_webpay());

                        PrefsStore.getInstance().putBoolean("enable_webpay", response.isEnable_webpay());
                        PrefsStore.getInstance().putBoolean("enable_wechat_pay", response.isEnable_wxpay());
                        // Derived flags depend on enable_webpay. Example: enable_webpay false and
                        // enable_welfare_meal true store false for both "enable_webpay_rec" and
                        // "enable_operator_webpay", while "enable_wechat_pay" is stored straight
                        // from enable_wxpay.
                        PrefsStore.getInstance().putBoolean("enable_webpay_rec",
                                response.isEnable_webpay() && response.isEnable_welfare_meal());
                        PrefsStore.getInstance().putBoolean("enable_operator_webpay",
                                response.isEnable_webpay() && response.isEnable_operator_webpay());

                        // An empty ad id leaves the previously stored "market_ad_id" in place.
                        if (!TextUtils.isEmpty(response.getAdid())) {
                            PrefsStore.getInstance().putString("market_ad_id", response.getAdid());
                        }

                        if (callback != null) {
                            callback.onResult("");
                        }
                    } else if (callback != null) {
                        callback.onResult("");
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    if (callback != null) {
                        callback.onResult("");
                    }
                }
            }
        });
    }

    public void setMainAgreementShown(boolean shown) {
        this.mainAgreementShown = shown;
    }

    /**
     * Type 1 needs "enable_webpay_rec", "enable_operator_webpay" and
     * PayGuard.checkOperatorDayLimit(2); type 2 reads only "enable_cancel_webpay"; any other type
     * or an exception returns false.
     */
    public boolean isWebpayTypeEnabled(int type) {
        try {
            boolean enabled = PrefsStore.getInstance().getBoolean("enable_webpay_rec");

            if (type == 1) {
                boolean operatorEnabled = PrefsStore.getInstance().getBoolean("enable_operator_webpay");
                return enabled && operatorEnabled && PayGuard.checkOperatorDayLimit(2);
            }

            if (type == 2) {
                return PrefsStore.getInstance().getBoolean("enable_cancel_webpay");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    private void createWechatOrder(boolean rec) {
        // Ignore repeated order requests within 3 seconds
        long lastPay = AppState.getInstance().getPayStartTime();
        // Zero means no order has been started yet. Example: last start at 10,000 ms of elapsed
        // time and now 12,500 gives 2,500 ≤ 3000, so the call returns without reporting anything;
        // at 13,001 it proceeds.
        if (lastPay > 0) {
            long interval = SystemClock.elapsedRealtime() - lastPay;
            if (interval <= 3000) {
                Logger.info(WebPayBase.TAG, "createWechatOrder -> timespan: " + interval + " -> 3s内重复请求");
                return;
            }
        }

        // Stored before the request, and shared with createAliOrder and createAliRecOrder, so a
        // WeChat order also blocks an Alipay order started within the next three seconds.
        AppState.getInstance().setPayStartTime(SystemClock.elapsedRealtime());

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateWechatOrderRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.createWechatOrder(new CreateWebPayOrderReq(mobile, orderFrom, rec));
            }

            @Override
            public void onError(Exception exception) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createWechatOrder -> mobile: " + mobile + ", flag: " + response.isFlag() + ", ali_body: " + response.getWx_body());
                        if (!TextUtils.isEmpty(response.getWx_body())) {
                            if (response.getCharge_product_id() > 0) {
                                AppState.getInstance().setOperatorType(response.getCharge_product_id());
                            }
                            // The handler gets !rec while the request gets rec.
                            payHandler = new WeChatPay(activity, !rec);
                            payHandler.createPayment(response.getWx_body(), integer -> handleResult(integer));
                        } else {
                            // A flagged response with an empty wx_body is reported as 成功 without
                            // opening any payment.
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                }
            }

            private void handleResult(Integer code) {
                if (resultCallback != null) {
                    resultCallback.onResult(code);
                } else {
                    reportFailure();
                }
            }
        });
    }

    /**
     * The contract query runs on the io scheduler and is handled on the main thread. A flagged
     * response yields 取消, an unflagged one 成功, and both are logged through logPayResult; an error
     * yields 其它失败.
     */
    private void checkContractFlow() {
        Observable.create((ObservableOnSubscribe<QueryUserContractRingResp>)
                        emitter -> fetchContract(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserContractRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryUserContractRingResp response) {
                        try {
                            if (response != null) {
                                if (resultCallback != null) {
                                    EnumWebPayStatus status = response.isFlag() ? EnumWebPayStatus.取消 : EnumWebPayStatus.成功;
                                    resultCallback.onResult(status.getCode());
                                }
                                logPayResult(response.isFlag());
                            } else if (resultCallback != null) {
                                resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                            }
                        } catch (Throwable t) {
                            if (resultCallback != null) {
                                resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (resultCallback != null) {
                            resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike queryRenewContract, the request is built from mobile. It emits one response or an
     * error and never completes, so the observer's onComplete does not run.
     */
    private void fetchContract(ObservableEmitter<QueryUserContractRingResp> emitter) throws Exception {
        try {
            QueryUserContractReq request = new QueryUserContractReq(mobile);
            QueryUserContractRingResp response = apiService.queryUserContract(request);
            emitter.onNext(response);
        } catch (Throwable t) {
            emitter.onError(t);
        }
    }

    /**
     * order_from is read from PrefsStore, not from the orderFrom field; pay_status is 2 when
     * pending is true and 1 otherwise, and pay_type is always the 支付宝 code.
     */
    private void logPayResult(boolean pending) {
        int isRec = PrefsStore.getInstance().getInt("order_from");
        int orderScene = PrefsStore.getInstance().getInt("webpay_order_scene");

        UserActionLogSaveReq report = new UserActionLogSaveReq("pay")
                .buildProperties("order_from", isRec)
                .buildProperties("order_scene", orderScene)
                .buildProperties("order_type", 2)
                .buildProperties("pay_status", pending ? 2 : 1)
                .buildProperties("pay_type", EnumPayType.支付宝.getCode())
                .buildProperties("failure_reason", "");

        LogReporter.getInstance().saveUserActionLog(report);
    }

    /**
     * Without the error flag, all four checks must pass, including has_shown_webpay_rec being
     * true; with it, only "enable_cancel_webpay" decides. Example: hasError false and a pay in
     * progress gives false.
     */
    private boolean shouldShowRec(boolean hasError) {
        if (!hasError) {
            boolean isPayPending = AppState.getInstance().isPayPending();
            boolean isFirstDay = PayGuard.checkWebpayRecordDate();
            boolean enableRec = PrefsStore.getInstance().getBoolean("enable_webpay_rec");
            boolean hasRec = PrefsStore.getInstance().getBoolean("has_shown_webpay_rec");

            Logger.info(WebPayBase.TAG, " -> isRecPaying: " + isPayPending
                    + ", isFirstDayRec: " + isFirstDay
                    + ", enableWebpayRec: " + enableRec
                    + ", hasShown: " + hasRec);

            return !isPayPending && isFirstDay && enableRec && hasRec;
        }
        return PrefsStore.getInstance().getBoolean("enable_cancel_webpay");
    }

    /**
     * WeChat needs the config flag and an installed WeChat, and even then is chosen only if Alipay
     * is missing or "has_ali_pay_error" is set. Example: both apps installed and no Alipay error
     * gives Alipay.
     */
    private boolean shouldUseWechatPay() {
        boolean enablePay = PrefsStore.getInstance().getBoolean("enable_wechat_pay");
        if (!enablePay || !PayGuard.isWeChatInstalled()) return false;
        boolean hasError = PrefsStore.getInstance().getBoolean("has_ali_pay_error");
        return !PayGuard.isAlipayInstalled() || hasError;
    }

    /**
     * Dismisses a dialog that is still showing before creating a new one, so repeated calls don't
     * stack dialogs.
     */
    private void showLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = new LoadingDialog(activity, "正在处理中，请稍候");
            loadingDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The multi-order page takes priority when "need_show_webpay_multi" and "enable_webpay" are
     * both on; the eligibility check runs only otherwise.
     */
    private void onConfigLoaded(String param) {
        if (PrefsStore.getInstance().getBoolean("need_show_webpay_multi") && PrefsStore.getInstance().getBoolean("enable_webpay")) {
            gotoMultiOrder();
            return;
        }
        checkWebpayEligibility();
    }

    private void reportSuccess() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.成功.getCode());
        }
    }

    private void reportUnsupported() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.不支持.getCode());
        }
    }

    private void reportFailure() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }

    /**
     * With has_shown_webpay_rec set and a mobile number, it orders directly: orderStatus 1 goes to
     * createAliRecOrder, anything else to createAliOrder(true). Otherwise it opens
     * WebPayRecActivity, passing 3 when rec is true and orderStatus unchanged otherwise. Example:
     * an empty mobile from queryEnableWebpay always opens the page.
     */
    private void showRec(boolean rec, int orderStatus) {
        try {
            boolean hasRec = PrefsStore.getInstance().getBoolean("has_shown_webpay_rec");
            if (hasRec && !TextUtils.isEmpty(mobile)) {
                if (orderStatus == 1) {
                    createAliRecOrder();
                } else {
                    createAliOrder(true);
                }
            } else {
                if (rec) {
                    // The pay flow log is cleared only on the rec path, before the page opens.
                    AppState.getInstance().clearPayFlowLog();
                }

                Intent intent = new Intent(activity, WebPayRecActivity.class);
                if (rec) {
                    intent.putExtra("order_status", 3);
                } else {
                    intent.putExtra("order_status", orderStatus);
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void createAliRecOrder() {
        // Sets the pay start time without checking it, so this call is never dropped by the guard
        // but does make createAliOrder and createWechatOrder drop calls for the next three
        // seconds.
        AppState.getInstance().setPayStartTime(SystemClock.elapsedRealtime());

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateAliOrderRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.createAliRecOrder(new CreateWebPayOrderReq(mobile, orderFrom));
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createAliRecOrder -> mobile: " + mobile + ", flag: " + response.isFlag() + ", ali_body: " + response.getAli_body());
                        if (!TextUtils.isEmpty(response.getAli_body())) {
                            if (response.getCharge_product_id() > 0) {
                                AppState.getInstance().setOperatorType(response.getCharge_product_id());
                            }
                            payHandler = new AlipayPayHandler(activity, false);
                            payHandler.createPayment(response.getAli_body(), integer -> handleResult(integer));
                        } else {
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                }
            }

            // A 取消 result sets "need_show_webpay_rec" before the code is forwarded.
            private void handleResult(Integer code) {
                if (resultCallback != null) {
                    if (code == EnumWebPayStatus.取消.getCode()) {
                        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", true);
                    }
                    resultCallback.onResult(code);
                } else {
                    reportFailure();
                }
            }
        });
    }

    private void gotoMultiOrder() {
        try {
            // One shows the stored user's avatar and name; without a stored user, Two (no user panel).
            Class<?> page = PrefsStore.getInstance().getObject("user", User.class) != null ? WebPayMultiOneActivity.class : WebPayMultiTwoActivity.class;
            // Returns when the chosen page is already on top, so repeated config loads don't stack
            // copies.
            if (ActivityHelper.isTopActivity(activity, page.getSimpleName())) {
                return;
            }
            activity.startActivity(new Intent(activity, page));
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void gotoMainOrder() {
        try {
            // Same top-activity check as gotoMultiOrder; the page receives mobile and orderFrom as
            // extras.
            if (ActivityHelper.isTopActivity(activity, WebPayMainOrderActivity.class.getSimpleName())) {
                return;
            }

            Intent intent = new Intent(activity, WebPayMainOrderActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("order_from", orderFrom);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Public entry used by startPay, queryEnableWebpay and showRec. It uses the same three-second
     * guard as createWechatOrder: a dropped call reports nothing, and an empty ali_body on a
     * flagged response reports 成功.
     */
    public void createAliOrder(boolean rec) {
        // Ignore repeated order requests within 3 seconds
        long lastPay = AppState.getInstance().getPayStartTime();
        if (lastPay > 0) {
            long interval = SystemClock.elapsedRealtime() - lastPay;
            if (interval <= 3000) {
                Logger.info(WebPayBase.TAG, "createAliOrder -> timespan: " + interval + " -> 3s内重复请求");
                return;
            }
        }

        AppState.getInstance().setPayStartTime(SystemClock.elapsedRealtime());

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateAliOrderRingResp response;

            @Override
            public void doInBackground() {
                response = apiService.createAliOrder(new CreateWebPayOrderReq(mobile, orderFrom, rec));
            }

            @Override
            public void onError(Exception exception) {
                reportFailure();
            }

            @Override
            public void onPostExecute() {
                try {
                    if (response != null && response.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createAliOrder -> mobile: " + mobile + ", flag: " + response.isFlag() + ", ali_body: " + response.getAli_body());
                        if (!TextUtils.isEmpty(response.getAli_body())) {
                            if (response.getCharge_product_id() > 0) {
                                AppState.getInstance().setOperatorType(response.getCharge_product_id());
                            }
                            // The handler gets !rec while the request gets rec, as in
                            // createWechatOrder.
                            payHandler = new AlipayPayHandler(activity, !rec);
                            payHandler.createPayment(response.getAli_body(), integer -> handleResult(integer));
                        } else {
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable t) {
                    reportFailure();
                }
            }

            private void handleResult(Integer code) {
                if (resultCallback != null) {
                    resultCallback.onResult(code);
                } else {
                    reportFailure();
                }
            }
        });
    }
}
