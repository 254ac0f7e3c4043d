/*
 * Feeds a paged video list to FunnyPlayView and handles what follows a user action on one video:
 * permission checks, success dialogs, local file resolution, database records and analytics logs.
 * init either reuses a cached list or calls dropDown, which resets paging and calls queryVideos.
 * Each successful page is appended to videoList, fillWithAdList splices draw-feed ads into the new
 * tail, and the view receives the whole list plus the start and length of the appended range. The
 * paging and ad fields (pageIndex, adStartIndex, currentPosition, oldItemCount, addedItemCount)
 * are shared by these steps, and they expect init to have set tabType and columnId first.
 * Storage-permission dialogs report back through this presenter's own callbacks, which read the
 * request type stored just before the dialog was shown.
 */
package com.android.xiu.widget.app.play.funny;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import accessibility.AccessibilityController;
import ads.AdConfigManager;
import ads.FeedAdCache;
import app.analytics.EventTracker;
import callback.ActionCallback;
import callback.GrantCallback;
import callback.PermissionCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import prefs.SpHelper;
import app.video4.AppConfigHandler;
import constants.PermissionConstants;
import app.device.PermissionUtils;
import app.device.RomUtils;
import app.event.KeyedValue;
import video.FunnyPlayService;
import video.FunnyPlayView;
import app.logging.LogReporter;
import permission.PermissionChecker;
import app.session.AppState;
import app.session.CodeCheckSubscriber;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.util2.AppExecutors;
import app.util2.WeakObjectCache;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.StringUtils;
import app.util2.VideoWallpaperHelper;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.core.permission.AccessibilityActivity;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.SetMoreDialog;
import com.android.xiu.widget.widget.SetSuccessDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.android.xiu.widget.widget.WallPaperSetSuccessDialog;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsDrawAd;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Implements both PermissionCallback and GrantCallback so that the storage dialog shown by
 * requestStoragePermission and onDeny reports its results back to this object.
 */
public class FunnyPlayPresenter extends BasePresenter<FunnyPlayService, FunnyPlayView> implements PermissionCallback, GrantCallback {
    /**
     * Holds init's amuseId. It is sent in the avatar, festival, home-entry, wallpaper and amuse
     * requests, and logged as columnsId and amuseId.
     */
    private int columnId;
    /**
     * Sent as pcolumnsId in the logs built here.
     */
    private int sourceId;
    /**
     * Used only in the home-entry request.
     */
    private int enterId;
    /**
     * Selects the query endpoint in queryVideos and the log source, and decides the time-wallpaper
     * handling in saveWallpaperRecord.
     */
    private int tabType;
    /**
     * Set from init's amuseLocation and logged as amuseLocation.
     */
    private int sourceType;
    /**
     * The 1-based page to request next. dropDown resets it to 1, and it advances only after a page
     * whose response reports has_more.
     */
    private int pageIndex = 1;

    /**
     * Passed to the view as the index where the appended range begins.
     */
    private int oldItemCount;                   //老数据Item的数量
    /**
     * Items appended by the last page, ads included, so it can exceed the page size.
     */
    private int addedItemCount;
    /**
     * Used only by the ring and default amuse requests; the other endpoints ask for 20 per page.
     */
    private int pageSize = 5;                    //页面大小
    /**
     * Replaced by a new list on dropDown and on a cached init, so a caller holding the old
     * reference keeps stale content until onSuccess hands over the new one. It is changed by the
     * page callbacks on the main thread and by insertVideo and showVideoFromNotifyMsg.
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * Ads are only spliced at indices above this value. The only assignment in this class is the
     * reset to 0 in dropDown.
     */
    private int currentPosition;

    /**
     * Handed to each CodeCheckSubscriber and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    //当前广告开始添加的索引位置
    private int adStartIndex;

    /**
     * Number of content items placed between two ads. init replaces the default with the guide
     * frequency.
     */
    private int adInterval = 5;
    /**
     * Set by requestStoragePermission and read by both permission callbacks. On grant, 3 and 4
     * choose finishLoadMore or finishRefresh. On denial, 0, 3 and 4 choose the request code for
     * the re-shown dialog.
     */
    private int permissionRequestType;
    /**
     * Host for the dialog that onDeny shows again.
     */
    private BaseFragment fragment;

    public FunnyPlayPresenter(FunnyPlayService model, FunnyPlayView rootView) {
        super(model, rootView);
    }

    /**
     * Must run before any loading, because it fixes tabType, columnId and the other query
     * parameters used by queryVideos and the logs. With a non-empty list cached under
     * "data_video_list" it keeps a filtered copy and adds ads; otherwise it starts a fresh load
     * through dropDown. Either way the view then gets the current list with an appended range of
     * 0,0. On the dropDown path that is the new empty list, and the network page arrives later.
     */
    public void init(int amuseId, int amuseLocation, int sourceId, int pageIndex, int tabType, int pageSize, int enterId) {
        try {
            this.columnId = amuseId;
            this.sourceType = amuseLocation;
            this.sourceId = sourceId;
            this.pageIndex = pageIndex;
            this.tabType = tabType;
            this.pageSize = pageSize;
            this.enterId = enterId;
            // Read before fillWithAdList runs so that the first ad spacing already uses the
            // configured frequency.
            adInterval = GuideConfigStore.getInstance().getGuideFrequency();
            Logger.info("kestrel", TAG + " -> source: " + this.tabType);
            List<Video> videoList = (List<Video>) WeakObjectCache.getInstance().get("data_video_list");
            if (videoList != null && !videoList.isEmpty()) {
                // A new list is built, so the cached list object itself is left unchanged.
                this.videoList = new ArrayList<>();
                for (Video video : videoList) {
                    // Keeps only plain content, dropping ads, ranked items, compilations, column
                    // entries and the ids -1111 and -2222, so fillWithAdList places fresh ads on a
                    // list without the old ones.
                    if (!video.isAdvertis() && video.getRankId() == 0
                            && !video.isCompilation()
                            && !video.isColumns()
                            && video.getId() != -1111
                            && video.getId() != -2222) {
                        this.videoList.add(video);
                    }
                }
                // adStartIndex is not reset here, so ads are placed from its current value. On a
                // first init that value is 0, which covers the whole filtered list.
                fillWithAdList();
            } else {
                dropDown();
            }
            if (mRootView != null) {
                mRootView.onSuccess(this.videoList, 0, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新时触发
     */
    public void dropDown() {
        // All paging state returns to its start, so the next request is page 1 and ads are placed
        // from index 0 again.
        currentPosition = 0;
        pageIndex = 1;
        adStartIndex = 0;
        // A fresh list is assigned rather than clearing the old one, so the list object the view
        // already holds is not emptied under it.
        videoList = new ArrayList<>();
        // Asks AppConfigHandler for the app config on every refresh, alongside the page load.
        new AppConfigHandler().requestConfig(GlobalApp.getContext());
        // With size 0 and currentPosition just reset to 0, the guard in queryVideos cannot return
        // early.
        queryVideos(0, true);
    }

    /**
     * size is the caller's current position and dropDown marks a refresh. The request depends on
     * tabType, and the result is handled asynchronously on the main thread, so this method returns
     * before any data arrives.
     */
    public void queryVideos(int size, boolean dropDown) {
        Logger.info("kestrel", TAG + " -> doQueryVideos -> position: " + size
                + ", currentPosition: " + currentPosition
                + ", videoSize: " + videoList.size()
                + ", columnsId: " + columnId);

        // Skips a refresh when the caller is behind currentPosition and currentPosition lies
        // inside the list. Example: currentPosition 3, 10 items and size 1 returns here. A
        // load-more call (dropDown false) is never skipped.
        if (size < currentPosition && videoList != null && currentPosition < videoList.size() && dropDown) { //条件控制，防止重复刷新
            return;
        }

        Observable observable = null;
        Observable ringOb = null; //彩铃
        // Ring uses its own request and response classes, so it fills ringOb and gets a separate
        // subscriber below; every other tab fills observable.
        if (this.tabType == EnumTabType.视频彩铃.getValue()) {
            BaseQueryRingReq queryReq = new BaseQueryRingReq(pageIndex, pageSize);
            ringOb = mModel.queryVrbtList(queryReq);
        } else if (this.tabType == EnumTabType.头像.getValue()) {
            // The page size here and in the next five branches is fixed at 20, not pageSize.
            QueryAvatarPageReq audioVideoPageReq = new QueryAvatarPageReq(pageIndex, 20, columnId, 2);
            observable = mModel.queryAvatarPage(audioVideoPageReq);
        } else if (this.tabType == EnumTabType.节日专栏.getValue()) {
            QueryFestivalPageReq audioVideoPageReq = new QueryFestivalPageReq(pageIndex, 20, columnId);
            observable = mModel.queryFestivalPage(audioVideoPageReq);
        } else if (this.tabType == EnumTabType.时间壁纸.getValue()) {
            observable = mModel.queryDefaultVideos(new BaseQueryReq(pageIndex, 20));
        } else if (this.tabType == EnumTabType.微信昵称.getValue()) {
            observable = mModel.queryBaseVideos(new BaseQueryReq(pageIndex, 20));
        } else if (this.tabType == EnumTabType.首页功能入口.getValue()) {
            Logger.info("kestrel", TAG + " -> mCurrPageIndex : " + pageIndex);
            QueryHomeEnterListReq enterListReq = new QueryHomeEnterListReq(pageIndex,
                    20,
                    columnId,
                    enterId
            );
            observable = mModel.queryHomeEnterList(enterListReq);
        } else if (this.tabType == EnumTabType.动态壁纸.getValue() || this.tabType == EnumTabType.静态壁纸.getValue()) {
            QueryWallpaperPageReq audioVideoPageReq = new QueryWallpaperPageReq(pageIndex, 20, columnId,
                    0, 2);
            observable = mModel.queryWallpaperPage(audioVideoPageReq);
        } else {
            // Any tab not matched above falls back to the amuse list request with the configured
            // pageSize.
            QueryAmuseListReq amuseListReq = new QueryAmuseListReq(pageIndex,
                    pageSize,
                    columnId
            );
            observable = mModel.queryAmuseList(amuseListReq);
        }
        if (observable != null) {
            // Requests run on the IO scheduler and results arrive on the main thread. The
            // lifecycle binding stops delivery once the view is gone.
            observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp response) {
                            super.onNext(response);
                            if (mRootView != null) {
                                // Only a flagged, non-empty page is merged. An empty or unflagged
                                // one only shows a message and leaves paging untouched.
                                if (response != null && response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                    // The old size is taken before appending and the added count
                                    // after fillWithAdList, so the range sent to the view covers
                                    // the new items and the ads spliced among them. Example: 10
                                    // items, a page of 20 and 3 ads give oldItemCount 10 and
                                    // addedItemCount 23.
                                    oldItemCount = videoList.size();
                                    Logger.info("kestrel", " -> oldItemCount : " + oldItemCount);
                                    videoList.addAll(response.getData());
                                    fillWithAdList();
                                    addedItemCount = videoList.size() - oldItemCount;
                                    Logger.info("kestrel", " -> size : " + videoList.size());
                                    Logger.info("kestrel", " -> addedItemCount : " + addedItemCount);
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(response.has_more());
                                    // pageIndex is still 1 only after the first page, or when a
                                    // single page reported no more. In that case the view is asked
                                    // for a full refresh.
                                    if (pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    // The index advances only when more pages exist, so after the
                                    // last page pageIndex stays on that page.
                                    if (response.has_more()) {
                                        pageIndex++;
                                    }
                                } else {
                                    // Shows the server message when there is one, otherwise the
                                    // fixed text "数据为空".
                                    String msg = TextUtils.isEmpty(response.getMsg()) ? "数据为空" : response.getMsg();
                                    mRootView.showMessage(msg);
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
                                // The subscriber's own error handling runs first, then the view
                                // gets the error.
                                mRootView.onError(t);
                            }
                        }
                    });
        } else if (ringOb != null) {
            ringOb.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoListResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoListResp response) {
                            super.onNext(response);
                            if (mRootView != null) {
                                // Uses the same merge steps as the branch above, but only checks
                                // that the list is non-null. An empty list is therefore still
                                // merged, and addedItemCount then counts only any ads added.
                                if (response != null && response.isFlag() && response.getList() != null && response.getList() != null) {
                                    oldItemCount = videoList.size();
                                    Logger.info("kestrel", " -> oldItemCount : " + oldItemCount);
                                    videoList.addAll(response.getList());
                                    fillWithAdList();
                                    addedItemCount = videoList.size() - oldItemCount;
                                    Logger.info("kestrel", " -> size : " + videoList.size());
                                    Logger.info("kestrel", " -> addedItemCount : " + addedItemCount);
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(response.has_more());
                                    if (pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (response.has_more()) {
                                        pageIndex++;
                                    }
                                } else {
                                    String msg = TextUtils.isEmpty(response.getMsg()) ? "数据为空" : response.getMsg();
                                    mRootView.showMessage(msg);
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
     * 添加广告
     */
    public void fillWithAdList() {
        try {
            Logger.info("kestrel", TAG + " -> fillWithAdList ");
            // An empty list leaves adStartIndex unchanged.
            if (!videoList.isEmpty()) {
                // When immersive ads are disabled no ad is added, but adStartIndex still moves to
                // the end. Enabling them later therefore does not backfill earlier positions.
                if (AdConfigManager.getInstance().isDetailImmersiveVideoEnabled()) {
                    // i may equal the size, which List.add accepts as an append at the end.
                    for (int i = adStartIndex; i <= videoList.size(); i++) {
                        if ((i >= (currentPosition + 1))
                                && (i - 2) % (adInterval + 1) == 0) {
                            addDrawAd(i);
                        }
                    }
                }
                //更新广告开始的位置
                adStartIndex = videoList.size();
            }
        } catch (Throwable e) {
            // Errors are only printed, so a failing ad source never stops the page from reaching
            // the view.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the object from FeedAdCache.peekQueued into a Video at the given index. Only
     * TTDrawFeedAd and KsDrawAd are wrapped; any other object inserts nothing.
     */
    private void addDrawAd(int position) {
        try {
            Logger.info("kestrel", TAG + " -> addDrawAd ：" + position);
            Object object = FeedAdCache.getInstance().peekQueued();
            if (object instanceof TTDrawFeedAd) {
                // Moves adStartIndex past the inserted ad. fillWithAdList still overwrites it with
                // the list size when its pass ends.
                adStartIndex = position + 1;
                Logger.info("kestrel", TAG + " -> addTTDrawFeedAd ：" + position);
                videoList.add(position, new Video((TTDrawFeedAd) object));
            } else if (object instanceof KsDrawAd) {
                adStartIndex = position + 1;
                Logger.info("kestrel", TAG + " -> addKsDrawAd ：" + position);
                videoList.add(position, new Video((KsDrawAd) object));
            }
            // dequeue is called whether or not an ad was inserted, and the count it returns drives
            // the low-stock check.
            int total = FeedAdCache.getInstance().dequeue();
            // At 3 or fewer, posts a KeyedValue event on the default EventBus. The event is keyed
            // by MainActivity's simple name and carries the 详情页沉浸式视频 show type, for whichever
            // subscriber listens under that key.
            if (total <= 3) {
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(),
                        EnumAdShowType.详情页沉浸式视频.getValue()));
            }
            Logger.info("AdDraw", TAG + " -> total size: " + total);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 将引导配置中待展示的视频插入到列表指定位置
     *
     * @param pos
     * @param valid
     * @return 是否插入
     */
    public boolean showVideoFromNotifyMsg(int pos, boolean valid) {
        if (valid) {
            try {
                List<Video> recommendVideos = GuideConfigStore.getInstance().getRecommendVideos();
                if (recommendVideos != null) {
                    for (int i = 0; i < recommendVideos.size(); i++) {
                        // Each insert shifts the later items, so pos + i keeps the recommendations
                        // contiguous. An invalid pos throws on the first insert; the exception is
                        // caught and the store is left uncleared.
                        videoList.add(pos + i, recommendVideos.get(i));
                    }
                    GuideConfigStore.getInstance().setRecommendVideos(null);
                    return true;
                }
            } catch (Throwable e) {
                Logger.warnWithError("kestrel", TAG + " -> showVideoByNotifyMsg", e);
            }
        }
        return false;
    }

    /**
     * 在指定位置插入视频
     *
     * @param pos
     * @return 是否插入
     */
    public boolean insertVideo(int pos, Video video) {
        try {
            if (video != null) {
                videoList.add(pos, video);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a VideoBtnClickType value to the corresponding SET_TAB.
     *
     * @param type The VideoBtnClickType constant
     * @return The corresponding SET_TAB enum value
     */
    public LogEnums.SET_TAB mapButtonToSetTab(int type) {
        LogEnums.SET_TAB valueChange = LogEnums.SET_TAB.SET_VIDEO;
        if (type == EnumVideoBtnClickType.设壁纸.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_RING;
        } else if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (type == EnumVideoBtnClickType.设微信来电.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (type == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_QQ_SKIN;
        } else if (type == EnumVideoBtnClickType.设充电视频.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (type == EnumVideoBtnClickType.自动换.getValue()) {
            valueChange = LogEnums.SET_TAB.SET_WALLPAPER_AUTO;
        } else if (type == EnumVideoBtnClickType.保存相册.getValue()) {
            valueChange = LogEnums.SET_TAB.DOWNLOAD_LOCAL;
        }
        return valueChange;
    }

    /**
     * Builds a comma-separated string of the permission names still missing
     * for the given button type.
     *
     * @return Comma-separated permission names (e.g. "自启动权限,修改系统设置权限"), or empty string
     */
    public String buildMissingPermissionsText(int type) {
        // The flags map to entries as follows: canAccess is background (读取来电通知权限), canAccess2
        // popup (自启动权限), canAccess3 sms (修改系统设置权限), canAccess4 display (锁屏显示权限), canAccess5
        // settings, canAccess6 float window (悬浮框权限).
        boolean canAccess = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean canAccess2 = AccessibilityController.getInstance().hasPopupPermission();
        boolean canAccess3 = AccessibilityController.getInstance().hasSmsPermission();
        boolean canAccess4 = AccessibilityController.getInstance().hasDisplayPermission();
        boolean canAccess5 = AccessibilityController.getInstance().hasSettingsPermission();
        boolean canAccess6 = AccessibilityController.getInstance().hasFloatWindowPermission();
        StringBuilder msg = new StringBuilder();
        if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (!canAccess6) {
                msg.append(",");
                msg.append("悬浮框权限");
            }
            if (!canAccess2) {
                msg.append(",");
                msg.append("自启动权限");
            }
            if (!canAccess4) {
                msg.append(",");
                msg.append("锁屏显示权限");
            }
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            if (!canAccess3) {
                msg.append(",");
                msg.append("修改系统设置权限");
            }
        } else if (type != EnumVideoBtnClickType.设壁纸.getValue()) {
            if (!canAccess2) {
                msg.append(",");
                msg.append("自启动权限");
            }
            if (!canAccess3) {
                msg.append(",");
                msg.append("修改系统设置权限");
            }

            // On HarmonyOS the float-window, lock-screen display and background entries are never
            // listed.
            if (!RomUtils.isHarmonyOs()) {
                if (!canAccess6) {
                    msg.append(",");
                    msg.append("悬浮框权限");
                }
                if (!canAccess4) {
                    msg.append(",");
                    msg.append("锁屏显示权限");
                }
                if (!canAccess) {
                    msg.append(",");
                    msg.append("读取来电通知权限");
                }
            }
            // 电话 is listed only off HarmonyOS, when settings access is missing or the ROM is
            // Funtouch, and only if the PHONE group is not fully granted.
            if ((!canAccess5 || RomUtils.isFuntouchOs()) && !RomUtils.isHarmonyOs() && !PermissionUtils.hasAllPermissions(GlobalApp.getContext(), PermissionNames.PHONE)) {
                msg.append(",");
                msg.append("电话");
            }

            // 联系人 is skipped on HarmonyOS except for 指定联系人.
            if ((!RomUtils.isHarmonyOs() || type == EnumVideoBtnClickType.指定联系人.getValue()) && !PermissionChecker.hasPermissions(GlobalApp.getContext(), PermissionNames.CONTACTS)) {
                msg.append(",");
                msg.append("联系人");
            }
        }
        // Applies to every type, 设壁纸 included.
        if ((!canAccess5 || RomUtils.isFuntouchOs())
                && !PermissionChecker.hasPermissions(GlobalApp.getContext(), PermissionConstants.PermissionKeys.STORAGE)) {
            msg.append(",");
            msg.append("存储");
        }
        // Example: 设铃声 with sms and settings missing and no storage permission builds
        // ",修改系统设置权限,存储", trimmed to "修改系统设置权限,存储".
        String depict = msg.toString();
        if (!TextUtils.isEmpty(depict)) {
            depict = depict.substring(1);
        }
        return depict;
    }

    /**
     * Returns true if the controller reports full permissions
     * or the vendor is not available for the given activity.
     */
    public boolean shouldShowPermissionGuide(Activity activity) {
        return AccessibilityController.getInstance().hasFullPermissions()
                || !AccessibilityController.getInstance().isVendorAvailable(activity);
    }

    /**
     * Returns true if a permission required for the given button type is still missing.
     */
    public boolean needsPermissions(int type) {
        boolean hasAccessibility = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean hasNotification = AccessibilityController.getInstance().hasNotificationPermission();
        boolean hasBackground = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean hasPopup = AccessibilityController.getInstance().hasPopupPermission();
        boolean hasSms = AccessibilityController.getInstance().hasSmsPermission();
        boolean hasInstall = AccessibilityController.getInstance().hasDisplayPermission();
        boolean hasSettings = AccessibilityController.getInstance().hasSettingsPermission();
        boolean hasFloatWindow = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (hasPopup && hasFloatWindow && hasInstall) {
                return false;
            }
        } else if (type != EnumVideoBtnClickType.设微信来电.getValue() && type != EnumVideoBtnClickType.设充电视频.getValue()) {
            // In mode M the required set is background, accessibility, popup and float window.
            if (PermissionUtils.isModeM()) {
                if (hasBackground && hasAccessibility && hasPopup && hasFloatWindow) {
                    return false;
                }
            } else {
                // The general path returns directly. Only brand-special devices reach the
                // notification-based set after it.
                if (!PermissionUtils.isBrandSpecial()) {
                    boolean missing;
                    // On HarmonyOS only sms counts. Settings is also required when accessibility
                    // is granted and StringUtils.isVersionBelow("10.0.0") reports true.
                    if (RomUtils.isHarmonyOs()) {
                        missing = !hasSms;
                        if (hasAccessibility && StringUtils.isVersionBelow("10.0.0")) {
                            return missing || !hasSettings;
                        }
                    } else {
                        // On other ROMs all of background, popup, float window, sms and display
                        // are needed, and settings too once accessibility is granted. Example: all
                        // five granted, accessibility granted and settings missing returns true.
                        missing = !(hasBackground && hasPopup && hasFloatWindow && hasSms && hasInstall);
                        if (hasAccessibility) {
                            return missing || !hasSettings;
                        }
                    }
                    return missing;
                }
                if (hasBackground && hasNotification && hasPopup && hasFloatWindow) {
                    return false;
                }
            }
        } else if (hasBackground && hasPopup && hasFloatWindow && hasInstall) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if a permission required for automatic setting is still missing.
     */
    public boolean needsAutoSetPermissions() {
        boolean hasAccessibility = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean hasNotification = AccessibilityController.getInstance().hasNotificationPermission();
        boolean hasBackground = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean hasPopup = AccessibilityController.getInstance().hasPopupPermission();
        boolean hasSms = AccessibilityController.getInstance().hasSmsPermission();
        boolean hasInstall = AccessibilityController.getInstance().hasDisplayPermission();
        if (!AccessibilityController.getInstance().hasSettingsPermission()
                && AccessibilityController.getInstance().isVendorReady()) {
            RomUtils.hasGivenUpAccessibility();
        }
        boolean hasFloatWindow = AccessibilityController.getInstance().hasFloatWindowPermission();
        boolean lockScreenMode = AccessibilityController.getInstance().isLockScreenType();
        if (lockScreenMode) {
            // The lock-screen type needs popup, float window and display.
            return !hasPopup || !hasFloatWindow || !hasInstall;
        }
        if (!AccessibilityController.getInstance().isWechatCallType()
                && !AccessibilityController.getInstance().isChargingVideoType()) {
            if (PermissionUtils.isModeM()) {
                return !hasAccessibility || !hasBackground || !hasPopup || !hasFloatWindow;
            }
            if (PermissionUtils.isBrandSpecial()) {
                return !hasNotification || !hasBackground || !hasPopup || !hasFloatWindow;
            }
            if (RomUtils.isHarmonyOs()) {
                // On HarmonyOS only sms decides the result.
                return !hasSms;
            }
            return !hasBackground || !hasPopup || !hasFloatWindow || !hasSms || !hasInstall;
        }
        // Reached only for the wechat-call or charging-video types.
        return !hasBackground || !hasPopup || !hasFloatWindow || !hasInstall;
    }

    /**
     * 处理设置结果
     *
     * @param activity 页面上下文
     */
    public void handleSetResult(Activity activity, Video currentVideo, int resultType, int position, ActionCallback onActionClickListener) {
        // Does nothing when the activity is null or finishing. A 视频失效 result shows SetMoreDialog
        // with the set_is_function text at position 0 and set_invalid elsewhere. Every other
        // result goes to the success dialog on the UI thread.
        if (activity != null && !activity.isFinishing()) {
            if (resultType == EnumVideoBtnClickType.视频失效.getValue()) {
                String msg;
                if (position == 0) {
                    msg = GlobalApp.getContext().getString(R.string.set_is_function);
                } else {
                    msg = GlobalApp.getContext().getString(R.string.set_invalid);
                }
                // resultType is passed for both type arguments of the dialog.
                SetMoreDialog dialog = new SetMoreDialog(activity, resultType, resultType, msg, onActionClickListener);
                dialog.show();
            } else {
                //反馈结果
                postSetSuccessDialog(activity, resultType, onActionClickListener);
            }
        }
    }

    /**
     * 处理设置点击事件
     *
     * @param activity 页面上下文
     */
    public void handleSetClick(Activity activity, Video currentVideo, int result, ActionCallback onActionClickListener) {
        // Passes position 0, so a 视频失效 result from here always shows the set_is_function text.
        handleSetResult(activity, currentVideo, result, 0, onActionClickListener);
    }

    /**
     * Adds SET_TAB-specific path tags to a LogBuilder.
     *
     * @param builder The LogBuilder to append tags to
     * @param tab     The SET_TAB enum value
     * @param source  In the SET_VIDEO branch: 1 adds "preview", 2 adds "contacts"
     */
    public void addTabLogTag(LogReporter.LogBuilder builder, LogEnums.SET_TAB tab, int source) {
        // SET_VIDEO may first add "preview" (source 1), or "contacts" with the SET_VIDEO_TA kind
        // (source 2), before "set_video". SET_LOCK_SCREEN and any tab not listed fall through to
        // "set_lock_screen". A null tab appends nothing.
        if (tab != null) {
            if (tab == LogEnums.SET_TAB.SET_VIDEO) {
                if (source == 1) {
                    builder.appendPath("preview");
                } else if (source == 2) {
                    builder.appendPath("contacts").kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
                }
                builder.appendPath("set_video");
            } else if (tab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                builder.appendPath("set_desktop");
            } else if (tab == LogEnums.SET_TAB.SET_RING) {
                builder.appendPath("set_ring");
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT) {
                builder.appendPath("set_we_chat");
            } else if (tab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                builder.appendPath("set_power_video");
            } else if (tab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                builder.appendPath("set_auto_wp");
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                builder.appendPath("set_we_chat_skin");
            } else if (tab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                builder.appendPath("set_qq_skin");
            } else if (tab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                builder.appendPath("download_local");
            } else {
                builder.appendPath("set_lock_screen");
            }
        }
    }

    /**
     * Opens the permission settings screen via PermissionUtils
     * and starts AccessibilityActivity with the guide text id.
     *
     * @param fragment  The Fragment launching the settings
     * @param guideType Passed to AccessibilityActivity as the guide desc text id
     */
    public void openAccessibilitySettings(BaseFragment fragment, int guideType) {
        // Both settings launches use request code 5, so the fragment's result callback sees the
        // same code whichever one ran. If PermissionUtils throws, the generic settings screen
        // opens instead. The guide activity is started afterwards so it opens over the settings
        // screen, carrying guideType under "guide_desc_text_id". A null fragment does nothing.
        if (fragment != null) {
            try {
                PermissionUtils.startPermissionSettingsForFragment(fragment, 5);
            } catch (Throwable e) {
                Intent intent = new Intent("android.settings.SETTINGS");
                fragment.startActivityForResult(intent, 5);
            }
            Intent guideIntent = new Intent(fragment.getActivity(), AccessibilityActivity.class);
            guideIntent.putExtra("guide_desc_text_id", guideType);
            fragment.startActivity(guideIntent);
        }
    }

    /**
     * 在后台恢复锁屏壁纸
     */
    public void resetLockScreenWallpaperAsync() {
        // Runs off the main thread because it touches files and WallpaperManager.
        AppExecutors.executeInBackground(() -> resetLockScreenWallpaper());
    }

    // 删除锁屏图片路径文件，并把当前桌面壁纸同时设为锁屏壁纸
    private static void resetLockScreenWallpaper() {
        // The marker file under the video root dir is removed first, whether or not the wallpaper
        // copy below succeeds.
        String path = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_image_lock_screen_path";
        if (FileUtil.fileExists(path)) {
            FileUtil.deletePath(path);
        }
        try {
            // The cast fails when the current wallpaper drawable is not a BitmapDrawable, which
            // lands in the catch below.
            Bitmap bitmap = ((BitmapDrawable) WallpaperManager.getInstance(GlobalApp.getContext()).getDrawable()).getBitmap();
            // Below API 24 the flagged setBitmap overload is not available, so only the file
            // deletion happens.
            if (RomUtils.isApi24Plus()) {
                // The current desktop bitmap is copied to the lock screen only.
                WallpaperManager.getInstance(GlobalApp.getContext()).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            // On any failure the video wallpaper service is told to close with argument 2.
            e.printStackTrace();
            VideoWallPaperService.closeWallpaper(GlobalApp.getContext(), 2);
        }
    }

    /**
     * Requests the storage permission, remembering the request type for the callbacks.
     */
    public void requestStoragePermission(BaseFragment fragment, int permissionRequestType, int requestCode) {
        // The type and fragment are stored before the dialog is shown because the grant and deny
        // callbacks read them. The presenter is passed as both callbacks.
        this.permissionRequestType = permissionRequestType;
        this.fragment = fragment;
        new ManifestPermissionStorageDialog(requestCode, this.fragment, this, this).show();
    }

    /**
     * Callback invoked when permission is granted. Finishes the pending
     * load-more or refresh depending on the request type.
     *
     * @see #requestStoragePermission(BaseFragment, int, int)
     */
    @Override
    public void onPermissionsGranted() {
        // Only types 3 and 4 react; any other type does nothing on grant.
        if (permissionRequestType == 3) {
            if (mRootView != null) {
                mRootView.finishLoadMore();
            }
        } else if (permissionRequestType == 4) {
            if (mRootView != null) {
                mRootView.finishRefresh();
            }
        }
    }

    /**
     * Callback invoked when permission is denied. Re-shows the storage permission
     * dialog with a request code chosen by the pending request type.
     *
     * @see #requestStoragePermission(BaseFragment, int, int)
     */
    @Override
    public void onDeny(List<String> permissions, int checkCode) {
        // Each denial shows the dialog again with a request code chosen by type (263, 265 or 275),
        // so every further denial brings it back. Other types show nothing.
        if (permissionRequestType == 0) {
            ManifestPermissionStorageDialog dialog = new ManifestPermissionStorageDialog(263, fragment, this, this);
            dialog.show();
        } else if (permissionRequestType == 3) {
            ManifestPermissionStorageDialog dialog = new ManifestPermissionStorageDialog(265, fragment, this, this);
            dialog.show();
        } else if (permissionRequestType == 4) {
            ManifestPermissionStorageDialog dialog = new ManifestPermissionStorageDialog(275, fragment, this, this);
            dialog.show();
        }
    }

    public void showLoadError() {
        // Shows the network-failure toast. A failing toast is logged instead of thrown.
        try {
            ToastHelper.getInstance().showToastText(GlobalApp.getContext().getString(R.string.set_failed_check_network));
        } catch (Throwable e) {
            Logger.warnWithError("kestrel", TAG + " -> showError", e);
        }
    }

    /**
     * Shows a "设置成功" toast on the UI thread.
     */
    public void postSetSuccessToast(Activity activity) {
        // Posts to the UI thread so it can be called from a background callback. A null activity
        // is ignored.
        if (activity != null) {
            activity.runOnUiThread(() -> showSetSuccessToast(activity));
        }
    }

    /**
     * Shows a "设置成功" success toast.
     *
     * @param act Activity context
     */
    private static void showSetSuccessToast(Activity act) {
        ToastHelper.getInstance().showInfoPopup(
                act,
                "设置成功");

    }

    /**
     * 设置成功回调弹框
     *
     * @param activity 页面上下文
     */
    private void showSetSuccessDialog(Activity activity, ActionCallback onActionClickListener, int buttonClick) {
        try {
            // The one-time SetSuccessDialog appears only when age is verified, "open_first_tip" is
            // still true, the user is VIP and the device is on a mobile operator. The flag is
            // cleared before showing, so later calls take the other branch. Otherwise a label
            // chosen by buttonClick (default 来电秀) is formatted into set_success_content. Any
            // exception is printed and no dialog shows.
            if (AppState.getInstance().isAgeVerified() && PrefsStore.getInstance().getBoolean("open_first_tip", true)
                    && PrefsStore.getInstance().getBoolean("is_vip")
                    && DeviceInfo.getInstance().isMobileOperator()) {
                PrefsStore.getInstance().putBoolean("open_first_tip", false);
                SetSuccessDialog dialog1 = new SetSuccessDialog(activity, onActionClickListener);
                dialog1.show();
            } else {
                String type = "来电秀";
                if (buttonClick == EnumVideoBtnClickType.设壁纸.getValue()) {
                    type = "壁纸";
                } else if (buttonClick == EnumVideoBtnClickType.设铃声.getValue()) {
                    type = "铃声";
                } else if (buttonClick == EnumVideoBtnClickType.设锁屏.getValue()) {
                    type = "锁屏";
                } else if (buttonClick == EnumVideoBtnClickType.设微信来电.getValue()) {
                    type = "微信来电秀";
                } else if (buttonClick == EnumVideoBtnClickType.设充电视频.getValue()) {
                    type = "充电视频";
                } else if (buttonClick == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                    type = "微信皮肤";
                    // The skin types also switch on their enable flags in SpHelper before any
                    // dialog is shown.
                    SpHelper.putBoolean("sp_enable_wechat_skin", true);
                } else if (buttonClick == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                    type = "QQ皮肤";
                    SpHelper.putBoolean("sp_enable_qq_skin", true);
                } else if (buttonClick == EnumVideoBtnClickType.设视频彩铃.getValue()) {
                    type = "视频彩铃";
                }
                String contentText = String.format(activity.getString(R.string.set_success_content),
                        type
                );
                // For VIP users "open_vip_first_tip" is cleared on every success that reaches this
                // branch.
                if (PrefsStore.getInstance().getBoolean("is_vip")) {
                    PrefsStore.getInstance().putBoolean("open_vip_first_tip", false);
                }
                Logger.info("kestrel", TAG + " -> showSuccess");
                // Skin types take the else branch. The first skin success ever shows
                // WallPaperSetSuccessDialog and clears its flag; that dialog's callback only logs
                // a tracker event. Later skin successes show a plain "设置成功" dialog. The caller's
                // listener reaches only the non-skin dialogs.
                if (buttonClick != EnumVideoBtnClickType.设微信皮肤.getValue() && buttonClick != EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                    SuccessDialog dialog = new SuccessDialog(activity, contentText, onActionClickListener);
                    dialog.show();
                } else {
                    //微信QQ皮肤设置成功弹框
                    if (PrefsStore.getInstance().getBoolean("wallpaper_is_first_set_wechat_qq", true)) {
                        PrefsStore.getInstance().putBoolean("wallpaper_is_first_set_wechat_qq", false);
                        WallPaperSetSuccessDialog wallPaperSetSuccessDialog = new WallPaperSetSuccessDialog(activity, value -> {
                            logWeChatQqSkinClick(value);
                        });
                        wallPaperSetSuccessDialog.show();
                    } else {
                        SuccessDialog dialog = new SuccessDialog(activity, "设置成功", null);
                        dialog.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void logWeChatQqSkinClick(String action) {
        // Logs a fixed event name and label to EventTracker, whatever value the dialog reports.
        EventTracker.logEvent("action_click_set_wallpaper_after_weixin_qq_skin_set", "设置微信QQ皮肤后点击设置壁纸按钮");
    }

    /**
     * 在主线程显示设置成功回调弹框
     *
     * @param activity 当前页面上下文
     */
    public void postSetSuccessDialog(Activity activity, int buttonClick, ActionCallback onActionClickListener) {
        // Checks the activity before posting. The dialog itself is built on the UI thread.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> showSetSuccessDialog(activity, onActionClickListener, buttonClick));
        }
    }

    /**
     * 文件入库
     *
     * @param video
     */
    private static void savePhotoVideo(Video video) {
        // Called on a background executor from saveVideoRecord.
        PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(video);
    }

    /**
     * 保存当前视频路径
     */
    public boolean saveVideoRecord(Video video, String descrition, int successType) {
        // Fills an empty download url from the overlay url on the caller's object, clones the
        // video with the description, success type and current time, and inserts the clone in the
        // background. true means the insert was queued, not that it finished. A null video, or a
        // failure before queuing, gives false.
        try {
            if (video != null) {
                if (TextUtils.isEmpty(video.getDownloadUrl())) {
                    video.setDownloadUrl(video.getVideoOverlayUrl());
                }
                Video video2 = video.clone(
                        descrition,
                        successType,
                        System.currentTimeMillis()
                );
                AppExecutors.executeInBackground(() -> FunnyPlayPresenter.savePhotoVideo(video2));
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Resolves the local video file path used for setting.
     *
     * @param source       Source tab type (EnumTabType value)
     * @param position     Button click type (EnumVideoBtnClickType value)
     * @param currentVideo Current video object
     * @param url          Video path or url
     * @return Resolved file path, or empty string if a local file does not exist
     */
    public String resolveVideoPath(int source, int position, Video currentVideo, String url) {
        // Handles two cases. For a remote source the path is the MD5 of the url plus ".mp4", and
        // it is returned without checking that it exists. It goes under getVideoDir for HarmonyOS
        // caller-show or contact sets and for ColorOS wallpaper with the helper installed, and
        // under getVideoRootDir otherwise. For a local source the file is used in place or copied
        // into getVideoDir, and "" is returned if it is missing.
        boolean harmonyMode = RomUtils.isHarmonyOs();
        try {
            String localUrl;
            // 本地视频, 我设置的来电秀, 锁屏 and 壁纸 always count as local. 创作 and 换配乐 count as local only when
            // their url contains the device storage prefix, and so does any other tab.
            if (source != EnumTabType.本地视频.getValue()
                    && (source != EnumTabType.创作.getValue() || !url.contains("storage/emulated/0/"))
                    && (source != EnumTabType.换配乐.getValue() || !url.contains("storage/emulated/0/"))
                    && source != EnumTabType.我设置的来电秀.getValue() && source != EnumTabType.锁屏.getValue()
                    && source != EnumTabType.壁纸.getValue()
                    && (TextUtils.isEmpty(url) || !url.contains("storage/emulated/0/"))) {
                if ((RomUtils.isHarmonyOs() && (position == EnumVideoBtnClickType.设来电秀.getValue() || position == EnumVideoBtnClickType.指定联系人.getValue()))
                        || (RomUtils.isColorOs() && position == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper())) {
                    localUrl = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(url) + ".mp4";
                } else {
                    localUrl = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(url) + ".mp4";
                }
            } else {
                localUrl = null;
                try {
                    // Paths starting with the Movies or DCIM prefix are never copied. Other paths
                    // are copied only in the same HarmonyOS or ColorOS cases that choose
                    // getVideoDir above.
                    if (!url.startsWith("storage/emulated/0/Movies") && !url.startsWith("storage/emulated/0/DCIM")
                            && ((RomUtils.isHarmonyOs() && (position == EnumVideoBtnClickType.设来电秀.getValue() || position == EnumVideoBtnClickType.指定联系人.getValue()))
                            || (RomUtils.isColorOs() && position == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper()))) {
                        localUrl = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(url) + ".mp4";
                        // The copy is named by the url's MD5, so setting the same file again
                        // overwrites the same copy.
                        FileUtil.copyFileStreamsByPath(url, localUrl);
                    } else {
                        localUrl = url;
                    }
                    if (!new File(localUrl).exists()) {
                        return "";
                    }
                    // HarmonyOS caller-show and contact sets get a media scan of the file.
                    if (harmonyMode && (position == EnumVideoBtnClickType.设来电秀.getValue() || position == EnumVideoBtnClickType.指定联系人.getValue())) {
                        VideoWallpaperHelper.scanMediaFile(GlobalApp.getContext(), localUrl);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // In the remote case this is the only scan, and it runs only when the hashed file
            // already exists.
            if (new File(localUrl).exists() && harmonyMode
                    && (position == EnumVideoBtnClickType.设来电秀.getValue() || position == EnumVideoBtnClickType.指定联系人.getValue())) {
                VideoWallpaperHelper.scanMediaFile(GlobalApp.getContext(), localUrl);
            }
            // Any exception before this assignment leaves the original url as the result.
            url = localUrl;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 保存来电秀记录
     *
     * @param descrition 视频本地路径
     * @param id         目录名不是数字时使用的记录 id
     */
    public void saveCallerShowRecord(Video currentVideo, String descrition, int id) {
        // The id is the directory name without its last two characters, for example "4507" gives
        // 45; "current_video_path" always gets -666666. The clone is saved under the 我设置的来电秀 tab,
        // and the insert runs on the calling thread.
        if (!TextUtils.equals(currentVideo.getDirName(), "current_video_path")) {
            try {
                id = Integer.parseInt(currentVideo.getDirName().substring(0, currentVideo.getDirName().length() - 2));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            //当前视频
            id = -666666;
        }
        if (TextUtils.isEmpty(currentVideo.getDownloadUrl())) {
            currentVideo.setDownloadUrl(currentVideo.getVideoOverlayUrl());
        }
        Video video3 = currentVideo.clone(
                id,
                descrition,
                EnumTabType.我设置的来电秀.getValue(),
                currentVideo.getName()
        );
        CallerShowDatabase.getInstance().getVideoDao().insertVideo(video3);
    }

    /**
     * 在后台保存我的设置信息记录
     */
    public void saveSetHistoryAsync(Video video) {
        // Queues saveSetHistory on a background executor.
        AppExecutors.executeInBackground(() -> saveSetHistory(video));
    }

    /**
     * 保存我的设置信息记录
     *
     * @param video 当前视频
     */
    private static void saveSetHistory(Video video) {
        // Fills an empty download url from the overlay url, clones the video under the 我的设置历史 tab
        // with the current time and inserts the clone. Failures are only printed.
        try {
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            Video video2 = video.clone(
                    EnumTabType.我的设置历史.getValue(),
                    System.currentTimeMillis()
            );
            Logger.info("kestrel", " -> 保存我设置的历史成功 : " + video2.toString());
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(video2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void saveWallpaperVideoDb(Video video, String path, int position) {
        // Queues saveWallpaperRecord on a background executor. Position 0 means a default or time
        // wallpaper; any other value is an automatic change and becomes the record id.
        AppExecutors.executeInBackground(() -> saveWallpaperRecord(position, video, path));
    }

    /**
     * 保存设置壁纸记录
     *
     * @param descrition 视频本地路径
     */
    private void saveWallpaperRecord(int position, Video currentVideo, String descrition) {
        // Position 0 records a 时间渐变壁纸 or 默认壁纸 entry with id -8888 and a time of twice the current
        // millis. Any other position records 自动换壁纸 with the position as id and the current time.
        // The time is set on the caller's video before cloning, and the clone is saved under the
        // 壁纸 tab.
        String successTypeNme;
        int id = position;
        if (position == 0) {
            if (tabType == EnumTabType.时间壁纸.getValue()) {
                successTypeNme = "时间渐变壁纸";
            } else {
                successTypeNme = "默认壁纸";
            }
            currentVideo.setTime(System.currentTimeMillis() * 2);
            id = -8888;
        } else {
            currentVideo.setTime(System.currentTimeMillis());
            successTypeNme = "自动换壁纸";
        }
        if (TextUtils.isEmpty(currentVideo.getDownloadUrl())) {
            currentVideo.setDownloadUrl(currentVideo.getVideoOverlayUrl());
        }
        Video video3 = currentVideo.clone(id,
                descrition,
                EnumTabType.壁纸.getValue(),
                successTypeNme
        );
        Logger.info("kestrel", " -> 保存设置壁纸成功 : " + video3.toString());
        WallPaperDatabase.getInstance().getVideoDao().insert(video3);

        //更换设置图
        ArrayList<String> timeWpList = new ArrayList<>();
        // WallpaperUtil.ChangeWallpaper then gets mode 2 and the video's time wallpaper list for
        // the time tab, or mode 0 and an empty list otherwise.
        if (tabType == EnumTabType.时间壁纸.getValue()) {
            timeWpList.addAll(currentVideo.getTimeWpList());
        }
        WallpaperUtil.ChangeWallpaper(GlobalApp.getContext(),
                tabType == EnumTabType.时间壁纸.getValue() ? 2 : 0,
                timeWpList);
    }

    // 填写视频及来源信息后保存日志
    private void saveVideoLog(LogReporter.LogBuilder builder, Video video, String path) {
        // A null video sends nothing. Position is logged 1-based. The search tab sends at once as
        // save_search_log. Every other tab chooses the guide, diversion or columns log type, adds
        // the column ids, appends path last and sends.
        if (video != null) {
            builder.position(video.getPosition() + 1).video(video);
            if (tabType == EnumTabType.搜索.getValue()) {
                builder.urlType("save_search_log").pcolumnsId(sourceId).appendPath(path).hasResult(true).send();
            } else {
                if (tabType == EnumTabType.发布详情.getValue()) {
                    builder.publish(true).publishStatus(1).productionType(video.getProductionType());
                }
                // Guide type wins over diversion when both apply.
                if (video.getGuideType() != 0) {
                    builder.urlType("save_guide_log").appendPath("guide");
                } else if (video.getVideoType() == EnumVideoType.导流视频.getValue()) {
                    builder.syncPathBuilder().urlType("save_diversion_log").appendPath("diversion")
                            .firstDownload(DeviceInfo.getInstance().isFirstDownload());
                } else {
                    builder.urlType("save_columns_log");
                }
                builder.pcolumnsId(sourceId).columnsId(columnId).amuseId(columnId).amuseLocation(sourceType).appendPath(path).send();
            }
        }
    }

    /**
     * The tab's ordinal is logged as the set type, so a null tab throws; the exception is caught
     * and logged and nothing is sent. The finally block clears the reporter prefix on every exit.
     * The send goes through sendDelayed with 500.
     */
    public void saveSetLog(Video video, String result, String message, int status, LogEnums.SET_TAB tab, int source) {
        LogReporter reporter = LogReporter.getInstance();
        try {
            // "key_first_set" defaults to true and is only read here.
            boolean firstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
            int ordinal = tab.ordinal();
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(reporter).video(video).source(this.tabType);
            builder.syncPathBuilder().failureReason(result).unOpenPermission(message).firstSet(firstSet).setStatus(status).setTypeValue(ordinal)
                    .position(video.getPosition() + 1);
            addTabLogTag(builder, tab, source);
            if (this.tabType == EnumTabType.搜索.getValue()) {
                builder.hasResult(true).pcolumnsId(this.sourceId).columnsId(0);
            } else {
                if (this.tabType == EnumTabType.发布详情.getValue()) {
                    builder.publish(true).publishStatus(1).productionType(video.getProductionType());
                }
                builder.keyword("").pcolumnsId(this.sourceId).columnsId(columnId).amuseId(columnId).amuseLocation(sourceType);
            }
            // guideVideo carries whether the video is a recommended one.
            builder.guideVideo(video.isRecommend()).sendDelayed("save_user_set_log", 500);
        } catch (Throwable e) {
            Logger.warnWithError("kestrel", TAG + " -> doSaveSetLog", e);
        } finally {
            reporter.setPrefix(null);
        }
    }

    public void saveContactsSetLog(Video video) {
        // Logs a contacts set with kind SET_VIDEO_TA and zero duration. A null video is ignored.
        if (video != null) {
            saveVideoLog(new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType).syncPathBuilder()
                    .kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal()).duration(0), video, "contacts");
        }
    }

    public void saveDownloadLocalLog(Video video) {
        // Logs a download under the "download_local" path. A null video is ignored.
        if (video != null) {
            saveVideoLog(new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType).syncPathBuilder(), video, "download_local");
        }
    }

    public void savePlayerLog(Video video) {
        try {
            // Skips ads and videos never played: play duration or complete play count must be
            // positive. Repeat count, full-play count and duration go into the log. Exceptions are
            // logged, not thrown.
            if (video != null && !video.isAdvertis()
                    && (video.getPlayDuration() > 0 || video.getCompletePlayCount() > 0)) {
                LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
                builder.syncPathBuilder().action("action_show").kind(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                        .repeatCount(video.getRepeatCount())
                        .fpCount(video.getCompletePlayCount())
                        .duration(video.getPlayDuration());
                Logger.info("kestrel", TAG + " -> path : " + LogReporter.getInstance().getEvPathHolder());
                saveVideoLog(builder, video, "play");
            }
        } catch (Throwable e) {
            Logger.warnWithError("kestrel", TAG + " -> doSavePlayerLog", e);
        }
    }

    public void saveChargeVideoLog(Video video) {
        // The charging-video, lock-screen and ring logs share this shape: a TAB_OPERATE kind, zero
        // duration and a fixed path.
        if (video != null) {
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
            builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_CHARGE_VIDEO.ordinal()).duration(0);
            saveVideoLog(builder, video, "set_power_video");
        }
    }

    public void saveLockScreenLog(Video video) {
        // Logs kind LOCK_WALL_PAPER under "set_lock_screen".
        if (video != null) {
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
            builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.LOCK_WALL_PAPER.ordinal()).duration(0);
            saveVideoLog(builder, video, "set_lock_screen");
        }
    }

    public void saveRingLog(Video video) {
        // Logs kind SET_RING under "set_ring".
        if (video != null) {
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
            builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_RING.ordinal()).duration(0);
            saveVideoLog(builder, video, "set_ring");
        }
    }

    public void saveSetVideoPathLog(String path, boolean preview, Video video) {
        // Preview sets use PREVIEW_SET_VIDEO with the default path "preview.set_video"; other sets
        // use DETAIL_SET_VIDEO with "set_video". A non-empty path is used as given. A null video
        // logs nothing.
        int ordinal = LogEnums.TAB_OPERATE.DETAIL_SET_VIDEO.ordinal();
        if (video != null) {
            if (preview) {
                ordinal = LogEnums.TAB_OPERATE.PREVIEW_SET_VIDEO.ordinal();
                if (TextUtils.isEmpty(path)) {
                    path = "preview.set_video";
                }
            } else if (TextUtils.isEmpty(path)) {
                path = "set_video";
            }
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
            builder.syncPathBuilder().kind(ordinal).duration(0);
            saveVideoLog(builder, video, path);
            Logger.info("kestrel", "saveSetVideoLog...ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
        }
    }

    public void saveSetVideoLog(boolean preview, Video video) {
        // Always uses the default path for the chosen mode.
        saveSetVideoPathLog(null, preview, video);
    }

    public void saveVrbtLog(Video video) {
        // The builder here gets no source tab. A null video is dropped by saveVideoLog.
        Logger.info("kestrel", " -> saveSetVideoLog");
        int ordinal = LogEnums.TAB_OPERATE.SET_VRBT.ordinal();
        LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance());
        builder.syncPathBuilder().kind(ordinal).duration(0);
        saveVideoLog(builder, video, "set_vrbt");
    }

    public void saveAutoWallpaperLogAsync(Video video) {
        // Runs saveAutoWallpaperLog off the main thread.
        AppExecutors.executeInBackground(() -> saveAutoWallpaperLog(video));
    }

    private void saveAutoWallpaperLog(Video video) {
        // Logs kind SET_WALLPAPER_AUTO under "set_auto_wp". Errors are logged, not thrown.
        if (video != null) {
            try {
                LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
                builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SET_WALLPAPER_AUTO.ordinal());
                saveVideoLog(builder, video, "set_auto_wp");
                Logger.info("kestrel", "saveSetWallPaperLog....ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
            } catch (Throwable e) {
                Logger.warnWithError("kestrel", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    public void saveDesktopWallpaperLogAsync(Video video) {
        // Runs saveDesktopWallpaperLog off the main thread.
        AppExecutors.executeInBackground(() -> saveDesktopWallpaperLog(video));
    }

    private void saveDesktopWallpaperLog(Video video) {
        // Logs kind WALL_PAPER under "set_desktop". Errors are logged, not thrown.
        if (video != null) {
            try {
                LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(tabType);
                builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                saveVideoLog(builder, video, "set_desktop");
                Logger.info("kestrel", "saveSetWallPaperLog....ev_path...." + LogReporter.getInstance().getEvPathHolder().toString());
            } catch (Throwable e) {
                Logger.warnWithError("kestrel", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    public void saveSkinLog(Video video, int skinType) {
        // Only the exact 设微信皮肤 value logs the WeChat kind and path; any other skinType is logged
        // as QQ.
        if (video != null) {
            LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance()).source(this.tabType);
            EnumVideoBtnClickType type = EnumVideoBtnClickType.设微信皮肤;
            builder.syncPathBuilder().kind((skinType == type.getValue() ? LogEnums.TAB_OPERATE.SET_WE_CHAT_SKIN : LogEnums.TAB_OPERATE.SET_QQ_SKIN).ordinal())
                    .duration(0);
            saveVideoLog(builder, video, skinType == type.getValue() ? "set_we_chat_skin" : "set_qq_skin");
        }
    }

    /**
     * Builds and saves a user behavior log for "resource_set".
     *
     * @param currentVideo  Video data
     * @param tabType       SET_TAB
     * @param setStatus     compared with SETTING_SUCCESS: 1 success, 2 failure in the log
     * @param failureReason failure reason (empty on success)
     */
    public void reportResourceSet(Video currentVideo, LogEnums.SET_TAB tabType,
                                  int setStatus, String failureReason) {
        // The tabType parameter hides the field of the same name. Any tab without a branch, null
        // included, is logged as "set_video". resource_type is 2 for 图片 items and 1 otherwise.
        // set_status is 1 only when setStatus equals the SETTING_SUCCESS code, and failure_reason
        // is then blank.
        if (currentVideo != null) {
            String setTypeValue;
            if (tabType == LogEnums.SET_TAB.SET_VIDEO) {
                setTypeValue = "set_video";
            } else if (tabType == LogEnums.SET_TAB.SET_WALL_PAPER) {
                setTypeValue = "set_desktop";
            } else if (tabType == LogEnums.SET_TAB.SET_RING) {
                setTypeValue = "set_ring";
            } else if (tabType == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                setTypeValue = "set_lock_screen";
            } else if (tabType == LogEnums.SET_TAB.SET_WE_CHAT) {
                setTypeValue = "set_we_chat";
            } else if (tabType == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                setTypeValue = "set_power_video";
            } else if (tabType == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                setTypeValue = "set_auto_wp";
            } else if (tabType == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                setTypeValue = "set_we_chat_skin";
            } else if (tabType == LogEnums.SET_TAB.SET_QQ_SKIN) {
                setTypeValue = "set_qq_skin";
            } else if (tabType == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                setTypeValue = "download_local";
            } else if (tabType == LogEnums.SET_TAB.SET_VRBT) {
                setTypeValue = "set_vrbt";
            }else if (tabType == LogEnums.SET_TAB.SET_NICK_NAME) {
                setTypeValue = "set_nick_name";
            }else if (tabType == LogEnums.SET_TAB.SET_TEXT_LOCK_SCREEN) {
                setTypeValue = "set_text_lock_screen";
            }else if (tabType == LogEnums.SET_TAB.SET_WECHAT_GROUP) {
                setTypeValue = "set_moment";
            }
            else {
                setTypeValue = "set_video";
            }
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("resource_set")
                            .buildProperties("resource_id", currentVideo.getId())
                            .buildProperties("resource_name", currentVideo.getName())
                            .buildProperties("resource_author", currentVideo.getCreator())
                            .buildProperties("resource_type", currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                            .buildProperties("category_id", currentVideo.getCategoryId())
                            .buildProperties("category_name", currentVideo.getCategory())
                            .buildProperties("set_type", setTypeValue)
                            .buildProperties("set_status", LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == setStatus ? 1 : 2)
                            .buildProperties("failure_reason", LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == setStatus ? "" : failureReason)
            );
        }
    }

    /**
     * Builds and saves a user behavior log for "wp_play".
     *
     * @param currentVideo Video data
     */
    public void reportResourcePlay(Video currentVideo) {
        // Logs "wp_play" with the same resource and category fields as resource_set, without the
        // set fields. A null video is ignored.
        if (currentVideo != null) {
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("wp_play")
                            .buildProperties("resource_id", currentVideo.getId())
                            .buildProperties("resource_name", currentVideo.getName())
                            .buildProperties("resource_author", currentVideo.getCreator())
                            .buildProperties("resource_type", currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                            .buildProperties("category_id", currentVideo.getCategoryId())
                            .buildProperties("category_name", currentVideo.getCategory())
            );
        }
    }

    /**
     * Builds and saves a user behavior log for "wp_click".
     *
     * @param currentVideo  Video data
     * @param clickLocation click location
     */
    public void reportWallpaperClick(Video currentVideo, String clickLocation) {
        // Adds click_location to the common resource and category fields.
        if (currentVideo != null) {
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("wp_click")
                            .buildProperties("resource_id", currentVideo.getId())
                            .buildProperties("resource_name", currentVideo.getName())
                            .buildProperties("resource_author", currentVideo.getCreator())
                            .buildProperties("resource_type", currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                            .buildProperties("category_id", currentVideo.getCategoryId())
                            .buildProperties("category_name", currentVideo.getCategory())
                            .buildProperties("click_location", clickLocation)
            );
        }
    }

    /**
     * Builds and saves a user behavior log for "wp_fp".
     *
     * @param currentVideo Video data with completePlayCount > 0
     */
    public void reportFullPlay(Video currentVideo) {
        // Sends only when the video has at least one complete play, logging that count as
        // fp_count.
        if (currentVideo != null && currentVideo.getCompletePlayCount() > 0) {
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("wp_fp")
                            .buildProperties("resource_id", currentVideo.getId())
                            .buildProperties("resource_name", currentVideo.getName())
                            .buildProperties("resource_author", currentVideo.getCreator())
                            .buildProperties("resource_type", currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                            .buildProperties("fp_count", currentVideo.getCompletePlayCount())
                            .buildProperties("category_id", currentVideo.getCategoryId())
                            .buildProperties("category_name", currentVideo.getCategory())
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer keeps the handler.
        this.errorHandler = null;
    }

    @Override
    public void onDismiss() {
        // Passes the dialog's dismissal on to the view while it is still attached.
        if (mRootView != null) {
            mRootView.onDismiss();
        }
    }
}
