/*
 * Loads the paged video list for one tab and hands each result to a BzListView. For the 创作 tab, a
 * local draft query (page 1 only) and a remote productions request run in sequence, and the view
 * is updated only once both have reported. For the 收藏 tab, the remote results are filtered,
 * appended and saved to CollectionDatabase in the background, falling back to that database when
 * the server returns nothing usable. Other tabs load everything from the model at once. All paths
 * share the videos list, pageIndex and startIndex, and dropDown resets them before each refresh.
 */
package com.android.xiu.widget.app.minebzlist;

import app.session.CodeCheckSubscriber;
import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.VideoListMapper;

import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import common.ClickGuard;
import com.jess.arms.utils.RxLifecycleUtils;

import app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mine.bzlist.BzListView;
import mine.bzlist.MineService;

public class BzListPresenter extends BasePresenter<MineService, BzListView> {

    /**
     * Set by BzListPresenterInjector and passed to every CodeCheckSubscriber created here. It is
     * cleared in onDestroy, so any subscriber created after that gets null.
     */
    RxErrorHandler errorHandler;

    private int tabType;
    /**
     * The list accumulated across pages and passed to the view. The paging queries append to it,
     * the database and model loaders replace it outright, and dropDown swaps in an empty list.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Filled from PhotoVideoDatabase only by the page-1 production query, and read when building
     * the draft-box entry.
     */
    private List<Video> draftVideos;
    private Video currentVideo = new Video();
    private int newItemCount;

    /**
     * Size of videos before the current append. Together with newItemCount it tells the view which
     * range is new.
     */
    private int startIndex;
    /**
     * Page numbers start at 1 for productions; queryCollectedVideos converts this to a zero-based
     * page.
     */
    private int pageIndex = 1;
    long lastRefreshTime;
    /**
     * Both flags must be true before a merged production page is pushed to the view.
     */
    private boolean productionFinished, draftFinished;
    private String filterText;
    int responseCount = 0;


    public BzListPresenter(MineService mineService, BzListView bzListView) {
        super(mineService, bzListView);
    }

    /**
     * On page 1, concat subscribes to the draft query first and the remote page second, so the
     * view update fires on the second emission, once both flags are set. On later pages, only the
     * remote response is needed.
     */
    public void queryProductionList() {
        Logger.info("tomas", TAG + " -> doQueryProductionList: " + pageIndex + "," + tabType);
        Observable<ProductionResp> local;
        draftFinished=false;
        productionFinished=false;
        if (pageIndex == 1) {
            local = Observable.create(this::queryDraftsFromDatabase);
        } else {
            // No draft query runs after page 1, so its flag is set up front and the remote
            // response alone completes the page.
            draftFinished = true;
            local = Observable.empty();
        }
        BaseQueryReq req = new BaseQueryReq(pageIndex, 18);

        Observable<ProductionResp> remote = mModel.queryProductions(req);

        // concat keeps the order: local completes before remote is requested. Both run on the io
        // scheduler, and results arrive on the main thread.
        Observable.concat(local, remote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<ProductionResp>(errorHandler) {
                    @Override
                    public void onNext(ProductionResp t) {
                        super.onNext(t);
                        if (mRootView == null || t == null) {
                            return;
                        }
                        if (videos == null) {
                            videos = new ArrayList<>();
                        }
                        // Recomputed on each emission. The draft emission adds nothing to videos,
                        // so on page 1 both emissions see the same size, normally 0 after
                        // dropDown.
                        startIndex = videos.size();
                        if (t.isFlag()) {
                            responseCount++;
                            if (mRootView != null) {
                                mRootView.hasMore(t.has_more());
                            }
                            // Mapped items are tagged with the 创作 tab value and appended after the
                            // existing items.
                            if (t != null && t.getData() != null && videos != null && t.getData().getList() != null) {
                                List<Video> list = VideoListMapper.toVideos(t.getData().getList(), EnumTabType.创作.getValue());
                                videos.addAll(list);
                            }
                            productionFinished = true;
                        }
                        if (t.isHasDraftResponse()) {
                            responseCount++;
                            draftFinished = true;
                        }

                        if (draftFinished && productionFinished) {
                            // 在列表首位插入草稿箱入口
                            if (pageIndex == 1 && draftVideos != null && !draftVideos.isEmpty()) {
                                String url = draftVideos.get(0).getVideoUrl();
                                // The entry is inserted after startIndex was taken, so it is
                                // counted as new. For example, 18 productions plus the entry gives
                                // startIndex 0 and newItemCount 19. It shows the first draft's URL
                                // and the number of drafts.
                                videos.add(0, new Video(-9999, url, draftVideos.size(),
                                        EnumTabType.草稿箱.getValue()));

                            }

                            // 为没有 id 的条目生成临时的负数 id
                            for (int i = 0; i < videos.size(); i++) {
                                currentVideo = videos.get(i);
                                if (currentVideo.getId() == 0) {
                                    // Each id is minus the current time in seconds, minus the
                                    // index. At 5000 seconds, the item at index 2 gets -5002, so
                                    // items in one pass get distinct negative ids.
                                    currentVideo.setId((int) -(System.currentTimeMillis() / 1000) - i);
                                }
                            }
                            newItemCount = videos.size() - startIndex;
                            mRootView.onSuccess(videos, startIndex, newItemCount);

                            responseCount = 0;
                        }
                        // The page advances only on a successful response that reports more data.
                        // A failed or final page leaves pageIndex unchanged for a retry.
                        if (t.isFlag() && t.has_more()) {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors are counted like responses. The second one also marks the draft
                        // side finished, and productionFinished is set on every error, but no
                        // onSuccess call happens here.
                        responseCount++;
                        if (responseCount > 1) {
                            responseCount = 0;
                            draftFinished=true;
                        }
                        productionFinished=true;
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * Requests a collected-videos page, filters out entries without usable media, appends the rest
     * and persists them. If the response is unsuccessful or empty, the whole list is reloaded from
     * the local database instead.
     */
    public void queryCollectedVideos() {
        if (mModel != null) {
            int pageIndex = 0;
            // pageIndex is 1-based, so page 1 is requested as 0 and page 3 as 2. A value of 0 or
            // less also maps to 0.
            if (this.pageIndex > 0) {
                pageIndex = this.pageIndex - 1;
            }
            VideoPageReq p = new VideoPageReq(pageIndex, 20);
            Logger.info("tomas", TAG + " -> doQueryCollectedVideos : " + pageIndex);
            p.setVideoType(EnumCollectQueryType.全部.getValue());
            mModel.queryVideos(p)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp t) {
                            super.onNext(t);
                            if (mRootView == null || t == null) {
                                return;
                            }

                            if (t.isFlag() && t.getData() != null && !t.getData().isEmpty()) {
                                List<Video> tmpList = new ArrayList<>();
                                for (Video v : t.getData()) {
                                    // An entry is kept if its video URL is an http(s) address or
                                    // an existing file, if its local file exists, or if it is of
                                    // the 图片 type, which needs no file check.
                                    if ((StringUtils.isNotBlank(v.getVideoUrl()) && (v.getVideoUrl().startsWith("http") || FileUtil.fileExists(v.getVideoUrl())))
                                            || FileUtil.fileExists(v.getLocalUrl()) || v.getType() == EnumCollectQueryType.图片.getValue()) {
                                        tmpList.add(v);
                                    }
                                }


                                // Saving runs on a background executor and does not delay the view
                                // update below.
                                saveCollectedVideosAsync(tmpList);

                                startIndex = videos.size();
                                videos.addAll(tmpList);

                                newItemCount = videos.size() - startIndex;
                                mRootView.onSuccess(videos, startIndex, newItemCount);

                                mRootView.hasMore(t.has_more());
                                if (t.has_more()) {
                                    BzListPresenter.this.pageIndex++;
                                    Logger.info("tomas", BzListPresenter.this.TAG + " -> mCurrPageIndex:" + BzListPresenter.this.pageIndex);
                                }
                            } else {
                                // Here videos is replaced entirely by the stored collection, and
                                // paging ends.
                                loadCollectedFromDatabase();
                            }
                        }
                    });
        }
    }

    private void loadCollectedFromDatabase() {
        // observeOn with delayError true lets a pending onNext reach the main thread before any
        // error.
        Observable.create(this::queryCollectedFromDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp t) {
                        super.onNext(t);
                        if (mRootView != null) {
                            // The full list is passed without a range, because the database query
                            // replaced videos rather than appending to it.
                            mRootView.onSuccess(videos);
                            mRootView.hasMore(false);
                        }
                    }

                });
    }

    private void saveCollectedVideosAsync(List<Video> tmpList) {
        AppExecutors.executeInBackground(() -> {
            saveCollectedToDatabase(tmpList);
        });
    }

    /**
     * Runs on the io scheduler through the production query's subscribeOn. It only loads
     * draftVideos and emits a marker response, leaving videos untouched.
     */
    private void queryDraftsFromDatabase(ObservableEmitter<ProductionResp> emit) throws Exception {
        draftVideos = PhotoVideoDatabase.getInstance().getPhotoVideoDao().queryList(0);
        emit.onNext(new ProductionResp(true));
        emit.onComplete();
    }

    private static void onRequestSubscribed(Disposable disposable) throws Exception {
    }

    private static void onRequestFinished() throws Exception {
    }

    /**
     * Asks the server to delete the item by its media id. The view is told to update position pos
     * only when the response flag is true.
     */
    public void deleteProduction(Video video, int pos) {
        mModel.deleteProduction(new DeleteProductionReq(video.getMediaId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(BzListPresenter::onRequestSubscribed)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BzListPresenter::onRequestFinished)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                    // Overridden with an empty body, so the base subscriber's completion handling
                    // is skipped.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseResp t) {
                        super.onNext(t);
                        if (t != null && t.isFlag() && mRootView != null) {
                            mRootView.onItemChanged(video, pos);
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

    private void queryCollectedFromDatabase(ObservableEmitter<QueryVideoResp> emit) throws Exception {
        // Called on the io thread. It assigns a new list to videos, which the main-thread callback
        // then reads.
        videos = CollectionDatabase.getInstance().collectionDao().getAllNewestFirst();
        emit.onNext(new QueryVideoResp());
        emit.onComplete();
    }

    private void saveCollectedToDatabase(List<Video> t) {
        try {
            // Failures are logged and swallowed, so a failed insert does not affect the list
            // already shown.
            CollectionDatabase.getInstance().collectionDao().insertAll(t);
        } catch (Throwable e) {
            Logger.warnWithError("tomas", TAG + " -> updateCollect", e);
        }
    }

    public int getTabType() {
        return tabType;
    }

    public int getCurrentPageIndex() {
        return pageIndex;
    }

    public List<Video> getDraftVideoList() {
        return draftVideos;
    }

    public List<Video> getVideoList() {
        return videos;
    }

    /**
     * Restarts the current tab from page 1 with an empty list, then picks the loader by tabType.
     * Any failure is logged and not rethrown.
     */
    public void dropDown() {
        try {
            Logger.info("tomas", TAG + " -> dropDown: " + tabType);
            pageIndex = 1;
            videos = new ArrayList<>();
            if (tabType == EnumTabType.收藏.getValue()) {
                // The 收藏 tab uses ClickGuard with a 300 ms window, while the other tabs use their
                // own 600 ms timestamp check.
                if (!ClickGuard.isAllowed(300)) {
                    return;
                }
                queryCollectedVideos();
            } else {
                long currTime = System.currentTimeMillis();
                Logger.info("tomas", TAG + " -> dropDown: " + tabType + "," + (currTime - lastRefreshTime));
                // A refresh 400 ms after the previous accepted one is ignored. lastRefreshTime is
                // updated only when a refresh goes ahead.
                if ((currTime - lastRefreshTime) < 600) {
                    return;
                }
                lastRefreshTime = currTime;
                if (tabType == EnumTabType.创作.getValue()) {
                    // Clears the counters and flags left over from an earlier, possibly failed,
                    // request before starting page 1.
                    responseCount = 0;
                    productionFinished=false;
                    draftFinished=false;
                    queryProductionList();
                } else {
                    loadCollectedFromModel();
                }
            }
        } catch (Throwable e) {
            Logger.warnWithError("tomas", TAG + " -> dropDown", e);
        }
    }

    /**
     * Replaces videos with everything the model holds and reports that there are no further pages.
     */
    public void loadCollectedFromModel() {
        Observable.create(this::queryCollectedFromModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp t) {
                        super.onNext(t);
                        if (mRootView != null) {
                            mRootView.onSuccess(videos);
                            mRootView.hasMore(false);
                        }
                    }

                });
    }

    private void queryCollectedFromModel(ObservableEmitter<QueryVideoResp> emit) throws Exception {
        videos = mModel.getVideos();
        emit.onNext(new QueryVideoResp());
        emit.onComplete();
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setFilterText(String text) {
        filterText = text;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and then the handler reference is dropped.
        this.errorHandler = null;
    }
}
