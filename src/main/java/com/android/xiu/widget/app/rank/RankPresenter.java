/*
 * Loads the rank categories for RankActivity. requestRankInfo sends an empty BaseReq through
 * RankService, runs the call off the main thread and hands the outcome to the RankView on the main
 * thread. A response with its flag set reaches onSuccess with its data list. A false flag or a
 * stream error reaches the no-argument onError, so the screen shows its empty layout either way.
 */
package com.android.xiu.widget.app.rank;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryRankInfoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.rank.RankService;
import app.rank.RankView;

import report.ErrorReporter;

/**
 * <p>描述：获取榜单</p>
 * 1. 请求榜单列表接口<br>
 */
public class RankPresenter extends BasePresenter<RankService, RankView> {

    RxErrorHandler errorHandler;

    public RankPresenter(RankService model, RankView rootView) {
        super(model, rootView);
    }

    /**
     * Both progress hooks are empty, so the doOnSubscribe and doFinally steps have no visible
     * effect.
     */
    private static void showProgress(Disposable disposable) throws Exception {
    }

    private static void hideProgress() throws Exception {
    }

    public void requestRankInfo() {
        // The request runs on the io scheduler, and results move to the main thread before the
        // view is touched. The lifecycle binding ties the stream to mRootView's lifecycle.
        mModel.queryRankInfo(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RankPresenter::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RankPresenter::hideProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryRankInfoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryRankInfoResp resp) {
                        try {
                            // The parent handler runs first. A Throwable thrown anywhere in this
                            // block is printed and swallowed, and the view then gets no callback.
                            super.onNext(resp);

                            if (mRootView != null) {
                                if (resp.isFlag()) {
                                    mRootView.onSuccess(resp.getData());
                                } else {
                                    mRootView.onError();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure is reported to ErrorReporter and also shown as the empty
                        // layout.
                        ErrorReporter.report(e);
                        if (mRootView != null) {
                            mRootView.onError();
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
