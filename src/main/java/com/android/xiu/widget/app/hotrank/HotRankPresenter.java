/*
 * Requests the hot search list and reports the outcome to the view. loadHotSearch subscribes on an
 * IO thread, delivers on the main thread and ties the subscription to the view's lifecycle. A
 * response counts as success only when its flag is set and its data is non-empty. Anything else,
 * including a stream error, reaches the view as onError. onRequestStart and onRequestFinish are
 * empty hooks that run when the request starts and ends.
 */
package com.android.xiu.widget.app.hotrank;

import com.android.xiu.widget.model.req.HotSearchReq;
import com.android.xiu.widget.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.hotrank.HotRankApi;
import app.hotrank.HotSearchView;

public class HotRankPresenter extends BasePresenter<HotRankApi, HotSearchView> {

    RxErrorHandler mErrorHandler;

    public HotRankPresenter(HotRankApi model, HotSearchView view) {
        super(model, view);
    }

    private static void onRequestStart(Disposable disposable) throws Exception {


    }

    private static void onRequestFinish() throws Exception {

    }

    public void loadHotSearch() {

        HotSearchReq req = new HotSearchReq(2);


        mModel.getHotSearchList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(HotRankPresenter::onRequestStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HotRankPresenter::onRequestFinish)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryHotSearchListResp>(mErrorHandler) {

                    @Override
                    public void onNext(QueryHotSearchListResp resp) {
                        super.onNext(resp);

                        if (mRootView != null) {

                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {

                                mRootView.showHotSearchList(resp.getData());
                            } else {

                                // A failed or empty response is reported with a null throwable, so
                                // the view's onError must accept null.
                                mRootView.onError(null);
                            }
                        }
                    }

                    // Left empty without calling super, so completion triggers nothing.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
