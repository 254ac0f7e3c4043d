/*
 * Previews a video or image as a chat-app skin and lets the user pick WeChat or QQ and an opacity
 * before saving it as that app's skin. A click on the set button builds an AdRequest with this
 * activity as its ResultCallback and starts a handler chain (skinTask). The chain and the
 * event-bus events ResultEvent and OpenVipEvent all lead back into onCallBack, which decides
 * between an ad tip, a VIP prompt or the permission path. The permission path runs
 * checkPermissionAndSet, then downloadOrSet, then applySkin, which writes the chosen file path and
 * opacity for the skin service. isWeChat, transparency, videoPath and skinTask are shared by all
 * of these steps and change as the user acts.
 */
package com.android.xiu.widget.app.setskin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog1;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.android.xiu.widget.widget.WallPaperSetSuccessDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;
import callback.PermissionCallback;

import prefs.SpHelper;

import constants.PermissionConstants;

import app.device.PermissionUtils;
import app.device.RomUtils;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.ResultEvent;
import app.event.OpenVipEvent;

import app.callback.ResultCallback;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.WeChatSkinAdHandler;
import reward.ad.WeChatSkinRewardHandler;

import app.analytics.EventTracker;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.logging.LogReporter;
import app.order.OrderFlowController;
import app.permission.PhoneStoragePermission;
import app.remote.ApiRepository;
import app.util2.StringUtils;
import app.torbetia.VipFunctionConfig;
import accessibility.AccessibilityController;
import ads.AdConfigManager;
import app.video4.WallpaperSetter;
import permission.PermissionChecker;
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

import com.jess.arms.di.component.AppComponent;

public class SkinSetActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {
    /** The download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;

    private static final String TAG = "devlog";

    /**
     * Surface the player draws into; for video content its alpha follows the seek bar, and
     * releasePlayer sets it to null.
     */
    @BindView(R.id.tx_cloud_video_view)
    TXCloudVideoView mTXCloudVideoView;

    /**
     * Cover image; it stays visible for images and is hidden once a video starts playing, and for
     * images its alpha follows the seek bar.
     */
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;

    @BindView(R.id.seek_bar_skin)
    SeekBar mSbSkin;

    @BindView(R.id.tv_skin_progress)
    TextView mTvSkinProgress;

    @BindView(R.id.tv_apply_wechat)
    TextView mTvApplyWeChat;

    @BindView(R.id.tv_apply_qq)
    TextView mTvApplyQQ;

    @BindView(R.id.iv_skin_bg)
    ImageView mIvSkinBg;

    /**
     * Kept so onActivityResult can dismiss a guide dialog it showed earlier before deciding
     * whether to show a new one.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;

    /**
     * Built in setupPlayer and set to null in releasePlayer, so pause and resume after destroy do
     * nothing.
     */
    protected TXVodPlayer player;

    /**
     * Taken from the "data" intent extra and may be null; every path that reads it checks for null
     * first, and with no video nothing is reported or set.
     */
    private Video video;

    /**
     * Holds the remote URL while previewing; downloadOrSet or onSelectResult replace it with a
     * local file path, and applySkin stores that path.
     */
    private String videoPath;

    /**
     * Target app, WeChat by default; it selects the handler class, the click type, the preference
     * keys, the marker file and the analytics labels.
     */
    private boolean isWeChat = true;

    /**
     * Opacity in percent, never below 10 once set by the seek bar; it only changes when the user
     * lets go of the bar, and applySkin saves it for the chosen app.
     */
    private int transparency = 40;

    /**
     * Replaced on every showLoading call, so hideLoading only ever dismisses the most recent
     * dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set from the events that follow an ad; when true, a successful leave-count query shows the
     * ad tip with no count or limit.
     */
    private boolean isRewardAdWatched;

    /**
     * Head of the unlock chain for the current click, rebuilt on each press of the set button; the
     * dialogs and event handlers call dispatchClick, retry and setEnabled on it.
     */
    private BaseAdHandler skinTask;

    /**
     * Time of the last ResultEvent that got past the 200 ms debounce.
     */
    long lastEventTime;

    @Override
    public void initParms(Bundle bundle) {
        // The video must be Serializable to arrive here; a missing extra leaves both video and
        // videoPath null.
        video = (Video) getIntent().getSerializableExtra("data");
        if (video != null) {
            videoPath = video.getVideoUrl();
        }
        Logger.info(TAG, "SkinSetActivity -> mOriginVideoUrl : " + videoPath);
        setupPlayer();
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_set_skin;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        try {
            super.initData(bundle);
            // Images keep the cover and no playback starts; videos hide the cover and stream
            // videoPath, which is still the remote URL at this point.
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
            SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the displayed value is clamped, not the bar itself: progress 4 shows
                    // "10%" and alpha 0.1, and progress 35 shows "35%" and alpha 0.35.
                    if (progress <= 10) {
                        progress = 10;
                    }
                    // Video content fades the video view, which is skipped once releasePlayer has
                    // cleared it; images and a null video fade the cover instead.
                    if (SkinSetActivity.this.video != null && SkinSetActivity.this.video.getType() != EnumCollectQueryType.图片.getValue()) {
                        if (mTXCloudVideoView != null) {
                            mTvSkinProgress.setText(progress + "%");
                            mTXCloudVideoView.setAlpha((float) progress * 0.01f);
                        }
                    } else {
                        mTvSkinProgress.setText(progress + "%");
                        mIvCover.setAlpha((float) progress * 0.01f);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Logger.info(TAG, "SkinSetActivity -> progress : " + seekBar.getProgress());
                    // The saved value is read only when the user releases the bar, with the same
                    // floor of 10, so a release at 3 stores 10.
                    transparency = seekBar.getProgress();
                    if (transparency <= 10) {
                        transparency = 10;
                    }
                }
            };
            mSbSkin.setOnSeekBarChangeListener(seekbarListener);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void setupPlayer() {

        // For videos a non-blank standing cover is preferred; images, and videos without one, fall
        // back to the plain cover.
        if (video != null && video.getType() != EnumCollectQueryType.图片.getValue() && StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadUrl(mIvCover, video.getCoverStand());
        } else if (video != null) {
            FrescoLoader.loadUrl(mIvCover, video.getCover());
        }

        // The mode worked out from the path picks full-screen fill for 全屏模式 and resolution-fit
        // scaling for every other mode.
        int mode = VideoWallpaperHelper.getVideoModeType(videoPath);

        player = new TXVodPlayer(this);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode((mode == EnumVideoModeType.全屏模式.getValue()) ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // Playback loops, starts by itself and keeps sound, so the preview runs until onPause.
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
    }

    @OnClick({R.id.tv_apply_wechat, R.id.tv_apply_qq, R.id.iv_back, R.id.btn_set_skin, R.id.iv_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_wechat:
                isWeChat = true;
                mIvSkinBg.setImageResource(R.drawable.bg_skin1);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.skin_checked_icon), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.skin_checked_outline_icon), null, null, null);
                break;
            case R.id.tv_apply_qq:
                isWeChat = false;
                mIvSkinBg.setImageResource(R.drawable.bg_skin2);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.skin_checked_outline_icon), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.skin_checked_icon), null, null, null);
                break;
            case R.id.btn_set_skin:
                onSetSkinClick();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_settings:
                Intent intent = new Intent(SkinSetActivity.this, SkinSettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the click type in prefs and logs the click, then builds the AdRequest with this
     * activity as its callback. WeChat gets a WeChatSkinRewardHandler and QQ a
     * WeChatSkinAdHandler. The next link comes from HandlerFactory based on whether an ad must be
     * watched, and startCheck runs the chain, whose results return through onCallBack.
     */
    public void onSetSkinClick() {
        Logger.info(TAG, "SkinSetActivity -> onSetWeChatSkinClick");
        DebugLog.log("SkinSetActivity-> onSetWeChatSkinClick");
        PrefsStore.getInstance().putInt("sp_click_type", isWeChat ? EnumVideoBtnClickType.设微信皮肤.getValue() : EnumVideoBtnClickType.设QQ皮肤.getValue());
        reportSetSkinAction(video);
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(), isWeChat, EnumTabType.动态壁纸.getValue(), this);
        if (isWeChat) {
            skinTask = new WeChatSkinRewardHandler(null, request);
        } else {
            skinTask = new WeChatSkinAdHandler(null, request);
        }
        ChainHandler next = HandlerFactory.create(skinTask.needWatchAd(), true);
        Logger.info(TAG, "needWatchAd...." + skinTask.needWatchAd());
        skinTask.setNext(next);
        skinTask.startCheck();
    }


    /**
     * Exceptions from the view or the player are printed and ignored so onPause always finishes.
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

    public void resumePlayer() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Both references are set to null after release, so later pause, resume and seek-bar calls
     * skip them; exceptions and OutOfMemoryError are printed rather than thrown from onDestroy.
     */
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Logs a "wp_click" action with the resource fields; resource_type is 2 for images and 1 for
     * anything else, and nothing is logged when video is null.
     */
    public void reportSetSkinAction(Video video) {
        String action = "wp_click";
        String clickLocation = isWeChat ? "set_we_chat_skin" : "set_qq_skin";
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(action)
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", clickLocation)
            );
        }
    }

    /**
     * A result of 1 means success and also reports a free use to the server, even when video is
     * null; 2 marks a failure with the given reason as failure_reason.
     */
    public void reportSetResult(Video video, int result, String failerReason) {
        if (result == 1) {
            new ApiRepository().reportFreeCount();
        }
        String action = "resource_set";
        String setType = isWeChat ? "set_we_chat_skin" : "set_qq_skin";
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(action)
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", result)
                    .buildProperties("failure_reason", failerReason)
            );
        }
    }

    /**
     * flag says whether storage permissions are held and goOpen whether a special permission still
     * needs the guide. Without storage the runtime request runs: a denial takes the same route as
     * holding storage, and a grant goes to onPermissionGranted. With storage, a needed guide opens
     * the permission page with request 998, whose result comes back to onActivityResult; otherwise
     * the download starts. goOpen is read once, before the request.
     */
    public void checkPermissionAndSet() {
        Logger.info(TAG, "SkinSetActivity -> checkPermissionAndSet");
        DebugLog.log("SkinSetActivity -> checkPermissionAndSet");
        String[] permissions = PermissionConstants.PermissionKeys.storagePermissions;
        boolean flag = PermissionChecker.hasPermissions(this, permissions);
        boolean goOpen = isGotoPermissionGuide();
        Logger.info(TAG, "SkinSetActivity -> checkPermissionAndSet flag : " + flag);
        Logger.info(TAG, "SkinSetActivity -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            PermissionChecker.with(this).runtime()
                    .permissions(permissions)
                    .onDenied(permissions1 -> {
                        onPermissionDenied(goOpen, permissions1);
                    })
                    .onGranted(permissions1 -> {
                        onPermissionGranted(permissions1);
                    })
                    .start();
        } else {
            if (goOpen) {
                ActivityHelper.openPermissionPage(this, 998, false);
            } else {
                downloadOrSet();
            }
        }
    }

    /**
     * Same choice as when storage is already held: open the guide page or carry on to
     * downloadOrSet.
     */
    private void onPermissionDenied(boolean goOpen, List<String> permissions) {
        if (goOpen) {
            ActivityHelper.openPermissionPage(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * Checks again, because the callback's list is not relied on; only if storage is really held
     * does it open the storage settings screen and its guide.
     */
    private void onPermissionGranted(List<String> permissions) {
        if (PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.storagePermissions)) {
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setGuideDescFromRes(phoneStoragePermission.getIconResId());
            try {
                // Starts two screens in a row. The guide intent opens on top of the settings
                // intent (263). Only the settings result comes back to onActivityResult.
                startActivityForResult(phoneStoragePermission.getIntent(), 263);
                startActivity(phoneStoragePermission.buildGuideIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Storage was still not granted, so only a toast is shown and the set flow stops here.
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    /**
     * Images go through WallpaperSetter, which downloads them and answers in onSelectResult.
     * Videos get a local path: a URL starting with "http" that is not already on the device maps
     * to the video root dir plus the MD5 hex of the URL plus ".mp4", so the same URL always maps
     * to the same file. Any other URL is used as the path itself. An existing file skips the
     * download.
     */
    private void downloadOrSet() {
        Logger.info(TAG, "SkinSetActivity -> downloadOrSet");
        DebugLog.log("SkinSetActivity -> downloadOrSet");
        if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperSetter(this, null, isWeChat ? EnumVideoBtnClickType.设微信皮肤.getValue() : EnumVideoBtnClickType.设QQ皮肤.getValue(), (result, paths) -> onSelectResult(result, paths))
                    .downloadAndSet(video);
        } else if (video != null) {
            // The loading dialog covers the time up to applySkin or a download failure, both of
            // which hide it.
            showLoading();
            String videoUrl = video.getVideoUrl();
            if (videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")) {
                videoPath = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(video.getVideoUrl()) + ".mp4";
            } else {
                videoPath = videoUrl;
            }
            if (FileUtil.fileExists(videoPath)) {
                applySkin();
            } else {
                if (StringUtils.isNotBlank(videoUrl)) {
                    DownloadManager.getInstance().startDownload(videoUrl, videoPath, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                        @Override
                        public void onDownloaded(final long totalLEN) {
                            hideLoading();
                            long fileSize = FileUtil.getFileSize(videoPath);
                            // A file shorter than the length the download reported counts as a
                            // failed download; for example, 900 bytes on disk against a reported
                            // 1000 fails.
                            if (fileSize >= totalLEN) {
                                applySkin();
                            } else {
                                onDownloadFailed(new Exception());
                            }
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            // The partial file is deleted so the fileExists check above does not
                            // apply a broken file on the next try.
                            new File(videoPath).delete();
                            hideLoading();
                            ToastHelper.getInstance().showToastText(GlobalApp.getInstance().getString(R.string.download_video_error_text));
                            reportSetResult(video, 2, "视频文件下载错误");
                        }

                        @Override
                        public void onDownloading(final int progress) {
                            // The dialog is shown again if it was dismissed, and its text is the
                            // tip plus the percent; at 100 or more it changes to a fixed finishing
                            // message.
                            try {
                                if (loadingDialog != null) {
                                    String tag = GlobalApp.getInstance().getString(R.string.video_download_loading_tips);
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    loadingDialog.setMessage(tag + progress + "%");
                                    if (progress >= 100) {
                                        loadingDialog.setMessage("即将完成");
                                    }
                                }
                            } catch (Throwable t) {
                                hideLoading();
                                Logger.warn(TAG, "SkinSetActivity -> onProgress" + t.getMessage());
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * A result of 1 takes the first path as the local file to apply; any other result is logged as
     * a cancel for the chosen app.
     */
    private void onSelectResult(Integer result, String[] paths) {
        if (result == 1) {
            Logger.info(TAG, "SkinSetActivity -> path : " + paths[0]);
            videoPath = paths[0];
            applySkin();
        } else {
            if (isWeChat) {
                reportSetResult(video, 2, "取消设置微信皮肤");
            } else {
                reportSetResult(video, 2, "取消设置QQ皮肤");
            }
        }
    }

    /**
     * For the chosen app, the old skin file is removed if it sits under "/xiu/video" and is not
     * the new path. The new path is then written to that app's marker file, the opacity and
     * enabled flag are saved, and the skin services are started. A success dialog is shown and the
     * success is reported. Any exception is only printed, and no failure is reported for it.
     */
    private void applySkin() {
        try {
            hideLoading();
            String path;
            if (isWeChat) {
                String pathOld = FileUtil.currentWeChatSkinPath(this);
                // The endsWith check keeps the file when the same video is applied again, so the
                // skin's own file is never deleted.
                if (!TextUtils.isEmpty(pathOld) && pathOld.contains("/xiu/video") && !pathOld.endsWith(videoPath)) {
                    FileUtil.deleteUnusedVideo(pathOld, EnumVideoBtnClickType.设微信皮肤.getValue());
                }
                path = StorageDirs.getVideoRootDir(this) + File.separator + "current_we_chat_skin_path";
                SpHelper.putInt("data_wechat_transparency", transparency);
                SpHelper.putBoolean("sp_enable_wechat_skin", true);
            } else {
                String pathOld = FileUtil.currentQqSkinPath(this);
                if (!TextUtils.isEmpty(pathOld) && pathOld.contains("/xiu/video") && !pathOld.endsWith(videoPath)) {
                    FileUtil.deleteUnusedVideo(pathOld, EnumVideoBtnClickType.设QQ皮肤.getValue());
                }
                path = StorageDirs.getVideoRootDir(this) + File.separator + "current_qq_skin_path";
                SpHelper.putInt("data_qq_transparency", transparency);
                SpHelper.putBoolean("sp_enable_qq_skin", true);
            }
            // The marker file holds only the path string that is in use, overwriting any earlier
            // content.
            FileUtil.writeStringToFile(new File(path), videoPath);
            MainService.enableAndStart();
            MainService.startCheckSkinService(GlobalApp.getInstance());
            // The preference is on until the first successful set, so only that first time shows
            // the wallpaper prompt dialog; later sets show the plain success dialog.
            if (PrefsStore.getInstance().getBoolean("wallpaper_is_first_set_wechat_qq", true)) {
                PrefsStore.getInstance().putBoolean("wallpaper_is_first_set_wechat_qq", false);
                new WallPaperSetSuccessDialog(SkinSetActivity.this, text -> {
                    reportSetWallpaperClick(text);
                }).show();
            } else {
                new SuccessDialog(this, "设置成功", null).show();
            }
            reportSetResult(video, 1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a fixed analytics event when the wallpaper button in the first-success dialog is
     * pressed; the button text is not used.
     */
    private static void reportSetWallpaperClick(String text) {
        EventTracker.logEvent("action_click_set_wallpaper_after_weixin_qq_skin_set", "设置微信QQ皮肤后点击设置壁纸按钮");
    }

    /**
     * Until the "sp_has_shown_reward_dialog" preference reads true, a RewardAdDialog with the
     * limit flag and remaining count is shown first. Confirming it passes the click on to
     * skinTask, and cancelling it logs a failure. Once the preference reads true, the click goes
     * to skinTask directly with no dialog. Errors are printed, so the flow simply stops.
     */
    private void showAdTip(boolean hasData, int count) {
        try {
            Logger.info(TAG, "SkinSetActivity -> showAdTip");
            DebugLog.logWithTag(TAG, "SkinSetActivity -> showAdTip");
            boolean fiirstWatchedRewardVideo = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!fiirstWatchedRewardVideo) {
                String title = isWeChat ? "微信皮肤" : "QQ皮肤";
                RewardAdDialog dialog = new RewardAdDialog(this, title, hasData, count, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        reportSetResult(video, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (skinTask != null) {
                            skinTask.dispatchClick();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (skinTask != null) {
                    skinTask.dispatchClick();
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so download and apply paths can
     * call it more than once.
     */
    public void hideLoading() {
        try {
            Logger.info(TAG, "SkinSetActivity -> hideLoading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Makes a new dialog each time without dismissing an earlier one.
     */
    public void showLoading() {
        try {
            Logger.info(TAG, "SkinSetActivity -> showLoading");
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "SkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log("SkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // Every request code takes this path, including 263 and 998.
            if (PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.storagePermissions)) {
                AccessibilityController.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getValue() : EnumVideoBtnClickType.设QQ皮肤.getValue());
                if (RomUtils.isHuaweiOrHonor()) {
                    AppExecutors.sleepQuietly(400L);
                }
                if (isGotoPermissionGuide()) {
                    permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDismiss() {
                            reportSetResult(video, 2, "权限未全部开启");
                        }

                        @Override
                        public void onDeny(List<String> permissions, int resultCode) {

                        }
                    });
                    permissionGuideDialog.show();
                } else {
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                    downloadOrSet();
                }
            } else {
                ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer type, Integer[] args) {
        Logger.info(TAG, "SkinSetActivity -> onCallBack -> " + type);
        DebugLog.log("SkinSetActivity -> onCallBack -> " + type);
        // The click type is recorded first so the accessibility controller knows which app's skin
        // is being set, whatever branch follows.
        AccessibilityController.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getValue() : EnumVideoBtnClickType.设QQ皮肤.getValue());
        if (type == EnumVideoSetCallBackType.OnAdClose.getValue() || type == EnumVideoSetCallBackType.HandleClick.getValue()) {
            checkPermissionAndSet();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // A VIP-exclusive video stops here with a toast and never reaches the ad tip.
            if (video != null && video.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            // A free use goes straight to the permission path without asking the server.
            if (DeviceInfo.consumeFreeUse()) {
                checkPermissionAndSet();
            } else {
                new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount result) {
                        if (isRewardAdWatched) {
                            showAdTip(false, 0);
                        } else {
                            // If the count is limited and none is left, nothing happens. For
                            // example, isLimit true with a leave count of 0 returns, isLimit true
                            // with 3 shows showAdTip(true, 3), and isLimit false with 0 shows
                            // showAdTip(false, 0).
                            int status = result.isLimit() ? 1 : 0;
                            if (status == 1 && result.getLeave_count() <= 0) {
                                return;
                            } else {
                                showAdTip(result.isLimit(), result.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed query still shows the tip, with no limit and no count.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ResultEvent resultEvent) {
        Logger.info(TAG, "SkinSetActivity -> WatchAdEvent");
        DebugLog.log("SkinSetActivity -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }
        if (skinTask != null) {
            if (skinTask.getRequest() != null && skinTask.getRequest().getProgress() == 1) {
                skinTask.getRequest().setProgress(0);
            } else if (skinTask.getRequest() != null && skinTask.getRequest().getProgress() == 2) {
                skinTask.getRequest().setProgress(0);
                skinTask.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
            } else if (skinTask.isStatusUnchanged() && (resultEvent == null || resultEvent.isSupported())) {
                // For VIP-only content or an enabled order source, a flagged event proceeds and
                // any other event gets the membership dialog whose confirm starts an order; the
                // return below skips the lastEventTime update.
                if ((video != null && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled((resultEvent.getCount()))) {
                    if (resultEvent != null && resultEvent.isFlag()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                    } else {
                        CommonImageDialog dialog = new CommonImageDialog(SkinSetActivity.this, R.drawable.ic_popup_vip_111, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Logger.info(TAG, "SkinSetActivity -> CommonImageDialog onSure");
                                new OrderFlowController(SkinSetActivity.this).startOrder(EnumOrderFrom.设微信QQ皮肤.getCode());
                            }
                        });
                        dialog.show();
                    }
                    return;
                } else {
                    // With ads on, an unlocked reward records the event flag, links an
                    // AdChainHandler after the task and retries it; otherwise the set goes ahead.
                    // With ads off, the set goes ahead only when the event is not enabled.
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (skinTask.isRewardUnlocked()) {
                            isRewardAdWatched = resultEvent.isFlag();
                            skinTask.setNext(new AdChainHandler());
                            skinTask.retry();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                        }
                    } else {
                        if (!resultEvent.isEnabled()) {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                        }
                    }
                }
            }
        }
        // Reached by every branch except the VIP one above, so the debounce window starts from the
        // last event that was not dropped.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * True when any required special permission is missing. Background, popup and float-window
     * permissions are always needed; in M mode accessibility is needed as well, and otherwise
     * notification is. For example, in M mode with only notification missing, the result is false.
     */
    public boolean isGotoPermissionGuide() {
        boolean flag1 = AccessibilityController.getInstance().hasAccessibilityPermission();
        boolean flag2 = AccessibilityController.getInstance().hasNotificationPermission();
        boolean flag3 = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean flag4 = AccessibilityController.getInstance().hasPopupPermission();
        boolean flag6 = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (PermissionUtils.isModeM()) {
            return !flag3 || !flag1 || !flag4 || !flag6;
        } else {
            return !flag3 || !flag2 || !flag4 || !flag6;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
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

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info(TAG, "SkinSetActivity -> OpenVipEvent");
        DebugLog.log("SkinSetActivity -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
        } else if (AdConfigManager.getInstance().isAdvertisShown()) {
            // VIP-only content or an enabled order source: an unsupported event proceeds, and any
            // other shows the membership dialog, then returns.
            if ((video != null && video.isVipExclusive()) || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(SkinSetActivity.this, R.drawable.ic_popup_vip_111, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            Logger.info(TAG, "SkinSetActivity -> CommonImageDialog onSure");
                            new OrderFlowController(SkinSetActivity.this).startOrder(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }
                    });
                    dialog.show();
                }
                return;
            }
            // For an unchanged task with the reward unlocked, progress 1 is reset and ends there,
            // and progress 2 is reset, disables the task and proceeds. Otherwise the unsupport
            // flag is recorded, an AdChainHandler is appended and the task retries; without such a
            // task the set proceeds.
            if (skinTask != null && skinTask.isStatusUnchanged() && skinTask.isRewardUnlocked()) {
                if (skinTask.getRequest() != null && skinTask.getRequest().getProgress() == 1) {
                    skinTask.getRequest().setProgress(0);
                    return;
                } else if (skinTask.getRequest() != null && skinTask.getRequest().getProgress() == 2) {
                    skinTask.getRequest().setProgress(0);
                    skinTask.setEnabled(false);
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                } else {
                    isRewardAdWatched = event.isUnSupport();
                    skinTask.appendHandler(new AdChainHandler());
                    skinTask.retry();
                }
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
            }
        }
    }

}
