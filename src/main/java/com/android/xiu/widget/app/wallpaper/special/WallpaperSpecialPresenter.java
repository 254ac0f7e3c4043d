/*
 * Loads festival column tabs from the model and passes them to the view. The request runs on an IO
 * thread, results arrive on the main thread, and the subscription is tied to the view's lifecycle.
 * A flagged, non-empty response replaces the held column list and goes to onSuccess; anything else
 * goes to onError. getColumns returns that same list, which the fragment indexes by tab position.
 */
package com.android.xiu.widget.app.wallpaper.special;

import com.android.xiu.widget.model.entity.ColumnTab;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ixneren.ColumnTabModel;
import ixneren.ColumnTabView;

public class WallpaperSpecialPresenter extends BasePresenter<ColumnTabModel, ColumnTabView> {
    /**
     * Set from outside by WallpaperSpecialPresenterMembersInjector and handed to each request's
     * CodeCheckSubscriber.
     */
    RxErrorHandler errorHandler;


    /**
     * Refilled in place on each success, so the list passed to onSuccess and the list returned by
     * getColumns are the same object.
     */
    private List<ColumnTab> columns = new ArrayList<>();

    public WallpaperSpecialPresenter(ColumnTabModel model, ColumnTabView rootView) {
        super(model, rootView);
    }


    private static void onRequestStart(Disposable disposable) throws Exception {

    }

    private static void onRequestEnd() throws Exception {

    }


    public void loadColumnTabs() {
        mModel.loadColumnTabs(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<ColumnTabResp>(errorHandler) {
                    @Override
                    public void onNext(ColumnTabResp wallPaperList) {
                        // super.onNext runs first, before the response is checked.
                        super.onNext(wallPaperList);
                        if (mRootView != null) {
                            // A false flag, null data or an empty list all count as failure and
                            // reach the view as onError(null).
                            if (wallPaperList.isFlag() && wallPaperList.getData() != null && !wallPaperList.getData().isEmpty()) {
                                columns.clear();
                                columns.addAll(wallPaperList.getData());
                                mRootView.onSuccess(columns);
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public List<ColumnTab> getColumns() {

        return this.columns;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown.
        this.errorHandler = null;
    }
}
