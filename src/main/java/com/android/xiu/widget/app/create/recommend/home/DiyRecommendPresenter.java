/*
 * Loads the column tabs for DiyRecommendFragment and keeps them in a list that the view reads back
 * by position. loadColumns runs the model's request on an IO thread, delivers the result on the
 * main thread and binds it to the view's lifecycle. A successful, non-empty response replaces the
 * list and goes to onSuccess, and anything else goes to onError. errorHandler is set after
 * construction by injectErrorHandler and cleared in onDestroy.
 */
package com.android.xiu.widget.app.create.recommend.home;

import com.android.xiu.widget.model.entity.ColumnTab;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import diyrecommend.DiyRecommendApi;
import diyrecommend.DiyRecommendView;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DiyRecommendPresenter extends BasePresenter<DiyRecommendApi, DiyRecommendView> {
    RxErrorHandler errorHandler;
    /**
     * The view receives this same instance in onSuccess and indexes it in onItemClick and
     * onPageSelected, so its order defines tab positions.
     */
    private List<ColumnTab> columns = new ArrayList<>();

    public DiyRecommendPresenter(DiyRecommendApi model, DiyRecommendView rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts a new request; the view only calls it once per fragment through lazyLoad.
     */
    public void loadColumns() {
        mModel.fetchColumnTabs(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<ColumnTabResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ColumnTabResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag, null data or an empty list counts as failure: the view
                            // gets onError with a null throwable and the stored columns stay as
                            // they were.
                            if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                                mRootView.onError(null);
                                return;
                            }

                            // Clearing first makes a repeated load replace the columns instead of
                            // appending them.
                            columns.clear();
                            columns.addAll(resp.getData());
                            mRootView.onSuccess(columns);
                        }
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

    public List<ColumnTab> getColumns() {
        return this.columns;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
