/*
 * Launches a WeChat payment through the open SDK for an activity. createPayment checks the order
 * JSON and the activity, parses the JSON into a WXOrderEntity, copies it into a PayReq and sends
 * it, logging whether WeChat was opened. The listener is called on the UI thread, and only for
 * failures: a failed launch either goes to gotoRec or reports 支付失败, and an exception reports 其它失败.
 * The activity, recAllowed, orderFrom and TAG come from WebPayBase.
 */
package alipay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.client.domain.entity.WXOrderEntity;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import callback.ResultCallback2;

import app.logging.LogReporter;

import app.session.AppState;

import app.analytics.EventTracker;

import app.util2.ActivityHelper;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class WeChatPay extends WebPayBase {

    /**
     * recAllowed is also written to AppState as the pay-pending flag, so shared session state
     * matches this instance.
     */
    public WeChatPay(Activity activity, boolean openRec) {
        this.activity = activity;
        this.recAllowed = openRec;
        AppState.getInstance().setPayPending(recAllowed);
    }

    /**
     * A successful launch reports nothing here. On failure, shouldShowRec chooses between opening
     * the recommendation for the WeChat pay type and reporting 支付失败, which also persists
     * has_wechat_pay_error.
     */
    private void onPayResult(ResultCallback2 listener, boolean result) {
        if (listener == null) {
            return;
        }

        if (!result) {
            if (shouldShowRec()) {
                gotoRec(EnumPayType.微信.getCode());
            } else {
                listener.onResult(EnumWebPayStatus.支付失败.getCode());

                PrefsStore.getInstance().putBoolean("has_wechat_pay_error", true);
            }
        }
    }

    /**
     * Static so the catch block can post it without the failure-routing logic of onPayResult.
     */
    private static void onPayFailed(ResultCallback2 listener) {
        if (listener != null) {
            listener.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }

    /**
     * Both failure paths in createPayment log status 2 and differ only in the reason text.
     */
    private void logPayFailure(int status, String reason) {
        int orderFromType = PrefsStore.getInstance().getInt("order_from");

        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", orderFromType)
                .buildProperties("pay_type", EnumPayType.微信.getCode())
                .buildProperties("order_scene", orderFrom)
                .buildProperties("pay_status", status)
                .buildProperties("failure_reason", reason));
    }

    private void logPayEvent(String event) {
        int orderFromType = PrefsStore.getInstance().getInt("order_from");

        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(event)
                .buildProperties("order_from", orderFromType)
                .buildProperties("pay_type", EnumPayType.微信.getCode())
                .buildProperties("order_scene", orderFrom));
    }

    @Override
    public void createPayment(String orderInfo, ResultCallback2<Integer> listener) {
        // The flow step is set before validation, so it stays recorded even when an early return
        // follows.
        AppState.getInstance().setPayFlowStep(EnumPayType.微信.getCode());
        // A blank order never reaches the SDK; the caller gets 其它失败 synchronously on the current
        // thread.
        if (StringUtils.isBlank(orderInfo)) {
            // 回调结果
            if (listener != null) {
                listener.onResult(EnumWebPayStatus.其它失败.getCode());
            }

            Logger.info(TAG, "pay -> orderInfo为空");
            return;
        }

        // A finished or destroyed activity cannot host the SDK call or the later runOnUiThread
        // posts.
        if (ActivityHelper.isActivityInvalid(activity)) {
            if (listener != null) {
                listener.onResult(EnumWebPayStatus.其它失败.getCode());
            }

            Logger.info(TAG, "pay -> activity已经销毁");
            return;
        }

        EventTracker.logEvent("action_wechat_pay", "微信支付");

        try {
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            // Malformed JSON throws here and ends in the catch, which reports 其它失败.
            WXOrderEntity orderEntity = JSON.parseObject(orderInfo, WXOrderEntity.class);
            // The order id is saved to PrefsStore before sending.
            PrefsStore.getInstance().putInt("order_id", orderEntity.getOrderId());

            PayReq request = new PayReq();
            // 通过微信提供的ID信息
            request.appId = orderEntity.getAppId();
            request.partnerId = orderEntity.getPartnerId();
            request.prepayId = orderEntity.getPrepayId();
            request.nonceStr = orderEntity.getNonceStr();
            request.timeStamp = orderEntity.getTimestamp();
            request.packageValue = orderEntity.getPackageValue();
            request.sign = orderEntity.getSign();
            // signType is fixed here rather than read from the order entity.
            request.signType = "HMAC-SHA256";

            // sendReq only tells whether the request was handed to WeChat, not whether the payment
            // completed.
            boolean result = msgApi.sendReq(request);
            if (result) {
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_pay_page"));
                logPayEvent("pay_page_show");
            } else {
                logPayFailure(2, "未成功拉起微信支付");
            }

            Logger.info(TAG, "pay -> result: " + result);

            // Posting keeps listener callbacks and gotoRec on the UI thread.
            activity.runOnUiThread(() -> onPayResult(listener, result));
        } catch (Throwable e) {
            activity.runOnUiThread(() -> onPayFailed(listener));

            logPayFailure(2, "发生Exception异常");
        } finally {
            // This runs on every path through the try, but the two early returns above never reach
            // it, so they leave the pay start time unchanged.
            AppState.getInstance().setPayStartTime(-1);
        }
    }
}
