/*
 * Fetches hot themes page by page and accumulates them for the view. loadHotThemes requests the
 * current page, 20 items per page, subscribing on the io scheduler, observing on the main thread,
 * and binding the subscription to the view's lifecycle. The page counter and accumulated list
 * persist across calls, so each successful page that reports more advances the next request.
 * errorHandler is filled in after construction by the members injector and passed to every
 * request's subscriber.
 */
package com.android.xiu.widget.app.hotrank.home;

import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.BasePresenter;

import hotrank.home.HotRankHomeApi;
import hotrank.home.HotRankHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class HotRankHomePresenter extends BasePresenter<HotRankHomeApi, HotRankHomeView> {
    RxErrorHandler errorHandler;
    /**
     * Starts at 1 and advances only when a response reports more; otherwise a later call asks for
     * the same page again.
     */
    private int pageIndex = 1;
    private int startIndex;
    private int newCount;
    /**
     * The same list instance is passed to the view on every page, so the view always receives the
     * full accumulation.
     */
    private List<HotThemeInfo> hotThemes = new ArrayList<>();


    public HotRankHomePresenter(HotRankHomeApi model, HotRankHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadHotThemes() {
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryHotThemeList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryHotThemeListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryHotThemeListResp goodsListResp) {
                        super.onNext(goodsListResp);
                        // The view may already be gone when a late response arrives.
                        if (mRootView == null) {
                            return;
                        }
                        // A null response is dropped without notifying the view.
                        if (goodsListResp == null) {
                            return;
                        }
                        // An unsuccessful flag or missing data is reported to the view as onError
                        // with a null throwable.
                        if (!goodsListResp.isFlag() || goodsListResp.getData() == null) {
                            mRootView.onError(null);
                            return;
                        }
                        // Page 1 replaces the contents. Otherwise, holding 40 themes, a page of 12
                        // gives startIndex 40 and newCount 12.
                        if (pageIndex == 1) {
                            hotThemes.clear();
                        }
                        startIndex = hotThemes.size();
                        hotThemes.addAll(goodsListResp.getData());
                        newCount = hotThemes.size() - startIndex;
                        mRootView.onHotThemesLoaded(hotThemes, startIndex, newCount);
                        // hasMore is always called after onHotThemesLoaded, using the same
                        // response's has_more value that decides the page increment below.
                        mRootView.hasMore(goodsListResp.has_more());
                        if (goodsListResp.has_more()) {
                            pageIndex = pageIndex + 1;
                            Logger.info("sam", TAG + " -> mCurrPageIndex:" + pageIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Both lifecycle hooks passed to doOnSubscribe and doFinally are empty.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinally() throws Exception {
    }
}
