/*
 * Drives a paged, swipeable list of videos for a player screen and records what the user does with
 * them. initParams stores the tab and query settings and fills videoList from a weak in-memory
 * cache when it can; otherwise it resets paging through dropDown or reads a local database.
 * doQueryVideos picks one remote query per tab type, appends each page to videoList and reports
 * the new range to the view, advancing pageIndex while the server reports more pages. Collect,
 * set-wallpaper and history actions call the remote API or write local tables on a background
 * executor, and send analytics through LogReporter. Paging, logging and the static tabPrefix all
 * read the fields set by initParams, so it must run before the query and log methods.
 */
package com.android.xiu.widget.app.play.panorama;

import bus.EventBus2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import callback.ActionCallback;
import com.dranolin.widget.R;
import com.jess.arms.utils.RxLifecycleUtils;
import prefs.SpHelper;
import app.event.RefreshEvent;
import app.logging.LogReporter;
import app.session.CodeCheckSubscriber;
import app.session.GuideConfigStore;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.WeakObjectCache;
import app.video4.AppConfigHandler;
import accessibility.AccessibilityController;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.database.SetPanoramaHistoryDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumNotifyMsgLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.widget.SetMoreDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import panoramaplay.PanoramaPlayApi;
import panoramaplay.PanoramaPlayView;

public class PanoramaPlayPresenter extends BasePresenter<PanoramaPlayApi, PanoramaPlayView> {

    /**
     * Static, so every presenter instance shares it; updateTabPrefix overwrites it at the end of
     * each initParams, and the presenter initialised last decides its value.
     */
    public static String tabPrefix;

    /**
     * Passed to every CodeCheckSubscriber created here and set to null in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Videos handed to the view. A fresh first page, dropDown or a non-empty cache for the
     * replacing tab groups gives it a new list; later pages append to it; loadVideosForTab
     * reassigns it on an io thread.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * One-based page sent with the next remote query. It goes up only after a page reports
     * has_more, and dropDown sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * Size of the block the latest page appended. Together with firstNewIndex it tells the view
     * which range to update instead of the whole list.
     */
    private int newItemCount;
    private int firstNewIndex;
    /**
     * Used only by the 搜索 tab: it is set to the page that reported no more results, and
     * doQueryVideos stops sending search requests while pageIndex equals it.
     */
    private int lastPageIndex;
    private int columnsId;
    private int subId;
    private int extraId;
    private int tabType;
    private int subTabType;
    private int searchType;
    private String keyword;
    private int searchFilter;
    private String sourceTag;
    private boolean hasSearchResult;
    /**
     * Ids changed by toggleCollectedId, which runs only for the 收藏 tab; getCollectedIds hands out
     * this same list.
     */
    private List<Integer> collectedIds = new ArrayList<>();
    private int compilationId;
    private boolean isBaseQuery;
    /**
     * Position of the last request that was not skipped; doQueryVideos compares against it to
     * ignore scroll-up requests for positions already loaded.
     */
    private int currentPosition;

    public PanoramaPlayPresenter(PanoramaPlayApi model, PanoramaPlayView rootView) {        super(model, rootView);
    }

    /** private: toggle collected-id list membership */
    private void toggleCollectedId(Video video, boolean collected) {
        // With collected true, only the first matching id is removed, and an absent id leaves the
        // list unchanged.
        if (collected) {
            for (int i = 0; i < collectedIds.size(); i++) {
                if (collectedIds.get(i) == video.getId()) {
                    collectedIds.remove(i);
                    break;
                }
            }
        } else if (!collectedIds.isEmpty()) {
            for (int i = 0; i < collectedIds.size(); i++) {
                int id = collectedIds.get(i);
                // Only the last element is compared, and the id is appended when that element
                // differs. Example: with [3,7], id 7 leaves the list as it is, while id 3 gives
                // [3,7,3].
                if (i == collectedIds.size() - 1 && id != video.getId()) {
                    collectedIds.add(video.getId());
                    return;
                }
            }
        } else {
            collectedIds.add(video.getId());
        }
    }

    /** private: cancel remote collect then drop local row */
    private void deleteCollect(final Video video) {
        try {
            if (video.getRelatedId() != 0) {
                mModel.deleteCollect(new DeleteCollectReq(video.getRelatedId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onComplete() { super.onComplete(); }
                        @Override
                        public void onNext(BaseResp baseResp) {
                            super.onNext(baseResp);
                            if (baseResp != null) {
                                deleteCollectFromDbAsync(video);
                                Logger.info("neil", PanoramaPlayPresenter.this.TAG + " -> onNext " + baseResp.isFlag());
                            }
                        }
                        @Override
                        public void onError(Throwable e) { super.onError(e); }
                    });
            } else {
                // With relation id 0 there is no server record to name in the request, so only the
                // local row is removed.
                deleteCollectFromDbAsync(video);
            }
        } catch (Throwable th) {
            Logger.warnWithError("neil", TAG + " -> deleteCollect ", th);
        }
    }

    private void deleteCollectFromDbAsync(final Video video) {
        // The database delete runs on a background executor, so this returns before the row is
        // gone.
        AppExecutors.executeInBackground(() -> deleteCollectFromDb(video));
    }

    /** private: load local-only tab videos (caller show / wallpaper / lockscreen / other) */
    private void queryLocalVideos() {
        // Used for tabs whose videos live only on the device. loadVideosForTab fills videoList on
        // an io thread, and the main-thread subscriber then shows the whole list.
        Logger.info("neil", "doQueryLocalVideos..." + tabType);
        Observable.create((ObservableOnSubscribe<QueryVideoResp>) e -> {
            loadVideosForTab(e);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread(), true)
        .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
            @Override
            public void onNext(QueryVideoResp resp) {
                super.onNext(resp);
                // The response body is ignored: the data arrives through the videoList field. The
                // list is reported with start 0 and count 0, and load-more is turned off.
                if (mRootView == null || videoList == null) return;
                mRootView.onSuccess(videoList, 0, 0);
                mRootView.hasMore(false);
            }
        });
    }

    /** private: classify a video's entry point for logging */
    private int getLogPageType(Video video) {
        // Maps the active tab to the order-source code used in logs; a nonzero subTabType takes
        // precedence over tabType.
        int tabTypeRecoIndex = 1;
        int tabType = subTabType == 0 ? this.tabType : subTabType;
        if (tabType == EnumTabType.搜索.getValue()) {
            tabTypeRecoIndex = 2;
        } else if (tabType == EnumTabType.推送.getValue()) {
            tabTypeRecoIndex = 4;
        } else if (tabType == EnumTabType.收藏.getValue()) {
            tabTypeRecoIndex = 5;
        } else if (tabType == EnumTabType.本地视频.getValue()) {
            tabTypeRecoIndex = 6;
        } else {
            // Example: with subTabType 0 and an unlisted tabType, a video whose guideType is
            // nonzero gives 3, and a null video or guideType 0 gives 1. 创作, 发布详情 and 换配乐 give 7.
            if (tabType != EnumTabType.创作.getValue() && tabType != EnumTabType.发布详情.getValue() && tabType != EnumTabType.换配乐.getValue()) {
                tabTypeRecoIndex = (video == null || video.getGuideType() == 0) ? 1 : 3;
            } else {
                tabTypeRecoIndex = 7;
            }
        }
        return tabTypeRecoIndex;
    }

    /** private: recompute the tabPrefix for the current tabType */
    private void updateTabPrefix() {
        // Sets the shared prefix string for the current tabType; any tab not listed here gets an
        // empty prefix.
        if (tabType == EnumTabType.本地视频.getValue()) {
            tabPrefix = "diy_local_video_";
        } else if (tabType == EnumTabType.收藏.getValue()) {
            tabPrefix = "collection_";
        } else if (tabType == EnumTabType.创作.getValue()) {
            tabPrefix = "diy_picture_";
        } else if (tabType == EnumTabType.草稿箱.getValue()) {
            tabPrefix = "draft_";
        } else if (tabType == EnumTabType.发布详情.getValue()) {
            tabPrefix = "my_production_";
        } else if (tabType == EnumTabType.我设置的来电秀.getValue()) {
            tabPrefix = "caller_video_";
        } else if (tabType == EnumTabType.我的设置历史.getValue()) {
            tabPrefix = "set_history_";
        } else if (tabType == EnumTabType.锁屏.getValue()) {
            tabPrefix = "lock_screen_";
        } else if (tabType == EnumTabType.壁纸.getValue()) {
            tabPrefix = "wallpaper_";
        } else if (tabType == EnumTabType.换配乐.getValue()) {
            tabPrefix = "change_music_";
        } else if (tabType == EnumTabType.铃声来电秀.getValue()) {
            tabPrefix = "ring_";
        } else {
            tabPrefix = "";
        }
    }

    /** private: delete local collection row */
    private void deleteCollectFromDb(Video video) {
        try {
            // Failures are logged and swallowed, so the background task ends without throwing.
            CollectionDatabase.getInstance().collectionDao().delete(video);
        } catch (Throwable th) {
            Logger.warnWithError("neil", TAG + " -> saveCollectToDb ", th);
        }
    }

    private static void applyWallpaper(Video video) {
        // Despite being reached from cancelWallpaper, it deletes the stored current_wallpaper_path
        // file under the video root dir and removes the video's wallpaper row. It closes the
        // wallpaper service only when the auto-change preference is off (its default).
        try {
            Context context = GlobalApp.getContext();
            FileUtil.deletePath(StorageDirs.getVideoRootDir(context) + File.separator + "current_wallpaper_path");
            WallPaperDatabase.getInstance().getVideoDao().delete(video);
            if (!SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
                VideoWallPaperService.closeWallpaper(context, 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Posted outside the try, so listeners are told to refresh even when an earlier step
        // threw.
        EventBus2.getDefault().post(new RefreshEvent());
    }

    private static void showToast() {
        ToastHelper.getInstance().showToastRes(R.string.delete_success);
    }

    /**
     * private: the rx provider body of queryLocalVideos — picks the right local source by tabType.
     */
    private void loadVideosForTab(ObservableEmitter<QueryVideoResp> e) throws Exception {
        if (tabType == EnumTabType.我设置的来电秀.getValue()) {
            videoList = CallerShowDatabase.getInstance().getVideoDao().queryAllVideos();
        } else if (tabType == EnumTabType.壁纸.getValue()) {
            videoList = WallPaperDatabase.getInstance().getVideoDao().getAllNewestFirst();
        } else if (tabType == EnumTabType.锁屏.getValue()) {
            if (AccessibilityController.getInstance().hasFloatWindowPermission()) {
                videoList = VideoWallpaperHelper.getLockScreenVideoList();
            }
        } else if (tabType == EnumTabType.其他设置.getValue()) {
            videoList = VideoWallpaperHelper.getAllVideos();
        }
        // A single empty response is emitted only to signal completion; the subscriber reads
        // videoList directly.
        e.onNext(new QueryVideoResp());
        e.onComplete();
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    /** private: insert local collection row */
    private void insertCollectToDb(Video video) {
        try {
            CollectionDatabase.getInstance().collectionDao().insert(video);
        } catch (Throwable th) {
            Logger.warnWithError("neil", TAG + " -> saveCollectToDb ", th);
        }
    }

    private static void saveSetHistoryDb(Video video) {
        try {
            // Fills a missing download URL from the overlay URL, which changes the caller's Video
            // object as well as the stored clone.
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            // The clone is stamped with the 我的设置历史 tab type and the current time before it is
            // inserted into the history table.
            Video insideVideo = video.clone(EnumTabType.我的设置历史.getValue(), System.currentTimeMillis());
            Logger.info("neil", " -> 保存我设置的历史成功 : " + insideVideo.toString());
            SetPanoramaHistoryDatabase.getInstance().getPanoramaHistoryDao().insert(insideVideo);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs on a background executor through logSetWallPaperAsync. Videos that came from a push
     * message (notifyMsgId > 0) send a push log; the others go through logVideoClick with the
     * set_desktop path.
     */
    private void logSetWallPaper(Video video) {
        if (video != null) {
            try {
                LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                        .source(this.tabType);
                if (video.getNotifyMsgId() > 0) {
                    // reset() discards the source set above, and the position is logged one-based,
                    // so a video at index 0 is reported as 1.
                    logBuilder.reset().pushId(video.getNotifyMsgId())
                            .type(EnumNotifyMsgLogType.设桌面.getValue())
                            .video(video).position(video.getPosition() + 1)
                            .compilationId(compilationId)
                            .appendPath("push").appendPath("set_desktop")
                            .urlType("save_push_log").send();
                } else {
                    logBuilder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                    logVideoClick(logBuilder, video, "set_desktop");
                }
                Logger.info("neil", "saveSetWallPaperLog....ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
            } catch (Throwable th) {
                Logger.warnWithError("neil", TAG + " -> doSaveSetWallPaperLog", th);
            }
        }
    }

    private static void saveWallpaperToDb(Video video, String path) {
        // The doubled millisecond count is larger than any plain current-time stamp written
        // elsewhere in this class, such as the one onCollectChanged sets. Like the download URL
        // fill, it modifies the caller's Video as well.
        video.setTime(System.currentTimeMillis() * 2);
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        // The stored clone carries the given file path and the 壁纸 tab type, which is the type
        // loadVideosForTab reads back for the wallpaper tab.
        Video videoClone = video.clone(-8888, path, EnumTabType.壁纸.getValue(), "默认壁纸");
        Logger.info("neil", " -> 保存设置壁纸成功 : " + videoClone.toString());
        WallPaperDatabase.getInstance().getVideoDao().insert(videoClone);
    }

    private static void showSetSuccessDialog(Activity activity, ActionCallback actionCallback) {
        try {
            // The success text is built from a format string filled with the 壁纸 label.
            String successTip = String.format(activity.getString(R.string.set_success_format), "壁纸");
            // For VIP users, showing this dialog also clears the open_vip_first_tip preference.
            if (PrefsStore.getInstance().getBoolean("is_vip")) {
                PrefsStore.getInstance().putBoolean("open_vip_first_tip", false);
            }
            new SuccessDialog(activity, successTip, actionCallback).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static void showSetSuccessMessage(Activity activity) {
        ToastHelper.getInstance().showInfoPopup(activity, "设置成功");
    }

    private void saveCollectRemote(Video video) {
        // On a successful response the server's numeric data becomes the relation id. Example:
        // data 1234.0 becomes relatedId 1234, and the video is marked collected before the local
        // insert.
        try {
            mModel.saveCollect(new SaveCollectReq(video))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onComplete() { super.onComplete(); }
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        // A non-null response whose flag is false saves nothing locally.
                        if (baseResp != null && baseResp.isFlag()) {
                            video.setRelatedId((int) ((Double) baseResp.getData()).doubleValue());
                            video.setIsCollect(true);
                            saveCollectToDbAsync(video);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a request error the video is still stored locally, without a relation
                        // id from the server or the collected mark.
                        saveCollectToDbAsync(video);
                    }
                });
        } catch (Throwable th) {
            Logger.warnWithError("neil", TAG + " -> saveCollect ", th);
        }
    }

    private void saveCollectToDbAsync(final Video video) {
        AppExecutors.executeInBackground(() -> insertCollectToDb(video));
    }

    /**
     * Sends one search log built from the stored keyword; hot is true when searchType is positive.
     */
    private void logSearch(boolean hasResult) {
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .source(this.tabType)
                .setPath("ev.wp_search")
                .appendPath("do_search")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .keyword(this.keyword)
                .hasResult(hasResult)
                .hot(this.searchType > 0)
                .hotPosition(this.searchFilter)
                .urlType("save_search_log")
                .send();
        // Sets the event path for later logs after this one is sent.
        LogReporter.getInstance().setEvPath("search.detail");
    }

    /** 保存设置的壁纸到数据库 */
    public void saveWallpaperVideoDb(Video video, String path, int setSource) {
        // The insert runs on a background executor and this returns before the row exists.
        AppExecutors.executeInBackground(() -> saveWallpaperToDb(video, path));
    }

    /** async wallpaper set-log */
    public void logSetWallPaperAsync(Video video) {
        // Logging runs off the calling thread; see logSetWallPaper.
        AppExecutors.executeInBackground(() -> logSetWallPaper(video));
    }

    /** 动态视频view点击打点 */
    public void logWallpaperClick(Video video, String para, String action) {
        // Null videos are ignored. The caller's para is logged as the topic and action as the
        // click location, with resource type fixed at 2.
        if (video == null) {
            return;
        }
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_click")
                .buildProperties("resource_id", video.getId())
                .buildProperties("resource_name", video.getName())
                .buildProperties("resource_author", video.getCreator())
                .buildProperties("resource_type", 2)
                .buildProperties("category_id", video.getCategoryId())
                .buildProperties("category_name", video.getCategory())
                .buildProperties("topic", para)
                .buildProperties("click_location", action));
    }

    /** 动态壁纸 playback 打点 */
    public void logWallpaperPlay(Video video) {
        // Sends a play event with the same resource fields as the click log, except topic and
        // click location.
        if (video == null) {
            return;
        }
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_play")
                .buildProperties("resource_id", video.getId())
                .buildProperties("resource_name", video.getName())
                .buildProperties("resource_author", video.getCreator())
                .buildProperties("resource_type", 2)
                .buildProperties("category_id", video.getCategoryId())
                .buildProperties("category_name", video.getCategory()));
    }

    /** 动态壁纸 resource_set 打点 (全局视频资源设置) */
    public void logWallpaperSet(Video video, LogEnums.SET_TAB tab, int setSource, String message) {
        // A null video sends nothing.
        if (video == null) {
            return;
        }
        // The set type defaults to set_video, so a null tab or one not matched below is logged as
        // set_video.
        String setType = "set_video";
        if (tab == LogEnums.SET_TAB.SET_VIDEO) {
            setType = "set_video";
        } else if (tab == LogEnums.SET_TAB.SET_WALL_PAPER) {
            setType = "set_gravity_wp";
        } else if (tab == LogEnums.SET_TAB.SET_RING) {
            setType = "set_ring";
        } else if (tab == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
            setType = "set_lock_screen";
        } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT) {
            setType = "set_we_chat";
        } else if (tab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
            setType = "set_power_video";
        } else if (tab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
            setType = "set_auto_wp";
        } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
            setType = "set_we_chat_skin";
        } else if (tab == LogEnums.SET_TAB.SET_QQ_SKIN) {
            setType = "set_qq_skin";
        } else if (tab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
            setType = "download_local";
        } else if (tab == LogEnums.SET_TAB.SET_VRBT) {
            setType = "set_vrbt";
        }
        // The status is 1 only when setSource equals the SETTING_SUCCESS code, and the failure
        // reason is sent only for status 2. Example: a failing code with message "timeout" logs
        // status 2 and reason timeout.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("resource_id", video.getId())
                .buildProperties("resource_name", video.getName())
                .buildProperties("resource_author", video.getCreator())
                .buildProperties("resource_type", 2)
                .buildProperties("category_id", video.getCategoryId())
                .buildProperties("category_name", video.getCategory())
                .buildProperties("set_type", setType)
                .buildProperties("set_status", setSource == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? 1 : 2)
                .buildProperties("failure_reason", setSource == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? "" : message));
    }

    /**
     * Adds the video, position and source context to a caller-built LogBuilder and sends it. The
     * compilation id falls back to the video's own id when this presenter's is zero or negative.
     */
    private void logVideoClick(LogReporter.LogBuilder logBuilder, final Video video, String actionPath) {
        if (video == null) {
            return;
        }
        logBuilder.orderFrom(getLogPageType(video))
                .compilationId(this.compilationId <= 0 ? video.getCompilationId() : this.compilationId)
                .position(video.getPosition() + 1)
                .video(video)
                .topic(sourceTag);
        // Search clicks send the search log here and return early, so the guide, diversion and
        // columns branches below are skipped.
        if (tabType == EnumTabType.搜索.getValue()) {
            logBuilder.keyword(keyword)
                    .pcolumnsId(extraId)
                    .urlType("save_search_log")
                    .appendPath(actionPath)
                    .hasResult(hasSearchResult)
                    .hot(searchType > 0)
                    .send();
            return;
        }
        if (tabType == EnumTabType.发布详情.getValue()) {
            logBuilder.publish(true).publishStatus(1).productionType(video.getProductionType());
        }
        // Precedence: a guide video wins even when its video type is 导流视频; the columns log is used
        // only when neither applies.
        if (video.getGuideType() != 0) {
            logBuilder.urlType("save_guide_log").appendPath("guide");
        } else if (video.getVideoType() == EnumVideoType.导流视频.getValue()) {
            logBuilder.syncPathBuilder()
                    .urlType("save_diversion_log")
                    .appendPath("diversion")
                    .firstDownload(DeviceInfo.getInstance().isFirstDownload());
        } else {
            logBuilder.urlType("save_columns_log");
        }
        // The columns id is sent both as columnsId and as amuseId, and subId as the amuse
        // location.
        logBuilder.pcolumnsId(extraId)
                .columnsId(columnsId)
                .amuseId(columnsId)
                .amuseLocation(subId)
                .appendPath(actionPath).send();
    }

    private void showSetDialogOnUi(final Activity activity, int okType, final ActionCallback callback) {
        // A finishing activity gets no dialog; the dialog is posted to the UI thread so callers
        // may be on any thread.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> showSetSuccessDialog(activity, callback));
    }

    public void showSetResultDialog(Activity activity, Video video, int actionType, int okType, ActionCallback callback) {
        // A missing or finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // For the 视频失效 action a SetMoreDialog is shown instead of the success dialog. okType 0
        // picks the removed-video message; any other value picks the invalid-video message.
        if (actionType == EnumVideoBtnClickType.视频失效.getValue()) {
            String format = GlobalApp.getContext().getString(okType == 0 ? R.string.video_removed_choose_other : R.string.video_invalid_try_another);
            new SetMoreDialog(activity, actionType, actionType, format, callback).show();
            return;
        }
        showSetDialogOnUi(activity, actionType, callback);
    }

    public void showDefaultSetResult(Activity activity, Video video, int okType, ActionCallback callback) {
        // okType is passed in the actionType slot and 0 as okType, so an okType equal to the 视频失效
        // value shows the removed-video message.
        showSetResultDialog(activity, video, okType, 0, callback);
    }

    public void addSetTabLog(LogReporter.LogBuilder logBuilder, LogEnums.SET_TAB setTab, int setSource) {
        // A null setTab appends nothing.
        if (setTab == null) {
            return;
        }
        // For SET_VIDEO, setSource 1 appends preview and then set_video. setSource 2 appends
        // contacts, switches the kind, and then appends set_video. Any other tab appends only
        // set_desktop.
        if (setTab == LogEnums.SET_TAB.SET_VIDEO) {
            if (setSource == 1) {
                logBuilder.appendPath("preview");
            } else if (setSource == 2) {
                logBuilder.appendPath("contacts").kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
            }
            logBuilder.appendPath("set_video");
            return;
        }
        logBuilder.appendPath("set_desktop");
    }

    /** 取消壁纸视频 */
    public void cancelWallpaper(Video video) {
        // The database and service work runs on a background executor while the toast is posted to
        // the main thread, so the toast does not wait for that work to finish.
        AppExecutors.executeInBackground(() -> applyWallpaper(video));
        AppExecutors.runOnMainDelayed(() -> showToast(), 0L);
    }

    public void loadVideoPage(int position) {
        // Always passes isScrollUp true, so requests for positions already loaded below
        // currentPosition are skipped.
        doQueryVideos(position, true);
    }

    public void doQueryVideos(int currPos, boolean isScrollUp) {
        Logger.info("neil", TAG + " -> doQueryVideos -> position: " + currPos + ", currentPosition: " + this.currentPosition + ", videoSize: " + this.videoList.size() + ", columnsId: " + this.columnsId);
        // Skip rule example: with currentPosition 8 and 10 videos, a call for position 5 returns
        // at once. With only 8 videos, 8 is not below the size, so the request goes ahead.
        if (currPos < currentPosition) {
            if (videoList != null && currentPosition < videoList.size() && isScrollUp) {
                // 已加载过的位置，不再请求接口
                return;
            }
        }
        // Recorded before a tab is chosen, so it changes even when no query is built below.
        currentPosition = currPos;
        Observable<QueryVideoResp> observable = null;
        if (tabType == EnumTabType.搜索.getValue()) {
            // Once a search page reports no more results, requests stop until pageIndex differs
            // from lastPageIndex.
            if (pageIndex == lastPageIndex) {
                return;
            }
            observable = mModel.queryVideoPage(new VideoPageReq(pageIndex, pageSize, searchType, keyword, 0));
        } else if (tabType == EnumTabType.收藏.getValue()) {
            // The collection query is zero-based: pageIndex 1 is sent as 0 and pageIndex 3 as 2; a
            // pageIndex of 0 or below is sent as 0.
            int collection = pageIndex > 0 ? pageIndex - 1 : 0;
            VideoPageReq videoPageReq = new VideoPageReq(collection, pageSize);
            videoPageReq.setVideoType(EnumCollectQueryType.重力壁纸.getValue());
            observable = mModel.queryVideoPageByType(videoPageReq);
        } else if (tabType == EnumTabType.动态壁纸.getValue()
                || tabType == EnumTabType.静态壁纸.getValue()
                || tabType == EnumTabType.重力壁纸.getValue()) {
            // isBaseQuery switches the three wallpaper tabs from the column-scoped wallpaper query
            // to the plain video list query.
            if (isBaseQuery) {
                Logger.info("neil", TAG + " -> mCurrPageIndex : " + pageIndex);
                observable = mModel.queryVideoList(new BaseQueryReq(pageIndex, pageSize));
            } else {
                observable = mModel.queryWallpaperPage(new QueryWallpaperPageReq(pageIndex, pageSize, columnsId, 0, 2));
            }
        } else if (tabType == EnumTabType.趣味.getValue()) {
            Logger.info("neil", TAG + " -> mCurrPageIndex : " + pageIndex);
            observable = mModel.queryAmuseList(new QueryAmuseListReq(pageIndex, pageSize, columnsId));
        } else if (tabType == EnumTabType.首页功能入口.getValue()) {
            Logger.info("neil", TAG + " -> mCurrPageIndex : " + pageIndex);
            // This tab always requests 20 items, whatever pageSize holds.
            observable = mModel.queryHomeEnterList(new QueryHomeEnterListReq(pageIndex, 20, columnsId));
        } else if (columnsId > 0) {
            observable = mModel.queryVideoDetail(new VideoPageReq(pageIndex, pageSize, columnsId));
        }
        if (observable != null) {
            // Binding to the view lifecycle disposes the request when the view's lifecycle ends.
            observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onComplete() { }
                    @Override
                    public void onNext(QueryVideoResp baseResp) {
                        super.onNext(baseResp);
                        if (mRootView != null) {
                            // An empty or failed page ends a search with a refresh and a no-result
                            // search log. Other tabs show the server message, or the fixed empty
                            // text when the message is blank.
                            if (baseResp == null || !baseResp.isFlag() || baseResp.getData() == null || baseResp.getData().isEmpty()) {
                                if (tabType == EnumTabType.搜索.getValue()) {
                                    mRootView.finishRefresh();
                                    hasSearchResult = false;
                                    logSearch(false);
                                    return;
                                }
                                String emptyHint = TextUtils.isEmpty(baseResp.getMsg()) ? "数据为空" : baseResp.getMsg();
                                mRootView.showMessage(emptyHint);
                                return;
                            }
                            // A first page is dropped when the list already holds between 1 and
                            // pageSize-1 videos. With pageSize 5 and 3 cached videos the new page
                            // is ignored; with 0 or 5 or more, the list is replaced.
                            if (pageIndex == 1) {
                                if (videoList != null && videoList.size() > 0 && videoList.size() < pageSize) {
                                    return;
                                }
                                videoList = new ArrayList<>();
                            }
                            // Example: 5 videos already loaded and a page of 5 arrives, so
                            // firstNewIndex is 5, newItemCount is 5 and the view updates indexes 5
                            // to 9.
                            firstNewIndex = videoList.size();
                            videoList.addAll(baseResp.getData());
                            newItemCount = videoList.size() - firstNewIndex;
                            mRootView.onSuccess(videoList, firstNewIndex, newItemCount);
                            mRootView.hasMore(baseResp.has_more());
                            // Only a first page of the 搜索, 动态壁纸 or 静态壁纸 tabs triggers a view
                            // refresh. For 搜索 it also records that results exist and sends the
                            // positive search log.
                            if (pageIndex == 1 && (tabType == EnumTabType.搜索.getValue()
                                    || tabType == EnumTabType.动态壁纸.getValue()
                                    || tabType == EnumTabType.静态壁纸.getValue())) {
                                mRootView.refresh();
                                if (tabType == EnumTabType.搜索.getValue()) {
                                    hasSearchResult = true;
                                    if (pageIndex == 1) {
                                        logSearch(true);
                                    }
                                }
                            }
                            // pageIndex advances only while the server reports more pages. For
                            // search, the final page is remembered so the guard at the top stops
                            // further requests.
                            if (baseResp.has_more()) {
                                pageIndex++;
                            } else if (tabType == EnumTabType.搜索.getValue()) {
                                lastPageIndex = pageIndex;
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // Errors are passed to the view after the error handler has seen them;
                            // paging state is left unchanged, so the same page is requested again
                            // next time.
                            mRootView.onError(e);
                        }
                    }
                });
        }
    }

    /**
     * Maps a button click type to a set tab; any click type not listed maps to SET_VIDEO.
     */
    public LogEnums.SET_TAB toSetTab(int setSource) {
        LogEnums.SET_TAB setTab = LogEnums.SET_TAB.SET_VIDEO;
        if (setSource == EnumVideoBtnClickType.设壁纸.getValue()) {
            return LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (setSource == EnumVideoBtnClickType.设铃声.getValue()) {
            return LogEnums.SET_TAB.SET_RING;
        } else if (setSource == EnumVideoBtnClickType.设锁屏.getValue()) {
            return LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (setSource == EnumVideoBtnClickType.设微信来电.getValue()) {
            return LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (setSource == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            return LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (setSource == EnumVideoBtnClickType.设充电视频.getValue()) {
            return LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (setSource == EnumVideoBtnClickType.自动换.getValue()) {
            return LogEnums.SET_TAB.SET_WALLPAPER_AUTO;
        }
        return setTab;
    }

    public List<Integer> getCollectedIds() {
        // Returns the presenter's own list, so changes made by the caller are seen by
        // toggleCollectedId and the reverse.
        return collectedIds;
    }

    /**
     * Must run before paging or logging, since every query and log reads these fields. Any
     * exception is printed and swallowed, and it also skips the remaining steps, including
     * updateTabPrefix.
     */
    public void initParams(int columnsId, int subId, int extraId, int pageIndex,
                           int tabType, int subTabType, int searchType, String keyword,
                           int searchFilter, int pageSize, boolean hasMore, String tag,
                           String sourceTag, int compilationId, boolean isBaseQuery) {
        try {
            this.columnsId = columnsId;
            this.subId = subId;
            this.extraId = extraId;
            this.pageIndex = pageIndex;
            this.tabType = tabType;
            this.subTabType = subTabType;
            this.searchType = searchType;
            this.keyword = keyword;
            this.searchFilter = searchFilter;
            this.pageSize = pageSize;
            this.sourceTag = sourceTag;
            this.compilationId = compilationId;
            this.isBaseQuery = isBaseQuery;
            Logger.info("neil", TAG + " -> source: " + this.tabType);
            // Stays true when the list is shown from what is already loaded; branches that start a
            // remote or local load set it to false, so the view is not given a premature result
            // here.
            boolean mHasCache = true;
            if (tabType == EnumTabType.动态壁纸.getValue()
                    || tabType == EnumTabType.静态壁纸.getValue()
                    || tabType == EnumTabType.重力壁纸.getValue()
                    || tabType == EnumTabType.热门壁纸.getValue()
                    || tabType == EnumTabType.今日主推.getValue()) {
                // For these wallpaper tabs a non-empty cache replaces videoList with the cached
                // videos minus adverts. An empty cache starts a fresh first-page query through
                // dropDown.
                List<Video> cacheVideos = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
                if (cacheVideos != null && !cacheVideos.isEmpty()) {
                    videoList = new ArrayList<>();
                    for (Video video : cacheVideos) {
                        if (video.isAdvertis()) {
                            continue;
                        }
                        videoList.add(video);
                    }
                } else {
                    dropDown();
                    mHasCache = false;
                }
            } else if (tabType == EnumTabType.本地视频.getValue()
                    || tabType == EnumTabType.我设置的来电秀.getValue()
                    || tabType == EnumTabType.我的设置历史.getValue()
                    || tabType == EnumTabType.锁屏.getValue()
                    || tabType == EnumTabType.壁纸.getValue()
                    || tabType == EnumTabType.最热来电秀.getValue()
                    || tabType == EnumTabType.最热壁纸.getValue()
                    || tabType == EnumTabType.最热铃声.getValue()
                    || tabType == EnumTabType.其他设置.getValue()) {
                // For local tabs the cached videos are appended to the existing list. With no
                // cache, only four of these tabs read the device database; the others keep
                // mHasCache true and show whatever videoList already holds.
                List<Video> cacheVideos = (List) WeakObjectCache.getInstance().get("data_video_list");
                if (cacheVideos != null && !cacheVideos.isEmpty()) {
                    videoList.addAll(cacheVideos);
                } else {
                    if (tabType == EnumTabType.我设置的来电秀.getValue()
                            || tabType == EnumTabType.锁屏.getValue()
                            || tabType == EnumTabType.壁纸.getValue()
                            || tabType == EnumTabType.其他设置.getValue()) {
                        queryLocalVideos();
                        mHasCache = false;
                    }
                }
            } else if (this.tabType == EnumTabType.收藏.getValue()) {
                // The collection tab uses its own cache key and, like the local tabs, appends the
                // cached videos instead of replacing the list.
                List<Video> cacheVideos = (List<Video>) WeakObjectCache.getInstance().get("data_collection_list");
                if (cacheVideos != null && !cacheVideos.isEmpty()) {
                    videoList.addAll(cacheVideos);
                } else {
                    dropDown();
                    mHasCache = false;
                }
            } else if (this.tabType == EnumTabType.趣味.getValue() || this.tabType == EnumTabType.首页功能入口.getValue()) {
                // Like the first group: adverts are filtered out of the cached list, and an empty
                // cache reloads from the server.
                List<Video> cacheVideos = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
                if (cacheVideos != null && !cacheVideos.isEmpty()) {
                    videoList = new ArrayList<>();
                    for (Video video : cacheVideos) {
                        if (!video.isAdvertis()) {
                            videoList.add(video);
                        }
                    }
                } else {
                    dropDown();
                    mHasCache = false;
                }
            } else {
                dropDown();
                mHasCache = false;
            }
            if (mHasCache && mRootView != null) {
                // Cached data is shown as a whole list with start 0 and count 0.
                mRootView.onSuccess(videoList, 0, 0);
                if (this.tabType == EnumTabType.换配乐.getValue()) {
                    mRootView.refresh();
                }
            }
            updateTabPrefix();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Inserts the stored recommended videos in order starting at position. Example: position 3
     * with two videos puts them at indexes 3 and 4 and shifts the rest down.
     */
    public boolean showVideoByNotifyMsg(int position, boolean forceShow) {
        if (forceShow) {
            try {
                List<Video> notifyVideos = GuideConfigStore.getInstance().getRecommendVideos();
                if (notifyVideos != null) {
                    for (int i = 0; i < notifyVideos.size(); i++) {
                        videoList.add(position + i, notifyVideos.get(i));
                    }
                    // Clearing the store makes a second call return false. An index past the end
                    // of videoList throws, which is logged and also returns false.
                    GuideConfigStore.getInstance().setRecommendVideos(null);
                    return true;
                }
            } catch (Throwable th) {
                Logger.warnWithError("neil", TAG + " -> showVideoByNotifyMsg", th);
            }
        }
        // Returned when forceShow is false, when no recommended list is stored, or after a
        // failure.
        return false;
    }

    public void dropDown() {
        // Resets paging and the position guard, and gives the view a new empty list before the
        // config request and the first-page query. With currentPosition at 0, the skip rule in
        // doQueryVideos cannot apply.
        this.currentPosition = 0;
        this.pageIndex = 1;
        this.videoList = new ArrayList();
        new AppConfigHandler().requestConfig(GlobalApp.getContext());
        loadVideoPage(0);
    }

    /**
     * curCollectState is the new state: true collects and false uncollects. The click log is sent
     * before the remote call, and a logging failure does not stop the data change.
     */
    public void onCollectChanged(boolean curCollectState, Video video) {
        int collectType;
        String clickType;
        if (!curCollectState) {
            collectType = LogEnums.TAB_OPERATE.CANCEL_COLLECTION.ordinal();
            clickType = "uncollect";
        } else {
            collectType = LogEnums.TAB_OPERATE.COLLECTION.ordinal();
            clickType = "collect";
        }
        try {
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(this.tabType);
            logBuilder.self().syncPathBuilder().kind(collectType);
            logVideoClick(logBuilder, video, clickType);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (curCollectState) {
            // The collect time is stamped before the remote save, so both the server request and
            // the local row carry it.
            video.setTime(System.currentTimeMillis());
            saveCollectRemote(video);
        } else {
            deleteCollect(video);
        }
        // The id list is kept only for the 收藏 tab, where uncollecting is expected to remove items
        // from view.
        if (this.tabType == EnumTabType.收藏.getValue()) {
            toggleCollectedId(video, curCollectState);
        }
        // The click event is labelled collect for both collect and uncollect.
        logWallpaperClick(video, "", "collect");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; subscribers created earlier keep their own handler
        // reference.
        this.errorHandler = null;
    }

    /**
     * okType is logged as the set status and errMsg as the failure reason. Push-message videos
     * send an immediate push log; all others send a user-set log 500 ms later.
     */
    public void saveSetLog(Video video, String errMsg, String fromTab, int okType, LogEnums.SET_TAB setTab, int setSource) {
        LogReporter instance = LogReporter.getInstance();
        try {
            PrefsStore prefsStoreI = PrefsStore.getInstance();
            // Read with default true, so the first-set flag is true until some other code stores
            // false.
            boolean firstSet = prefsStoreI.getBoolean("key_first_set", true);
            int value = setTab.ordinal();
            LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(instance).video(video)
                    .source(this.tabType);
            if (video.getNotifyMsgId() > 0) {
                // reset() drops the video and source set above, and the order source is fixed at 4
                // for push videos.
                logBuilder.reset().pushId(video.getNotifyMsgId())
                        .setStatus(okType).position(video.getPosition() + 1)
                        .compilationId(this.compilationId)
                        .orderFrom(4).appendPath("push")
                        .urlType("save_push_log");
                addSetTabLog(logBuilder, setTab, setSource);
                // Default push type; SET_VIDEO uses the preview type only when setSource is 1.
                // Tabs not listed, such as SET_QQ_SKIN, keep this default.
                int tabType = EnumNotifyMsgLogType.详情页_设来电秀.getValue();
                if (setTab == LogEnums.SET_TAB.SET_VIDEO) {
                    tabType = setSource == 1 ? EnumNotifyMsgLogType.预览页_设来电秀.getValue() : tabType;
                } else if (setTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                    tabType = EnumNotifyMsgLogType.设桌面.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_RING) {
                    tabType = EnumNotifyMsgLogType.设铃声.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                    tabType = EnumNotifyMsgLogType.设锁屏.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT) {
                    tabType = EnumNotifyMsgLogType.设微信来电.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                    tabType = EnumNotifyMsgLogType.设充电视频.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                    tabType = EnumNotifyMsgLogType.设桌面自动换.getValue();
                } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                    tabType = EnumNotifyMsgLogType.设微信皮肤.getValue();
                }
                logBuilder.type(tabType).failureReason(errMsg).unOpenPermission(fromTab).send();
            } else {
                // The non-push log carries the first-set flag, the set tab's ordinal and the order
                // source from getLogPageType.
                logBuilder.syncPathBuilder().failureReason(errMsg)
                        .unOpenPermission(fromTab).firstSet(firstSet)
                        .setStatus(okType).setTypeValue(value)
                        .orderFrom(getLogPageType(video))
                        .compilationId(this.compilationId).position(video.getPosition() + 1);
                addSetTabLog(logBuilder, setTab, setSource);
                // Search logs send the keyword with zero column ids; every other tab sends an
                // empty keyword with the stored column ids.
                if (tabType == EnumTabType.搜索.getValue()) {
                    logBuilder.keyword(keyword).hasResult(this.hasSearchResult).hot(this.searchType > 0)
                            .pcolumnsId(0).columnsId(0);
                } else {
                    if (tabType == EnumTabType.发布详情.getValue()) {
                        logBuilder.publish(true).publishStatus(1).productionType(video.getProductionType());
                    }
                    logBuilder.keyword("").pcolumnsId(this.extraId).columnsId(this.columnsId).amuseId(this.columnsId)
                            .amuseLocation(subId);
                }
                // The send is delayed by 500 ms.
                logBuilder.guideVideo(video.isRecommend()).sendDelayed("save_user_set_log", 500);
            }
        } catch (Throwable th) {
            Logger.warnWithError("neil", TAG + " -> doSaveSetLog", th);
        } finally {
            // The prefix on the shared LogReporter is cleared in finally, so it is reset even when
            // building or sending the log threw.
            instance.setPrefix(null);
        }
    }

    /**
     * 保存设置历史记录
     */
    public void saveSetHistoryAsync(final Video video) {
        // The video is written on a background executor; see saveSetHistoryDb for the download URL
        // fill and the clone.
        AppExecutors.executeInBackground(() -> saveSetHistoryDb(video));
    }

    public void showSetSuccessMessageAsync(Activity activity) {
        // Without an activity nothing is shown. The popup is posted to the UI thread, so this may
        // be called from a background thread.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showSetSuccessMessage(activity));
    }
}
