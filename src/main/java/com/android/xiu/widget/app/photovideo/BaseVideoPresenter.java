/*
 * Shared presenter base for the video screens. It keeps the screen context passed to initParams,
 * writes video records through the database singletons, builds the local file path for a video,
 * reports user actions through LogReporter builders, and works out which permissions are missing
 * or need a guide. The tab, list, type, entrance, search and compilation fields set by initParams
 * feed every log call through getLogTabType and logVideoActionAt, so initParams has to run before
 * logging. Permission dialogs call back into onDeny, onPermissionsGranted and onDismiss, which
 * read the permissionRequest and fragment that requestStoragePermission stored and forward results
 * to the view. Construction hooks the presenter into the view's lifecycle and the event bus, and
 * onDestroy removes it from the bus and drops the view.
 */
package com.android.xiu.widget.app.photovideo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.device.PermissionUtils;
import app.device.RomUtils;
import app.logging.LogReporter;
import app.session.AppState;
import app.session.PermissionNames;
import app.session.UserSession;
import app.util.ParseUtils;
import app.video.dao.CategoryCountDao;

import bus.EventBus2;

import callback.ActionCallback;
import callback.GrantCallback;
import callback.PermissionCallback;

import com.dranolin.widget.R;
import dagger.internal.Preconditions;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.permission.AccessibilityActivity;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.CategoryCountDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.CategoryCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.SetMoreDialog;
import com.android.xiu.widget.widget.SetSuccessDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import constants.PermissionConstants;

import accessibility.AccessibilityController;

import permission.PermissionChecker;

import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.ToastHelper;

/**
 * The type parameters M and V are not used in this class body. The presenter reports to its view
 * through the PhotoVideoDialogListener field. It implements the permission-callback interfaces so
 * it can pass itself as both listeners to ManifestPermissionStorageDialog.
 */
public class BaseVideoPresenter<M extends IModel, V extends IView> implements PermissionCallback, GrantCallback, IPresenter, LifecycleObserver {
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Sent as columnsId in every non-search log.
     */
    public int type;
    /**
     * Sent as pcolumnsId in non-search logs.
     */
    public int listPosition;
    protected int currentTab;
    protected int originTab;
    /**
     * Sent as productionType in non-search logs.
     */
    protected int entrance;
    protected int subType;
    /**
     * A positive value marks a search log as hot.
     */
    protected int selectCount;
    protected int flag;
    /**
     * Null after onDestroy and when the no-arg constructor is used, so every callback that reaches
     * the view checks for null first.
     */
    protected PhotoVideoDialogListener view;
    protected String searchKeyword;
    protected String extraInfo;
    protected Fragment fragment;
    /**
     * Holds the "from" value of the last requestStoragePermission call. onDeny and
     * onPermissionsGranted branch on it.
     */
    protected int permissionRequest;
    protected int page = 1;
    /**
     * Sent as hasResult in search-tab logs. Nothing in this class assigns it.
     */
    protected boolean hasSearchSet;
    protected int maxCount = 5;
    /**
     * Static, so every presenter instance shares one prefix, and the most recent initParams call
     * on any instance decides its value.
     */
    public static String logPrefix;

    RxErrorHandler errorHandler;

    /**
     * When positive, this replaces the video's own compilation id in action logs, and saveSetLog
     * always sends it.
     */
    protected int compilationId;

    protected String pageName;


    /**
     * No view is given, so no lifecycle observer is added. The event bus is still registered when
     * shouldRegisterBus returns true.
     */
    public BaseVideoPresenter() {
        this.registerLifecycle();
    }

    /**
     * Rejects a null view before anything is stored, so registerLifecycle always sees the view
     * here.
     */
    public BaseVideoPresenter(PhotoVideoDialogListener view) {
        Preconditions.checkNotNull(view, "%s cannot be null", IView.class.getName());
        this.view = view;
        this.registerLifecycle();
    }

    /**
     * Runs from both constructors, before any subclass field initializers. An override of
     * shouldRegisterBus must therefore not depend on subclass state.
     */
    public void registerLifecycle() {
        if (view != null && view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
        // onDestroy checks the same method before unregistering, so its answer has to stay the
        // same for the presenter's whole life.
        if (shouldRegisterBus()) {
            EventBus2.getDefault().register(this);
        }

    }

    /**
     * Copies the screen context into fields. It has to be called before the logging and path
     * methods, because they read currentTab, originTab, entrance, type, listPosition and
     * compilationId.
     */
    public void initParams(int type, int listPosition, int qxId, int currentTab, int originTab, int entrance, int subType, int selectCount, String searchKeyword, int flag, int maxCount, String pageName,
                           boolean collect, int compilationId) {
        this.type = type;
        this.listPosition = listPosition;
        this.currentTab = currentTab;
        this.originTab = originTab;
        this.entrance = entrance;
        this.subType = subType;
        this.selectCount = selectCount;
        this.flag = flag;
        this.searchKeyword = searchKeyword;
        this.maxCount = maxCount;
        this.pageName = pageName;
        this.compilationId = compilationId;
        updateLogPrefix(collect);
    }

    /**
     * Picks the shared logPrefix from currentTab only, by comparing it with one EnumTabType value
     * after another. For example, a currentTab equal to 壁纸's value sets "wallpaper_".
     */
    private void updateLogPrefix(boolean collect) {
        if (currentTab == EnumTabType.本地视频.getValue()) {
            logPrefix = "diy_local_video_";
        } else if (currentTab == EnumTabType.收藏.getValue()) {
            logPrefix = "collection_";
        } else if (currentTab == EnumTabType.创作.getValue()) {
            logPrefix = "diy_picture_";
        } else if (currentTab == EnumTabType.草稿箱.getValue()) {
            logPrefix = "draft_";
        } else if (currentTab == EnumTabType.发布详情.getValue()) {
            logPrefix = "my_production_";
        } else if (currentTab == EnumTabType.我设置的来电秀.getValue()) {
            logPrefix = "caller_video_";
        } else if (currentTab == EnumTabType.锁屏.getValue()) {
            logPrefix = "lock_screen_";
        } else if (currentTab == EnumTabType.壁纸.getValue()) {
            logPrefix = "wallpaper_";
        } else if (currentTab == EnumTabType.换配乐.getValue()) {
            logPrefix = "change_music_";
        } else if (currentTab == EnumTabType.铃声来电秀.getValue()) {
            logPrefix = "ring_";
        } else {
            // Any tab not listed above clears the prefix to an empty string.
            logPrefix = "";
        }

    }

    private static void showSuccessToast(Activity act) {
        ToastHelper.getInstance().showInfoPopup(act, "设置成功");
    }

    /**
     * A null activity is ignored. Otherwise the toast is posted to the UI thread, so this can be
     * called from a background task.
     */
    public void showSuccessToastOnUi(Activity act) {
        if (act == null) {
            return;
        }
        act.runOnUiThread(() -> showSuccessToast(act));
    }

    /**
     * Always true here. Subclasses can override it to skip the event bus; registerLifecycle and
     * onDestroy both check it.
     */
    public boolean shouldRegisterBus() {
        return true;
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // Chooses the explanation dialog code from the request that was denied: 0, 3 and 4 each
        // map to their own code, and any other permissionRequest shows nothing. The denied list
        // and requestCode are not read.
        if (permissionRequest == 0) {
            new ManifestPermissionStorageDialog(263, fragment, this, this).show();
        } else if (permissionRequest == 3) {
            new ManifestPermissionStorageDialog(265, fragment, this, this).show();
        } else if (permissionRequest == 4) {
            new ManifestPermissionStorageDialog(275, fragment, this, this).show();
        }
    }

    /**
     * Only requests 3 and 4 report back to the view: 3 restarts the ring set and 4 the contacts
     * set. Other values are ignored.
     */
    @Override
    public void onPermissionsGranted() {
        if (permissionRequest == 3) {
            if (view != null) {
                view.startSetRing();
            }
        } else if (permissionRequest == 4) {
            if (view != null) {
                view.startSetContactsVideo();
            }
        }
    }


    /**
     * 保存视频记录
     */
    public boolean saveVideo(boolean isCurrentTimeSorted, int originTab, Video video, String videoPath, int newTab) {
        // Returns true once a copy has been handed to the background insert. It does not wait for
        // the database write. It returns false for a null video or when building the copy throws.
        boolean isSave = false;
        try {
            if (video != null) {
                Logger.info("neil", tag + " -> saveVideo 1 : " + video.toString());
                Logger.info("neil", tag + " -> saveVideo 1 : videoPath : " + videoPath);
                // A missing download URL falls back to the overlay URL, which also changes the
                // caller's Video object, not just the copy.
                if (TextUtils.isEmpty(video.getDownloadUrl())) {
                    video.setDownloadUrl(video.getVideoOverlayUrl());
                }
                long currentTimeMillis = System.currentTimeMillis();
                int newId = video.getId();
                // With time sorting on, every tab except 草稿箱 gets a new id equal to the current
                // time in whole seconds. For example, 1,234,567,890 ms gives id 1,234,567. Draft
                // videos keep their own id.
                if (isCurrentTimeSorted && originTab != EnumTabType.草稿箱.getValue()) {
                    newId = (int) (currentTimeMillis / 1000);
                }
                // The clone carries the new id, the local path, the target tab and the save time.
                // Only this copy is inserted.
                Video newVideo = video.clone(newId, videoPath, newTab, currentTimeMillis);
                Logger.info("neil", tag + " -> saveVideo 2 : " + newVideo.toString());
                AppExecutors.executeInBackground(() -> insertVideo(newVideo));
                isSave = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * Runs on the background executor. Any exception it throws there is not caught by saveVideo's
     * try block.
     */
    private static void insertVideo(Video video) {
        PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(video);
    }

    /**
     * A null video is ignored. The delete runs on the background executor and its errors are only
     * printed.
     */
    public void deleteVideoRecord(Video video) {
        if (video != null) {
            AppExecutors.executeInBackground(() -> removeVideoRecord(video));
        }
    }

    private static void removeVideoRecord(Video video) {
        if (video != null) {
            try {
                PhotoVideoDatabase.getInstance().getPhotoVideoDao().delete(video);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts the wallpaper record and applies it on the background executor. The caller gets no
     * result or error back.
     */
    public void setWallpaperAsync(Video videoInfo, String videoPath, int wallpaperId) {
        AppExecutors.executeInBackground(() -> saveWallPaperVideo(videoInfo, wallpaperId, videoPath));
    }

    /**
     * A wallpaperId of 0 marks the default wallpaper. The record then gets the fixed id -8888, the
     * name "默认壁纸" and a time of twice the current millis, so it sorts after records stamped with
     * the plain current time.
     */
    private static void saveWallPaperVideo(Video video, int wallpaperId, String videoPath) {
        int id = video.getId();
        String name = video.getName();
        if (wallpaperId == 0) {
            // setTime changes the caller's Video object as well as the copy.
            video.setTime(System.currentTimeMillis() * 2);
            id = -8888;
            name = "默认壁纸";
        }
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        // The copy is always filed under the 壁纸 tab, whatever tab the video came from.
        Video video2 = video.clone(id, videoPath, EnumTabType.壁纸.getValue(), name);
        WallPaperDatabase.getInstance().getVideoDao().insert(video2);
        // Runs only after the insert returns, so the wallpaper change happens after the new record
        // is written.
        WallpaperUtil.ChangeWallpaper(GlobalApp.getContext(), 0, new ArrayList<>());
    }

    /**
     * Any exception from reading the string or showing the toast is logged under the "neil" tag
     * instead of being thrown.
     */
    public void showError() {
        try {
            ToastHelper.getInstance().showToastText(GlobalApp.getContext().getString(R.string.set_failed_check_network));
        } catch (Exception e1) {
            Logger.warnWithError("neil", tag + " -> showError", e1);
        }

    }


    /**
     * The same as showVideoStatusDialog with unValidState 0, so an invalid video gets the
     * "removed" message.
     */
    public void showVideoDialog(Activity act, Video data, int actionType, ActionCallback actionCallback) {
        showVideoStatusDialog(act, data, actionType, 0, actionCallback);
    }

    // 向用户说明本次申请权限用途
    public void requestStoragePermission(Fragment fragment, int from, int perm) {
        // Both values are stored before the dialog is shown, because the dialog's onDeny and
        // onPermissionsGranted callbacks read them.
        permissionRequest = from;
        this.fragment = fragment;
        new ManifestPermissionStorageDialog(perm, this.fragment, this, this).show();
    }

    /**
     * A null video logs nothing. A blank actionPath falls back to "preview.set_video" when back is
     * true and to "set_video" otherwise, and back also switches the kind from DETAIL_SET_VIDEO to
     * PREVIEW_SET_VIDEO.
     */
    public void logSetVideo(String actionPath, boolean back, Video data) {
        int n1 = LogEnums.TAB_OPERATE.DETAIL_SET_VIDEO.ordinal();
        if (data != null) {
            if (back) {
                n1 = LogEnums.TAB_OPERATE.PREVIEW_SET_VIDEO.ordinal();
                if (TextUtils.isEmpty(actionPath)) actionPath = "preview.set_video";
            } else {
                if (TextUtils.isEmpty(actionPath)) actionPath = "set_video";
            }
            LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
            _logBuilder.reset().kind(n1).duration(0);
            logVideoAction(_logBuilder, data, actionPath);
        }
    }

    /**
     * Passes a null path, so logSetVideo picks the default path for the back flag.
     */
    public void logSetVideoWithDefaultPath(boolean isBack, Video data) {
        logSetVideo(null, isBack, data);
    }

    /**
     * Builds and sends the wallpaper log on the background executor. Exceptions from the builder
     * are logged, not thrown.
     */
    public void logSetWallPaperAsync(Video video) {
        AppExecutors.executeInBackground(() -> saveSetWallPaperLog(video));
    }

    private void saveSetWallPaperLog(Video video) {
        if (video != null) {
            try {
                LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
                _logBuilder.reset().kind(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                logVideoAction(_logBuilder, video, "set_desktop");
            } catch (Exception e1) {
                Logger.warnWithError("neil", tag + " -> doSaveSetWallPaperLog", e1);
            }
        }
    }

    public void logPlay(Video video) {
        AppExecutors.executeInBackground(() -> savePlayLog(video));
    }

    private void savePlayLog(Video video) {
        try {
            // Plays with no recorded duration are skipped. The repeat count, complete-play count
            // and duration are copied from the video into the log.
            if (video != null && video.getPlayDuration() > 0) {
                LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
                _logBuilder.reset().action("action_show").kind(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                        .repeatCount(video.getRepeatCount())
                        .fpCount(video.getCompletePlayCount())
                        .duration(video.getPlayDuration());
                logVideoAction(_logBuilder, video, "play");
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A null video logs nothing. The log goes out with kind LOCK_WALL_PAPER, zero duration and the
     * path "set_lock_screen".
     */
    public void logSetLockScreen(Video data) {
        if (null != data) {
            LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
            _logBuilder.reset().kind(LogEnums.TAB_OPERATE.LOCK_WALL_PAPER.ordinal()).duration(0);
            this.logVideoAction(_logBuilder, data, "set_lock_screen");
        }
    }

    /**
     * A null video logs nothing. The log goes out with kind SET_RING, zero duration and the path
     * "set_ring".
     */
    public void logSetRing(Video data) {
        if (null != data) {
            LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
            _logBuilder.reset().kind(LogEnums.TAB_OPERATE.SET_RING.ordinal()).duration(0);
            this.logVideoAction(_logBuilder, data, "set_ring");
        }
    }

    /**
     * Sends one "resource_set" event for a finished set attempt. A null video sends nothing.
     */
    public void logSetResult(Video data, LogEnums.SET_TAB toTab, int resultStatus, String failureReason) {
        if (null != data) {
            // Default set_type. Any SET_TAB value not matched below, such as SET_VIDEO, keeps
            // "set_video".
            String actionPath = "set_video";
            if (toTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                actionPath = "set_desktop";
            } else if (toTab == LogEnums.SET_TAB.SET_RING) {
                actionPath = "set_ring";
            } else if (toTab == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                actionPath = "set_lock_screen";
            } else if (toTab == LogEnums.SET_TAB.SET_WE_CHAT) {
                actionPath = "set_we_chat";
            } else if (toTab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                actionPath = "set_power_video";
            } else if (toTab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                actionPath = "set_auto_wp";
            } else if (toTab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                actionPath = "set_we_chat_skin";
            } else if (toTab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                actionPath = "set_qq_skin";
            } else if (toTab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                actionPath = "download_local";
            } else if (toTab == LogEnums.SET_TAB.SET_VRBT) {
                actionPath = "set_vrbt";
            }
            // resource_type is 2 only when the video type equals 图片's value and 1 otherwise.
            // set_status is 1 on SETTING_SUCCESS and 2 on anything else, and failure_reason is
            // sent empty on success.
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", data.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", data.getCategoryId())
                    .buildProperties("category_name", data.getCategory())
                    .buildProperties("set_type", actionPath)
                    .buildProperties("set_status", resultStatus == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? 1 : 2)
                    .buildProperties("failure_reason", resultStatus == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? "" : failureReason));
        }
    }

    /**
     * 保存设置记录
     */
    public void saveSetLog(Video video, String failureReason, String unOpenPermission, LogEnums.SET_STATE setStatus, LogEnums.SET_TAB toTab, int actionTag) {
        // The whole log is built inside a try block, so a null video or any builder error is
        // logged instead of thrown.
        try {
            // Reads the first-set flag with a default of true. This method does not write it.
            boolean firstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
            // Tab code from getLogTabType, which prefers originTab over currentTab.
            int fromTab = getLogTabType(video);
            int setTabCode = toTab.ordinal();
            LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance()).video(video);
            // Position is sent one-based, so a video at index 0 is logged as position 1.
            _logBuilder.reset().failureReason(failureReason).unOpenPermission(unOpenPermission)
                    .firstSet(firstSet).setStatus(setStatus.ordinal()).setTypeValue(setTabCode)
                    .orderFrom(fromTab)
                    .compilationId(compilationId)
                    .position(video.getPosition() + 1);
            addSetTabLog(_logBuilder, toTab, actionTag);
            // Search logs carry the keyword, the result and hot flags and zero column ids. Every
            // other tab logs as unpublished with the user's nickname, an empty keyword and the
            // list position and type as column ids.
            if (currentTab == EnumTabType.搜索.getValue()) {
                _logBuilder.keyword(searchKeyword).hasResult(hasSearchSet).hot(selectCount > 0).pcolumnsId(0).columnsId(0);
            } else {
                _logBuilder.publish(false).publishStatus(0).productionType(entrance)
                        .creator(UserSession.getInstance().getNickName())
                        .keyword("").pcolumnsId(listPosition).columnsId(type);
            }
            // Sends under "save_user_set_log" with a delay argument of 500.
            _logBuilder.guideVideo(video.isRecommend()).sendDelayed("save_user_set_log", 500);
        } catch (Exception e1) {
            Logger.warnWithError("neil", tag + " -> doSaveSetLog", e1);
        } finally {
            // Runs even when building the log failed, so the reporter's prefix is always cleared
            // after a set log.
            LogReporter.getInstance().setPrefix(null);
        }
    }

    /**
     * Turns the screen's tab into the tab code sent in logs. originTab wins when it is nonzero.
     * For example, with originTab 0 and currentTab equal to 搜索's value, the result is 2.
     */
    protected int getLogTabType(Video video) {
        int tabType = originTab != 0 ? originTab : currentTab;
        if (tabType == EnumTabType.搜索.getValue()) {
            tabType = 2;
        } else if (tabType == EnumTabType.推送.getValue()) {
            tabType = 4;
        } else if (tabType == EnumTabType.收藏.getValue()) {
            tabType = 5;
        } else if (tabType == EnumTabType.本地视频.getValue()) {
            tabType = 6;
        } else if (tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.换配乐.getValue()) {
            tabType = 7;
        } else {
            // Tabs not matched above give 3 for a video whose guide type is nonzero and 1
            // otherwise, including when the video is null.
            if (video != null && video.getGuideType() != 0) {
                tabType = 3;
            } else {
                tabType = 1;
            }
        }
        return tabType;
    }

    /**
     * resource_type here comes from the presenter's type field compared with 图片上传, not from the
     * video's own type.
     */
    public void logWallPaperClick(Video data, String clickLocation) {
        if (data != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", type == EnumTabType.图片上传.getValue() ? 2 : 1)
                    .buildProperties("category_id", data.getCategoryId())
                    .buildProperties("category_name", data.getCategory())
                    .buildProperties("click_location", clickLocation));
        }
    }

    /**
     * Same properties as logWallPaperClick, without the click location. A null video sends
     * nothing.
     */
    public void logWallPaperPlay(Video data) {
        if (data != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_play")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", type == EnumTabType.图片上传.getValue() ? 2 : 1)
                    .buildProperties("category_id", data.getCategoryId())
                    .buildProperties("category_name", data.getCategory()));
        }
    }

    /**
     * The stored id comes from the video's dirName with its last two characters dropped. For
     * example, "4217_1" gives 4217. If parsing fails, or dirName is null or shorter than two
     * characters, the exception is caught and the passed id is kept.
     */
    public void saveCallerVideo(Video data, String videoPath, int id) {
        if (!TextUtils.equals(data.getDirName(), "current_video_path")) {
            try {
                id = Integer.parseInt(data.getDirName().substring(0, data.getDirName().length() - 2));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            // The fixed dirName "current_video_path" always stores under id -666666, ignoring the
            // passed id.
            id = -666666;
        }

        // As in saveVideo, a missing download URL is filled in on the caller's Video object.
        if (TextUtils.isEmpty(data.getDownloadUrl())) {
            data.setDownloadUrl(data.getVideoOverlayUrl());
        }
        Video video2 = data.clone(id, videoPath, EnumTabType.我设置的来电秀.getValue(), data.getName());
        // Unlike the other writes, this insert runs on the calling thread.
        CallerShowDatabase.getInstance().getVideoDao().insertVideo(video2);
    }


    /**
     * Same as logVideoActionAt with publishStatus 0.
     */
    protected void logVideoAction(LogReporter.LogBuilder builder, Video data, String extraPath) {
        this.logVideoActionAt(builder, data, extraPath, 0);
    }

    /**
     * Adds the fields shared by every video action log to the caller's builder and sends it. The
     * send URL type and path depend on the tab and the kind of video.
     */
    protected void logVideoActionAt(LogReporter.LogBuilder builder, Video data, String extraPath, int publishStatus) {
        if (data != null) {
            // The presenter's compilationId is used only when positive, otherwise the video's own.
            // The position is sent one-based.
            builder.orderFrom(getLogTabType(data)).compilationId(compilationId > 0 ? compilationId : data.getCompilationId()).position(data.getPosition() + 1).video(data).topic(extraInfo);
            // On the search tab the log goes to "save_search_log" with the keyword and search
            // flags, and the guide and diversion checks below are skipped.
            if (currentTab == EnumTabType.搜索.getValue()) {
                builder.keyword(searchKeyword).urlType("save_search_log").appendPath(extraPath).hasResult(hasSearchSet).hot(selectCount > 0).send();
            } else {
                // Guide videos take precedence: a video with a nonzero guide type uses the guide
                // log even if its video type is 导流视频.
                if (data.getGuideType() != 0) {
                    builder.urlType("save_guide_log").appendPath("guide");
                } else if (data.getVideoType() == EnumVideoType.导流视频.getValue()) {
                    // Diversion videos call reset() again before setting their URL type, path and
                    // first-download flag.
                    builder.reset().urlType("save_diversion_log").appendPath("diversion").firstDownload(DeviceInfo.getInstance().isFirstDownload());
                } else {
                    builder.urlType("save_columns_log");
                }
                // The extraPath is appended last, after any "guide" or "diversion" segment.
                builder.publish(false).publishStatus(publishStatus)
                        .productionType(entrance)
                        .creator(UserSession.getInstance().getNickName())
                        .pcolumnsId(listPosition).columnsId(type)
                        .appendPath(extraPath).send();
            }
        }
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise the dialog is built on the UI
     * thread.
     */
    public void showSetDialogOnUi(Activity act, int actionType, ActionCallback actionCallback) {
        if (act == null || act.isFinishing()) {
            return;
        }
        act.runOnUiThread(() -> showSetDialog(act, actionCallback, actionType));
    }

    /**
     * A 视频失效 action shows its dialog directly on the calling thread. Every other action goes
     * through showSetDialogOnUi, which posts to the UI thread.
     */
    public void showVideoStatusDialog(Activity act, Video data, int actionType, int unValidState, ActionCallback actionCallback) {
        if (act == null || act.isFinishing()) {
            return;
        }
        if (actionType == EnumVideoBtnClickType.视频失效.getValue()) {
            // unValidState 0 picks the "removed" message, and any other value picks the "invalid"
            // message.
            String content = GlobalApp.getContext().getString(unValidState == 0 ? R.string.video_removed_choose_other : R.string.video_invalid_try_another);
            new SetMoreDialog(act, actionType, actionType, content, actionCallback).show();
        } else {
            showSetDialogOnUi(act, actionType, actionCallback);
        }
    }

    /**
     * Shows the dialog after a successful set. Any exception is printed, so a dialog failure never
     * reaches the caller.
     */
    private static void showSetDialog(Activity act, ActionCallback actionCallback, int actionType) {
        try {
            // The one-time tip needs all four conditions: age verified, the "open_first_tip" flag
            // still true (it defaults to true), "is_vip" set, and a mobile-operator device.
            if (AppState.getInstance().isAgeVerified() && PrefsStore.getInstance().getBoolean("open_first_tip", true)
                    && PrefsStore.getInstance().getBoolean("is_vip")
                    && DeviceInfo.getInstance().isMobileOperator()) {
                // Cleared before the dialog shows, so the tip appears at most once even if the
                // dialog is dismissed at once.
                PrefsStore.getInstance().putBoolean("open_first_tip", false);
                new SetSuccessDialog(act, actionCallback).show();
            } else {
                // Defaults to "来电秀". Only the wallpaper, ring and lock-screen actions change the
                // text filled into the success message.
                String typeStr = "来电秀";
                if (actionType == EnumVideoBtnClickType.设壁纸.getValue()) {
                    typeStr = "壁纸";
                } else if (actionType == EnumVideoBtnClickType.设铃声.getValue()) {
                    typeStr = "铃声";
                } else if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    typeStr = "锁屏";
                }
                String content = String.format(act.getString(R.string.set_success_format), typeStr);
                // VIP users have their "open_vip_first_tip" flag cleared whenever this plain
                // success dialog shows.
                if (PrefsStore.getInstance().getBoolean("is_vip")) {
                    PrefsStore.getInstance().putBoolean("open_vip_first_tip", false);
                }
                new SuccessDialog(act, content, actionCallback).show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A null video logs nothing. The log goes out with kind SET_VIDEO_TA, zero duration and the
     * path "contacts".
     */
    public void logContactsSet(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset().kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal()).duration(0), data, "contacts");
        }
    }

    public void logSelectMusic(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset().kind(LogEnums.TAB_OPERATE.CHANGE_MUSIC.ordinal()), data, "select_music");
        }
    }

    public void logSaveLocal(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset(), data, "save_local");
        }
    }

    public void logShare(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset(), data, "share");
        }
    }

    /**
     * Offers the share URL, or the download URL when there is none, to the system share sheet.
     * Nothing happens without a video, a link or a fragment view.
     */
    public void shareVideo(Video data) {
        // The share URL wins, the download URL is the fallback, and a null video gives a null
        // link.
        String link = data == null ? null : TextUtils.isEmpty(data.getShareUrl()) ? data.getDownloadUrl() : data.getShareUrl();
        if (!TextUtils.isEmpty(link) && view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            ((Fragment) view).startActivity(Intent.createChooser(intent, data.getName()));
        }
    }

    public void logReturnEdit(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset(), data, "return_edit");
        }
    }

    public void logPublish(Video data, int publishStatus) {
        if (data != null) {
            logVideoActionAt(new LogReporter.LogBuilder(LogReporter.getInstance()).reset(), data, "publish", publishStatus);
        }
    }

    /**
     * Runs the per-day category counter on the background executor. The caller gets no result.
     */
    public void recordCategoryCount(Video data) {
        AppExecutors.executeInBackground(() -> updateCategoryCount(data));
    }

    /**
     * Adds one to the count for the video's category on the current day, creating the row with
     * count 1 on first use. Errors, including a null video, are printed and dropped.
     */
    private static void updateCategoryCount(Video video) {
        try {
            CategoryCountDao categoryCountDao = CategoryCountDatabase.getInstance().getCategoryCountDao();
            if (categoryCountDao != null) {
                long currentTime = System.currentTimeMillis();
                // Whole days since the epoch. For example, 172,800,000 ms gives day 2.
                int forDayDbId = (int) Math.floor(currentTime / (1000 * 3600 * 24L));
                // The row id joins the day number and category id as decimal text. Day 2 with
                // category 37 gives "237", parsed to 237.
                int dayCategoryDbId = ParseUtils.parseInt(String.valueOf(forDayDbId) + video.getCategoryId());
                CategoryCount item = categoryCountDao.getCategoryCountById(dayCategoryDbId);
                if (item != null) {
                    item.setCp_count(item.getCp_count() + 1);
                } else {
                    item = new CategoryCount(dayCategoryDbId, video.getCategoryId(), video.getCategory(), 1, DateTimeUtils.formatDayMillis(currentTime));
                }
                // Used for both a new row and an updated one. How an existing id is handled
                // depends on the DAO's insert.
                categoryCountDao.insert(item);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    public void logAddTitle(Video data) {
        if (data != null) {
            logVideoAction(new LogReporter.LogBuilder(LogReporter.getInstance()).reset(), data, "add_title");
        }
    }

    /**
     * Appends the set path segments for saveSetLog. The first SET_TAB constant (ordinal 0) gets
     * optional "preview" or "contacts" segments before "set_video". For example, actionTag 2 gives
     * "contacts" then "set_video" and also sets kind to SET_VIDEO_TA.
     */
    public void addSetTabLog(LogReporter.LogBuilder _logBuilder, LogEnums.SET_TAB toTab, int actionTag) {
        if (toTab.ordinal() == 0) {
            if (actionTag == 1) {
                _logBuilder.appendPath("preview");
            } else if (actionTag == 2) {
                _logBuilder.appendPath("contacts").kind(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
            }
            _logBuilder.appendPath("set_video");
        } else if (toTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
            _logBuilder.appendPath("set_desktop");
        } else if (toTab == LogEnums.SET_TAB.SET_RING) {
            _logBuilder.appendPath("set_ring");
        } else {
            // Every SET_TAB other than ordinal 0, SET_WALL_PAPER and SET_RING ends up here.
            _logBuilder.appendPath("set_lock_screen");
        }
    }


    /**
     * Returns a comma-separated list of the names of missing permissions for an action, or an
     * empty string when none are missing. The local names hold the results of the
     * AccessibilityController methods they are assigned from.
     */
    public String getMissingPermissions(int actionType) {
        boolean hasAccessibilityPermission = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean hasDefaultAppPermission = AccessibilityController.getInstance().hasStoragePermission();
        boolean hasSmsPermission = AccessibilityController.getInstance().hasSmsPermission();
        boolean hasInstallPermission = AccessibilityController.getInstance().hasDisplayPermission();
        boolean hasSettingsPermission = AccessibilityController.getInstance().hasSettingsPermission();
        boolean hasFloatWindowPermission = AccessibilityController.getInstance().hasFloatWindowPermission();
        // Each name is added with a leading comma, and the first comma is removed at the end.
        StringBuilder permissionNames = new StringBuilder();

        // Lock screen checks the float window, storage and display results, and ring checks only
        // the SMS result. Wallpaper skips this part entirely, and every other action takes the
        // long branch below.
        if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (!hasFloatWindowPermission) {
                permissionNames.append(",");
                permissionNames.append("悬浮框权限");
            }

            if (!hasDefaultAppPermission) {
                permissionNames.append(",");
                permissionNames.append("自启动权限");
            }

            if (!hasInstallPermission) {
                permissionNames.append(",");
                permissionNames.append("锁屏显示权限");
            }
        } else if (actionType == EnumVideoBtnClickType.设铃声.getValue()) {
            if (!hasSmsPermission) {
                permissionNames.append(",");
                permissionNames.append("修改系统设置权限");
            }
        } else if (actionType != EnumVideoBtnClickType.设壁纸.getValue()) {
            if (!hasDefaultAppPermission) {
                permissionNames.append(",");
                permissionNames.append("自启动权限");
            }
            if (!hasSmsPermission) {
                permissionNames.append(",");
                permissionNames.append("修改系统设置权限");
            }

            // When isHarmonyOs910 is true, the float window, display and background checks are
            // skipped.
            if (!RomUtils.isHarmonyOs910()) {
                if (!hasFloatWindowPermission) {
                    permissionNames.append(",");
                    permissionNames.append("悬浮框权限");
                }
                if (!hasInstallPermission) {
                    permissionNames.append(",");
                    permissionNames.append("锁屏显示权限");
                }
                if (!hasAccessibilityPermission) {
                    permissionNames.append(",");
                    permissionNames.append("读取来电通知权限");
                }
            }
            // The phone permission group is checked only when the settings result is false or
            // isFuntouchOs is true, and never when isHarmonyOs910 is true.
            if ((!hasSettingsPermission || RomUtils.isFuntouchOs()) && !RomUtils.isHarmonyOs910()) {
                if (!PermissionUtils.hasAllPermissions(GlobalApp.getContext(), PermissionNames.PHONE)) {
                    permissionNames.append(",");
                    permissionNames.append("电话");
                }
            }
            // Contacts are checked unless isHarmonyOs910 is true and the action is something other
            // than 指定联系人.
            if (RomUtils.isHarmonyOs910() && actionType != EnumVideoBtnClickType.指定联系人.getValue()) {
            } else {
                if (!PermissionChecker.hasPermissions(GlobalApp.getContext(), PermissionNames.CONTACTS)) {
                    permissionNames.append(",");
                    permissionNames.append("联系人");
                }
            }
        }
        // Applies to every action type, wallpaper included. Storage is listed only when the
        // settings result is false or isFuntouchOs is true, and the storage group is not granted.
        if ((!hasSettingsPermission || RomUtils.isFuntouchOs()) && !PermissionChecker.hasPermissions(GlobalApp.getContext(), PermissionConstants.Groups.STORAGE)) {
            permissionNames.append(",");
            permissionNames.append("存储");
        }

        String missingPermissions = permissionNames.toString();
        // For example, ",悬浮框权限,锁屏显示权限" becomes "悬浮框权限,锁屏显示权限".
        if (!TextUtils.isEmpty(missingPermissions)) {
            missingPermissions = missingPermissions.substring(1);
        }
        return missingPermissions;
    }

    public void logPreview(Video data) {
        if (data != null) {
            LogReporter.LogBuilder _logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance());
            _logBuilder.reset().kind(LogEnums.TAB_OPERATE.PREVIEW.ordinal()).duration(0);
            logVideoAction(_logBuilder, data, "preview");
        }
    }

    /**
     * Maps a button action to its SET_TAB. Any unmatched action, including call-show and contact
     * actions, gives SET_VIDEO.
     */
    public LogEnums.SET_TAB getSetTab(int actionType) {
        LogEnums.SET_TAB toTab = LogEnums.SET_TAB.SET_VIDEO;
        if (actionType == EnumVideoBtnClickType.设壁纸.getValue()) {
            toTab = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (actionType == EnumVideoBtnClickType.设铃声.getValue()) {
            toTab = LogEnums.SET_TAB.SET_RING;
        } else if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
            toTab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (actionType == EnumVideoBtnClickType.设微信来电.getValue()) {
            toTab = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (actionType == EnumVideoBtnClickType.设充电视频.getValue()) {
            toTab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        }
        return toTab;
    }

    /**
     * True when the controller reports extra permissions needed or the vendor is not available for
     * this activity.
     */
    public boolean shouldShowPermissionGuide(Activity act) {
        return AccessibilityController.getInstance().needsExtraPermissions()
                || !AccessibilityController.getInstance().isVendorAvailable(act);
    }

    /**
     * A null fragment does nothing. Both starts use request code 5, so the fragment's result
     * handler sees the same code whichever settings screen opened.
     */
    public void openAccessibilityGuide(Fragment f, int type_to) {
        if (f == null) {
            return;
        }
        try {
            PermissionUtils.startPermissionSettingsForFragment(f, 5);
        } catch (Exception e1) {
            // Fallback when the permission settings screen can't be started: the general system
            // Settings screen opens instead.
            f.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 5);
        }
        // The guide activity is started after the settings screen and gets type_to as its
        // description id.
        Intent intent = new Intent(f.getActivity(), AccessibilityActivity.class);
        intent.putExtra("guide_desc_text_id", type_to);
        f.startActivity(intent);
    }

    /**
     * Returns the local file path used for a video. Local sources get their own path or a copy.
     * Remote videos get an MD5-named ".mp4" path that is only computed here, with nothing
     * downloaded. On any error the input path is returned.
     */
    public String buildVideoPath(int originTab, int actionType, Video video, String videoPath) {
        try {
            // Used only in the existence log below, not in any returned value.
            String filePath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoPath);
            // The listed local tabs, or any path containing "storage/emulated/0/", count as a
            // local source.
            if (originTab == EnumTabType.本地视频.getValue() ||
                    originTab == EnumTabType.创作.getValue() ||
                    originTab == EnumTabType.换配乐.getValue() ||
                    originTab == EnumTabType.我设置的来电秀.getValue() ||
                    originTab == EnumTabType.锁屏.getValue() ||
                    originTab == EnumTabType.壁纸.getValue() ||
                    (!TextUtils.isEmpty(videoPath) && videoPath.contains("storage/emulated/0/"))) {
                try {
                    // False only when videoPath starts with exactly one of the two prefixes. A
                    // null videoPath throws here and the inner catch returns it unchanged.
                    boolean isDownload = !videoPath.startsWith("storage/emulated/0/Movies") && !videoPath.startsWith("storage/emulated/0/DCIM");
                    String dir;
                    // && binds tighter than ||. A copy is made for non-Movies, non-DCIM sources
                    // when either the call-show or contact action meets isHarmonyOs910, or the
                    // wallpaper action meets isColorOs with the helper installed.
                    if (isDownload && (RomUtils.isHarmonyOs910()
                            && (actionType == EnumVideoBtnClickType.设来电秀.getValue() || actionType == EnumVideoBtnClickType.指定联系人.getValue())
                            || RomUtils.isColorOs() && actionType == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper())) {

                        dir = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                        // The copy finishes before the new path is returned, so callers can use
                        // the file at once.
                        FileUtil.copyFileStreamsByPath(videoPath, dir);
                    } else {
                        dir = videoPath;
                    }
                    Logger.info("neil", tag + " -> initDir : mVideoPath1 : " + dir);
                    return dir;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return videoPath;
                }
            } else {
                Logger.info("neil", "buildDir:" + new File(filePath).exists() + new File(filePath + ".mp4").exists());
                String outputPath;
                // The same device and action test as the local branch picks getVideoDir, and every
                // other case uses getVideoRootDir. Both names are the MD5 of videoPath plus
                // ".mp4".
                if (RomUtils.isHarmonyOs910()
                        && (actionType == EnumVideoBtnClickType.设来电秀.getValue() || actionType == EnumVideoBtnClickType.指定联系人.getValue())
                        || RomUtils.isColorOs() && actionType == EnumVideoBtnClickType.设壁纸.getValue() && WallpaperUtil.hasInstalledHelper()) {
                    outputPath = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                } else {
                    outputPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoPath) + ".mp4";
                }
                Logger.info("neil", tag + " -> initDir : mVideoPath2 : " + outputPath);
                return outputPath;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return videoPath;
    }

    /**
     * Decides whether to show the permission guide for an action. Lock screen, WeChat call or
     * charging video, and WeChat skin each check a fixed subset and return early. Other actions
     * depend on the device and on accessibility.
     */
    public boolean needPermissionGuide(int actionType) {
        boolean hasAccessibilityPermission = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean hasBackgroundPermission = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean hasDefaultAppPermission = AccessibilityController.getInstance().hasStoragePermission();
        boolean hasSmsPermission = AccessibilityController.getInstance().hasSmsPermission();
        boolean hasInstallPermission = AccessibilityController.getInstance().hasDisplayPermission();
        boolean hasSettingsPermission = AccessibilityController.getInstance().hasSettingsPermission();
        boolean hasFloatWindowPermission = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
            return !hasDefaultAppPermission || !hasFloatWindowPermission || !hasInstallPermission;
        } else if (actionType == EnumVideoBtnClickType.设微信来电.getValue()
                || actionType == EnumVideoBtnClickType.设充电视频.getValue()) {
            return !hasBackgroundPermission || !hasDefaultAppPermission || !hasFloatWindowPermission || !hasInstallPermission;
        }
        if (actionType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            return !hasBackgroundPermission || !hasAccessibilityPermission || !hasDefaultAppPermission || !hasFloatWindowPermission;
        }
        // Here only SMS decides, unless accessibility is granted and the version is below
        // "10.0.0". In that case the guide is skipped only when both SMS and settings are granted.
        if (RomUtils.isHarmonyOs910()) {
            boolean needGuide = !hasSmsPermission;
            if (AccessibilityController.getInstance().hasAccessibilityPermission() && StringUtils.isVersionBelow("10.0.0")) {
                if (!needGuide && hasSettingsPermission) {
                    return false;
                }
                return true;
            }
            return needGuide;
        }
        // When accessibility is granted, settings must also be granted to skip the guide. Without
        // accessibility, the settings result is not checked.
        boolean needGuide = !hasBackgroundPermission || !hasDefaultAppPermission || !hasFloatWindowPermission || !hasSmsPermission || !hasInstallPermission;
        if (AccessibilityController.getInstance().hasAccessibilityPermission()) {
            if (!needGuide && hasSettingsPermission) {
                return false;
            }
            return true;
        }
        return needGuide;
    }

    /**
     * Like needPermissionGuide, but the action type comes from the controller's own type checks,
     * and accessibility and settings never decide the result outside the WeChat-skin case.
     */
    public boolean needAnyPermission() {
        boolean hasAccessibilityPermission = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean hasBackgroundPermission = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean hasDefaultAppPermission = AccessibilityController.getInstance().hasStoragePermission();
        boolean hasSmsPermission = AccessibilityController.getInstance().hasSmsPermission();
        boolean hasInstallPermission = AccessibilityController.getInstance().hasDisplayPermission();
        boolean hasFloatWindowPermission = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (AccessibilityController.getInstance().isLockScreenType()) {
            return !hasDefaultAppPermission || !hasFloatWindowPermission || !hasInstallPermission;
        } else if (AccessibilityController.getInstance().isWechatCallType() || AccessibilityController.getInstance().isChargingVideoType()) {
            return !hasBackgroundPermission || !hasDefaultAppPermission || !hasFloatWindowPermission || !hasInstallPermission;
        }
        if (AccessibilityController.getInstance().isWechatSkinType()) {
            return !hasAccessibilityPermission || !hasBackgroundPermission || !hasDefaultAppPermission || !hasFloatWindowPermission;
        }
        if (RomUtils.isHarmonyOs910()) {
            return !hasSmsPermission;
        }
        return !hasBackgroundPermission || !hasDefaultAppPermission || !hasFloatWindowPermission || !hasSmsPermission || !hasInstallPermission;
    }

    @Override
    public void onDestroy() {
        // Uses the same shouldRegisterBus check as registration, so only a registered presenter is
        // unregistered.
        if (shouldRegisterBus()) {
            EventBus2.getDefault().unregister(this);
        }
        // Dropping the view means the later dialog callbacks do nothing instead of reaching a
        // destroyed screen.
        this.view = null;
        this.errorHandler = null;
    }

    /**
     * Runs when the observed owner is destroyed. It only removes this observer; bus unregistration
     * and dropping the view happen in onDestroy().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Forwards the dialog dismissal to the view while one is attached.
     */
    @Override
    public void onDismiss() {
        if (view != null) {
            view.onDismiss();
        }
    }
}
