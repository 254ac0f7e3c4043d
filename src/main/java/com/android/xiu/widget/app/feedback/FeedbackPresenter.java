/*
 * Presenter for the feedback screen: it builds a request from the entered text plus a
 * comma-separated list of permission codes, submits it through the model and reports the outcome
 * to the view. The request runs on the io scheduler, its result is delivered on the main thread
 * and the subscription is tied to the view's lifecycle. The activity must be supplied through
 * setActivity, and rxErrorHandler must be injected, before submitFeedback is called.
 */
package com.android.xiu.widget.app.feedback;

import android.app.Activity;

import accessibility.AccessibilityController;

import app.feedback.FeedbackService;
import app.feedback.FeedbackView;
import app.session.CodeCheckSubscriber;
import app.session.PermissionNames;

import com.android.xiu.widget.model.req.FeedbackReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import constants.PermissionConstants;

import app.util2.PrefsStore;

import permission.PermissionChecker;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackService, FeedbackView> {

    /**
     * Package-private so the members injector in this package can set it; onDestroy clears it.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Used only for permission checks, so it is null until setActivity is called.
     */
    private Activity activity;

    public FeedbackPresenter(FeedbackService model, FeedbackView rootView) {
        super(model, rootView);
    }

    public void submitFeedback(String faqContent, String faqContact) {

        // Permission codes are collected at submit time, so they reflect the grants present when
        // the user taps submit.
        FeedbackReq faqSubmitReq = new FeedbackReq(faqContent, faqContact, getPermissionTypes());
        // The no-op doOnSubscribe and doFinally hooks do not change the result.
        mModel.submitFeedback(faqSubmitReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        if (null != mRootView) {
                            // A false flag keeps the screen open and shows the server's message
                            // instead.
                            if (baseResp.isFlag()) {
                                mRootView.onSubmitSuccess();
                            } else {
                                mRootView.showMessage(baseResp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the base handling first, then lets the view report the failure.
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //空实现
                    }
                });
    }

    /**
     * Appends a code for each check that passes, in fixed order 1 to 7, with commas between codes;
     * for example, passing only the storage and contacts checks gives "1,3", and passing none
     * gives "".
     */
    public String getPermissionTypes() {
        // When "key_verified" is true, no checks run and the field is sent empty.
        if (PrefsStore.getInstance().getBoolean("key_verified")) {
            return "";
        }

        StringBuffer permissionCodeBf = new StringBuffer();
        if (PermissionChecker.hasPermissions(activity, PermissionNames.STORAGE)) {
            permissionCodeBf.append("1");
        }
        if (PermissionChecker.hasPermissions(activity, PermissionConstants.Permission.PERMISSION_CAMERA)) {
            // A comma is written only when a code is already present, so the result never starts
            // with one.
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("2");
        }
        if (PermissionChecker.hasPermissions(activity, PermissionNames.CONTACTS)) {
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("3");
        }
        if (AccessibilityController.getInstance().hasFloatWindowPermission()) {
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("4");
        }
        if (AccessibilityController.getInstance().hasSmsPermission()) {
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("5");
        }
        if (AccessibilityController.getInstance().hasBackgroundPermission()) {
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("6");
        }
        if (AccessibilityController.getInstance().hasPopupPermission()) {
            if (permissionCodeBf.length() != 0) {
                permissionCodeBf.append(",");
            }
            permissionCodeBf.append("7");
        }
        return permissionCodeBf.toString();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler when the presenter is destroyed.
        this.rxErrorHandler = null;
    }

}
