/*
 * Runs an Alipay payment or signing flow for an order and reports the outcome to a ResultCallback2
 * as an EnumWebPayStatus code. createPayment checks its input, then takes one of two paths. It
 * either opens a signing URI through an intent, or starts a worker thread that calls
 * PayTask.payV2. In the second path, handlePayResult runs on the UI thread and updateOrderStatus
 * posts some results to the server. Flags in the AppState singleton are shared by createPayment,
 * the 5-second timeout and the finally block of runAlipayTask, which resets them.
 */
package alipay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import dialog.LoadingDialog2;

import app.logging.LogReporter;

import java.net.URLDecoder;
import java.util.Map;

import app.session.AppState;

import app.util2.StringUtils;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.analytics.EventTracker;
import app.biz.impl.ApiFactory;
import debug.DebugLog;
import callback.ResultCallback2;

public class AlipayPayHandler extends WebPayBase {

    /**
     * zeroOn is stored as recAllowed in WebPayBase. The activity builds the PayTask and the API
     * client and receives UI-thread posts, so it has to outlive the payment.
     */
    public AlipayPayHandler(Activity activity, boolean zeroOn) {
        this.activity = activity;
        this.recAllowed = zeroOn;
    }

    /**
     * Acts only if the first-pay flag is still set when the delayed task runs. runAlipayTask's
     * finally clears that flag, so once payV2 has returned or thrown, this does nothing. When it
     * does act, it clears the flags itself and reports 取消.
     */
    private static void onPayTimeout(ResultCallback2<Integer> callback){
        if (AppState.getInstance().isFirstPayDone()) {
            AppState.getInstance().setLastPayEntry("");
            AppState.getInstance().setFirstPayDone(false);
            if (callback != null) {
                Logger.info(TAG, "pay -> 5s timeout");
                callback.onResult(EnumWebPayStatus.取消.getCode());
            }
        }
    }

    /**
     * Maps resultStatus to an outcome. 9000 reports 成功, and 6001 reports 取消. 5000 reports nothing.
     * Any other value, including a missing one, reports 支付失败. For 6001 and for failures, gotoRec
     * replaces the callback when shouldShowRec() is true. Nothing is logged when callback is null.
     */
    private void handlePayResult(ResultCallback2<Integer> callback, Map<String, String> result) {
        // "pay_sure" is logged for every result except a user cancel
        int bool = 1;
        if (callback != null) {
            String resultStatus = result.get("resultStatus");
            if ("9000".equals(resultStatus)) {
                logPayResult(1, "");
                callback.onResult(EnumWebPayStatus.成功.getCode());
            } else if ("6001".equals(resultStatus)) {
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("pay_cancel"));
                logPayEvent("pay_page_close");
                if (shouldShowRec()) {
                    gotoRec(EnumPayType.支付宝.getCode());
                } else {
                    callback.onResult(EnumWebPayStatus.取消.getCode());
                }
                bool = 0;
                // The error flag is cleared on cancel and set only on a failure that was not
                // redirected through gotoRec, so a redirected failure keeps the earlier value.
                PrefsStore.getInstance().putBoolean("has_ali_pay_error", false);
            } else if (!"5000".equals(resultStatus)) {
                if (shouldShowRec()) {
                    gotoRec(EnumPayType.支付宝.getCode());
                } else {
                    callback.onResult(EnumWebPayStatus.支付失败.getCode());
                    PrefsStore.getInstance().putBoolean("has_ali_pay_error", true);
                }
                // The failure reason logged is the raw resultStatus string, for example "4000" or
                // "null".
                logPayResult(2, resultStatus);
            }
            if (bool != 0) {
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("pay_sure"));
            }
        }
    }

    private static void onPayError(ResultCallback2<Integer> callback){
        if (callback != null) {
            callback.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }

    /**
     * Runs on the worker thread from createPayment because payV2 blocks until the Alipay flow
     * ends. Callback work is posted to the UI thread, while updateOrderStatus stays on this thread
     * and waits for the API response.
     */
    private void runAlipayTask(String orderInfo, ResultCallback2<Integer> callback) {
        try {
            PayTask payTask = new PayTask(activity);
            payTask.b = new LoadingDialog2(activity, "正在加载");

            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_pay_page"));
            logPayEvent("pay_page_show");

            Logger.info(TAG, " -> pay orderInfo : " + orderInfo);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            Logger.info(TAG, "pay -> result: " + result);
            DebugLog.log(TAG + "pay -> result: " + result);

            activity.runOnUiThread(() -> handlePayResult(callback,result));
            updateOrderStatus(orderInfo, result);
        } catch (Throwable th) {
            activity.runOnUiThread(() -> onPayError(callback));
            logPayResult(2, "发生Exception异常");
        } finally {
            AppState.getInstance().setPayStartTime(-1L);
            AppState.getInstance().setLastPayEntry("");
            AppState.getInstance().setFirstPayDone(false);
        }
    }

    /**
     * The call sites pass status 1 for success and 2 for failure.
     */
    private void logPayResult(int status, String reason) {
        int order_from = PrefsStore.getInstance().getInt("order_from");
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay").buildProperties("order_from", order_from).buildProperties("pay_type", EnumPayType.支付宝.getCode()).buildProperties("order_scene", orderFrom).buildProperties("pay_status", status).buildProperties("failure_reason", reason));
    }

    private void logPayEvent(String eventName) {
        int order_from = PrefsStore.getInstance().getInt("order_from");
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(eventName).buildProperties("order_from", order_from).buildProperties("pay_type", EnumPayType.支付宝.getCode()).buildProperties("order_scene", orderFrom));
    }

    /**
     * Skips 9000 and 6001; every other status, including 5000, is sent to the server with the
     * memo. The order id is read from the URL-decoded orderInfo. For example,
     * biz_content={"body":"{\"orderId\":42}"} has its body string parsed as JSON again, giving
     * orderId 42.
     */
    private void updateOrderStatus(String originalOrder, Map<String, String> result) {
        try {
            DebugLog.log(TAG + " -> updateOrderStatus");
            String resultStatus = result.get("resultStatus");
            if ("9000".equals(resultStatus) || "6001".equals(resultStatus)) {
                return;
            }
            String decodedOrder = URLDecoder.decode(originalOrder, "UTF-8");
            String[] orderParams = decodedOrder.split("&");
            // orderId stays 0 when no biz_content parameter exists. A missing orderId fails on
            // unboxing and is swallowed by the catch, so no update is sent.
            int orderId = 0;
            if (orderParams != null && orderParams.length > 0) {
                for (String param : orderParams) {
                    if (param.startsWith("biz_content=")) {
                        orderId = JSON.parseObject(JSON.parseObject(param.replace("biz_content=", "")).getString("body")).getInteger("orderId");
                        break;
                    }
                }
            }
            BaseRingResp baseResp = ApiFactory.create(activity).updateOrderStatus(new UpdateOrderStatusReq(orderId, resultStatus, result.get("memo")));
            if (baseResp != null && baseResp.isFlag()) {
                Logger.info(TAG, "updateOrderStatus -> resp -> flag: " + baseResp.isFlag());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createPayment(String orderInfo, ResultCallback2<Integer> callback) {
        DebugLog.log(TAG + " -> pay");
        AppState.getInstance().setPayFlowStep(EnumPayType.支付宝.getCode());

        if (StringUtils.isBlank(orderInfo)) {
            if (callback != null) {
                callback.onResult(EnumWebPayStatus.其它失败.getCode());
            }
            Logger.info(TAG, "pay -> orderInfo为空");
            DebugLog.log(TAG + " pay -> orderInfo为空");
            return;
        }

        if (ActivityHelper.isActivityInvalid(activity)) {
            if (callback != null) {
                callback.onResult(EnumWebPayStatus.其它失败.getCode());
            }
            Logger.info(TAG, "pay -> activity已经销毁");
            DebugLog.log(TAG + " pay -> activity已经销毁");
            return;
        }

        EventTracker.logEvent("action_alipay_pay", "支付宝支付");

        // 检查支付方式
        if (orderInfo.startsWith("alipays://platformapi/startapp")) {
            // 纯签约
            if (!PayGuard.isAlipayInstalled()) {
                // When PayGuard reports that Alipay is not installed, the flow fails with 其它失败
                // before any intent is started.
                if (callback != null) {
                    callback.onResult(EnumWebPayStatus.其它失败.getCode());
                }
                return;
            }

            DebugLog.log(TAG + " pay -> 纯签约");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo));
            activity.startActivityForResult(intent, 995);

            EventTracker.logEvent("action_alipay_contract", "纯签约");
            return;
        } else {
            // 支付中签约
            Logger.info(TAG, "pay -> 支付中签约");
            DebugLog.log(TAG + " pay -> 支付中签约");

            // The timeout is armed only when the pay page is shown and no first pay is marked
            // done. It then reports 取消 if runAlipayTask has not reached its finally within 5000
            // ms.
            if (AppState.getInstance().isPayPageShown() && !AppState.getInstance().isFirstPayDone()) {
                AppExecutors.runOnMainDelayed(() -> onPayTimeout(callback),5000L);
            }

            // Set before the thread starts so the worker's finally always runs after them and can
            // reset them; setting them afterwards could leave the flags stuck true.
            AppState.getInstance().setLastPayEntry(activity.getClass().getSimpleName());
            AppState.getInstance().setFirstPayDone(true);

            new Thread(() -> runAlipayTask(orderInfo,callback)).start();
            return;
        }
    }
}
