/*
 * Asks the model for the home entry list and reports the outcome to the view. The request runs on
 * an io thread, and results come back on the main thread while the view's lifecycle is active. A
 * response counts as success only when its flag is set and its data is a non-empty list; any other
 * response is turned into an error. Errors go to the error handler through CodeCheckSubscriber and
 * then to onFunctionFailed.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class WidgetHomePresenter extends BasePresenter<WidgetHomeContract.Model, WidgetHomeContract.View> {
    /**
     * Passed to CodeCheckSubscriber for error handling and set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;

    public WidgetHomePresenter(WidgetHomeContract.Model model, WidgetHomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts a new request; there is no guard against overlapping calls, and the
     * fragment limits calls through its lazyLoad flags.
     */
    public void doQueryHomeFunctionList() {
        Logger.info("neil", TAG + "-> doQueryHomeFunctionList");
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(1))
                .subscribeOn(Schedulers.io())//io子线程
                .doOnSubscribe(disposable -> {

                })

                .observeOn(AndroidSchedulers.mainThread())//主线程
                .doFinally(() -> {

                })//请求结束后调用 （包括成功,失败,异常）
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<HomeFunctionResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, and the view is told
                        // afterwards.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFunctionFailed();
                        }
                    }

                    @Override
                    public void onNext(HomeFunctionResp homeFunctionResp) {
                        super.onNext(homeFunctionResp);
                        if (mRootView != null) {
                            // An unset flag, null data or an empty list all count as failure. For
                            // example, a flagged response with an empty list still hides the
                            // header.
                            if (homeFunctionResp.isFlag()
                                    && homeFunctionResp.getData() != null
                                    && homeFunctionResp.getData().isEmpty() == false) {
                                mRootView.onFunctionSuccess(homeFunctionResp.getData());
                            } else {
                                // The failure is routed through this subscriber's own onError, so
                                // it follows the same path as a network error: the error handler
                                // first, then onFunctionFailed.
                                onError(new Throwable());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base cleanup, so nothing here keeps a reference to it.
        this.mErrorHandler = null;
    }
}
