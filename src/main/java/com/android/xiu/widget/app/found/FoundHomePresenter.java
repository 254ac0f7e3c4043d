/*
 * Loads the discovery home data and reports it to the view. dropDown calls requestFoundHome, which
 * sends an empty BaseReq through the model, runs the call on the io scheduler, delivers results on
 * the main thread and ties the subscription to the view's lifecycle. A response goes to onSuccess
 * only when its flag is set and its data is non-null; otherwise its message goes to showMessage.
 * Errors go to the view's onError.
 */
package com.android.xiu.widget.app.found;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import foundhome.ConfigContract;
import foundhome.ConfigContractModel;

import app.util2.Logger;

public class FoundHomePresenter extends BasePresenter<ConfigContractModel, ConfigContract> {
    /**
     * Set through FoundHomePresenter_MembersInjector, passed to each request's subscriber and
     * cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    public FoundHomePresenter(ConfigContractModel model, ConfigContract rootView) {
        super(model, rootView);
    }

    private static void handleSubscribe(Disposable disposable) throws Exception {
    }

    private static void handleFinally() throws Exception {
    }

    public void dropDown() {
        // Exceptions thrown while building or subscribing the chain are logged as a warning
        // instead of reaching the caller.
        try {
            requestFoundHome();
        } catch (Exception e) {
            Logger.warnWithError("devlog", TAG + " -> dropDown", e);
        }
    }

    public void requestFoundHome() {
        mModel.queryFoundHome(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    handleSubscribe(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    handleFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryFoundHomeResp>(errorHandler) {
                    @Override
                    public void onNext(QueryFoundHomeResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A set flag with an empty list still reaches onSuccess, which then
                            // shows the empty view; a cleared flag shows resp.getMsg() instead.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onSuccess(resp.getData());
                            } else {
                                mRootView.showMessage(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
