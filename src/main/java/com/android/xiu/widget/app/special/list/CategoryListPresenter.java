/*
 * Loads a category's videos page by page and collects them for the fragment. dropDown resets
 * pageIndex to 1 and calls loadVideos, which requests 20 items for columnsId on an io thread and
 * handles the reply on the main thread, bound to the view's lifecycle. A good, non-empty page is
 * appended to videos, the view receives the new range and the has_more flag, and pageIndex moves
 * forward only when more pages exist. The fragment reads getCurrentPage and getVideoList when it
 * opens the player. setColumnsId should be called before the first load, or requests use columnsId
 * 0.
 */
package com.android.xiu.widget.app.special.list;

import special.list.CategoryListApi;
import special.list.CategoryListView;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class CategoryListPresenter extends BasePresenter<CategoryListApi, CategoryListView> {
    @Inject
    RxErrorHandler rxErrorHandler;

    private int count;
    private int pageIndex = 1, columnsId;
    private List<Video> videos = new ArrayList<>();

    @Inject
    public CategoryListPresenter(CategoryListApi model, CategoryListView rootView) {
        super(model, rootView);
    }

    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinish() throws Exception {
    }

    public void dropDown() {
        // Exceptions thrown while building or subscribing to the request are logged and not
        // rethrown; errors in the reply arrive through onError instead.
        try {
            pageIndex = 1;
            count = 0;
            loadVideos();
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> dropDown", e);
        }
    }

    public void loadVideos() {
        final VideoPageReq req = new VideoPageReq(pageIndex, 20, columnsId, 0);
        mModel.queryVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        // The view may already be detached by the time a reply arrives.
                        if (mRootView == null) return;
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            // Page one starts a fresh list, so a refresh replaces what the
                            // fragment shows rather than adding to it.
                            if (pageIndex == 1) {
                                videos = new ArrayList<>();
                            }
                            int startPosition = videos.size();
                            videos.addAll(resp.getData());
                            // itemCount is the size of this page; for example, a size of 20 before
                            // and 35 after gives start 20 and count 15.
                            int itemCount = videos.size() - startPosition;
                            mRootView.showVideos(pageIndex, videos, startPosition, itemCount);
                            mRootView.hasMore(resp.has_more());
                            // pageIndex then names the next page to fetch, which getCurrentPage
                            // reports to the fragment.
                            if (resp.has_more()) {
                                pageIndex++;
                                Logger.info("neil", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId
                                        + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                            }
                        } else {
                            // A reply that is not flagged ok, or whose data is null or empty, goes
                            // to the view as a message.
                            mRootView.showMessage(resp.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public int getCurrentPage() {
        return pageIndex;
    }

    public List<Video> getVideoList() {
        return videos;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }
}
