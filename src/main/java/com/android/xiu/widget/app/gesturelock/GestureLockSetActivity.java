/*
 * Lets the user build a text gesture lock screen over a video or image resource, then runs it
 * through an ad or VIP gate, a permission check and a download before saving it. initParms reads
 * the Video extra, loads or seeds the per-cell character list, prepares the player and binds the
 * gesture-group listeners. A click on the set button builds a LockScreenAdHandler chain. Its
 * outcomes come back through onCallBack and the two event-bus subscribers, and each of these ends
 * in checkPermissionAndSet, then processGestureState, downloadOrSetLockScreen and
 * setLockScreenSuccess. State shared across these steps: video, localVideoPath, adController,
 * adWatchedFlag and lastEventTime.
 */
package com.android.xiu.widget.app.gesturelock;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accessibility.AccessibilityController;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.LockScreenAdHandler;
import reward.ad.AdChainHandler;

import ads.AdConfigManager;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ResultCallback;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoModeType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.InputDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog1;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import com.jess.arms.di.component.AppComponent;

import debug.DebugLog;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import app.event.OpenVipEvent;
import app.event.ResultEvent;

import listener.GesturePasswordSettingListener;

import app.permission.PhoneStoragePermission;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import callback.AdRewardListener;
import callback.PermissionCallback;
import app.listener.RequestCallback;

import app.order.OrderFlowController;

import org.simple.eventbus.Subscriber;

import permission.PermissionChecker;

import constants.PermissionConstants;

import prefs.SpHelper;

import app.logging.LogReporter;

import app.device.RomUtils;

import app.util2.StringUtils;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import app.torbetia.VipFunctionConfig;

import app.video4.WallpaperSetter;

/**
 * Implements ResultCallback so that it can pass itself as the last argument of AdRequest;
 * onCallBack then routes each callback type to the permission check or to the reward-ad tip.
 */
public class GestureLockSetActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {
    /** The video download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;
    /**
     * Grid of gesture cells; each cell's view id, minus one, is its index into textList.
     */
    @BindView(R.id.gesture_lock_view)
    GestureLockViewGroup mGestureLockViewGroup;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.btn_set_lock_screen)
    TextView mTvSetLockScreen;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;

    /**
     * Created in initPlayer, attached to mTXCloudVideoView and started in initData, paused and
     * resumed with the activity, and set to null by releasePlayer so later pause or resume calls
     * do nothing.
     */
    protected TXVodPlayer player;
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;

    /**
     * Character shown on each gesture cell, persisted under "lockscreen_text"; seeded with nine
     * single-character entries when the stored list is empty.
     */
    private ArrayList<String> textList;

    private LoadingDialog loadingDialog;//加载动画
    /**
     * Head of the ad-check chain, rebuilt on every set-button click; both event subscribers read
     * its request progress and enabled state to decide whether to proceed.
     */
    private BaseAdHandler adController;
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * Copied from the incoming event before the ad chain is retried; when true, the ShowAdTip
     * branch of onCallBack shows the tip without applying the remaining-count limit.
     */
    private boolean adWatchedFlag;
    private Video video;
    /**
     * Starts as the resource's URL, is replaced by the cache path or the path returned by
     * WallpaperSetter, and on success is written to the lock-screen path file; initPlayer and
     * initData also read it.
     */
    private String localVideoPath;

    /**
     * 下载视频并设锁屏
     */
    private void downloadOrSetLockScreen() {
        // Two branches: image resources are delegated to WallpaperSetter, and video resources are
        // cached by URL hash and downloaded only when the cache file is missing.
        Logger.info("app_log", "GestureLockActivity -> downloadOrSet");
        DebugLog.append("GestureLockActivity -> downloadOrSet");
        if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
            // The image branch never shows the loading dialog here; WallpaperSetter downloads the
            // image and reports to onTextSettingResult, which sets localVideoPath from the
            // returned path.
            new WallpaperSetter(this, null, EnumVideoBtnClickType.设文字锁屏.getValue(),
                    (result, paths) -> onTextSettingResult(result, paths)
            ).downloadAndSet(video);
        } else if (video != null) {
            showLoading();
            String originVideoUrl = video.getVideoUrl();
            // A remote URL outside the external-storage root maps to <video root>/<md5 hex of
            // URL>.mp4, so the same URL always reuses one cache file; for example an http URL
            // hashes to <root>/<32 hex chars>.mp4, while a path that already contains the storage
            // root is used as is.
            if (originVideoUrl.startsWith("http") && !originVideoUrl.contains("storage/emulated/0/")) {
                localVideoPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(video.getVideoUrl()) + ".mp4";
            } else {
                localVideoPath = originVideoUrl;
            }
            // A cached file skips the download entirely and finishes at once.
            if (FileUtil.fileExists(localVideoPath)) {
                setLockScreenSuccess();
            } else {
                if (StringUtils.isNotBlank(originVideoUrl)) {
                    DownloadManager.getInstance().startDownload(originVideoUrl, localVideoPath, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                        @Override
                        public void onDownloadFailed(Exception e) {
                            hideLoading();
                            ToastHelper.getInstance().showToastText(GlobalApp.getContext().getString(R.string.wallpaper_download_error));
                            reportResourceSet(video, 2, "视频文件下载错误");
                        }

                        @Override
                        public void onDownloading(int percent) {
                            // Progress updates reshow the dialog if something dismissed it. The
                            // message is the base text plus the percent (for example 42 gives text
                            // + "42%"), and at 100 or more it switches to a fixed finishing
                            // message.
                            try {
                                if (GestureLockSetActivity.this.loadingDialog != null) {
                                    String txt = GlobalApp.getContext().getString(R.string.change_wallpaper);
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    loadingDialog.setMessage(txt + percent + "%");
                                    if (percent >= 100) {
                                        loadingDialog.setMessage("即将完成");
                                    }
                                }
                            } catch (Throwable e) {
                                // Any failure while updating the dialog hides it rather than
                                // letting a progress callback throw.
                                hideLoading();
                                Logger.warn("app_log", "GestureLockActivity -> onProgress" + e.getMessage());
                            }
                        }

                        @Override
                        public void onDownloaded(long totalSize) {
                            hideLoading();
                            // A completed download counts only if the file on disk is at least the
                            // reported total size; a shorter file is routed through
                            // onDownloadFailed, which hides the dialog, shows a toast and reports
                            // status 2.
                            if (FileUtil.getFileSize(localVideoPath) >= totalSize) {
                                setLockScreenSuccess();
                            } else {
                                onDownloadFailed(new Exception());
                            }
                        }
                    }));
                }
            }
        }

    }

    /**
     * 设置密码设置监听
     */
    private void bindPasswordSettingListener() {
        // The group calls these back during the two-pass password drawing; onSuccess is what
        // re-enables the set button that processGestureState disabled.
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordSettingListener() {
            @Override
            public void onFail() {
                Logger.info("app_log", "onFail");
                // Called when the second drawing does not match the first; the error background
                // marks the state text.
                mTvState.setText("与上一次绘制不同，请重新绘制");
                mTvState.setBackgroundResource(R.mipmap.text_style_error);
            }

            @Override
            public boolean onFirstPasswordInput(int passwordStringSize) {
                Logger.info("app_log", "onFirstInputComplete");
                // A first drawing must connect at least four points: a size of 3 returns false and
                // shows the error, while 4 returns true and asks for the repeat drawing.
                if (passwordStringSize > 3) {
                    mTvState.setText("请再次绘制锁屏图案");
                    mTvState.setBackgroundResource(R.mipmap.text_style_default);
                    return true;
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    mTvState.setBackgroundResource(R.mipmap.text_style_error);
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                Logger.info("app_log", "onSuccess");
                Toast.makeText(GestureLockSetActivity.this, "密码设置成功!", Toast.LENGTH_SHORT).show();
                mTvState.setText("点击文字修改锁屏文案");
                mTvState.setBackgroundResource(R.mipmap.text_style_default);
                // Success returns the group to text-editing mode, so tapping cells opens the input
                // dialog again, and enables the set button with its active background.
                mGestureLockViewGroup.setInSettingTextMode(true);
                mTvSetLockScreen.setBackgroundResource(R.drawable.corner_button_red_light);
                mTvSetLockScreen.setEnabled(true);
            }
        });
    }

    /**
     * 文字锁屏初始化
     */
    private void initTextLockState() {
        // The literal string "null" is the default and sentinel for no saved password; any other
        // stored value picks the button label and hint for the already-set case.
        Object lockPassword = SpHelper.getString("GestureLock", "null");
        if (!"null".equals(lockPassword)) {
            //设过密码
            mTvSetLockScreen.setText("设为文字锁屏");
            mTvState.setText("点击文字修改锁屏文案");
        } else {
            //没有设过密码
            mTvSetLockScreen.setText("下一步");
            mTvState.setText("第一步：点击文字修改锁屏文案");
        }

        // Both listeners are bound before the text list is pushed into the group.
        bindPasswordSettingListener();
        //绑定文字设置监听
        bindGestureTextListener();
        mGestureLockViewGroup.setTextList(textList);
    }

    /**
     * 绑定文字设置监听
     */
    private void bindGestureTextListener() {
        // Tapping a cell in text mode opens the input dialog for that cell.
        mGestureLockViewGroup.setGestureTextSettingListener(gestureLockView -> showTextInputDialog(gestureLockView));
    }


    /**
     * 初始化播放器试图
     */
    private void initPlayer() {
        // Video resources with a non-blank stand cover use it; images, and videos without one,
        // fall back to the plain cover.
        if (video.getType() != EnumCollectQueryType.图片.getValue() && StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadUrl(mIvCover, video.getCoverStand());
        } else {
            FrescoLoader.loadUrl(mIvCover, video.getCover());
        }
        //判断是否竖屏视频
        int type = VideoWallpaperHelper.getVideoModeType(localVideoPath);
        //创建player
        player = new TXVodPlayer(this);
        //不旋转画面
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        //重置渲染方式
        player.setRenderMode(type == EnumVideoModeType.全屏模式.getValue() ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // Looping, autoplay and sound are configured here, but playback itself starts only in
        // initData through startPlay.
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
    }

    /**
     * 授权成功后，需要时跳转权限引导页，否则继续设置
     */
    private void onPermissionsGranted(boolean isAlways, List<String> permissions) {
        // isAlways receives checkPermissionAndSet's goOpen value, so true means an
        // accessibility-side permission is missing and the permission page opens with request code
        // 998, whose result is handled in onActivityResult.
        if (isAlways) {
            ActivityHelper.openPermissionPage(this, 998, false);
        } else {
            processGestureState();
        }
    }

    /**
     * 权限拒绝
     */
    private void onPermissionsDenied(List<String> deniedList) {
        // Only a permanently denied storage permission launches the settings intent (263) and the
        // guide intent (111); both results fall into the non-305 branch of onActivityResult, which
        // rechecks storage.
        if (PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE)) {
            PhoneStoragePermission storagePermission = new PhoneStoragePermission();
            storagePermission.setGuideDescFromRes(storagePermission.getIconResId());
            try {
                startActivityForResult(storagePermission.getIntent(), 263);
                startActivityForResult(storagePermission.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //提示授予权限
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    /**
     * 删除旧的锁屏图片缓存，并把当前壁纸设为锁屏壁纸
     */
    private static void saveCurrentWallpaper() {
        //锁屏图片缓存路径
        String currentImageLockScreenPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_image_lock_screen_path";
        // The old lock-image cache file is deleted before the current system wallpaper is copied
        // to the lock screen.
        Boolean exists = FileUtil.fileExists(currentImageLockScreenPath);
        if (exists) {
            // 存在
            FileUtil.deletePath(currentImageLockScreenPath);
        }

        try {
            WallpaperManager wm = WallpaperManager.getInstance(GlobalApp.getContext());
            // The cast throws when the current wallpaper is not a bitmap drawable; the catch below
            // then closes the video wallpaper service with argument 2.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) wm.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only API 24 and up can target the lock screen alone with FLAG_LOCK; on older
            // versions the method only deletes the cache file.
            if (RomUtils.isApi24Plus()) {
                //7.0+ 才能单独设置锁屏壁纸
                wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoWallPaperService.closeWallpaper(GlobalApp.getContext(), 2);
        }
    }

    /**
     * Only result 3 takes the success path and uses paths[0] as the lock-screen file; any other
     * value is reported as a cancelled set with status 2.
     */
    private void onTextSettingResult(Integer result, String[] paths) {
        if (result == 3) {
            Logger.info("app_log", "GestureLockActivity -> path : " + paths[0]);
            localVideoPath = paths[0];
            setLockScreenSuccess();
        } else {
            reportResourceSet(video, 2, "取消设置文字锁屏");
        }
    }

    private void onTextInput(GestureLockView gestureLockView, String text) {
        // Only the first character of the input is kept, so "AB" stores "A" at index view id minus
        // one (cell id 1 writes index 0), and the list is persisted at once; empty input just
        // resets and redraws the grid.
        if (!TextUtils.isEmpty(text)) {
            String t = String.valueOf(text.charAt(0));
            textList.set((gestureLockView.getId() - 1), t);
            mGestureLockViewGroup.setTextList(textList);
            SpHelper.putStringList("lockscreen_text", textList);
        } else {
            mGestureLockViewGroup.resetAndInvalidate();
        }
    }

    /**
     * 点击文字设置的弹出框
     */
    private void showTextInputDialog(GestureLockView gestureLockView) {
        Logger.info("app_log", " -> onInputComplete : view : " + gestureLockView.getId());
        // The dialog's callback carries the tapped view into onTextInput, so each dialog edits
        // exactly one cell.
        InputDialog inputDialog = new InputDialog(GestureLockSetActivity.this,
                (text) -> onTextInput(gestureLockView, text));
        inputDialog.show();
    }

    private void showSetSuccessDialog() {
        // Runs only while mPresenter is set; besides the dialog it starts the background copy of
        // the system wallpaper to the lock screen.
        if (mPresenter != null) {
            new SuccessDialog(this, "设置成功", null).show();
            saveWallpaperInBackground();
        }
    }

    /**
     * 处理手势状态
     */
    private void processGestureState() {
        if (mGestureLockViewGroup != null) {
            // A saved password goes straight to download and set. Otherwise the screen switches to
            // drawing mode with a disabled button, and the user must finish the password and click
            // again.
            if (mGestureLockViewGroup.isPasswordSaved()) {
                //如果密码已经保存了，设置锁屏=》下载视频
                downloadOrSetLockScreen();
            } else {
                mGestureLockViewGroup.setInSettingTextMode(false);
                mTvState.setText("请绘制锁屏图案");
                mTvState.setBackgroundResource(R.mipmap.text_style_default);
                mTvSetLockScreen.setText("立即设置");
                mTvSetLockScreen.setBackgroundResource(R.drawable.corner_button_red_gray);
                mTvSetLockScreen.setEnabled(false);
            }
        }


    }

    /**
     * Final step of both branches of downloadOrSetLockScreen; it records the chosen file and marks
     * text lock as the active lock-screen type.
     */
    private void setLockScreenSuccess() {
        Logger.info("app_log", "GestureLockActivity -> setLockScreenSuccess : " + localVideoPath);
        hideLoading();
        // The path is stored in a plain file under the video root as well as in preferences flags,
        // so readers outside this activity can find it.
        String lockScreenFilePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
        FileUtil.writeStringToFile(new File(lockScreenFilePath), localVideoPath);
        // Text lock is marked active and the interaction and replace lock types are cleared, so
        // only one lock-screen type stays flagged.
        SpHelper.putBoolean("sp_has_lock_screen", true);
        SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", true);
        SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        MainService.notifyLockScreenChanged();
        new SuccessDialog(GestureLockSetActivity.this, "设置成功", null).show();
        // Status 1 also triggers reportFreeCount inside reportResourceSet.
        reportResourceSet(video, 1, "");
        // Posted through runOnUiThread so the success dialog and the background wallpaper save run
        // on the main thread whatever thread called this.
        runOnUiThread(this::showSetSuccessDialog);
    }


    private void showAdTip(boolean isLimited, int freecount) {
        try {
            Logger.info("app_log", "GestureLockActivity -> showAdTip");
            DebugLog.log("app_log", "GestureLockActivity -> showAdTip");
            PrefsStore store = PrefsStore.getInstance();
            // 是否已经弹出过激励广告的弹窗
            boolean has = store.getBoolean("sp_has_shown_reward_dialog");
            if (!has) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(GestureLockSetActivity.this, "文字锁屏", isLimited, freecount, new AdRewardListener() {
                    @Override
                    public void sure() {
                        // Confirming the dialog starts the ad through the chain head; cancelling
                        // it reports a failed set.
                        if (adController != null)
                            adController.dispatchClick();
                    }

                    @Override
                    public void cancel() {
                        reportResourceSet(video, 2, "取消广告弹窗");
                    }
                });

                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (adController != null)
                    adController.dispatchClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        try {
            // Both references are set to null after release so the lifecycle pause and resume
            // methods become no-ops; OutOfMemoryError is caught as well.
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_set_lock_screen, R.id.extra_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_set_lock_screen:
                onSetLockScreenClick();
                break;
            case R.id.extra_click:
                // The config screen's result (305) makes onActivityResult reload textList from
                // preferences.
                startActivityForResult(new Intent(this, GestureLockConfigActivity.class), 305);
                break;
            default:
                break;

        }
    }


    /**
     * 锁屏界面回调处理
     */
    public void onSetLockScreenClick() {
        Logger.info("app_log", "GestureLockActivity -> onSetLockScreenClick");
        DebugLog.append("GestureLockActivity-> onSetLockScreenClick");
        // The click type is stored before the chain starts so later steps of the flow can read
        // which button began it.
        PrefsStore.getInstance().putInt("sp_click_type", EnumVideoBtnClickType.设锁屏.getValue());
        reportWallpaperClick(video);
        int key = EnumAdShowType.解锁功能激励视频.getValue();
        // AdRequest gets the reward-video show type, the text-lock order source, the
        // dynamic-wallpaper tab and this activity as its callback.
        AdRequest adRequest = new AdRequest(this, video, key, EnumOrderFrom.设文字锁屏.getCode(), EnumTabType.动态壁纸.getValue(), this);
        adController = new LockScreenAdHandler(null, adRequest);
        // The follow-up handler is chosen by needWatchAd and linked with setNext before startCheck
        // runs the chain; each click builds a fresh controller, replacing the previous one.
        ChainHandler adHandler = HandlerFactory.create(adController.needWatchAd(), true);

        Logger.info("app_log", "needWatchAd...." + adController.needWatchAd());

        adController.setNext(adHandler);
        adController.startCheck();
    }

    /**
     * 检测权限
     */
    public void checkPermissionAndSet() {
        Logger.info("app_log", "GestureLockActivity -> checkPermissionAndSet");
        DebugLog.append("GestureLockActivity -> checkPermissionAndSet");
        // goOpen is computed before the runtime request, so the granted callback acts on the
        // accessibility state as it was at click time.
        String[] permission = PermissionConstants.PermissionKeys.STORAGE;
        boolean granted = PermissionChecker.hasPermissions(GestureLockSetActivity.this, permission);
        boolean goOpen = isGotoPermissionGuide();
        Logger.info("app_log", "GestureLockActivity -> checkPermissionAndSet flag : " + granted);
        Logger.info("app_log", "GestureLockActivity -> checkPermissionAndSet goOpen : " + goOpen);
        // Three outcomes: storage missing leads to a runtime request; storage granted with an
        // accessibility permission missing opens the permission page (998); otherwise the flow
        // goes on to processGestureState.
        if (!granted) {
            PermissionChecker.with(GestureLockSetActivity.this).runtime()
                    .permission(permission)
                    .onGranted(permission1 -> onPermissionsGranted(goOpen, permission1))
                    .onDenied(deniedList -> onPermissionsDenied(deniedList))
                    .start();
        } else {
            if (goOpen) {
                // 请允许所有权限
                ActivityHelper.openPermissionPage(GestureLockSetActivity.this, 998, false);
            } else {
                processGestureState();
            }
        }
    }


    /**
     * 暂停视频播放
     */
    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新播放视频
     */
    public void resumePlayer() {
        // Unlike pausePlayer, this is not wrapped in a try block.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    /**
     * 上报设置壁纸点击日志
     */
    public void reportWallpaperClick(Video video) {
        if (video != null) {
            // resource_type is 2 for image resources and 1 for anything else, matching
            // reportResourceSet.
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("wp_click").buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", "set_text_lock_screen"));
        }
    }

    /**
     * 上报设置壁纸日志
     */
    public void reportResourceSet(Video video, int isSuccess, String errorReason) {
        // isSuccess 1 also reports a free-use count even when video is null; status 2 carries the
        // failure reason; the log itself is skipped for a null video.
        if (isSuccess == 1) {
            //上报免费使用次数
            new ApiRepository().reportFreeCount();
        }
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", "set_text_lock_screen")
                    .buildProperties("set_status", isSuccess)
                    .buildProperties("failure_reason", errorReason));
        }
    }

    public void hideLoading() {
        try {
            Logger.info("app_log", "GestureLockActivity -> hideLoading");
            // Dismisses only the most recent dialog, since showLoading replaces the field each
            // time.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // Only non-image resources play: the cover is hidden and playback starts from
            // localVideoPath, which needs player to have been created by initPlayer; any failure
            // is swallowed.
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(localVideoPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle parms) {
        Intent intent = getIntent();
        // The resource comes from the "data" extra and may be null; localVideoPath starts as its
        // URL.
        Serializable serializable = intent.getSerializableExtra("data");
        video = (Video) serializable;

        if (video != null) {
            localVideoPath = video.getVideoUrl();
        }
        Logger.info("app_log", "GestureLockActivity -> mOriginVideoUrl : " + localVideoPath);

        textList = SpHelper.getStringList("lockscreen_text");
        // An empty stored list is replaced by nine default characters, one per cell, and written
        // back so later reads find it.
        if (textList.isEmpty()) {
            textList = new ArrayList<>();
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
            SpHelper.putStringList("lockscreen_text", textList);
        }


        //初始化视频播放器
        initPlayer();
        //初始化文字锁屏
        initTextLockState();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_widget_gesture_lock_set;
    }

    public boolean isGotoPermissionGuide() {
        // True when any one of the popup, float-window or display permissions is missing, which
        // sends the flow to the permission guide instead of setting.
        boolean noPopup = !AccessibilityController.getInstance().hasPopupPermission();
        boolean noFloatWindow = !AccessibilityController.getInstance().hasFloatWindowPermission();
        boolean noDisplay = !AccessibilityController.getInstance().hasDisplayPermission();
        return noPopup || noFloatWindow || noDisplay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("app_log", "GestureLockActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.append("GestureLockActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // 305 comes from the config screen and only reloads the cell text. Every other code,
            // including 998, 263 and 111, goes through the storage and accessibility recheck
            // below.
            if (requestCode == 305) {
                if (mGestureLockViewGroup != null) {
                    textList = SpHelper.getStringList("lockscreen_text");
                    mGestureLockViewGroup.setTextList(textList);
                }
            } else {
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    permissionGuideDialog.dismiss();
                }
                boolean hasPermission = PermissionChecker.hasPermissions(GestureLockSetActivity.this, PermissionConstants.PermissionKeys.STORAGE);
                // With storage granted, the click type is set again and the accessibility
                // permissions are rechecked, after a 400 ms sleep on the devices RomUtils matches.
                if (hasPermission) {
                    AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
                    if (RomUtils.isHuaweiOrHonor()) {
                        AppExecutors.sleepQuietly(400);
                    }
                    // 二次确认权限
                    boolean goOpen = isGotoPermissionGuide();
                    // Still missing permissions show the guide dialog, whose dismissal reports a
                    // failed set, and stop here; otherwise two opening flags are cleared and
                    // setting continues.
                    if (goOpen) {
                        permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                            @Override
                            public void onDismiss() {
                                reportResourceSet(video, 2, "权限未全部开启");
                            }

                            @Override
                            public void onDeny(List<String> deniedList, int requestCode) {

                            }
                        });
                        permissionGuideDialog.show();
                        return;
                    }
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                    processGestureState();
                } else {
                    ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 页面销毁时释放播放器资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy stops playback and frees the video view once the
        // activity is gone.
        releasePlayer();
    }

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("app_log", "GestureLockActivity -> WatchAdEvent");
        DebugLog.append("GestureLockActivity -> onEventMainThread -> WatchAdEvent");
        long currentTime = System.currentTimeMillis();
        // Events within 200 ms of the last handled one are dropped; for example, with
        // lastEventTime at 1000, an event at 1150 is ignored and one at 1250 is handled.
        if (currentTime - lastEventTime < 200) {
            // 去除重复事件
            return;
        }

        if (adController != null) {
            // Request progress 1 is only reset to 0. Progress 2 is reset, disables the controller
            // and proceeds to set. Any other progress falls to the checks below, which run only
            // while the controller is enabled and the event is null or supported.
            if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                adController.getRequest().setProgress(0);
            } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                adController.getRequest().setProgress(0);
                adController.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (adController.isEnabled() && (event == null || event.isSupported())) {
                // VIP-gated resources proceed only when the event flag is set; otherwise the VIP
                // dialog appears, and its confirm starts an order with the text-lock source.
                if ((video != null && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getCount())) {
                    if (event != null && event.isFlag()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        //开通VIP弹窗
                        CommonImageDialog commonImageDialog = new CommonImageDialog(GestureLockSetActivity.this, R.drawable.vip_privilege, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onConfirm() {
                                //开通VIP
                                Logger.info("app_log", "GestureLockActivity -> CommonImageDialog onSure");
                                OrderFlowController orderFlowController = new OrderFlowController(GestureLockSetActivity.this);
                                orderFlowController.startOrder(EnumOrderFrom.设文字锁屏.getCode());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        commonImageDialog.show();
                    }
                    // This return skips the lastEventTime update at the end of the method.
                    return;

                } else if (AdConfigManager.getInstance().isAdvertisShown()) {

                    // When a reward is unlocked, the event flag is remembered for onCallBack's
                    // ShowAdTip path, and the chain is rerun with AdChainHandler appended
                    // as the next step.
                    if (adController.isRewardUnlocked()) {
                        adWatchedFlag = event.isFlag();
                        adController.setNext(new AdChainHandler());
                        adController.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else {
                    // With ads not shown, a disabled event proceeds to set and an enabled one does
                    // nothing.
                    if (!event.isEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                }
            }
        }
        // Updated only when the method reaches its end; the early returns above leave the previous
        // timestamp in place.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * 显示等待框
     */
    public void showLoading() {
        try {
            Logger.info("app_log", "GestureLockActivity -> showLoading");
            // A new dialog is created on each call and replaces the field, so hideLoading can
            // reach only the newest one.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void saveWallpaperInBackground() {
        // saveCurrentWallpaper is static and takes no activity reference, so the background task
        // does not hold this activity.
        AppExecutors.executeInBackground(GestureLockSetActivity::saveCurrentWallpaper);
    }

    @Override
    public void onCallBack(Integer callbackType, Integer... parms) {
        Logger.info("app_log", "GestureLockActivity -> onCallBack -> " + callbackType);
        DebugLog.append("GestureLockActivity -> onCallBack -> " + callbackType);
        // The click type is set on every callback, before the branch is chosen.
        AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
        // Ad close and explicit handle-click both lead to the permission check and then setting;
        // ShowAdTip goes through the free-use and remaining-count checks first.
        if (callbackType == EnumVideoSetCallBackType.OnAdClose.getValue() || callbackType == EnumVideoSetCallBackType.HandleClick.getValue()) {
            //去设置权限
            checkPermissionAndSet();
        } else if (callbackType == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // VIP-exclusive resources stop here with a toast and no ad tip.
            if (video != null && video.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            // A consumed free use skips the ad and sets directly.
            if (DeviceInfo.consumeFreeUse()) {
                //直接去设置
                checkPermissionAndSet();
                return;
            }

            ApiRepository apiRepository = new ApiRepository();
            apiRepository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // After a watched-ad retry, the tip shows with no limit; otherwise a limited
                    // account with 0 or fewer uses left gets nothing (limit true, count 0
                    // returns), while limit true with count 2 shows the tip with 2.
                    if (adWatchedFlag) {
                        showAdTip(false,0);
                    } else {
                        if (leaveCount.isLimit()) {
                            if (leaveCount.getLeave_count() <= 0) {
                                return;
                            }
                        }
                        showAdTip(leaveCount.isLimit(),leaveCount.getLeave_count());
                    }
                }

                @Override
                public void onError(String errMsg) {
                    // A failed query still shows the tip, unlimited and with count 0.
                    showAdTip(false,0);
                }
            });
        }
    }

    /**
     * 开通vip回调
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("app_log", "GestureLockActivity -> OpenVipEvent");
        DebugLog.append("GestureLockActivity -> onEventMainThread -> " + event.toString());
        // A successful VIP purchase proceeds to set; any other result is acted on only while ads
        // are shown, and otherwise nothing happens.
        if (event.isSuccessed()) {
            //开通会员成功
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                //开始解锁vip功能
                if ((video != null && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getOrderFrom())) {
                    // For VIP-gated resources, an unsupported result proceeds to set, and any
                    // other result shows the VIP dialog again.
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        //开通VIP弹窗
                        CommonImageDialog commonImageDialog = new CommonImageDialog(GestureLockSetActivity.this, R.drawable.vip_privilege, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onConfirm() {
                                //开通VIP
                                Logger.info("app_log", "GestureLockActivity -> CommonImageDialog onSure");
                                OrderFlowController orderFlowController = new OrderFlowController(GestureLockSetActivity.this);
                                orderFlowController.startOrder(EnumOrderFrom.设文字锁屏.getCode());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        commonImageDialog.show();
                    }
                } else {
                    //激励广告查看结束
                    if (adController != null && adController.isEnabled() && adController.isRewardUnlocked()) {
                        // These progress checks match the ResultEvent handler, except that
                        // progress 1 returns at once.
                        if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                            adController.getRequest().setProgress(0);
                            return;
                        } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                            adController.getRequest().setProgress(0);
                            adController.setEnabled(false);
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        } else {
                            // Unlike the ResultEvent path, the AdChainHandler is added with
                            // appendHandler instead of setNext before the retry.
                            adWatchedFlag = event.isUnSupport();
                            adController.appendHandler(new AdChainHandler());
                            adController.retry();
                        }
                    } else {
                        //直接设置锁屏
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                }
            }
        }
    }

    /**
     * Time in milliseconds of the last fully handled ResultEvent; it starts at 0, so the first
     * event always passes the 200 ms check.
     */
    long lastEventTime;

    /**
     * activity不可见情况下暂停播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses both the view and the player; after releasePlayer both are null and this does
        // nothing.
        pausePlayer();
    }

    /**
     * activity重新可见时继续播放
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the view and player paused in onPause; after releasePlayer both are null and
        // this does nothing.
        resumePlayer();
    }

}
