/*
 * Loads a paged list of videos for one column and source type, splices feed ads into it and hands
 * each page to the view. queryVideos sends page pageIndex with size 20 on an IO thread and handles
 * the reply on the main thread. The reply is appended to the shared videos list, which
 * fillWithAdList then extends with ads, scanning from adCursor. dropDown resets paging and ad
 * state and bumps refreshGeneration before querying, so replies to older requests are dropped.
 * setColumnsId and setSourceType must be called before a query, because the request reads them
 * when it is sent.
 */
package com.android.xiu.widget.app.setskin.list;

import app.setskin.list.SkinListService;
import app.setskin.list.SkinListView;
import app.event.KeyedValue;
import ads.AdConfigManager;
import ads.FeedAdCache;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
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

import app.session.CodeCheckSubscriber;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 壁纸列表栏Presenter
 */
public class SkinListPresenter extends BasePresenter<SkinListService, SkinListView> {
    /**
     * Set through SkinListPresenter_MembersInjector and passed to each subscriber; onDestroy
     * clears it, so a query started after that hands the subscriber null.
     */
    RxErrorHandler errorHandler;

    private int columnsId;
    private int sourceType;
    /**
     * Shared with the view through getVideoList; it is replaced by a new list when page 1 arrives,
     * so a reference taken earlier keeps the old contents.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Next page to request; it starts at 1, rises only when the reply reports more data, and is
     * reset by dropDown.
     */
    private int pageIndex = 1;
    /**
     * Index in videos where the next ad scan starts; after each fill it equals the list size, so
     * the following page is scanned only from its first appended item.
     */
    private int adCursor;
    /**
     * Last ad item inserted by fillWithAdList.
     */
    private Video currentAd;
    /**
     * Advances on every refresh, so responses to requests issued before it are ignored.
     */
    private int refreshGeneration;

    public SkinListPresenter(SkinListService model, SkinListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns the field itself, so callers see later appends and ad inserts until a page 1 reply
     * replaces the list.
     */
    public List<Video> getVideoList() {
        return videos;
    }


    public int getPageIndex() {
        return pageIndex;
    }


    public void queryVideos() {
        // Generation at send time, checked against the field when the reply arrives.
        final int generation = refreshGeneration;
        // Page size is fixed at 20; columnsId and sourceType are read when the request is built.
        QueryHomeEnterListReq req = new QueryHomeEnterListReq(pageIndex, 20,
                columnsId,
                sourceType);

        mModel.queryHomeEnterList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    SkinListPresenter.showLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    SkinListPresenter.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        // A refresh issued after this request makes its response stale.
                        if (generation != refreshGeneration) {
                            return;
                        }

                        // A false flag or a missing or empty data list is reported through this
                        // subscriber's onError, and the list is left unchanged.
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            onError(new Throwable());
                            return;
                        }

                        // On page 1 the list restarts with a single placeholder item at index 0,
                        // with id -2222 when sourceType is 2 and -1111 otherwise; fillWithAdList
                        // never puts an ad at index 0.
                        if (pageIndex == 1) {
                            videos = new ArrayList<>();
                            Video emptyLabelVideo;
                            if (sourceType == 2)
                                emptyLabelVideo = new Video(-2222, "", "", "", "", 0, EnumTabType.壁纸.getValue());
                            else
                                emptyLabelVideo = new Video(-1111, "", "", "", "", 0, EnumTabType.壁纸.getValue());
                            videos.add(emptyLabelVideo);
                        }
                        // start is the index of the first new item; on page 1 it is 1 because of
                        // the placeholder.
                        int start = videos.size();
                        videos.addAll(resp.getData());
                        fillWithAdList();
                        // Counts every item added this round, data plus ads: with start 1, 20
                        // videos and the defaults 4 and 5, ads land at 3, 8, 13, 18 and 23, so the
                        // count is 25.
                        int insertAdCount = videos.size() - start;
                        mRootView.onVideosLoaded(pageIndex, videos, start, insertAdCount);
                        mRootView.hasMore(resp.has_more());
                        // pageIndex stays put when there is no more data, so a later queryVideos
                        // asks for the same page again.
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.info("tamsin", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Reached both from the stream and from the empty-reply check above; it
                    // forwards to the view only while the view is attached.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }


    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Time of the last accepted dropDown, used for a 300 ms debounce.
     */
    long lastClickTime;

    /**
     * Refresh entry point; calls within 300 ms of the last accepted one are ignored. The list is
     * not cleared here; it is replaced when the page 1 reply arrives.
     */
    public void dropDown() {
        try {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 300) {
                return;
            }
            lastClickTime = currentTime;
            pageIndex = 1;
            // adCursor must be reset together with pageIndex so the ad scan covers the new page 1
            // from its start.
            adCursor = 0;
            refreshGeneration++;
            queryVideos();
        } catch (Exception e) {
            Logger.warnWithError("tamsin", TAG + " -> dropDown", e);
        }
    }

    /**
     * 填充广告视频列表信息流数据
     */
    public void fillWithAdList() {
        try {
            //判断是否启用了信息流广告
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                return;
            }

            //检查"放在第几项"，是否匹配要求的数目
            int positionValue = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            // A stored 0 falls back to the default; for freqValue this also keeps the modulo below
            // from dividing by zero.
            if (positionValue == 0) {
                positionValue = 4;
            }

            //检查"多少项显示"，是否匹配要求的数目
            int freqValue = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            if (freqValue == 0) {
                freqValue = 5;
            }

            //遍历所有的列表项，在符合条件的插入广告条目
            for (int i = adCursor; i <= videos.size(); i++) {
                if (i <= 0) {
                    continue;
                }

                // The first ad goes at index positionValue - 1, then one every freqValue indexes
                // after it; with 4 and 5 that is 3, 8, 13 and so on. Indexes count the placeholder
                // and earlier ads.
                if (i == positionValue - 1 || (i + 1 > positionValue && (i + 1 - positionValue) % freqValue == 0)) {
                    // If the cache yields none of the three ad types, the slot is skipped and
                    // nothing is inserted.
                    Object feedAd = FeedAdCache.getInstance().getFeedAd();
                    if (feedAd instanceof TTFeedAd) {          //穿山甲
                        adCursor = i + 1;
                        currentAd = new Video((TTFeedAd) feedAd);
                        videos.add(i, currentAd);
                    } else if (feedAd instanceof NativeUnifiedADData) {    //腾讯
                        adCursor = i + 1;
                        currentAd = new Video((NativeUnifiedADData) feedAd);
                        videos.add(i, currentAd);
                    } else if (feedAd instanceof KsNativeAd) {    //快手
                        adCursor = i + 1;
                        currentAd = new Video((KsNativeAd) feedAd);
                        videos.add(i, currentAd);
                    }
                }
            }
            // Overrides the per-insert cursor so the next page scans only newly appended items.
            adCursor = videos.size();

            // Posted whenever feed ads are enabled and nothing threw, even if no ad was inserted.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable throwable) {
            // Any failure is printed and swallowed, so queryVideos still delivers the page with
            // whatever ads were inserted before it.
            throwable.printStackTrace();
        }
    }
}
