/*
 * Presenter behind a full-screen video feed that the user pages through, backed by one shared
 * list, `videos`. `initParams` picks the first list by `sourceTab`: an in-memory cache, the
 * preload cache, a local database read or a network query. Later pages go through `doQueryVideos`,
 * which sends one of many model queries and appends the results. `fillWithAdList` splices feed ads
 * into that same list at a fixed spacing, so `pageIndex`, `currentPosition`, `lastAdIndex` and
 * `videos` must change together. The remaining methods log user actions through `LogReporter`,
 * save or remove records in the local databases, check special permissions, show result dialogs
 * and undo an earlier set.
 */
package com.android.xiu.widget.app.play;

import accessibility.AccessibilityController;

import ads.AdConfigManager;
import ads.FeedAdCache;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import bus.EventBus2;

import callback.ActionCallback;
import callback.GrantCallback;
import callback.PermissionCallback;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.core.permission.AccessibilityActivity;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.CategoryCountDatabase;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.database.MyDownloadDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.CategoryCount;
import com.android.xiu.widget.model.entity.MouldInfo;
import com.android.xiu.widget.model.entity.ProductionResult;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShareType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.HotSpotVideoReq;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.req.QueryTabVideoListReq;
import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.QueryWallpaperRecommendReq;
import com.android.xiu.widget.model.req.RecommendVideoReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SameVideoResp;
import com.android.xiu.widget.model.resp.VideoResp;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.SetMoreDialog;
import com.android.xiu.widget.widget.SetSuccessDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsDrawAd;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import com.jess.arms.utils.RxLifecycleUtils;
import prefs.SpHelper;

import constants.PermissionConstants;

import immersionplay.ImmersionPlayRepository;
import immersionplay.VideoModel;

import app.video.dao.CategoryCountDao;

import app.device.PermissionUtils;
import app.device.RomUtils;

import app.event.KeyedValue;
import app.event.PlayVideoEvent;
import app.event.RefreshEvent;

import app.util.ParseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.logging.LogReporter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import permission.PermissionChecker;

import app.recommend.RecommendVideoHelper;

import app.session.AppState;
import app.session.CodeCheckSubscriber;
import app.session.GuideConfigStore;
import app.session.PermissionNames;

import app.video4.AppConfigHandler;

import app.util2.AppExecutors;
import app.util2.ContactHelper;
import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.FileUtils;
import app.util2.ToastHelper;
import app.util2.VideoListMapper;
import app.util2.VideoWallpaperHelper;
import app.util2.WeakObjectCache;

import app.teltedor.WeChatLockOverlay;
import app.teltedor.WeChatSkinOverlay;

/**
 * Implements the permission callbacks so the storage dialog it opens reports back to it, and
 * `View.OnClickListener` for the ad close view. Most fields are written once by `initParams`, then
 * read whenever a query request or a log record is built.
 */
public class ImmersionPlayPresenter extends BasePresenter<VideoModel, ImmersionPlayRepository> implements PermissionCallback, GrantCallback, View.OnClickListener {
    private int compilationId;
    private int rankConfigId;
    private String keyword;
    private int columnsId;
    private int wallpaperCategoryId;
    private int wallpaperSubTab;
    private int searchType;
    private String categoryName;
    private int sourceTab;
    private int tagId;
    private int mediaCategory;
    private String tagName;
    private String creatorId;
    private int keywordId;
    /**
     * One-based page to request next. The response handlers advance it only when the server
     * reports `has_more`, so a last page is not skipped past. The `收藏` query sends one less than
     * this value.
     */
    private int pageIndex = 1;
    /**
     * Default page size, replaced by `initParams`. Several queries ignore it and send a fixed 18
     * or 20 instead.
     */
    private int pageSize = 5;
    /**
     * Page at which a `同分类` or `同标签` query last reported no more data. `doQueryVideos` stops
     * requesting `同分类` pages once `pageIndex` equals it. `dropDown` resets it to 0.
     */
    private int lastPageIndex;
    private boolean preloadMode;
    /**
     * Position the view last loaded from. Load-more calls for an earlier position are dropped
     * while it lies inside the list. `fillWithAdList` inserts ads only after it.
     */
    private int currentPosition;
    private int sortType;
    private int sortIndex;
    /**
     * List size before the last append. It is passed to `onSuccess` as the start of the new range.
     */
    private int oldItemCount;
    /**
     * Number of items the last append added, counting any inserted ads, passed to `onSuccess` as
     * the length of the new range.
     */
    private int addedItemCount;
    private int secondaryTab;
    /**
     * Index where the next `fillWithAdList` scan starts, so positions already scanned in earlier
     * pages do not receive a second ad.
     */
    private int lastAdIndex;
    /**
     * Number of videos between two inserted ads. `initParams` replaces the default 5 with the
     * frequency from `GuideConfigStore`.
     */
    private int adInterval = 5;
    private String extraParam;
    private boolean isRecommendMode;
    /**
     * Request kind saved by `requestStoragePermission`. `onPermissionsGranted` and `onDeny` branch
     * on it later.
     */
    private int permissionRequestType;
    private int hotSpotType;
    private BaseFragment fragment;
    /**
     * The list handed to the view through `onSuccess`. Several paths reassign this field to a new
     * `ArrayList` instead of clearing it, so the view sees the new list only on its next
     * `onSuccess` call.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Ids maintained by `updateCollectedIds` while the screen shows the `收藏` tab.
     * `getCollectedIds` returns this same list object.
     */
    private List<Integer> collectedVideoIds = new ArrayList<>();

    /**
     * Passed to every `CodeCheckSubscriber` this class creates. `onDestroy` sets it to null, so a
     * subscriber built after that receives null.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Model and view come from the MVP base class as `mModel` and `mRootView`; every query below
     * uses `mModel`, and every callback checks `mRootView` before use.
     */
    public ImmersionPlayPresenter(VideoModel model, ImmersionPlayRepository rootView) {
        super(model, rootView);
    }

    /**
     * Stores all screen arguments, then chooses where the first list comes from. When a usable
     * cached list is found, `queryData` stays true and the view gets `onSuccess(videos, 0, 0)` at
     * the end. When `dropDown` or a local database read runs instead, `queryData` is set false so
     * the view is not told twice. Any exception is printed and swallowed, which can leave the
     * fields partly set.
     */
    public void initParams(int columnsId, int wallpaperCategoryId, int wallpaperSubTab, int pageIndex, int sourceTab, int secondaryTab, int tagId, int mediaCategory,
                           int keywordId, int searchType, String keyword, int pageSize, boolean preMode, String categoryName, String tagName, String extraParam, int compilationId,
                           int rankConfigId, String creatorId, int hotSpotType, boolean isRecommendMode, int sortType, int sortIndex) {
        try {
            this.columnsId = columnsId;
            this.wallpaperCategoryId = wallpaperCategoryId;
            this.wallpaperSubTab = wallpaperSubTab;
            this.pageIndex = pageIndex;
            this.sourceTab = sourceTab;
            this.secondaryTab = secondaryTab;
            this.tagId = tagId;
            this.mediaCategory = mediaCategory;
            this.keywordId = keywordId;
            this.searchType = searchType;
            this.keyword = keyword;
            this.pageSize = pageSize;
            this.preloadMode = preMode;
            this.categoryName = categoryName;
            this.tagName = tagName;
            this.extraParam = extraParam;
            this.compilationId = compilationId;
            this.rankConfigId = rankConfigId;
            this.creatorId = creatorId;
            this.hotSpotType = hotSpotType;
            this.isRecommendMode = isRecommendMode;
            this.sortType = sortType;
            this.sortIndex = sortIndex;
            // The ad spacing is read from the guide config each time the screen is set up, so a
            // config change takes effect on the next screen.
            this.adInterval = GuideConfigStore.getInstance().getGuideFrequency();
            Logger.info("neil", TAG + " -> source: " + sourceTab);
            boolean queryData = true;
            // `精选` and `推荐` reuse the preload cache, keyed by `columnsId`, only in preload mode.
            // After taking the cached list, `pageIndex` is advanced so the first network page is
            // not fetched again. For example, `pageIndex` 1 plus a cached list means the next
            // query asks for page 2.
            if (sourceTab == EnumTabType.精选.getValue() || sourceTab == EnumTabType.推荐.getValue()) {
                if (preloadMode) {
                    List<Video> list = (List<Video>) GuideConfigStore.getInstance().getCacheValue("data_preload_video_list" + columnsId);
                    if (list != null && !list.isEmpty()) {
                        videos.addAll(list);
                        fillWithAdList();
                        this.pageIndex++;
                    } else {
                        queryData = false;
                        dropDown();
                    }
                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.做同款.getValue() || sourceTab == EnumTabType.原创作者主页.getValue() || sourceTab == EnumTabType.热门主题.getValue()) {
                // These three tabs take the weak-cache list as it is, with no filtering and no ads
                // added.
                List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
                if (videoList != null && !videoList.isEmpty()) {
                    videos.addAll(videoList);
                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.影集模板.getValue()) {
                // Same key as the weak-cache branches, but read from `GuideConfigStore` instead.
                List<Video> videoList = (List<Video>) GuideConfigStore.getInstance().getCacheValue("data_video_list");
                if (videoList != null && !videoList.isEmpty()) {
                    videos.addAll(videoList);
                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.列表栏目.getValue() || (sourceTab == EnumTabType.分类栏目.getValue() && TextUtils.isEmpty(categoryName)) || sourceTab == EnumTabType.动态壁纸.getValue() ||
                    sourceTab == EnumTabType.静态壁纸.getValue() || sourceTab == EnumTabType.今日主推.getValue() || sourceTab == EnumTabType.AI绘画作品.getValue() || sourceTab == EnumTabType.搜索.getValue() ||
                    sourceTab == EnumTabType.搜索推荐.getValue() || sourceTab == EnumTabType.热门壁纸.getValue() || sourceTab == EnumTabType.分类.getValue() || sourceTab == EnumTabType.来电壁纸.getValue() ||
                    sourceTab == EnumTabType.聊天皮肤.getValue() || sourceTab == EnumTabType.首页功能入口.getValue() || sourceTab == EnumTabType.首页创作.getValue() || sourceTab == EnumTabType.节日专栏.getValue() ||
                    sourceTab == EnumTabType.合集.getValue() || sourceTab == EnumTabType.我的下载.getValue() || sourceTab == EnumTabType.同分类.getValue()) {
                // For these list tabs, `videos` is rebuilt from the cached list, keeping only
                // plain items. Ads, rank entries, compilations, columns, subject items and items
                // with a create template are dropped; a template item is kept only if its detail
                // show type is `创作模版制作`. `fillWithAdList` then inserts ads again at the current
                // spacing.
                List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
                if (videoList != null && !videoList.isEmpty()) {
                    this.videos = new ArrayList<>();
                    for (Video video : videoList) {
                        if (!video.isAdvertis() && video.getRankId() == 0 && !video.isCompilation() && !video.isColumns() && (video.getDetailShowType() == EnumShowType.创作模版制作.getValue() || video.getCreateTemplateInfo() == null) && video.getSubjectInfo() == null) {
                            this.videos.add(video);
                        }
                    }
                    fillWithAdList();
                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.本地视频.getValue() || sourceTab == EnumTabType.我设置的来电秀.getValue() || sourceTab == EnumTabType.我的设置历史.getValue() ||
                    sourceTab == EnumTabType.锁屏.getValue() || sourceTab == EnumTabType.壁纸.getValue() || sourceTab == EnumTabType.最热来电秀.getValue() ||
                    sourceTab == EnumTabType.最热壁纸.getValue() || sourceTab == EnumTabType.最热铃声.getValue() || sourceTab == EnumTabType.其他设置.getValue() ||
                    sourceTab == EnumTabType.视频彩铃.getValue()|| sourceTab == EnumTabType.热榜.getValue()) {
                List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
                if (videoList != null && !videoList.isEmpty()) {
                    Logger.info("neil", TAG + " -> videos : " + videoList.size());
                    if (sourceTab == EnumTabType.我设置的来电秀.getValue() || sourceTab == EnumTabType.壁纸.getValue()) {
                        // For these two tabs, a first item with id -333 is removed from the cached
                        // list object itself, and only when at least one other item remains. Only
                        // index 0 is checked.
                        if (videoList.size() > 1 && videoList.get(0).getId() == -333) {
                            videoList.remove(0);
                        }
                    }
                    videos.addAll(videoList);
                } else {
                    // With no cached list, only these four tabs read from the local databases. The
                    // other tabs in this branch keep `queryData` true, so the view receives an
                    // empty list.
                    if (sourceTab == EnumTabType.我设置的来电秀.getValue() || sourceTab == EnumTabType.锁屏.getValue() || sourceTab == EnumTabType.壁纸.getValue() ||
                            sourceTab == EnumTabType.其他设置.getValue()) {
                        queryData = false;
                        doQueryLocalVideos();
                    }
                }
            } else if (sourceTab == EnumTabType.发布详情.getValue()) {
                List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_creation_list");
                if (videoList != null && !videoList.isEmpty()) {
                    videos.addAll(videoList);
                    // Only the first element is checked. A first item with id -9999 is removed
                    // before the list is shown.
                    if (videos.get(0).getId() == -9999) {
                        videos.remove(0);
                    }

                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.收藏.getValue()) {
                List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_collection_list");
                if (videoList != null && !videoList.isEmpty()) {
                    videos.addAll(videoList);
                } else {
                    queryData = false;
                    dropDown();
                }
            } else if (sourceTab == EnumTabType.创作.getValue() || sourceTab == EnumTabType.换配乐.getValue() || sourceTab == EnumTabType.铃声来电秀.getValue()) {
                List<Video> videoList = (List<Video>) GuideConfigStore.getInstance().getCacheValue("data_video_list");
                // When the cache is empty here, nothing is queried and the view still receives the
                // current, possibly empty, list.
                if (videoList != null && !videoList.isEmpty()) {
                    videos.addAll(videoList);
                }
            } else if (sourceTab == EnumTabType.分享详情.getValue()) {
                // `tagId` is used as the video id. `queryData` stays true, so the view first gets
                // the current list, then `doQueryVideoById` replaces it with the single fetched
                // video.
                doQueryVideoById(tagId);
            } else {
                queryData = false;
                dropDown();
            }
            if (queryData && mRootView != null) {
                mRootView.onSuccess(videos, 0, 0);
                // On top of the normal delivery, `换配乐` asks the view to refresh after the cached
                // list is shown.
                if (sourceTab == EnumTabType.换配乐.getValue()) {
                    mRootView.refresh();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    /**
     * Fills the fields shared by most action logs and sends the record; a null video sends
     * nothing. A positive `compilationId` or `rankConfigId` from `initParams` wins over the
     * video's own value, and `position` is sent one-based. The search tab sends a
     * `save_search_log` record. Other tabs choose `save_guide_log`, `save_diversion_log` or
     * `save_columns_log`, then append `evPath`.
     */
    private void appendCommonLogParams(LogReporter.LogBuilder logBuilder, Video video, String evPath) {
        if (video != null) {
            logBuilder.orderFrom(resolveLogSource(video))
                    .compilationId(compilationId > 0 ? compilationId : video.getCompilationId())
                    .rankId(rankConfigId > 0 ? rankConfigId : video.getRankConfigId())
                    .themeId(sortType)
                    .hotColumnsId(sortIndex)
                    .position(video.getPosition() + 1)
                    .video(video)
                    .topic(tagName);
            // Search logs carry the keyword fields and `hasResult` true. `hot` is true exactly
            // when a keyword id exists, that is, when `keywordId` > 0.
            if (sourceTab == EnumTabType.搜索.getValue()) {
                logBuilder.keyword(keyword)
                        .keywordId(keywordId)
                        .searchFrom(searchType)
                        .urlType("save_search_log")
                        .pcolumnsId(wallpaperSubTab)
                        .appendPath(evPath)
                        .hasResult(true)
                        .hot(keywordId > 0)
                        .send();
            } else {
                // Published items add the publish flags and the video's production type before the
                // URL type is chosen.
                if (sourceTab == EnumTabType.发布详情.getValue()) {
                    logBuilder.publish(true).publishStatus(1).productionType(video.getProductionType());
                }
                // Guide type is checked before video type, so a guide video that is also a
                // diversion video is logged as a guide log.
                if (video.getGuideType() != 0) {
                    logBuilder.urlType("save_guide_log").appendPath("guide");
                } else {
                    if (video.getVideoType() == EnumVideoType.导流视频.getValue()) {
                        logBuilder.syncPathBuilder()
                                .urlType("save_diversion_log")
                                .appendPath("diversion")
                                .firstDownload(DeviceInfo.getInstance().isFirstDownload());
                    } else {
                        logBuilder.urlType("save_columns_log");
                    }
                }
                // `enterId` carries `columnsId` only in recommend mode and is 0 otherwise.
                logBuilder.pcolumnsId(wallpaperSubTab)
                        .columnsId(columnsId)
                        .secondColumnsId(wallpaperCategoryId)
                        .enterId(isRecommendMode ? columnsId : 0)
                        .appendPath(evPath)
                        .send();
            }
        }
    }

    /**
     * Full reset and reload: the position, page and ad counters go back to their start values and
     * `videos` becomes a new empty list. Each reset also starts an app config request.
     * `queryVideos(0)` then passes the position guard in `doQueryVideos`, because
     * `currentPosition` is now 0.
     */
    public void dropDown() {
        currentPosition = 0;
        pageIndex = 1;
        lastPageIndex = 0;
        lastAdIndex = 0;
        videos = new ArrayList<>();
        new AppConfigHandler().requestConfig(GlobalApp.getContext());
        queryVideos(0);
    }

    /**
     * Walks the list from `lastAdIndex` and calls `addDrawAd` where `(i - 2) % (adInterval + 1)`
     * is 0 and `i` is past `currentPosition`. `videos.size()` is read again on each pass, so
     * inserted ads extend the loop. Example with interval 5 and 10 videos: ads go in at 2 (size
     * 11) and at 8 (size 12), leaving 5 videos between them. `lastAdIndex` becomes 12, so the next
     * page gets its ad at 14.
     */
    public void fillWithAdList() {
        try {
            Logger.info("neil", TAG + " -> fillWithAdList ");
            if (!videos.isEmpty()) {
                boolean isImmersiveDetailAdEnable = AdConfigManager.getInstance().isDetailImmersiveVideoEnabled();
                Logger.info("neil", TAG + " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
                if (isImmersiveDetailAdEnable) {
                    // `i` may equal the size, which lets an ad be appended at the end. For `i` 0
                    // and 1 the remainder is negative in Java, so no ad is placed there.
                    for (int i = lastAdIndex; i <= videos.size(); i++) {
                        if (i >= currentPosition + 1) {
                            int inter = adInterval + 1;
                            if ((i - 2) % inter == 0) {
                                addDrawAd(i);
                            }
                        }
                    }
                    // Set only when ads are enabled. With ads disabled, the next enabled scan
                    // starts from the old index.
                    lastAdIndex = videos.size();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts the queued ad at `position` only if it is one of the two supported draw-ad types;
     * any other object inserts nothing. `dequeue` is called either way. The `lastAdIndex` set here
     * is replaced when `fillWithAdList` finishes its loop.
     */
    private void addDrawAd(int position) {
        try {
            Logger.info("neil", TAG + " -> addDrawAd ：" + position);
            Object ad = FeedAdCache.getInstance().peekQueued();
            if (ad instanceof TTDrawFeedAd) {
                lastAdIndex = position + 1;
                Logger.info("neil", TAG + " -> addTTDrawFeedAd ：" + position);
                videos.add(position, new Video((TTDrawFeedAd) ad));
            } else if (ad instanceof KsDrawAd) {
                lastAdIndex = position + 1;
                Logger.info("neil", TAG + " -> addKsDrawAd ：" + position);
                videos.add(position, new Video((KsDrawAd) ad));
            }
            int index = FeedAdCache.getInstance().dequeue();
            // When the value returned by `dequeue` is 3 or less, an event keyed by
            // `MainActivity`'s simple name is posted with the immersive-detail ad show type.
            if (index <= 3) {
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
            }
            Logger.info("AdDraw", TAG + " -> total size: " + index);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves on the server first. If the response flag is set, the numeric data becomes the video's
     * `relatedId` before the local insert, and `deleteCollect` later uses that id. A response with
     * the flag unset saves nothing locally.
     */
    private void saveCollect(Video video) {
        try {
            mModel.saveCollect(new SaveCollectReq(video))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler) {
                        @Override
                        public void onNext(BaseResp result) {
                            super.onNext(result);
                            if (result != null) {
                                if (result.isFlag()) {
                                    // The data must arrive as a `Double`; 42.0, for example,
                                    // becomes `relatedId` 42.
                                    video.setRelatedId((int) ((Double) result.getData()).doubleValue());
                                    video.setIsCollect(true);
                                    saveCollectLocal(video);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // A network failure still saves locally but without a `relatedId`, so
                            // a later delete of this item skips the server call.
                            saveCollectLocal(video);
                        }
                    });
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> saveCollect ", throwable);
        }
    }

    /**
     * A `relatedId` of 0 means no server record is known, so only the local row is removed.
     */
    private void deleteCollect(Video video) {
        try {
            if (video.getRelatedId() != 0) {
                mModel.deleteCollect(new DeleteCollectReq(video.getRelatedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler) {
                            @Override
                            public void onNext(BaseResp result) {
                                super.onNext(result);
                                if (result != null) {
                                    // The local row is removed for any non-null response, whatever
                                    // its flag. On a network error the local row is kept.
                                    deleteCollectLocal(video);
                                    Logger.info("neil", TAG + " -> onNext " + result.isFlag());
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
            } else {
                deleteCollectLocal(video);
            }
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> deleteCollect ", throwable);
        }
    }

    /**
     * Runs on the io thread and reassigns `videos` from the database or helper that matches the
     * tab. For `锁屏` without float-window permission, the list stays as it was. The empty
     * `QueryVideoResp` only signals completion to the subscriber.
     */
    private void queryLocalVideos(ObservableEmitter<QueryVideoResp> emitter) throws Exception {
        // 我的设置
        if (sourceTab == EnumTabType.我设置的来电秀.getValue()) {
            videos = CallerShowDatabase.getInstance().getVideoDao().queryAllVideos();
        } else if (sourceTab == EnumTabType.壁纸.getValue()) {
            videos = WallPaperDatabase.getInstance().getVideoDao().getAllNewestFirst();
        } else if (sourceTab == EnumTabType.锁屏.getValue()) {
            if (AccessibilityController.getInstance().hasFloatWindowPermission()) {
                videos = VideoWallpaperHelper.getLockScreenVideoList();
            }
        } else if (sourceTab == EnumTabType.其他设置.getValue()) {
            videos = VideoWallpaperHelper.getAllVideos();
        }
        emitter.onNext(new QueryVideoResp());
        emitter.onComplete();
    }

    private void doQueryLocalVideos() {
        Logger.info("neil", "doQueryLocalVideos..." + sourceTab);
        // The list is delivered on the main thread with `hasMore(false)`, because local sources do
        // not page. The null check guards against a database result of null.
        Observable.<QueryVideoResp>create(emitter -> queryLocalVideos(emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
            @Override
            public void onNext(QueryVideoResp queryCollectResp) {
                super.onNext(queryCollectResp);
                if (mRootView != null && videos != null) {
                    mRootView.onSuccess(videos, 0, 0);
                    mRootView.hasMore(false);
                }
            }
        });
    }

    private void saveCollectLocal(Video video) {
        // The collection row is written on a background executor, so the network callback on the
        // main thread does not touch the database.
        AppExecutors.executeInBackground(() -> {
            saveCollectToDb(video);
        });
    }

    private void deleteCollectLocal(Video video) {
        AppExecutors.executeInBackground(() -> {
            deleteCollectFromDb(video);
        });
    }

    /**
     * Inserts the stored recommended videos in order starting at `position`, then clears the store
     * so they are inserted once. Example: at position 3, two videos become items 3 and 4, and the
     * old item 3 moves to 5. An out-of-range position throws and is caught. Items already inserted
     * by then stay, the store is not cleared, and `false` is returned.
     */
    public boolean showVideoByNotifyMsg(int position, boolean fromNotifyMsg) {
        boolean hit = false;
        try {
            if (fromNotifyMsg) {
                List<Video> list = GuideConfigStore.getInstance().getRecommendVideos();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        videos.add(position + i, list.get(i));
                    }
                    GuideConfigStore.getInstance().setRecommendVideos(null);
                    hit = true;
                }
            }
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> showVideoByNotifyMsg", throwable);
        }
        return hit;
    }

    /**
     * A non-zero `secondaryTab` overrides `sourceTab`. A tab match wins over the guide check, so a
     * guide video on the `收藏` tab still returns 5. Code 3 applies only to guide videos on tabs not
     * listed here; everything else returns 1.
     */
    private int resolveLogSource(Video video) {
        int from = secondaryTab == 0 ? sourceTab : secondaryTab;
        if (from == EnumTabType.搜索.getValue()) {
            return 2;
        } else if (from == EnumTabType.推送.getValue()) {
            return 4;
        } else if (from == EnumTabType.收藏.getValue()) {
            return 5;
        } else if (from == EnumTabType.本地视频.getValue()) {
            return 6;
        } else if (from == EnumTabType.创作.getValue()||from == EnumTabType.发布详情.getValue()
                ||from == EnumTabType.换配乐.getValue()) {
            return 7;
        } else if (video != null && video.getGuideType() != 0) {
            return 3;
        }
        return 1;
    }

    /**
     * Sends a player-kind record with duration 0 directly, not through `appendCommonLogParams`. So
     * this record has no URL type, compilation, rank or position fields.
     */
    public void logPlayerOperate(Video video, String evPath) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab)
                    .syncPathBuilder()
                    .kind(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                    .duration(0)
                    .orderFrom(resolveLogSource(video))
                    .video(video)
                    .topic(tagName);
            if (sourceTab == EnumTabType.搜索.getValue()) {
                logBuilder.keyword(keyword).keywordId(keywordId).searchFrom(searchType);
            }
            logBuilder.pcolumnsId(wallpaperSubTab)
                    .columnsId(columnsId)
                    .secondColumnsId(wallpaperCategoryId)
                    .enterId(isRecommendMode ? columnsId : 0)
                    .appendPath(evPath)
                    .send();
        }
    }

    /**
     * 在指定位置插入
     */
    public boolean insertVideo(int index, Video video) {
        // Returns false for a null video. It also returns false when the index is out of range,
        // since that exception is caught; an index equal to the size appends.
        boolean hit = false;
        try {
            if (video != null) {
                videos.add(index, video);
                hit = true;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return hit;
    }

    /**
     * Only non-ad videos with some play time or at least one completed play are logged.
     * `markVideoShown` is scheduled for every call, including ads and null, which it checks
     * itself.
     */
    public void logPlayShow(Video video) {
        try {
            if (video != null) {
                if (!video.isAdvertis()) {
                    if (video.getPlayDuration() > 0 || video.getCompletePlayCount() > 0) {
                        LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                                .source(sourceTab);
                        logBuilder.syncPathBuilder()
                                .action("action_show")
                                .kind(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                                .repeatCount(video.getRepeatCount())
                                .fpCount(video.getCompletePlayCount())
                                .duration(video.getPlayDuration());
                        Logger.info("neil", TAG + " -> path : " + LogReporter.getInstance().getEvPathHolder());
                        appendCommonLogParams(logBuilder, video, "play");
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.warnWithError("neil", TAG + " -> doSavePlayerLog", ex);
        }
        AppExecutors.executeInBackground(() -> {
            markVideoShown(video);
        });
    }

    /**
     * Records the viewed id together with the current tab for the recommendation helper; runs on
     * the background executor.
     */
    private void markVideoShown(Video video) {
        if (video != null) {
            RecommendVideoHelper.recordViewedVideo(video.getId(), sourceTab);
        }
    }

    /**
     * Loads pages of same-style productions, 20 per page, filtered by `mediaCategory`. A load-more
     * call for a position before `currentPosition` is ignored while `currentPosition` is inside
     * the list. Example: with `currentPosition` 8 and 12 items, a call for 5 returns and a call
     * for 9 proceeds.
     */
    public void loadSameVideos(int position, boolean isLoadMore) {
        Logger.info("neil", "加载数据:" + position + "," + currentPosition + "," + videos.size());
        if ((position < currentPosition) && ((videos != null) && (currentPosition < videos
                .size())) && isLoadMore) {
            return;
        }
        Logger.info("neil", "加载数据 mCurrPageIndex：" + pageIndex);
        this.currentPosition = position;
        VideoPageReq req = new VideoPageReq(pageIndex, 20, 0, mediaCategory);
        mModel.querySameProduction(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SameVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(SameVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView != null) {
                            if (videoResp != null && videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().getVideo_list().isEmpty()) {
                                // The first page replaces the list, and later pages append. Ads
                                // are inserted, and `addedItemCount` counts them.
                                if (pageIndex == 1) {
                                    videos = new ArrayList<>();
                                }
                                Logger.info("neil", "doQueryVideos:" + columnsId);
                                oldItemCount = videos.size();
                                videos.addAll(videoResp.getData().getVideo_list());
                                fillWithAdList();
                                addedItemCount = videos.size() - oldItemCount;
                                mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                mRootView.hasMore(videoResp.has_more());
                                if (pageIndex == 1) {
                                    mRootView.refresh();
                                }
                                if (videoResp.has_more()) {
                                    pageIndex = pageIndex + 1;
                                }
                            } else {
                                // A blank server message falls back to the fixed empty-data text.
                                String message = TextUtils.isEmpty(videoResp.getMsg()) ? "数据为空" : videoResp
                                        .getMsg();
                                mRootView.showMessage(message);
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
     * Fetches one video and makes it the whole list. `hasMore(false)` stops the view from asking
     * for more pages.
     */
    public void doQueryVideoById(int videoId) {
        mModel.queryVideoById(new QueryVideoReq(videoId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<VideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(VideoResp queryVideoResp) {
                        super.onNext(queryVideoResp);
                        if (mRootView != null) {
                            if (queryVideoResp != null && queryVideoResp.isFlag() && queryVideoResp.getData() != null) {
                                videos = new ArrayList<>();
                                Logger.info("666666", "queryVideoById:" + columnsId + ","
                                        + queryVideoResp.getData());
                                videos.add(queryVideoResp.getData());
                                mRootView.onSuccess(videos, 0, 0);
                                mRootView.hasMore(false);
                            } else {
                                String message = TextUtils.isEmpty(queryVideoResp.getMsg()) ? "数据为空" : queryVideoResp
                                        .getMsg();
                                mRootView.showMessage(message);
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
     * Sent only when the video has at least one completed play. `resource_type` is 2 for `图片`
     * items and 1 otherwise.
     */
    public void logFinishPlay(Video video) {
        if (video != null && video.getCompletePlayCount() > 0) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_fp")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("fp_count", video.getCompletePlayCount())
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0));
        }
    }

    /**
     * Same fields as the finish-play record but without `fp_count`, and sent whatever the play
     * counts are.
     */
    public void logResourcePlay(Video video) {
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_play")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0));
        }
    }

    public void requestStoragePermission(BaseFragment fragment, int type, int requestCode) {
        // The type and fragment are kept for onPermissionsGranted and onDeny, which the dialog calls later. A
        // second request overwrites them.
        this.permissionRequestType = type;
        this.fragment = fragment;
        // This presenter is passed as both callbacks, so the dialog's results come back to
        // `onPermissionsGranted`, `onDeny` and `onDismiss`.
        new ManifestPermissionStorageDialog(requestCode, this.fragment, this, this).show();
    }

    public void showSetSuccessDialog(Activity activity) {
        if (activity != null) {
            // Posts the popup to the UI thread, so it can be called from a background thread.
            activity.runOnUiThread(() -> showSetSuccessToast(activity));
        }
    }

    /**
     * Does nothing if the activity is gone or finishing. `视频失效` opens `SetMoreDialog`, whose text
     * depends on `type`: 0 selects the refresh tip and any other value the should-refresh tip.
     * Every other click type goes to the result dialog on the UI thread.
     */
    public void showSetDialog(Activity activity, Video item, int clickType, int type,
                              ActionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (clickType == EnumVideoBtnClickType.视频失效.getValue()) {
            String message = GlobalApp.getContext().getString(type == 0 ? R.string.main_dialog_video_invalid_refresh_tips : R.string.main_dialog_video_invalid_should_refresh_tips);
            SetMoreDialog dialog = new SetMoreDialog(activity, clickType, clickType, message, callback);
            dialog.show();
        } else {
            showSetResultOnUi(activity, clickType, callback);
        }
    }

    public void showSetDialogDefault(Activity activity, Video item, int clickType, ActionCallback callback) {
        // `type` 0 selects the first invalid-video message.
        showSetDialog(activity, item, clickType, 0, callback);
    }

    private void showSetResultOnUi(Activity activity, int clickType, ActionCallback callback) {
        // The activity is checked again because this can be reached after the first check.
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            showSetResultDialog(activity, callback, clickType);
        });
    }

    private static void showSetSuccessToast(Activity activity) {
        ToastHelper.getInstance().showInfoPopup(activity, "设置成功");
    }

    /**
     * Opens the permission settings page with request code 5. If that throws, it falls back to the
     * system Settings screen with the same code. In both cases `AccessibilityActivity` is then
     * started on top with the guide text id.
     */
    public void openAccessibilitySettings(BaseFragment fragment, int stringId) {
        if (fragment != null) {
            try {
                PermissionUtils.startPermissionSettingsForFragment(fragment, 5);
            } catch (Throwable ex) {
                fragment.startActivityForResult(new Intent("android.settings.SETTINGS"), 5);
            }
            Intent intent = new Intent(fragment.getActivity(), AccessibilityActivity.class);
            intent.putExtra("guide_desc_text_id", stringId);
            fragment.startActivity(intent);
        }
    }

    /**
     * The log record is built inside its own try block, so a logging failure does not block the
     * save or delete. The click record at the end uses location `collect` for both directions.
     */
    public void setCollect(boolean collect, Video video) {
        int kind = LogEnums.TAB_OPERATE.COLLECTION.ordinal();
        String place = "collect";
        if (!collect) {
            kind = LogEnums.TAB_OPERATE.CANCEL_COLLECTION.ordinal();
            place = "uncollect";
        }
        try {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.self().syncPathBuilder().kind(kind);
            appendCommonLogParams(logBuilder, video, place);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (collect) {
            // The time is set before saving so the stored record carries the collect time.
            video.setTime(System.currentTimeMillis());
            saveCollect(video);
        } else {
            deleteCollect(video);
        }
        // Only on the collection tab are the tracked ids updated and a `PlayVideoEvent` posted, so
        // other screens can follow the change.
        if (sourceTab == EnumTabType.收藏.getValue()) {
            updateCollectedIds(video, collect);
            EventBus2.getInstance().post(new PlayVideoEvent(collect, video));
        }
        logResourceClick(video, "", "collect");
    }

    /**
     * With `collect` true, removes the first matching id if present. With `collect` false, an
     * empty list gets the id, and a non-empty list gets it only when its last element differs.
     * Example: `[4, 7]` and uncollect 9 gives `[4, 7, 9]`, and uncollect 7 changes nothing.
     * Uncollect 4 gives `[4, 7, 4]`, because only the last element is compared.
     */
    private void updateCollectedIds(Video video, boolean collect) {
        int i = 0;
        if (collect) {
            for (; i < collectedVideoIds.size(); i++) {
                if (collectedVideoIds.get(i) == video.getId()) {
                    collectedVideoIds.remove(i);
                    return;
                }
            }
            return;
        }
        if (!collectedVideoIds.isEmpty()) {
            for (; i < collectedVideoIds.size(); i++) {
                Integer id = collectedVideoIds.get(i);
                if (i == collectedVideoIds.size() - 1 && id != video.getId()) {
                    collectedVideoIds.add(video.getId());
                    return;
                }
            }
            return;
        }
        collectedVideoIds.add(video.getId());
    }

    public List<Integer> getCollectedIds() {
        // Returns the same list the presenter keeps changing, not a copy.
        return collectedVideoIds;
    }

    public void queryRecommendById(int position) {
        // Sends `position` as the first request field, with 1 and 5 as the other two. Results go
        // to `showRecommendVideos`. A failure reaches only the error handler; the view is not
        // told.
        mModel.queryVideosByCategory(new RecommendVideoReq(position, 1, 5))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryVideoResp) {
                        super.onNext(queryVideoResp);
                        if (mRootView != null) {
                            if (queryVideoResp != null && queryVideoResp.isFlag() && queryVideoResp.getData() != null) {
                                Logger.info("neil", "queryRecommendListById:" + columnsId + "," + queryVideoResp.getData());
                                mRootView.showRecommendVideos(queryVideoResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Pages the user's own productions, 18 per page, mapped to videos tagged `创作`; no ads are
     * inserted. The position guard works as in `loadSameVideos`.
     */
    public void loadProductions(int position, boolean isLoadMore) {
        Logger.info("neil", "加载数据:" + position + "," + currentPosition + "," + videos.size());
        if ((position < currentPosition) && ((videos != null) && (currentPosition < videos
                .size())) && isLoadMore) {
            return;
        }
        Logger.info("neil", "加载数据 mCurrPageIndex：" + pageIndex);
        this.currentPosition = position;
        BaseQueryReq req = new BaseQueryReq(pageIndex, 18);
        mModel.queryUserProductionNew(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<ProductionResp>(rxErrorHandler) {
                    @Override
                    public void onNext(ProductionResp productionResp) {
                        super.onNext(productionResp);
                        if (mRootView != null) {
                            if (productionResp != null && productionResp.isFlag()) {
                                if (pageIndex == 1) {
                                    // On page 1, a non-empty list shorter than 18 is kept and the
                                    // response is dropped. For example, 5 items cached by
                                    // `initParams` stay on screen and `pageIndex` stays 1.
                                    // Otherwise the list is replaced.
                                    if (!(videos != null && videos.size() > 0 && videos.size() < req.getPageSize())) {
                                        videos = new ArrayList<>();
                                    } else {
                                        return;
                                    }
                                }
                                ProductionResult result = productionResp.getData();
                                if (result != null && result.getList() != null) {
                                    if (videos != null) {
                                        List<Video> list = VideoListMapper.toVideos(result.getList(), EnumTabType.创作.getValue());
                                        oldItemCount = videos.size();
                                        videos.addAll(list);
                                        addedItemCount = videos.size() - oldItemCount;
                                        mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                        mRootView.hasMore(productionResp.has_more());
                                        if (pageIndex == 1) {
                                            mRootView.refresh();
                                        }
                                        if (productionResp.has_more()) {
                                            pageIndex = pageIndex + 1;
                                        }
                                    }
                                }
                            } else {
                                String message = TextUtils.isEmpty(productionResp.getMsg()) ? "数据为空" : productionResp
                                        .getMsg();
                                mRootView.showMessage(message);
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

    public void queryVideos(int position) {
        // Entry point for load-more; always passes `isLoadMore` true, so the position guard in
        // `doQueryVideos` applies.
        doQueryVideos(position, true);
    }

    /**
     * Chooses exactly one request by tab, and the first matching branch wins. `做同款` and `发布详情`
     * delegate before `currentPosition` is updated, because they update it themselves. When no
     * branch matches, and neither `extraParam` nor a positive `columnsId` is set, nothing is
     * requested and the view is not notified.
     */
    public void doQueryVideos(int position, boolean isLoadMore) {
        Logger.info("neil", TAG + " -> doQueryVideos -> position: " + position + ", currentPosition: " + currentPosition
                + ", videoSize: " + videos.size() + ", columnsId: " + columnsId);
        if ((position < currentPosition) && ((videos != null) && (currentPosition < videos
                .size())) && isLoadMore) {
            return;
        }
        if (sourceTab == EnumTabType.做同款.getValue()) {
            loadSameVideos(position, isLoadMore);
            return;
        }
        if (sourceTab == EnumTabType.发布详情.getValue()) {
            loadProductions(position, isLoadMore);
            return;
        }
        this.currentPosition = position;
        Observable videoObservable = null;
        Observable creatorObservable = null;
        Observable mouldObservable = null;
        Observable vrbtObservable = null;
        if (sourceTab == EnumTabType.视频彩铃.getValue()) {
            vrbtObservable = mModel.querySettingVrbtList(new BaseQueryRingReq(pageIndex, pageSize));
        } else if (sourceTab == EnumTabType.搜索.getValue()) {
            Logger.info("neil", TAG + " -> mKeywordId : " + keywordId);
            Logger.info("neil", TAG + " -> mKeyword : " + keyword);
            // `searchType` 3 is sent as flag 1 and every other value as 0. The sub-tab picks
            // mixed, video or wallpaper search; any other sub-tab leaves the request null, so
            // nothing is sent.
            VideoPageReq req = new VideoPageReq(pageIndex, pageSize, keywordId, keyword, searchType == 3 ? 1 : 0);
            if (wallpaperSubTab == EnumTabType.动静混合.getValue()) {
                videoObservable = mModel.searchMix(req);
            } else if (wallpaperSubTab == EnumTabType.动态壁纸.getValue()) {
                videoObservable = mModel.searchVideos(req);
            } else if (wallpaperSubTab == EnumTabType.静态壁纸.getValue()) {
                videoObservable = mModel.searchWallpapers(req);
            }
        } else if (sourceTab == EnumTabType.搜索推荐.getValue()) {
            videoObservable = mModel.searchRecommendVideos(new VideoPageReq(pageIndex, pageSize));
        } else if (sourceTab == EnumTabType.合集.getValue() || sourceTab == EnumTabType.热点.getValue()) {
            videoObservable = mModel.queryVideosByCompilationV2(new VideoPageReq(pageIndex, pageSize, compilationId, tagId));
        } else if (sourceTab == EnumTabType.分类栏目.getValue() && !TextUtils.isEmpty(categoryName)) {
            videoObservable = mModel.queryVideosByTag(new VideoPageReq(pageIndex, pageSize, categoryName));
        } else if (sourceTab == EnumTabType.同分类.getValue()) {
            // 已加载到最后一页
            if (pageIndex == lastPageIndex) {
                return;
            }
            // `lastPageIndex` is only set in the response handler below. The `同标签` branch that
            // follows does not check it.
            videoObservable = mModel.queryVideosByTagInfo(new QueryVideoByTagReq(pageIndex, pageSize, categoryName, null, null, tagId));
        } else if (sourceTab == EnumTabType.同标签.getValue()) {
            videoObservable = mModel.queryVideosByTagInfo(new QueryVideoByTagReq(pageIndex, pageSize, null, null, tagName, tagId));
        } else if (sourceTab == EnumTabType.秀友原创.getValue()) {
            videoObservable = mModel.queryOriginalRecommend(new VideoPageReq(pageIndex, pageSize, columnsId));
        } else if (sourceTab == EnumTabType.原创作者主页.getValue()) {
            creatorObservable = mModel.querySameCreatorProduction(new QueryCreatorProductionReq(pageIndex, 20, creatorId));
        } else if (sourceTab == EnumTabType.收藏.getValue()) {
            // This endpoint takes a zero-based page: `pageIndex` 1 is sent as 0 and 2 as 1.
            VideoPageReq req = new VideoPageReq(pageIndex > 0 ? pageIndex - 1 : 0, pageSize);
            req.setVideoType(EnumCollectQueryType.全部.getValue());
            videoObservable = mModel.queryCollectPage(req);
        } else if (sourceTab == EnumTabType.影集模板.getValue()) {
            mouldObservable = mModel.queryMouldList(new QueryMouldReq(pageIndex, pageSize));
        } else if (sourceTab == EnumTabType.动态壁纸.getValue() || sourceTab == EnumTabType.静态壁纸.getValue()
                || sourceTab == EnumTabType.分类.getValue()) {
            if (isRecommendMode) {
                videoObservable = mModel.queryVideosByRecommendEnter(new QueryWallpaperRecommendReq(pageIndex, pageSize, columnsId));
            } else {
                // When a non-blank id is stored under `tt_video_id`, it is attached to the
                // wallpaper page request.
                QueryWallpaperPageReq req = new QueryWallpaperPageReq(pageIndex, pageSize, columnsId, wallpaperCategoryId, 2);
                String adVideoId = PrefsStore.getInstance().getString("tt_video_id");
                if (StringUtils.isNotBlank(adVideoId)) {
                    Logger.info("ad_video", TAG + " -> queryWallpaperPage -> adVideoId : " + adVideoId);
                    req.setAdVideoId(adVideoId);
                }
                videoObservable = mModel.queryVideosByWallpaperColumns(req);
            }
        } else if (sourceTab == EnumTabType.热门视频.getValue()) {
            // These tab-specific endpoints send a fixed page size of 20 instead of `pageSize`.
            videoObservable = mModel.queryVideosByHotspot(new HotSpotVideoReq(pageIndex, 20, hotSpotType));
        } else if (sourceTab == EnumTabType.今日主推.getValue()) {
            videoObservable = mModel.queryBatchWallpaperContent(new BaseQueryReq(pageIndex, 20));
        } else if (sourceTab == EnumTabType.AI绘画作品.getValue()) {
            videoObservable = mModel.querySimilarProduction(new BaseQueryReq(pageIndex, 20));
        } else if (sourceTab == EnumTabType.来电壁纸.getValue() || sourceTab == EnumTabType.聊天皮肤.getValue()) {
            videoObservable = mModel.queryTabVideoList(new QueryTabVideoListReq(pageIndex, 20, columnsId));
        } else if (sourceTab == EnumTabType.首页功能入口.getValue()) {
            videoObservable = mModel.queryVideosByHomeEnter(new QueryHomeEnterListReq(pageIndex, 20, columnsId));
        } else if (sourceTab == EnumTabType.节日专栏.getValue()) {
            videoObservable = mModel.queryVideosByFestivalColumns(new QueryFestivalPageReq(pageIndex, 20, columnsId));
        } else if (sourceTab == EnumTabType.首页创作.getValue()) {
            videoObservable = mModel.queryWallpaperOriginalRecommend(new VideoPageReq(pageIndex, pageSize));
        } else if (!TextUtils.isEmpty(extraParam)) {
            videoObservable = mModel.queryVideosByCreator(new VideoPageReq(pageIndex, pageSize, extraParam));
        } else if (columnsId > 0) {
            videoObservable = mModel.queryVideosByColumns(new VideoPageReq(pageIndex, pageSize, columnsId));
        }
        if (videoObservable != null) {
            videoObservable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> { })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> { })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                    // On page 1 of the collection tab, a non-empty list shorter
                                    // than `pageSize`, such as the one from `initParams`, is kept
                                    // and the response is ignored. Otherwise the list is replaced.
                                    // Other tabs are not reset here, so a clean first page relies
                                    // on `dropDown` having emptied the list.
                                    if (pageIndex == 1 && sourceTab == EnumTabType.收藏.getValue()) {
                                        if (videos != null && videos.size() > 0 && videos.size() < pageSize) {
                                            return;
                                        }
                                        videos = new ArrayList<>();
                                    }
                                    oldItemCount = videos.size();
                                    Logger.info("neil", " -> oldItemCount : " + oldItemCount);
                                    videos.addAll(resp.getData());
                                    // The collection and set-history lists get no ads.
                                    if (sourceTab != EnumTabType.收藏.getValue() && sourceTab != EnumTabType.我的设置历史.getValue()) {
                                        fillWithAdList();
                                    }
                                    // Inserted ads are counted. For example, 10 old items, 5 new
                                    // and one ad give `onSuccess(videos, 10, 6)`.
                                    addedItemCount = videos.size() - oldItemCount;
                                    Logger.info("neil", " -> size : " + videos.size());
                                    Logger.info("neil", " -> addedItemCount : " + addedItemCount);
                                    mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (pageIndex == 1 && (sourceTab == EnumTabType.精选.getValue()
                                            || sourceTab == EnumTabType.推荐.getValue()
                                            || sourceTab == EnumTabType.分类栏目.getValue()
                                            || sourceTab == EnumTabType.合集.getValue()
                                            || sourceTab == EnumTabType.热点.getValue()
                                            || sourceTab == EnumTabType.搜索.getValue()
                                            || sourceTab == EnumTabType.做同款.getValue()
                                            || sourceTab == EnumTabType.同分类.getValue()
                                            || sourceTab == EnumTabType.同标签.getValue()
                                            || sourceTab == EnumTabType.秀友原创.getValue()
                                            || sourceTab == EnumTabType.动态壁纸.getValue()
                                            || sourceTab == EnumTabType.静态壁纸.getValue()
                                            || sourceTab == EnumTabType.分类.getValue()
                                            || sourceTab == EnumTabType.列表栏目.getValue()
                                            || sourceTab == EnumTabType.来电壁纸.getValue()
                                            || sourceTab == EnumTabType.聊天皮肤.getValue())) {
                                        mRootView.refresh();
                                    }
                                    // For the two tag tabs, the final page is recorded so that
                                    // `同分类` stops issuing requests.
                                    if (resp.has_more()) {
                                        pageIndex = pageIndex + 1;
                                    } else if (sourceTab == EnumTabType.同分类.getValue()
                                            || sourceTab == EnumTabType.同标签.getValue()) {
                                        lastPageIndex = pageIndex;
                                    }
                                } else {
                                    String message = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                    mRootView.showMessage(message);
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
        } else if (creatorObservable != null) {
            // Creator works, 20 per page, appended without ads. The first page replaces the list.
            creatorObservable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> { })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> { })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryCreatorProductionResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryCreatorProductionResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag() && resp.getData() != null
                                        && resp.getData().getVideo_list() != null) {
                                    if (pageIndex == 1) {
                                        videos = new ArrayList<>();
                                    }
                                    oldItemCount = videos.size();
                                    videos.addAll(resp.getData().getVideo_list());
                                    addedItemCount = videos.size() - oldItemCount;
                                    mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        pageIndex = pageIndex + 1;
                                    }
                                } else {
                                    String message = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                    mRootView.showMessage(message);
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
        } else if (mouldObservable != null) {
            // Each template entry is wrapped into a `Video` tagged with the current tab; no ads
            // are inserted.
            mouldObservable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> { })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> { })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryMouldResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryMouldResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag() && resp.getData() != null) {
                                    if (pageIndex == 1) {
                                        videos = new ArrayList<>();
                                    }
                                    List<Video> list = new ArrayList<>();
                                    for (MouldInfo info : resp.getData()) {
                                        list.add(new Video(info, sourceTab));
                                    }
                                    oldItemCount = videos.size();
                                    videos.addAll(list);
                                    addedItemCount = videos.size() - oldItemCount;
                                    mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        pageIndex = pageIndex + 1;
                                    }
                                } else {
                                    String message = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                    mRootView.showMessage(message);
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
        } else if (vrbtObservable != null) {
            // The list comes from `getList()` instead of `getData()`; otherwise it pages like the
            // branches above.
            vrbtObservable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> { })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> { })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoListResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoListResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag() && resp.getList() != null) {
                                    if (pageIndex == 1) {
                                        videos = new ArrayList<>();
                                    }
                                    oldItemCount = videos.size();
                                    videos.addAll(resp.getList());
                                    addedItemCount = videos.size() - oldItemCount;
                                    mRootView.onSuccess(videos, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        pageIndex = pageIndex + 1;
                                    }
                                } else {
                                    String message = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                    mRootView.showMessage(message);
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
    }

    /**
     * Common fields with path `download_local`; a null video sends nothing.
     */
    public void logDownloadLocal(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab)
                    .syncPathBuilder();
            appendCommonLogParams(logBuilder, video, "download_local");
        }
    }

    /**
     * `enterTab` becomes the `topic` property and `clickLocation` the `click_location` property.
     */
    public void logResourceClick(Video video, String enterTab, String clickLocation) {
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("topic", enterTab)
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0)
                    .buildProperties("click_location", clickLocation));
        }
    }

    /**
     * Maps the set tab to a type string; `SET_VIDEO` and any unlisted tab give `set_video`.
     * `set_status` is 1 when `result` equals the success code and 2 otherwise. The failure reason
     * is sent only on failure.
     */
    public void logResourceSet(Video video, LogEnums.SET_TAB setTab, int result, String failReason) {
        if (video != null) {
            String setType = "set_video";
            if (setTab != LogEnums.SET_TAB.SET_VIDEO) {
                if (setTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                    setType = "set_desktop";
                } else if (setTab == LogEnums.SET_TAB.SET_RING) {
                    setType = "set_ring";
                } else if (setTab == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                    setType = "set_lock_screen";
                } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT) {
                    setType = "set_we_chat";
                } else if (setTab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                    setType = "set_power_video";
                } else if (setTab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                    setType = "set_auto_wp";
                } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                    setType = "set_we_chat_skin";
                } else if (setTab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                    setType = "set_qq_skin";
                } else if (setTab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                    setType = "download_local";
                } else if (setTab == LogEnums.SET_TAB.SET_VRBT) {
                    setType = "set_vrbt";
                }
            }
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", setType)
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0)
                    .buildProperties("set_status", LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == result ? 1 : 2)
                    .buildProperties("failure_reason", (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == result) ? "" : failReason));
        }
    }

    /**
     * Fills a missing download URL from the overlay URL on the caller's object, then inserts a
     * copy stamped with the path, type and current time. Returns true once the insert is
     * scheduled, not once it completes. Returns false for a null video or when copying throws.
     */
    public boolean savePhotoVideoDb(Video video, String videoPath, int type) {
        boolean saved = false;
        if (video != null) {
            try {
                if (TextUtils.isEmpty(video.getDownloadUrl())) {
                    video.setDownloadUrl(video.getVideoOverlayUrl());
                }
                Video videoCopy = video.clone(videoPath, type, System.currentTimeMillis());
                AppExecutors.executeInBackground(() -> {
                    savePhotoVideoToDb(videoCopy);
                });
                saved = true;
            } catch (Throwable throwable) {
            }
        }
        return saved;
    }

    private static void savePhotoVideoToDb(Video video) {
        PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(video);
    }

    @Override
    public void onClick(View v) {
        // Only the ad close view is handled; it forwards to the view's settings handler.
        if (v.getId() == R.id.iv_ads_close) {
            if(mRootView != null) {
                mRootView.onSettingsClick();
            }
        }
    }

    /**
     * Shows the no-network text, and logs any failure instead of throwing.
     */
    public void showErrorToast() {
        try {
            ToastHelper.getInstance().showToastText(GlobalApp.getContext()
                    .getString(R.string.comm_no_net));
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> showError", throwable);
        }
    }

    @Override
    public void onPermissionsGranted() {
        // Type 3 reports success to the view and type 4 calls `onPermissionFailure`. Any other
        // type does nothing.
        if (permissionRequestType == 3) {
            if (mRootView != null) {
                mRootView.onPermissionSuccess();
            }
        } else if (permissionRequestType == 4) {
            if (mRootView != null) {
                mRootView.onPermissionFailure();
            }
        }
    }

    /**
     * Returns true when at least one check required for this click type fails. `设锁屏` needs the
     * popup, float-window and display checks, and the two call-style types also need the
     * background check. The mode-M and brand-special cases use fixed sets. The default case needs
     * five checks, adding the SMS check. When accessibility is granted, the settings check is
     * added.
     */
    public boolean isSetBtnAllowed(int type) {
        boolean flag = false;
        boolean accessibilityFlag = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean notificationFlag = AccessibilityController.getInstance().hasNotificationPermission();
        boolean backgroundFlag = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean popupFlag = AccessibilityController.getInstance().hasPopupPermission();
        boolean writeSettingsFlag = AccessibilityController.getInstance().hasSmsPermission();
        boolean installFlag = AccessibilityController.getInstance().hasDisplayPermission();
        boolean showAccessFlag = AccessibilityController.getInstance().hasSettingsPermission();
        boolean displayFlag = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            flag = !(popupFlag && displayFlag && installFlag);
        } else if ((type == EnumVideoBtnClickType.设微信来电.getValue()) || (type == EnumVideoBtnClickType.设充电视频.getValue())) {
            flag = !(backgroundFlag && popupFlag && displayFlag && installFlag);
        } else {
            if (PermissionUtils.isModeM()) {
                flag = !(backgroundFlag && accessibilityFlag && popupFlag && displayFlag);
            } else if (PermissionUtils.isBrandSpecial()) {
                flag = !(backgroundFlag && notificationFlag && popupFlag && displayFlag);
            } else {
                // On devices where `isHarmonyOs910()` is true, only the SMS check counts. When
                // accessibility is granted and the version is at least `10.0.0`, the settings
                // check is added.
                if (RomUtils.isHarmonyOs910()) {
                    flag = !writeSettingsFlag;
                    if (accessibilityFlag && StringUtils.isVersionAtLeast("10.0.0")) {
                        flag = flag || !showAccessFlag;
                    }
                    return flag;
                }
                flag = !(backgroundFlag && popupFlag && displayFlag && writeSettingsFlag && installFlag);
                if (accessibilityFlag) {
                    // The same as `flag || !showAccessFlag`.
                    if (flag || !showAccessFlag) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Builds a comma-joined list of missing permission names, then drops the leading comma.
     * Example: a lock-screen type missing the float-window and display checks gives
     * `悬浮框权限,锁屏显示权限`. The result is empty when nothing is missing. `设壁纸` skips the per-type block
     * and can only report storage.
     */
    public String getMissingPermissionText(int type) {
        boolean backgroundFlag = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean popupFlag = AccessibilityController.getInstance().hasPopupPermission();
        boolean writeSettingsFlag = AccessibilityController.getInstance().hasSmsPermission();
        boolean installFlag = AccessibilityController.getInstance().hasDisplayPermission();
        boolean showAccessFlag = AccessibilityController.getInstance().hasSettingsPermission();
        boolean displayFlag = AccessibilityController.getInstance().hasFloatWindowPermission();
        StringBuilder s = new StringBuilder();
        if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (!displayFlag) {
                s.append(",").append("悬浮框权限");
            }
            if (!popupFlag) {
                s.append(",").append("自启动权限");
            }
            if (!installFlag) {
                s.append(",").append("锁屏显示权限");
            }
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            if (!writeSettingsFlag) {
                s.append(",").append("修改系统设置权限");
            }
        } else if (type != EnumVideoBtnClickType.设壁纸.getValue()) {
            if (!popupFlag) {
                s.append(",").append("自启动权限");
            }
            if (!writeSettingsFlag) {
                s.append(",").append("修改系统设置权限");
            }
            if (!RomUtils.isHarmonyOs910()) {
                if (!displayFlag) {
                    s.append(",").append("悬浮框权限");
                }
                if (!installFlag) {
                    s.append(",").append("锁屏显示权限");
                }
                if (!backgroundFlag) {
                    s.append(",").append("读取来电通知权限");
                }
            }
            // Phone is listed only when the settings check fails or `isFuntouchOs()` is true, and
            // never where `isHarmonyOs910()` is true.
            if (!showAccessFlag ||
                    RomUtils.isFuntouchOs()) {
                if (!RomUtils.isHarmonyOs910()&&!PermissionUtils.hasAllPermissions(GlobalApp.getContext(),
                        PermissionNames.PHONE)) {
                    s.append(",").append("电话");
                }
            }
            // Contacts are checked everywhere except where `isHarmonyOs910()` is true; there they
            // are checked only for `指定联系人`.
            if (!RomUtils.isHarmonyOs910() || type == EnumVideoBtnClickType.指定联系人.getValue()) {
                if (!PermissionChecker.hasPermissions(GlobalApp.getContext(),
                        PermissionNames.CONTACTS)) {
                    s.append(",").append("联系人");
                }
            }
        }
        // The storage check applies to every type, under the same settings-check or
        // `isFuntouchOs()` condition as phone.
        if (!showAccessFlag ||
                RomUtils.isFuntouchOs()) {
            if (!PermissionChecker.hasPermissions(GlobalApp.getContext(),
                    PermissionConstants.Group.STORAGE)) {
                s.append(",").append("存储");
            }
        }
        String strPermission = s.toString();
        if (!TextUtils.isEmpty(strPermission)) {
            strPermission = strPermission.substring(1);
        }
        return strPermission;
    }

    /**
     * Same rules as `isSetBtnAllowed`, but the type comes from the controller's current type
     * state, and the settings check is never added. Returns true when something is missing.
     */
    public boolean isPermissionMissing() {
        boolean missingFlag = true;
        boolean accessibilityFlag = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean notificationFlag = AccessibilityController.getInstance().hasNotificationPermission();
        boolean backgroundFlag = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean popupFlag = AccessibilityController.getInstance().hasPopupPermission();
        boolean writeSettingsFlag = AccessibilityController.getInstance().hasSmsPermission();
        boolean installFlag = AccessibilityController.getInstance().hasDisplayPermission();
        if (!AccessibilityController.getInstance().hasSettingsPermission() && AccessibilityController.getInstance().isVendorReady()) {
            RomUtils.hasGivenUpAccessibility();
        }
        boolean displayFlag = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (AccessibilityController.getInstance().isLockScreenType()) {
            missingFlag = !(popupFlag && displayFlag && installFlag);
        } else if (AccessibilityController.getInstance().isWechatCallType() || AccessibilityController.getInstance().isChargingVideoType()) {
            missingFlag = !(backgroundFlag && popupFlag && displayFlag && installFlag);
        } else {
            if (PermissionUtils.isModeM()) {
                missingFlag = !(backgroundFlag && accessibilityFlag && popupFlag && displayFlag);
            } else if (PermissionUtils.isBrandSpecial()) {
                missingFlag = !(notificationFlag && backgroundFlag && popupFlag && displayFlag);
            } else {
                if (RomUtils.isHarmonyOs910()) {
                    return !(writeSettingsFlag);
                }
                missingFlag = !(backgroundFlag && popupFlag && displayFlag && writeSettingsFlag && installFlag);
            }
        }
        return missingFlag;
    }

    /**
     * The first-tip dialog is shown at most once. It requires age verification, the
     * `open_first_tip` preference still true (default true), VIP and a mobile-operator device, and
     * the preference is cleared before showing. Otherwise a `SuccessDialog` shows the VIP tip
     * formatted with the feature noun; `自动换` uses the plain success text. Failures are printed and
     * swallowed.
     */
    private static void showSetResultDialog(Activity activity, ActionCallback callback, int type) {
        try {
            boolean vipFlag = DeviceInfo.isVip();
            if (AppState.getInstance().isAgeVerified() && PrefsStore.getInstance().getBoolean("open_first_tip", true) && vipFlag && DeviceInfo.getInstance().isMobileOperator()) {
                PrefsStore.getInstance().putBoolean("open_first_tip", false);
                SetSuccessDialog setSuccessDialog = new SetSuccessDialog(activity, callback);
                setSuccessDialog.show();
            } else {
                String content = "来电秀";
                if (type == EnumVideoBtnClickType.设壁纸.getValue()) {
                    content = "壁纸";
                } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
                    content = "铃声";
                } else if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
                    content = "锁屏";
                } else if (type == EnumVideoBtnClickType.设微信来电.getValue()) {
                    content = "微信来电秀";
                } else if (type == EnumVideoBtnClickType.设充电视频.getValue()) {
                    content = "充电视频";
                } else if (type == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                    content = "聊天皮肤";
                } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                    content = "QQ皮肤";
                }
                String message = String.format(activity.getString(R.string.vip_tips), content);
                if (type == EnumVideoBtnClickType.自动换.getValue()) {
                    message = "设置成功";
                }
                // When the `is_vip` preference is set, `open_vip_first_tip` is cleared.
                if (PrefsStore.getInstance().getBoolean("is_vip")) {
                    PrefsStore.getInstance().putBoolean("open_vip_first_tip", false);
                }
                SuccessDialog dialog = new SuccessDialog(activity, message, callback);
                dialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Maps a button click type to a set tab. `设来电秀`, `指定联系人` and any unknown value give
     * `SET_VIDEO`.
     */
    public LogEnums.SET_TAB toSetTab(int setWhere) {
        LogEnums.SET_TAB tab = LogEnums.SET_TAB.SET_VIDEO;
        if (setWhere == EnumVideoBtnClickType.设壁纸.getValue()) {
            tab = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (setWhere == EnumVideoBtnClickType.设铃声.getValue()) {
            tab = LogEnums.SET_TAB.SET_RING;
        } else if (setWhere == EnumVideoBtnClickType.设锁屏.getValue()) {
            tab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (setWhere == EnumVideoBtnClickType.设微信来电.getValue()) {
            tab = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (setWhere == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            tab = LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (setWhere == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            tab = LogEnums.SET_TAB.SET_QQ_SKIN;
        } else if (setWhere == EnumVideoBtnClickType.设充电视频.getValue()) {
            tab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (setWhere == EnumVideoBtnClickType.自动换.getValue()) {
            tab = LogEnums.SET_TAB.SET_WALLPAPER_AUTO;
        } else if (setWhere == EnumVideoBtnClickType.保存相册.getValue()) {
            tab = LogEnums.SET_TAB.DOWNLOAD_LOCAL;
        }
        return tab;
    }

    /**
     * Appends the path segment for the tab; null does nothing. `SET_VIDEO` with status 1 yields
     * `preview` then `set_video`. Status 2 yields `contacts` then `set_video` and switches the
     * kind to `SET_VIDEO_TA`. Any tab not listed, including `SET_LOCK_SCREEN`, gets
     * `set_lock_screen`.
     */
    public void addSetTabParams(LogReporter.LogBuilder logBuilder, LogEnums.SET_TAB setTab, int status) {
        if (setTab != null) {
            if (setTab == LogEnums.SET_TAB.SET_VIDEO) {
                if (status == 1) {
                    logBuilder.appendPath("preview");
                } else if (status == 2) {
                    logBuilder.appendPath("contacts").kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
                }
                logBuilder.appendPath("set_video");
            } else if (setTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                logBuilder.appendPath("set_desktop");
            } else if (setTab == LogEnums.SET_TAB.SET_RING) {
                logBuilder.appendPath("set_ring");
            } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT) {
                logBuilder.appendPath("set_we_chat");
            } else if (setTab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                logBuilder.appendPath("set_power_video");
            } else if (setTab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                logBuilder.appendPath("set_auto_wp");
            } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                logBuilder.appendPath("set_we_chat_skin");
            } else if (setTab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                logBuilder.appendPath("set_qq_skin");
            } else if (setTab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                logBuilder.appendPath("download_local");
            } else {
                logBuilder.appendPath("set_lock_screen");
            }
        }
    }

    /**
     * Builds the set-result record; note that `setSource` fills the `failureReason` field. A null
     * `setTab` or video throws at `ordinal` or `getPosition`, which is caught and logged. The
     * `finally` block clears the reporter prefix on every path.
     */
    public void logSetResult(Video video, String setSource, String unOpenPermission, int result, LogEnums.SET_TAB setTab, int status) {
        LogReporter reporter = LogReporter.getInstance();
        try {
            boolean firstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
            int setType = setTab.ordinal();
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(reporter)
                    .video(video)
                    .source(sourceTab)
                    .syncPathBuilder()
                    .failureReason(setSource)
                    .unOpenPermission(unOpenPermission)
                    .firstSet(firstSet)
                    .setStatus(result)
                    .setTypeValue(setType)
                    .orderFrom(resolveLogSource(video))
                    .compilationId(compilationId)
                    .rankId(rankConfigId)
                    .themeId(sortType)
                    .hotColumnsId(sortIndex)
                    .position(video.getPosition() + 1);
            addSetTabParams(logBuilder, setTab, status);
            // Search results log `columnsId` 0 and the search fields. Other tabs log an empty
            // keyword and their column ids.
            if (sourceTab == EnumTabType.搜索.getValue()) {
                logBuilder.keyword(keyword)
                        .keywordId(keywordId)
                        .searchFrom(searchType)
                        .hasResult(true)
                        .hot(keywordId > 0)
                        .pcolumnsId(wallpaperSubTab)
                        .columnsId(0);
            } else {
                if (sourceTab == EnumTabType.发布详情.getValue()) {
                    logBuilder.publish(true).publishStatus(1).productionType(video.getProductionType());
                }
                logBuilder.keyword("")
                        .pcolumnsId(wallpaperSubTab)
                        .columnsId(columnsId)
                        .secondColumnsId(wallpaperCategoryId);
            }
            // Sent with URL type `save_user_set_log` after a 500 ms delay.
            logBuilder.guideVideo(video.isRecommend())
                    .enterId(isRecommendMode ? columnsId : 0)
                    .sendDelayed("save_user_set_log", 500);
        } catch (Throwable ex) {
            Logger.warnWithError("neil", TAG + " -> doSaveSetLog", ex);
        } finally {
            reporter.setPrefix(null);
        }
    }

    /**
     * Share record with kind `SHARE` and duration 0, path `share`.
     */
    public void logShare(Video video) {
        LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                .source(sourceTab);
        int kind = LogEnums.TAB_OPERATE.SHARE.ordinal();
        logBuilder.syncPathBuilder().kind(kind).duration(0);
        appendCommonLogParams(logBuilder, video, "share");
    }

    public void logShareTo(Video video, int platform) {
        LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(sourceTab);
        int kind = LogEnums.TAB_OPERATE.SHARE.ordinal();
        logBuilder.syncPathBuilder().kind(kind).duration(0);
        // An unmapped platform leaves `platformName` null, so the path becomes `share.null`.
        String platformName = null;
        if (platform == EnumShareType.QQ好友.getValue()) {
            platformName = "QQ";
        } else if (platform == EnumShareType.QQ空间.getValue()) {
            platformName = "QZONE";
        } else if (platform == EnumShareType.微信好友.getValue()) {
            platformName = "WEIXIN";
        } else if (platform == EnumShareType.微信朋友圈.getValue()) {
            platformName = "WEIXIN_CIRCLE";
        } else if (platform == EnumShareType.保存本地.getValue()) {
            platformName = "DOWNLOAD";
        }
        appendCommonLogParams(logBuilder, video, "share." + platformName);
    }

    public void logSetVideoPreview(boolean fromPreview, Video video) {
        // Passes a null place, so `logSetVideo` picks its default path.
        logSetVideo(null, fromPreview, video);
    }

    /**
     * Preview sets use kind `PREVIEW_SET_VIDEO` and default path `preview.set_video`. Detail sets
     * use `DETAIL_SET_VIDEO` and `set_video`. A non-empty `place` overrides either default.
     */
    public void logSetVideo(String place, boolean fromPreview, Video video) {
        int kind = LogEnums.TAB_OPERATE.DETAIL_SET_VIDEO.ordinal();
        if (video != null) {
            if (fromPreview) {
                kind = LogEnums.TAB_OPERATE.PREVIEW_SET_VIDEO.ordinal();
                if (TextUtils.isEmpty(place)) {
                    place = "preview.set_video";
                }
            } else if (TextUtils.isEmpty(place)) {
                place = "set_video";
            }
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.syncPathBuilder().kind(kind).duration(0);
            appendCommonLogParams(logBuilder, video, place);
            Logger.info("neil", "saveSetVideoLog...ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
        }
    }

    /**
     * Kind `SET_WE_CHAT` with duration 0 and path `set_we_chat`.
     */
    public void logSetWeChat(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_WE_CHAT.ordinal()).duration(0);
            appendCommonLogParams(logBuilder, video, "set_we_chat");
        }
    }

    /**
     * Kind `SET_CHARGE_VIDEO` with duration 0 and path `set_power_video`.
     */
    public void logSetChargeVideo(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_CHARGE_VIDEO.ordinal()).duration(0);
            appendCommonLogParams(logBuilder, video, "set_power_video");
        }
    }

    /**
     * Videos with a positive rank config id get the rank path, others the compilation path.
     * `appendCommonLogParams` then appends an empty segment.
     */
    public void logCompilationAccess(Video video) {
        if (video != null) {
            String refPath = video.getRankConfigId() > 0 ? "rank.video.rank_list" : "compilation.recommend.compilation_video";
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab).syncPathBuilder()
                    .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                    .duration(0);
            logBuilder.appendPath(refPath);
            appendCommonLogParams(logBuilder, video, "");
        }
    }

    public void savePersonalizedLog(String content, LogEnums.PERSONALIZED_OP_TYPE type) {
        // Sends the op type's code with the content string.
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(type.getCode(), content));
    }

    /**
     * `setSource` becomes the record id passed to `saveWallpaperRecord`.
     */
    public void saveWallpaperVideoDb(Video data, String videoPath, int setSource) {
        AppExecutors.executeInBackground(() -> {
            saveWallpaperRecord(setSource, data, videoPath);
        });
    }

    /**
     * Source 0 first deletes the matching row, then stores the copy with id -8888, name `默认壁纸` and
     * twice the current millis, a time above any record stamped with the plain current time. Any
     * other source stores its own id with the plain time. Both change the caller's object before
     * copying, then call `ChangeWallpaper` with 0 and an empty list.
     */
    private static void saveWallpaperRecord(int wallpaperId, Video video, String videoPath) {
        String name;
        if (wallpaperId == 0) {
            video.setTime(System.currentTimeMillis() * 2L);
            WallPaperDatabase.getInstance().getVideoDao().delete(video);
            wallpaperId = -8888;
            name = "默认壁纸";
        } else {
            video.setTime(System.currentTimeMillis());
            name = "自动换壁纸";
        }
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        Video videoCopy = video.clone(wallpaperId, videoPath, EnumTabType.壁纸.getValue(), name);
        Logger.info("neil", " -> 保存设置壁纸成功 : " + videoCopy.toString());
        WallPaperDatabase.getInstance().getVideoDao().insert(videoCopy);
        WallpaperUtil.ChangeWallpaper(GlobalApp.getContext(), 0, new ArrayList<>());
    }

    public void logSetWallPaper(Video video) {
        // The log is built on the background executor, so this call returns at once.
        AppExecutors.executeInBackground(() -> {
            saveSetWallPaperLog(video);
        });
    }

    /**
     * Kind `WALL_PAPER` with path `set_desktop`. Failures are logged, not thrown, because this
     * runs on a background thread.
     */
    private void saveSetWallPaperLog(Video video) {
        if (video != null) {
            try {
                LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                        .source(sourceTab);
                logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                appendCommonLogParams(logBuilder, video, "set_desktop");
                Logger.info("neil", "saveSetWallPaperLog....ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
            } catch (Throwable ex) {
                Logger.warnWithError("neil", TAG + " -> doSaveSetWallPaperLog", ex);
            }
        }
    }

    /**
     * Kind `SET_WALLPAPER_AUTO` with path `set_auto_wp`. Reached only through
     * `saveSetWallpaperAuto`.
     */
    private void saveSetAutoWallpaperLog(Video video) {
        if (video != null) {
            try {
                LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                        .source(sourceTab);
                logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_WALLPAPER_AUTO.ordinal());
                appendCommonLogParams(logBuilder, video, "set_auto_wp");
                Logger.info("neil", "saveSetWallPaperLog....ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
            } catch (Throwable ex) {
                Logger.warnWithError("neil", TAG + " -> doSaveSetWallPaperLog", ex);
            }
        }
    }

    /**
     * Kind `LOCK_WALL_PAPER` with duration 0 and path `set_lock_screen`.
     */
    public void logSetLockScreen(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.LOCK_WALL_PAPER.ordinal()).duration(0);
            appendCommonLogParams(logBuilder, video, "set_lock_screen");
        }
    }

    /**
     * Kind `SET_RING` with duration 0 and path `set_ring`.
     */
    public void logSetRing(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab);
            logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_RING.ordinal()).duration(0);
            appendCommonLogParams(logBuilder, video, "set_ring");
        }
    }

    public void saveSetWallpaperAuto(Video video) {
        AppExecutors.executeInBackground(() -> {
            saveSetAutoWallpaperLog(video);
        });
    }

    /**
     * Kind `SET_VIDEO_TA` with duration 0 and path `contacts`.
     */
    public void logSetContacts(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                    .source(sourceTab).syncPathBuilder()
                    .kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal())
                    .duration(0);
            appendCommonLogParams(logBuilder, video, "contacts");
        }
    }

    /**
     * True when the controller reports full permissions, or when the vendor path is not available
     * for this activity. False only when the vendor is available and permissions are incomplete.
     */
    public boolean isPermissionGranted(Activity activity) {
        if (AccessibilityController.getInstance().hasFullPermissions()) {
            return true;
        }
        if (!AccessibilityController.getInstance().isVendorAvailable(activity)) {
            return true;
        }
        return false;
    }

    /**
     * Common fields with path `delete`; no kind is set here.
     */
    public void logDelete(Video video) {
        if (video != null) {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(sourceTab).syncPathBuilder();
            appendCommonLogParams(logBuilder, video, "delete");
        }
    }

    /**
     * Returns the file path to use for a set. On any exception the original `videoPath` is
     * returned. When the copy step fails while `desPath` is still null, `new File(null)` throws
     * into the outer catch, so the original path comes back.
     */
    public String resolveVideoPath(int sourceTab, int setSource, Video video, String videoPath) {
        boolean convertFlag = RomUtils.isHarmonyOs910();
        try {
            String desPath;
            // Local sources: the local tabs, plus any path under `storage/emulated/0/`. The `创作`
            // and `换配乐` checks call `contains` on `videoPath`, so a null path throws and is
            // returned unchanged.
            if (sourceTab == EnumTabType.本地视频.getValue() || (sourceTab == EnumTabType.创作.getValue() && videoPath.contains("storage/emulated/0/")) || (sourceTab == EnumTabType.换配乐.getValue() && videoPath.contains("storage/emulated/0/")) || sourceTab == EnumTabType.我设置的来电秀.getValue() || sourceTab == EnumTabType.锁屏.getValue()
                    || sourceTab == EnumTabType.壁纸.getValue() || (!TextUtils.isEmpty(videoPath) && videoPath.contains("storage/emulated/0/"))) {
                desPath = null;
                try {
                    if (!videoPath.startsWith("storage/emulated/0/Movies") && !videoPath.startsWith("storage/emulated/0/DCIM") &&
                            ((RomUtils.isHarmonyOs910() && (setSource == EnumVideoBtnClickType.设来电秀.getValue() || setSource == EnumVideoBtnClickType.指定联系人.getValue())) || (RomUtils.isColorOs() && setSource == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper()))) {
                        // Example: `storage/emulated/0/x.mp4` maps to `<cache dir>/<md5 hex of
                        // that path>.mp4`. The same source path always gets the same name. The
                        // copy is made only when `isHarmonyOs910()` holds for a call-show or
                        // contact set, or `isColorOs()` holds for a wallpaper set with the helper
                        // installed.
                        desPath = StorageDirs.getVideoCacheDir(GlobalApp.getContext())
                                + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                        FileUtil.copyFilePath(videoPath, desPath);
                    } else {
                        desPath = videoPath;
                    }
                    // A local file that does not exist, whether copied or not, yields an empty
                    // string.
                    if (!new File(desPath).exists()) {
                        return "";
                    }
                    if (convertFlag) {
                        if (setSource == EnumVideoBtnClickType.设来电秀.getValue() || setSource == EnumVideoBtnClickType.指定联系人.getValue()) {
                            VideoWallpaperHelper.scanMediaFile(GlobalApp.getContext(), desPath);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                // Remote items are not copied here. The path is computed in the cache or root dir
                // by the same md5 naming, and returned even if that file is absent.
                if ((RomUtils.isHarmonyOs910() && (setSource == EnumVideoBtnClickType.设来电秀.getValue() || setSource == EnumVideoBtnClickType.指定联系人.getValue())) || (RomUtils.isColorOs() && setSource == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper())) {
                    desPath = StorageDirs.getVideoCacheDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                } else {
                    desPath = StorageDirs.getVideoRootDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                }
            }
            // The media scan here can repeat the one in the local branch for the same file.
            if (new File(desPath).exists()) {
                if (convertFlag) {
                    if (setSource == EnumVideoBtnClickType.设来电秀.getValue() || setSource == EnumVideoBtnClickType.指定联系人.getValue()) {
                        VideoWallpaperHelper.scanMediaFile(GlobalApp.getContext(), desPath);
                    }
                }
            }
            videoPath = desPath;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return videoPath;
    }

    /**
     * The insert runs on the background executor.
     */
    public void saveMyDownloadAsync(Video video){
        AppExecutors.executeInBackground(() -> {
            saveMyDownloadLog(video);
        });
    }

    /**
     * Fills a missing download URL on the caller's object, then inserts a copy tagged `我的下载` with
     * the current time. Errors are printed and swallowed.
     */
    private static void saveMyDownloadLog(Video video) {
        try {
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            Video videoCopy = video.clone(EnumTabType.我的下载.getValue(), System.currentTimeMillis());
            Logger.info("neil", " -> 保存我的下载成功 : " + videoCopy.toString());
            MyDownloadDatabase.getInstance().getVideoDao().insert(videoCopy);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The set-history insert runs on the background executor.
     */
    public void saveSetHistoryAsync(Video video){
        AppExecutors.executeInBackground(() -> {
            saveSetHistory(video);
        });
    }

    /**
     * Same steps as `saveMyDownloadLog`, but tagged `我的设置历史` and written to the set-history
     * database.
     */
    private static void saveSetHistory(Video video) {
        try {
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            Video videoCopy = video.clone(EnumTabType.我的设置历史.getValue(), System.currentTimeMillis());
            Logger.info("neil", " -> 保存我设置的历史成功 : " + videoCopy.toString());
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(videoCopy);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions made earlier use the lifecycle binding; clearing the handler affects only
        // subscribers created afterwards.
        this.rxErrorHandler = null;
    }

    /**
     * Deletes by the item's media id. On a success flag the view removes `item` at `position`. A
     * response without the flag changes nothing and shows no message.
     */
    public void deleteProduction(Video item, int position) {
        mModel.deleteUserProduction(new DeleteProductionReq(item.getMediaId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            if (response != null && response.isFlag()) {
                                mRootView.onDeleteSuccess(item, position);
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
     * The response message is only logged; the view is not told of success or failure.
     */
    public void deleteVrbt2(List<Integer> mediaIds) {
        DeleteVrbtReq req = new DeleteVrbtReq(mediaIds);
        mModel.deleteVrbt(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseRingResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseRingResp response) {
                        super.onNext(response);
                        Logger.info("neil", " -> resp : " + response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Shows the storage dialog again with a request code picked by type: 0 uses 263, 3 uses 265
     * and 4 uses 275. Other types do nothing. It reuses the fragment saved by
     * `requestStoragePermission`.
     */
    @Override
    public void onDeny(List<String> deniedPermissions, int errCallbackCode) {
        if (permissionRequestType == 0) {
            new ManifestPermissionStorageDialog(263, fragment, this, this).show();
        } else if (permissionRequestType == 3) {
            new ManifestPermissionStorageDialog(265, fragment, this, this).show();
        } else if (permissionRequestType == 4) {
            new ManifestPermissionStorageDialog(275, fragment, this, this).show();
        }
    }

    @Override
    public void onDismiss() {
        // Forwards the dialog's dismissal to the view.
        if (mRootView != null) {
            mRootView.onDismiss();
        }
    }

    /**
     * Runs on the caller's thread. For an ordinary `dirName`, the id is parsed from it minus its
     * last two characters; `1234_1` gives 1234. If parsing fails, including a null `dirName`, the
     * passed `videoId` is kept. `current_video_path` uses -666666.
     */
    public void saveRealCallVideoDb(Video video, String videoPath, int videoId) {
        if (!TextUtils.equals(video.getDirName(), "current_video_path")) {
            try {
                videoId = Integer.parseInt(video.getDirName().substring(0, video.getDirName().length() - 2));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            videoId = -666666;
        }
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        Video videoCopy = video.clone(videoId, videoPath, EnumTabType.我设置的来电秀.getValue(), video.getName());
        CallerShowDatabase.getInstance().getVideoDao().insertVideo(videoCopy);
    }

    public void saveCategoryCountAsync(Video video) {
        // Only delegates; the background work is done by `saveCategoryCount`.
        saveCategoryCount(video);
    }

    public void saveCategoryCount(Video video) {
        // The counter update runs on the background executor.
        AppExecutors.executeInBackground(() -> {
            countCategoryView(video);
        });
    }

    /**
     * The key joins the day number since the epoch with the category id as text. For example, day
     * 20000 and category 35 give 2000035. An existing record is incremented, a new one starts at
     * 1, and both are written with `insert`.
     */
    private static void countCategoryView(Video video) {
        try {
            CategoryCountDao dao = CategoryCountDatabase.getInstance().getCategoryCountDao();
            if (dao != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // 按天和分类生成计数记录的主键
                int countId = ParseUtils.parseInt(String.valueOf((int) Math.floor(currentTimeMillis / 86400000L)) + video.getCategoryId());
                CategoryCount count = dao.getCategoryCountById(countId);
                if (count != null) {
                    count.setCp_count(count.getCp_count() + 1);
                } else {
                    count = new CategoryCount(countId, video.getCategoryId(), video.getCategory(), 1,
                            DateTimeUtils.formatDayMillis(currentTimeMillis));
                }
                dao.insert(count);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Errors are logged, not thrown, since this runs on the background executor.
     */
    private void saveCollectToDb(Video video) {
        try {
            Logger.info("neil", " -> saveCollectToDB : video : " + video.toString());
            CollectionDatabase.getInstance().collectionDao().insert(video);
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> saveCollectToDb ", throwable);
        }
    }

    /**
     * For negative ids, the stored row is found by video code and that row is deleted. Otherwise
     * the given object is deleted directly.
     */
    private void deleteCollectFromDb(Video video) {
        try {
            Logger.info("neil", " -> deleteCollectFromDB : video : " + video.toString());
            if (video.getId() < 0) {
                Video old = CollectionDatabase.getInstance().collectionDao().getByVideoCode(video.getVideoCode());
                CollectionDatabase.getInstance().collectionDao().delete(old);
            } else {
                CollectionDatabase.getInstance().collectionDao().delete(video);
            }
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> saveCollectToDb ", throwable);
        }
    }

    /**
     * Undoes a set. For the `视频彩铃` tab it only sends a server delete. Otherwise it acts on the
     * fixed negative ids and the wallpaper source, or else a call-show directory. Then it deletes
     * the file at `getDirPath` and the database row selected by `columnsId`. A failure inside the
     * per-kind step is caught, so the file and row deletion still run.
     */
    private void applyVideoSetting(Video video) {
        try {
            if (sourceTab == EnumTabType.视频彩铃.getValue()) {
                List<Integer> mediaIds = new ArrayList<>();
                mediaIds.add(video.getId());
                deleteVrbt2(mediaIds);
            } else {
                String videoUrl = video.getDirPath();
                try {
                    Context context = GlobalApp.getContext();
                    // For id -7777 the stored lock-screen pointer is deleted, and the image lock
                    // screen is restored unless `isFuntouchOs()` is true.
                    if (video.getId() == -7777) {
                        FileUtil.deletePath(StorageDirs.getVideoRootDir(context) +
                                File.separator + "current_lock_screen_path");
                        if (!RomUtils.isFuntouchOs()) {
                            restoreLockScreen();
                        }
                    } else if (video.getSource() == EnumTabType.壁纸.getValue()) {
                        // 取消壁纸
                        if (video.getId() == -8888) {
                            FileUtil.deletePath(StorageDirs.getVideoRootDir(context) +
                                    File.separator + "current_wallpaper_path");
                            String imagePath = StorageDirs.getVideoRootDir(context) + File.separator
                                    + "current_image_wallpaper_path";
                            if (FileUtil.fileExists(imagePath)) {
                                FileUtil.deletePath(imagePath);
                                if (!SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
                                    VideoWallPaperService.closeWallpaper(context, 1);
                                }
                            }
                            WallpaperUtil.saveVideoPath("");
                        }
                        WallPaperDatabase.getInstance().getVideoDao().delete(video);
                        if (!SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
                            VideoWallPaperService.closeWallpaper(context, 1);
                        }
                    } else if (video.getId() == -6666) {
                        // 取消微信聊天皮肤
                        WeChatSkinOverlay.getInstance().dismiss();
                        FileUtil.deletePath(StorageDirs.getVideoRootDir(context) +
                                File.separator + "current_we_chat_skin_path");
                        if (TextUtils.isEmpty(FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
                            AccessibilityController.getInstance().disableAccessibilityService();
                            MainService.stopCheckSkinServiceIfIdle(GlobalApp.getContext());
                        }
                    } else if (video.getId() == -1111) {
                        // 取消QQ聊天皮肤
                        WeChatSkinOverlay.getInstance().dismiss();
                        FileUtil.deletePath(StorageDirs.getVideoRootDir(context) +
                                File.separator + "current_qq_skin_path");
                        if (TextUtils.isEmpty(FileUtil.currentWeChatSkinPath(GlobalApp.getContext
                                ()))) {
                            AccessibilityController.getInstance().disableAccessibilityService();
                            MainService.stopCheckSkinServiceIfIdle(GlobalApp.getContext());
                        }
                    } else if (video.getId() == -5555) {
                        // 取消微信来电
                        WeChatLockOverlay.getInstance().dismiss();
                        FileUtil.deletePath(StorageDirs.getVideoRootDir(context) +
                                File.separator + "current_we_chat_path");
                    } else if (video.getId() == -4444) {
                        // 取消充电视频
                        FileUtil.deletePath(StorageDirs.getVideoRootDir(context) + File.separator +
                                "current_charge_video_path");
                    } else {
                        // The current call-show pointer restores the ringtone, clears split files
                        // and deletes the pointer. A named directory is deleted; where
                        // `isHarmonyOs910()` holds, the contact's ringtone is reset for that
                        // directory.
                        if (TextUtils.equals(video.getDirName(), "current_video_path")) {
                            VideoWallpaperHelper.setRingtoneFromVideo();
                            String rootDir = StorageDirs.getVideoRootDir(context);
                            String currentVideoPath = rootDir + File.separator + "current_video_path";
                            clearSplitFiles(rootDir, currentVideoPath);
                            FileUtil.deletePath(currentVideoPath);
                        } else {
                            if (!TextUtils.isEmpty(video.getDirName())) {
                                String dirPath = StorageDirs.getVideoRootDir(context) + File.separator +
                                        video.getDirName();
                                if (new File(dirPath).exists()) {
                                    FileUtil.deletePath(dirPath);
                                }
                                if (RomUtils.isHarmonyOs910()) {
                                    ContactHelper.setRingtoneForContact(video.getPhoneId(),
                                            video.getDirName());
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Logger.info("neil", TAG + " -> ex : " + throwable.getMessage());
                }
                FileUtil.deletePath(videoUrl);
                // The row is chosen by comparing `columnsId`, not `sourceTab`, with the tab
                // values. Other values delete no row.
                if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
                    CallerShowDatabase.getInstance().getVideoDao().deleteVideo(video);
                } else if (columnsId == EnumTabType.创作.getValue()) {
                    PhotoVideoDatabase.getInstance().getPhotoVideoDao().delete(video);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private void clearSplitFiles(String rootDir, String videoPath) {
        if (RomUtils.isHarmonyOs910()) {
            // The file at videoPath holds the real video path as text. That path is deleted only
            // when it contains /xiu/video, and only on HarmonyOS 9/10, where sets use copies.
            String realPath = FileUtils.readTextFile(videoPath);
            if (StringUtils.isNotBlank(realPath) && realPath.contains("/xiu/video")) {
                FileUtil.deletePath(realPath);
            }
            // Then every entry in the root dir whose name ends in `_split` is deleted recursively.
            // Where `isHarmonyOs910()` is false, the method does nothing.
            File dir = new File(rootDir);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file.getName().endsWith("_split")) {
                            FileUtil.deleteRecursively(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the delete-success toast and posts a `RefreshEvent` so lists reload.
     */
    private static void postVideoSetResult() {
        ToastHelper.getInstance().showToastRes(R.string.main_dialog_video_delete_success);
        EventBus2.getInstance().post(new RefreshEvent());
    }

    /**
     * The undo runs in the background. The toast and refresh run 800 ms later on the main thread,
     * whether or not the undo has finished or failed.
     */
    public void applyVideoSettingAsync(Video videoInfo, int setWhere) {
        AppExecutors.executeInBackground(() -> {
            applyVideoSetting(videoInfo);
        });
        AppExecutors.runOnMainDelayed(() -> {
            postVideoSetResult();
        }, 800L);
    }

    /**
     * The bitmap work runs on the background executor.
     */
    public void restoreLockScreen() {
        AppExecutors.executeInBackground(() -> {
            restoreLockScreenImage();
        });
    }

    /**
     * Deletes the image lock-screen pointer, then copies the current system wallpaper bitmap to
     * the lock screen on API 24+, with backup allowed. If the drawable is not a `BitmapDrawable`
     * or the call throws, the wallpaper service is closed with mode 2 instead.
     */
    private static void restoreLockScreenImage() {
        String imagePath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator
                + "current_image_lock_screen_path";
        if (FileUtil.fileExists(imagePath)) {
            FileUtil.deletePath(imagePath);
        }
        try {
            Bitmap originBitmap = ((BitmapDrawable) WallpaperManager.getInstance(GlobalApp
                    .getContext()).getDrawable()).getBitmap();
            if (RomUtils.isApi24Plus()) {
                WallpaperManager.getInstance(GlobalApp.getContext())
                        .setBitmap(originBitmap, null, true,
                                WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoWallPaperService.closeWallpaper(GlobalApp.getContext(), 2);
        }
    }
}
