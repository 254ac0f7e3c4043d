/*
 * Drives paged wallpaper search and a category feed for a search-result view. search() picks one
 * of three data-source queries by columnsId, and each response is appended to a shared videoList,
 * interleaved with feed ads for search results, and pushed to the view together with the range
 * that changed. pageIndex and lastAdPosition are shared paging state: they advance as pages
 * arrive, and dropDown resets both before searching again. The request and the search log are
 * built from the fields set by setSearchParams, and the first page with results and any stream
 * failure are reported through LogReporter.
 */
package com.android.xiu.widget.app.search.result;

import ads.AdConfigManager;
import ads.FeedAdCache;
import app.logging.LogReporter;
import com.android.xiu.widget.app.main.MainActivity;
import app.session.CodeCheckSubscriber;
import app.wallpaper.search.SearchResultDataSource;
import app.wallpaper.search.SearchResultView;
import app.event.KeyedValue;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SearchResultResp;
import app.util2.Logger;
import app.util2.PrefsStore;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * The generic parameters give mModel the SearchResultDataSource type and mRootView the
 * SearchResultView type; both are passed to BasePresenter by the constructor.
 */
public class WallpaperSearchResultPresenter extends BasePresenter<SearchResultDataSource, SearchResultView> {

    // 由 SearchResultPresenterMembersInjector 注入
    RxErrorHandler errorHandler;

    /**
     * 栏目类型，对应 EnumTabType 的取值
     */
    private int columnsId;
    /**
     * keyword, searchScope, searchFlag and searchSource are filled by setSearchParams and feed
     * both the request built in search() and the fields of the search log.
     */
    private String keyword;
    private int searchScope;
    private int searchFlag;
    
    private int searchSource;
    
    /**
     * The next page to request: it starts at 1 and advances only when a response reports more
     * data.
     */
    private int pageIndex = 1;
    /**
     * Holds every loaded item across pages, including inserted ads; the view receives this same
     * list on every update.
     */
    private List<Video> videoList = new ArrayList<>();
    private Video lastAdVideo;
    /**
     * The index from which fillWithAdList resumes scanning, so slots checked on earlier pages are
     * not revisited.
     */
    private int lastAdPosition;

    public WallpaperSearchResultPresenter(SearchResultDataSource model, SearchResultView rootView) {
        super(model, rootView);
    }

    private static void showLoadingForCategory(Disposable disposable) throws Exception {

    }

    private static void hideLoadingForCategory() throws Exception {

    }

    private static void showLoadingForDynamic(Disposable disposable) throws Exception {

    }

    private static void hideLoadingForDynamic() throws Exception {

    }

    private static void showLoadingForMix(Disposable disposable) throws Exception {

    }

    private static void hideLoadingForMix() throws Exception {

    }

    private static void showLoadingForStatic(Disposable disposable) throws Exception {

    }

    private static void hideLoadingForStatic() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown, and any query started later would hand a null handler
        // to its subscriber.
        this.errorHandler = null;
    }

    /**
     * 查询、分类视频列表
     */
    public void queryCategoryVideos() {
        // The category feed asks only for page pageIndex with 20 items; unlike search(), it sends
        // no keyword or scope.
        VideoPageReq req = new VideoPageReq(pageIndex, 20);
        // The request runs on the io scheduler and results arrive on the Android main thread;
        // bindToLifecycle ties the subscription to the view so that it ends with the view's
        // lifecycle.
        mModel.queryVideoFeed(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForCategory(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WallpaperSearchResultPresenter::hideLoadingForCategory)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        // Results that arrive after the view has been released are dropped.
                        if (mRootView == null)
                            return;
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            // Page 1 replaces the list instead of clearing it, so a reference
                            // taken earlier through getVideoList2 keeps the old items.
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            // originCount and addCount give the view the changed range: with 20
                            // items shown and 20 more received, originCount is 20 and addCount is
                            // 20.
                            int originCount = videoList.size();
                            videoList.addAll(resp.getData());
                            int addCount = videoList.size() - originCount;
                            mRootView.showMoreVideos(pageIndex, videoList, originCount, addCount);
                            mRootView.hasMore(resp.has_more());
                            // When has_more is false, pageIndex stays put, so a repeated call
                            // requests the same page again.
                            if (resp.has_more()) {
                                ++pageIndex;
                                Logger.info("alex", TAG + " -> doQueryCategoryVideos -> PcolumnsId: " + columnsId + ", currPageIndex: "
                                        + pageIndex + ", pageSize: 20");
                            }
                        } else {
                            // A false flag or empty data goes through this subscriber's own
                            // onError, which only delegates to CodeCheckSubscriber and does not
                            // notify the view.
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 动静混合搜索
     */
    private void searchMix(VideoPageReq req) {
        // The mixed search uses the model's searchVideos and reports to the view through
        // showVideos rather than showMoreVideos.
        mModel.searchVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForMix(disposable)).observeOn(AndroidSchedulers.mainThread())
                .doFinally(WallpaperSearchResultPresenter::hideLoadingForMix).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SearchResultResp>(errorHandler) {
                    public void onNext(SearchResultResp resp) {
                        super.onNext(resp);
                        if (mRootView == null)
                            return;
                        if (resp.isFlag() && resp.getData() != null) {
                            // A jump target with a positive ability type takes priority over any
                            // video list in the same response; the list is then ignored and the
                            // paging state is left untouched.
                            if (resp.getData().getJumpInfo() != null && resp.getData().getJumpInfo().getAbility_type() > 0) {
                                mRootView.showJumpInfo(resp.getData().getJumpInfo());
                            } else if (resp.getData().getVideoList() != null && resp.getData().getVideoList().size() > 0) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                    // A new search is logged as successful once, and only on its
                                    // first page.
                                    saveSearchLog(true);
                                }
                                int originCount = videoList.size();
                                videoList.addAll(resp.getData().getVideoList());
                                // 插入信息流广告
                                fillWithAdList();
                                // addCount is taken after ad insertion, so it counts the inserted
                                // ads as well as the new videos.
                                int addCount = videoList.size() - originCount;
                                mRootView.showVideos(pageIndex, videoList, originCount, addCount);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    ++pageIndex;
                                    Logger.info("alex", TAG + " -> searchMix -> PcolumnsId: " + columnsId + ", currPageIndex: "
                                            + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                // Empty results go straight to the view instead of through
                                // onError, so no failed-search log is written for them.
                                mRootView.onError(new Throwable());
                            }
                        } else {
                            mRootView.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null)
                            mRootView.onError(e);

                        // Any stream error, such as a network failure, logs the search as having
                        // no result.
                        saveSearchLog(false);
                    }
                });
    }

    /**
     * 动态壁纸搜索
     */
    private void searchDynamic(VideoPageReq req) {
        // The dynamic-wallpaper search uses the model's queryVideoPage and otherwise follows the
        // same paging and ad steps as the mixed search.
        mModel.queryVideoPage(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDynamic(disposable)).observeOn(AndroidSchedulers.mainThread())
                .doFinally(WallpaperSearchResultPresenter::hideLoadingForDynamic).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null)
                            return;
                        // A false flag, null data or an empty page reaches the view as an error
                        // and does not advance pageIndex.
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                                saveSearchLog(true);
                            }
                            int originCount = videoList.size();
                            videoList.addAll(resp.getData());
                            // 插入信息流广告
                            fillWithAdList();
                            int addCount = videoList.size() - originCount;
                            mRootView.showVideos(pageIndex, videoList, originCount, addCount);
                            mRootView.hasMore(resp.has_more());
                            if (resp.has_more()) {
                                ++pageIndex;
                                Logger.info("alex", TAG + " -> searchDynamic -> PcolumnsId: " + columnsId + ", currPageIndex: " + pageIndex
                                        + ", pageSize: 20");
                            }
                        } else {
                            mRootView.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null)
                            mRootView.onError(e);

                        saveSearchLog(false);
                    }
                });
    }

    /**
     * 静态壁纸搜索
     */
    private void searchStatic(VideoPageReq req) {
        // The static-wallpaper search uses the model's queryVideos with the same request, paging
        // and ad handling as the dynamic search.
        mModel.queryVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForStatic(disposable)).observeOn(AndroidSchedulers.mainThread())
                .doFinally(WallpaperSearchResultPresenter::hideLoadingForStatic).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null)
                            return;
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                                saveSearchLog(true);
                            }
                            int originCount = videoList.size();
                            videoList.addAll(resp.getData());
                            // 插入信息流广告
                            fillWithAdList();
                            int addCount = videoList.size() - originCount;
                            mRootView.showVideos(pageIndex, videoList, originCount, addCount);
                            mRootView.hasMore(resp.has_more());
                            if (resp.has_more()) {
                                ++pageIndex;
                                Logger.info("alex", TAG + " -> searchStatic -> PcolumnsId: " + columnsId + ", currPageIndex: " + pageIndex
                                        + ", pageSize: 20");
                            }
                        } else {
                            mRootView.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null)
                            mRootView.onError(e);

                        // Unlike an empty page, a stream error is logged here as a search without
                        // results.
                        saveSearchLog(false);
                    }
                });
    }

    /**
     * The event path is chosen from columnsId: the live-wallpaper path, the static-wallpaper path,
     * or the generic search path for any other value, including the mixed tab.
     */
    private void saveSearchLog(boolean hasResult) {
        Logger.info("alex", TAG + " -> saveSearchLog : PcolumnsId : " + columnsId + " hasResult : " + hasResult);
        if (columnsId == EnumTabType.动态壁纸.getValue()){
            LogReporter.getInstance().setEvPath("ev.wp_search.live");
        }else if (columnsId == EnumTabType.静态壁纸.getValue()){
            LogReporter.getInstance().setEvPath("ev.wp_search.static");
        }else {
            LogReporter.getInstance().setEvPath("search");
        }
        // searchScope serves both as keywordId and as the hot marker when it is positive, and
        // searchFlag is reported as the hot position.
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .source(EnumTabType.搜索.getValue())
                .pcolumnsId(columnsId)
                .appendPath("do_search")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .keyword(keyword)
                .keywordId(searchScope)
                .searchFrom(searchSource)
                .hasResult(hasResult)
                .hot(searchScope > 0)
                .hotPosition(searchFlag)
                .urlType("save_search_log")
                .send();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * It returns the live list rather than a copy, so the caller sees later pages and ad
     * insertions.
     */
    public List<Video> getVideoList2() {
        return videoList;
    }

    /**
     * Until this runs, the fields hold their defaults of 0 and null, and search() and the log are
     * built from those values.
     */
    public void setSearchParams(int columnsId, String keyword, int searchScope, int searchFlag, int searchSource) {
        this.columnsId = columnsId;
        this.keyword = keyword;
        this.searchScope = searchScope;
        this.searchFlag = searchFlag;
        this.searchSource = searchSource;
    }

    /**
     * Only the keyword changes here; pageIndex is not reset, so dropDown is the call that restarts
     * from page 1.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * It restarts from page 1 and rescans for ad slots from index 0; an exception thrown while
     * starting the request is logged, not propagated.
     */
    public void dropDown() {
        try {
            pageIndex = 1;
            lastAdPosition = 0;
            search();
        } catch (Exception e) {
            Logger.warnWithError("alex", TAG + " -> dropDown", e);
        }
    }

    public void search() {
        // The request asks for 20 items, and its last argument is 1 only when searchSource is 3,
        // otherwise 0.
        VideoPageReq req = new VideoPageReq(pageIndex, 20, searchScope, keyword, (searchSource == 3 ? 1 : 0));
        // A columnsId that matches none of the three tabs sends no request.
        if (columnsId == EnumTabType.动静混合.getValue()) {
            searchMix(req);
        } else {
            if (columnsId == EnumTabType.动态壁纸.getValue()) {
                searchDynamic(req);
            } else if (columnsId == EnumTabType.静态壁纸.getValue()) {
                searchStatic(req);
            }
        }
    }

    /**
     * Ads are inserted in place in videoList at slots derived from two preference values, and only
     * while the video-list feed is enabled in AdConfigManager.
     */
    public void fillWithAdList() {
        try {
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled())
                return;
            // The gap and the start position come from preferences with defaults of 5 and 4, and a
            // stored 0 also falls back to the default.
            int gapSize = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            if (gapSize == 0)
                gapSize = 5;

            int showPositionStart = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流,4);
            if (showPositionStart == 0)
                showPositionStart = 4;

            // The bound is read again on each pass, so every inserted ad extends the scan by one,
            // and i may equal the size; index 0 never gets an ad.
            for (int i = lastAdPosition; i <= videoList.size(); i++) {
                if (i == 0)
                    continue;
                // With start 4 and gap 5, the slots are i = 3, 8, 13, 18, 23 and so on; for i = 8,
                // (8 + 1 - 4) % 5 == 0. If the cache yields an ad each time, 20 videos grow to 25
                // items with ads at 3, 8, 13, 18 and 23.
                if (i == showPositionStart -1 || (i + 1 > showPositionStart && (i + 1 - showPositionStart) % gapSize == 0)) {
                    // If the cache returns none of the three supported ad types, this slot is
                    // skipped and nothing is inserted.
                    Object feedAd = FeedAdCache.getInstance().getFeedAd();
                    if (feedAd instanceof TTFeedAd) {
                        lastAdPosition = i + 1;
                        lastAdVideo = new Video((TTFeedAd) feedAd);
                        videoList.add(i, lastAdVideo);
                    }  else if (feedAd instanceof NativeUnifiedADData){
                        lastAdPosition = i + 1;
                        lastAdVideo = new Video((NativeUnifiedADData) feedAd);
                        videoList.add(i, lastAdVideo);
                    } else if (feedAd instanceof KsNativeAd){
                        lastAdPosition = i + 1;
                        lastAdVideo = new Video((KsNativeAd) feedAd);
                        videoList.add(i, lastAdVideo);
                    }
                }
            }
            // The next page resumes from the current end, so slots are counted in the combined
            // list: after the 25-item first page, 20 more items put the ads at 28, 33, 38, 43 and
            // 48.
            lastAdPosition = videoList.size();
            // The event is keyed by MainActivity's simple name with the feed-ad show type value,
            // and it is posted even when no ad was inserted.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
