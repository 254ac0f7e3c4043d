/*
 * Loads pages of interactive wallpaper videos and tells InteractionWallpaperView which range of
 * the accumulated list is new. Each call to loadVideos asks for 20 items of the given page on the
 * io scheduler, handles the reply on the main thread and binds the stream to the view's lifecycle.
 * Page 1 starts a fresh list and later pages append to it. The view also learns whether more pages
 * remain.
 */
package com.android.xiu.widget.app.wallpaper.interaction;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.session.CodeCheckSubscriber;
import app.wallpaper.InteractionWallpaperService;
import app.wallpaper.InteractionWallpaperView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class InteractionWallpaperPresenter extends BasePresenter<InteractionWallpaperService, InteractionWallpaperView> {
    RxErrorHandler errorHandler;

    /**
     * Holds the videos accumulated across pages. Page 1 replaces it with a new list rather than
     * clearing it, so a list the view already holds is not changed.
     */
    private List<Video> videos = new ArrayList<>();

    public InteractionWallpaperPresenter(InteractionWallpaperService model, InteractionWallpaperView rootView) {
        super(model, rootView);
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void loadVideos(int page) {
        if (mModel != null) {
            // Nothing is requested when mModel is null. The page size is fixed at 20.
            mModel.queryVideos(new BaseQueryReq(page, 20))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                    if (page == 1) {
                                        videos = new ArrayList<>();
                                    }
                                    // Example: after page 1 returned 20 items, a page 2 of 15
                                    // gives position 20 and itemCount 15, leaving 35 videos.
                                    int position = videos.size();
                                    videos.addAll(resp.getData());
                                    int itemCount = videos.size() - position;
                                    mRootView.onSuccess(videos, position, itemCount);   //请求视频列表成功
                                    mRootView.hasMore(resp.has_more());
                                } else {
                                    // A failed or empty page keeps videos as they were and skips
                                    // hasMore, so the view's paging state is not updated.
                                    mRootView.onError(null);
                                }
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
