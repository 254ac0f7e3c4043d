/*
 * Holds the paging state and growing video list for one column and fetches pages through the
 * model. `queryRecommendVideos` requests page `pageIndex` with 20 items, replaces the list on page
 * 1, appends the results, interleaves feed ads and reports to the view. `dropDown` restarts from
 * page 1. After a stream completes with the list still empty, the query repeats, at most three
 * times over this presenter's life since `retryCount` is never reset. The fragment calls
 * `getPageIndex` and `getVideos` to avoid duplicate requests and to hand the list to the player.
 */
package com.android.xiu.widget.app.wallpaper.ldx;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.QueryTabVideoListReq;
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

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.video2.VideoView;

import app.event.KeyedValue;

import app.util2.Logger;
import app.util2.PrefsStore;

import app.video2.VideoService;

/**
 * <p>视频Presenter</p>
 */
public class VideoShowPresenter extends BasePresenter<VideoService, VideoView> {
    /**
     * Set by `VideoShowPresenterMembersInjector` and cleared in `onDestroy`; each request's
     * subscriber receives it.
     */
    RxErrorHandler errorHandler;

    private int columnsId;
    /**
     * The next page to request. It is reset to 1 by `dropDown` and advanced only when a response
     * reports more data.
     */
    private int pageIndex = 1;
    private List<Video> videos = new ArrayList<>();
    private int retryCount = 0;

    /**
     * The range appended by the last successful page, with ads included.
     */
    private int previousCount;
    private int newItemCount;

    /**
     * The list position where the ad scan resumes. After each fill it is set to the list size, so
     * only newly appended items are scanned.
     */
    private int lastAdIndex;
    private Video lastAdVideo;

    public VideoShowPresenter(VideoService videoService, VideoView videoView) {
        super(videoService, videoView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void queryRecommendVideos() {
        try {
            Logger.info("mira", " -> doQueryRecommend");
            QueryTabVideoListReq req = null;
            req = new QueryTabVideoListReq(pageIndex, 20, columnsId);
            mModel.queryVideoList(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onRequestStart(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onRequestFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) return;
                            Logger.info("mira", " -> onNext : " + resp.getMsg());
                            if (resp.isFlag()) {
                                if (null != resp.getData() && !resp.getData().isEmpty()) {
                                    // Page 1 starts a fresh list rather than clearing the old one,
                                    // so any earlier reference to the previous list keeps its
                                    // items.
                                    if (pageIndex == 1) {
                                        videos = new ArrayList<>();
                                    }

                                    // For example, page 1 with more data moves the index to 2
                                    // before appending. Without more data it stays at 1.
                                    if (resp.has_more()) {
                                        pageIndex++;
                                    }

                                    previousCount = videos.size();
                                    videos.addAll(resp.getData());
                                    fillWithAdList();
                                    newItemCount = videos.size() - previousCount;
                                    mRootView.onSuccess(videos, previousCount, newItemCount);
                                    mRootView.hasMore(resp.has_more());
                                } else {
                                    mRootView.showMessage(resp.getMsg());
                                }
                            } else {
                                mRootView.showMessage(resp.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            Logger.info("mira", " -> onComplete");
                            // retry up to three times while the list is still empty
                            if ((videos == null || videos.isEmpty()) && retryCount < 3) {
                                retryCount++;
                                queryRecommendVideos();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            Logger.info("mira", " -> onError : " + t.getMessage());
                            if (mRootView != null) {
                                mRootView.onError(t);
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>从第一页重新加载</p>
     */
    public void dropDown() {
        pageIndex = 1;
        // Resetting the ad index makes ads be placed from the start of the reloaded list.
        lastAdIndex = 0;
        queryRecommendVideos();
    }

    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinally() throws Exception {
    }

    /**
     * Inserts feed ads into `videos` at positions set in preferences. A stored 0 falls back to
     * frequency 5 and position 4. The loop bound reads the list size each time, so inserted ads
     * extend the scan. A slot is left empty when the cache returns none of the three ad types.
     */
    public void fillWithAdList() {
        try {
            Logger.info("mira", " -> fillWithAdList");
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                return;
            }
            int frequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            if (frequence == 0) {
                frequence = 5;
            }
            int position = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            if (position == 0) {
                position = 4;
            }
            Logger.info("mira", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
            for (int i = lastAdIndex; i <= videos.size(); i++) {
                if (i > 0) {
                    // With position 4 and frequency 5, ads go at indices 3, 8, 13, 18 and so on.
                    // These indices count earlier inserted ads, because each insert shifts the
                    // items after it.
                    if ((i == (position - 1)) || ((i + 1) > position && ((i + 1) - position) % frequence == 0)) {
                        Object feedAd = FeedAdCache.getInstance().getFeedAd();
                        if (feedAd instanceof TTFeedAd) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((TTFeedAd) feedAd);
                            Logger.info("mira", " -> fillWithAdList add : " + i);
                            videos.add(i, lastAdVideo);
                        } else if (feedAd instanceof NativeUnifiedADData) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((NativeUnifiedADData) feedAd);
                            Logger.info("mira", " -> fillWithAdList add : " + i);
                            videos.add(i, lastAdVideo);
                        } else if (feedAd instanceof KsNativeAd) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((KsNativeAd) feedAd);
                            Logger.info("mira", " -> fillWithAdList add : " + i);
                            videos.add(i, lastAdVideo);
                        }
                    }
                }
            }
            // Later pages resume from here, so earlier slots are not filled again.
            lastAdIndex = videos.size();
            Logger.info("mira", TAG + " -> post 列表页信息流");
            // Posted after every enabled fill, even if no ad was inserted.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns the presenter's own list object, which later pages keep appending to.
     */
    public List<Video> getVideos() {
        return videos;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }
}
