/*
 * Loads one ranking's videos for RankListFragment. requestRankList wraps the id in a RankReq, runs
 * the call on the io scheduler and delivers results on the main thread, bound to the view's
 * lifecycle. Outcomes end in onRankLoaded: the response itself when its flag is set, otherwise
 * null, and null on stream errors too, so the fragment also stops its loading animation when a
 * request fails.
 */
package com.android.xiu.widget.app.rank.list;

import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryRankResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.rank2.RankView;

import app.rank2.RankService;

/**
 * <p>描述：获取榜单列表</p>
 * 1.发送请求，获取榜单列表<br>
 */
public class RankListPresenter extends BasePresenter<RankService, RankView> {

    RxErrorHandler errorHandler;

    public RankListPresenter(RankService model, RankView rootView) {
        super(model, rootView);
    }


    /**
     * Both progress hooks are empty; the fragment shows and hides its own loading animation.
     */
    private static void showProgress(Disposable disposable) throws Exception {
    }

    private static void hideProgress() throws Exception {
    }

    public void requestRankList(int id) {
        mModel.queryRank(new RankReq(id))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RankListPresenter::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RankListPresenter::hideProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryRankResp>(errorHandler) {
                    @Override
                    public void onNext(QueryRankResp resp) {
                        try {
                            super.onNext(resp);

                            // A null response is handled the same way as a false flag.
                            if (resp != null && resp.isFlag()) {
                                mRootView.onRankLoaded(resp);
                            } else {
                                mRootView.onRankLoaded(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The parent handler sees the error first, then the view receives null.
                        mRootView.onRankLoaded(null);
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
