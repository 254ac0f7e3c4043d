/*
 * Presenter for the AI drawing home screen that runs four network calls: image descriptions, style
 * detail, style list, and image submission. Each public method builds a request, runs the model
 * call on the io scheduler, and moves results to the Android main thread. It binds the stream to
 * the view's lifecycle and subscribes a CodeCheckSubscriber built with the current mErrorHandler.
 * Every subscriber checks that mRootView is still set, then checks the response flag and data
 * before calling the view. Each method handles failure in its own way.
 */
package com.android.xiu.widget.app.welnotia.draw;

import welnotia.home.AiDrawingHomeApi;
import welnotia.home.AiDrawingHomeView;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgReq;
import com.android.xiu.widget.model.resp.QueryImgDescResp;
import com.android.xiu.widget.model.resp.QueryStyleResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class AiDrawingHomePresenter extends BasePresenter<AiDrawingHomeApi, AiDrawingHomeView> {

    /**
     * AiDrawingHomePresenter_MembersInjector sets this after construction, and onDestroy clears it.
     * Each subscriber below receives the value it holds at the moment its request starts.
     */
    RxErrorHandler mErrorHandler;

    /**
     * BasePresenter keeps the model and view as mModel and mRootView, which every request method
     * below reads.
     */
    public AiDrawingHomePresenter(AiDrawingHomeApi model, AiDrawingHomeView rootView) {
        super(model, rootView);
    }

    private static void showDescLoading(Disposable disposable) throws Exception {
    }

    private static void hideDescLoading() throws Exception {
    }

    private static void showStyleLoading(Disposable disposable) throws Exception {
    }

    private static void hideStyleLoading() throws Exception {
    }

    private static void showHomeStyleLoading(Disposable disposable) throws Exception {
    }

    private static void hideHomeStyleLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {

    }

    private static void hideSubmitLoading() throws Exception {

    }

    /**
     * Sends an empty BaseReq. The view hears back only on success, through onSuccess with the
     * description. A false flag, null data or an error reaches the view through no call here, only
     * through CodeCheckSubscriber's own handling.
     */
    public void loadImgDesc() {
        BaseReq req = new BaseReq();
        mModel.queryImgDesc(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDescLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDescLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryImgDescResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryImgDescResp resp) {
                        super.onNext(resp);
                        // mRootView can be released when the presenter is destroyed, so each
                        // callback checks it before touching the view.
                        if (mRootView != null) {
                            // Both checks come before getDesc(), so a response whose flag is true
                            // but whose data is null never dereferences null.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onSuccess(resp.getData().getDesc());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Queries style detail. The view always gets showStyles, either with the list or with null.
     * Null covers a false flag, null data, an empty list, and a stream error.
     */
    public void loadStyles() {
        BaseReq req = new BaseReq();
        mModel.queryStyleDetail(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryStyleResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryStyleResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Example: a response with flag true and an empty list takes the else
                            // branch, so the view sees the same null as after a failure.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showStyles(resp.getData());
                            } else {
                                mRootView.showStyles(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showStyles(null);
                        }
                    }
                });
    }

    /**
     * Queries the style list. Success calls onSuccess(list). A false flag, or null or empty data,
     * calls onError(null), and a stream error calls onError(e), so the view's onError must accept
     * a null throwable.
     */
    public void loadHomeStyles() {
        BaseReq req = new BaseReq();
        mModel.queryStyleList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showHomeStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHomeStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryStyleResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryStyleResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onSuccess(resp.getData());
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Builds a SubmitImgReq from the description and the style code. On success it forwards the
     * status, return message and request id from the response to the view. Every other outcome
     * gets the fallback status below.
     */
    public void submitImg(String description, String styleCode) {
        // This log line includes the user's description text.
        Logger.info("rowan", TAG + " -> submitImg :  desc : " + description + " styleCode : " + styleCode);
        SubmitImgReq req = new SubmitImgReq(description, styleCode);
        mModel.submitImage(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SubmitImgResp>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showStatus(resp.getData().getStatus(), resp.getData().getReturn_msg(),resp.getData().getRequestId());
                            } else {
                                // The fallback is status 0, a fixed "queue is busy, try again
                                // later" message, and request id "0". The error path below sends
                                // the same values, so the view cannot tell a rejected response
                                // from a failed call.
                                mRootView.showStatus(0, "当前排队人数过多，请稍后再试!","0");
                            }

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showStatus(0, "当前排队人数过多，请稍后再试!","0");
                        }
                    }
                });
    }

    /**
     * Runs the base presenter teardown first, then drops this presenter's reference to the error
     * handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
