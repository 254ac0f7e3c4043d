/*
 * Runs the upload-auth and style-submit requests on the io scheduler and delivers their results on
 * the main thread as calls on the view. For upload auth, a response flagged successful goes to
 * showUploadInfo, while a null or unflagged response goes through the same onError path as a
 * network error, ending in onUploadAuthFailed. For submission, every outcome reaches showError,
 * and failures arrive as status 0 with a fixed message. errorHandler is assigned after
 * construction and cleared on destroy.
 */
package com.android.xiu.widget.app.welnotia.stytleproduce;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgToImgReq;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BasePresenter;

import app.bradetec.BradeTecService;
import app.bradetec.BradeTecView;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class BradeTecPresenter extends BasePresenter<BradeTecService, BradeTecView> {
    /**
     * Package-private so the members injector can assign it; each CodeCheckSubscriber receives it,
     * and it is null after onDestroy.
     */
    RxErrorHandler errorHandler;

    public BradeTecPresenter(BradeTecService model, BradeTecView rootView) {
        super(model, rootView);
    }

    public void requestUploadImageAuth() {
        // Exceptions thrown while building the chain are only logged, and the view gets no
        // callback for them.
        try {
            mModel.requestVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp vodUploadInfoResp) {
                            super.onNext(vodUploadInfoResp);
                            if (mRootView != null) {
                                // Covers both a null body and a response whose flag is false.
                                if (vodUploadInfoResp != null && vodUploadInfoResp.isFlag()) {
                                    mRootView.showUploadInfo(vodUploadInfoResp.getData());
                                } else {
                                    // Routes a rejected response into onError so that it ends in
                                    // onUploadAuthFailed, the same as a transport failure.
                                    onError(new Throwable());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onUploadAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> getUploadImageAuth ", e);
        }
    }

    public void submitImg(String mediaId, String styleCode) {
        Logger.info("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleCode);
        // The compose step ties the subscription to the view's lifecycle, so a response arriving
        // after the view's lifecycle ends is not delivered.
        mModel.submitImgToImg(new SubmitImgToImgReq(mediaId, styleCode))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // The server's status, message and request id go through as they are;
                            // status 1 is what makes the view navigate.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showError(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                // Status 0 makes the view show this message and ignore the request
                                // id.
                                mRootView.showError(0, "当前排队人数过多，请稍后再试!", "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showError(0, "当前排队人数过多，请稍后再试!", "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * These hooks do nothing; they declare throws Exception to match RxJava's Consumer and Action
     * signatures used by doOnSubscribe and doFinally.
     */
    private static void onSubscribe(Disposable d) throws Exception {

    }

    private static void onFinally() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so that no subscriber created later gets the handler.
        this.errorHandler = null;
    }
}
