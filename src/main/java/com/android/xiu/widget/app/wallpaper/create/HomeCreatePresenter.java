/*
 * Pages through the video feed for HomeCreateFragment. Each query asks for 20 items at pageIndex,
 * appends them to a single list, inserts feed ads at configured slots, and tells the view which
 * range was added. pageIndex advances only when the server reports more data. dropDown resets both
 * the page and the ad scan position, so the next success starts a fresh list, which the fragment
 * also reads through getVideoList for the player.
 */
package com.android.xiu.widget.app.wallpaper.create;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.event.KeyedValue;
import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import createmvp.VideoListView;
import createmvp.VideoQueryModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.util2.Logger;
import app.util2.PrefsStore;

public class HomeCreatePresenter extends BasePresenter<VideoQueryModel, VideoListView> {

    RxErrorHandler errorHandler;

    /**
     * The next page to request, starting at 1; a successful page 1 replaces the whole list.
     */
    private int pageIndex = 1;
    private List<Video> videoList;

    public HomeCreatePresenter(VideoQueryModel model, VideoListView rootView) {
        super(model, rootView);
    }

    private static void trackDisposable(Disposable d) throws Exception {

    }

    private static void onFinish() throws Exception {

    }

    /**
     * The index in videoList where the next ad scan starts. After each fill it equals the list
     * size, so ads land only among newly appended items.
     */
    private int nextScanIndex;

    public void dropDown() {
        pageIndex = 1;
        nextScanIndex = 0;
        queryUserProductionList();
    }

    private Video lastAdVideo;

    /**
     * Reads the ad frequency and first position from prefs; 5 and 4 are the defaults, and a stored
     * 0 also means the default. The first ad goes at index position-1, then one every frequence
     * items; with 4 and 5, a first page of 20 gets ads at indexes 3, 8, 13, 18 and 23. The loop
     * bound is re-read on each pass, so earlier inserts move later slots along. Index 0 is never
     * used, and a slot is skipped when the cache returns no TTFeedAd.
     */
    public void fillWithAdList() {
        try {
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                return;
            }

            int frequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            frequence = frequence == 0 ? 5 : frequence;

            int position = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            position = position == 0 ? 4 : position;

            for (int position1 = nextScanIndex; position1 <= videoList.size(); position1++) {

                if (position1 > 0) {
                    if (position1 == position - 1 || (position1 + 1 > position && (position1 + 1 - position) % frequence == 0)) {
                        Object feedAd = FeedAdCache.getInstance().getFeedAd();

                        if (feedAd instanceof TTFeedAd) {
                            nextScanIndex = position1 + 1;
                            lastAdVideo = new Video((TTFeedAd) feedAd);
                            videoList.add(position1, lastAdVideo);
                        }
                    }
                }
            }

            // Moved to the end even when no ad was placed, so slots already passed are not checked
            // again on the next page.
            nextScanIndex = videoList.size();

            // Posts an event keyed to MainActivity after every scan, whether or not an ad was
            // inserted.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void queryUserProductionList() {
        Logger.info("jordan", TAG + "-> doQueryUserProductionList");
        // Asks for 20 items per page on an IO thread and delivers them on the main thread, tied to
        // the view's lifecycle.
        mModel.queryVideo(new BaseQueryReq(pageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryWallpaperResp) {
                        super.onNext(queryWallpaperResp);
                        if (mRootView != null) {
                            // A failed flag, null data or empty data all count as errors, so an
                            // empty last page also reaches showError and hides the grid.
                            if (queryWallpaperResp.isFlag() && queryWallpaperResp.getData() != null && !queryWallpaperResp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                // index is the size before appending, for example 25 after a first
                                // page that gained 5 ads; insertCount then covers the new videos
                                // plus any ads inserted among them.
                                final int index = videoList.size();
                                videoList.addAll(queryWallpaperResp.getData());

                                fillWithAdList();

                                final int insertCount = videoList.size() - index;
                                mRootView.showVideos(videoList, index, insertCount);
                                // The has-more flag is reported before pageIndex advances, and the
                                // fragment's next load-more uses the advanced index.
                                mRootView.hasMore(queryWallpaperResp.has_more());
                                if (queryWallpaperResp.has_more()) {
                                    pageIndex++;
                                    Logger.info("jordan", HomeCreatePresenter.this.TAG + " -> doQueryUserProductionList ->  currPageIndex: " + pageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showError();
                        }
                    }
                });
    }

    public int getPageIndex() {
        return pageIndex;
    }


    /**
     * Returns the live list itself; it stays null until the first successful page.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
