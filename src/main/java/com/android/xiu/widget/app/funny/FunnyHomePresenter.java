/*
 * Loads the amuse home data and hands it to the view. requestHomeData sends an empty BaseReq
 * through the model, runs the call on the IO scheduler, delivers results on the main thread and
 * binds the stream to the view's lifecycle. A response that is flagged and has data goes to
 * showAmuseHome; any other response shows its message, and errors go to the view's onError. The
 * RxErrorHandler is set from outside through FunnyHomePresenter_MembersInjector, and onDestroy
 * drops it.
 */
package com.android.xiu.widget.app.funny;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAmuseHomeResp;
import com.jess.arms.mvp.BasePresenter;

import app.funny.AmuseHomeApi;
import app.funny.AmuseHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util2.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

public class FunnyHomePresenter extends BasePresenter<AmuseHomeApi, AmuseHomeView> {

    /**
     * Null until injected. Each request passes it to its CodeCheckSubscriber when subscribing, so
     * it must be set before requestHomeData runs; onDestroy clears it.
     */
    RxErrorHandler mErrorHandler;

    public FunnyHomePresenter(AmuseHomeApi model, AmuseHomeView rootView) {
        super(model, rootView);
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    /**
     * Wraps requestHomeData so that an exception thrown while building or subscribing the request
     * is logged with the devtag tag instead of reaching the caller.
     */
    public void dropDown() {
        try {
            requestHomeData();
        } catch (Exception e) {
            Logger.warnWithError("devtag", TAG + " -> dropDown", e);
        }
    }

    public void requestHomeData() {
        BaseReq baseReq = new BaseReq();
        mModel.queryAmuseHome(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryAmuseHomeResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAmuseHomeResp queryAmuseHomeResp) {
                        // The base subscriber sees the response first. The view update is skipped
                        // if the view has been cleared.
                        super.onNext(queryAmuseHomeResp);
                        if (null == mRootView) {
                            return;
                        }
                        // The flag and non-null data are both required. A flagged response whose
                        // data is null falls through to showMessage.
                        if (queryAmuseHomeResp.isFlag() && null != queryAmuseHomeResp.getData()) {
                            mRootView.showAmuseHome(queryAmuseHomeResp.getData());
                        } else {
                            mRootView.showMessage(queryAmuseHomeResp.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mRootView) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any request made later hands a null handler to its
        // subscriber.
        this.mErrorHandler = null;
    }
}
