/*
 * Fetches the hot-column list and the hot-search keywords through the service, requesting on an IO
 * thread and handling results on the main thread. Each load runs only when a model is present,
 * ties its stream to the view's lifecycle, and passes data to the view only for a flagged,
 * non-empty response. The error handler field must be set by the members injector before a load,
 * because each subscriber is built with its current value; onDestroy clears it. logSearchAccess
 * sends an access event and does not touch either load.
 */
package com.android.xiu.widget.app.search;

import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryHotColumnsResp;
import com.android.xiu.widget.model.resp.QueryKeywordListResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import app.logging.LogReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.search2.HotSearchService;
import app.search2.HotSearchView;

public class HotSearchPresenter extends BasePresenter<HotSearchService, HotSearchView> {
    /**
     * Package-private so the members injector in the same package can assign it directly.
     */
    RxErrorHandler rxErrorHandler;

    public HotSearchPresenter(HotSearchService model, HotSearchView rootView) {
        super(model, rootView);
    }

    private static void showHotColumnsLoading(Disposable disposable) throws Exception {
    }

    private static void hideHotColumnsLoading() throws Exception {
    }

    private static void showKeywordLoading(Disposable disposable) throws Exception {
    }

    private static void hideKeywordLoading() throws Exception {
    }

    /**
     * A response that is missing, unflagged or empty is not shown as data; except for a null
     * response, it ends in the view's onFailed, as an IO error does.
     */
    public void loadHotColumns() {
        if (mModel != null) {
            mModel.getHotColumns(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(HotSearchPresenter::showHotColumnsLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(HotSearchPresenter::hideHotColumnsLoading)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryHotColumnsResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryHotColumnsResp resp) {
                            super.onNext(resp);
                            // A null response, or a view already gone, is dropped without any
                            // callback.
                            if (null != mRootView && null != resp) {
                                if (resp.isFlag() && null != resp.getData() && !resp.getData().isEmpty()) {
                                    mRootView.onSuccess(resp.getData());
                                } else {
                                    // Sends a flagged response with an empty list, for example,
                                    // through onError, so the handler sees it via super.onError
                                    // and the view gets onFailed.
                                    onError(new Throwable());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (null != mRootView) {
                                mRootView.onFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Unlike the column load, an unusable keyword response or an error gives the view no callback
     * at all, so the view keeps whatever it showed before.
     */
    public void loadKeywordList() {
        if (mModel != null) {
            mModel.getHotSearchKeywords(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(HotSearchPresenter::showKeywordLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(HotSearchPresenter::hideKeywordLoading)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryKeywordListResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryKeywordListResp resp) {
                            super.onNext(resp);
                            if (null != mRootView && null != resp && resp.isFlag() && null != resp.getData()
                                    && !resp.getData().isEmpty()) {
                                mRootView.onHotKeywordsSuccess(resp.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup so later subscribers cannot pick up this handler.
        rxErrorHandler = null;
    }

    /**
     * Event with path "ev.wp_search", the ordinal of ACCESS as kind, position 1 and url type
     * "save_search_log", sent as soon as it is built.
     */
    public void logSearchAccess(){
        new LogReporter.LogBuilder(LogReporter.getInstance()).setPath("ev.wp_search")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal()).position(1).urlType("save_search_log").send();
    }
}
