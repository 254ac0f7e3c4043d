package com.android.xiu.widget.app.play.funny;

import reward.ad.AdRequest;
import reward.ad.AlwaysWatchAdHandler;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.ChargeAdVideoHandler;
import reward.ad.HandlerFactory;
import reward.ad.RingUnlockHandler;
import accessibility.AccessibilityController;
import app.session.AppState;
import app.session.GuideConfigStore;
import appconfig.PermissionGroups;
import callback.ResultCallback;
import clickguard.ClickGuard;
import debuglog.DebugLog;
import download.DownloadTask;
import download2.Downloader;
import app.download2.DownloadProgressListener;
import listener.PermissionDialogListener;
import listener.RingtoneClickListener;
import listener.VideoActionListener;
import listener.VideoItemListener;
import listener.VideoSetListener;
import permissiongroup.Permissions;
import permissionoption.RuntimeRequest;
import permissionrequest.PermissionRequester;
import video.FunnyPlayView;
import app.device.RomUtils;
import app.logging.LogReporter;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StackTraces;
import utils.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.video4.DownloadHandler;
import app.video4.MultiStringDownloadHandler;
import app.video4.WallpaperSetter;
import app.order.VrbtOrderManager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.gesturelock.GestureLockConfigActivity;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.selectcontacts.SelectContactsActivity;
import com.android.xiu.widget.app.setcallvideo.VideoSetActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.MainfestPermissionStorageDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.android.xiu.widget.widget.RewardTipDialog;
import com.android.xiu.widget.widget.VivoContactsPermissionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.List;
import java.util.UUID;
import retrofit2.HttpException;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer,
        ITXVodPlayListener,
        VideoActionListener,
        PermissionDialogListener,
        VideoSetListener,
        RingtoneClickListener,
        ResultCallback<Integer, Integer>,
        VideoItemListener,
        View.OnLongClickListener,
        DownloadTask.Listener, RewardTipDialog.OnRewardListener {

    public static final String TAG = FunnyPlayFragment.class.getSimpleName();

    @BindView(2131232334)
    FrameLayout mLayoutLoading;

    private SimpleDraweeView coverView;

    private TXCloudVideoView videoView;

    private TXVodPlayer player;

    private Video currentVideo;

    private boolean isLoading;

    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;

    private boolean controlsHidden;

    private LoadingDialog secondaryLoadingDialog;

    private LoadingDialog loadingDialog;

    /**
     * Head of the most recent ad chain; replaced on each set request.
     */
    private BaseAdHandler adController;

    /**
     * Timestamp of the last accepted setAudio click, used for its 1000 ms window.
     */
    private long lastClickTime;

    private DownloadProgressListener downloadCallback;
    /**
     * Download retry counter, either 0 or 1; see onDownloadError.
     */
    private int retryCount;

    private boolean autoPlayEnabled;

    private List<ContactInfo> contacts;

    /**
     * Pending button action from EnumVideoBtnClickType; onAdClose also checks -1, and a failed
     * plain download resets it to 0.
     */
    private int clickType;

    private ContactInfo contact;

    private int source;

    private String downloadUrl;

    private String filePath;

    private PermissionGuideTipDialog permissionGuideDialog;

    private boolean hasMore;

    private int pageSize;

    private int columnsId;

    private int currentPosition;

    private int lastPosition;

    private int currentPage;

    private boolean permissionRequested;

    private boolean isVisibleToUser;

    private boolean isPaused;

    private boolean isFirstLoad;

    private boolean needRefresh;

    private RewardAdDialog1 rewardAdDialog;

    /**
     * Cleared to 0 when a download fails.
     */
    int setStatus;

    private GuideHandler handler = new GuideHandler(this);
    
    public void handleClick() {
        Logger.info("neil", TAG + " -> handleClick" + " -> source -> " + source
                + " -> clickType -> " + clickType);
        DebugLog.log(TAG + " -> handleClick" + " -> source -> " + source
                + " -> clickType -> " + clickType);
        // Static wallpaper tab or picture-type items take a separate path for lock screen and
        // wallpaper clicks, except interactive lock screen items, which fall through to the
        // general flow below.
        if (source == EnumTabType.静态壁纸.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (clickType == EnumVideoBtnClickType.设锁屏.getValue() || clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                if (currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                    if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
                        RuntimeRequest request = PermissionRequester.with(getActivity()).runtime();
                        request.permission(RomUtils.isFuntouchOs() ?
                                        PermissionGroups.FUNTOUCH_STORAGE : Permissions.Group.STORAGE)
                                .onGranted(permission -> {
                                    showLockScreenDialog(permission);
                                })
                                .onDenied(permission -> {
                                    onLockScreenPermissionDenied(permission);
                                }).start();
                    } else {
                        new WallpaperSetter(getActivity(), this, clickType, (status, results) -> {
                            onLockScreenSetResult(status, results);
                        }).downloadAndSet(currentVideo);
                    }
                    // Set on both the permission path and the direct-set path, and the method
                    // returns before the guide flags and click type below are touched.
                    permissionRequested = true;
                    return;
                }
            }
        }
        // The click type and the reset guide flags must be in place before any of the branches
        // below start a permission or set flow that reads them.
        AccessibilityController.getInstance().setClickType(clickType);
        GuideConfigStore.getInstance().setGuideSkipped(false);
        GuideConfigStore.getInstance().setGuideFinished(false);
        // When a call video was set before, this skips permission checks and opens
        // VideoSetActivity directly, copying the player's size and duration into currentVideo
        // first.
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue() && PrefsStore.getInstance().getBoolean("sp_has_set_video")) {
            pausePlayback();
            // Needs a live player to read the video dimensions; without one the user gets a
            // failure toast instead.
            if (getActivity() != null && player != null) {
                Intent intent = new Intent(getActivity(), VideoSetActivity.class);
                currentVideo.setWidth(player.getWidth());
                currentVideo.setHeight(player.getHeight());
                currentVideo.setDuration((int) player.getDuration());
                AppState.getInstance().setCurrentVideo(currentVideo);
                intent.putExtra("data_module", source);
                startActivityForResult(intent, 117);
            } else {
                ToastHelper.getInstance().showToastText("抱歉，设置失败，请稍后再试！");
            }
            return;
        }
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue() ||
                clickType == EnumVideoBtnClickType.指定联系人.getValue() ||
                clickType == EnumVideoBtnClickType.设微信来电.getValue() ||
                clickType == EnumVideoBtnClickType.设充电视频.getValue() ||
                clickType == EnumVideoBtnClickType.设微信皮肤.getValue() ||
                clickType == EnumVideoBtnClickType.设QQ皮肤.getValue() ||
                clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            // On these HarmonyOS versions, the two call-show types bypass checkPermissionAndSet;
            // the contact-specific one goes through finishRefresh and the other through
            // setVideoRingtoneClick.
            if (RomUtils.isHarmonyOs910() && (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue())) {
                if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                    finishRefresh();
                }else {
                    setVideoRingtoneClick();
                }
                return;
            }
            checkPermissionAndSet();
            return;
        }
        if (clickType == EnumVideoBtnClickType.设壁纸.getValue() || clickType == EnumVideoBtnClickType.自动换.getValue()) {
            // Storage permission is requested only when basic permission is missing and the
            // fragment is attached; otherwise the download or set starts at once.
            if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
                RuntimeRequest request = PermissionRequester.with(getActivity()).runtime();
                request.permission(RomUtils.isFuntouchOs() ?
                                PermissionGroups.FUNTOUCH_STORAGE : Permissions.Group.STORAGE)
                        .onGranted(permissions -> {
                            onWallpaperPermissionGranted(permissions);
                        })
                        .onDenied(permissions -> {
                            showStorageRequestTip(permissions);
                        }).start();
            } else {
                downloadOrSet();
            }
        } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
            finishLoadMore();
        } else if (clickType == EnumVideoBtnClickType.保存相册.getValue() ||
                clickType == EnumVideoBtnClickType.设动态昵称.getValue()) {
            new DownloadHandler(getActivity(), currentVideo, (status, results) -> {
                onNicknameResult(status, results);
            }).saveToAlbum();
        } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getValue()) {
            new MultiStringDownloadHandler(getActivity(), clickType, currentVideo.getPyqWpList(),
                    new MultiStringDownloadHandler.Callback() {
                        @Override
                        public void onResult(boolean status, List<String> results) {
                            hideLoading();
                            // A null or empty result list logs nothing; otherwise status picks
                            // between a success log with toast and an unset log.
                            if (results != null && results.size() > 0) {
                                if (status) {
                                    performSetLog(FunnyPlayFragment.this,
                                            null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),
                                            LogEnums.SET_TAB.SET_WECHAT_GROUP);
                                    ToastHelper.getInstance().showInfoPopup(getActivity(), "下载成功");
                                } else {
                                    performSetLog(FunnyPlayFragment.this,
                                            "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),
                                            LogEnums.SET_TAB.SET_WECHAT_GROUP);
                                }
                            }
                        }
                    }).start();

        }
    }

    @Override
    public void onSetChargeVideoClick(Video video) {
        setChargeVideo(video, EnumRewardAdFrom.点击设充电视频.getValue(),
                !isVipAdAvailable(), true);
    }

    /**
     * Shown only for the same-category, same-tag and hot-video tabs; other sources get no dialog.
     * The dialog is reused while it exists.
     */
    public void showLoadingDialog() {
        try {
            Logger.info("neil", TAG + " -> showLoadingDialog");
            if (source == EnumTabType.同分类.getValue() || source == EnumTabType.同标签.getValue() ||
                    source == EnumTabType.热门视频.getValue()) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity(), "");
                    }
                    loadingDialog.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onGestureLockClick(Video video) {
        Intent intent = new Intent(getActivity(), GestureLockConfigActivity.class);
        startActivityForResult(intent, 305);
    }

    /**
     * FuntouchOS with a version in the 2.5 to 4.0 range gets its own dialog type; all others use
     * the manifest storage dialog.
     */
    public void requestStoragePermission() {
        Dialog dialog;
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272,
                    getActivity(), new PermissionDialogListener() {

                @Override
                public void onDeny(List<String> permissions, int requestCode) {
                    // Nothing happens when call and storage permissions are both already granted.
                    if (!AccessibilityController.getInstance().hasCallPermission() ||
                            !AccessibilityController.getInstance().hasStoragePermission()) {
                        // A permanently denied permission cannot be asked for again, so the user
                        // is sent to settings through goContactsPermission.
                        if (PermissionRequester.hasAlwaysDeniedPermission(GlobalApp.getInstance(), permissions)) {
                            goContactsPermission();
                        } else {
                            if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() ||
                                    RomUtils.isHuaweiOrHonor()) {
                                // On these ROMs the whole dialog is shown again; this repeats for
                                // as long as the user denies without choosing never ask again.
                                requestStoragePermission();
                            } else {
                                mPresenter.openAccessibilitySettings(FunnyPlayFragment.this, R.string.open_vivo_call_permissions_failed);
                            }
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    // Dismissing the dialog is logged as an unset result with the current log
                    // prefix.
                    onPermissionOpenFailed(LogReporter.getInstance().getPrefix());
                }
            }, () -> {
                requestContactsPermission();
            });
        } else {
            dialog = new MainfestPermissionStorageDialog(272,
                    this, new PermissionDialogListener() {

                @Override
                public void onDeny(List<String> permissions, int requestCode) {
                    if (!AccessibilityController.getInstance().hasCallPermission() ||
                            !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionRequester.hasAlwaysDeniedPermission(GlobalApp.getInstance(), permissions)) {
                            goContactsPermission();
                        } else {
                            if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() ||
                                    RomUtils.isHuaweiOrHonor()) {
                                requestStoragePermission();
                            } else {
                                mPresenter.openAccessibilitySettings(FunnyPlayFragment.this, R.string.open_vivo_call_permissions_failed);
                            }
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    onPermissionOpenFailed(LogReporter.getInstance().getPrefix());
                }
            }, () -> {
                refreshPlayer();
            });
        }
        dialog.show();
    }

    /**
     * Blocked by ClickGuard for rapid repeats; only the WeChat and QQ skin types are handled, and
     * any other type is ignored.
     */
    @Override
    public void onSkinClick(Video video, int type) {
        if (!ClickGuard.canClick()) {
            return;
        }
        if (type == EnumVideoBtnClickType.设微信皮肤.getValue() ) {
            // openVip is true whenever the VIP ad is not available.
            setWeChatSkin(video, EnumRewardAdFrom.点击设微信皮肤.getValue(),
                    !isVipAdAvailable(), true, type);
        } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            setWeChatSkin(video, EnumRewardAdFrom.点击设QQ皮肤.getValue(),
                    !isVipAdAvailable(), true, type);
        }
    }

    @Override
    public void onAdReady() {

    }

    public void hideLoadingDialog() {
        try {
            Logger.info("neil", TAG + " -> hideLoadingDialog");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so the next showLoadingDialog builds a new dialog for the current
                // activity.
                loadingDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * openVip false dispatches the click right away; openVip true runs startCheck instead.
     */
    public void showProbationAd(Video video, boolean openVip) {
        DebugLog.log(TAG + "-> showProbationAd");
        AdRequest request = new AdRequest(getActivity(),
                video, EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.设来电秀.getValue(), source,
                this);
        adController = new AlwaysWatchAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(),
                openVip);
        adController.setNext(chainHandler);
        if (!openVip) {
            adController.dispatchClick();
        } else {
            adController.startCheck();
        }
    }

    public void hideLoadingView() {
        if (mLayoutLoading != null && mLayoutLoading.getVisibility() != View.GONE) {
            mLayoutLoading.setVisibility(View.GONE);
        }
        if (handler != null) {
            // Drops any queued message with what 4 so it cannot act after the loading view is
            // hidden.
            handler.removeMessages(4);
        }
    }

    @Override
    public void onVideoPlayed(Video video) {

    }

    /**
     * Contacts permission is requested only when core permissions are missing; otherwise the
     * contact picker opens directly.
     */
    public void checkContactsPermissionAndSelect() {
        if (!AccessibilityController.getInstance().hasCorePermissions()) {
            RuntimeRequest permissionBuilder = PermissionRequester.with(getActivity()).runtime();
            permissionBuilder.permission(PermissionGroups.CONTACTS).onGranted(permission -> {
                checkSetWallpaperPermission(permission);
            }).onDenied(permission -> {
                onLockScreenGranted(permission);
            }).start();
        } else {
            startContactsActivity();
        }
    }

    @Override
    public void onHotSpotClick(int position, boolean pause) {
        Logger.info("neil", "点击热点视频");
        DebugLog.log(TAG + " -> onHotSpotClick");
    }
    public void startContactsActivity() {
        DebugLog.log(TAG + " -> startContactsActivity");
        Intent intent = new Intent(getActivity(), SelectContactsActivity.class);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onSetVrbtClick(Video video) {
        // A null video is ignored; otherwise clickType is switched to the video ringtone type
        // before logging and ordering.
        if (video != null) {
            clickType = EnumVideoBtnClickType.设视频彩铃.getValue();
            saveChargeVideoLog(video);
            if (mPresenter != null) {
                mPresenter.saveVrbtLog(video);
            }
            // Published to AppState before VrbtOrderManager starts.
            AppState.getInstance().setCurrentVideo(video);
            new VrbtOrderManager(getActivity(), video).start();
        }
    }

    @Override
    public void onDownloadError(Exception e) {
        try {
            hideLoading();
            // Any download failure clears the set status before the retry or report logic runs.
            setStatus = 0;
            Logger.info("neil", TAG + " -> onError: " + e.getMessage());
            DebugLog.log(TAG + " -> onError: " + e.getMessage());
            // Plain download-to-save gets no retry; clickType is cleared to 0 so later callbacks
            // do not treat it as a pending set action.
            if (clickType == EnumVideoBtnClickType.下载.getValue()) {
                clickType = 0;
                ToastHelper.getInstance().showToastText("保存失败");
            }else {
                if (retryCount == 0) {
                    // first failure: delete the partial file and download once more
                    DebugLog.log(TAG + " -> onError -> retryDownloadTime");
                    // Allows exactly one automatic retry: retryCount is only ever 0 or 1 here, and
                    // the else branch sets it back to 0.
                    retryCount ++;
                    // The partial file is deleted first, and the retry gets a fresh random UUID
                    // name, so it cannot append to or collide with the failed attempt.
                    FileUtil.deletePath(filePath);
                    Downloader.getInstance().downloadFile(filePath, UUID.randomUUID().toString(),
                            downloadUrl, true, downloadListener, downloadCallback);
                }else {
                    mPresenter.showErrorToast();
                    // Reports the HTTP status when the failure is an HttpException and 0
                    // otherwise, plus a stack summary limited by the 256 argument.
                    logSetResult("视频文件下载错误，code: "
                            + (e instanceof HttpException ? ((HttpException) e).code() : 0)
                            + "，msg: " + StackTraces.getStackTraceSummary(e, 256),
                            LogEnums.SET_STATE.SETTING_FAILED.ordinal(), mPresenter != null ?
                                    mPresenter.mapButtonToSetTab(clickType) :
                                    LogEnums.SET_TAB.SET_VIDEO);
                    // Reset after the second failure so the next download again gets one retry.
                    retryCount = 0;
                }
            }
        } catch (Exception exception) {
            // If the handling above throws, the dialog is still dismissed and an error toast
            // shown, so the user is not left on a stuck progress dialog.
            hideLoading();
            if (mPresenter != null) {
                mPresenter.showErrorToast();
            }
            Logger.warn("neil", TAG + " -> onError" + exception.getMessage());
            DebugLog.error(TAG + " -> onError: " + exception.getMessage());
        }
    }


    @Override
    public void onShowVideo(Video video) {

    }

    @Override
    public void finishRefresh() {
        Logger.info("neil", TAG + " -> setContactVideoRingtoneClick");
        DebugLog.log(TAG + " -> setContactVideoRingtoneClick");
        // Same storage gate as the wallpaper branch: request first if basic permission is missing
        // and the fragment is attached, else download or set.
        if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
            PermissionRequester.with(getActivity())
                    .runtime()
                    .permission(Permissions.Group.STORAGE)
                    .onGranted(permissions -> {
                        onPermissionIgnored(permissions);
                    })
                    .onDenied(permissions -> {
                        showPermissionGuide(permissions);
                    }).start();
        }else {
            downloadOrSet();
        }
    }

    public void onAdClose() {
        DebugLog.log(TAG + " -> onAdClose");
        Logger.info("neil", TAG + " -> onAdClose");
        // clickType -1 with a finished guide means the ad closed after the guide, so ringtones are
        // refreshed and the guide completed instead of replaying a click.
        if(clickType == -1 && GuideConfigStore.getInstance().isGuideFinished()){
            VideoWallpaperHelper.updateRingtonesAsync(null, null);
            if (mPresenter != null) {
                mPresenter.handleGuideFinished(getActivity());
            }
            return;
        }
        // Otherwise the pending clickType is replayed as if the user had clicked again.
        handleClick();
    }

    @Override
    public void onShowRewardClick() {
        Logger.info("neil", TAG + " -> onShowRewardClick");
        if (adController != null) {
            adController.dispatchClick();
        }
    }

    public void onCreateClick() {
        DebugLog.log(TAG + "-> onCreateClick");
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            // Requested through the fragment rather than the activity.
            RuntimeRequest permissionBuilder = PermissionRequester.withFragment(this).runtime();
            permissionBuilder.permission(Permissions.Group.STORAGE).onGranted(permission -> {
                onSetLockDone(permission);
            }).onDenied(permission -> {
                onPermissionRetry(permission);
            }).start();
        } else {
            openLocalCreate();
        }
    }

    @Override
    public void finishLoadMore() {
        Logger.info("neil", TAG + " -> setRingtoneClick");
        DebugLog.log(TAG + " -> setContactVideoRingtoneClick");
        // Publishes the click type before the permission request, so it is in place whichever
        // result comes back.
        AccessibilityController.getInstance().setClickType(clickType);
        if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
            PermissionRequester.with(getActivity())
                    .runtime()
                    .permission(Permissions.Group.STORAGE)
                    .onGranted(permissions -> {
                        refreshAfterPermissionRequest(permissions);
                    })
                    .onDenied(permissions -> {
                        requestBasicPermissions(permissions);
                    }).start();
        } else {
            downloadOrSet();
        }
    }

    public void openLocalCreate() {
        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        // The creation tab value is passed as both columns id and source.
        intent.putExtra("data_columns_id", EnumTabType.创作.getValue());
        intent.putExtra("data_from", EnumTabType.创作.getValue());
        launchActivity(intent);
    }

    /**
     * Does nothing once hideLoading has nulled the dialog. Example: percent 42 shows the
     * downloading text followed by "42%"; at 100 or more the text is replaced by the finishing
     * message.
     */
    @Override
    public void onDownloadProgress(int percent) {
        try {
            if (secondaryLoadingDialog != null) {
                String msg = GlobalApp.getInstance().getString(R.string.downloading);
                if (clickType == EnumVideoBtnClickType.下载.getValue()) {
                    msg = "保存中";
                }
                if (!secondaryLoadingDialog.isShowing()) {
                    secondaryLoadingDialog.show();
                }
                secondaryLoadingDialog.setMessage(msg + percent + "%");
                if (percent >= 100) {
                    secondaryLoadingDialog.setMessage("即将完成");
                }
            }
        } catch (Throwable throwable) {
            // A failure while updating progress closes the dialog rather than leaving it half
            // updated.
            hideLoading();
            Logger.warn("neil", TAG + " -> onProgress" + throwable.getMessage());
        }
    }

    public void onNoop() {

    }

    /**
     * Logs nothing when the presenter is gone.
     */
    public void onPermissionOpenFailed(String error) {
        DebugLog.log(TAG + " -> onPermissionOpenFailed -> " + error);
        if (mPresenter != null) {
            doSaveSetLog(error, mPresenter.buildMissingPermissionsText(clickType),
                    LogEnums.SET_STATE.UN_SETTING.ordinal(),
                    mPresenter.mapButtonToSetTab(clickType));
        }
    }

    /**
     * Always records the ringtone click type in prefs, even when the click is ignored by the 1000
     * ms window below.
     */
    public void setAudio(Video video,int type, boolean openVip, boolean checkFirst) {
        DebugLog.log(TAG + "-> onSetAudioClick");
        clickType = EnumVideoBtnClickType.设铃声.getValue();
        PrefsStore.getInstance().putInt("sp_click_type", clickType);
        long currentTime = System.currentTimeMillis();
        // Ignores repeat clicks within 1000 ms. lastClickTime is updated only when video is
        // non-null, so null-video clicks do not extend the window.
        if (currentTime - lastClickTime > 1000) {
            if (video != null) {
                DebugLog.log(TAG + "-> onSetAudioClick -> video -> " + video.toString());
                lastClickTime = currentTime;
                currentVideo = video;
                saveChargeVideoLog(video);
                AdRequest request = new AdRequest(getActivity(),
                        video, EnumAdShowType.解锁功能激励视频.getCode(),
                        EnumOrderFrom.设铃声.getValue(), source, this);
                adController = new RingUnlockHandler(null, request);
                ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(), openVip);
                Logger.info("neil", "needWatchAd...." + adController.needWatchAd() + "  openVip...." + openVip);
                adController.setNext(chainHandler);
                // checkFirst chooses startCheck on the chain; otherwise runFlow starts the flow
                // directly.
                if (checkFirst) {
                    adController.startCheck();
                } else {
                    adController.runFlow();
                }
                if (mPresenter != null) {
                    mPresenter.saveRingLog(video);
                }
            }
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.info("neil", TAG + " -> hasMore: " + hasMore + ", columnsId: " + columnsId);
        this.hasMore = hasMore;
    }

    public void hideLoading() {
        Logger.info("neil", TAG + " -> hideLoading");
        if (secondaryLoadingDialog != null) {
            secondaryLoadingDialog.dismiss();
            // Nulling here also stops later onDownloadProgress calls from showing the dialog
            // again.
            secondaryLoadingDialog = null;
        }
    }

    /**
     * No click debounce here, and video.toString() is called, so video must not be null.
     */
    public void setChargeVideo(Video video, int from, boolean openVip, boolean checkFirst) {
        DebugLog.log(TAG + "-> onSetChargeVideoClick");
        clickType = EnumVideoBtnClickType.设充电视频.getValue();
        PrefsStore.getInstance().putInt("sp_click_type", clickType);
        DebugLog.log(TAG + "-> onSetChargeVideoClick -> video -> " + video.toString());
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest request = new AdRequest(getActivity(),
                video, EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.设充电视频.getValue(), source, this);
        // Replaces any earlier chain head; onShowRewardClick always dispatches to the latest one.
        adController = new ChargeAdVideoHandler(null, request);
        // The next handler depends on whether an ad must be watched and on openVip; adController
        // stays first in the chain.
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(),
                openVip);
        Logger.info("neil", "needWatchAd...." + adController.needWatchAd() + "  openVip...." + openVip);
        adController.setNext(chainHandler);
        if (checkFirst) {
            adController.startCheck();
        } else {
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveChargeVideoLog(video);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
}
