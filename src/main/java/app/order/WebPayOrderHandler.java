/*
 * Runs web payment for the 取消运营商支付 scene and the follow-up when a web payment ends.
 * cancelOperatorPay stores the scene and builds a WebPayPresenter whose status callback depends on
 * whether a user is stored. With a stored user, statuses go to handlePayStatus; without one,
 * onCancelOrder receives them. A successful payment calls queryUserInfo, which fetches the user
 * through RxJava and saves it via UserSessionHelper, and it also sets VIP flags, logs the charge
 * and posts a refresh.
 */
package app.order;

import android.app.Activity;

import alipay.WebPayPresenter;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.logging.LogReporter;

import app.event.OpenVipEvent;

import app.ring.util.RingUtils;

import bus.EventBus2;

import app.util2.Logger;
import app.util2.PrefsStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WebPayOrderHandler {

    public static final String TAG = "o";

    private Activity activity;
    /**
     * Number used for the post-payment user query; the presenter itself gets the stored user's
     * mobile.
     */
    private String mobile;
    private int orderFrom = 0;

    public WebPayOrderHandler(Activity activity, String mobile, int orderFrom) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderFrom = orderFrom;
    }

    /**
     * Sets the LogReporter prefix to the given label and calls RingUtils.setRingDefault; nothing
     * is shown or dismissed here.
     */
    private void showErrorAndDismiss(String prefix) {
        LogReporter.getInstance().setPrefix(prefix);
        RingUtils.setRingDefault(activity);
    }

    /**
     * Stores the scene under webpay_order_scene first, then queries web pay only if the presenter
     * enables this scene; otherwise the ad-unlock label is applied.
     */
    private void startAdPayment(int scene) {
        PrefsStore.getInstance().putInt("webpay_order_scene", scene);

        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, activity, status -> onPayStatus(status));
            if (webPayPresenter.isWebpayTypeEnabled(scene)) {
                webPayPresenter.queryEnableWebpay(false, false, 2);
            } else {
                showErrorAndDismiss("取消支付后的广告解锁");
            }
        } else {
            // With no stored user, the presenter gets an empty mobile and statuses go to
            // onCancelOrder.
            WebPayPresenter webPayPresenter2 = new WebPayPresenter("", orderFrom, activity, status -> onCancelOrder(scene, status));
            if (webPayPresenter2.isWebpayTypeEnabled(scene)) {
                webPayPresenter2.queryEnableWebpay(false, false, 2);
            } else {
                showErrorAndDismiss("取消支付后的广告解锁");
            }
        }
    }

    private void handlePayStatus(int status) {
        // Success refreshes the user, sets icshow_is_vip, logs a successful charge and notifies
        // listeners. Cancel only applies its label. Any other status applies the failure label,
        // and only 支付失败 also logs a failed charge.
        if (status == EnumWebPayStatus.成功.getCode()) {//支付成功
            queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getCode(), ""));
            PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            refreshAfterPay();
        } else if (status == EnumWebPayStatus.取消.getCode()) {//取消订购
            showErrorAndDismiss("取消互联网订购");
        } else {
            if (status == EnumWebPayStatus.支付失败.getCode()) {//支付失败
                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }
            //订购失败
            showErrorAndDismiss("互联网订购失败");
        }
    }

    private void refreshAfterPay() {
        // Orders from 设铃声 notify RingSetManager with 0, while any other origin posts
        // OpenVipEvent(true); need_show_webpay_rec is cleared in both cases.
        if (orderFrom != EnumOrderFrom.设铃声.getCode()) {
            EventBus2.getInstance().post(new OpenVipEvent(true));
        } else {
            RingSetManager.getInstance().notifyCallback(0);
        }

        PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
    }

    private void onPayStatus(Integer status) {
        handlePayStatus(status);
    }

    /**
     * Acts only for the 取消订购 scene; the status value is not read.
     */
    private void onCancelOrder(int scene, Integer status) {
        if (scene == EnumWebPayOrderScene.取消订购.getCode()) {
            showErrorAndDismiss("取消订购");
        }
    }

    private static void ignoreDisposable(Disposable disposable) throws Exception {

    }

    public void cancelOperatorPay() {
        startAdPayment(EnumWebPayOrderScene.取消运营商支付.getCode());
    }

    public void queryUserInfo(QueryUserInfoReq req) {
        // The request runs on the io scheduler and results arrive on the main thread. Only a
        // flagged response saves its user. Errors, including exceptions while saving, are printed
        // and otherwise dropped.
        RingServiceManager.getInstance().getService(RingService.class)
                .queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在 io 线程
                .doOnSubscribe(o -> ignoreDisposable(o))
                .observeOn(AndroidSchedulers.mainThread())//请求完成，在主线程显示结果
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp resp) {
                        if (resp != null) {
                            try {
                                Logger.info("unicom_order", TAG + " ->  queryUserInfo -> resp: " + resp);
                                if (resp.isFlag()) {
                                    UserSessionHelper.saveUserAndRefresh(resp.getUser());
                                }

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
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
}
