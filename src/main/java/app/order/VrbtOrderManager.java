/*
 * Runs the network steps of ordering a vrbt for one Video against RingService. Every request runs
 * on the io scheduler and is observed on the main thread, with a shared loading dialog shown
 * before the call and dismissed on response or error. start uses the User cached in PrefsStore to
 * run the first-step check, or hands off to OrderFlowController when none is cached. A successful
 * validate stores the returned user and runs the first step too. The first step either sets the
 * vrbt directly for vip users, or opens the order activity or VrbtOrderDialog. setVrbt2 posts the
 * result on EventBus2 and finishes the order activity, while sendVrbtSms2 reports through its
 * callback.
 */
package app.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.galmevio.client.access.model.req.SendVrbtSmsReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.req.SetVrbtReq;
import com.galmevio.client.access.model.req.ValidateVrbtReq;
import com.galmevio.client.access.model.resp.SendVrbtSmsResp;
import com.galmevio.client.access.model.resp.SetVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.SetVrbtResp;
import com.galmevio.client.access.model.resp.ValidateVrbtResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;

import bus.EventBus2;

import callback.ResultCallback2;

import dialog.LoadingDialog2;

import app.event.SetVrbtResultEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.mobileorder.VrbtOrderDialog;

import app.util.ActivityUtils;
import app.util.ToastUtils;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import com.dranolin.widget.R;

public class VrbtOrderManager {

    /**
     * Prefix of the MOBILE_ORDER log lines written for each response.
     */
    public final String tag = VrbtOrderManager.class.getSimpleName();
    /**
     * One dialog shared by every request. showLoadingDialog never opens a second while this one is
     * showing.
     */
    private LoadingDialog2 loadingDialog;
    private Activity activity;
    private Video video;
    /**
     * Filled by start from PrefsStore or by a successful validate. The first step then writes the
     * vip flag into it and saves it back.
     */
    private User user;

    public VrbtOrderManager(Activity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    /**
     * Any Throwable from building or showing the dialog is printed and dropped, so a failing
     * dialog never stops the request that follows.
     */
    private void showLoadingDialog() {
        try {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                return;
            }

            if (ActivityUtils.isActivityInvalid(activity)) {
                return;
            }

            String desc = activity.getString(R.string.processing_please_wait);
            this.loadingDialog = new LoadingDialog2(activity, desc, true);
            this.loadingDialog.show();
            // Attached after show, so a back press only closes the dialog; the request keeps
            // running and its response is still handled.
            this.loadingDialog.setOnKeyListener(this::onDialogKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first back event, with repeat count 0, dismisses. Returning false leaves the
     * dialog's own back handling in place.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                dismissLoadingDialog();
            }
        }
        return false;
    }

    private void dismissLoadingDialog() {
        try {
            // With a finishing or invalid activity the dialog is left alone rather than dismissed.
            if (ActivityUtils.isActivityInvalid(this.activity)) {
                return;
            }

            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private RingService getService2() {
        return RingServiceManager.getInstance().getService(RingService.class);
    }

    private void openOrderActivity() {
        try {
            // Returns early when IcShowVrbtOrderActivity is already on top, so repeated calls do
            // not stack copies of it.
            if (ActivityHelper.isTopActivity(activity, IcShowVrbtOrderActivity.class.getSimpleName())) {
                return;
            }

            Intent intent = new Intent(activity, IcShowVrbtOrderActivity.class);
            intent.putExtra("order_from", EnumOrderFrom.设视频彩铃.getCode());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showToastAndFinish() {
        try {
            ToastUtils.showTip(R.string.number_not_supported);
            // The tip is shown first; the order activity is finished on the main thread 20 ms
            // later.
            AppExecutors.runOnMainDelayed(() -> {
                finishActivity();
            }, 20);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void finishActivity() {
        ActivityHelper.finishOrderActivity(activity);
    }

    /**
     * showLoading governs both showing and dismissing the dialog, so a caller passing false leaves
     * any open dialog untouched.
     */
    public void setVrbt2(SetVrbtReq req, boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        getService2().setVrbt(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtOrderManager::onSubscribeSetVrbt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetVrbtResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetVrbtResp t) {
                        try {
                            if (showLoading) {
                                dismissLoadingDialog();
                            }

                            // Any non-null response is treated as handled, whatever isSuccessed
                            // returns: the outcome goes out as SetVrbtResultEvent and the order
                            // activity is finished 20 ms later. A null response only shows a retry
                            // tip.
                            if (t != null) {
                                Logger.info("MOBILE_ORDER", tag + " -> setVrbt -> resp: " + t.toString());
                                EventBus2.getInstance().post(new SetVrbtResultEvent(t.isSuccessed(), t.getShow_msg()));
                                AppExecutors.runOnMainDelayed(this::finishOrder, 20);
                            } else {
                                ToastUtils.showTip(R.string.network_abnormal_retry_later);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            dismissLoadingDialog();
                        }
                        e.printStackTrace();
                    }

                    private void finishOrder() {
                        ActivityHelper.finishOrderActivity(activity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The dialog is always shown here, and the response handler always dismisses it first, even on
     * the success path.
     */
    public void validateVrbt2(ValidateVrbtReq req) {
        showLoadingDialog();
        getService2().validateVrbt(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtOrderManager::onSubscribeValidate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ValidateVrbtResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ValidateVrbtResp t) {
                        try {
                            dismissLoadingDialog();

                            if (t != null) {
                                Logger.info("MOBILE_ORDER", tag + " -> validate -> resp: " + t.toString());
                                // On success the returned user replaces the field and the login
                                // info, and the first step runs with the mobile from the request.
                                // isDirectOrder is false there, so a non-vip number gets
                                // VrbtOrderDialog rather than the order activity.
                                if (t.isValidate_status()) {
                                    VrbtOrderManager.this.user = t.getUser();
                                    UserSessionHelper.refreshLoginUserInfo(GlobalApp.getContext(), user);
                                    setVrbtFirstStep2(new SetVrbtFirstStepReq(req.getMobile()), false);
                                } else {
                                    ToastUtils.showTip(R.string.login_failed_retry);
                                }
                            } else {
                                ToastUtils.showTip(R.string.network_abnormal_retry_later);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onSubscribeValidate(Disposable disposable) throws Exception {

    }

    private static void onSubscribeSetVrbt(Disposable disposable) throws Exception {
    }

    /**
     * isDirectOrder only matters for a supported, non-vip number: true, as passed from start,
     * opens the order activity; false, as passed after validate, opens VrbtOrderDialog.
     */
    public void setVrbtFirstStep2(SetVrbtFirstStepReq req, boolean isDirectOrder) {
        showLoadingDialog();
        getService2().setVrbtFirstStep(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtOrderManager::onSubscribeSetFirstStep)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetVrbtFirstStepResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetVrbtFirstStepResp t) {
                        try {
                            dismissLoadingDialog();

                            if (t != null) {
                                Logger.info("MOBILE_ORDER", tag + " -> checkStatus -> resp: " + t.toString());
                                if (t.isSupport()) {
                                    // With no user set, the vip flag is not saved, but the
                                    // branching below still uses the response.
                                    if (user != null) {
                                        user.setMobile_vrbt_vip_user(t.isVrbt_vip());
                                        PrefsStore.getInstance().putObject("user", user);
                                    }

                                    if (t.isVrbt_vip()) {
                                        // The dialog was dismissed at the top of onNext, so
                                        // passing true shows it again for the set call. The video
                                        // id comes from the Video given to the constructor.
                                        setVrbt2(new SetVrbtReq(req.getMobile(), video.getId()), true);
                                    } else {
                                        if (isDirectOrder) {
                                            openOrderActivity();
                                        } else {
                                            VrbtOrderDialog.getInstance().open(activity, req.getMobile());
                                        }
                                    }
                                } else {
                                    // An unsupported number only gets a tip here, unlike
                                    // sendVrbtSms2, which also finishes the order activity.
                                    ToastUtils.showTip(R.string.number_not_supported);
                                }
                            } else {
                                ToastUtils.showTip(R.string.network_abnormal_retry_later);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onSubscribeSetFirstStep(Disposable disposable) throws Exception {

    }

    public void start() {
        // A cached user skips login and runs the first step for its stored mobile in direct mode.
        // Without one, ordering starts from OrderFlowController with the same order-from code used
        // by openOrderActivity.
        this.user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            setVrbtFirstStep2(new SetVrbtFirstStepReq(user.getMobile()), true);
        } else {
            new OrderFlowController(activity).startOrder(EnumOrderFrom.设视频彩铃.getCode());
        }
    }

    /**
     * callBack receives an empty string only when the number is supported and the send succeeded.
     * A failed send shows a tip and skips the callback, and an unsupported number finishes the
     * order activity through showToastAndFinish.
     */
    public void sendVrbtSms2(SendVrbtSmsReq req, ResultCallback2<String> callBack) {
        showLoadingDialog();
        getService2().sendVrbtSms(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtOrderManager::onSubscribeSendSms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendVrbtSmsResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendVrbtSmsResp t) {
                        try {
                            dismissLoadingDialog();

                            if (t != null) {
                                Logger.info("MOBILE_ORDER", tag + " -> sendSms -> resp: " + t.toString());
                                if (t.isSupport()) {
                                    ToastUtils.showTip(t.isSend_status() ? R.string.code_sent : R.string.code_send_failed);
                                    // 发送短信成功，通知回调
                                    if (t.isSend_status()) {
                                        if (callBack != null) {
                                            callBack.onResult("");
                                        }
                                    }
                                } else {
                                    showToastAndFinish();
                                }
                            } else {
                                ToastUtils.showTip(R.string.network_abnormal_retry_later);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onSubscribeSendSms(Disposable disposable) throws Exception {

    }

}
