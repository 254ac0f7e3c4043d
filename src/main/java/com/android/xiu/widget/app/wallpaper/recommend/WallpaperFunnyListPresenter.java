/*
 * Loads pages of wallpaper or video entries for whichever list type was set, merges them into one
 * shared list, inserts cached feed ads at configured positions, and hands the result to the view.
 * dropDown resets paging and picks one of eight query methods from listType. Each query method
 * subscribes on the io scheduler, delivers on the Android main thread, and is bound to the view's
 * lifecycle. On a successful non-empty response the page either replaces (page 1) or extends
 * videoList, fillWithAdList inserts ads, and the view receives the list plus the range that
 * changed. pageIndex, adCount, videoList and listType are shared by all query methods, so
 * setListType (and setColumnsId where used) must come before dropDown or loadCachedList.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import ads.AdConfigManager;
import ads.FeedAdCache;
import app.event.KeyedValue;
import com.android.xiu.widget.app.main.MainActivity;
import app.session.CodeCheckSubscriber;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.WeakObjectCache;
import app.wallpaper.funny.FunnyListDataSource;
import app.wallpaper.funny.FunnyListView;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.domain.enums.EnumListType;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Presenter whose model, FunnyListDataSource, issues the requests and whose view, FunnyListView,
 * receives pages, has-more flags, messages and errors.
 */
public class WallpaperFunnyListPresenter extends BasePresenter<FunnyListDataSource, FunnyListView> {
    /**
     * Next page number to request, starting at 1; the value 1 also tells a success handler to
     * start a new list instead of appending. dropDown resets it to 1, and it only grows after a
     * successful page whose response reports has_more, so a failed or final page leaves it
     * unchanged.
     */
    private int pageIndex = 1;
    /**
     * Index in videoList where the next fillWithAdList scan starts. It is set to the list size
     * after each fill so slots already checked are not checked again, and dropDown resets it to 0
     * for a fresh list.
     */
    private int adCount;

    /**
     * Ad entry most recently inserted into videoList by fillWithAdList.
     */
    private Video lastAdVideo;

    /**
     * 上次下拉刷新时间
     */
    long lastClickTime;
    /**
     * The single list the view shows, holding server entries and ad entries together. On a
     * successful page 1 it is replaced by a new list rather than cleared, so a reference obtained
     * earlier from getVideoList keeps the old contents.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * EnumListType code set by setListType. dropDown uses it to pick the query, and
     * queryHomeEnterVideos uses it to decide whether to add ads. Any code that dropDown does not
     * match falls through to queryAmuseVideos.
     */
    private int listType;
    /**
     * Handler passed to every CodeCheckSubscriber created here; onDestroy sets it to null, so a
     * query started after that passes null.
     */
    RxErrorHandler errorHandler;
    /**
     * Column id sent only by the home-entry and rank requests, and also printed in the paging log
     * lines.
     */
    private int columnsId;


    private static void showVrbtLoading(Disposable d) throws Exception {

    }

    private static void hideVrbtLoading() throws Exception {

    }

    private static void showAiPaintLoading(Disposable d) throws Exception {

    }

    private static void hideAiPaintLoading() throws Exception {

    }

    private static void showAmuseLoading(Disposable d) throws Exception {

    }

    private static void hideAmuseLoading() throws Exception {

    }

    private static void showRankLoading(Disposable d) throws Exception {

    }

    private static void hideRankLoading() throws Exception {
    }

    private static void showHomeEnterLoading(Disposable d) throws Exception {

    }

    private static void hideHomeEnterLoading() throws Exception {
    }

    private static void showNicknameLoading(Disposable d) throws Exception {

    }

    private static void hideNicknameLoading() throws Exception {
    }


    private static void showTimeGradientLoading(Disposable d) throws Exception {

    }

    private static void hideTimeGradientLoading() throws Exception {
    }


    private static void showTodayLoading(Disposable d) throws Exception {

    }

    private static void hideTodayLoading() throws Exception {
    }

    /**
     * Hands the data source and view to BasePresenter, which exposes them to the query methods as
     * mModel and mRootView.
     */
    public WallpaperFunnyListPresenter(FunnyListDataSource model, FunnyListView rootView) {
        super(model, rootView);
    }

    /**
     * Loads a page of home-entry items for columnsId. dropDown uses it for the 首页功能入口, 朋友圈背景 and
     * 键盘皮肤 list types.
     */
    public void queryHomeEnterVideos() {
        //Video列表
        QueryHomeEnterListReq req = new QueryHomeEnterListReq(pageIndex, 20,columnsId);
        // The request runs on the io scheduler, while results and the doFinally hook arrive on the
        // main thread. bindToLifecycle ends the subscription when the view's lifecycle ends, so
        // callbacks stop reaching a destroyed view.
        mModel.queryHomeEnterList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showHomeEnterLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHomeEnterLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A failed flag, null data or an empty page all go into onError below.
                            // The view gets the same error callback as for a network failure, and
                            // pageIndex does not move.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Page 1 means a refresh, so a new list replaces the old one
                                // instead of being appended to.
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                // The size before adding marks where the changed range starts;
                                // addedSize counts inserted ads too. For example, a second page of
                                // 20 after a 25-entry first page gives beforeAddedSize 25 and
                                // addedSize 25 when five ads are inserted.
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                //朋友圈背景和键盘皮肤列表不添加广告
                                if (listType != EnumListType.朋友圈背景.getCode() && listType != EnumListType.键盘皮肤.getCode()){
                                    fillWithAdList();
                                }

                                int addedSize = videoList.size() - beforeAddedSize;
                                // The view receives the page number just loaded, the whole list,
                                // and the start and length of the new range.
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                // pageIndex advances only when the server reports more, so the
                                // next load-more call asks for the following page; the log line
                                // then prints the incremented value.
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                // Reuses this subscriber's onError, so both super.onError and the
                                // view's onError run for a rejected response.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // CodeCheckSubscriber handles the error with errorHandler before the view
                        // is told; the null check covers a view that is already detached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * Loads a page of ring entries with BaseQueryRingReq. Unlike the other queries, it shows the
     * response message instead of calling onError when the response is rejected or empty.
     */
    public void queryVrbtVideos() {
        Logger.info("mira", TAG + " -> doQueryVrbtList");
        BaseQueryRingReq req = new BaseQueryRingReq(pageIndex,20);
        mModel.queryVrbtList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showVrbtLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideVrbtLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getList() != null && !resp.getList().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getList());
                                // Ads are inserted for this list type with no list-type check.
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex,videoList,beforeAddedSize,addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                // A rejected or empty page here only shows the server message,
                                // leaving pageIndex and videoList untouched.
                                mRootView.showMessage(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }


    /**
     * Loads a page for the AI painting list type from the recommend endpoint, using a plain page
     * request.
     */
    public void queryAiPaintVideos() {
        //Video列表
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryRecommendVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAiPaintLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAiPaintLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * 查询趣玩列表
     */
    public void queryAmuseVideos() {
        // The fixed third argument goes out with every request. This method is also dropDown's
        // fallback for any list type not matched earlier.
        QueryAmuseListReq req = new QueryAmuseListReq(pageIndex, 20,3);
        mModel.queryAmuseList(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAmuseLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAmuseLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * The rank request carries only columnsId and no page number, but a has_more response still
     * advances pageIndex. After that, the next call is no longer page 1 and appends to videoList
     * instead of replacing it.
     */
    public void queryRankVideos() {
        //Video列表
        RankReq req = new RankReq(columnsId);
        mModel.queryRank(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRankLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRankLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }


    /**
     * The nickname list comes from mModel.queryLatestVideos with a plain page request; its
     * handling matches the other paged queries.
     */
    public void queryNicknameVideos() {
        //Video列表
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryLatestVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showNicknameLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideNicknameLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * The time-gradient list comes from mModel.queryHotVideos, paged by pageIndex with 20 per
     * page.
     */
    public void queryTimeGradientVideos() {
        //Video列表
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryHotVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTimeGradientLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTimeGradientLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }


    /**
     * The 今日主推 list comes from mModel.queryFunnyVideos. It is also what loadCachedList falls back
     * to, through dropDown, when its cache is empty.
     */
    public void queryTodayVideos() {
        //Video列表
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryFunnyVideos(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTodayLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTodayLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int beforeAddedSize = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                int addedSize = videoList.size() - beforeAddedSize;
                                mRootView.showVideos(pageIndex, videoList, beforeAddedSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.info("mira", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }
    /**
     * Must be set before dropDown for the home-entry and rank lists, because their requests read
     * it when they are built.
     */
    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    /**
     * Must be set before dropDown or loadCachedList, which branch on it. Changing it does not
     * clear videoList or reset paging by itself.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }


    /**
     * Starts the list over from page 1 with a fresh ad scan, and ignores a call that comes less
     * than 300 ms after the last accepted one.
     */
    public void dropDown() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long clickInterval = currentTimeMillis - lastClickTime;
            // lastClickTime starts at 0, so the first call always passes. An ignored call does not
            // update lastClickTime, so taps every 200 ms get through every other time: accepted at
            // 0, ignored at 200, accepted at 400.
            if (clickInterval < 300) {
                return;
            } else {
                lastClickTime = currentTimeMillis;
            }
            // Resetting both before querying makes the success handler build a fresh list and
            // makes fillWithAdList scan it from the start. The old list stays on screen until a
            // page arrives.
            pageIndex = 1;
            adCount = 0;

            if (listType == EnumListType.视频彩铃.getCode()){
                queryVrbtVideos();
            }else if (listType == EnumListType.今日主推.getCode()){
                queryTodayVideos();
            } else if (listType == EnumListType.AI绘画相关作品.getCode()){
                queryAiPaintVideos();
            }else if (listType == EnumListType.首页功能入口.getCode() || listType == EnumListType.朋友圈背景.getCode() || listType == EnumListType.键盘皮肤.getCode()){
                queryHomeEnterVideos();
            }else if (listType == EnumListType.时间渐变壁纸.getCode()){
                queryTimeGradientVideos();
            }else if (listType == EnumListType.微信昵称.getCode()){
                queryNicknameVideos();
            } else if (listType == EnumListType.功能榜单.getCode()) {
                queryRankVideos();
            }else{
                queryAmuseVideos();
            }

        } catch (Exception e) {
            // An exception thrown while starting a request is logged and that refresh is dropped;
            // errors after subscribing go to the subscriber's onError instead.
            Logger.warnWithError("mira", TAG + " -> dropDown", e);
        }
    }
    /**
     * Inserts cached feed ads into videoList from index adCount onward: first at showPosition
     * minus 1, then every showFrequence slots, counted over the whole list so the spacing carries
     * across pages. With the defaults 4 and 5 and a first page of 20, ads land at 3, 8, 13, 18 and
     * 23, because the loop bound grows with the list and idx may equal the size. adCount then
     * becomes 25, and a second page of 20 gets ads at 28, 33, 38, 43 and 48.
     */
    public void fillWithAdList() {
        try {
            // With feed ads disabled, nothing is inserted and no event is posted.
            if (!AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                return;
            }
            int showFrequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            // A stored 0 for either setting is replaced by its default, which also keeps the
            // modulo below from dividing by zero.
            if (showFrequence == 0){
                showFrequence = 5;
            }
            int showPositon = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            if (showPositon == 0){
                showPositon = 4;
            }
            //广告插入逻辑,
            //show_position = 4 代表广告位出现在第4个位置
            for (int idx = adCount; idx <= videoList.size(); idx++) {
                // Index 0 is never an ad slot. Past showPosition, a slot matches when its
                // one-based position minus showPosition is a multiple of showFrequence.
                if (idx > 0) {
                    //从 show_position 开始，每隔 show_frequence 个位置插入一个广告
                    if (idx == showPositon - 1 || (idx + 1 > showPositon && (idx + 1 - showPositon) % showFrequence == 0)) {
                        //获取缓存的广告数据
                        Object feedAd = FeedAdCache.getInstance().getFeedAd();
                        // Only the three listed SDK ad types are wrapped. If the cache returns
                        // anything else or null, that slot is skipped and later slots keep their
                        // absolute positions.
                        if (feedAd instanceof TTFeedAd) {
                            adCount = idx + 1;
                            lastAdVideo = new Video((TTFeedAd) feedAd);
                            // Inserting shifts later entries right and grows the list, so the
                            // following matches are checked against the updated positions.
                            videoList.add(idx,lastAdVideo);
                        } else if(feedAd instanceof NativeUnifiedADData) {
                            adCount = idx + 1;
                            lastAdVideo = new Video((NativeUnifiedADData)feedAd);
                            videoList.add(idx,lastAdVideo);
                        }else if (feedAd instanceof KsNativeAd){
                            adCount = idx + 1;
                            lastAdVideo = new Video((KsNativeAd) feedAd);
                            videoList.add(idx,lastAdVideo);
                        }
                    }
                }
            }
            // The next page's scan resumes at the end of the list, whether or not any ads were
            // inserted.
            adCount = videoList.size();
            // Posts a KeyedValue keyed by MainActivity's simple name with the feed-ad show-type
            // value after every fill that got past the enabled check.
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable throwable) {
            // Any failure is printed and swallowed, leaving whatever ads were inserted before it.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Runs BasePresenter's teardown first, then drops errorHandler.
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * Once a has_more page has loaded, this is the next page to request, not the last one shown.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns the live list itself, so changes made by the caller change presenter state; a
     * refresh swaps in a new list.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    /**
     * 今日主推列表优先使用缓存的视频列表，无缓存时下拉刷新
     */
    public void loadCachedList() {
        // Only the 今日主推 type uses the cache; for any other type this method does nothing.
        if (listType == EnumListType.今日主推.getCode()){
            // Unchecked cast: the entry under "data_video_list" is assumed to hold Video items.
            List<Video> dataVideoList = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
            if (dataVideoList != null && !dataVideoList.isEmpty()){
                // Appends to the current list rather than replacing it, then fills ads from
                // adCount, so on a populated list the cached entries go after the existing ones.
                videoList.addAll(dataVideoList);
                fillWithAdList();
                // Passes 0 and 0 as the changed range even though entries were added; the view
                // still receives the whole list.
                mRootView.showVideos(pageIndex,videoList,0,0);
                // Assumes more pages exist and advances pageIndex, so the next query requests the
                // following page and appends instead of replacing.
                mRootView.hasMore(true);
                pageIndex++;
            } else {
                // With no usable cached list, loading goes through the normal refresh path,
                // subject to its 300 ms debounce.
                dropDown();
            }

        }
    }
}
