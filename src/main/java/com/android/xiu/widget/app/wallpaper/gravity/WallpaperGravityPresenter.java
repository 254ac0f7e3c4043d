/*
 * Loads the gravity wallpaper list page by page for WallpaperGravityView and mixes feed ads into
 * it. dropDown resets paging and calls requestVideoPage, which queries 20 items of the current
 * page on an IO thread and handles the response on the main thread. A successful page is appended
 * to videoList, which is replaced on page one. fillWithAdList then inserts ads from FeedAdCache at
 * the configured slots, and the view gets the full list plus the newly added range. The view reads
 * the same list through getVideoList and the page counter through getCurrentPage.
 */
package com.android.xiu.widget.app.wallpaper.gravity;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.QueryWallpaperRecommendReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import com.jess.arms.utils.RxLifecycleUtils;

import ads.AdConfigManager;
import ads.FeedAdCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import wallpaper.gravity.WallpaperGravityService;
import wallpaper.gravity.WallpaperGravityView;

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.event.KeyedValue;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 功能：重力壁纸
 **/
public class WallpaperGravityPresenter extends BasePresenter<WallpaperGravityService, WallpaperGravityView> {

    /**
     * Package-private so WallpaperGravityPresenterInjector can set it; it is handed to each
     * request's CodeCheckSubscriber and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Shared by reference with the fragment and the adapter; page one replaces the instance
     * instead of clearing it.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * pageIndex starts at 1, goes back to 1 in dropDown and rises only after a page that reports
     * more data.
     */
    private int pageIndex = 1, columnsId;
    /**
     * Index from which fillWithAdList scans for ad slots; after a fill it equals the list size, so
     * a later page only gets ads past the old end.
     */
    private int adInsertIndex;// 广告插入位置
    private Video lastAdVideo;
    /**
     * Time of the last accepted dropDown in milliseconds; it starts at 0, so the first call always
     * runs.
     */
    long lastDropDownTime;

    public WallpaperGravityPresenter(WallpaperGravityService model, WallpaperGravityView rootView) {
        super(model, rootView);
    }

    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestEnd() throws Exception {
    }

    /**
     * 重置分页参数 重新请求第一页数据
     */
    public void dropDown() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Calls less than 300 ms apart are dropped: one at 1000 ms and another at 1200 ms give
            // a gap of 200, so the second returns early.
            if (currentTimeMillis - lastDropDownTime < 300) {
                return;
            }
            lastDropDownTime = currentTimeMillis;
            // Only the paging counters are reset here; the list itself is replaced when page one
            // arrives in onNext.
            pageIndex = 1;
            adInsertIndex = 0;
            requestVideoPage();
        } catch (Exception ex) {
            Logger.warnWithError("robin", TAG + " -> dropDown", ex);
        }
    }

    public void fillWithAdList() {
        try {
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                return;
            }
            // Frequency and position come from PrefsStore with defaults of 5 and 4, and a stored 0
            // also falls back to those defaults.
            int adShowFrequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            if (adShowFrequence == 0) {
                adShowFrequence = 5;
            }
            int adShowPosition = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            if (adShowPosition == 0) {
                adShowPosition = 4;
            }
            // Slots are counted on the whole list: first index position-1, then every index whose
            // index+1 exceeds position by a multiple of frequency. With 4 and 5, the slots are 3,
            // 8, 13, 18, 23 and so on, and a page of 20 videos grows to 25 if the cache yields an
            // ad each time. The bound reads size on every pass, so each insert extends the scan
            // and an ad can land at the very end.
            for (int index = adInsertIndex; index <= videoList.size(); index++) {
                if (index > 0 && (index == adShowPosition - 1 || ((index + 1) > adShowPosition && ((index + 1) - adShowPosition) % adShowFrequence == 0))) {
                    // Only TTFeedAd, NativeUnifiedADData and KsNativeAd results are wrapped in a
                    // Video and inserted; any other result leaves the slot empty and the scan
                    // moves on.
                    Object adItem = FeedAdCache.getInstance().getFeedAd();
                    if (adItem instanceof TTFeedAd) {
                        adInsertIndex = index + 1;
                        lastAdVideo = new Video((TTFeedAd) adItem);
                        videoList.add(index, lastAdVideo);
                    } else if (adItem instanceof NativeUnifiedADData) {
                        adInsertIndex = index + 1;
                        lastAdVideo = new Video((NativeUnifiedADData) adItem);
                        videoList.add(index, lastAdVideo);
                    } else if (adItem instanceof KsNativeAd) {
                        adInsertIndex = index + 1;
                        lastAdVideo = new Video((KsNativeAd) adItem);
                        videoList.add(index, lastAdVideo);
                    }
                }
            }
            adInsertIndex = videoList.size();
            // Posts a KeyedValue keyed by MainActivity's simple name with the feed ad type value
            // after each fill that got past the enabled check.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void requestVideoPage() {
        // Requests the current pageIndex with 20 items; pageIndex does not change until a
        // successful response arrives.
        QueryWallpaperRecommendReq reqData = new QueryWallpaperRecommendReq(pageIndex, 20);
        // Subscribes on the IO scheduler, delivers on the main thread, and is bound to the view's
        // lifecycle through RxLifecycleUtils.
        mModel.queryGravityVideos(reqData).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onRequestStart(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onRequestEnd()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {

            @Override
            public void onNext(QueryVideoResp resp) {
                super.onNext(resp);
                if (mRootView == null) {
                    return;
                }
                // A false flag or empty data goes to showMessage and leaves pageIndex as it is, so
                // the next load-more asks for the same page.
                if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                    if (pageIndex == 1) {
                        videoList = new ArrayList();
                    }
                    int startIndex = videoList.size();
                    videoList.addAll(resp.getData());
                    fillWithAdList();
                    // Counts the page's videos plus any ads just inserted: page one with 20 videos
                    // and five ads gives a startIndex of 0 and a count of 25.
                    int moreItemCount = videoList.size() - startIndex;
                    mRootView.onVideosLoaded(pageIndex, videoList, startIndex, moreItemCount);
                    mRootView.hasMore(resp.has_more());
                    // pageIndex moves forward only when the server reports more, so after the last
                    // page getCurrentPage still returns that page.
                    if (resp.has_more()) {
                        pageIndex++;
                        Logger.info("robin", WallpaperGravityPresenter.this.TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                    }
                } else {
                    mRootView.showMessage(resp.getMsg());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber handles the error first; the view then only settles its
                // refresh and loading state.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.onError(t);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public int getCurrentPage() {
        return pageIndex;
    }

    /**
     * Returns the live list, not a copy; the fragment hands it to the adapter and to
     * WeakObjectCache.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }
}
