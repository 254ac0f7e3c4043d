/*
 * Loads the category list through the model and hands it to the view. The request is subscribed on
 * the io scheduler, results are observed on the main thread, and the stream is bound to the view's
 * lifecycle. A response is used only when it is non-null, its flag is true and its data list is
 * non-empty. Any other response, and any stream error, becomes a call to the view's onFailure.
 * errorHandler is assigned from outside by the members injector and cleared in onDestroy.
 */
package com.android.xiu.widget.app.account.personal.splash;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import homecategory.HomeCategoryModelContract;
import homecategory.HomeCategorySelectDelegate;

public class HomeCategorySelectPresenter extends BasePresenter<HomeCategoryModelContract, HomeCategorySelectDelegate> {

    /**
     * Package-private so HomeCategorySelectPresenter_MembersInjector can assign it; it is handed
     * to each CodeCheckSubscriber created in fetchCategories.
     */
    RxErrorHandler errorHandler;

    public HomeCategorySelectPresenter(HomeCategoryModelContract model, HomeCategorySelectDelegate rootView) {
        super(model, rootView);
    }

    public void fetchCategories() {
        if (mModel != null) {
            mModel
                    .queryCategories(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onRequestSubscribed(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onRequestFinished())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                        @Override
                        public void onNext(QueryCategoryResp categoryResp) {
                            // CodeCheckSubscriber's own onNext handling runs before the checks
                            // below.
                            super.onNext(categoryResp);
                            // The view can be gone by the time the response arrives; then the
                            // result is dropped.
                            if (mRootView == null) {
                                return;
                            }

                            if (categoryResp != null) {
                                if (categoryResp.isFlag() && categoryResp.getData() != null && !categoryResp.getData().isEmpty()) {
                                    mRootView.showCategories(categoryResp.getData());
                                } else {
                                    // The plain Throwable goes to this subscriber's onError below,
                                    // so a false flag, null data or an empty list end in onFailure
                                    // just as a network error does.
                                    onError(new Throwable());
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // This override replaces the inherited onError and reports a failure
                            // only through the view's onFailure, and only while the view exists.
                            if (mRootView != null) {
                                mRootView.onFailure();
                            }
                        }
                    });
        }
    }

    private static void onRequestSubscribed(Disposable disposable) throws Exception {

    }

    private static void onRequestFinished() throws Exception {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
