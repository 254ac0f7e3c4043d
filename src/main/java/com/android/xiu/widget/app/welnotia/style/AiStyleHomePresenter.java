/*
 * Presenter that loads the AI style list for AiStyleHomeFragment through AiStyleHomeService.
 * loadHomeStyles sends an empty BaseReq on the io scheduler and delivers results on the main
 * thread. It binds the stream to the view's lifecycle and subscribes a CodeCheckSubscriber created
 * with the mErrorHandler that the members injector set. A response with data goes to onSuccess,
 * and any other outcome goes to onError.
 */
package com.android.xiu.widget.app.welnotia.style;

import fendeno.AiStyleHomeService;
import fendeno.AiStyleHomeView;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AiStyleHomePresenter extends BasePresenter<AiStyleHomeService, AiStyleHomeView> {

    /**
     * Set by AiStyleHomePresenter_MembersInjector after construction and cleared in onDestroy.
     * Each request passes the value it holds at that moment to its subscriber.
     */
    RxErrorHandler mErrorHandler;

    public AiStyleHomePresenter(AiStyleHomeService model, AiStyleHomeView rootView) {
        super(model, rootView);
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void loadHomeStyles() {
        BaseReq baseReq = new BaseReq();
        // The request runs on io, and observeOn puts the callbacks and doFinally on the main
        // thread where the fragment updates its views.
        mModel.queryAiHomeStyle(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryAiHomeStyleResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAiHomeStyleResp resp) {
                        super.onNext(resp);
                        // mRootView can be released on destroy, so it is checked before each view
                        // call.
                        if (mRootView != null) {
                            // Example: flag true with an empty list leads to onError(null), and
                            // the fragment then shows its default layout just as after a network
                            // failure.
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
                            // Forwards the real throwable, unlike the null that is sent for a
                            // rejected response.
                            mRootView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base presenter teardown first, then drops the reference to the error handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
