/*
 * Shows a theme's lock and desktop previews and applies the theme when the set button is tapped. A
 * tap builds an ad request and handler chain, and ResultEvent, OpenVipEvent and onCallBack then
 * either show the reward prompt or call downloadAndSet. After the download, desk.mp4 becomes the
 * live wallpaper. Its outcome arrives through the 260 activity result or a WallPaperEvent and
 * leads to setWpSuccess or setWallPaperFailed; without that file, desk.png becomes the system
 * image. The lock screen then comes from lock_screen.mp4 through the storage and special
 * permission flow, or from lock_screen.png as an image, and the finishing paths open a dialog
 * offering a desktop shortcut or the theme's widgets. The theme, the chosen file paths and the ad
 * handler are fields shared along this chain.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import reward.ad.AdChainHandler;
import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.WallPaperAdHandler;

import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiRepository;

import alipay.WebPayPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.ThemeDetailComponent;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.ThemeConfig;
import com.android.xiu.widget.app.themewidget.provider.ExtraSmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.MiddleWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.SmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.nbzui.adapter.ThemePreviewAdapter;
import com.android.xiu.widget.widget.AddShortcutDialog;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.NotificationSettingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog1;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.WidgetSaveDialog;
import com.beizi.ad.R;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.di.ThemeDetailModule;

import debug.DebugLog;

import callback.AdRewardListener;
import callback.PermissionCallback;
import app.listener.RequestCallback;

import constants.PermissionConstants;

import app.device.PermissionUtils;
import app.device.RomUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;

import app.callback.ResultCallback;

import app.download.WallpaperDownloader;

import app.util.BitmapUtils;
import app.util.StringUtils;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.ShortcutHelper;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

import permission.PermissionChecker;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import prefs.SpHelper;

import app.logging.LogReporter;

import ads.AdConfigManager;

import app.permission.AutoStartPermission;
import app.permission.PhoneStoragePermission;

import accessibility.AccessibilityController;

/**
 * 主题详情
 */
public class ThemeDetailActivity extends BaseBzShowActivity<ThemeDetailPresenter> implements ThemeDetailContract.View, ResultCallback<Integer, Integer> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_preview)
    RecyclerView mRvPreview;

    /**
     * Theme read from the launch intent in initParms. Many steps dereference its id to build paths
     * under the theme's widget directory, so most flows assume it is non-null.
     */
    private ThemeInfo mThemeInfo;
    private ThemePreviewAdapter mAdapter;
    /**
     * Placeholder video built in set on each tap. It is handed to the ad request and later to the
     * presenter's database save in setWpSuccess.
     */
    private Video mVideo;
    /**
     * Head of the ad handler chain created in onSetThemeClick. The event handlers read its request
     * progress, status and unlock state to decide whether to reset, retry or go on with the
     * download.
     */
    private BaseAdHandler mVideoSetAction;
    private LoadingDialog mLoadingDialog;
    private PermissionGuideTipDialog1 mGuideDialog;
    /**
     * Copied from the last ResultEvent or OpenVipEvent before a retry. When true, the leave-count
     * reply in onCallBack is ignored and the reward tip is shown with no limit.
     */
    private boolean mUnsupportedOrder;
    /**
     * Kept as a field so the close button's listener can dismiss the sheet built in
     * showWidgetDialog; each call to that method replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Local path of desk.mp4 once downloadAndSet finds it. It is passed to WallpaperUtil and, on
     * success, written to the current_wallpaper_path file.
     */
    private String mVideoPath;
    /**
     * Path of lock_screen.mp4 chosen by the lock screen step; setLockScreenSuccess writes it to
     * the current_lock_screen_path file.
     */
    private String mLockScreenPath;
    /**
     * Raised before opening the auto-start or battery settings pages, so onActivityResult skips
     * their 998 and 999 results; onResume clears it after refreshing the option dialog.
     */
    private boolean mIsSetIgnore;
    /**
     * Set in addWidgetToDesk from the first saved widget just before a pin request.
     */
    private int mWidgetId;
    /**
     * Held so onResume can refresh its ignore button after a settings page returns.
     */
    private NotificationSettingDialog mWidgetOptDialog;

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Registered in registerBroadcast and unregistered in onDestroy. The shortcut action adds a
     * desktop shortcut for the current theme and shows a toast only when ShortcutHelper reports
     * success. The pin action is the one broadcast by the pin callback in addWidgetToDesk.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.info("ThemeTag", TAG + " -> action : " + action);
            if ("com.android.xiu.action.add.short.success".equals(intent.getAction())) {
                if (mThemeInfo != null) {
                    if (ShortcutHelper.getInstance().addShortcut(ThemeDetailActivity.this, mThemeInfo.getId())) {
                        Toast.makeText(ThemeDetailActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("com.android.xiu.action.pin.success".equals(intent.getAction())) {

            }
        }
    };

    /**
     * Downloads the theme package into the theme's widget directory. The callback picks the next
     * step from the files present there, not from the download result. Nothing happens without a
     * theme or with a blank resource URL.
     */
    private void downloadAndSet() {
        Logger.info("ThemeTag", TAG + " -> downloadAndSet");
        if (mThemeInfo != null && StringUtils.isNotBlank(mThemeInfo.getResUrl())) {
            WallpaperDownloader downloader = new WallpaperDownloader(this, result -> {
                // With desk.mp4 present the live wallpaper path is taken, and the lock screen is
                // handled later by setWpSuccess or setWallPaperFailed.
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "desk.mp4")) {
                    mVideoPath = StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "desk.mp4";
                    setWallPaper();
                } else {
                    // Without desk.mp4, a lock_screen.mp4 goes through the permission flow.
                    // Otherwise lock_screen.png becomes the lock image and the shortcut dialog
                    // opens at once.
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
                        mLockScreenPath = StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
                        checkPermissionAndSet();
                    } else {
                        setWallpaperAndLockScreen(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
                        showSelectDialog();
                    }
                    // In both cases without a desk video, desk.png is applied as the system
                    // wallpaper, after the lock screen step above has started.
                    setWallpaperAndLockScreen(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "desk.png", WallpaperManager.FLAG_SYSTEM);
                }
            });
            String path = StorageDirs.getWidgetDir(mThemeInfo.getId());
            downloader.downloadWallpaper(mThemeInfo.getResUrl(), path);
        }
    }

    /**
     * Builds two preview entries, the lock screen (live and static URLs) first and then the
     * desktop, so the horizontal list shows lock before desk. Without a theme nothing is bound and
     * the title stays unchanged.
     */
    private void initRecycleView() {
        if (mThemeInfo != null) {
            mTvTitle.setText(mThemeInfo.getName());
            List<ThemeInfo> list = new ArrayList<>();
            ThemeInfo themeInfo = new ThemeInfo();
            themeInfo.setLiveLockPreviewUrl(mThemeInfo.getLiveLockPreviewUrl());
            themeInfo.setLockPreviewUrl(mThemeInfo.getLockPreviewUrl());
            list.add(themeInfo);
            ThemeInfo themeInfo2 = new ThemeInfo();
            themeInfo2.setLiveDeskPreviewUrl(mThemeInfo.getLiveDeskPreviewUrl());
            themeInfo2.setDeskPreviewUrl(mThemeInfo.getDeskPreviewUrl());
            list.add(themeInfo2);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRvPreview.setLayoutManager(manager);
            mRvPreview.setHasFixedSize(true);
            mRvPreview.setNestedScrollingEnabled(false);
            mAdapter = new ThemePreviewAdapter(this, list);
            mRvPreview.setAdapter(mAdapter);
        }
    }


    /**
     * Opens a tutorial video, one URL when RomUtils reports FuntouchOs and the other on every
     * other ROM. It is reached from WidgetSaveDialog when no system pin request is made.
     */
    private void playCourse() {
        boolean isVivo = RomUtils.isFuntouchOs();
        String url = isVivo ? "http://cdn.example/mp4/widgets/wzxzj/vivo.mp4"
                : "http://cdn.example/mp4/widgets/wzxzj/xiaomi.mp4";
        PlayerVideoActivity.start(ThemeDetailActivity.this, url);
    }


    /**
     * Any exception during registration is only printed.
     */
    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.xiu.action.add.short.success");
            intentFilter.addAction("com.android.xiu.action.pin.success");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a click on the set-theme button with business type 6; nothing is logged without a
     * theme.
     */
    private void saveUserActionClick() {
        if (mThemeInfo != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "ThemeDetailActivity")
                    .buildProperties("click_location", "set_theme")
                    .buildProperties("biz_id", mThemeInfo.getId())
                    .buildProperties("biz_type", 6));
        }
    }

    /**
     * Entry point of the set-theme button. It logs the click, builds a fresh Video with a
     * time-based id and starts the ad chain through onSetThemeClick.
     */
    private void set() {
        saveUserActionClick();
        mVideo = new Video();
        mVideo.setName("主题组件");
        mVideo.setId((int)System.currentTimeMillis()/1000);
        onSetThemeClick(mVideo);
    }


    /**
     * Records the video lock screen and its mode, reports success and then offers shortcut and
     * widget options. mThemeInfo must be set, because its id locates config.json.
     */
    private void setLockScreenSuccess() {
        Logger.info("ThemeTag", TAG + " -> setLockScreenSuccess : " + mLockScreenPath);
        hideLoading();
        String currentLockScreenPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
        FileUtil.writeStringToFile(new File(currentLockScreenPath), mLockScreenPath);
        SpHelper.putBoolean("sp_has_lock_screen", true);
        // A config.json with bizType 2 marks the theme as a replace-style lock screen and stores
        // its id. A missing file, an unreadable config or any other bizType clears the flag.
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "config.json")) {
            ThemeConfig config = WidgetUtil.readJsonFile(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "config.json", ThemeConfig.class);
            if (config != null && config.getBizType() == 2) {
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", true);
                SpHelper.putInt("set_replace_lockscreen_theme_id", mThemeInfo.getId());
            } else {
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
            }
        } else {
            SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        }
        // The interaction lock screen flag is cleared on every path through this method.
        SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        // Called only after the path file and all flags above are written.
        MainService.refreshLockScreen();
        ToastHelper.getInstance().showInfoPopup(ThemeDetailActivity.this, "锁屏壁纸设置成功");
        saveUserActionLogForSet(1, "");
        showSelectDialog();
    }


    /**
     * Starts the live desktop wallpaper for mVideoPath. The guide is marked dismissed first, and
     * setWallPaperFailed or the 260 result marks it not dismissed again.
     */
    private void setWallPaper() {
        Logger.info("ThemeTag", " -> setWallPaper");
        try {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            Logger.info("ThemeTag", "WallpaperUtil.setWallPaper()");
            // The sp_set_wallpaper_ex flag is raised only on FuntouchOs, and setWpSuccess and
            // setWallPaperFailed lower it again.
            if (RomUtils.isFuntouchOs()) {
                SpHelper.putBoolean("sp_set_wallpaper_ex", true);
            }
            // Auto and timed wallpaper modes are both switched off before the new wallpaper is
            // set.
            SpHelper.putBoolean("wallpaper_is_set_auto", false);
            SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
            // The result comes back through onActivityResult with request code 260 or through
            // WallPaperEvent. Both end in setWpSuccess or setWallPaperFailed.
            WallpaperUtil.setWallPaper(ThemeDetailActivity.this, mVideoPath);
        } catch (Throwable e) {
            // A synchronous failure goes straight to the fallback, which still sets the lock
            // screen.
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            // Posted to the UI thread so the dialog is dismissed there whichever thread runs this.
            runOnUiThread(() -> hideLoading());
        }
    }

    /**
     * Clears the guide and ex flags, then goes on to the lock screen through the same branch that
     * setWpSuccess ends with. A failed live desktop therefore never stops the lock screen step.
     */
    private void setWallPaperFailed() {
        Logger.info("ThemeTag", TAG + " -> setWallPaperFailed");
        DebugLog.debug(TAG + " -> setWallPaperFailed");
        GuideConfigStore.getInstance().setGuideDismissed(false);
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
            mLockScreenPath = StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
            checkPermissionAndSet();
        } else {
            setWallpaperAndLockScreen(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
            showSelectDialog();
        }
    }


    /**
     * Applies the image at path to the wallpaper slot named by type, FLAG_SYSTEM or FLAG_LOCK, and
     * records the path. Any exception is caught at the end and only logged, including a setBitmap
     * IOException rethrown as RuntimeException, so callers get no signal of failure.
     */
    private void setWallpaperAndLockScreen(String path, int type) {
        try {
            Logger.info("ThemeTag", TAG + " -> setWallpaperAndLockScreen : " + type);
            Logger.info("ThemeTag", TAG + " -> setWallpaperAndLockScreen width : " + ScreenUtils.getMetricsWidth());
            Logger.info("ThemeTag", TAG + " -> setWallpaperAndLockScreen height : " + ScreenUtils.getMetricsHeight());
            // The decoded image is center-cropped to the screen metrics so it fills the display.
            Bitmap bitmap = BitmapUtils.centerCrop(BitmapFactory.decodeFile(path), ScreenUtils.getMetricsWidth(), ScreenUtils.getMetricsHeight());
            // setBitmap with a which flag exists from API 24. Below that nothing is applied, but
            // the path and flags are still recorded. The null crop applies the whole bitmap and
            // false turns off backup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap,
                            null, false, type);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The record file defaults to the desktop image one; the lock branch switches it.
            String filePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_wallpaper_path";
            // An image lock screen switches off the text, interaction and replace lock screen
            // modes, writes the string null to GestureLock and deletes the file holding the video
            // lock screen path. A video lock screen recorded by setLockScreenSuccess is therefore
            // dropped.
            if (type == WallpaperManager.FLAG_LOCK) {
                filePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_lock_screen_path";
                SpHelper.putBoolean("sp_has_lock_screen", true);
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                SpHelper.putString("GestureLock", "null");
                String lockScreenPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
                Logger.info("ThemeTag", TAG + " -> oldScreenPath : " + lockScreenPath);
                FileUtil.deletePath(lockScreenPath);
            }
            FileUtil.writeStringToFile(new File(filePath), path);
            hideLoading();
            // Only the desktop image gets a database entry: a Video with a fixed id and the record
            // file as its path, followed by the success toast and a success log.
            if (type == WallpaperManager.FLAG_SYSTEM) {
                WallPaperDatabase.getInstance().getVideoDao()
                        .insert(new Video(-8888, "默认壁纸", "", filePath, path, System.currentTimeMillis()*2,
                                EnumTabType.壁纸.getValue(), EnumCollectQueryType.图片.getValue()));
                ToastHelper.getInstance().showInfoPopup(ThemeDetailActivity.this, "锁屏壁纸设置成功");
                saveUserActionLogForSet(1, "");
            }
            // Recycled after WallpaperManager has used it. The guard covers a null bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            Logger.info("ThemeTag", TAG + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs once the live wallpaper is confirmed, from the 260 activity result or a WallPaperEvent.
     * It records the video path and saves the video through the presenter. It then moves to the
     * lock screen with the same file choice as downloadAndSet: lock_screen.mp4 through the
     * permission flow, otherwise lock_screen.png as an image.
     */
    private void setWpSuccess() {
        Logger.info("ThemeTag", TAG + " -> setWpSuccess");
        DebugLog.debug(TAG + " -> setWpSuccess");
        if (mVideoPath != null) {
            String filePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_wallpaper_path";
            FileUtil.writeStringToFile(new File(filePath), mVideoPath);
        }
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (mPresenter != null && mVideo != null) {
            mPresenter.saveWallpaperVideoDb(mVideo, mVideoPath, 0);

        }
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
            mLockScreenPath = StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
            checkPermissionAndSet();
        } else {
            setWallpaperAndLockScreen(StorageDirs.getWidgetDir(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
            showSelectDialog();
        }
    }

    /**
     * Shows the reward-ad prompt with the limit flag and the remaining count, unless the
     * sp_has_shown_reward_dialog preference is set, in which case the handler is clicked directly.
     * Confirming also clicks the handler, and cancelling logs a failed set with that reason.
     * Errors are only printed.
     */
    private void showAdTip(boolean isAvailable, int tagCount) {
        try {
            Logger.info("ThemeTag", TAG + " -> showAdTip");
            DebugLog.debug("ThemeTag", TAG + " -> showAdTip");
            boolean isShow = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!isShow) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(ThemeDetailActivity.this, "设主题", isAvailable, tagCount, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (mVideoSetAction != null) {
                            mVideoSetAction.dispatchClick();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (mVideoSetAction != null) {
                    mVideoSetAction.dispatchClick();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Last step of a set. The dialog offers a desktop icon, the theme's widgets or the background
     * permission page.
     */
    private void showSelectDialog() {
        AddShortcutDialog addShortcutDialog = new AddShortcutDialog(this, new AddShortcutDialog.AddShortcutListener() {
            @Override
            public void addIcon() {
                // The first icon request only flips key_is_first_set_icon and shows the permission
                // prompt; the shortcut is then added from the 297 activity result. Later requests
                // add it directly and show a toast only when ShortcutHelper returns true.
                boolean isFirstShowIconTip = PrefsStore.getInstance().getBoolean("key_is_first_set_icon", true);
                if (isFirstShowIconTip) {
                    PrefsStore.getInstance().putBoolean("key_is_first_set_icon", false);
                    CommonDialog.ResultCallback<String> callback = new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(String data) {
                            PermissionUtils.requestBackgroundPermission(ThemeDetailActivity.this, 297);
                        }
                    };
                    CommonDialog dialog = new CommonDialog(ThemeDetailActivity.this, "温馨提示",
                            "使用当前功能需开启创建桌面快捷方式权限", "已开启", "前往开启", callback);
                    dialog.show();
                } else {
                    if (mThemeInfo != null) {
                        if (ShortcutHelper.getInstance().addShortcut(ThemeDetailActivity.this, mThemeInfo.getId())) {
                            Toast.makeText(ThemeDetailActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void addWidget() {
                // The widget list query runs only when a presenter exists. onSuccess and onFailed
                // handle widget list results.
                if (mPresenter!=null){

                    Logger.info("WidgetTag", "主题id:" + mThemeInfo.getId());
                    mPresenter.doQueryWidgetList(mThemeInfo.getId());
                }
            }

            @Override
            public void openPermission() {
                // Uses request code 297 as well, so returning from that page adds the shortcut in
                // onActivityResult.
                PermissionUtils.requestBackgroundPermission(ThemeDetailActivity.this, 297);

            }
        });
        addShortcutDialog.show();
    }

    //弹出选择小组件底部框框
    private void showWidgetDialog(List<WidgetListInfo> list) {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_theme_widget_sheet);
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.rv_widget);
        ImageView imClose = (ImageView) bottomSheetDialog.findViewById(R.id.iv_close);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ThemeWidgetAdapter adapter = new ThemeWidgetAdapter(list);
            adapter.setListener((data, position) -> {
                // Entries with a version above 1 only show the upgrade toast. For example, version
                // 2 stops here and version 1 goes on.
                if (1 < data.getVersion()) {
                    ToastHelper.getInstance().showToastText("组件功能新升级！请您及时关注版本更新情况，前往应用商店安装最新版APP后方可使用该组件，升级过程中若遇到问题，欢迎联系官方客服，祝您升级顺利~");
                    return;
                }

                // The pin step runs inside the downloader callback. showType 1 pins the small
                // provider, 2 the middle one and the extra-small enum value the extra-small one;
                // any other value pins nothing.
                WallpaperDownloader downloader = new WallpaperDownloader(this, result -> {
                    if (data.getShowType() == 1) {
                        addWidgetToDesk(SmallWidgetProvider.class);
                    } else if (data.getShowType() == 2) {
                        addWidgetToDesk(MiddleWidgetProvider.class);
                    } else if (data.getShowType() == EnumWidgetType.特小号.getValue()) {
                        addWidgetToDesk(ExtraSmallWidgetProvider.class);
                    }
                });
                Logger.info("WidgetTag", "小组件内信息：" + data.getResUrl());

                String path = StorageDirs.getWidgetDir(data.getId());

                // With a null resource URL no download is requested.
                if (data.getResUrl() != null) {
                    downloader.downloadWallpaper(data.getResUrl(), path);

                }
                // The widget record is saved on every accepted click, whether or not a download
                // was requested, using a JSON copy of the list entry.
                AppWidgetInfo widgetInfo = copyFields(data);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
            });
            recyclerView.setAdapter(adapter);
        }
        if (imClose != null) {
            imClose.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
            });
        }
        bottomSheetDialog.show();
    }

    /**
     * The first call only flips key_is_first_set_widget and opens the option dialog. That dialog's
     * dismiss calls back here, and the call now takes the normal path.
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            boolean isFirst = PrefsStore.getInstance().getBoolean("key_is_first_set_widget", true);
            if (isFirst) {
                PrefsStore.getInstance().putBoolean("key_is_first_set_widget", false);
                showWidgetOptDialog(true, cls);
            } else {
                // On ROMs matched by isMiui or isFuntouchOs, the save dialog with its tutorial
                // video is shown instead of a system pin request. The same happens below API 26 or
                // when the launcher has no pin support.
                if (RomUtils.isMiui() || RomUtils.isFuntouchOs()) {
                    new WidgetSaveDialog(this, () -> {
                        playCourse();
                    }).show();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                        // The first saved widget's id is kept before pinning. A null or empty list
                        // leaves the old value.
                        List<MyWidgetBean> widgetList = MyWidgetDatabase.getInstance().getMyWidgetDao().selectList();
                        if (widgetList != null && widgetList.size() > 0) {
                            mWidgetId = widgetList.get(0).getWidgetInfo().getWidgetId();
                        }
                        // The success callback is an immutable broadcast PendingIntent, request
                        // code 0, carrying the pin action that broadcastReceiver listens for.
                        ComponentName myProvider = new ComponentName(this, cls);
                        Intent intent = new Intent();
                        intent.setAction("com.android.xiu.action.pin.success");
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                                intent, PendingIntent.FLAG_IMMUTABLE);
                        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
                        mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
                    } else {
                        new WidgetSaveDialog(this, () -> {
                            playCourse();
                        }).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including from the database read, is only printed.
            e.printStackTrace();
        }
    }

    //权限
    public void checkPermissionAndSet() {
        // Lock screen step for a video. It needs storage permission and then opens either the
        // permission guide page or setLockScreenSuccess. isGotoPermissionGuide is read once before
        // the runtime request, so the granted path uses the value from before the prompt.
        Logger.info("ThemeTag", TAG + " -> checkPermissionAndSet");
        DebugLog.debug(TAG + " -> checkPermissionAndSet");
        // Marks the pending action as set-lock-screen in AccessibilityController before any
        // settings page opens.
        AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
        String[] permissions = PermissionConstants.PermissionKeys.STORAGE;
        boolean hasStoragePermission = PermissionChecker.hasPermissions(this, permissions);
        boolean isGotoPermissionGuide = isGotoPermissionGuide();
        if (!hasStoragePermission) {
            PermissionChecker.with(this).runtime()
                    .permissions(permissions)
                    .onGranted(grantedList -> {
                        if (isGotoPermissionGuide) {
                            // Request code 998 returns to onActivityResult. Unless mIsSetIgnore is
                            // set, it falls into the last branch, which checks the permissions
                            // again before setting the lock screen.
                            ActivityHelper.openPermissionPage(ThemeDetailActivity.this, 998, false);
                        } else {
                            setLockScreenSuccess();
                        }
                    })
                    .onDenied(deniedList -> {
                        // Permanently denied storage opens the settings intent with 263 and a
                        // guide with 111, and both results reach the last branch of
                        // onActivityResult. A plain denial only shows a toast, and the set goes no
                        // further.
                        if (PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE)) {
                            PhoneStoragePermission permission = new PhoneStoragePermission();
                            permission.setGuideDescFromRes(permission.getIconResId());
                            try {
                                startActivityForResult(permission.getIntent(), 263);
                                startActivityForResult(permission.buildGuideIntent(), 111);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
                        }
                    })
                    .start();
        } else {
            if (isGotoPermissionGuide) {
                ActivityHelper.openPermissionPage(ThemeDetailActivity.this, 998, false);
            } else {
                setLockScreenSuccess();
            }
        }
    }

    /**
     * Copies by a Gson round trip. Fields whose JSON names match in AppWidgetInfo are filled, and
     * the rest keep Gson defaults. For example, an id carries over only if both classes name the
     * field the same way.
     */
    public AppWidgetInfo copyFields(WidgetListInfo widgetListInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(widgetListInfo);
        return gson.fromJson(json, AppWidgetInfo.class);
    }

    /**
     * Dismisses only the newest dialog from showLoading, and only while it shows, so a call with
     * no dialog open does nothing. Errors are swallowed.
     */
    @Override
    public void hideLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initRecycleView binds nothing unless initParms has set mThemeInfo.
        initRecycleView();
        registerBroadcast();
    }

    @Override
    public void initParms(Bundle bundle) {
        // The launch intent must carry a Serializable ThemeInfo under data. The log line
        // dereferences it, so a missing extra throws here.
        mThemeInfo = (ThemeInfo) getIntent().getSerializableExtra("data");
        Logger.info("WidgetTag", "mThemeInfo,主题信息" + mThemeInfo.toString());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_theme_detail;
    }

    public boolean isGotoPermissionGuide() {
        // Returns true when any of the popup, floating window or display permissions is missing.
        // For example, a missing floating window permission alone still returns true.
        boolean popupGo = AccessibilityController.getInstance().hasPopupPermission();
        boolean alertWindowGo = AccessibilityController.getInstance().hasFloatWindowPermission();
        boolean installGo = AccessibilityController.getInstance().hasDisplayPermission();
        if (!popupGo || !alertWindowGo || !installGo) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void killMyself() {
        com.jess.arms.mvp.c_2.b(this);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Both background permission requests in showSelectDialog use 297, and the shortcut is
            // attempted on return whatever the result code.
            if (requestCode == 297 && mThemeInfo != null) {
                if (ShortcutHelper.getInstance().addShortcut(this, mThemeInfo.getId())) {
                    Toast.makeText(this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 995) {
                String mobile = PrefsStore.getInstance().getString("mobile");
                int ageLimitType = AppState.getInstance().getAgeLimit();
                // The presenter reports a payment status. Cancel and forced-sign show a toast, and
                // any other status posts an OpenVipEvent with the age limit.
                WebPayPresenter presenter = new WebPayPresenter(mobile, ageLimitType, this, result -> {
                    if (result == EnumWebPayStatus.取消.getCode() || result == EnumWebPayStatus.强制签约.getCode()) {
                        ToastHelper.getInstance().showToastText("点击使用进入支付宝页面,点击同意协议再来试试吧!");
                        return;
                    }
                    EventBus2.getDefault().post(new OpenVipEvent(true, ageLimitType));
                });
                presenter.finishWithDelay();
            } else if (requestCode == 260) {
                GuideConfigStore.getInstance().setGuideDismissed(false);
                // The live wallpaper counts as set when either running check in
                // VideoWallPaperService or WallpaperUtil passes, whatever resultCode says.
                if (VideoWallPaperService.isVideoWallpaperRunning(this) || WallpaperUtil.isXiaoMiWallPaperRunning(this)) {
                    setWpSuccess();
                } else {
                    setWallPaperFailed();
                }
            } else if (mIsSetIgnore && (requestCode == 998 || requestCode == 999)) {
                // Returning from the widget option dialog's settings pages; onResume refreshes it.
            } else {
                // A guide dialog left from an earlier pass is dismissed before the permissions are
                // read again.
                if (mGuideDialog != null && mGuideDialog.isShowing()) {
                    mGuideDialog.dismiss();
                }
                String[] strg = PermissionConstants.PermissionKeys.STORAGE;
                boolean flag = PermissionChecker.hasPermissions(this, strg);
                // Without storage permission the set stops here with a toast.
                if (!flag) {
                    ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
                    return;
                }
                AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
                // Waits 400 ms before re-reading permission state on Huawei and Honor. This
                // blocks the calling thread for that time.
                if (RomUtils.isHuaweiOrHonor()) {
                    AppExecutors.sleepQuietly(400L);
                }
                boolean isGotoPermissionGuide = isGotoPermissionGuide();
                // Missing special permissions show the guide dialog, and dismissing it logs a
                // failed set. With all of them granted, the opening-state preferences are removed
                // and the video lock screen is recorded.
                if (isGotoPermissionGuide) {
                    mGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> permissionList, int what) {

                        }

                        @Override
                        public void onDismiss() {
                            saveUserActionLogForSet(2, "权限未全部开启");
                        }
                    });
                    mGuideDialog.show();
                } else {
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                    setLockScreenSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from registerBroadcast and releases the preview adapter's
        // players.
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        if (mAdapter != null) {
            mAdapter.releasePlayers();
        }
    }


    @Override
    public void onError(Throwable throwable) {
        com.jess.arms.mvp.c_2.d(this, throwable);
    }

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("ThemeTag", TAG + " -> WatchAdEvent");
        DebugLog.debug(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }
        if (mVideoSetAction != null) {
            // Progress 1 only resets the request to 0. Progress 2 resets it, disables the handler
            // and proceeds straight to the download.
            if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 1) {
                mVideoSetAction.getRequest().setProgress(0);
            } else if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 2) {
                mVideoSetAction.getRequest().setProgress(0);
                mVideoSetAction.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else {
                // Runs only while the handler's status is unchanged, and only for a null or
                // supported event. With ads shown and the reward unlocked, an AdChainHandler is
                // chained and the check is retried. Otherwise the set flow goes ahead at once.
                if (mVideoSetAction.isStatusUnchanged() && (event == null || event.isSupported())) {
                    hideLoading();
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (mVideoSetAction.isRewardUnlocked()) {
                            // The event's flag is stored before the retry so that a later
                            // ShowAdTip callback in onCallBack can read it.
                            if (event != null) {
                                mUnsupportedOrder = event.isFlag();
                            }
                            mVideoSetAction.setNext(new AdChainHandler());
                            mVideoSetAction.retry();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    } else {
                        // With ads off, only an event reporting not enabled starts the set; a null
                        // event or an enabled one does nothing.
                        if (event != null && !event.isEnabled()) {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    }
                }
            }
        }
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onFailed() {
        Toast.makeText(this, "该主题下暂无小组件", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from the auto-start or battery settings pages, the ignore button is
        // refreshed once and the flag is lowered.
        if (mIsSetIgnore && mWidgetOptDialog != null) {
            mIsSetIgnore = false;
            mWidgetOptDialog.updateIgnoreButton();
        }
    }

    /**
     * Time in milliseconds of the last handled ResultEvent, used for the 200 ms debounce.
     */
    long lastTime;

    /**
     * Turns off the 3D wallpaper preference and builds an ad request for an unlock-feature reward
     * video ordered from set theme. The request goes into a WallPaperAdHandler whose next link
     * comes from HandlerFactory according to needWatchAd, and the check is then started. Each tap
     * replaces mVideoSetAction, which the event handlers and showAdTip use.
     */
    public void onSetThemeClick(Video video) {
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设主题.getCode(), EnumTabType.二维码壁纸.getValue(), this);
        mVideoSetAction = new WallPaperAdHandler(null, request);
        ChainHandler nextLink = HandlerFactory.create(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setNext(nextLink);
        mVideoSetAction.startCheck();
    }

    @Override
    public void onSuccess(List<WidgetListInfo> result) {
        Logger.info("WidgetTag", "组件信息列表：" + result);
        // A null or empty list falls back to the same toast as onFailed.
        if (result != null && result.size() > 0) {
            showWidgetDialog(result);
        } else {
            Toast.makeText(this, "该主题下暂无小组件", Toast.LENGTH_LONG).show();
        }
    }

    // back button, set-theme button
    @OnClick({R.id.iv_back, R.id.tv_use_theme})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_use_theme) {
            set();
        }
    }


    /**
     * Status 1 marks success and also reports a free-count use through ApiRepository. Status 2
     * marks a failure and comes with a reason. The set log needs a theme, but the count report
     * does not.
     */
    public void saveUserActionLogForSet(int setStatus, String failedReason) {
        if (setStatus == 1) {
            new ApiRepository().reportFreeCount();
        }
        if (mThemeInfo != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", mThemeInfo.getId())
                    .buildProperties("biz_type", 6)
                    .buildProperties("set_type", "set_theme")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failedReason));
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ThemeDetailComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ThemeDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        try {
            mLoadingDialog = new LoadingDialog(this, "");
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The listener's dismiss re-enters addWidgetToDesk only when isShowOpenSetDialog is true.
     * addWidgetToDesk passes true after flipping its first-use preference, so the second entry
     * takes the pin path and does not come back here.
     */
    public void showWidgetOptDialog(boolean isShowOpenSetDialog, Class<?> cls) {
        mWidgetOptDialog = new NotificationSettingDialog(this, new NotificationSettingDialog.NotificationSettingListener() {
            @Override
            public void onDisMiss() {
                if (isShowOpenSetDialog) {
                    addWidgetToDesk(cls);
                }
            }

            @Override
            public void onSetAuto() {
                try {
                    // Raised before the auto-start page opens with 998 and its guide starts, so
                    // onActivityResult skips that result and onResume refreshes the dialog.
                    mIsSetIgnore = true;
                    AutoStartPermission permission = new AutoStartPermission();
                    PermissionUtils.fillBackgroundGuide(permission);
                    startActivityForResult(permission.createIntent(), 998);
                    startActivity(permission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSetIgnore() {
                // The battery optimization request is only made on API 23 and above; below that
                // this option does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//六版及以上
                    mIsSetIgnore = true;
                    PermissionUtils.requestIgnoreBatteryOptimizations(ThemeDetailActivity.this, 999);
                }
            }
        });
        if (!mWidgetOptDialog.isShowing()) {
            mWidgetOptDialog.show();
        }
    }

    @Override
    public void onCallBack(Integer result, Integer[] extras) {
        if (result == EnumVideoSetCallBackType.OnAdClose.getValue() || result == EnumVideoSetCallBackType.HandleClick.getValue()) {
            downloadAndSet();
        } else if (result == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            if (DeviceInfo.consumeFreeUse()) {
                downloadAndSet();
            } else {
                new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        // An unsupported order ignores the count and shows the tip with no limit.
                        // Otherwise a limited account with no uses left ends silently. For
                        // example, limited with 3 left shows the tip with true and 3, limited with
                        // 0 returns, and unlimited with 0 shows false and 0.
                        if (mUnsupportedOrder) {
                            showAdTip(false, 0);
                            return;
                        }
                        if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                    }

                    @Override
                    public void onError(String desc) {
                        // A failed query falls back to the tip with no limit.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("ThemeTag", TAG + " -> OpenVipEvent");
        DebugLog.debug(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                hideLoading();
                if (mVideoSetAction != null && mVideoSetAction.isStatusUnchanged()) {
                    if (mVideoSetAction.isRewardUnlocked()) {
                        if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 1) {
                            mVideoSetAction.getRequest().setProgress(0);
                        } else if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 2) {
                            mVideoSetAction.getRequest().setProgress(0);
                            mVideoSetAction.setEnabled(false);
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        } else {
                            mUnsupportedOrder = event.isUnSupport();
                            mVideoSetAction.appendHandler(new AdChainHandler());
                            mVideoSetAction.retry();
                        }
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent markerB) {
        Logger.info("ThemeTag", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.debug(TAG + " -> onEventMainThread -> WallPaperEvent");
        setWpSuccess();
    }
}
