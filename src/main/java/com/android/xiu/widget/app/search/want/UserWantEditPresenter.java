/*
 * Presenter that wraps the entered text in a UserWantReq and subscribes to the model's upload. The
 * request runs on the io scheduler, results arrive on the main thread, and the subscription is
 * tied to the root view's lifecycle. Responses go through a CodeCheckSubscriber built with
 * errorHandler, which the members injector assigns from outside and onDestroy clears.
 */
package com.android.xiu.widget.app.search.want;

import app.session.CodeCheckSubscriber;
import app.userwant.UserWantEditView;
import app.userwant.UserWantService;

import com.android.xiu.widget.model.req.UserWantReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserWantEditPresenter extends BasePresenter<UserWantService, UserWantEditView> {

    public UserWantEditPresenter(UserWantService model, UserWantEditView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * Package-private so the generated injector can assign it directly; null after onDestroy.
     */
    RxErrorHandler errorHandler;

    public void saveUserWant(String descreption) {
        UserWantReq req = new UserWantReq(descreption);
        // Order matters: subscribeOn sends the network call to io, and observeOn, placed before
        // the subscriber, delivers the callbacks on the main thread.
        mModel.submitUserWant(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(UserWantEditPresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UserWantEditPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        super.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

}
