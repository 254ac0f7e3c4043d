/*
 * Fetches compilations 20 per request and keeps a running list for CollectionView.
 * loadCompilations requests the current pageIndex on the io scheduler, delivers on the main thread
 * and is bound to the view's lifecycle. A valid page replaces the list when it is page 1 and is
 * appended otherwise, and pageIndex advances only when the server reports more. dropDown resets to
 * page 1, and errorHandler has to be injected before loadCompilations builds its subscriber.
 */
package com.android.xiu.widget.app.collection;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import collection.factory.CollectionView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import collection.factory.CollectionRepository;

public class CollectionPresenter extends BasePresenter<CollectionRepository, CollectionView> {
    RxErrorHandler errorHandler;
    /**
     * Accumulates across pages and is sent whole to the view each time.
     */
    private List<CompilationInfo> compilations = new ArrayList<>();
    /**
     * The 1-based page requested by the next load.
     */
    private int pageIndex = 1;

    public CollectionPresenter(CollectionRepository model, CollectionView rootView) {
        super(model, rootView);
    }

    public void dropDown() {
        pageIndex = 1;
        loadCompilations();
    }


    public void loadCompilations() {
        final BaseQueryReq baseQueryReq = new BaseQueryReq(pageIndex, 20);
        mModel.queryCompilationList(baseQueryReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCompilationListResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(QueryCompilationListResp resp) {
                        try {
                            super.onNext(resp);
                            // A response with flag false or empty data is routed to onError, so
                            // the view sees onLoadError with the current pageIndex, and on page 1
                            // it shows the empty view.
                            if (!resp.isFlag() || null == resp.getData() || resp.getData().isEmpty()) {
                                onError(new Throwable());
                                return;
                            }
                            // Example: page 1 with has_more true gives 20 items and pageIndex 2;
                            // page 2 then appends, making 40 items.
                            if (pageIndex == 1) {
                                compilations = new ArrayList<>();
                            }
                            compilations.addAll(resp.getData());
                            mRootView.onSuccess(compilations);
                            mRootView.hasMore(resp.has_more());
                            if (resp.has_more()) {
                                pageIndex++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.onLoadError(pageIndex, throwable);
                        }
                    }
                });

    }


    /**
     * Drops the error handler reference when the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
