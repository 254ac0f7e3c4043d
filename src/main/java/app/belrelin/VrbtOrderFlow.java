/*
 * Drives ordering a video for a user's phone number. start reads the stored user, or opens login
 * and resumes through onCallBack; handleUser then accepts only operator type 联通 and calls
 * requestFirstStep. The first-step response decides the next dialog: VrbtSetConfirmDialog when the
 * number has already ordered, otherwise UnicomConfirmDialog with the confirm URL.
 * VrbtSetConfirmDialog later creates a new flow and calls setVrbt, which shows VrbtResultDialog on
 * success. Both requests run on the io scheduler, deliver on the main thread and use one loading
 * dialog, shown before the call and dismissed when it ends.
 */
package app.belrelin;

import android.app.Activity;
import android.view.KeyEvent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.dranolin.widget.R;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.UnicomOpenSetVrbtReq;
import com.galmevio.client.access.model.resp.UnicomOpenSetVrbtResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.entity.VideoItem;
import com.galmevio.client.domain.enums.EnumOperatorType;

import app.order.LoginLauncher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.util2.Logger;
import app.util2.PrefsStore;

import app.callback.ResultCallback;
import com.android.xiu.widget.widget.LoadingDialog;

public class VrbtOrderFlow implements ResultCallback<Integer, String> {

    /**
     * Shared by both requests; showLoading replaces a dialog that is still showing, so only one is
     * kept.
     */
    private LoadingDialog loadingDialog;
    private String tag = VrbtOrderFlow.class.getSimpleName();
    private Activity activity;
    private VideoItem video;

    public VrbtOrderFlow(Activity activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    private void handleUser(User user) {
        // A null video does nothing and shows no tip; a non-matching operator shows a tip and
        // sends no request.
        if (video != null) {
            if (user.getOperator_type() == EnumOperatorType.联通.getCode()) {
                requestFirstStep(user.getMobile());
            } else {
                ToastUtils.showTip(R.string.unicom_users_only);
            }
        }
    }

    /**
     * The mobile comes from the stored user and is handed on to whichever dialog follows.
     */
    private void requestFirstStep(final String mobile) {
        Logger.info("unicom_vrbt", tag + " -> unicomVrbtFuniirstStep -> mobile: " + mobile);
        showLoading();
        RingServiceManager.getInstance().getService(RingService.class)
                .unicomVrbtFirstStep(new UnicomOpenSetVrbtReq(mobile, video.getResource_id()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicomOpenSetVrbtResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UnicomOpenSetVrbtResp resp) {
                        try {
                            if (resp != null) {
                                // A false flag with a blank message shows nothing; a null response
                                // shows the generic failure tip.
                                if (resp.isFlag()) {
                                    if (resp.getHas_ordered()) {
                                        VrbtSetConfirmDialog dialog = new VrbtSetConfirmDialog(activity, mobile, video);
                                        dialog.showDialog();
                                    } else {
                                        UnicomConfirmDialog dialog = new UnicomConfirmDialog(activity, resp.getConfirm_url(), mobile, video);
                                        dialog.showDialog();
                                    }
                                } else if (StringUtils.isNotBlank(resp.getMsg())) {
                                    ToastUtils.showTipText(resp.getMsg());
                                }
                            } else {
                                ToastUtils.showTip(R.string.open_failed_retry_later);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete both dismiss the loading dialog, because only one
                        // of them ends the stream.
                        e.printStackTrace();
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    public void start() {
        // The user is read from PrefsStore under the key user; when absent, login is launched with
        // this flow as its callback.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            handleUser(user);
        } else {
            LoginLauncher launcher = new LoginLauncher(activity, this, -1);
            launcher.show();
        }
    }

    public void dismissLoading() {
        try {
            // Does nothing once the activity is invalid; an exception from dismissing is printed,
            // not thrown.
            if (ActivityUtils.isActivityInvalid(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer result, String... args) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            handleUser(user);
        }
    }

    /**
     * Called by VrbtSetConfirmDialog on a new flow, so the user and operator checks of start are
     * not run; video must be non-null because its resource id is read.
     */
    public void setVrbt(final String mobile) {
        Logger.info("unicom_vrbt", tag + " -> setVrbt -> mobile: " + mobile);
        showLoading();
        RingServiceManager.getInstance().getService(RingService.class)
                .unicomSetVrbt(new UnicomOpenSetVrbtReq(mobile, video.getResource_id()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRingResp resp) {
                        try {
                            // Success shows VrbtResultDialog with isSet true; a null response or a
                            // false flag shows the generic failure tip.
                            if (resp != null && resp.isFlag()) {
                                VrbtResultDialog dialog = new VrbtResultDialog(activity, video, true);
                                dialog.showResultDialog();
                            } else {
                                ToastUtils.showTip(R.string.open_failed_retry_later);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    public void showLoading() {
        try {
            if (ActivityUtils.isActivityInvalid(activity)) {
                return;
            }
            // A dialog still showing from an earlier request is dismissed before the new one is
            // created.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(activity, activity.getString(R.string.processing_please_wait), true);
            loadingDialog.show();
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // The first back press (repeat count 0) closes the loading dialog without
                // cancelling the request; returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismissLoading();
                }
                return false;
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
