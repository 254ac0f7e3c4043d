package com.android.xiu.widget.app.play.funny;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.create.CreationActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.MainfestPermissionDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.android.xiu.widget.widget.SettingTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import listener.ResultCallback3;
import listener.PanomaraListener;
import listener.GrantCallback;
import listener.PermissionCallback;
import listener.PlayerActionListener;
import listener.ActionCallback;

import reward.ad.BaseAdHandler;

import app.device.PermissionUtils;
import app.device.RomUtils;

import accessibility.AccessibilityController;
import app.permission.PermissionEntity;
import app.order.OrderFlowController;
import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.event.DetailVideoEvent;
import app.video4.LastSetVideoCache;
import app.download.WeakDownloadListener;
import video.FunnyPlayView;
import runtime.PermissionConstants;
import checker.PermissionChecker;
import prefs.SpHelper;
import debug.DebugLog;
import bus.EventBus2;
import callback.ResultCallback;
import app.util2.ActivityHelper;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import utils.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through a list of videos in a ViewPager2 and drives the set and save actions, such as
 * wallpaper, ringtone and incoming-call video. It also runs the runtime and ROM-specific
 * permission steps those actions need.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter>
        implements FunnyPlayView,
        ViewPager2.PageTransformer,
        ITXVodPlayListener,
        PanomaraListener,
        PermissionCallback,
        GrantCallback,
        PlayerActionListener,
        ResultCallback<Integer, Integer>,
        ResultCallback3,
        View.OnLongClickListener,
        WeakDownloadListener.Listener,
        SettingTipDialog.Listener {
    public static final String TAG = FunnyPlayFragment.class.getSimpleName();
    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    private TXVodPlayer player;
    private SimpleDraweeView coverView;
    private FunnyPlayerAdapter playerAdapter;
    private TXCloudVideoView videoView;
    private boolean hasData, isLoop;

    private int pageSize;
    private int currentPosition;
    private BaseAdHandler adController;
    private boolean hasMoreData, isPaused, isReady;
    private List<Video> videoList;
    private Video currentVideo;
    private ContactInfo contact;
    private List<ContactInfo> contacts;
    private GuideHandler handler = new GuideHandler(this);
    private JumpHandler handler2 = new JumpHandler(this);

    private LinearLayout containerLayout;
    private ConstraintLayout topLayout, bottomLayout;

    private String downloadUrl, audioPath, filePath;
    private int recommendOffset, clickType, source, listPosition2, columnsId;
    private boolean hasStarted, isReleased, controlsHidden, isStatusChanged;
    private int retryCount;

    private int mSubType;
    private PermissionGuideTipDialog permissionGuideDialog;
    private RewardAdDialog1 rewardAdDialog;
    private int dataType;

    private void openBasicPermission(boolean manifestDenied, boolean callFromFragment) {
        try {
            DebugLog.log(TAG + " -> openBasicPermission");
            AccessibilityController.getInstance().setClickType(clickType);

            // These five click types, and HarmonyOs910, take the else branch, which asks only for
            // storage.
            if (clickType != EnumVideoBtnClickType.设锁屏.getValue()
                    && clickType != EnumVideoBtnClickType.设微信皮肤.getValue()
                    && clickType != EnumVideoBtnClickType.设QQ皮肤.getValue()
                    && clickType != EnumVideoBtnClickType.设微信来电.getValue()
                    && clickType != EnumVideoBtnClickType.设充电视频.getValue()
                    && !RomUtils.isHarmonyOs910()) {
                // Unless the manifest step was already denied, or the ROM grants directly, the
                // explanation dialog is shown first and this call ends there. On unsupported
                // devices this dialog is skipped only when called from the fragment. A null
                // activity ends the call without showing anything.
                if (!manifestDenied && !RomUtils.isDirectPermissionRom()
                        && (!RomUtils.isUnsupportedDevice() || !callFromFragment)) {
                    if (getActivity() != null) {
                        DebugLog.log(TAG + " -> openBasicPermission -> MainfestPermissionDialog");
                        new MainfestPermissionDialog(this, clickType, this, callFromFragment ? this : null)
                                .show();
                    }
                    return;
                }

                String[] basicPermissions = PermissionNames.BASIC_PERMISSIONS;

                if (RomUtils.isHarmonyOs910()) {
                    basicPermissions = RomUtils.isEmuiRom()
                            ? new String[0]
                            : new String[]{Manifest.permission.READ_CALL_LOG};
                } else if (RomUtils.isHuaweiOrHonor() && RomUtils.isHuaweiLegacyRom()) {
                    basicPermissions = RomUtils.isEmuiRom()
                            ? new String[]{Manifest.permission.READ_PHONE_STATE}
                            : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
                }

                String[] extraPermissions = null;
                // Ringtone, alarm and lock-screen settings don't request the extra permission
                // group.
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue()
                        && clickType != EnumVideoBtnClickType.设铃声.getValue()
                        && clickType != EnumVideoBtnClickType.设闹铃.getValue()) {
                    extraPermissions = PermissionNames.EXTRA_PERMISSIONS;
                }

                String[] manifestPermissions = PermissionConstants.Groups.STORAGE;
                // Unsupported non-MIUI devices pass a null storage group here.
                if (RomUtils.isUnsupportedDevice() && !RomUtils.isMiui()) {
                    manifestPermissions = null;
                }

                // Both results carry callFromFragment through, so the follow-up dialogs know
                // whether to call back into this fragment.
                PermissionChecker.with(getActivity())
                        .create()
                        .groups(new String[][]{manifestPermissions, basicPermissions, extraPermissions})
                        .onGranted(list -> onPermissionCheckFallback(callFromFragment, list))
                        .onDenied(list -> onPermissionResultCallback(callFromFragment, list))
                        .start();
            } else {
                PermissionChecker.with(getActivity())
                        .create()
                        .permissions(PermissionConstants.Groups.STORAGE)
                        .onGranted(list -> onBasicPermissionGranted(list))
                        .onDenied(list -> onBasicPermissionDeniedCallback(callFromFragment, list))
                        .start();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void reloadVideo() {
        pausePlayback();
    }

    private void openVip() {
        DebugLog.log(TAG + " -> openVip");
        int orderFrom;
        orderFrom = EnumOrderFrom.其他.getCode();
        // Ordering starts only when the ad handler exists and is enabled. The request is marked
        // passed and the retry counter reset first.
        if (adController != null && adController.isEnabled()) {

            if (adController.getRequest() != null) {
                adController.getRequest().onCheckPassed(1);
            }
            PrefsStore.getInstance().putInt("error_retry_count", 0);
            OrderFlowController controller = new OrderFlowController(getActivity());
            controller.startOrder(orderFrom);
        }

    }

    /**
     * A null or empty list leaves currentVideo unchanged. The first element must be a Video, or
     * the cast fails.
     */
    private void storeFirstVideo(List list) {
        if (list == null || list.isEmpty()) return;
        currentVideo = (Video) list.get(0);
    }

    private void onBasicPermissionGranted(List list) {
        // Even with storage granted, the presenter may require the extra permission page, opened
        // with request code 999, before setting continues.
        if (mPresenter != null && ((FunnyPlayPresenter) mPresenter).isPermissionRequired(clickType)) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }
        downloadOrSet();
    }


    private void reloadAdapter() {
        try {
            Logger.info("neil", TAG + " -> reloadAdapter : " + currentPosition);
            DebugLog.log(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers == null) return;
            playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, currentPosition, source, listPosition2);
            // Stable ids are set before setAdapter. RecyclerView refuses the change once an
            // adapter has observers.
            playerAdapter.setHasStableIds(true);
            mViewPagerPlayers.setAdapter(playerAdapter);
            playerAdapter.setNewData(videoList, 0, 0);
            // Passing false jumps straight to the saved position without a scroll animation, after
            // the new data is in place.
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> reloadAdapter", throwable);
            DebugLog.error(TAG + " -> reloadAdapter", throwable.getMessage());
        }
    }

    private void showAdTip(boolean hasSet, int dataType) {
        try {
            Logger.info("neil", TAG + " -> showAdTip");
            DebugLog.warn("neil", TAG + " -> showAdTip");
            // The reward dialog is shown only until this flag is set; after that the click goes
            // straight to onShowRewardClick. The flag is not written here.
            if (PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                onShowRewardClick();
            } else {
                if (getActivity() == null) return;
                rewardAdDialog = new RewardAdDialog1(getActivity(), clickType, hasSet, dataType, this);
                rewardAdDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Works on the caller's list in place. On API 28+ a READ_PHONE_STATE entry that is in fact
     * granted by now is dropped first. Only the first such entry is removed, since the loop stops
     * at its first match. A failure here, such as a list that can't be changed, is caught, and the
     * rest of the method carries on with the list as it is.
     */
    private void basicPermissionDenied(List<String> permissions, boolean callFromFragment) {
        DebugLog.log(TAG + " -> basicPermissionDenied");

        if (Build.VERSION.SDK_INT >= 28 && permissions.size() > 0) {
            List<String> granted = new ArrayList<>();
            int i = 0;
            try {
                while (i < permissions.size()) {
                    if (TextUtils.equals(permissions.get(i), Manifest.permission.READ_PHONE_STATE) && ContextCompat.checkSelfPermission(GlobalApp.getContext(), permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permissions.get(i));
                        break;
                    }
                    i++;
                }
                permissions.removeAll(granted);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // On legacy Huawei/Honor ROMs the denied list isn't relied on alone. Every basic
        // permission that is still ungranted is added back, skipping entries already present so
        // there are no duplicates. The 设锁屏 click type is left out of this.
        if (!RomUtils.isHarmonyOs910()) {
            if (RomUtils.isHuaweiOrHonor() && RomUtils.isHuaweiLegacyRom()) {
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                    if (permissions == null) permissions = new ArrayList<>();
                    List<String> cached = Arrays.asList(PermissionNames.BASIC_PERMISSIONS);
                    int i = 0;
                    while (i < cached.size()) {
                        if (!permissions.contains(cached.get(i)) && ContextCompat.checkSelfPermission(GlobalApp.getContext(), (String) cached.get(i)) != PackageManager.PERMISSION_GRANTED) {
                            permissions.add((String) cached.get(i));
                        }
                        i++;
                    }
                }
            }
        }

        if (permissions != null && permissions.size() != 0) {
            if (PermissionUtils.needsPermissionGuide(GlobalApp.getContext(), permissions)) {
                // isLoop is a one-shot switch. The first guided denial clears it and opens the
                // settings page, with READ_PHONE_STATE added when it is still missing. Later
                // denials show the dialog instead, until isLoop is set again.
                if (isLoop) {
                    isLoop = false;
                    if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            && !permissions.contains(Manifest.permission.READ_PHONE_STATE)
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                        if (!RomUtils.isHarmonyOs910()) {
                            permissions.add(Manifest.permission.READ_PHONE_STATE);
                        }
                    }
                    openBasicPermissionSettings(permissions);
                } else {
                    if (getActivity() == null) return;
                    new MainfestPermissionDialog(this, clickType, this, callFromFragment ? this : null).show();
                }
            } else {
                if (getActivity() == null) return;
                new MainfestPermissionDialog(this, clickType, this, callFromFragment ? this : null).show();
            }
        } else {
            if (mPresenter != null && ((FunnyPlayPresenter) mPresenter).isPermissionRequired(clickType)) {
                ActivityHelper.openPermissionPageFromFragment(this, 999, false);
                return;
            }
            downloadOrSet();
        }
    }

    private void onBasicPermissionDeniedCallback(boolean callFromFragment, List list) {
        basicPermissionDenied(list, callFromFragment);
    }

    private void resetLastErrorVideo() {
        try {
            DebugLog.log(TAG + " -> resetLastErrorVideo");
            boolean isOpening = PrefsStore.getInstance().getBoolean("sp_is_opening");
            boolean hasOpenedAll = PrefsStore.getInstance().getBoolean("sp_has_opened_all");
            boolean isFirstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
            // Runs only when all three flags are true, and key_first_set counts as true when
            // absent. The two flags and the cache are cleared before the event is posted, so a
            // cached video is reposted at most once.
            if (!isOpening || !hasOpenedAll || !isFirstSet) return;
            LastSetVideoCache cache = new LastSetVideoCache();
            Video video = cache.loadVideo();
            if (video != null) {
                PrefsStore.getInstance().remove("sp_is_opening");
                PrefsStore.getInstance().remove("sp_has_opened_all");
                cache.deleteCache();
                EventBus2.getInstance().post(new DetailVideoEvent(video));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private boolean prepareVideoSource() {
        try {
            if (currentVideo == null) {
                currentVideo = getVideoAt(currentPosition);
            }
            if (currentVideo != null) {
                // A video source of 0 means "not set" and falls back to the fragment's own source.
                int videoSource = currentVideo.getSource() == 0 ? source : currentVideo.getSource();
                // A local file is used only for 创作 videos whose path is on primary external
                // storage and still exists. Everything else uses the overlay URL.
                if (videoSource == EnumTabType.创作.getValue() && StringUtils.isNotBlank(currentVideo.getLocalUrl()) && currentVideo.getLocalUrl().contains("storage/emulated/0/") && FileUtil.fileExists(currentVideo.getLocalUrl())) {
                    downloadUrl = currentVideo.getLocalUrl();
                } else {
                    downloadUrl = currentVideo.getVideoOverlayUrl();
                }
                Logger.info("neil", " -> source: " + source + ", videoUrl: " + downloadUrl);
                // The audio name is an MD5 hex digest, 32 characters. For 创作 it hashes name plus
                // mediaId, or name plus audio URL when mediaId is blank. Otherwise it hashes the
                // download URL. The result is <audio dir>/<32 hex chars>.aac.
                String audioFileName = videoSource == EnumTabType.创作.getValue() ? (StringUtils.isNotBlank(currentVideo.getMediaId()) ? Md5Util.md5Hex(currentVideo.getName() + currentVideo.getMediaId()) : Md5Util.md5Hex(currentVideo.getName() + currentVideo.getAudioUrl())) : Md5Util.md5Hex(downloadUrl);
                audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + audioFileName + ".aac";
                // Videos with this tag name use their own aac file when it exists, instead of the
                // computed path.
                if ("发布的视频".equals(currentVideo.getTagName()) && FileUtil.fileExists(currentVideo.getAacUrl())) {
                    audioPath = currentVideo.getAacUrl();
                }
                if (mPresenter != null) {
                    filePath = ((FunnyPlayPresenter) mPresenter).resolveVideoPath(videoSource, clickType, currentVideo, downloadUrl);
                    // False is returned only when the presenter gives an empty path. A null video,
                    // no presenter, or a caught exception all return true.
                    if (TextUtils.isEmpty(filePath)) return false;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return true;
    }

    private void onPermissionCheckFallback(boolean callFromFragment, List list) {
        // On legacy Huawei/Honor ROMs a grant is still sent through basicPermissionDenied with an
        // empty list. That way its ROM step re-checks the basic permissions before going on.
        if (!RomUtils.isHarmonyOs910() && RomUtils.isHuaweiOrHonor() && RomUtils.isHuaweiLegacyRom()) {
            basicPermissionDenied(new ArrayList<>(), callFromFragment);
            return;
        }

        if (mPresenter != null && ((FunnyPlayPresenter) mPresenter).isPermissionRequired(clickType)) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }

        downloadOrSet();
    }

    private void restoreInCallVideos(ArrayList<String> oldRingtones) {
        try {
            Logger.info("neil", TAG + " -> restoreInCallVideos");
            if (SpHelper.getBoolean("sp_block_incall_video")) {
                VideoWallpaperHelper.updateRingtonesAsync(currentVideo, oldRingtones);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onPermissionResultCallback(boolean callFromFragment, List list) {
        basicPermissionDenied(list, callFromFragment);
    }

    private void showPlayingLayout(boolean shouldShow) {
        try {
            // Controls come back only if they were hidden and no payment flow is running. The
            // hidden flag is cleared either way.
            if (currentVideo != null && controlsHidden && !AppState.getInstance().isPayFlowActive()) {
                if (topLayout != null) topLayout.setVisibility(View.VISIBLE);
                if (containerLayout != null) containerLayout.setVisibility(View.VISIBLE);
                if (bottomLayout != null) bottomLayout.setVisibility(View.GONE);
            }
            controlsHidden = false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Releases in order: view, player, page callback, adapter players, list. Fields are nulled so
     * a second call skips the view and player.
     */
    private void clear() {
        try {
            DebugLog.log(TAG + " -> clear");
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }

            if (player != null) {
                // true also clears the last rendered frame from the view.
                player.stopPlay(true);
                player = null;
            }

            if (mViewPagerPlayers != null) {
                if (pageChangeCallback != null) {
                    mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
                }
            }

            if (playerAdapter != null) {
                playerAdapter.releaseAllPlayers();
            }

            if (videoList != null) {
                // Empties the list object itself, so any adapter still holding this list sees it
                // empty.
                videoList.clear();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onPermissionIgnored(List list) {
        downloadOrSet();
    }

    private void showPermissionGuide(List list) {
        if (mPresenter != null) {
            mPresenter.requestStoragePermission(this, 4, 275);
        }
    }


    private void applySetting() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, null);
            mPresenter.restoreWallpaperAsync();
        }
    }


    private void onSaveSuccess() {
        Logger.info("neil", TAG + " -> saveSuccess");
        hideLoading();
        VideoWallpaperHelper.scanMediaFile(getActivity(), filePath);
        ToastHelper.getInstance().showToastText("保存成功");
        // clickType is reset so the next action starts without a leftover click type.
        clickType = 0;
    }

    private void refreshVideoState() {
        if (mPresenter != null) {
            mPresenter.savePlayerLog(currentVideo);
            mPresenter.reportFullPlay(currentVideo);
        }
    }

    private void onVideoInvalid(int errorCode) {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showInvalidVideoDialog(getActivity(), currentVideo, EnumVideoBtnClickType.视频失效.getValue(), errorCode,
                    new ActionCallback() {
                        @Override
                        public void onResult(Boolean result) {}

                        @Override
                        public void onSelected(int which) {}

                        @Override
                        public void dismiss() {}
                    });
        }
        // This flag is written even when there is no presenter to show the dialog.
        SpHelper.putBoolean("sp_video_show", true);
    }

    private void recordCurrentVideo() {
        if (mPresenter != null) {
            mPresenter.recordVideo(currentVideo);
        }
    }

    @Override
    public void onSetWallpaper(Video video) {
        // The third argument is true whenever no VIP ad is available.
        setWallpaper(video, EnumRewardAdFrom.点击设壁纸.getValue(), !isVipAdAvailable(), true);
    }

    @Override
    public void openCreation() {
        Intent intent = new Intent(getActivity(), CreationActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail"); //页面类型
        intent.putExtra("data_columns_id", EnumTabType.创作.getValue()); //tab页id
        intent.putExtra("data_from", EnumTabType.创作.getValue()); //来源页id
        launchActivity(intent);
    }

    @Override
    public void onSettingPermissionMissing() {
        DebugLog.log(TAG + " -> hasOpened");
        // These five click types don't need the SMS-backed check. Every other type continues only
        // if hasSmsPermission is true, and otherwise is logged as a broken setting.
        boolean skipBasicPermission = clickType == EnumVideoBtnClickType.设锁屏.getValue()
                || clickType == EnumVideoBtnClickType.设微信皮肤.getValue()
                || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()
                || clickType == EnumVideoBtnClickType.设微信来电.getValue()
                || clickType == EnumVideoBtnClickType.设充电视频.getValue();
        if (skipBasicPermission || AccessibilityController.getInstance().hasSmsPermission()) {
            downloadOrSet();
            return;
        }

        ToastHelper.getInstance().showToastTextSafe("设置失败");
        if (mPresenter != null) {
            logSetResult("修改系统设置权限未开通", LogEnums.SET_STATE.BREAK_SETTING.ordinal(), mPresenter.mapButtonToSetTab(clickType));
        }
    }

    @Override
    public void onRetrySetting() {
        onSettingPermissionMissing();
    }

    public void setUpData() {
        // Loads only once: no data yet, the fragment has started, and the pager is bound. The flag
        // is recomputed on each call.
        hasMoreData = !hasData && hasStarted && mViewPagerPlayers != null;
        if (hasMoreData) {
            Logger.info("neil", TAG + " -> setUpData -> columnsId: " + columnsId + ", source: " + source + ", currrentPosition: " + currentPosition);
            isReady = GuideConfigStore.getInstance().isGuideLoaded();

            showLoadingDialog();
            GlideLoader.loadGifResource(mIvLoading, R.mipmap.ic_video_loading);

            initViewPager();

            currentPosition = getStartPosition(mSubType, 0);
            currentVideo = getVideoAt(currentPosition);
            // A negative start position leaves the pager on its current item.
            if (currentPosition >= 0) {
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }
        }
    }

    @Override
    public void onAutoSwitchClick(Video video) {
        try {
            setAutoWallpaper(video, EnumRewardAdFrom.点击自动换.getValue(), !isVipAdAvailable(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoRingtoneClick() {
        Logger.info("neil", TAG + " -> setVideoRingtoneClick");
        DebugLog.log(TAG + " -> setVideoRingtoneClick");
        // A null activity also takes this path, since the checker below is built from the
        // activity.
        if (AccessibilityController.getInstance().hasBasicPermission() || getActivity() == null) {
            checkPermissionAndSet();
        } else {
            PermissionChecker.with(getActivity())
                    .create()
                    .permissions(PermissionConstants.Groups.STORAGE)
                    .onGranted(list -> resumePlaybackAfterPermission(list))
                    .onDenied(list -> onStorageGrantedRetry(list))
                    .start();
        }
    }

    @Override
    public void onHighlightClick(Video video) {
        DebugLog.log(TAG + "-> onHightClick");
    }

    @Override
    public void onSetIncomingCallClick() {
        setVideo(currentVideo, EnumRewardAdFrom.点击设来电秀.getValue(), false, !isVipAdAvailable(), true, 0);
    }

    /**
     * Handles one stage per call. The call permission is asked first with request 997, and storage
     * only after it is held, with request 996. When both are held, nothing happens.
     */
    public void goContactsPermission() {
        int title;
        try {
            DebugLog.log(TAG + " -> goContactsPermission");
            if (!AccessibilityController.getInstance().hasCallPermission()) {
                Logger.info("neil", "goContactsPermission ReadContact");
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity mEntry = AccessibilityController.getInstance().getThirdEntry();
                if (mEntry != null && mEntry.getIntent() != null) {
                    // The permission screen is opened first; any guide page is then started on top
                    // of it.
                    startActivityForResult(mEntry.getIntent(), 997);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        // On these Funtouch versions the guide is shown only once per entry,
                        // tracked by its checked flag.
                        if (mEntry.isChecked()) return;
                        mEntry.setGuideDescFromRes(R.string.bbk_personal_single_pkg_desc);
                        startActivity(mEntry.buildGuideIntent());
                        mEntry.setChecked(true);
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        mEntry.setGuideDescFromRes(R.string.huawei_accessibility_permission_tip);
                        startActivity(mEntry.buildGuideIntent());
                    } else {
                        handler2.onSuccess3(4);
                        handler2.sendEmptyMessageDelayed(2, 200);
                    }
                }
            } else if (!AccessibilityController.getInstance().hasStoragePermission()) {
                Logger.info("neil", "goContactsPermission WriteContact");
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity mEntry = AccessibilityController.getInstance().getThirdEntry();
                if (mEntry != null && mEntry.getIntent() != null) {
                    startActivityForResult(mEntry.getIntent(), 996);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        if (mEntry.isChecked()) return;
                        mEntry.setGuideDescFromRes(R.string.bbk_system_single_pkg_desc);
                        startActivity(mEntry.buildGuideIntent());
                        mEntry.setChecked(true);
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        mEntry.setGuideDescFromRes(R.string.huawei_accessibility_permission_tip);
                        startActivity(mEntry.buildGuideIntent());
                    } else {
                        handler2.onSuccess3(2);
                        handler2.sendEmptyMessageDelayed(4, 200);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                // The failure tip names whichever permission is still missing, call first, then
                // contacts.
                title = !AccessibilityController.getInstance().hasCallPermission() ? R.string.open_phone_permission_desc : R.string.open_contacts_permission_desc;
                if (mPresenter != null) {
                    mPresenter.showPermissionFailedTip(this, title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
