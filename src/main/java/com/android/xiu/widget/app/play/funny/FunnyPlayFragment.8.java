package com.android.xiu.widget.app.play.funny;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.AccessibilityController;
import reward.ad.BaseAdHandler;
import bus.EventBus2;
import butterknife.BindView;
import callback.ActionCallback;
import callback.ClickListener;
import callback.GrantCallback;
import callback.PanomaraListener;
import callback.PermissionCallback;
import callback.ResultCallback3;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.FunnyPlayerWidget;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.MainfestPermissionDialog;
import com.android.xiu.widget.widget.MainfestPermissionPhoneDialog;
import com.android.xiu.widget.widget.MainfestPermissionStorageDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.android.xiu.widget.widget.TipDialog;
import com.android.xiu.widget.widget.VivoContactsPermissionDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import debug.DebugLog;
import app.device.RomUtils;
import app.download.WeakDownloadListener;
import event.BaseEvent;
import event.FirstFrameEvent;
import app.logging.LogReporter;
import app.permission.PermissionEntity;
import permissionutil.PermissionChecker;
import result.ResultCallback;
import app.session.AppState;
import app.session.GuideConfigStore;
import storage.SpHelper;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import util.StringUtils;
import app.util2.ToastHelper;
import video.FunnyPlayView;
import java.util.List;
import org.simple.eventbus.Subscriber;

/**
 * Hosts the vertical ViewPager2 of videos. It drives the current page's TXVodPlayer and reacts to
 * results from system settings pages and permission dialogs.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements
        FunnyPlayView, ViewPager2.PageTransformer, ITXVodPlayListener,
        PanomaraListener, PermissionCallback, GrantCallback,
        ClickListener, ResultCallback<Integer, Integer>, ResultCallback3,
        View.OnLongClickListener, WeakDownloadListener.Listener,
        TipDialog.Listener {

    public static final String TAG;
    private TXCloudVideoView videoView;
    private TXVodPlayer player;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(2131233673)
    View mCover;

    private SimpleDraweeView coverView;
    private BaseAdHandler adController;
    private boolean hasMore;
    private int pageSize;
    private int retryCount;
    private int clickType;
    private FunnyPlayerAdapter playerAdapter;
    private boolean isReady;
    private List<Video> videoList;
    private boolean hasData;
    private boolean isActive = true;
    private int currentPosition;
    private boolean isPaused;
    private int adShowCount;
    private LoadingDialog loadingDialog;
    private long lastShowTime;
    private int columnsId;
    private ContactInfo contact;
    private List<ContactInfo> contacts;
    private String downloadUrl;
    private Video currentVideo;
    private boolean hasStarted;
    private LinearLayout containerLayout;
    private int recommendOffset;
    private boolean isAutoPlay = true;
    private int source;
    private int listPosition;
    private int listPosition2;
    private boolean hasFirstFrame;
    private PermissionGuideTipDialog permissionGuideDialog;
    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    private boolean isLoading;
    private GuideHandler handler = new GuideHandler(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String logTag = TAG + " -> onActivityResult: " + requestCode + "," + resultCode;
        Logger.info("marlo", logTag);
        DebugLog.info(logTag);
        try {
            // The guide dialog is closed on any return, before the request code is checked.
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // Success here depends only on whether the Xiaomi wallpaper service is running, not on
            // resultCode.
            if (requestCode == 304) {
                // 小米系统设置壁纸/锁屏 返回
                GuideConfigStore.getInstance().setGuideDismissed(false);
                if (getActivity() != null && WallpaperUtil.isXiaoMiWallPaperRunning(getActivity())) {
                    if (mPresenter != null) {
                        // The callback is empty, so the outcome of handleSetClick is not used by
                        // this branch.
                        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                            @Override
                            public void onSuccess(Boolean isFirstAndLast) {
                            }

                            @Override
                            public void onFailure(int code) {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        handleWallpaperSetSuccess();
                    }
                } else {
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        logSetResult("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                    }
                }
            } else if (requestCode == 260) {
                // 标准 Android 系统设置壁纸/锁屏 返回
                GuideConfigStore.getInstance().setGuideDismissed(false);
                // This path also counts a running Xiaomi wallpaper as success, not only the video
                // wallpaper service.
                if (getActivity() != null && (VideoWallPaperService.isVideoWallpaperRunning(getActivity()) || WallpaperUtil.isXiaoMiWallPaperRunning(getActivity()))) {
                    if (mPresenter != null) {
                        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, null);
                    }
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        Logger.info("marlo", TAG + " -> 小米系统设锁屏成功");
                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        handleWallpaperSetSuccess();
                    }
                } else {
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        logSetResult("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                        // Only on Funtouch OS does cancelling also show a toast and clear
                        // "sp_set_wallpaper_ex".
                        if (RomUtils.isFuntouchOs()) {
                            ToastHelper.getInstance().showToastTextAlt("应用已取消，请重新设置");
                            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
                        }
                    }
                }
            } else if (requestCode == 4) {
                // Only a non-empty contact list leads to the unlock ad. An empty list or a
                // cancelled picker goes to the cancel handling on the background executor instead.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    contacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (contacts != null && contacts.size() > 0) {
                        showUnlockAd();
                    } else {
                        AppExecutors.executeInBackground(this::showCancelContactDialog);
                    }
                } else {
                    AppExecutors.executeInBackground(this::onCancelContact);
                }
            } else if (requestCode == 5 || requestCode == 997 || requestCode == 996) {
                // If core permissions are already held, or the fragment has no activity, the
                // contacts screen is started and no dialog is built. This early return is what
                // keeps getActivity() non-null further down.
                if ((AccessibilityController.getInstance().hasCorePermissions()) || getActivity() == null) {
                    startContactsActivity();
                    return;
                }
                Dialog dialog;
                // Funtouch OS in the version range 2.5 to 4.0 gets the vivo dialog. Both dialogs
                // share the same onDeny logic, so a change to one should be made to the other.
                if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
                    dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> permissions, int requestCode) {
                            if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                // If a rationale can be shown, the contacts permission is asked
                                // again. Otherwise ColorOS, Funtouch OS and Huawei/Honor go to the
                                // storage request, and every other ROM goes to accessibility
                                // settings.
                                if (PermissionChecker.shouldShowRationale(GlobalApp.getAppContext(), permissions)) {
                                    goContactsPermission();
                                } else {
                                    if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() || RomUtils.isHuaweiOrHonor()) {
                                        requestStoragePermission();
                                    } else {
                                        mPresenter.openAccessibilitySettings(FunnyPlayFragment.this, R.string.accessibility_service_label);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDismiss() {
                            onPermissionOpenFailed(LogReporter.getInstance().getPrefix());
                        }
                    }, () -> onNoStorageRetry());
                } else {
                    dialog = new MainfestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> permissions, int requestCode) {
                            if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                if (PermissionChecker.shouldShowRationale(GlobalApp.getAppContext(), permissions)) {
                                    goContactsPermission();
                                } else {
                                    if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() || RomUtils.isHuaweiOrHonor()) {
                                        requestStoragePermission();
                                    } else {
                                        mPresenter.openAccessibilitySettings(FunnyPlayFragment.this, R.string.accessibility_service_label);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDismiss() {
                            onPermissionOpenFailed(LogReporter.getInstance().getPrefix());
                        }
                    }, () -> refreshPlayerOnBack());
                }
                // The dialog is only shown while the activity is not finishing.
                if (!getActivity().isFinishing()) {
                    dialog.show();
                }
            } else if (requestCode == 263) {
                resetPlayerState();
            } else if (requestCode == 264) {
                onCreateClick();
            } else if (requestCode == 265) {
                // lastShowTime is zeroed before the load-more, refresh or download step, the same
                // as in the fallback branch below.
                lastShowTime = 0;
                finishLoadMore();
            } else if (requestCode == 275) {
                lastShowTime = 0;
                finishRefresh();
            } else if (requestCode == 276) {
                lastShowTime = 0;
                downloadOrSetWithLoading(false);
            } else if (requestCode == 117) {
                // Playback resumes whatever the result. clickType is then replaced by the value
                // returned in the intent, and defaults to the 设来电秀 value when that extra is
                // missing.
                resumePlayback();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int setStatus = data.getIntExtra("set_status", 0);
                    String setReason = data.getStringExtra("set_reason");
                    clickType = data.getIntExtra("click_type", EnumVideoBtnClickType.设来电秀.getValue());
                    boolean getUnopenPermission = data.getBooleanExtra("get_unopen_permission", false);
                    boolean isClickVideo = data.getBooleanExtra("show_set_more_dialog", false);
                    // When permissions were left unopened, the log also carries the text listing
                    // the missing permissions for this clickType.
                    if (getUnopenPermission) {
                        String permissionText = mPresenter != null ? mPresenter.buildMissingPermissionsText(clickType) : null;
                        doSaveSetLog(setReason, permissionText, setStatus, LogEnums.SET_TAB.SET_VIDEO);
                    } else {
                        logSetResult(setReason, setStatus, LogEnums.SET_TAB.SET_VIDEO);
                    }
                    if (isClickVideo) {
                        getActivity().runOnUiThread(() -> onShowSetMore());
                    }
                } else {
                    //来电秀未设置-点击返回
                    logSetResult("来电秀未设置-点击返回", LogEnums.SET_STATE.UN_SETTING.getCode(), LogEnums.SET_TAB.SET_VIDEO);
                }
            } else if (requestCode == 118) {
                // Clearing "sp_block_incall_video" comes before the success log.
                SpHelper.putBoolean("sp_block_incall_video", false);
                logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
            } else if (requestCode == 305) {
                FunnyPlayerWidget widget = playerAdapter.findWidget(currentPosition);
                // The widget is null when the current page is not bound. Only listShowType 7 gets
                // the lock-screen text.
                if (widget != null && currentVideo != null && currentVideo.getListShowType() == 7) {
                    widget.initLockScreenText();
                }
            } else {
                // Fallback for every other code. A clickType of 0 means no set action is pending,
                // so only the last error video is reset. Code 111 is ignored once clickType is
                // non-zero.
                if (clickType == 0) {
                    resetLastErrorVideo();
                    return;
                }
                if (requestCode == 111) {
                    return;
                }
                AccessibilityController.getInstance().setClickType(clickType);
                // On Huawei/Honor the calling thread blocks for 400 ms, and permission state is
                // read only after this pause.
                if (RomUtils.isHuaweiOrHonor()) {
                    AppExecutors.sleepQuietly(400L);
                }
                // The checks run in a fixed order: required permissions first (guide dialog), then
                // whether any guide is needed, then the one-time phone dialog. Each one that fires
                // ends the method.
                if (mPresenter.isPermissionRequired(clickType)) {
                    permissionGuideDialog = new PermissionGuideTipDialog(this, this);
                    permissionGuideDialog.show();
                    return;
                }
                if (!mPresenter.shouldShowPermissionGuide(getActivity())) {
                    updateBottomControls(true);
                    return;
                }
                PermissionEntity entity = AccessibilityController.getInstance().getSeventhEntry();
                boolean isShowPermissionDialog = PrefsStore.getInstance().getBoolean("key_permission_phone", false);
                // "key_permission_phone" is set before the dialog opens, so the phone dialog
                // appears at most once even if it is never shown. Lock-screen clicks and
                // isHarmonyOs910 devices skip it.
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs910() && entity != null && !isShowPermissionDialog) {
                    PrefsStore.getInstance().putBoolean("key_permission_phone", true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        new MainfestPermissionPhoneDialog(getActivity(), this).show();
                    }
                    return;
                }
                // The adapter reload applies only when the ColorOS version string is exactly
                // "V3.0".
                if (RomUtils.isColorOs() && TextUtils.equals(RomUtils.getRomVersion(), "V3.0")) {
                    reloadAdapter();
                }
                // Only a positive clickType clears the opening flags.
                if (clickType > 0) {
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                }
                lastShowTime = 0;
                // Code 999 is the result of the permission page opened from onDeny, and it
                // continues into downloadOrSet. Other codes reaching here stop after the flags are
                // cleared.
                if (requestCode == 999) {
                    downloadOrSet();
                } else if (requestCode == 998) {
                    onSettingPermissionMissing();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // Request 0 with permissions still missing opens the permission page with code 999. Its
        // result comes back through onActivityResult.
        if (requestCode == 0 && mPresenter != null && mPresenter.hasMissingPermissions()) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }

        if (requestCode == 1 && getActivity() != null) {
            new MainfestPermissionDialog(this, clickType, this, null).show();
        } else {
            openBasicPermissionSettings(permissions);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("marlo", TAG + " -> onDestroy");
    }

    @Override
    public void onDestroyView() {
        Logger.info("marlo", TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.info(TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        // Both counters return to 0 so a recreated view starts preload bookkeeping from the first
        // page.
        currentPosition = 0;
        adShowCount = 0;
        // refreshVideoState is skipped for the 发布详情, 收藏, 创作 and 影集模板 tabs.
        if (source != EnumTabType.发布详情.getValue() && source != EnumTabType.收藏.getValue() && source != EnumTabType.创作.getValue() && source != EnumTabType.影集模板.getValue()) {
            refreshVideoState();
        }
        clear();
        try {
            // Messages 2 and 4 are removed so delayed work cannot reach the destroyed view.
            // Message 4 is the one queued by play event 2007.
            handler.removeMessages(2);
            handler.removeMessages(4);
            GuideConfigStore.getInstance().setHasGuide(true);
            AppState.getInstance().setPayChannel(null);
        } catch (Throwable th) {
            Logger.warnWithError("marlo", TAG + " -> onDestroy", th);
        }
        // super runs last, after this fragment's own cleanup.
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.info("marlo", TAG + " -> onDetach");
    }

    @Override
    public void onDismiss() {
        onPermissionOpenFailed(LogReporter.getInstance().getPrefix());
    }

    @Override
    public void onError(final Throwable th) {
        DebugLog.info(TAG + " -> onError -> " + th.getMessage());
        // The error layout is shown only when the list is empty and both views are bound. On
        // ColorOS the hint text also becomes tappable.
        if (mPresenter != null && getItemCount() == 0 && mLayoutDefault != null && mTvErrorHint != null) {
            isPaused = true;
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (RomUtils.isColorOs()) {
                mTvErrorHint.setText("网络错误，如果你身边没有Wifi网络，请允许使用移动网络。设置好了，就可以点我重新加载啦！");
                mTvErrorHint.setOnClickListener(v -> onCloseClick(v));
            }
        }
    }

    @Subscriber
    public void onEventMainThread(BaseEvent baseEvent) {
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long click, so no further long-click handling runs.
        onNoop();
        return true;
    }

    @Override
    public void onNetStatus(TXVodPlayer tXVodPlayer, Bundle bundle) {

    }

    public void onPageSelected(int position) {
        try {
            Logger.info("marlo", TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            DebugLog.info(TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            // isActive is cleared first on every page change.
            isActive = false;
            // isAutoPlay is a one-shot flag. With listPosition2 == 2, the first selection skips
            // refreshVideoState and clears the flag. Later selections all refresh.
            if (listPosition2 == 2 && isAutoPlay) {
                isAutoPlay = false;
            } else {
                refreshVideoState();
            }
            hideLoadingView();
            currentVideo = getVideoAt(position);
            if (currentVideo != null) {
                currentVideo.setPosition(position);
            }
            reportVideoPlay();
            Logger.info("marlo", TAG + " -> onPageSelectedHandler -> video: " + currentVideo);
            // The previous page's player is stopped before the new page's player is looked up
            // below.
            if (player != null) {
                Logger.info("marlo", TAG + " -> mTXVodPlayer stopPlay 1");
                player.stopPlay(true);
            }
            // 预加载下一页数据
            if (position > adShowCount && position - adShowCount > 2) {
                if (currentPosition != position + 1 && (position % (pageSize - 1) == 0 && hasMore)) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据1: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, true);
                } else if (position == getItemCount() - 1 && hasMore) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据2: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, false);
                }
            } else {
                // Within two pages of the last query, loading happens only when moving forward
                // onto the last item from a non-zero currentPosition.
                if (currentPosition > 0 && position >= currentPosition && (position >= getItemCount() - 1) && hasMore) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据3: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, false);
                }
            }
            // currentPosition is updated only after the preload checks, which compare against the
            // previous page.
            currentPosition = position;
            if (currentVideo != null) {
                // recommendOffset is 0 for recommended videos or once isReady. Otherwise it is
                // pushed four pages ahead when reached: at currentPosition 6 it becomes 10 and
                // holds until the pager passes 10.
                if (currentVideo.isRecommend() || currentVideo.isHasRecommend() || isReady) {
                    recommendOffset = 0;
                } else if (recommendOffset <= currentPosition) {
                    recommendOffset = currentPosition + 4;
                }
            }
            FunnyPlayerWidget widget = playerAdapter.findWidget(currentPosition);
            if (widget != null) {
                PlayerInfo playerInfo = widget.getPlayerInfo();
                if (playerInfo != null) {
                    // player must follow the selected page, because play events are matched
                    // against it by identity.
                    player = playerInfo.txVodPlayer;
                }
                coverView = widget.mIvCover;
                if (source == EnumTabType.静态壁纸.getValue() || listPosition2 == EnumTabType.静态壁纸.getValue()) {
                    if (currentVideo.getVideoType() != EnumVideoType.广告视频.getValue()) {
                        widget.refreshControls();
                    } else if (currentVideo != null && currentVideo.getListShowType() == 7) {
                        widget.initLockScreenText();
                    }
                } else if (currentVideo != null && currentVideo.getListShowType() == 7) {
                    widget.initLockScreenText();
                }
            }
            // The per-video counters restart on every selection, so statistics cover only the
            // current viewing.
            if (currentVideo != null) {
                currentVideo.resetPlayDuration();
                currentVideo.resetRepeatCount();
                currentVideo.resetCompletePlayCount();
                // In the 收藏 tab the cover stays visible only for image items.
                if (coverView != null && source == EnumTabType.收藏.getValue()) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("marlo", TAG + " -> onPause -> columnsId: " + columnsId + ", source: " + source);
        pausePlayback();
    }

    @Override
    public void onPlayEvent(TXVodPlayer tXVodPlayer, int event, Bundle bundle) {
        try {
            if (event == 2003) {
                Logger.info("marlo", TAG + " ->  playEvent -> PLAY_EVT_RCV_FIRST_I_FRAME");
                // FirstFrameEvent and the wallpaper helper check run only on a 2003 that arrives
                // while hasFirstFrame is false.
                if (!hasFirstFrame) {
                    hasFirstFrame = true;
                    EventBus2.getDefault().post(new FirstFrameEvent());
                    checkJumpWallpaperHelper();
                }
                // Events from other pages' players must not toggle the cover of the current page.
                if (player != null && player == tXVodPlayer && coverView != null && currentVideo != null) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }
                if (currentVideo != null) {
                    currentVideo.startPlay();
                }
            } else if (event == 2005) {
                onPlayProgress(tXVodPlayer, bundle);
            } else if (event == 2013) {
                if (player != null && player == tXVodPlayer) {
                    // At position 0, resume only when there is no head player info or the event
                    // comes from the head page's own player. At later positions the identity check
                    // above is enough.
                    PlayerInfo headPlayer = currentPosition == 0 ? playerAdapter.getPlayerInfo(currentPosition) : null;
                    if (currentPosition > 0 || headPlayer == null || headPlayer.txVodPlayer == tXVodPlayer) {
                        player.resume();
                        if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
                            mCover.setVisibility(View.GONE);
                        }
                        if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
                            mLayoutDefault.setVisibility(View.GONE);
                        }
                    }
                }
                if (videoView != null) {
                    videoView.onResume();
                }
            } else if (event == 2004) {
                if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
                    mLayoutDefault.setVisibility(View.GONE);
                }
                if (currentVideo != null) {
                    // Every 2004 adds one repeat and one complete play to the current video.
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            } else if (event == 2007) {
                if (player != null && player == tXVodPlayer) {
                    // Events 2007 from other players are ignored. For the current one, message 4
                    // is queued after 50 ms and is cancelled in onDestroyView.
                    handler.sendEmptyMessageDelayed(4, 50L);
                }
            } else if (event == 2014) {
                hideLoadingView();
            } else if (event < 0) {
                // All negative event codes go to handlePlayerEvent.
                handlePlayerEvent(tXVodPlayer, event);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            DebugLog.error(TAG + " -> onPlayEvent error: " + th.getMessage());
        }
    }
}
