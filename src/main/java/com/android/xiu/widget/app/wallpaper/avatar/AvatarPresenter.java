/*
 * Pages through the video list for one column, picking between two remote queries by a type set
 * beforehand. Both loaders share pageIndex and the videos list: a page-1 response replaces the
 * list, later pages append to it, and the view receives the whole list plus the range of new
 * items. setQueryParams should run before dropDown or a loader, because type and columnsId start
 * at 0, which selects the avatar query for column 0. errorHandler is read when each request
 * subscribes, so it must be injected before loading; it is cleared on destroy.
 */
package com.android.xiu.widget.app.wallpaper.avatar;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import wallpaper.AvatarApi;
import wallpaper.WallpaperView;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AvatarPresenter extends BasePresenter<AvatarApi, WallpaperView> {

    /**
     * Replaced with a new list on page 1 rather than cleared, so a list handed out earlier keeps
     * its old items.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a successful non-empty page that
     * reports more, so a failed or empty response makes the next load ask for the same page again.
     */
    private int pageIndex = 1;

    private int columnsId;
    private int type;

    /**
     * Package-private so the injector in this package can set it.
     */
    RxErrorHandler errorHandler;;

    public AvatarPresenter(AvatarApi model, WallpaperView rootView) {
        super(model, rootView);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Only stores the values; nothing is reloaded. A type of 2 routes dropDown to the festival
     * query, and any other value routes it to the avatar query.
     */
    public void setQueryParams(int type, int columnsId) {
        this.type = type;
        this.columnsId = columnsId;
    }

    /**
     * 下拉刷新
     */
    private int pendingReset;
    /**
     * For example, after pages 1 and 2 have loaded, pageIndex is 3; this sets it back to 1, so the
     * next successful response replaces videos instead of appending to them.
     */
    public void dropDown() {
        pageIndex = 1;
        pendingReset = 0;
        if(type==2){
            loadFestivalPage();
        }else{
            loadAvatarPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadAvatarPage() {
        // The page size of 20 is repeated in the log text below, so changing it means changing
        // both.
        QueryAvatarPageReq req = new QueryAvatarPageReq(pageIndex, 20, columnsId, 1);
        // The request runs on an io thread, results arrive on the main thread, and the
        // subscription ends with the view's lifecycle.
        mModel.queryAvatarVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        // A false flag, null data or an empty list each show the server message
                        // and return without touching videos or pageIndex.
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.showMessage(resp.getMsg());
                            return;
                        }
                        if (pageIndex == 1) {
                            videos = new ArrayList<>();
                        }
                        // With 20 items already loaded and 20 more arriving, positionStart is 20
                        // and itemCount is 20, so the new range is positions 20 to 39.
                        int positionStart = videos.size();
                        //视频
                        videos.addAll(resp.getData());
                        int itemCount = videos.size() - positionStart;
                        // The view receives the live list, and the page number before it is
                        // advanced.
                        mRootView.onVideosLoaded(pageIndex, videos, positionStart, itemCount);
                        mRootView.hasMore(resp.has_more());
                        // pageIndex is advanced after the view callbacks, so the log shows the
                        // next page to request, not the one just shown.
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.info("dev", AvatarPresenter.this.TAG + " -> doQueryCategoryVideos -> columnsId: "
                                    + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view may already be detached when the error arrives.
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty hooks that run when each request subscribes and when it finishes.
     */
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    /**
     * Handles the response exactly as loadAvatarPage does, but uses a three-argument request and
     * the festival query. It writes to the same videos list and pageIndex.
     */
    public void loadFestivalPage() {
        QueryFestivalPageReq req = new QueryFestivalPageReq(pageIndex, 20, columnsId);
        mModel.queryFestivalVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFestivalLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFestivalLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.showMessage(resp.getMsg());
                            return;
                        }
                        if (pageIndex == 1) {
                            videos = new ArrayList<>();
                        }
                        int positionStart = videos.size();
                        //视频
                        videos.addAll(resp.getData());
                        int itemCount = videos.size() - positionStart;
                        mRootView.onVideosLoaded(pageIndex, videos, positionStart, itemCount);
                        mRootView.hasMore(resp.has_more());
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.info("dev", AvatarPresenter.this.TAG + " -> doQueryCategoryVideos -> columnsId: "
                                    + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showFestivalLoading(Disposable disposable) throws Exception {
    }

    private static void hideFestivalLoading() throws Exception {
    }

    /**
     * Returns the live list, not a copy. A held reference goes stale after the next page-1
     * response replaces it.
     */
    public List<Video> getVideos() {
        return videos;
    }
}
