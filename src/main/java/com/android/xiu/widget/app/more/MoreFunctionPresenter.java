/*
 * Runs the function-list query for MoreFunctionView. It takes the observable from the data model,
 * does the network work on the io scheduler and delivers results on the main thread, so the view
 * callbacks can touch views. A response counts as a success only when its flag is set and its data
 * is non-empty. Every other outcome reaches onFunctionFailed. errorHandler is not passed to the
 * constructor: the members injector sets it afterwards and onDestroy clears it.
 */
package com.android.xiu.widget.app.more;

import app.morefunction.MoreFunctionDataModel;
import app.morefunction.MoreFunctionView;
import app.session.CodeCheckSubscriber;

import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class MoreFunctionPresenter extends BasePresenter<MoreFunctionDataModel, MoreFunctionView> {
    /**
     * Package-visible so the injector can assign it. It must be set before doQueryHomeFunctionList
     * runs, because the subscriber is built with it.
     */
    RxErrorHandler errorHandler;

    public MoreFunctionPresenter(MoreFunctionDataModel model, MoreFunctionView rootView) {
        super(model, rootView);
    }

    public void doQueryHomeFunctionList() {
        Logger.info("jordan", TAG + "-> doQueryHomeFunctionList");
        // bindToLifecycle ties the subscription to the view's lifecycle, so the result is dropped
        // once that lifecycle ends.
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(2))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<HomeFunctionResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, and then the view switches
                        // to its empty state.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFunctionFailed();
                        }
                    }

                    @Override
                    public void onNext(HomeFunctionResp homeFunctionResp) {
                        super.onNext(homeFunctionResp);
                        if (mRootView != null) {
                            // A response with the flag unset, null data or an empty list is turned
                            // into an error, so the view shows the empty panel rather than an
                            // empty grid.
                            if (homeFunctionResp.isFlag() && homeFunctionResp.getData() != null && !homeFunctionResp.getData().isEmpty()) {
                                mRootView.onFunctionSuccess(homeFunctionResp.getData());
                            } else {
                                // Goes through the overridden onError, so the base handler runs
                                // and onFunctionFailed is still called.
                                onError(new Throwable());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
