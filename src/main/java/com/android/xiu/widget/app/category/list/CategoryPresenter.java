/*
 * Drives a paged video grid for one category, fetching either by tag or by wallpaper column and
 * category, appending pages to one videos list, splicing feed ads into it and telling the view
 * which range changed. setQueryParams must run first; dropDown restarts from page one, and calling
 * the matching query method again loads the next page. currPageIndex, lastAdIndex and videos are
 * shared by both query paths and fillWithAdList.
 */
package com.android.xiu.widget.app.category.list;

import ads.AdConfigManager;
import ads.FeedAdCache;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.video.VideoGridView;
import app.video.VideoModel;

import app.event.KeyedValue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;
import app.util2.PrefsStore;

public class CategoryPresenter extends BasePresenter<VideoModel, VideoGridView> {
    /**
     * Package-visible so CategoryPresenter_MembersInjector can set it; each query hands the
     * current value to its subscriber, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    private int tabType;
    private int columnsId;
    private int categoryId;
    private int tagId;
    private String tagName;
    /**
     * One-based page to request next; advanced only after a non-empty response that reports more
     * data.
     */
    private int currPageIndex = 1;
    private List<Category> categories = new ArrayList<>();
    private List<Video> videos = new ArrayList<>();


    /**
     * Position in videos where the next ad scan starts, so items scanned for an earlier page are
     * not revisited.
     */
    private int lastAdIndex ;
    private Video adVideo;

    public CategoryPresenter(VideoModel VideoModel, VideoGridView rootView) {
        super(VideoModel, rootView);
    }

    public int getTabType() {
        return tabType;
    }

    public List<Video> getVideos() {
        return videos;
    }

    /**
     * The tabId argument is stored as tagId; every later query reads these values, so they must be
     * set before dropDown.
     */
    public void setQueryParams(int tabType, int columnsId, int categoryId, int tabId, String tagName){
        this.tabType = tabType;
        this.columnsId = columnsId;
        this.categoryId = categoryId;
        this.tagId = tabId;
        this.tagName = tagName;
    }

    /**
     * Resets paging and the ad scan point, then picks the tag query only for the 同分类 tab type and
     * the wallpaper query otherwise.
     */
    public void dropDown(){
        currPageIndex = 1;
        lastAdIndex = 0;
        if(tabType == EnumTabType.同分类.getValue()){
            queryVideosByTag();
        }else{
            queryWallpaperVideos();
        }
    }

    /**
     * Scans from lastAdIndex and inserts one cached feed ad at index 3 and at each i whose i+1 is
     * a multiple of interval larger than interval itself. With interval 5 and a first page of 20:
     * ads land at 3, 9, 14, 19 and 24, the list grows to 25 and lastAdIndex becomes 25; a next
     * page of 20 gets ads at 29, 34, 39, 44 and 49. If the cache yields none of the three known
     * types, that slot is skipped.
     */
    public void fillWithAdList(){
        try {
            Logger.info("alex", " -> fillWithAdList");
            if(AdConfigManager.getInstance().isVideoListFeedEnabled()){
                // The stored frequency defaults to 5, and a stored 0 is also mapped to 5, which
                // keeps the modulo below from dividing by zero.
                int intervalIntInt = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                int interval = intervalIntInt == 0 ? 5 : intervalIntInt;
                Logger.info("alex", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
                // The bound is re-read each pass, so inserted ads extend it, and i may equal size,
                // in which case add appends at the end.
                for (int i = lastAdIndex; i <= videos.size(); i++) {
                    //插入广告规则：第 3 位，或按间隔插入
                    if(i <= 0) continue;
                    if(i == 3 || (i+1 > interval && ((i+1) % interval == 0))){
                        Object feedAd = FeedAdCache.getInstance().getFeedAd();
                        if(feedAd instanceof TTFeedAd){
                            lastAdIndex = i + 1;
                            adVideo = new Video((TTFeedAd) feedAd);
                            Logger.info("alex", " -> fillWithAdList add : " + i);
                            videos.add(i, adVideo);
                        }else if(feedAd instanceof NativeUnifiedADData){
                            lastAdIndex = i + 1;
                            adVideo = new Video((NativeUnifiedADData)feedAd);
                            Logger.info("alex", " -> fillWithAdList add : " + i);
                            videos.add(i, adVideo);
                        }else if(feedAd instanceof KsNativeAd){
                            lastAdIndex = i + 1;
                            adVideo = new Video((KsNativeAd) feedAd);
                            Logger.info("alex", " -> fillWithAdList add : " + i);
                            videos.add(i, adVideo);
                        }
                    }
                }
                // Setting the scan point to the full size means the next call only considers items
                // appended after this one.
                lastAdIndex = videos.size();
                Logger.info("alex", TAG + " -> post 列表页信息流");
                // Posted only when list feed ads are enabled, keyed by MainActivity's simple name
                // with the list feed show type as value.
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), Integer.valueOf(EnumAdShowType.视频图片列表信息流.getValue())));
            }
        }catch (Throwable t){
            // Failures are printed and swallowed, so the caller still shows the page with whatever
            // ads were inserted before the error.
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void queryVideosByTag(){
        QueryVideoByTagReq req = new QueryVideoByTagReq(currPageIndex, 20, tagName, null, null, tagId);
        mModel.queryVideoByTag(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(CategoryPresenter::showQueryLoading).observeOn(AndroidSchedulers.mainThread())
                .doFinally(CategoryPresenter::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(QueryVideoResp resp) {
                super.onNext(resp);
                // The view may be detached by the time the response arrives; the result is then
                // dropped.
                if (mRootView == null) {
                    return;
                }
                if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {

                    // A first page replaces the list object rather than clearing it, so startIndex
                    // below becomes 0.
                    if(currPageIndex == 1){
                        videos = new ArrayList<>();
                    }
                    int startIndex = videos.size();
                    videos.addAll(resp.getData());

                    fillWithAdList();

                    // itemCount includes the ads just inserted, e.g. 20 videos plus 5 ads give 25
                    // from startIndex 0.
                    int itemCount = videos.size() - startIndex;
                    mRootView.showVideos(currPageIndex, videos, startIndex, itemCount);
                    mRootView.hasMore(resp.has_more());
                    // When has_more is false the page index stays, so another call requests the
                    // same page again.
                    if(resp.has_more()){
                        currPageIndex++;
                        Logger.info("alex", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + currPageIndex + ", pageSize: 20");
                    }
                } else {
                    // An empty or failed response leaves videos unchanged, even on page one.
                    mRootView.showMessage(resp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRootView == null) {
                    return;
                }
                mRootView.onError(e);
            }
        });
    }

    public void queryWallpaperVideos() {

        // Same flow as queryVideosByTag, but the request filters by column and category; the
        // response handling below mirrors it step for step.
        QueryWallpaperPageReq req = new QueryWallpaperPageReq(currPageIndex, 20, columnsId, categoryId, 1);
        mModel.queryWallpaperPage(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(CategoryPresenter::showWallpaperLoading).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CategoryPresenter::hideWallpaperLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(QueryVideoResp resp) {
                super.onNext(resp);
                if (mRootView == null) {
                    return;
                }
                if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                    if(currPageIndex == 1){
                        videos = new ArrayList<>();
                    }
                    int startIndex = videos.size();
                    videos.addAll(resp.getData());

                    fillWithAdList();

                    int itemCount = videos.size() - startIndex;
                    mRootView.showVideos(currPageIndex, videos, startIndex, itemCount);
                    mRootView.hasMore(resp.has_more());
                    if(resp.has_more()){
                        currPageIndex++;
                        Logger.info("alex", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + currPageIndex + ", pageSize: 20");
                    }
                } else {
                    mRootView.showMessage(resp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRootView == null) {
                    return;
                }
                mRootView.onError(e);
            }
        });
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {

    }

    private static void hideQueryLoading() throws Exception {

    }

    private static void showWallpaperLoading(Disposable disposable) throws Exception {

    }

    private static void hideWallpaperLoading() throws Exception {

    }

    public int getCurrPageIndex() {
        return currPageIndex;
    }
}
