/*
 * Drives the set actions for a Video: 设来电秀, 指定联系人, 设壁纸, 设锁屏 and 设铃声, as well as saving, publishing
 * and draft handling. A tap enters through setCallShow, setWallpaper, setLockScreen, setRing or
 * startContactsAdFlow, which build an AdRequest and a reward-ad chain. The chain reports back
 * through onCallBack, which leads to handleClick. handleClick runs the permission checks for the
 * click type, and they meet in downloadOrSetWithLoading. That method resolves the paths, may merge
 * the chosen audio into the video with FFmpeg, downloads the file if needed, and then calls
 * setVideoSetting, whose background applySetting writes marker files, ring settings and logs.
 * Shared mutable fields (clickType, video, videoPath, audioPath, setState and several debounce
 * timestamps) carry the flow across callbacks, dialogs and onActivityResult request codes, and
 * subclasses supply the current video, the contact card, publishing and pausing playback.
 */
package com.android.xiu.widget.app.photovideo;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.ChainHandlerImpl;
import reward.ad.ContactsRewardAdHandler;
import reward.ad.FirstSetRewardHandler;
import reward.ad.HandlerFactory;
import reward.ad.LockScreenAdHandler;
import reward.ad.RingUnlockHandler;
import reward.ad.WallPaperAdHandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import listener.ProgressListener;

import com.android.ring.mvp.ui.activity.SelectContentListActivity;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.gesturelock.GestureLockSetActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.selectcontacts.SelectContactsActivity;
import com.android.xiu.widget.app.setskin.SkinSetActivity;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumVideoStatusType;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.ManifestPermissionDialog;
import com.android.xiu.widget.widget.ManifestPermissionPhoneDialog;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.MarketPraiseDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.android.xiu.widget.widget.SetActionDialog;
import com.android.xiu.widget.widget.VivoContactsPermissionDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.immersionbar.SimpleImmersionFragment;
import com.jess.arms.mvp.IPresenter;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumFromLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.TXVodPlayer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import callback.ActionCallback;
import callback.ClickCallback;
import callback.GrantCallback;
import callback.PermissionCallback;
import callback.PermissionDialogCallback;
import callback.PhoneCallback;
import callback.RewardTipListener;
import app.listener.RequestCallback;
import callback.VideoSetListener;

import app.device.PermissionUtils;
import app.device.RomUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;

import inject.FragmentCallbacks;
import retrofit2.HttpException;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import download2.DownloadRunnable;
import download2.Downloader;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.AudioHelper;
import app.util2.ContactHelper;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.FileUtils;
import app.log.AppLog;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StackTraces;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import accessibility.AccessibilityController;
import accessibility.PermissionJumpUtil;
import ads.AdConfigManager;
import bus.EventBus2;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import debug.DebugLog;
import app.event.SwitchEvent;
import app.video3.Mp4AudioExtractor;
import permission.PermissionChecker;
import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;
import com.gyf.immersionbar.ImmersionBar;
import app.logging.LogReporter;
import app.order.OrderFlowController;
import constants.PermissionConstants;
import app.permission.ContactsPermission;
import app.permission.PermissionEntity;
import audio.player.SeekablePlayer;
import app.remote.ApiRepository;
import permission.PermissionRequest;
import app.callback.ResultCallback;
import app.ringtone2.RingtoneRepository;
import app.ringtone2.RingtoneUtils;
import state.RingPermission;
import app.video4.WallpaperSetter;
import com.dranolin.widget.R;

/**
 * Implements many callback interfaces so that dialogs, permission checkers, downloaders and the ad
 * chain can all report back to this one instance. Most of these callbacks change the shared fields
 * below instead of returning values, so the order in which they fire decides which clickType,
 * video and paths the next step sees.
 */
public abstract class BaseVideoFragment<P extends IPresenter> extends SimpleImmersionFragment
        implements FragmentCallbacks, ProgressListener, WeakDownloadListener.Listener,
        ResultCallback<Integer, Integer>, PermissionCallback, ClickCallback, SetActionDialog.Listener,
        VideoSetListener, GrantCallback, PhotoVideoDialogListener, PermissionDialogCallback,
        CommonDialog.ResultCallback<String>, PhoneCallback, RewardTipListener {

    /**
     * Static, so every instance shares it: onPageShow sets it to whether the app is in the
     * foreground, and onPageHide clears it.
     */
    public static boolean sFragmentVisible;
    protected boolean isMainTab;
    /**
     * Set to true when setCallShow or setLockScreen starts a flow. checkPermissions uses it up
     * once: the first pass that needs a guide goes to showPermissionGuide, and later passes in the
     * same flow fall back to ManifestPermissionDialog.
     */
    protected boolean isPermissionPending;
    protected boolean isPrepared;
    // 设来电秀设置进度   0-没有设，1-正在设，2-设置成功，3-设置失败
    private int setState;
    /**
     * Becomes remoteUrl when downloadOrSetWithLoading finds the current 设来电秀 video missing or
     * invalid and downloads it again.
     */
    protected String lastUrl;
    protected String originVideoUrl; // 原始视频地址
    /**
     * Remote source for the video download. prepareVideoPaths fills it from
     * video.getVideoOverlayUrl(), and it is also hashed into the name of audioPath.
     */
    protected String remoteUrl;
    protected String videoPath; // 本地视频路径
    /**
     * Local .aac path. It is kept across calls while the file exists and rebuilt by
     * prepareVideoPaths otherwise; on isHarmonyOs() applySetting replaces it with videoPath.
     */
    protected String audioPath;
    protected String shareUrl;
    protected String lastPath;
    protected String ringUrl; // 铃声url
    protected int tabIndex;
    protected int pageIndex;
    protected int duration; // 视频时长
    protected double audioDuration; // 音频时长
    /**
     * When true, downloadOrSetWithLoading merges the audio even for 草稿箱 sources and saveVideo
     * takes its merge branch. The FFmpeg finish handler clears it after a merge succeeds.
     */
    protected boolean needRetry;
    protected boolean isPlaying;
    /**
     * When set, the ShowAdTip callback shows the reward tip with no limit, whatever the server's
     * leave count says.
     */
    protected boolean ignoreAdLimit;
    protected LoadingDialog publishDialog;
    protected LoadingDialog saveDialog;
    /**
     * Shared by the plain loader and the download and save progress text. hideLoading dismisses it
     * and sets it to null, so showLoading builds a new dialog each time and progress updates are
     * dropped while it is null.
     */
    protected LoadingDialog progressDialog;
    /**
     * Created in onActivityResult when the presenter asks for a guide; the start of the next
     * onActivityResult dismisses it.
     */
    private PermissionGuideTipDialog permissionGuideDialog;
    protected RelativeLayout contactLayout;
    protected TextView titleView;
    protected View contactCardView;
    /**
     * Head of the current reward-ad chain. Each set-flow method replaces it, and onCallBack
     * disables it after the HandleClick and OnAdClose callbacks.
     */
    protected BaseAdHandler adManager;
    /**
     * Tab the video came from, compared with EnumTabType values. prepareVideoPaths uses it when
     * the video's own source is 0.
     */
    protected int source;
    protected CommonDialog saveConfirmDialog; // 保存确认弹窗
    protected int reportType;
    /**
     * Built once with the video current at that moment and reused afterwards.
     */
    protected SetActionDialog setActionDialog;
    protected int moduleId;
    protected int tabType;
    /**
     * mergeAudioVideo asks it for the duration when the video's recorded duration is 1 or less.
     */
    protected TXVodPlayer vodPlayer;
    protected int pcolumnsId;
    protected Video video;
    protected int moduleType; // 类型 1-桌面
    /**
     * A single contact takes priority over selectedContacts in applySetting and is cleared after
     * it has been set.
     */
    protected ContactInfo selectedContact;
    protected int currentIndex;
    /**
     * Filled from the contact picker result (request code 4). When it is non-empty and the click
     * is 指定联系人, applySetting sets every contact in it.
     */
    protected List<ContactInfo> selectedContacts;
    /**
     * Shared 1,000 ms debounce for setRing, setLockScreen and startCallShowAdFlow, so a quick tap
     * on a second action is ignored as well.
     */
    protected long lastClickTime;
    private BaseVideoPresenter presenter;
    /**
     * 1,000 ms debounce for setVideoSetting. onActivityResult sets it back to 0 before a retry so
     * that the retry is not swallowed.
     */
    protected long lastActionTime;
    /**
     * When audioDuration is still 0, mergeAudioVideo fills it from this player's getDuration()
     * divided by 1000.0.
     */
    protected SeekablePlayer audioPlayer;
    protected int lastClickType;
    private RewardAdDialog1 rewardAdDialog;
    /**
     * 0 or 1. A failed or short download is retried once through Downloader, and the counter
     * returns to 0 on success or on the final failure.
     */
    protected int downloadRetries;
    /**
     * 300 ms debounce for downloadOrSetWithLoading, so several permission callbacks arriving
     * together start only one set.
     */
    private long lastSetTime;
    protected int clickType; // 按钮点击类型
    protected int adCloseCode; // 广告关闭code
    protected boolean pendingFlag;
    protected boolean isFirstShow;
    /**
     * Cleared by onPageShow and onPageHide and set once showContactCard has bound the card.
     */
    protected boolean contactCardShown;
    protected boolean isCustomVideo;
    /**
     * Replaced by each transcode or merge. It holds the fragment only weakly, so a finished
     * command does nothing once the fragment is gone.
     */
    FfmpegTaskSubscriber ffmpegSubscriber;
    String mergedVideoPath; // 合成后的视频路径
    protected boolean hasAudio;
    String tempAudioPath; // 复制出的临时音频
    /**
     * Copied from setCallShow. For 设来电秀, logSetResult reports set category 1 when it is true and 0
     * when it is false.
     */
    protected boolean isCallShow;
    /**
     * Together with video.hasChangeMusic(), decides whether showSaveConfirmDialog asks to save.
     * Saving, discarding and returning to edit all clear it.
     */
    protected boolean isMusicChanged;
    /**
     * Built lazily by provideCache on first use.
     */
    private Cache<String, Object> cache;
    protected boolean isSettingWallpaper;
    /**
     * Holds the host context only between onAttach and onDetach.
     */
    protected Context appContext;
    protected boolean isLocalEdited; // 是否动过视频
    @Nullable
    protected P presenterInstance;
    protected boolean keepPlaying;
    protected boolean wasSet;
    protected boolean active = true;
    protected boolean canClick = true;
    /**
     * Polls permission screens and runs delayed UI actions keyed by message what; see
     * PermissionCheckHandler for the meaning of each what.
     */
    protected BaseVideoFragment<P>.PermissionCheckHandler handler = new PermissionCheckHandler(this);
    /**
     * Result listener for the Downloader retries started by onDownloadFailed and
     * onDownloaded. Its success path mirrors onDownloaded.
     */
    protected DownloadResultListener downloadCallback = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable task, int errorCode, String errorMessage) {
            // The toast is shown only while the activity is alive. The loader, the retry counter
            // and setState are reset in every case, so the next tap starts clean.
            if (BaseVideoFragment.this.getActivity() != null && !BaseVideoFragment.this.getActivity().isFinishing()) {
                ToastHelper.getInstance().showToastText(errorMessage);
            }
            hideLoading();
            downloadRetries = 0;
            setState = 0;
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable task, File file) {
            try {
                // A ring set that already has its .aac only needs setVideoSetting; the video file
                // plays no part.
                if (clickType == EnumVideoBtnClickType.设铃声.getValue() && FileUtil.fileExists(audioPath)) {
                    setVideoSetting();
                } else {
                    // On isHarmonyOs(), files that are not used for wallpaper or lock screen are
                    // passed to the media scan before the set, as scanVideoFile does.
                    if (RomUtils.isHarmonyOs() && clickType != EnumVideoBtnClickType.设壁纸.getValue()
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                        VideoWallpaperHelper.scanMediaFile(getActivity(), videoPath);
                    }
                    setVideoSetting();
                    downloadRetries = 0;
                }
            } catch (Throwable e) {
                // Clearing setState lets a later 设来电秀 attempt pass the gate in
                // downloadOrSetWithLoading.
                e.printStackTrace();
                setState = 0;
            }
        }
    };
    /**
     * Assigned in the constructor, because a field lambda would run before the instance fields it
     * uses are ready in the same way; it forwards to onDownloadProgressChanged.
     */
    protected DownloadProgressListener progressCallback;
    protected int contactIndex;
    /**
     * Feeds provideLifecycleSubject, which the framework uses to bind work to fragment events.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject;

    /**
     * Wires the progress callback and starts with contactIndex at -1, meaning no page has a
     * contact card yet.
     */
    public BaseVideoFragment() {
        progressCallback = (task, current, total) -> onDownloadProgressChanged(task, current, total);
        contactIndex = -1;
        lifecycleSubject = BehaviorSubject.create();
    }

    /**
     * The "jump" callbacks of the permission dialogs all continue straight to the contact picker.
     */
    private void onStorageDialogJump() {
        openSelectContacts();
    }

    /**
     * Records path as the current lock screen. It runs on a background thread when reached from
     * applySetting and on the caller's thread when reached from a WallpaperSetter result of 3, so
     * the UI part is posted with runOnUiThread.
     */
    private void setLockScreenSuccess(String path) {
        AppLog.debug("mira", "BaseVideoFragment -> setLockScreenSuccess : " + path);
        setState = 0;
        String oldVideoPath = FileUtil.currentLockScreenPath(getActivity());
        // The old lock screen video is deleted only when it lies under one of the two app folders
        // checked here and is not the file being set now; any other file is kept.
        if (!TextUtils.isEmpty(oldVideoPath) && (oldVideoPath.contains("/xiu/video") || oldVideoPath.contains("/xiu/锁屏壁纸"))
                && !oldVideoPath.endsWith(path)) {
            FileUtil.deleteUnusedVideo(oldVideoPath, clickType);
        }
        // Removes the image lock screen marker so that only the video marker below names the
        // current lock screen.
        String oldScreenPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_image_lock_screen_path";
        AppLog.debug("mira", "BaseVideoFragment -> oldScreenPath : " + oldScreenPath);
        FileUtil.deletePath(oldScreenPath);
        String lockScreenPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_lock_screen_path";
        FileUtil.writeStringToFile(new File(lockScreenPath), path);
        SpHelper.putBoolean("sp_has_lock_screen", true);
        // 关闭交互锁屏和替换锁屏
        SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        MainService.enableAndStart();
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        // presenterInstance is checked here, not presenter, and the UI step also needs an attached
        // activity.
        if (getActivity() != null && isAdded() && presenterInstance != null) {
            getActivity().runOnUiThread(() -> onLockScreenSetOnUi());
        }
    }

    /**
     * With storage granted for 设锁屏, the flow goes either to the permission page (request 999,
     * handled in onActivityResult) or straight on to the set.
     */
    private void onLockStorageGranted(List permissions) {
        if (presenter != null && presenter.needPermissionGuide(clickType)) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
        } else {
            downloadOrSetWithLoading();
        }
    }

    /**
     * A denial sends the same list to checkPermissions, which picks a guide or a dialog.
     */
    private void onLockStorageDenied(boolean withCallback, List permissions) {
        checkPermissions(permissions, withCallback);
    }

    /**
     * When isHuaweiOrHonor() and isApi30Plus() hold but isHarmonyOs() does not, checkPermissions
     * runs again with an empty list. On those devices it adds any PHONE permission that is still
     * missing before the flow continues.
     */
    private void onCallShowPermissionsGranted(boolean withCallback, List permissions) {
        if (!RomUtils.isHarmonyOs() && RomUtils.isHuaweiOrHonor() && RomUtils.isApi30Plus()) {
            checkPermissions(new ArrayList<>(), withCallback);
        } else {
            if (presenter != null && presenter.needPermissionGuide(clickType)) {
                ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            } else {
                downloadOrSetWithLoading();
            }
        }
    }

    private void onCallShowPermissionsDenied(boolean withCallback, List permissions) {
        checkPermissions(permissions, withCallback);
    }

    /**
     * The percent is current divided by one hundredth of total. For example, 5,000 of 10,000 bytes
     * gives 5,000 / 100 = 50. The text stops changing at 100, so the last value shown is at most
     * 99.
     */
    private void onSaveProgress(DownloadRunnable task, long current, long total) {
        if (current >= 0L && total >= 0L) {
            try {
                int percent = (int) ((float) current / (total / 100L));
                if (progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    if (percent < 100) {
                        progressDialog.setMessage("正在保存视频" + percent + "%");
                    }
                }
            } catch (Throwable e) {
                Logger.errorWithThrowable("mira", "BaseVideoFragment -> onProgress", e);
            }
        }
    }

    private void onContactsStorageGranted(List permissions) {
        downloadOrSetWithLoading();
    }

    /**
     * Type 4 with request code 275; onActivityResult 275 resets the debounce and runs
     * startSetContactsVideo again.
     */
    private void onContactsStorageDenied(List permissions) {
        if (presenter != null) {
            presenter.requestStoragePermission(this, 4, 275);
        }
    }

    /**
     * Runs on the UI thread. refreshLockScreen is skipped when isFuntouchOs() is true, and
     * subclasses hear about it through onLockScreenTabSet only on the 锁屏 tab.
     */
    private void onLockScreenSetOnUi() {
        hideLoading();
        if (presenterInstance != null) {
            showLockScreenSuccessDialog();
            if (!RomUtils.isFuntouchOs()) {
                MainService.refreshLockScreen();
            }
            if (tabType == EnumTabType.锁屏.getValue()) {
                onLockScreenTabSet();
            }
        }
    }

    /**
     * Called on the UI thread from onWallpaperReady. setState is cleared first. The
     * setting-wallpaper flags stay on until onWallpaperSetFailed or the request-260 result clears
     * them, and the finally block posts the loader hide on every path, including a missing file or
     * a thrown error.
     */
    private void applyWallpaper() {
        setState = 0;
        try {
            isSettingWallpaper = true;
            GuideConfigStore.getInstance().setSettingWallpaper(true);
            // Only a non-blank videoPath that exists on disk is handed to WallpaperUtil; anything
            // else goes down the failure path, which toasts and logs.
            if (StringUtils.isNotBlank(videoPath) && FileUtil.fileExists(videoPath)) {
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperUtil.setWallPaper(this, videoPath);
                // A one-way flag: it is written only when it is not already true, and nothing in
                // this class clears it.
                if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                    PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
                }
            } else {
                onWallpaperSetFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onWallpaperSetFailed();
        } finally {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> onWallpaperSetFinished());
            }
        }
    }

    /**
     * Every callback is empty, so the dialog only informs. sp_video_show is written even when
     * presenter is null.
     */
    private void showVideoInvalidDialog(int from) {
        hideLoading();
        if (presenter != null) {
            presenter.showVideoStatusDialog(getActivity(), video, EnumVideoBtnClickType.视频失效.getValue(), from, new ActionCallback() {
                @Override
                public void onResult(Boolean show) {
                }

                @Override
                public void onAction(int status) {
                }

                @Override
                public void dismiss() {
                }
            });
        }
        SpHelper.putBoolean("sp_video_show", true);
    }

    /**
     * Runs on a background thread for the isMiui branch of setVideoSetting. The file time is
     * narrowed to int because saveCallerVideo takes an int.
     */
    private void saveCallShowRecord(File file) {
        if (presenter != null) {
            presenter.saveCallerVideo(video, videoPath, (int) file.lastModified());
        }
    }

    private void onRingtoneSetFailed() {
        hideLoading();
        if (presenter != null) {
            presenter.showError();
        }
    }

    /**
     * Posted from applySetting. A setState above 0 (set from setCallShow's state argument)
     * together with 设来电秀 shows the invalid-video dialog instead of the success dialog: state 3
     * passes from = 1, and states 1 and 2 pass 0.
     */
    private void onCallShowSetSuccess() {
        hideLoading();
        if (presenter != null) {
            if (setState > 0 && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
                onVideoInvalid(setState == 3 ? 1 : 0);
            } else {
                presenter.showVideoDialog(getActivity(), video, clickType, new ActionCallback() {
                    // Records whether the recommendation action ran, so that dismiss does not also
                    // queue the rating prompt.
                    protected boolean recommendClicked;

                    @Override
                    public void onResult(Boolean show) {
                    }

                    @Override
                    public void onAction(int status) {
                        recommendClicked = true;
                        setWallpaper(video, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                    }

                    @Override
                    public void dismiss() {
                        // Message 8 (MarketPraiseDialog) is sent 3 s later only when the guide
                        // config allows it, key_show_market_guide is still true and key_first_set
                        // is already false. Because key_first_set is cleared on the first
                        // dismissal, the prompt can appear from the second dismissal on.
                        if (!recommendClicked && GuideConfigStore.getInstance().isShowCommentGuide()
                                && PrefsStore.getInstance().getBoolean("key_show_market_guide", true)
                                && !PrefsStore.getInstance().getBoolean("key_first_set", true)) {
                            handler.sendEmptyMessageDelayed(8, 3000L);
                        }
                        PrefsStore.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }
        if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
            PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
        }
        SpHelper.putBoolean("sp_video_show", true);
        // Reset last, so the branch above still sees the incoming state.
        setState = 0;
    }

    private void onAudioExtractFailed() {
        hideLoading();
        presenter.showError();
    }

    /**
     * Hides the loader and then applies the wallpaper, both on the UI thread.
     */
    private void onWallpaperReady() {
        hideLoading();
        applyWallpaper();
    }

    /**
     * Background worker that applies the chosen action to the local videoPath. 设锁屏 and 设壁纸 hand
     * off at once. 设来电秀 and 指定联系人 first make sure an audio file exists, then set either the
     * all-calls ring and marker file or each selected contact. isHarmony is computed on the
     * caller's thread and passed in.
     */
    private void applySetting(boolean isHarmony) {
        try {
            // Local videos and the user's own 来电秀 videos count as local: a failed audio extraction
            // is tolerated for them, and mergeAudio receives false as its last argument.
            boolean isLocalSource = video != null && (video.getSource() == EnumTabType.本地视频.getValue()
                    || video.getSource() == EnumTabType.我设置的来电秀.getValue());
            if (clickType != EnumVideoBtnClickType.设来电秀.getValue() && clickType != EnumVideoBtnClickType.指定联系人.getValue()) {
                if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    setLockScreenSuccess(videoPath);
                } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> onWallpaperReady());
                }
            } else {
                AppLog.debug("BaseVideoFragment", "设来电秀:" + clickType);
                boolean extracted;
                // Audio is extracted only when the .aac is missing and isHarmony is false. An
                // OutOfMemoryError counts as success so the flow goes on, and a false result ends
                // the flow only for sources that are not local.
                if (!FileUtil.fileExists(audioPath) && !isHarmony) {
                    try {
                        extracted = new Mp4AudioExtractor().mergeAudio(videoPath, audioPath, !isLocalSource);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        extracted = true;
                    }
                } else {
                    extracted = true;
                }
                // On isHarmonyOs() the video file itself serves as the ring audio.
                if (isHarmony) {
                    audioPath = videoPath;
                }
                if (!extracted && !isLocalSource && !isHarmony) {
                    setState = 0;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> onAudioExtractFailed());
                    }
                    logSetState("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_VIDEO);
                } else {
                    AudioHelper.initSilentMp3(getActivity());
                    String ringName = AudioHelper.getDisplayName(video.getName());
                    RingInfo ringInfo = new RingInfo(ringName, audioPath);
                    ArrayList<String> mobiles = new ArrayList<>();
                    // The all-calls branch runs unless a single selectedContact exists or the
                    // click is 指定联系人 with at least one selected contact. For example, 设来电秀 with no
                    // selectedContact takes the all-calls branch, and 指定联系人 with two contacts
                    // takes the contact loop.
                    if ((clickType != EnumVideoBtnClickType.指定联系人.getValue() || selectedContacts == null
                            || selectedContacts.size() <= 0) && selectedContact == null) {
                        // current_video_path under the video root holds the path of the all-calls
                        // video; setVideoSetting's isMiui branch writes the same marker.
                        String path = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_video_path";
                        FileUtils.createFile(path);
                        File currVideoFile = new File(path);
                        FileUtil.writeStringToFile(currVideoFile, videoPath);
                        boolean ringSet = new RingtoneRepository(getActivity()).setRingtone(ringInfo);
                        // Only on isHarmonyOs() does a failed ring set stop the flow here;
                        // elsewhere the result is not checked.
                        if (isHarmony && !ringSet) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> onRingtoneSetFailed());
                            }
                            logSetState("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_VIDEO);
                            return;
                        }
                        // The record time is twice the marker file's last-modified milliseconds,
                        // the same value the isMiui branch of setVideoSetting computes.
                        video.setTime(currVideoFile.lastModified() * 2L);
                        video.setContactName(GlobalApp.getInstance().getString(R.string.all_calls));
                        video.setDirPath(path);
                        if (FileUtil.fileExists(audioPath)) {
                            video.setAudioUrl(audioPath);
                        }
                        video.setAacUrl(video.getAacUrl());
                        video.setDirName("current_video_path");
                        if (presenter != null) {
                            presenter.saveCallerVideo(video, videoPath, (int) currVideoFile.lastModified());
                        }
                        // null means no particular numbers: the refresh applies to all calls.
                        refreshCallShow(null);
                    } else {
                        ContactInfo firstContact;
                        // A single contact is set once and then cleared so that a later tap does
                        // not reuse it.
                        if (selectedContact != null) {
                            setContactVideo(selectedContact, ringInfo);
                            mobiles.add(selectedContact.getMobilePhone());
                            firstContact = selectedContact;
                            selectedContact = null;
                        } else {
                            firstContact = null;
                            // Every selected contact receives the same ringInfo and videoPath; the
                            // first one is kept for the card.
                            for (int i = 0; i < selectedContacts.size(); i++) {
                                ContactInfo contactInfo = selectedContacts.get(i);
                                setContactVideo(contactInfo, ringInfo);
                                mobiles.add(contactInfo.getMobilePhone());
                                if (i == 0) {
                                    firstContact = contactInfo;
                                }
                            }
                        }
                        // Only the first contact is shown on the card, and showContactCardOnUi
                        // shows it only for 创作 or 本地视频 sources.
                        showContactCardOnUi(firstContact);
                        refreshCallShow(mobiles);
                    }
                    // Written after refreshCallShow, which only acts while this flag is true.
                    SpHelper.putBoolean("sp_block_incall_video", false);
                    if (!isHarmony) {
                        // sp_can_start_service is set only when isHarmony is false.
                        SpHelper.putBoolean("sp_can_start_service", true);
                    }
                    logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_VIDEO);
                    // onCallShowSetSuccess also resets setState; when the fragment is detached or
                    // has no presenter, it is reset here instead.
                    if (getActivity() != null && isAdded() && presenter != null) {
                        getActivity().runOnUiThread(() -> onCallShowSetSuccess());
                    } else {
                        setState = 0;
                    }
                    AccessibilityController.getInstance().markCallShowSet();
                }
                // Runs after both the extraction-failure path and the success path, but not after
                // the isHarmony early return above.
                AccessibilityController.getInstance().reset();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm goes straight into the wallpaper flow through onSetWallpaperClicked for the same
     * video.
     */
    private void showLockScreenSuccessDialog() {
        new CommonImageDialog(getActivity(), R.drawable.icon_setting_success, "锁屏设置成功", "去设置壁纸一起沉浸式体验吧～", "", "设置壁纸",
                new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onConfirm() {
                        onSetWallpaperClicked(video);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    private void onRingStorageGranted(List permissions) {
        downloadOrSetWithLoading();
    }

    /**
     * Type 3 with request code 265; onActivityResult 265 resets the debounce and runs startSetRing
     * again.
     */
    private void onRingStorageDenied(List permissions) {
        if (presenter != null) {
            presenter.requestStoragePermission(this, 3, 265);
        }
    }

    /**
     * On isHarmonyOs() the 设来电秀 flow goes on to checkCallShowPermissions whether storage is
     * granted or denied.
     */
    private void onHarmonyStorageGranted(List permissions) {
        checkCallShowPermissions();
    }

    private void onHarmonyStorageDenied(List permissions) {
        checkCallShowPermissions();
    }

    private void onWallpaperSetFinished() {
        hideLoading();
    }

    private static void showSetFailedToast() {
        ToastHelper.getInstance().showToastTextSafe("设置失败");
    }

    /**
     * Runs on the UI thread. It hides the contact layout, lets the subclass bind the card, and
     * records the page index that owns the card.
     */
    private void showContactCard(ContactInfo contactInfo) {
        try {
            if (contactLayout != null) {
                contactLayout.setVisibility(View.GONE);
            }
            bindContactCard(contactCardView, contactInfo);
            contactCardShown = true;
            contactIndex = currentIndex;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onVivoContactsJump() {
        openSelectContacts();
    }

    private void onStorageContactsJump() {
        openSelectContacts();
    }

    /**
     * When isFuntouchOs() reports a version from 2.5 to 3.2 and call permission is still missing,
     * the contacts permission dialog is shown before the picker.
     */
    private void onContactsGranted(List permissions) {
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "3.2")
                && !AccessibilityController.getInstance().hasCallPermission()) {
            showContactsPermissionDialog();
        } else {
            openSelectContacts();
        }
    }

    private void onContactsDenied(List permissions) {
        showContactsPermissionDialog();
    }

    private void onSaveStorageGranted(List permissions) {
        saveVideoEx();
    }

    private void onCallShowStorageGranted(List permissions) {
        downloadOrSetWithLoading();
    }

    /**
     * Static because it only shows a toast; the flow stops on denial.
     */
    private static void onCallShowStorageDenied(List permissions) {
        ToastHelper.getInstance().showToastTextSafe("请授予读写外部存储权限");
    }

    /**
     * Handles WallpaperSetter results: 1 shows the success dialog and logs success, 3 records
     * paths[0] through setLockScreenSuccess, and any other value logs UN_SETTING.
     * onLockScreenSetResult behaves the same way.
     */
    private void onLockScreenResult(Integer result, String[] paths) {
        if (result.intValue() == 1) {
            showLockScreenSuccessDialog();
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (result.intValue() == 3) {
            setLockScreenSuccess(paths[0]);
        } else {
            logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onLockImageStorageGranted(List permissions) {
        // Storage has just been granted, so the picture is downloaded and set through
        // WallpaperSetter.
        new WallpaperSetter(getActivity(), this, clickType, (result, paths) -> onLockScreenResult(result, paths)).downloadAndSet(video);
    }

    private static void onLockImageStorageDenied(List permissions) {
        ToastHelper.getInstance().showToastTextSafe("请先授予存储权限");
    }

    private void onLockScreenSetResult(Integer result, String[] paths) {
        if (result.intValue() == 1) {
            showLockScreenSuccessDialog();
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (result.intValue() == 3) {
            setLockScreenSuccess(paths[0]);
        } else {
            logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    /**
     * Both outcomes continue, so the wallpaper flow goes on even when storage is denied.
     */
    private void onWallpaperStorageGranted(List permissions) {
        downloadOrSetWithLoading();
    }

    private void onWallpaperStorageDenied(List permissions) {
        downloadOrSetWithLoading();
    }

    /**
     * The login result's arguments are ignored; any return from the login flow retries the save.
     */
    private void onLoginResult(Integer result, String[] paths) {
        saveVideoWithPermission();
    }

    /**
     * Same arithmetic as onSaveProgress: 3,000,000 of 6,000,000 bytes gives 3,000,000 / 60,000 =
     * 50.
     */
    private void onDownloadProgressChanged(DownloadRunnable task, long current, long total) {
        if (current >= 0L && total >= 0L) {
            try {
                updateDownloadProgress((int) ((float) current / (total / 100L)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both the empty-selection case and the cancelled picker log the same cancel reason, on a
     * background thread.
     */
    private void onNoContactsSelected() {
        logCancel("取消选择联系人");
    }

    private void onContactsSelectCanceled() {
        logCancel("取消选择联系人");
    }

    private void onVivoDialogJump() {
        openSelectContacts();
    }

    /**
     * 设壁纸弹窗回调
     */
    @Override
    public void onSetWallpaperClicked(Video video) {
        // canShowVipDialog() is inverted into showAd, so the ad is shown only when the VIP dialog
        // setting is off.
        setWallpaper(video, EnumRewardAdFrom.点击设壁纸.getValue(), !canShowVipDialog(), true);
    }

    @Override
    public void onPanelShow() {
    }

    /**
     * At 100 or above, the percent text is replaced with a final message.
     */
    protected void updateDownloadProgress(int progress) {
        try {
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                progressDialog.setMessage(GlobalApp.getInstance().getString(R.string.processing_video) + progress + "%");
                if (progress >= 100) {
                    progressDialog.setMessage("即将完成");
                }
            }
        } catch (Throwable e) {
            Logger.errorWithThrowable("mira", "BaseVideoFragment -> onProgress", e);
        }
    }

    @Override
    public void checkWriteSettings() {
        // Every click type except 设锁屏 needs the system-settings permission from
        // AccessibilityController. Without it the flow stops with a failure toast and a
        // BREAK_SETTING log.
        if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !AccessibilityController.getInstance().hasSettingsPermission()) {
            ToastHelper.getInstance().showToastTextSafe("设置失败");
            if (presenter != null) {
                logSetState("修改系统设置权限未开通", LogEnums.SET_STATE.BREAK_SETTING, presenter.getSetTab(clickType));
            }
        } else {
            downloadOrSetWithLoading();
        }
    }

    public void onRingSetResult(boolean success) {
        // success logs SETTING_SUCCESS on the ring tab; anything else logs a cancel with the
        // current LogReporter prefix.
        if (success) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_RING);
        } else {
            logCancel();
        }
    }

    @Override
    public void onPermissionsGranted() {
        // With the manifest permissions granted, the settings permission is checked next.
        checkWriteSettings();
    }

    /**
     * Shows the invalid-video dialog on the UI thread when attached, and clears
     * sp_block_incall_video in either case.
     */
    protected void onVideoInvalid(int from) {
        if (getActivity() != null && isAdded() && presenter != null) {
            getActivity().runOnUiThread(() -> showVideoInvalidDialog(from));
        }
        SpHelper.putBoolean("sp_block_incall_video", false);
        if (RomUtils.isHuaweiOrHonor()) {
            SpHelper.putBoolean("sp_block_incall_video", false);
        }
    }

    protected void setVideoSetting() {
        // Calls 1,000 ms apart or less are dropped. For example, a second call 600 ms after the
        // first returns at once, and a call 1,200 ms later goes ahead.
        if (System.currentTimeMillis() - lastActionTime <= 1000L) {
            return;
        }
        lastActionTime = System.currentTimeMillis();
        // With isMiui() and 设来电秀, the video is recorded and the video detail screen opens (request
        // 118) instead of applySetting; onActivityResult 118 logs the success.
        if (RomUtils.isMiui() && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            hideLoading();
            String path = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_video_path";
            File currVideoFile = new File(path);
            FileUtil.writeStringToFile(currVideoFile, videoPath);
            if (video != null) {
                video.setTime(currVideoFile.lastModified() * 2L);
                video.setContactName(getResources().getString(R.string.all_calls));
                video.setDirPath(path);
                video.setAudioUrl(audioPath);
                video.setAacUrl(video.getAacUrl());
                video.setDirName("current_video_path");
                AppExecutors.runOnBackground(() -> saveCallShowRecord(currVideoFile));
            }
            ActivityHelper.openVideoDetail(this, 118, videoPath);
            return;
        }
        // With isMiui() and 设壁纸, WallpaperUtil handles the set with request code 260, whose result
        // arrives in onActivityResult.
        if (RomUtils.isMiui() && clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            hideLoading();
            WallpaperUtil.setWallpaperForMiui(this, 260, videoPath);
            return;
        }
        // Captured on the calling thread before the work moves to the background executor.
        final boolean isHarmony = RomUtils.isHarmonyOs();
        AppExecutors.runOnBackground(() -> applySetting(isHarmony));
    }

    /**
     * Suggests the other action: after 设来电秀 it starts the wallpaper flow, and after anything else
     * the 设来电秀 flow, with showAd and handleNow both false.
     */
    public void setRecommend(int type) {
        if (video != null) {
            if (type == EnumVideoBtnClickType.设来电秀.getValue()) {
                setWallpaper(video, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            } else {
                setCallShow(video, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
            }
        }
    }

    @Override
    public void onShareClick(Video video) {
    }

    /**
     * Storage is requested only when it is missing; every outcome continues to
     * checkCallShowPermissions.
     */
    public void requestHarmonyStorage() {
        if (!AccessibilityController.getInstance().hasStoragePermission() && getActivity() != null) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Groups.STORAGE)
                    .onGranted(permissions -> onHarmonyStorageGranted(permissions))
                    .onDenied(permissions -> onHarmonyStorageDenied(permissions))
                    .start();
        } else {
            checkCallShowPermissions();
        }
    }

    /**
     * Called from the FFmpeg finish handler before the next step, so downloadAndSet or the save
     * sees the merged file.
     */
    public void useMergedVideo() {
        videoPath = mergedVideoPath;
        if (video != null) {
            video.setLocalUrl(mergedVideoPath);
        }
    }

    @Override
    public void onCollectClick(Video video) {
    }

    @Override
    public void onSetCallShowClick() {
        // A click from the panel, with callShow false and the ad shown only when the VIP dialog
        // setting is off.
        setCallShow(video, EnumRewardAdFrom.点击设来电秀.getValue(), false, !canShowVipDialog(), true, 0);
    }

    /**
     * Can be reached from either thread, so the toast is posted to the UI thread; the remaining
     * steps only reset flags and log.
     */
    protected void onWallpaperSetFailed() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showSetFailedToast());
        }
        GuideConfigStore.getInstance().setSettingWallpaper(false);
        isSettingWallpaper = false;
        logSetState("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
    }

    /**
     * For pictures, videoPath is rebuilt before the marker is written. With
     * WallpaperUtil.hasInstalledHelper() it is the video dir plus the MD5 of the cover and
     * "_wallpaper.mp4" (plain wallpaper.mp4 when there is no cover); otherwise it is wallpaper.mp4
     * in the video root.
     */
    protected void onWallpaperSetSuccess() {
        if (tabType == EnumTabType.图片上传.getValue()
                || (video != null && video.getType() == EnumCollectQueryType.图片.getValue())) {
            if (WallpaperUtil.hasInstalledHelper()) {
                if (video.getCover() != null) {
                    videoPath = StorageDirs.getVideoDir(getActivity()) + File.separator + Md5Util.md5Hex(video.getCover()) + "_wallpaper.mp4";
                } else {
                    videoPath = StorageDirs.getVideoDir(getActivity()) + File.separator + "wallpaper.mp4";
                }
            } else {
                videoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "wallpaper.mp4";
            }
        }
        // current_wallpaper_path records which file is the wallpaper, like the other current_*
        // markers.
        if (videoPath != null) {
            String path = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_wallpaper_path";
            FileUtil.writeStringToFile(new File(path), videoPath);
        }
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (presenter != null) {
            presenter.setWallpaperAsync(video, videoPath, 0);
        }
    }

    /**
     * Filters and then extends the missing-permission list, then decides how to ask. The list is
     * changed in place and may be replaced with a new one when null. When nothing is missing in
     * the end, the flow goes to the permission page (999) or straight to the set.
     */
    protected void checkPermissions(List<String> permissions, boolean withCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && permissions.size() > 0) {
            List<String> granted = new ArrayList<>();
            try {
                for (int i = 0; i < permissions.size(); i++) {
                    // Runs only on API 28 and above. It finds an already granted READ_PHONE_STATE
                    // and stops at the first match; removeAll then drops every copy of that
                    // string.
                    if (TextUtils.equals(permissions.get(i), "android.permission.READ_PHONE_STATE")
                            && ContextCompat.checkSelfPermission(GlobalApp.getInstance(), permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permissions.get(i));
                        break;
                    }
                }
                permissions.removeAll(granted);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // When isHuaweiOrHonor() and isApi30Plus() hold but isHarmonyOs() does not, and the click
        // is not 设锁屏, every PHONE permission that is neither listed nor granted is added.
        if (!RomUtils.isHarmonyOs() && RomUtils.isHuaweiOrHonor() && RomUtils.isApi30Plus()
                && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            if (permissions == null) {
                permissions = new ArrayList<>();
            }
            List<String> phonePermissions = Arrays.asList(PermissionNames.PHONE);
            for (int i = 0; i < phonePermissions.size(); i++) {
                if (!permissions.contains(phonePermissions.get(i))
                        && ContextCompat.checkSelfPermission(GlobalApp.getInstance(), phonePermissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(phonePermissions.get(i));
                }
            }
        }
        if (permissions != null && permissions.size() != 0) {
            // The in-app guide is used only when PermissionUtils says the list needs it and this
            // flow has not used its one guide pass yet; otherwise ManifestPermissionDialog asks.
            if (PermissionUtils.needsPermissionGuide(GlobalApp.getInstance(), permissions)) {
                if (isPermissionPending) {
                    isPermissionPending = false;
                    // READ_PHONE_STATE joins the guide list when it is not granted, except for 设锁屏
                    // and on isHarmonyOs().
                    if (ContextCompat.checkSelfPermission(GlobalApp.getInstance(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED
                            && !permissions.contains("android.permission.READ_PHONE_STATE")
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs()) {
                        permissions.add("android.permission.READ_PHONE_STATE");
                    }
                    showPermissionGuide(permissions);
                } else if (getActivity() != null) {
                    // This fragment is passed as the second listener only when withCallback is
                    // true.
                    new ManifestPermissionDialog(this, clickType, this, withCallback ? this : null).show();
                }
            } else if (getActivity() != null) {
                new ManifestPermissionDialog(this, clickType, this, withCallback ? this : null).show();
            }
        } else {
            // Reached when the list is null or empty after filtering.
            if (presenter != null && presenter.needPermissionGuide(clickType)) {
                ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            } else {
                downloadOrSetWithLoading();
            }
        }
    }

    /**
     * Starts the reward-ad chain for 指定联系人 after the picker returns. Unlike the other flows it has
     * no debounce and always calls startCheck, with showAd fixed to true. saveChargeLog sees
     * clickType 指定联系人 here and so logs "set_video".
     */
    protected void startContactsAdFlow() {
        if (video != null) {
            saveChargeLog(video);
        }
        AdRequest request = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设来电秀.getCode(), true, source, this);
        adManager = new ContactsRewardAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(adManager.needWatchAd(), true);
        adManager.setNext(chainHandler);
        adManager.startCheck();
    }

    @Override
    public void onDownloadClick(Video video) {
    }

    /**
     * Returns false only when presenter.buildVideoPath yields an empty path. A null video, a null
     * presenter or any thrown error still returns true, with the paths unchanged or partly
     * updated.
     */
    protected boolean prepareVideoPaths() {
        try {
            if (video == null) {
                video = getCurrentVideo();
            }
            if (video != null) {
                // A video whose own source is 0 falls back to the fragment's source.
                int videoSource = video.getSource() == 0 ? source : video.getSource();
                remoteUrl = video.getVideoOverlayUrl();
                AppLog.debug("mira", " -> source: " + source + ", videoUrl: " + remoteUrl);
                // With an audio URL the name is the MD5 of remoteUrl plus that URL; otherwise the
                // media id is used, and failing that the id. The same remote video with different
                // music therefore gets a different .aac file.
                if (StringUtils.isBlank(audioPath) || !FileUtil.fileExists(audioPath)) {
                    String name = StringUtils.isNotBlank(video.getAudioUrl()) ? Md5Util.md5Hex(remoteUrl + video.getAudioUrl())
                            : StringUtils.isNotBlank(video.getMediaId()) ? Md5Util.md5Hex(remoteUrl + video.getMediaId())
                            : Md5Util.md5Hex(remoteUrl + video.getId());
                    audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + name + ".aac";
                }
                if (presenter != null) {
                    // When the video has chosen music and videoPath is set, that local file is the
                    // input; otherwise remoteUrl is.
                    String url = StringUtils.isNotBlank(video.getAudioUrl()) && StringUtils.isNotBlank(videoPath) ? videoPath : remoteUrl;
                    videoPath = presenter.buildVideoPath(videoSource, clickType, video, url);
                    if (TextUtils.isEmpty(videoPath)) {
                        return false;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    protected void showSetActionDialog() {
        if (setActionDialog == null) {
            setActionDialog = new SetActionDialog(getActivity(), source, video, this);
        }
        if (!setActionDialog.isDialogShowing()) {
            setActionDialog.showDialog();
        }
    }

    /**
     * No onDenied handler is registered, so only a grant continues the save.
     */
    public void saveVideoWithPermission() {
        try {
            FragmentActivity activity = getActivity();
            String[] storage = PermissionConstants.Groups.STORAGE;
            if (PermissionUtils.hasAllPermissions(activity, storage)) {
                saveVideoEx();
            } else {
                PermissionChecker.with(getActivity())
                        .runtime()
                        .permission(storage)
                        .onGranted(permissions -> onSaveStorageGranted(permissions))
                        .start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The card is shown only for 创作 and 本地视频 sources, and only when both the card view and the
     * contact exist.
     */
    protected void showContactCardOnUi(ContactInfo contactInfo) {
        if (getActivity() != null
                && (source == EnumTabType.创作.getValue() || source == EnumTabType.本地视频.getValue())
                && contactCardView != null && contactInfo != null) {
            getActivity().runOnUiThread(() -> showContactCard(contactInfo));
        }
    }

    /**
     * With isMiui() and 设来电秀, only storage is requested. Otherwise, for example with
     * requiresSpecialHandling() false, needGuide false and shouldShowPermissionGuide false,
     * requestPermissions(true, true) runs and the method returns. With needGuide true the
     * permission page opens with request 998. Any other case goes straight to
     * downloadOrSetWithLoading.
     */
    public void checkCallShowPermissions() {
        if (RomUtils.isMiui() && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Groups.STORAGE)
                    .onGranted(permissions -> onCallShowStorageGranted(permissions))
                    .onDenied(permissions -> onCallShowStorageDenied(permissions))
                    .start();
        } else {
            boolean permissionRom = RomUtils.requiresSpecialHandling();
            boolean needGuide = presenter != null && presenter.needPermissionGuide(clickType);
            if (!permissionRom || !needGuide) {
                if (presenter != null && !presenter.shouldShowPermissionGuide(getActivity())) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        requestPermissions(!needGuide, !needGuide);
                    }
                    return;
                }
            }
            if (presenter != null && needGuide) {
                ActivityHelper.openPermissionPageFromFragment(this, 998, false);
                return;
            }
            downloadOrSetWithLoading();
        }
    }

    // 发布视频流程
    public void showPublishLoading() {
        try {
            // Reuses one dialog until hidePublishLoading sets it to null.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (publishDialog == null) {
                    publishDialog = new LoadingDialog(getActivity(), "发布中...");
                }
                publishDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the draft record and clears both music-changed flags so that showSaveConfirmDialog
     * stops asking.
     */
    protected void deleteDraft() {
        try {
            if (presenter != null) {
                presenter.deleteVideoRecord(video);
            }
            isMusicChanged = false;
            video.setChangeMusic(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openSkinSet(Video video, int position) {
        try {
            Intent intent = new Intent(getActivity(), SkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditClick() {
    }

    /**
     * Deletes only videos under the app's video folder that were edited here, are not _h264
     * outputs and did not come from 去水印.
     */
    protected void deleteTempVideo(String path) {
        if (StringUtils.isNotBlank(path) && path.contains("/xiu/video") && !path.contains("_h264") && isLocalEdited
                && source != EnumTabType.去水印.getValue()) {
            FileUtil.deletePath(path);
        }
    }

    /**
     * isFuntouchOs() with a version from 2.5 to 4.0 gets VivoContactsPermissionDialog, and other
     * devices get ManifestPermissionStorageDialog. Both share the same deny logic: while call or
     * storage permission is missing, an always-denied list opens settings through
     * goContactsPermission, devices that are none of isColorOs, isFuntouchOs or isHuaweiOrHonor
     * get the accessibility guide, and the rest see this dialog again. Dismissing it logs a
     * cancel.
     */
    public void showContactsPermissionDialog() {
        Dialog dialog;
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                @Override
                public void onDeny(List<String> list, int type) {
                    if (!AccessibilityController.getInstance().hasCallPermission()
                            || !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), list)) {
                            BaseVideoFragment.this.goContactsPermission();
                        } else if (!RomUtils.isColorOs() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                            presenter.openAccessibilityGuide(BaseVideoFragment.this, R.string.accessibility_guide_open_service);
                        } else {
                            BaseVideoFragment.this.showContactsPermissionDialog();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    BaseVideoFragment.this.logCancel();
                }
            }, () -> onVivoContactsJump());
        } else {
            dialog = new ManifestPermissionStorageDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> list, int type) {
                    if (!AccessibilityController.getInstance().hasCallPermission()
                            || !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), list)) {
                            BaseVideoFragment.this.goContactsPermission();
                        } else if (!RomUtils.isColorOs() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                            presenter.openAccessibilityGuide(BaseVideoFragment.this, R.string.accessibility_guide_open_service);
                        } else {
                            BaseVideoFragment.this.showContactsPermissionDialog();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    BaseVideoFragment.this.logCancel();
                }
            }, () -> onStorageContactsJump());
        }
        dialog.show();
    }

    protected void collectVideo() {
        if (presenter != null) {
            presenter.logAddTitle(video);
        }
    }

    /**
     * Returns true only when the save prompt is shown or already showing. It returns false when
     * neither music flag is set or on the 图片上传 tab.
     */
    public boolean showSaveConfirmDialog() {
        if (!isMusicChanged) {
            if (video == null || !video.hasChangeMusic()) {
                return false;
            }
        }
        if (tabType != EnumTabType.图片上传.getValue()) {
            if (saveConfirmDialog == null && getActivity() != null) {
                // This fragment receives the answer through sure (save and exit) and cancel (do
                // not save).
                saveConfirmDialog = new CommonDialog(getActivity(), "是否保存当前制作的视频？",
                        "保存后的视频将存储在“草稿箱”中", "不保存", "保存并退出", this);
            }
            if (!saveConfirmDialog.isShowing()) {
                saveConfirmDialog.show();
            }
            return true;
        }
        return false;
    }

    protected void shareVideo() {
        if (presenter != null) {
            presenter.logShare(video);
            presenter.shareVideo(video);
        }
    }

    // 保存视频流程
    public void showSaveLoading() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (saveDialog == null) {
                    saveDialog = new LoadingDialog(getActivity(), "保存中...");
                }
                saveDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void reportAction(int action) {
        if (presenter != null) {
            presenter.logPublish(video, action);
        }
    }

    public void requestContactsPermission() {
        if (!AccessibilityController.getInstance().hasContactsPermission()) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionNames.CONTACTS)
                    .onGranted(permissions -> onContactsGranted(permissions))
                    .onDenied(permissions -> onContactsDenied(permissions))
                    .start();
        } else {
            openSelectContacts();
        }
    }

    @Override
    public void onDeleteClick(Video video) {
    }

    /**
     * The description is passed as logSetResult's first argument, and its second argument is null.
     */
    protected void logSetState(String cusLogDesc, LogEnums.SET_STATE setState, LogEnums.SET_TAB setTab) {
        logSetResult(cusLogDesc, null, setState, setTab);
    }

    /**
     * The picker's result comes back in onActivityResult under request code 4.
     */
    public void openSelectContacts() {
        startActivityForResult(new Intent(getActivity(), SelectContactsActivity.class), 4);
    }

    @Override
    public void onLikeChanged(int position, boolean liked) {
    }

    /**
     * Writes the set log and analytics for the current video. The set category is 1 or 0 for 设来电秀
     * depending on isCallShow, 2 for 指定联系人 and 0 for everything else. Nothing is logged without a
     * presenter and a video.
     */
    protected void logSetResult(String setType, String cusLogDesc, LogEnums.SET_STATE state, LogEnums.SET_TAB tab) {
        if (presenter != null && video != null) {
            int setCategory;
            if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
                setCategory = isCallShow ? 1 : 0;
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                setCategory = 2;
            } else {
                setCategory = 0;
            }
            presenter.saveSetLog(video, setType, cusLogDesc, state, tab, setCategory);
            presenter.logSetResult(video, tab, state.ordinal(), setType);
            // Success is detected by comparing SETTING_SUCCESS's code with the ordinal of the
            // state passed in; on success the free count is reported to the server.
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == state.ordinal()) {
                new ApiRepository().reportFreeCount();
            }
            if (!video.isHasRecommend()) {
                presenter.recordCategoryCount(video);
            }
        }
    }

    @Override
    public void sure(String from) {
        // A user who is logged in saves at once. Otherwise checkLogin starts login, and
        // onLoginResult resumes the save. The local-save log is written in both cases.
        if (checkLogin(EnumFromLoginType.登录.getCode())) {
            saveVideoWithPermission();
        }
        if (presenter != null) {
            presenter.logSaveLocal(video);
        }
    }

    /**
     * Needs both stored VIP flags and DeviceInfo.shouldShowVip(); the click handlers pass its
     * negation as showAd.
     */
    protected boolean canShowVipDialog() {
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip") && DeviceInfo.shouldShowVip()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    protected void scanVideoFile() {
        // On isHarmonyOs(), files other than wallpaper and lock screen videos go to the media scan
        // before they are set.
        if (RomUtils.isHarmonyOs() && clickType != EnumVideoBtnClickType.设壁纸.getValue()
                && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            VideoWallpaperHelper.scanMediaFile(getActivity(), videoPath);
        }
    }

    /**
     * Decides between setting now and downloading first. A ring click with its .aac present sets
     * at once, and a ring click with an AAC URL downloads only the audio into audioPath. Otherwise
     * an existing videoPath is scanned and set, a remote URL is downloaded, and with neither an
     * error is shown.
     */
    public void downloadAndSet() {
        if (clickType == EnumVideoBtnClickType.设铃声.getValue() && FileUtil.fileExists(audioPath)) {
            setVideoSetting();
        } else {
            if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                if (video != null && StringUtils.isNotBlank(video.getAacUrl())) {
                    // WeakDownloadListener reports back through onDownloaded, onDownloadFailed and
                    // onDownloading.
                    DownloadManager.getInstance().startDownload(video.getAacUrl(), audioPath, new WeakDownloadListener(this));
                    return;
                }
            }
            if (FileUtil.fileExists(videoPath)) {
                scanVideoFile();
                setVideoSetting();
            } else if (StringUtils.isNotBlank(remoteUrl)) {
                DownloadManager.getInstance().startDownload(remoteUrl, videoPath, new WeakDownloadListener(this));
            } else {
                if (presenter != null) {
                    presenter.showError();
                }
                hideLoading();
            }
        }
    }

    protected void downloadOrSetWithLoading() {
        downloadOrSetWithLoading(true);
    }

    /**
     * Common entry point after the permissions are settled. It debounces, shows the loader,
     * resolves the paths and then either merges the music in, downloads and sets, or takes the
     * 设来电秀 recovery branch.
     */
    protected void downloadOrSetWithLoading(boolean withLoading) {
        AppLog.debug("mira", "BaseVideoFragment -> downloadOrSetWithLoading");
        // 防抖动
        long currentTime = System.currentTimeMillis();
        // For example, calls at t = 0 and t = 250 ms run only once, and a call at t = 300 ms runs
        // again.
        if (currentTime - lastSetTime < 300L) {
            return;
        }
        lastSetTime = currentTime;
        if (withLoading) {
            showLoading();
        }
        boolean available = prepareVideoPaths();
        // The normal path is blocked only while a 设来电秀 flow arrived with setState 1 or 2; every
        // other click type ignores setState here.
        if ((setState != 1 && setState != 2) || clickType != EnumVideoBtnClickType.设来电秀.getValue()) {
            if (available) {
                try {
                    // The chosen music is merged into the original video first when the video has
                    // not been edited here, has an audio URL, is not a draft (unless needRetry is
                    // set) and the click is 设来电秀, 指定联系人 or 设壁纸.
                    if (!isLocalEdited && video != null && StringUtils.isNotBlank(video.getAudioUrl())
                            && (needRetry || source != EnumTabType.草稿箱.getValue())
                            && (clickType == EnumVideoBtnClickType.设来电秀.getValue()
                            || clickType == EnumVideoBtnClickType.指定联系人.getValue()
                            || clickType == EnumVideoBtnClickType.设壁纸.getValue())) {
                        // from = 1, so the FFmpeg finish handler switches videoPath to the merged
                        // file and calls downloadAndSet.
                        mergeAudioVideo(originVideoUrl, video.getAudioUrl(), 1);
                        return;
                    }
                    downloadAndSet();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                hideLoading();
                // Reached when buildVideoPath returned an empty path.
                ToastHelper.getInstance().showToastText("设置失败，视频从本地相册被删除了，请重新创作");
                setState = 0;
            }
        } else {
            // If the recorded current video exists but is missing or not a valid video, it is
            // downloaded again from lastUrl into the same path; otherwise the invalid-video dialog
            // is shown.
            String currentPath = FileUtil.currentVideoPathUnchecked(getActivity());
            boolean isValidVideo = FileUtil.isValidVideo(currentPath);
            if (StringUtils.isNotBlank(currentPath) && (!FileUtil.fileExists(currentPath) || !isValidVideo)) {
                // 本地视频无效，重新下载
                remoteUrl = lastUrl;
                videoPath = currentPath;
                // The audio path is rebuilt from the MD5 of lastUrl alone, unlike
                // prepareVideoPaths, which appends the audio URL, media id or id.
                audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + Md5Util.md5Hex(remoteUrl) + ".aac";
                DownloadManager.getInstance().startDownload(remoteUrl, videoPath, new WeakDownloadListener(this));
            } else {
                onVideoInvalid(0);
                setState = 0;
            }
        }
    }

    /**
     * Failure from DownloadManager. The first failure deletes the partial file and retries once
     * through Downloader with downloadCallback. A second failure shows the error and logs the HTTP
     * status (0 unless it is an HttpException) followed by a stack summary, with 256 passed as the
     * limit.
     */
    @Override
    public void onDownloadFailed(Exception e) {
        try {
            setState = 0;
            AppLog.debug("PhotoVideoFragment", "onError: " + e.getMessage());
            if (downloadRetries == 0) {
                downloadRetries++;
                FileUtil.deletePath(videoPath);
                Downloader.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), remoteUrl, true, downloadCallback, progressCallback);
            } else {
                hideLoading();
                presenter.showError();
                logSetState("视频文件下载错误，code: "
                        + (e instanceof HttpException ? ((HttpException) e).code() : 0) + "，msg: "
                        + StackTraces.getStackTraceSummary(e, 256), LogEnums.SET_STATE.SETTING_FAILED, presenter.getSetTab(clickType));
                downloadRetries = 0;
            }
        } catch (Throwable t) {
            Logger.errorWithThrowable("mira", "BaseVideoFragment -> onError", t);
        }
    }

    @Override
    public void onReportClick(Video video) {
    }

    /**
     * Opens the third permission entry's settings page for whichever permission is missing first:
     * call permission (request 997) or storage (996). After that, older isFuntouchOs() versions
     * without accessibility get a one-time guide, isHuaweiOrHonor() at 10.0.0 or later gets a
     * guide, and other devices poll through the handler. Any error falls back to the accessibility
     * guide with a text naming the missing permission.
     */
    public void goContactsPermission() {
        try {
            if (!AccessibilityController.getInstance().hasCallPermission()) {
                AppLog.debug("888888", "goContactsPermission ReadContact");
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity entity = AccessibilityController.getInstance().getThirdEntry();
                if (entity != null && entity.getIntent() != null) {
                    startActivityForResult(entity.getIntent(), 997);
                    // The one-time guide depends on entity.isGuided(), so it is not shown again
                    // after the first visit.
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
                            && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        if (!entity.isGuided()) {
                            entity.setGuideDescFromRes(R.string.permission_guide_phone);
                            startActivity(entity.buildGuideIntent());
                            entity.setGuided(true);
                        }
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        entity.setGuideDescFromRes(R.string.permission_guide_click_permissions);
                        startActivity(entity.buildGuideIntent());
                    } else {
                        // Other ROMs poll instead. The pending write check (4) is cancelled and a
                        // read check (2) starts in 200 ms; PermissionJumpUtil reposts it through
                        // onFailure until onPageShown removes it.
                        handler.onPageShown(4);
                        handler.sendEmptyMessageDelayed(2, 200L);
                    }
                }
            } else if (!AccessibilityController.getInstance().hasStoragePermission()) {
                AppLog.debug("888888", "goContactsPermission WriteContact");
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity entity = AccessibilityController.getInstance().getThirdEntry();
                if (entity != null && entity.getIntent() != null) {
                    startActivityForResult(entity.getIntent(), 996);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
                            && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        if (!entity.isGuided()) {
                            entity.setGuideDescFromRes(R.string.permission_guide_storage);
                            startActivity(entity.buildGuideIntent());
                            entity.setGuided(true);
                        }
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        entity.setGuideDescFromRes(R.string.permission_guide_click_permissions);
                        startActivity(entity.buildGuideIntent());
                    } else {
                        // Mirrors the call-permission branch with the roles swapped: pending read
                        // checks (2) are removed and a write check (4) starts in 200 ms.
                        handler.onPageShown(2);
                        handler.sendEmptyMessageDelayed(4, 200L);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                int resId = !AccessibilityController.getInstance().hasCallPermission() ? R.string.open_phone_permission_in_settings : R.string.open_storage_permission_in_settings;
                if (presenter != null) {
                    presenter.openAccessibilityGuide(this, resId);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Storage is requested only when it is missing. A denial asks the presenter again with request
     * code 275, and a grant goes on to the set.
     */
    @Override
    public void startSetContactsVideo() {
        if (!AccessibilityController.getInstance().hasStoragePermission() && getActivity() != null) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Groups.STORAGE)
                    .onGranted(permissions -> onContactsStorageGranted(permissions))
                    .onDenied(permissions -> onContactsStorageDenied(permissions))
                    .start();
        } else {
            downloadOrSetWithLoading();
        }
    }

    /**
     * Routes a click after the ad step by clickType. Pictures go to WallpaperSetter, 设壁纸 and 设铃声
     * run their own storage checks, 设来电秀 and 指定联系人 take a storage-first path on isHarmonyOs(), and
     * the remaining 设来电秀, 指定联系人 and 设锁屏 cases use checkCallShowPermissions.
     */
    public void handleClick() {
        AppLog.debug("mira", "BaseVideoFragment -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        DebugLog.write("BaseVideoFragment -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        // Pictures, from the 图片上传 tab or of type 图片, go through WallpaperSetter unless the click
        // is one of the two skin types.
        if ((tabType == EnumTabType.图片上传.getValue()
                || (video != null && video.getType() == EnumCollectQueryType.图片.getValue()))
                && clickType != EnumVideoBtnClickType.设微信皮肤.getValue()
                && clickType != EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            if (!AccessibilityController.getInstance().hasStoragePermission() && getActivity() != null) {
                PermissionRequest request = PermissionChecker.with(getActivity()).runtime();
                // isFuntouchOs() asks for its own storage group, PermissionNames.STORAGE_VIVO.
                String[] storage = RomUtils.isFuntouchOs() ? PermissionNames.STORAGE_VIVO : PermissionConstants.Groups.STORAGE;
                request.permission(storage)
                        .onGranted(permissions -> onLockImageStorageGranted(permissions))
                        .onDenied(permissions -> onLockImageStorageDenied(permissions))
                        .start();
            } else {
                new WallpaperSetter(getActivity(), this, clickType, (result, paths) -> onLockScreenSetResult(result, paths)).downloadAndSet(video);
            }
            // Set at once, even while the storage request is still pending.
            isSettingWallpaper = true;
            return;
        }
        AccessibilityController.getInstance().setClickType(clickType);
        // Both unlock flags are reset so that only the current flow can set them again.
        GuideConfigStore.getInstance().setUnlockByAd(false);
        GuideConfigStore.getInstance().setUnlockByVip(false);
        if (clickType != EnumVideoBtnClickType.设来电秀.getValue() && clickType != EnumVideoBtnClickType.指定联系人.getValue()
                && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                if (!AccessibilityController.getInstance().hasStoragePermission() && getActivity() != null) {
                    PermissionRequest request = PermissionChecker.with(getActivity()).runtime();
                    String[] storage = RomUtils.isFuntouchOs() ? PermissionNames.STORAGE_VIVO : PermissionConstants.Groups.STORAGE;
                    request.permission(storage)
                            .onGranted(permissions -> onWallpaperStorageGranted(permissions))
                            .onDenied(permissions -> onWallpaperStorageDenied(permissions))
                            .start();
                } else {
                    downloadOrSetWithLoading();
                }
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                startSetRing();
            }
        } else if (RomUtils.isHarmonyOs() && (clickType == EnumVideoBtnClickType.设来电秀.getValue()
                || clickType == EnumVideoBtnClickType.指定联系人.getValue())) {
            if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                startSetContactsVideo();
            } else {
                requestHarmonyStorage();
            }
        } else {
            checkCallShowPermissions();
        }
    }

    /**
     * clickType -1 with a lock screen already set only refreshes the ringtones and shows a toast;
     * every other case runs handleClick. onCallBack's HandleClick branch does the same.
     */
    public void afterAdUnlock() {
        if (clickType == -1 && GuideConfigStore.getInstance().isLockScreenSet()) {
            VideoWallpaperHelper.updateCallerShowRingtones(null, null);
            if (presenter != null) {
                presenter.showSuccessToastOnUi(getActivity());
            }
        } else {
            handleClick();
        }
    }

    /**
     * Discard branch of the save prompt. It clears the music-changed state, logs a return to edit,
     * and leaves through onBackPressed with an OK result flagged for editing.
     */
    @Override
    public void cancel() {
        AppLog.debug("mira", "BaseVideoFragment -> cancel");
        isMusicChanged = false;
        if (video != null) {
            video.setChangeMusic(false);
            if (presenter != null) {
                presenter.logReturnEdit(video);
            }
        }
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra(PermissionNames.KEY_BACK_EDIT, true);
            intent.putExtra("key_diy_video_status", EnumVideoStatusType.返回编辑.getValue());
            // The result carries KEY_BACK_EDIT with the 返回编辑 status.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
            AppLog.debug("mira", "BaseVideoFragment -> onBackPressed");
        }
    }

    @Override
    public void onShowRewardClick() {
        // Playback pauses before the ad chain handles the click.
        pausePlayback();
        if (adManager != null) {
            adManager.dispatchClick();
        }
    }

    protected void selectContacts() {
        requestContactsPermission();
    }

    public void exitFFmpeg() {
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * Stores clickType in AccessibilityController and then checks storage. A denial asks the
     * presenter again with request code 265.
     */
    @Override
    public void startSetRing() {
        AccessibilityController.getInstance().setClickType(clickType);
        if (!AccessibilityController.getInstance().hasStoragePermission() && getActivity() != null) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Groups.STORAGE)
                    .onGranted(permissions -> onRingStorageGranted(permissions))
                    .onDenied(permissions -> onRingStorageDenied(permissions))
                    .start();
        } else {
            downloadOrSetWithLoading();
        }
    }

    /**
     * Opens the first permission entry's settings page, then a guide screen for result 998. Its
     * text is a prefix chosen by isColorOs or isFuntouchOs, followed by one numbered step per
     * denied permission.
     */
    protected void showPermissionGuide(List<String> deniedPermissions) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                PermissionEntity entity = AccessibilityController.getInstance().getFirstEntry();
                startActivity(entity.getIntent());
                List names = PermissionUtils.getPermissionLabels(getActivity(), deniedPermissions);
                StringBuilder builder = new StringBuilder();
                if (RomUtils.isColorOs()) {
                    builder.append(GlobalApp.getInstance().getString(R.string.app_detail_click_permission_manage));
                } else if (RomUtils.isFuntouchOs()) {
                    builder.append(GlobalApp.getInstance().getString(R.string.app_detail_click_single_permission));
                } else {
                    builder.append(GlobalApp.getInstance().getString(R.string.app_detail_click_permissions));
                }
                if (names.size() > 0) {
                    for (int i = 0; i < names.size(); i++) {
                        // Numbering starts at 2 after the prefix. For example, two names give
                        // "…2.<first><br/>3.<second>", each formatted with open_permission_format.
                        builder.append(i + 2);
                        builder.append(".");
                        builder.append(String.format(GlobalApp.getInstance().getString(R.string.open_permission_format), names.get(i)));
                        if (i < names.size() - 1) {
                            builder.append("<br/>");
                        }
                    }
                }
                entity.setGuideDesc(builder.toString());
                startActivityForResult(entity.buildGuideIntent(), 998);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The pick returns under request code 6, and onActivityResult hands it to onRingSelected.
     */
    public void openSelectMusic() {
        pausePlayback();
        Intent intent = new Intent(getActivity(), SelectContentListActivity.class);
        intent.putExtra("item_id", String.valueOf(GuideConfigStore.getInstance().getRingCategoryId()));
        startActivityForResult(intent, 6);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        if (presenter != null) {
            presenter.logSelectMusic(video);
        }
    }

    @Override
    public void onDownloading(int progress) {
        updateDownloadProgress(progress);
    }

    public void logCancel() {
        logCancel(LogReporter.getInstance().getPrefix());
    }

    /**
     * Returns true when a User is stored. Otherwise it starts login and returns false, and callers
     * continue through the login callback instead.
     */
    protected boolean checkLogin(int type) {
        boolean isLogin;
        if (PrefsStore.getInstance().getObject("user", User.class) == null) {
            new OrderFlowController(getActivity()).startLogin(type, (result, paths) -> onLoginResult(result, paths));
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * The presenter's missing permissions for the click type go in as the description argument.
     */
    public void logCancel(String reason) {
        if (presenter != null) {
            logSetResult(reason, presenter.getMissingPermissions(clickType), LogEnums.SET_STATE.UN_SETTING, presenter.getSetTab(clickType));
        }
    }

    // 结束页面
    protected void onPageHide() {
        sFragmentVisible = false;
        contactCardShown = false;
        // Assumes the host is MainActivity whenever isMainTab is true.
        if (isMainTab && getActivity() != null) {
            ((MainActivity) getActivity()).setVideoPlaying(false);
        }
    }

    /**
     * Sets the dialog to null after dismissing it, so the next showLoading builds a new one.
     */
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hidePublishLoading() {
        try {
            if (publishDialog != null) {
                publishDialog.dismiss();
                publishDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * clickType is switched to 设铃声 before the 1,000 ms debounce, so even a swallowed tap changes
     * it. handleNow chooses startCheck (true) or runFlow (false) on the new chain.
     */
    public void setRing(Video target, int from, boolean showAd, boolean handleNow) {
        clickType = EnumVideoBtnClickType.设铃声.getValue();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000L && target != null) {
            lastClickTime = currentTime;
            this.video = target;
            saveChargeLog(target);
            AdRequest request = new AdRequest(getActivity(), target, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设铃声.getCode(), source, this);
            adManager = new RingUnlockHandler(null, request);
            ChainHandler chainHandler = HandlerFactory.create(adManager.needWatchAd(), showAd);
            adManager.setNext(chainHandler);
            if (handleNow) {
                adManager.startCheck();
            } else {
                adManager.runFlow();
            }
            if (presenter != null) {
                presenter.logSetRing(target);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initParam(Bundle bundle) {
        FragmentCallbacks.super.initParam(bundle);
    }

    @Override
    public void onCommentClick(Video video) {
    }

    public void hideSaveLoading() {
        try {
            if (saveDialog != null) {
                saveDialog.dismiss();
                saveDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setRing but for 设锁屏. It marks a pending permission pass and the 来电秀 flow in
     * GuideConfigStore, and it logs the lock-screen click even when the target is null or the tap
     * is debounced.
     */
    public void setLockScreen(Video target, int from, boolean showAd, boolean handleNow) {
        isPermissionPending = true;
        canClick = true;
        PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (target != null) {
            clickType = EnumVideoBtnClickType.设锁屏.getValue();
            GuideConfigStore.getInstance().setCallShowFlow(true);
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime <= 1000L) {
                return;
            }
            lastClickTime = currentTime;
            this.video = target;
            saveChargeLog(target);
            AdRequest request = new AdRequest(getActivity(), target, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设锁屏.getCode(), source, this);
            adManager = new LockScreenAdHandler(null, request);
            ChainHandler chainHandler = HandlerFactory.create(adManager.needWatchAd(), showAd);
            adManager.setNext(chainHandler);
            if (handleNow) {
                adManager.startCheck();
            } else {
                adManager.runFlow();
            }
        }
        if (presenter != null) {
            presenter.logSetLockScreen(target);
        }
    }

    @Override
    public void onFollowChanged(int position, boolean followed) {
    }

    /**
     * Builds a new presenter on every call and then forwards the report fields; reportType comes
     * from the field, not from an argument.
     */
    protected void reportClick(int position, int pcolumnsId, int columnsId, int operateType, int locationType,
                               int contentType, int businessType, String keyWordId, int categoryId, int id,
                               String extendJson, boolean isOrder, int contentId) {
        createPresenter();
        if (presenter != null) {
            presenter.initParams(position, pcolumnsId, columnsId, operateType, locationType, reportType, contentType,
                    businessType, keyWordId, categoryId, id, extendJson, isOrder, contentId);
        }
    }

    /**
     * state becomes setState, which gates the 设来电秀 path in downloadOrSetWithLoading and chooses
     * the dialog in onCallShowSetSuccess.
     */
    public void setCallShow(Video target, int from, boolean callShow, boolean showAd, boolean handleNow, int state) {
        try {
            this.isCallShow = callShow;
            isPermissionPending = true;
            canClick = true;
            setState = state;
            PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (target != null) {
                clickType = EnumVideoBtnClickType.设来电秀.getValue();
                startCallShowAdFlow(target, showAd, handleNow, from);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The download is accepted when the file is at least the reported length; for example, a
     * 4,000,000-byte file for a length of 4,200,000 counts as short. A short file is deleted and
     * fetched once more, and a second short result does nothing further here.
     */
    @Override
    public void onDownloaded(long length) {
        if (clickType == EnumVideoBtnClickType.设铃声.getValue() && FileUtil.fileExists(audioPath)) {
            setVideoSetting();
        } else if (FileUtil.getFileSize(videoPath) >= length) {
            scanVideoFile();
            setVideoSetting();
            downloadRetries = 0;
        } else {
            if (downloadRetries == 0) {
                downloadRetries++;
                FileUtil.deletePath(videoPath);
                setState = 0;
                Downloader.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), remoteUrl, true, downloadCallback, progressCallback);
            }
        }
    }

    @Override
    public void onVideoSelected(boolean selected, Video video, int position) {
    }

    /**
     * Until this runs, presenter is null, and the null checks throughout skip any presenter work.
     */
    public void createPresenter() {
        presenter = new BaseVideoPresenter<>(this);
    }

    /**
     * Has no debounce, unlike the other set flows, and writes the charge log after the chain has
     * started.
     */
    public void setWallpaper(Video target, int from, boolean showAd, boolean handleNow) {
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        clickType = EnumVideoBtnClickType.设壁纸.getValue();
        this.video = target;
        AdRequest request = new AdRequest(getActivity(), target, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(), source, this);
        adManager = new WallPaperAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(adManager.needWatchAd(), showAd);
        adManager.setNext(chainHandler);
        if (handleNow) {
            adManager.startCheck();
        } else {
            adManager.runFlow();
        }
        saveChargeLog(target);
        if (presenter != null) {
            presenter.logSetWallPaperAsync(target);
        }
    }

    @Override
    public void onUploadClick(Video video) {
    }

    // 开始页面
    public void onPageShow(boolean first) {
        // Visible only while the app is in the foreground; the contact card state is reset for the
        // new page.
        sFragmentVisible = AppState.getInstance().isForeground();
        contactCardShown = false;
        contactIndex = -1;
        if (isMainTab && getActivity() != null) {
            ((MainActivity) getActivity()).setVideoPlaying(AppState.getInstance().isForeground());
        }
        // A preview is logged only in the foreground.
        if (presenter != null && AppState.getInstance().isForeground()) {
            presenter.logPreview(video);
        }
    }

    @Override
    public void onSelectContactsClick() {
        // Any earlier selection is cleared so that applySetting uses only the new picker result.
        selectedContacts = null;
        selectedContact = null;
        clickType = EnumVideoBtnClickType.指定联系人.getValue();
        selectContacts();
        presenter.logContactsSet(video);
    }

    /**
     * Three save sources are tried in order. A pending merge (needRetry, not edited here, music
     * chosen) runs FFmpeg with from = 0 and finishes in onMergedVideoSaved. Otherwise a valid
     * originVideoUrl is saved, then an existing videoPath, and when neither applies a failure
     * toast is shown.
     */
    public void saveVideo() {
        try {
            AppLog.debug("mira", "BaseVideoFragment -> saveVideo : mOriginVideoUrl : " + originVideoUrl);
            AppLog.debug("mira", "BaseVideoFragment -> saveVideo : mVideoPath : " + videoPath);
            if (saveConfirmDialog != null && saveConfirmDialog.isShowing()) {
                saveConfirmDialog.dismiss();
            }
            if (needRetry && !isLocalEdited && StringUtils.isNotBlank(video.getAudioUrl())) {
                showSaveLoading();
                mergeAudioVideo(originVideoUrl, video.getAudioUrl(), 0);
            } else if (FileUtil.fileExists(originVideoUrl) && FileUtil.isValidVideo(originVideoUrl)) {
                isMusicChanged = false;
                video.setChangeMusic(false);
                presenter.saveVideo(isLocalEdited, source, video, originVideoUrl, source);
                ToastHelper.getInstance().showToastRes(R.string.save_success);
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getValue());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                    EventBus2.getDefault().post(new SwitchEvent(false));
                }
            } else if (FileUtil.fileExists(videoPath)) {
                isMusicChanged = false;
                video.setChangeMusic(false);
                presenter.saveVideo(isLocalEdited, source, video, videoPath, source);
                ToastHelper.getInstance().showToastRes(R.string.save_success);
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getValue());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                    EventBus2.getDefault().post(new SwitchEvent(false));
                }
            } else {
                ToastHelper.getInstance().showToastText("保存失败！");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void requestPermissions(boolean withCallback) {
        // Without force, most devices see ManifestPermissionDialog first.
        requestPermissions(false, withCallback);
    }

    @Override
    public void onPreviewClick(Video video) {
    }

    /**
     * For lock screen and Harmony only storage is requested. Otherwise, an unforced call shows
     * ManifestPermissionDialog, except on OnePlus and on Samsung with a callback. The rest ask at
     * runtime for storage, phone and the extra permissions.
     */
    protected void requestPermissions(boolean force, boolean withCallback) {
        try {
            AccessibilityController.getInstance().setClickType(clickType);
            if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs()) {
                // The runtime request runs when force is true, when the ROM type is "ONEPLUS", or
                // when isSamsung() holds and withCallback is true.
                if (!force && !RomUtils.isRomType("ONEPLUS") && (!PermissionUtils.isSamsung() || !withCallback)) {
                    if (getActivity() != null) {
                        new ManifestPermissionDialog(this, clickType, this, withCallback ? this : null).show();
                    }
                } else {
                    String[] phonePermissions = PermissionNames.PHONE;
                    if (RomUtils.isHarmonyOs()) {
                        phonePermissions = !PermissionUtils.hasPermission(GlobalApp.getInstance(), "android.permission.READ_CALL_LOG") ? new String[]{"android.permission.READ_CALL_LOG"} : new String[0];
                    } else if (RomUtils.isHuaweiOrHonor() && RomUtils.isApi30Plus()) {
                        // When isHuaweiOrHonor() and isApi30Plus() hold, the phone group is
                        // reduced to READ_PHONE_STATE, plus READ_CALL_LOG only while it is not yet
                        // granted.
                        phonePermissions = !PermissionUtils.hasPermission(GlobalApp.getInstance(), "android.permission.READ_CALL_LOG")
                                ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"}
                                : new String[]{"android.permission.READ_PHONE_STATE"};
                    }
                    PermissionRequest request = PermissionChecker.with(getActivity()).runtime();
                    // The storage group is left out (null) when isSamsung() is true.
                    String[][] groups = {!PermissionUtils.isSamsung() ? PermissionConstants.Groups.STORAGE : null, phonePermissions,
                            PermissionNames.EXTRA_PERMISSIONS};
                    request.permissions(groups)
                            .onGranted(permissions -> onCallShowPermissionsGranted(withCallback, permissions))
                            .onDenied(permissions -> onCallShowPermissionsDenied(withCallback, permissions))
                            .start();
                }
            } else {
                PermissionChecker.with(getActivity())
                        .runtime()
                        .permission(PermissionConstants.Groups.STORAGE)
                        .onGranted(permissions -> onLockStorageGranted(permissions))
                        .onDenied(permissions -> onLockStorageDenied(withCallback, permissions))
                        .start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on requestCode. 260 is the isMiui wallpaper result, 4 the contact picker,
     * 5/997/996 the contacts permission screens and 6 the music picker. 261, 262, 7, 8 and 1 are
     * ignored, 263/265/275/276 retry a step and 118 logs a 设来电秀 success. Every other code,
     * including 998 and 999, re-checks permissions. Errors are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.debug("BaseVideoFragment", "onActivityResult:" + requestCode + "," + resultCode);
        try {
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            if (requestCode == 260) {
                GuideConfigStore.getInstance().setSettingWallpaper(false);
                // The wallpaper counts as set only when a video wallpaper service is running
                // afterwards; otherwise a cancel is logged.
                if (getActivity() != null && (VideoWallPaperService.isVideoWallpaperRunning(getActivity())
                        || WallpaperUtil.isXiaoMiWallPaperRunning(getActivity()))) {
                    if (presenter != null) {
                        presenter.showVideoDialog(getActivity(), video, clickType, new ActionCallback() {
                            @Override
                            public void onResult(Boolean show) {
                            }

                            @Override
                            public void onAction(int status) {
                                if (video != null) {
                                    setCallShow(video, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                                }
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    // Runs after the dialog is shown, so the marker and log are written even while
                    // the recommendation is still on screen.
                    onWallpaperSetSuccess();
                } else {
                    logSetState("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_WALL_PAPER);
                    if (RomUtils.isFuntouchOs()) {
                        ToastHelper.getInstance().showToastText("应用已取消，请重新设置");
                        SpHelper.putBoolean("sp_set_wallpaper_ex", false);
                    }
                }
            } else if (requestCode == 4) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns a serializable list under "contacts"; a non-empty list
                    // starts the 指定联系人 ad flow.
                    selectedContacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (selectedContacts != null && selectedContacts.size() > 0) {
                        startContactsAdFlow();
                    } else {
                        AppExecutors.runOnBackground(() -> onNoContactsSelected());
                    }
                } else {
                    AppExecutors.runOnBackground(() -> onContactsSelectCanceled());
                }
            } else if (requestCode == 5 || requestCode == 997 || requestCode == 996) {
                // While contacts permission is still missing, the same dialog pair as
                // showContactsPermissionDialog appears again; once it is granted, the picker
                // opens.
                if (!AccessibilityController.getInstance().hasContactsPermission() && getActivity() != null) {
                    Dialog dialog;
                    if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
                        dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> list, int type) {
                                if (!AccessibilityController.getInstance().hasCallPermission()
                                        || !AccessibilityController.getInstance().hasStoragePermission()) {
                                    if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), list)) {
                                        BaseVideoFragment.this.goContactsPermission();
                                    } else if (!RomUtils.isColorOs() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                                        AppLog.debug("777777", "onDeny 4");
                                        presenter.openAccessibilityGuide(BaseVideoFragment.this, R.string.accessibility_guide_open_service);
                                    } else {
                                        BaseVideoFragment.this.showContactsPermissionDialog();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                BaseVideoFragment.this.logCancel();
                            }
                        }, () -> onVivoDialogJump());
                    } else {
                        dialog = new ManifestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> list, int type) {
                                if (!AccessibilityController.getInstance().hasCallPermission()
                                        || !AccessibilityController.getInstance().hasStoragePermission()) {
                                    if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), list)) {
                                        BaseVideoFragment.this.goContactsPermission();
                                    } else if (!RomUtils.isColorOs() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                                        presenter.openAccessibilityGuide(BaseVideoFragment.this, R.string.accessibility_guide_open_service);
                                    } else {
                                        BaseVideoFragment.this.showContactsPermissionDialog();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                BaseVideoFragment.this.logCancel();
                            }
                        }, () -> onStorageDialogJump());
                    }
                    // Shown only while the activity is alive, but the method returns in either
                    // case.
                    if (!getActivity().isFinishing()) {
                        dialog.show();
                    }
                    return;
                }
                openSelectContacts();
            } else if (requestCode == 6) {
                if (resultCode == Activity.RESULT_OK && data != null && video != null) {
                    isLocalEdited = false;
                    // Clearing isLocalEdited lets the newly chosen music be merged on the next set
                    // or save.
                    onRingSelected((IRingInfo) data.getSerializableExtra("ring_list_select_info"), null, true);
                }
            } else if (requestCode != 261 && requestCode != 262 && requestCode != 7 && requestCode != 8 && requestCode != 1) {
                if (requestCode == 263) {
                    selectContacts();
                } else if (requestCode == 265) {
                    // Each retry code resets the setVideoSetting debounce before it repeats its
                    // step.
                    lastActionTime = 0L;
                    startSetRing();
                } else if (requestCode == 275) {
                    lastActionTime = 0L;
                    startSetContactsVideo();
                } else if (requestCode == 276) {
                    lastActionTime = 0L;
                    downloadOrSetWithLoading(false);
                } else if (requestCode == 118) {
                    SpHelper.putBoolean("sp_block_incall_video", false);
                    logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_VIDEO);
                } else {
                    // A clickType of 0 means no action was chosen, so the opening flags are
                    // cleared and a failure toast is shown.
                    if (clickType == 0) {
                        PrefsStore.getInstance().remove("sp_is_opening");
                        PrefsStore.getInstance().remove("sp_has_opened_all");
                        ToastHelper.getInstance().showToastTextSafe("设置失败，请稍后重试！");
                        return;
                    }
                    AccessibilityController.getInstance().setClickType(clickType);
                    if (RomUtils.isHuaweiOrHonor()) {
                        // Pauses 400 ms on isHuaweiOrHonor() before the permission state is read
                        // again.
                        AppExecutors.sleep(400L);
                    }
                    // If the presenter still wants a guide, the tip dialog is shown and the flow
                    // waits for it.
                    if (presenter.needPermissionGuide(clickType)) {
                        permissionGuideDialog = new PermissionGuideTipDialog(this, this);
                        permissionGuideDialog.show();
                        return;
                    }
                    // Without a guide screen, the runtime request runs at once with force.
                    if (!presenter.shouldShowPermissionGuide(getActivity())) {
                        requestPermissions(true);
                        return;
                    }
                    PermissionEntity entity = AccessibilityController.getInstance().getSeventhEntry();
                    boolean hasShownPhone = PrefsStore.getInstance().getBoolean("key_permission_phone", false);
                    // The phone-permission dialog is shown at most once, tracked by
                    // key_permission_phone, and never for 设锁屏 or on isHarmonyOs().
                    if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs() && entity != null
                            && !hasShownPhone) {
                        PrefsStore.getInstance().putBoolean("key_permission_phone", true);
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            new ManifestPermissionPhoneDialog(getActivity(), this).show();
                        }
                        return;
                    }
                    // isColorOs() with ROM version "V3.0" gives the subclass a chance to run
                    // handleSpecialRom first.
                    if (RomUtils.isColorOs() && TextUtils.equals(RomUtils.getRomVersion(), "V3.0")) {
                        handleSpecialRom();
                    }
                    if (clickType > 0) {
                        PrefsStore.getInstance().remove("sp_is_opening");
                        PrefsStore.getInstance().remove("sp_has_opened_all");
                    }
                    lastActionTime = 0L;
                    // Only 999 and 998 resume the flow here: 999 goes to the set, 998 to the
                    // settings check.
                    if (requestCode == 999) {
                        downloadOrSetWithLoading();
                    } else if (requestCode == 998) {
                        checkWriteSettings();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach sets it back to null.
        this.appContext = context;
    }

    @Override
    public void onClick() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * type 0 goes to the permission page (999) when the presenter needs any permission, type 1
     * shows ManifestPermissionDialog without a callback, and every other case, including type 0
     * with nothing needed, shows the in-app guide.
     */
    @Override
    public void onDeny(List<String> list, int type) {
        if (type == 0) {
            if (presenter != null && presenter.needAnyPermission()) {
                ActivityHelper.openPermissionPageFromFragment(this, 999, false);
                return;
            }
        }
        if (type == 1 && getActivity() != null) {
            new ManifestPermissionDialog(this, clickType, this, null).show();
        } else {
            showPermissionGuide(list);
        }
    }

    /**
     * Releases the generic presenter and drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenterInstance != null) {
            presenterInstance.onDestroy();
        }
        this.presenterInstance = null;
    }

    /**
     * Stops any FFmpeg command when the view goes, so a pending subscriber cannot reach a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.appContext = null;
    }

    /**
     * Closing a permission dialog counts as a cancel of the set.
     */
    @Override
    public void onDismiss() {
        logCancel();
    }

    @Override
    public void onError(Throwable th) {
        com.jess.arms.mvp.c_2.d(this, th);
    }

    /**
     * Logs the cancel with the LogReporter prefix, or a generic reason when it is empty, and
     * resets both unlock flags.
     */
    @Override
    public void onShowRewardCancel() {
        try {
            String reason = LogReporter.getInstance().getPrefix();
            logSetState(TextUtils.isEmpty(reason) ? "取消其他情况广告解锁" : reason,
                    LogEnums.SET_STATE.UN_SETTING, presenter.getSetTab(clickType));
            GuideConfigStore.getInstance().setUnlockByAd(false);
            GuideConfigStore.getInstance().setUnlockByVip(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized lazy creation, so concurrent callers share one EXTRAS cache.
     */
    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.EXTRAS);
        }
        return cache;
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onMoreClick(Video video) {
    }

    /**
     * On devices where isMiui() is false, videos from 创作, 本地视频 and 影集模板 first open the action
     * dialog; everything else starts the 设来电秀 flow directly.
     */
    @Override
    public void onSetCallShow(Video target, boolean callShow) {
        if (!RomUtils.isMiui() && (source == EnumTabType.创作.getValue() || source == EnumTabType.本地视频.getValue()
                || source == EnumTabType.影集模板.getValue())) {
            showSetActionDialog();
        } else {
            setCallShow(target, EnumRewardAdFrom.点击设来电秀.getValue(), callShow, !canShowVipDialog(), true, 0);
        }
    }

    /**
     * Acts only while sp_block_incall_video is true; errors are swallowed.
     */
    protected void refreshCallShow(ArrayList<String> mobiles) {
        try {
            if (SpHelper.getBoolean("sp_block_incall_video")) {
                VideoWallpaperHelper.updateCallerShowRingtones(video, mobiles);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The gesture lock path sets 设文字锁屏 and opens its own activity, without the ad chain.
     */
    @Override
    public void onSetLockScreen(Video target, boolean gestureLock) {
        if (gestureLock) {
            clickType = EnumVideoBtnClickType.设文字锁屏.getValue();
            Intent intent = new Intent(getActivity(), GestureLockSetActivity.class);
            intent.putExtra("data", target);
            startActivity(intent);
        } else {
            setLockScreen(target, EnumRewardAdFrom.点击设锁屏.getValue(), !canShowVipDialog(), true);
        }
    }

    @Override
    public void onSetRing(Video target) {
        setRing(target, EnumRewardAdFrom.点击设铃声.getValue(), !canShowVipDialog(), true);
    }

    /**
     * Cancels any running command, then copies both streams into a new diy_<time>_h264.mp4 in the
     * video root. The subscriber reports with the given from value, and the command is split on
     * single spaces into arguments.
     */
    public void transcodeVideo(String videoUrl, int from) {
        try {
            RxFFmpegInvoke.getInstance().onCancel();
            mergedVideoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            String[] commands = ("ffmpeg -i " + videoUrl + " -c:v libx264 -vcodec copy -acodec copy " + mergedVideoPath).split(" ");
            ffmpegSubscriber = new FfmpegTaskSubscriber(this, duration, from);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(ffmpegSubscriber);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The tip dialog appears until sp_has_shown_reward_dialog is set; after that a click goes
     * straight to the reward ad.
     */
    protected void showAdTip(boolean limit, int leaveCount) {
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
            if (getActivity() != null) {
                rewardAdDialog = new RewardAdDialog1(getActivity(), clickType, limit, leaveCount, this);
                rewardAdDialog.show();
            }
        } else {
            onShowRewardClick();
        }
    }

    public void showLoading() {
        // Skipped while the activity is invalid, so no window is attached to a dead activity.
        if (ActivityHelper.isActivityInvalid(getActivity())) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }
        progressDialog.show();
    }

    /**
     * Merges the chosen audio into the video with FFmpeg and reports through FfmpegTaskSubscriber
     * with the given from value: 0 saves, 1 sets, and any other value publishes. The video stream
     * is copied, and the output is cut to the video length with -t. Errors are swallowed.
     */
    public void mergeAudioVideo(String videoUrl, String audioUrl, int from) {
        String audioInput = audioUrl;
        try {
            RxFFmpegInvoke.getInstance().onCancel();
            // The output goes to the video dir for 设来电秀 and 指定联系人 on isHarmonyOs(), and for 设壁纸 on
            // isColorOs() with the wallpaper helper installed; otherwise it goes to the video
            // root.
            if ((RomUtils.isHarmonyOs() && (clickType == EnumVideoBtnClickType.设来电秀.getValue()
                    || clickType == EnumVideoBtnClickType.指定联系人.getValue()))
                    || (RomUtils.isColorOs() && clickType == EnumVideoBtnClickType.设壁纸.getValue()
                    && WallpaperUtil.hasInstalledHelper())) {
                mergedVideoPath = StorageDirs.getVideoDir(getActivity()) + File.separator
                        + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            } else {
                mergedVideoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator
                        + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            }
            String videoInput;
            // Videos from 本地视频, 草稿箱, 去水印 and 影集模板 first have their audio stripped (-an) into
            // tempVideo.mp4. This runs synchronously so the merge below reads a finished file.
            if (source != EnumTabType.本地视频.getValue() && source != EnumTabType.草稿箱.getValue()
                    && source != EnumTabType.去水印.getValue() && source != EnumTabType.影集模板.getValue()) {
                videoInput = videoUrl;
            } else {
                videoInput = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "tempVideo.mp4";
                FileUtil.deletePath(videoInput);
                String[] commands = ("ffmpeg -i " + videoUrl + " -c:v libx264 -vcodec copy -an " + videoInput).split(" ");
                RxFFmpegInvoke.getInstance().runFFmpegCmd(commands);
            }
            if (audioDuration == 0.0) {
                if (audioPlayer != null && audioPlayer.getPlayer() != null) {
                    audioDuration = audioPlayer.getPlayer().getDuration() / 1000.0;
                }
            }
            // A recorded duration of 1 or less is replaced by the player's duration when a player
            // exists.
            int videoDuration = video.getDuration();
            if (videoDuration <= 1) {
                if (vodPlayer != null) {
                    videoDuration = (int) vodPlayer.getDuration();
                }
            }
            AppLog.debug("BaseVideoFragment", "runFFmpegRxJava -> videoDuration: " + videoDuration + ", audioDUration:" + audioDuration);
            AppLog.debug("BaseVideoFragment", "runFFmpegRxJava -> videoPath: " + videoInput + ", audioPath: " + audioUrl);
            // An "_a.aac" input is copied to "_ta.aac" and the copy is used. The finish, cancel
            // and error handlers delete that copy.
            if (StringUtils.isNotBlank(audioUrl) && audioUrl.contains("_a.aac")) {
                tempAudioPath = audioUrl.replace("_a.aac", "_ta.aac");
                FileUtil.copyFilePath(audioUrl, tempAudioPath);
                audioInput = tempAudioPath;
            }
            String command;
            // Audio as long as the video, or longer, is used directly. For example, 20 s of audio
            // on a 15 s video gives -t 15.
            if (videoDuration > 0 && audioDuration >= videoDuration) {
                AppLog.debug("BaseVideoFragment", "runFFmpegRxJava 1:" + videoDuration + "," + audioDuration);
                command = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + mergedVideoPath;
            } else if (audioDuration <= 0.0) {
                command = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + mergedVideoPath;
            } else {
                double videoLength = videoDuration;
                // 音频短于视频时循环拼接音频
                int loops = (int) Math.ceil(videoLength / audioDuration);
                AppLog.debug("BaseVideoFragment", "runFFmpegRxJava 2:" + loops + "," + videoDuration + "," + audioDuration);
                // For example, a 15 s video and 4 s of audio give loops = ceil(3.75) = 4. A concat
                // list repeats the audio four times (about 16 s), and -t 15 trims the result. With
                // loops of 1 or less the audio is merged as it is.
                if (loops > 1 && !(audioDuration >= videoLength)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < loops; i++) {
                        builder.append("file '");
                        builder.append(audioInput);
                        builder.append("'\n");
                    }
                    String inputPath = StorageDirs.getCachePath(getContext()) + File.separator + "ainput.txt";
                    FileUtil.deletePath(inputPath);
                    FileUtil.writeStringToPath(inputPath, builder.toString());
                    String outputPath = StorageDirs.getCachePath(getContext()) + File.separator + "aaudio.aac";
                    FileUtil.deletePath(outputPath);
                    String copyCommand = "ffmpeg -f concat -safe 0 -i " + inputPath + " -acodec copy " + outputPath;
                    // Audio that is not AAC is re-encoded to AAC during the concat; AAC input is
                    // stream-copied.
                    String[] commands = (!VideoWallpaperHelper.isAac(audioInput)
                            ? "ffmpeg -f concat -safe 0 -i " + inputPath + " -acodec aac " + outputPath : copyCommand)
                            .split(" ");
                    RxFFmpegInvoke.getInstance().runFFmpegCmd(commands);
                    command = "ffmpeg -i " + videoInput + " -i " + outputPath + " -t " + videoDuration + " -vcodec copy -acodec copy " + mergedVideoPath;
                } else {
                    command = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + mergedVideoPath;
                }
            }
            String[] commands = command.split(" ");
            ffmpegSubscriber = new FfmpegTaskSubscriber(this, videoDuration, from);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(ffmpegSubscriber);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Stores the pending charge-log request for the current click under data_charge_log. The path
     * is ev.charge.wp when moduleType is 1 and ev.charge.create otherwise, followed by a type
     * taken from clickType. For example, moduleType 1 with 设壁纸 gives "ev.charge.wp.set_desktop",
     * and any unlisted click type keeps "set_video".
     */
    public void saveChargeLog(Video video) {
        if (video == null) {
            return;
        }
        ChargeLogReq chargeLogReq = new ChargeLogReq();
        String path;
        if (moduleType == 1) {
            chargeLogReq.sub_module = 1;
            path = "ev.charge.wp";
        } else {
            path = "ev.charge.create";
        }
        String type = "set_video";
        if (clickType != EnumVideoBtnClickType.设来电秀.getValue()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                type = "download_local";
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                type = "set_desktop";
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                type = "set_ring";
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                type = "set_lock_screen";
            }
        }
        chargeLogReq.ev_path = path + "." + type;
        chargeLogReq.resource_id = video.getId();
        chargeLogReq.resource_type = video.gainResourceType();
        chargeLogReq.resource_name = video.getName();
        chargeLogReq.resource_author = video.getCreator();
        chargeLogReq.resource_category_id = video.getCategoryId();
        chargeLogReq.resource_category = video.getCategory();
        chargeLogReq.pcolumns_id = pcolumnsId;
        chargeLogReq.columns_id = tabType;
        chargeLogReq.keyword = "";
        chargeLogReq.position = video.getPosition();
        AppLog.debug("mira", "saveChargeVideoLog....." + chargeLogReq.toString());
        PrefsStore.getInstance().putObject("data_charge_log", chargeLogReq);
        if (presenter != null) {
            presenter.logWallPaperClick(this.video, type);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * A 本地视频 source is saved only when it has chosen music or a name; every other source is always
     * saved. A non-blank ringUrl marks the record as edited.
     */
    protected void saveDraftVideo() {
        try {
            if (source != EnumTabType.本地视频.getValue() || !TextUtils.isEmpty(video.getAudioUrl())
                    || !TextUtils.isEmpty(video.getName())) {
                presenter.saveVideo(StringUtils.isNotBlank(ringUrl), source, video, videoPath, source);
            }
            isMusicChanged = false;
            video.setChangeMusic(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The one-time phone permission dialog: confirm opens the app details, cancel goes on as after
     * them.
     */
    @Override
    public void onConfirm() {
        openAppDetails();
    }

    @Override
    public void onCancel() {
        checkWriteSettings();
    }

    /**
     * Opens the seventh entry's settings page for result 999 and starts polling with message 1,
     * which shows the guide once that page is on top.
     */
    @Override
    public void openAppDetails() {
        PermissionEntity entity = AccessibilityController.getInstance().getSeventhEntry();
        if (entity != null && entity.getIntent() != null) {
            startActivityForResult(entity.getIntent(), 999);
            handler.sendEmptyMessageDelayed(1, 200L);
        }
    }

    @Override
    public void onRingSelected(IRingInfo info, String from, boolean select) {
        // The picked ring replaces the video's audio URL, which the next merge uses as its audio
        // input.
        if (info != null && video != null) {
            ringUrl = info.getRingUrl();
            video.setAudioUrl(ringUrl);
        }
    }

    /**
     * Finish step of a merge with from = 0. It saves the merged file as edited, picks the toast
     * from the save result and the 影集模板 source, and leaves with the 保存草稿 status.
     */
    public void onMergedVideoSaved(String path) {
        hideSaveLoading();
        if (presenter != null) {
            if (video != null) {
                videoPath = path;
                boolean saved = presenter.saveVideo(true, source, video, path, source);
                int successRes = source == EnumTabType.影集模板.getValue() ? R.string.album_saved : R.string.save_success;
                ToastHelper.getInstance().showToastRes(!saved ? R.string.save_failed_retry : successRes);
                video.setChangeMusic(false);
            }
        }
        isMusicChanged = false;
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getValue());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
            EventBus2.getDefault().post(new SwitchEvent(false));
        }
    }

    @Override
    public void onCommentChanged(int position, boolean changed) {
    }

    /**
     * A diy_ file edited here with no retry pending is saved as it is. A remote originVideoUrl is
     * downloaded first, after which the video's URLs point at the local copy and the save runs.
     * Anything else is saved directly.
     */
    public void saveVideoEx() {
        AppLog.debug("mira", " -> saveVideoEx : " + originVideoUrl);
        if (videoPath != null && videoPath.contains("diy_") && isLocalEdited && !needRetry) {
            saveVideo();
        } else if (StringUtils.isNotBlank(originVideoUrl) && originVideoUrl.startsWith("http")) {
            // The local copy is named by the MD5 of the remote URL, so saving the same URL twice
            // writes the same file.
            String localPath = StorageDirs.getVideoRootDir(getContext()) + File.separator + Md5Util.md5Hex(originVideoUrl) + ".mp4";
            showLoading();
            if (progressDialog != null) {
                progressDialog.setMessage("正在保存视频...");
            }
            Downloader.getInstance().downloadFile(localPath, UUID.randomUUID().toString(), originVideoUrl, false,
                    new DownloadResultListener() {
                        @Override
                        public void onDownloadFail(DownloadRunnable task, int errorCode, String errorMessage) {
                            hideLoading();
                            ToastHelper.getInstance().showToastTextSafe("保存失败！");
                        }

                        @Override
                        public void onDownloadSuccess(DownloadRunnable task, File file) {
                            if (video != null) {
                                originVideoUrl = localPath;
                                video.setVideoUrl(localPath);
                                video.setVideoOverlayUrl(localPath);
                                video.setM3u8Url(localPath);
                                videoPath = localPath;
                            }
                            saveVideo();
                        }
                    }, (task, current, total) -> onSaveProgress(task, current, total));
        } else {
            saveVideo();
        }
    }

    /**
     * Turns RingPermission off and marks the 来电秀 flow before the 1,000 ms debounce, so both happen
     * even on a swallowed tap. The 设来电秀 chain starts with FirstSetRewardHandler.
     */
    protected void startCallShowAdFlow(Video target, boolean showAd, boolean handleNow, int from) {
        RingPermission.enabled = false;
        GuideConfigStore.getInstance().setCallShowFlow(true);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000L && target != null) {
            lastClickTime = currentTime;
            this.video = target;
            if (presenter != null) {
                presenter.logSetVideoWithDefaultPath(isCallShow, target);
            }
            saveChargeLog(target);
            AdRequest request = new AdRequest(getActivity(), target, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设来电秀.getCode(), source, this);
            adManager = new FirstSetRewardHandler(null, request);
            ChainHandler chainHandler = HandlerFactory.create(adManager.needWatchAd(), showAd);
            adManager.setNext(chainHandler);
            if (handleNow) {
                adManager.startCheck();
            } else {
                adManager.runFlow();
            }
        }
    }

    /**
     * Writes a marker file named by the contact's mobile number that holds videoPath, then sets
     * that contact's ring: on isHarmonyOs() with the ring's content Uri and a null audio URL,
     * otherwise with audioPath. The shared video object is updated for this contact and saved each
     * time, so after a loop it carries the last contact's fields.
     */
    protected void setContactVideo(ContactInfo contactInfo, RingInfo ringInfo) {
        try {
            if (contactInfo != null && StringUtils.isNotBlank(contactInfo.getMobilePhone()) && video != null) {
                AppLog.debug("mira", "BaseVideoFragment -> setContactVideo -> contactInfo : " + contactInfo.toString());
                DebugLog.write("BaseVideoFragment -> setContactVideo -> contactInfo : " + contactInfo.toString());
                String path = StorageDirs.getVideoRootDir(getActivity()) + File.separator + contactInfo.getMobilePhone();
                File currVideoFile = new File(path);
                FileUtil.writeStringToFile(currVideoFile, videoPath);
                Uri uri = RingtoneUtils.queryRingtoneUri(getActivity(), ringInfo, true);
                if (RomUtils.isHarmonyOs()) {
                    ContactHelper.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), uri.toString());
                    video.setAudioUrl(null);
                } else {
                    ContactHelper.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioPath);
                    video.setAudioUrl(audioPath);
                }
                video.setContactName(contactInfo.getName());
                video.setPhoneId(contactInfo.getPhoneId());
                video.setTime(System.currentTimeMillis());
                video.setDirPath(path);
                video.setDirName(contactInfo.getMobilePhone());
                if (presenter != null) {
                    presenter.saveCallerVideo(video, videoPath, (int) currVideoFile.lastModified());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the ad chain. HandleClick proceeds to the click and disables the chain.
     * ShowAdTip skips the tip for VIP users or queries the remaining count first. OnAdClose
     * records the close code and then either moves on to the order step or continues as after an
     * unlock.
     */
    @Override
    public void onCallBack(Integer type, Integer... status) {
        AccessibilityController.getInstance().setClickType(clickType);
        if (type.intValue() == EnumVideoSetCallBackType.HandleClick.getValue()) {
            if (clickType == -1 && GuideConfigStore.getInstance().isLockScreenSet()) {
                VideoWallpaperHelper.updateCallerShowRingtones(null, null);
                if (presenter != null) {
                    presenter.showSuccessToastOnUi(getActivity());
                }
            } else {
                handleClick();
            }
            if (adManager != null) {
                adManager.setEnabled(false);
            }
        } else if (type.intValue() == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            // VIP users skip the tip and go straight to the click.
            if (DeviceInfo.isVip()) {
                handleClick();
                return;
            }
            // 剩余次数为 0 时不弹窗
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount count) {
                    if (ignoreAdLimit) {
                        showAdTip(false, 0);
                        return;
                    }
                    if (count.isLimit() && count.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(count.isLimit(), count.getLeave_count());
                }

                @Override
                public void onError(String error) {
                    // A failed count query still shows the tip, without a limit.
                    showAdTip(false, 0);
                }
            });
        } else if (type.intValue() == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            // Only the first status value is kept, and only when one is supplied.
            if (status.length > 0) {
                adCloseCode = status[0];
            }
            if (adManager != null) {
                adManager.setEnabled(false);
            }
            // The order step needs sp_show_adv_order, DeviceInfo.shouldShowVip and
            // configed_product. State 2 and a fresh ChainHandlerImpl move the chain to its next
            // handler.
            if (PrefsStore.getInstance().getBoolean("sp_show_adv_order")) {
                boolean orderEnabled = DeviceInfo.shouldShowVip();
                boolean configedProduct = PrefsStore.getInstance().getBoolean("configed_product");
                if (orderEnabled && configedProduct) {
                    ChainHandlerImpl chainHandler = new ChainHandlerImpl();
                    adManager.setRequestProgress(2);
                    adManager.setNext(chainHandler);
                    adManager.retry();
                } else {
                    afterAdUnlock();
                }
            } else {
                afterAdUnlock();
            }
        }
    }

    public abstract Video getCurrentVideo();

    public abstract void onLockScreenTabSet();

    protected abstract void bindContactCard(View cardView, ContactInfo contactInfo);

    public abstract void onPublish();

    public abstract void pausePlayback();

    public abstract void handleSpecialRom();

    /**
     * Receives FFmpeg progress and results for one command and forwards them to the fragment
     * through a weak reference. type follows mergeAudioVideo's from: 0 saves, 1 sets, and any
     * other value publishes. duration scales the progress.
     */
    public static class FfmpegTaskSubscriber extends RxFFmpegSubscriber {
        int progress;
        private WeakReference<BaseVideoFragment> fragmentRef;
        private int duration;
        private int type;

        public FfmpegTaskSubscriber(BaseVideoFragment fragment, int duration, int type) {
            fragmentRef = new WeakReference<>(fragment);
            this.duration = duration;
            this.type = type;
        }

        /**
         * Marks the video as edited locally, switches videoPath to the merged file, runs the step
         * for this type, and then removes the temporary video and audio copies.
         */
        private void handleFinish(BaseVideoFragment fragment) {
            fragment.needRetry = false;
            fragment.isLocalEdited = true;
            fragment.useMergedVideo();
            if (type == 0) {
                fragment.onMergedVideoSaved(fragment.mergedVideoPath);
            } else if (type == 1) {
                fragment.downloadAndSet();
            } else {
                fragment.onPublish();
            }
            FileUtil.deletePath(StorageDirs.getVideoRootDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
            FileUtil.deletePath(fragment.tempAudioPath);
            fragment.exitFFmpeg();
        }

        /**
         * A cancel only removes the temporary files and stops FFmpeg; the dialogs stay as they
         * are.
         */
        @Override
        public void onCancel() {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    FileUtil.deletePath(StorageDirs.getVideoRootDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
                    FileUtil.deletePath(fragment.tempAudioPath);
                    fragment.exitFFmpeg();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the FFmpeg message, cleans up, and hides all three loaders, since any one of them
         * may be open.
         */
        @Override
        public void onError(String message) {
            BaseVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                ToastHelper.getInstance().showToastText("合成失败," + message);
                fragment.exitFFmpeg();
                FileUtil.deletePath(StorageDirs.getVideoRootDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
                FileUtil.deletePath(fragment.tempAudioPath);
                fragment.hideSaveLoading();
                fragment.hideLoading();
                fragment.hidePublishLoading();
            }
        }

        @Override
        public void onFinish() {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    AppLog.debug("BaseVideoFragment", "MyRxFFmpegSubscriber -> onFinish -> videoUrl: " + fragment.mergedVideoPath);
                    // The FFmpeg callbacks may arrive off the main thread, so the finish step is
                    // posted to the UI thread.
                    fragment.getActivity().runOnUiThread(() -> handleFinish(fragment));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (duration > 0) {
                    // progressTime is cast to int, divided by 10,000 and then by duration. For
                    // example, 5,000,000 with duration 10 gives 500 / 10 = 50.
                    int percent = (int) progressTime / 10000 / duration;
                    AppLog.debug("BaseVideoFragment", "onUploadProgress 合成中->" + percent + "," + progressTime);
                    if (fragment != null) {
                        // The stored value only rises, and the shown value is capped at 100.
                        if (this.progress == 0 || this.progress < percent) {
                            if (percent > 100) {
                                percent = 100;
                            }
                            if (type == 0) {
                                if (fragment.saveDialog != null) {
                                    fragment.saveDialog.setMessage("保存中" + percent + "%");
                                }
                            } else if (type == 2) {
                                if (fragment.publishDialog != null) {
                                    // The publish dialog shows half the merge percent, so a
                                    // finished merge reads 50%.
                                    fragment.publishDialog.setMessage("发布中" + percent / 2 + "%");
                                }
                            }
                            this.progress = percent;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Main-thread poller for permission screens. Messages are dropped once the fragment or its
     * activity is gone. onFailure reposts the same what after 200 ms and onPageShown removes it, so
     * each check repeats until it passes.
     */
    protected class PermissionCheckHandler extends Handler implements PermissionJumpUtil.PermissionJumpCallback {
        /**
         * Holds the fragment weakly so that a queued message cannot keep a closed screen alive.
         */
        protected final WeakReference<BaseVideoFragment> fragmentRef;

        public PermissionCheckHandler(BaseVideoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPageShown(int what) {
            BaseVideoFragment.this.handler.removeMessages(what);
        }

        @Override
        public void onFailure(int what) {
            BaseVideoFragment.this.handler.sendEmptyMessageDelayed(what, 200L);
        }

        @Override
        public void handleMessage(Message msg) {
            Fragment fragment = fragmentRef.get();
            // Messages are handled only while the fragment and its activity are alive and not
            // finishing.
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 1:
                            // While the app details page is on top, the seventh entry's guide is
                            // shown once and polling goes on every 200 ms. When the second
                            // activity checked below is on top, the eighth entry's guide is shown
                            // once and polling stops. Any other screen keeps the poll going.
                            if (ActivityHelper.isTopActivity(BaseVideoFragment.this.getActivity().getApplicationContext(),
                                    "com.android.settings.applications.InstalledAppDetails")) {
                                PermissionEntity entity = AccessibilityController.getInstance().getSeventhEntry();
                                if (entity != null && !entity.isGuided()) {
                                    fragment.startActivityForResult(entity.buildGuideIntent(), 998);
                                    entity.setGuided(true);
                                }
                                BaseVideoFragment.this.handler.sendEmptyMessageDelayed(1, 200L);
                                break;
                            }
                            if (ActivityHelper.isTopActivity(BaseVideoFragment.this.getActivity().getApplicationContext(),
                                    "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {
                                PermissionEntity entity = AccessibilityController.getInstance().getEighthEntry();
                                if (entity != null && !entity.isGuided()) {
                                    fragment.startActivityForResult(entity.buildGuideIntent(), 998);
                                    entity.setGuided(true);
                                }
                                BaseVideoFragment.this.handler.removeMessages(1);
                                break;
                            }
                            BaseVideoFragment.this.handler.sendEmptyMessageDelayed(1, 200L);
                            break;
                        case 2:
                            // what 2 and 4 ask PermissionJumpUtil to open the read and write
                            // permission pages and report back through onPageShown or onFailure.
                            PermissionJumpUtil.jumpToPermissionPageDefault(BaseVideoFragment.this.getActivity(), 2, this);
                            break;
                        case 4:
                            PermissionJumpUtil.jumpToPermissionPage(BaseVideoFragment.this.getActivity(), 4,
                                    ContactsPermission.getSettingsAction(), this);
                            break;
                        case 5:
                            BaseVideoFragment.this.selectContacts();
                            break;
                        case 6:
                            ToastHelper.getInstance().showToastResSafe(R.string.call_show_set_success);
                            break;
                        case 7:
                            BaseVideoFragment.this.pausePlayback();
                            break;
                        case 8:
                            // what 8 is queued 3 s after a 设来电秀 success dialog closes. It shows
                            // the rating dialog and clears key_show_market_guide, so the dialog
                            // appears only once.
                            new MarketPraiseDialog(BaseVideoFragment.this).show();
                            PrefsStore.getInstance().putBoolean("key_show_market_guide", false);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
