/*
 * Previews a wallpaper resource and applies it as the keyboard skin. initParms reads the Video
 * extra, sets videoPath to its URL and builds the player, and initData starts looped playback for
 * non-image resources. The change-keyboard click builds an ad handler chain whose request is
 * created with this activity as its ResultCallback. onCallBack and the two event-bus subscribers
 * then route to checkPermissionAndSet, then downloadOrSet, then applyInputSkin. That last step
 * writes videoPath to a file, enables the skin preference, reports success, opens the success
 * screen and finishes. Shared state across these steps is video, videoPath, adHandler, flagged and
 * loadingDialog.
 */
package com.android.xiu.widget.app.inputskin;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.WeChatSkinRewardHandler;

import accessibility.AccessibilityController;

import ads.AdConfigManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.RomUtils;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.logging.LogReporter;
import app.order.OrderFlowController;
import app.permission.PhoneStoragePermission;
import app.remote.ApiRepository;
import app.util.StringUtils;
import app.torbetia.VipFunctionConfig;
import app.video4.WallpaperSetter;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog1;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import callback.AdRewardListener;
import callback.PermissionCallback;
import app.listener.RequestCallback;

import prefs.SpHelper;

import constants.PermissionConstants;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.OpenVipEvent;
import app.event.ResultEvent;

import app.callback.ResultCallback;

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

import permission.PermissionChecker;

import com.jess.arms.di.component.AppComponent;

/**
 * Implements ResultCallback so the AdRequest built in onSetWeChatSkinClick can report back through
 * onCallBack.
 */
public class InputSkinSetActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {
    /** The download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;
    /**
     * Replaced by each showLoading call, so hideLoading and the download progress callback only
     * ever act on the most recent dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Copied from an event's flag before an ad retry. When true, the ShowAdTip branch of
     * onCallBack shows the ad tip without checking the leave count.
     */
    private boolean flagged;
    /**
     * Used by the ResultEvent subscriber to drop events that arrive within 200 ms of the last
     * handled one. It is updated at the end of that handler, but not on the branch that returns
     * after the member dialog.
     */
    long lastEventTime;
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Created and configured in initPlayer, bound to the view and started in initData, and nulled
     * by releasePlayer so later pause or resume calls do nothing.
     */
    protected TXVodPlayer player;
    /**
     * Null until the change-keyboard button is tapped, and replaced on every tap. Each event
     * handler checks it for null before reading its request progress or unlock state.
     */
    private BaseAdHandler adHandler;
    /**
     * Starts as the video URL from the intent. downloadOrSet replaces it with a local cache path
     * for http URLs, and onPathSelected replaces it with the path chosen for image resources.
     * applyInputSkin writes whatever it holds at that point.
     */
    private String videoPath;
    private Video video;
    /**
     * Kept so onActivityResult can dismiss an earlier guide dialog before deciding whether to show
     * a new one.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;

    /**
     * Last step of a successful set; each caller reaches it only once the skin file is in place.
     * Any exception stops the remaining steps and is only printed.
     */
    private void applyInputSkin() {
        try {
            // 隐藏进度条
            hideLoading();
            // The skin path is persisted in a fixed file under the video root directory rather
            // than passed in the intent, so it outlives this activity.
            String currentWallpaperPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_input_method_path";
            // 开启输入法皮肤开关
            SpHelper.putBoolean("sp_enable_input_skin", true);
            FileUtil.writeStringToFile(new File(currentWallpaperPath), videoPath);
            // 设置键盘from统计
            reportSetResult(video, 1, "");
            // 弹出成功的弹出层
            Intent intent = new Intent(this, InputSkinSetSuccessActivity.class);
            startActivity(intent);

            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both references are nulled after release, so pausePlayer and resumePlayer become no-ops
     * after onDestroy.
     */
    private void releasePlayer() {
        try {
            if (null != mTXCloudVideoView) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (null != player) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();

        }
    }

    /**
     * 下载或者壁纸设置
     */
    private void downloadOrSet() {
        // Two paths lead here: images go through WallpaperSetter, which reports back through
        // onPathSelected, while videos are cached locally and then applied.
        Logger.info("neil", "InputSkinSetActivity -> downloadOrSet");
        DebugLog.record("InputSkinSetActivity -> downloadOrSet");
        // 图片键盘
        if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperSetter(this, null, EnumVideoBtnClickType.设键盘皮肤.getValue(), (integer, paths) -> onPathSelected(integer, paths)).downloadAndSet(video);
        } else {
            // 背景键盘视频
            if (null != video) {
                showLoading();
                String url = video.getVideoUrl();
                if (url.startsWith("http") && !url.contains("storage/emulated/0/")) {
                    videoPath = StorageDirs.getVideoRootDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5Hex(url) + ".mp4";
                } else {
                    videoPath = url;
                }
                // An existing file, whether from an earlier download or a local path, skips the
                // download entirely.
                if (FileUtil.fileExists(videoPath)) {
                    applyInputSkin();
                } else if (StringUtils.isNotBlank(url)) {
                    DownloadManager.getInstance().startDownload(url, videoPath, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                        @Override
                        public void onDownloadFailed(Exception e) {
                            // Deleting the partial file matters because the fileExists check above
                            // would otherwise take it as complete next time and apply a broken
                            // skin.
                            new File(videoPath).delete();
                            hideLoading();
                            ToastHelper.getInstance().showToastText(GlobalApp.getContext().getString(R.string.text_download_failed2));
                            reportSetResult(video, 2, "视频文件下载错误");
                        }

                        @Override
                        public void onDownloading(int current) {
                            try {
                                // The dialog may be null if showLoading threw, and it is shown
                                // again if it was dismissed. The percent text is replaced once
                                // progress reaches 100.
                                if (loadingDialog != null) {
                                    String message = GlobalApp.getContext().getString(R.string.downloading);
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    loadingDialog.setMessage(message + current + "%");
                                    if (current >= 100) {
                                        loadingDialog.setMessage("即将完成");
                                    }
                                }
                            } catch (Throwable throwable) {
                                hideLoading();
                                Logger.warn("neil", "InputSkinSetActivity -> onProgress" + throwable.getMessage());
                            }
                        }

                        @Override
                        public void onDownloaded(long fileSize) {
                            hideLoading();
                            // The file on disk must be at least the reported size. A reported
                            // 5,000,000 bytes with 4,800,000 on disk is routed to
                            // onDownloadFailed, which deletes the file and reports failure.
                            if (FileUtil.getFileSize(videoPath) >= fileSize) {
                                applyInputSkin();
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
     * 显示广告
     */
    private void showAdTip(boolean isLimit, int leave_count) {
        // isLimit and leave_count are only passed to the dialog. Whether the dialog appears at all
        // depends on the sp_has_shown_reward_dialog preference, which this class reads but never
        // writes.
        try {
            Logger.info("neil", "InputSkinSetActivity -> showAdTip");
            DebugLog.recordTagged("neil", "InputSkinSetActivity -> showAdTip");
            // 不是每次都弹窗
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                // Confirming hands control to the ad handler. Cancelling only records a failed set
                // with its reason, and the flow stops there.
                RewardAdDialog dialog = new RewardAdDialog(this, "设键盘皮肤", isLimit, leave_count, new AdRewardListener() {
                    @Override
                    public void sure() {
                        if (adHandler != null) {
                            adHandler.dispatchClick();
                        }
                    }

                    @Override
                    public void cancel() {
                        reportSetResult(video, 2, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (adHandler != null) {
                    adHandler.dispatchClick();
                }
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Needs video to be non-null. A non-image resource with a stand cover shows that cover, and
     * any other resource shows its regular cover.
     */
    private void initPlayer() {
        if (video.getType() != EnumCollectQueryType.图片.getValue() &&
                StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadUrl(mIvCover, video.getCoverStand());
        } else {
            FrescoLoader.loadUrl(mIvCover, video.getCover());
        }
        // The player is set up to loop and autoplay, but is not attached to a view or given a URL
        // until initData.
        player = new TXVodPlayer(this);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
    }

    /**
     * Passed to onGranted in checkPermissionAndSet, so it runs once storage is granted. It opens
     * the guide page with request code 998 if any guide permission is missing, and otherwise
     * continues with downloadOrSet.
     */
    private void onPermissionDenied(boolean isOpenOrDie, List<String> permissions) {
        if (isOpenOrDie) {
            ActivityHelper.openPermissionPage(InputSkinSetActivity.this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * Wired to onDenied. When storage is permanently denied, the settings screen is started for
     * result with the guide on top. Only the settings result lands in onActivityResult, which
     * checks storage again.
     */
    private void onPermissionNeverAsk(List<String> permissions) {
        if (PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE)) {
            // 跳转权限检测页
            PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setGuideDescFromRes(permission.getIconResId());
            try {
                Intent intent = permission.getIntent();
                startActivityForResult(intent, 0x107);
                startActivity(permission.buildGuideIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A denial that is not permanent only shows this toast; the user has to tap again to
            // restart the flow.
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    /**
     * Status 1 means WallpaperSetter produced a path in data[0]. Any other status is reported as a
     * cancelled set.
     */
    private void onPathSelected(Integer currentStatus, String[] data) {
        if (currentStatus.intValue() == 1) {
            Logger.info("neil", "InputSkinSetActivity -> path : " + data[0]);
            videoPath = data[0];
            applyInputSkin();
        } else {
            reportSetResult(video, 2, "取消设置键盘皮肤");
        }
    }

    /**
     * Records the click type and logs the click before the ad chain starts. The chain's results
     * come back through onCallBack, because the AdRequest is given this activity.
     */
    public void onSetWeChatSkinClick() {
        Logger.info("neil", "InputSkinSetActivity -> onSetWeChatSkinClick");
        DebugLog.record("InputSkinSetActivity-> onSetWeChatSkinClick");
        PrefsStore.getInstance().putInt("sp_click_type", EnumVideoBtnClickType.设键盘皮肤.getValue());
        logSetClick(video);
        AdRequest adRequest = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设微信QQ皮肤.getCode(), EnumTabType.动态壁纸.getValue(), this);
        adHandler = new WeChatSkinRewardHandler(null, adRequest);
        // The handler linked after adHandler depends on its needWatchAd result. The event handlers
        // may later swap in or append an AdChainHandler and retry.
        ChainHandler chainHandler = HandlerFactory.create(adHandler.needWatchAd(), true);
        Logger.info("neil", "needWatchAd...." + adHandler.needWatchAd());
        adHandler.setNext(chainHandler);
        adHandler.startCheck();
    }

    // call this method when you need to pause player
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

    // call this method when you need to resume player
    public void resumePlayer() {
        // Unlike pausePlayer, this has no try/catch, so an exception from the view or the player
        // reaches onResume.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }

        if (player != null) {
            player.resume();
        }

    }

    public void logSetClick(Video video) {
        // A null video records nothing.
        if (video == null) {
            return;
        }
        //上报用户日志
        UserActionLogSaveReq req = new UserActionLogSaveReq("wp_click")
                .buildProperties("resource_id", video.getId())//壁纸资源ID
                .buildProperties("resource_name", video.getName())//壁纸名称
                .buildProperties("resource_author", video.getCreator())//壁纸作者（可能为空）
                .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)//静态：2；动态：1
                .buildProperties("category_id", video.getCategoryId())//壁纸所属分类ID
                .buildProperties("category_name", video.getCategory())//壁纸所属分类
                .buildProperties("click_location", "set_keyboard_skin");
        LogReporter.getInstance().saveUserActionLog(req);
    }

    /**
     * 设置壁纸 from统计
     */
    public void reportSetResult(Video data, int setStatus, String reason) {
        // Status 1 is success, and it reports a free use even when data is null. Status 2 is
        // failure, sent with a reason: download error, ad cancel, path cancel or guide dismiss.
        if (setStatus == 1) {
            //上报免费使用次数
            ApiRepository repository = new ApiRepository();
            repository.reportFreeCount();
        }

        if (data != null) {
            UserActionLogSaveReq req = new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", (data.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1))
                    .buildProperties("category_id", data.getCategoryId())//壁纸所属分类ID
                    .buildProperties("category_name", data.getCategory())//壁纸所属分类
                    .buildProperties("set_type", "set_keyboard_skin")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", reason);
            LogReporter.getInstance().saveUserActionLog(req);
        }
    }

    public void checkPermissionAndSet() {
        Logger.info("neil", "InputSkinSetActivity -> checkPermissionAndSet");
        DebugLog.record("InputSkinSetActivity -> checkPermissionAndSet");
        boolean flag = PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.STORAGE);
        // Evaluated before the runtime request starts, so the onGranted callback uses the guide
        // state as it was when the button was handled.
        boolean isOpenOrDie = isGotoPermissionGuide();
        Logger.info("neil", "InputSkinSetActivity -> checkPermissionAndSet flag : " + flag);
        Logger.info("neil", "InputSkinSetActivity -> checkPermissionAndSet goOpen : " + isOpenOrDie);
        // Without storage, the runtime request decides what follows. With storage already held,
        // the guide check picks between the 998 guide page and the download or set.
        if (!flag) {
            PermissionChecker.with(InputSkinSetActivity.this)//当前页面注册
                    .runtime()
                    .permission(PermissionConstants.PermissionKeys.STORAGE)
                    .onGranted(permissions -> onPermissionDenied(isOpenOrDie, permissions))
                    .onDenied(permissions -> onPermissionNeverAsk(permissions))
                    .start();
        } else {
            if (isOpenOrDie) {
                // 跳转权限检测页
                ActivityHelper.openPermissionPage(InputSkinSetActivity.this, 998, false);
            } else {
                downloadOrSet();
            }
        }

    }

    public boolean isGotoPermissionGuide() {
        boolean accessibility = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean backgroud = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean popupPermission = AccessibilityController.getInstance().hasPopupPermission();
        boolean floatWindowPermission = AccessibilityController.getInstance().hasFloatWindowPermission();
        // True if any one of the four permissions is missing. For example, all granted except the
        // float window still sends the user to the guide.
        return !backgroud || !accessibility || !popupPermission || !floatWindowPermission;
    }

    public void showLoading() {
        try {
            Logger.info("neil", "InputSkinSetActivity -> showLoading");
            // Each call creates a new dialog. A dialog that is still showing from an earlier call
            // is no longer referenced, so hideLoading cannot dismiss it.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public void hideLoading() {
        try {
            Logger.info("neil", "InputSkinSetActivity -> hideLoading");
            // Checks isShowing first so that repeated calls, such as from onDownloaded followed by
            // onDownloadFailed, do not dismiss twice.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_begain_keyboard_video_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // Relies on initParms having already created player and set videoPath to the intent
            // URL. Only non-image resources hide the cover and stream that URL; images keep the
            // cover.
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // The resource arrives as the serializable "data" extra. When it is absent, videoPath
        // stays null, and initPlayer then dereferences video anyway.
        video = (Video) getIntent().getSerializableExtra("data");
        if (null != video) {
            videoPath = video.getVideoUrl();
        }
        Logger.info("neil", "InputSkinSetActivity -> mOriginVideoUrl : " + videoPath);
        initPlayer();
    }

    /**
     * Every request code (998, 0x107) is handled the same way: check storage, then the guide
     * permissions, then set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("neil", "InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.record("InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // The earlier guide dialog is dismissed so that at most one is showing after each
            // return from a settings screen.
            if (null != permissionGuideDialog && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // Storage is rechecked because the user may have returned from settings without
            // granting it. In that case the flow stops with a toast.
            if (!PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.STORAGE)) {
                ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
                return;
            }
            // The click type is set again here because this method runs after returning from
            // another screen.
            AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getValue());
            // On Huawei or Honor devices the calling thread is blocked for 400 ms before the guide
            // permissions are read again.
            if (RomUtils.isHuaweiOrHonor()) {
                AppExecutors.sleepQuietly(400L);
            }
            // 先跳转系统引导页，再获取权限的情况
            if (isGotoPermissionGuide()) {
                permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                    @Override
                    public void onDeny(List<String> permissions, int requestCode) {

                    }

                    @Override
                    public void onDismiss() {
                        // 关闭权限提示弹窗统计
                        reportSetResult(video, 2, "权限未全部开启");
                    }
                });
                permissionGuideDialog.show();
            } else {
                // Both preferences are cleared only once every guide permission is confirmed,
                // right before the set proceeds.
                PrefsStore.getInstance().remove("sp_is_opening");
                PrefsStore.getInstance().remove("sp_has_opened_all");
                downloadOrSet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_change_keyboard, R.id.iv_back, R.id.txt_skin_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            // 切换皮肤
            case R.id.tv_change_keyboard:
                onSetWeChatSkinClick();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // 皮肤设置
            case R.id.txt_skin_setting:
                startActivity(new Intent(InputSkinSetActivity.this, InputSkinSettingActivity.class));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released after super.onDestroy, and releasePlayer tolerates views and
        // players that are already null.
        super.onDestroy();
        releasePlayer();

    }

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("neil", "InputSkinSetActivity -> WatchAdEvent");
        DebugLog.record("InputSkinSetActivity -> onEventMainThread -> WatchAdEvent");
        // Events closer than 200 ms to the previous handled one are ignored, and lastEventTime is
        // left unchanged for them.
        if (System.currentTimeMillis() - lastEventTime < 200L) {
            return;
        }
        if (adHandler != null) {
            // Request progress acts as a small state. At 1 it is only reset. At 2 it is reset, the
            // handler is disabled, and the set proceeds as if clicked.
            if (adHandler.getRequest() != null && adHandler.getRequest().getProgress() == 1) {
                adHandler.getRequest().setProgress(0);
            } else if (adHandler.getRequest() != null && adHandler.getRequest().getProgress() == 2) {
                adHandler.getRequest().setProgress(0);
                adHandler.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
            } else if (adHandler.isStatusUnchanged() && (event == null || event.isSupported())) {
                // Member-only content, or an order source enabled for the event's count, goes
                // through the member gate. A flagged event proceeds; otherwise a dialog offers to
                // start an order, and the method returns.
                if ((null != video && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getCount())) {
                    if (event != null && event.isFlag()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                    } else {
                        new CommonImageDialog(this, R.mipmap.ic_open_vip_tip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Logger.info("neil", "InputSkinSetActivity -> CommonImageDialog onSure");
                                new OrderFlowController(InputSkinSetActivity.this).startOrder(EnumOrderFrom.设微信QQ皮肤.getCode());
                            }
                        }).show();
                    }
                    return;
                }
                //是否广告已展示
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    // 是否解锁成功
                    if (adHandler.isRewardUnlocked()) {
                        // After an ad has been shown and the reward unlocked, the event flag is
                        // kept for onCallBack, and the chain is rebuilt with an AdChainHandler and
                        // retried.
                        flagged = event.isFlag();
                        ChainHandler other = new AdChainHandler();
                        adHandler.setNext(other);
                        adHandler.retry();
                    } else {
                        // An ad was shown but the reward is not unlocked, and the set still
                        // proceeds.
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                    }
                } else if (!event.isEnabled()) {
                    // No ad was shown: the set proceeds only when the event is not enabled;
                    // otherwise the event is dropped.
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                }
            }
        }
        // Reached by every path that does not return early, which is what makes the 200 ms window
        // work.
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    public void onCallBack(Integer callbackType, Integer[] extras) {
        // Only three callback types act here; any other value is logged and ignored.
        Logger.info("neil", "InputSkinSetActivity -> onCallBack -> " + callbackType);
        DebugLog.record("InputSkinSetActivity -> onCallBack -> " + callbackType);
        // The click type is reset on every callback so the shared controller attributes later
        // actions to the keyboard-skin button.
        AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getValue());
        // 激励广告流程
        if (callbackType == EnumVideoSetCallBackType.OnAdClose.getValue()
                || callbackType == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // 权限检测
            checkPermissionAndSet();
        } else if (callbackType == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            // The loading dialog is closed before any tip or toast. A member-only resource stops
            // here with a toast and no report.
            hideLoading();
            if (video != null && video.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }

            // When consumeFreeUse returns true, the ad is skipped and the set goes straight to the
            // permission check.
            if (DeviceInfo.consumeFreeUse()) {
                checkPermissionAndSet();
            } else {
                ApiRepository repository = new ApiRepository();
                repository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount data) {
                        // A flagged retry always shows the tip without limits. Otherwise the tip
                        // appears only when not limited or uses remain. For example, isLimit true
                        // with leave_count 0 shows nothing and records nothing.
                        if (flagged) {
                            showAdTip(false, 0);
                        } else {
                            if (!data.isLimit() || data.getLeave_count() > 0) {
                                showAdTip(data.isLimit(), data.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed quota query falls back to an unlimited tip, so the user can
                        // still reach the ad.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        // Handles the outcome of a member purchase started from one of the member dialogs or from
        // elsewhere.
        Logger.info("neil", "InputSkinSetActivity -> OpenVipEvent");
        DebugLog.record("InputSkinSetActivity -> onEventMainThread -> " + event.toString());
        // A successful purchase proceeds straight to the permission check. A failure while ads are
        // not shown does nothing.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                if ((video != null && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getOrderFrom())) {
                    // An unsupported purchase lets the set proceed. Otherwise the member dialog is
                    // shown again.
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                    } else {
                        new CommonImageDialog(this, R.mipmap.ic_open_vip_tip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Logger.info("neil", "InputSkinSetActivity -> CommonImageDialog onSure");
                                new OrderFlowController(InputSkinSetActivity.this).startOrder(EnumOrderFrom.设微信QQ皮肤.getCode());
                            }
                        }).show();
                    }
                } else if (adHandler != null && adHandler.isStatusUnchanged() && adHandler.isRewardUnlocked()) {
                    // Uses the same progress states as the ResultEvent handler. At 0, an
                    // AdChainHandler is appended and the chain retried, with flagged taken from
                    // the unsupported state.
                    if (adHandler.getRequest() != null && adHandler.getRequest().getProgress() == 1) {
                        adHandler.getRequest().setProgress(0);
                    } else if (adHandler.getRequest() != null && adHandler.getRequest().getProgress() == 2) {
                        adHandler.getRequest().setProgress(0);
                        adHandler.setEnabled(false);
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                    } else {
                        ChainHandler other = new AdChainHandler();
                        flagged = event.isUnSupport();
                        adHandler.appendHandler(other);
                        adHandler.retry();
                    }
                } else {
                    // Anything else that reaches here lets the set proceed.
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                }
            }
        }

    }
}
