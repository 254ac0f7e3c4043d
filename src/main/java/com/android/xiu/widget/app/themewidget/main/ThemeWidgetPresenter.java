/*
 * Presenter that fetches recommended search words and reports them to the fragment. The request
 * runs on the IO scheduler, results arrive on the main thread, and the stream is tied to the
 * view's lifecycle. A response counts as success only when its flag is set and its data list is
 * non-empty. Every other outcome, errors included, ends in onSearchWordsFailed.
 */
package com.android.xiu.widget.app.themewidget.main;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class ThemeWidgetPresenter extends BasePresenter<ThemeWidgetContract.Model, ThemeWidgetContract.View> {
    /**
     * The presenter factory sets this after construction, and onDestroy clears it.
     */
    RxErrorHandler mErrorHandler;

    public ThemeWidgetPresenter(ThemeWidgetContract.Model model, ThemeWidgetContract.View rootView) {
        super(model, rootView);
    }

    public void doQuerySearchWords() {
        Logger.info("theo", TAG + "-> doQuerySearchWords");
        BaseReq req = new BaseReq();
        // subscribeOn runs the network call on the IO scheduler, and observeOn moves callbacks to
        // the main thread so they can touch views. bindToLifecycle ends the stream with the view's
        // lifecycle.
        mModel.doQuerySearchWords(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SearchWordsResp>(mErrorHandler) {
                    @Override
                    public void onNext(SearchWordsResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // For example, a flag of true with an empty list is turned into a
                            // failure by calling this subscriber's own onError with a blank
                            // Throwable.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onSearchWordsSuccess(resp.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both the network-error path and the rejected-response path end here.
                        if (mRootView != null) {
                            mRootView.onSearchWordsFailed();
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
        this.mErrorHandler = null;
    }
}
