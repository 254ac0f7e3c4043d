package com.android.xiu.widget.app.wallpaper.auto;

import com.android.xiu.widget.model.req.QueryAutoWallpaperListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import autowallpaper.WallpaperAutoModel;
import autowallpaper.WallpaperAutoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the list of wallpapers for the automatic wallpaper settings screen and hands the result to
 * the view. loadPage builds a request, subscribes on the IO scheduler and delivers on the main
 * thread, bound to the view's lifecycle. Errors go through the RxErrorHandler that the generated
 * members injector assigns to rxErrorHandler. onDestroy clears that handler.
 */
public class WallpaperAutoSettingPresenter extends BasePresenter<WallpaperAutoModel, WallpaperAutoView> {

    /**
     * Assigned by WallpaperAutoSettingPresenter_MembersInjector after construction. It should be
     * set before loadPage runs, because it is passed into the subscriber.
     */
    RxErrorHandler rxErrorHandler;

    public WallpaperAutoSettingPresenter(WallpaperAutoModel model, WallpaperAutoView rootView) {
        super(model, rootView);
    }

    /**
     * Requests the list for categoryId, passing the constants 1 and 5 to the request. If the model
     * is absent, nothing is sent and the view gets no callback.
     */
    public void loadPage(int categoryId) {
        Observable<QueryVideoResp> observable = null;
        if (mModel != null) {
            observable = mModel.queryAutoWallpaperList(new QueryAutoWallpaperListReq(1, 5, categoryId));
        }

        if (observable != null) {
            // The lifecycle binding ends the stream when the view's lifecycle ends. doFinally runs
            // after success, error or disposal.
            observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onSubscribeShowLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onFinallyHideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoResp result) {
                            super.onNext(result);
                            if (mRootView != null) {
                                // Success needs three things: flag true, non-null data and
                                // non-empty data. Any other response, for example flag true with
                                // an empty list, reaches the view as onError(null) rather than as
                                // an empty success.
                                if (result.isFlag() && result.getData() != null && !result.getData().isEmpty()) {
                                    mRootView.onSuccess(result.getData());
                                } else {
                                    mRootView.onError(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network or parsing failures are left entirely to CodeCheckSubscriber
                            // and the error handler. The view's onError is not called here.
                            super.onError(t);
                        }
                    });
        }
    }

    // No-op hook run when the request is subscribed
    private static void onSubscribeShowLoading(Disposable disposable) throws Exception {
    }

    // No-op hook run when the request terminates
    private static void onFinallyHideLoading() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the handler.
        this.rxErrorHandler = null;
    }
}
