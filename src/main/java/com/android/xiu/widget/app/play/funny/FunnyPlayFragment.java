package com.android.xiu.widget.app.play.funny;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.FirstSetRewardHandler;
import reward.ad.HandlerFactory;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.ApiRepository;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.log.LogEnums$SET_STATE;
import com.android.xiu.widget.log.LogEnums$SET_TAB;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.FunnyPlayerWidget;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.android.xiu.widget.widget.PlayerCallbacks;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import callback.ActionCallback;
import callback.ResultCallback3;
import callback.GrantCallback;
import callback.PanomaraListener;
import callback.PermissionCallback;
import callback.OnPermissionResult;

import ads.AdConfigManager;
import app.device.RomUtils;

import debug.DebugLog;

import java.io.File;
import java.util.List;

import video.FunnyPlayView;

import app.video4.MultiStringDownloadHandler;
import app.video4.WallpaperSetter;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import download2.DownloadRunnable;

import flags.AppFlags;

import prefs.SpHelper;

import result.ResultCallback;

import app.ringtone2.RingtoneUtils;

import status.AppStatus;

import app.util2.ContactHelper;
import utils.FileUtil;
import utils.StringUtils;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.PrefsStore;
import app.util2.StorageDirs;

/**
 * Pages through videos in a ViewPager2 and carries out the set actions (caller show, ringtone,
 * wallpaper, lock screen, skins), downloading the needed files first. Most flows end by resetting
 * setStatus to 0 so the next click starts fresh.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, PanomaraListener, PermissionCallback, GrantCallback,
        OnPermissionResult, ResultCallback<Integer, Integer>, ResultCallback3,
        View.OnLongClickListener, WeakDownloadListener.Listener, PlayerCallbacks.ActionListener {

    public static final String TAG = "FunnyPlayFragment";

    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    @BindView(R.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;

    @BindView(R.id.cover)
    View mCover;


    private int currentPosition;
    private int pageSize;
    private int pageIndex;
    private int recommendOffset;
    private int adShowCount;
    private int clickType;

    private int dataType;
    private boolean hasData;
    private boolean hasMoreData;
    private boolean hasStarted;
    private int mSubType;
    private boolean hasMore;

    private boolean isContactSet;
    private boolean isRingSet;
    private boolean firstTab;

    private boolean deferLoad;
    private boolean isPaused;
    private boolean controlsHidden;
    private boolean isActive = true;
    private boolean autoPlayEnabled;
    private boolean isDownloading;

    private boolean isReady;
    private boolean isLoading;
    private boolean hasFirstFrame;
    private int retryCount;
    private GuideHandler handler = new GuideHandler(this);
    private JumpHandler handler2 = new JumpHandler(this);
    private boolean isAutoPlay = true;
    private boolean isSwiping;
    private TXVodPlayer player;
    private TXCloudVideoView videoView;
    private boolean isLoop;
    private LoadingDialog loadingDialog;
    private LoadingDialog secondaryLoadingDialog;
    private FunnyPlayerAdapter playerAdapter;
    private Video currentVideo;
    int setStatus;
    long lastClickTime2;
    private BaseAdHandler adController;

    private LinearLayout containerLayout;
    private PermissionGuideTipDialog permissionGuideDialog;
    private RewardAdDialog1 rewardAdDialog;

    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    private SimpleDraweeView coverView;

    private List<ContactInfo> contacts;
    private ContactInfo contact;
    private String filePath;
    private String audioPath;
    private String downloadUrl;
    private long lastClickTime;
    private long lastShowTime;


    private List<Video> videoList;
    private boolean isSetCompleted;

    private int source;
    private int listPosition;
    private int listPosition2;
    private int columnsId;
    private int amuseLocation;


    /**
     * 页面切换监听
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Page selection is forwarded to the fragment's own onPageSelected, so all page logic
            // stays in one place.
            FunnyPlayFragment.this.onPageSelected(position);
        }
    };

    private DownloadResultListener downloadListener2 = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable task, int code, String error) {
            // The download can finish after the screen has closed, so the toast is shown only
            // while the activity is alive and not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastHelper.getInstance().showToastText(error);
            }
            setStatus = 0;
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable task, File file) {
            try {
                // For a ringtone click whose audio file is already on disk, the file is applied at
                // once, without the media scan or the download-state update below.
                if (clickTypeOf(FunnyPlayFragment.this) == EnumVideoBtnClickType.设铃声.getValue()
                        && FileUtil.fileExists(audioPathOf(FunnyPlayFragment.this))) {
                    applyDownloadedFile(FunnyPlayFragment.this);
                } else {
                    // On RomUtils.isHarmonyOs910 devices the downloaded file is passed to the
                    // media scanner, except for wallpaper and lock-screen clicks.
                    if (RomUtils.isHarmonyOs910() && clickTypeOf(FunnyPlayFragment.this) != EnumVideoBtnClickType.设壁纸.getValue()
                            && clickTypeOf(FunnyPlayFragment.this) != EnumVideoBtnClickType.设锁屏.getValue()) {
                        VideoWallpaperHelper.scanMediaFile(getActivity(), filePathOf(FunnyPlayFragment.this));
                    }
                    applyDownloadedFile(FunnyPlayFragment.this);
                    updateDownloadState(FunnyPlayFragment.this, 0);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                setStatus = 0;
            }
        }
    };

    private DownloadProgressListener downloadCallback;

    public FunnyPlayFragment() {
        downloadCallback = (task, downloadProgress, totalSize) -> FunnyPlayFragment.this.onPlayProgress(task, downloadProgress, totalSize);
    }

    private void logSetResult(String reason, int setState, LogEnums$SET_TAB label) {
        doSaveSetLog(reason, null, setState, label);
    }

    private void saveCallerShowRecord(File file) {
        if (mPresenter != null) {
            mPresenter.saveCallerShowRecord(currentVideo, filePath, (int) file.lastModified());
        }
    }

    /**
     * A click within 1000 ms of the last accepted one, or with a null video, is ignored. Example:
     * accepted at 5000, ignored at 5800, accepted again at 6001. pendingAutoSet and the
     * set-clicked flag are updated even for ignored clicks.
     */
    private void setBtnClick(Video video, boolean forceShow, boolean startNow, int rewardFrom) {
        DebugLog.log(TAG + "-> setBtnClick");
        AppFlags.pendingAutoSet = false;
        AppStatus.getInstance().setSetClicked(true);
        long currentTimeMillis = System.currentTimeMillis();
        // 1 秒内的重复点击忽略
        if (currentTimeMillis - lastClickTime > 1000L && video != null) {
            lastClickTime = currentTimeMillis;
            currentVideo = video;
            if (mPresenter != null) {
                mPresenter.recordSetClick(isContactSet, video);
            }
            // The click type is stored so it can be read back after leaving this screen.
            PrefsStore.getInstance().putInt("sp_click_type", clickType);
            onSetVideoClick(video);
            AdRequest adRequest = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getType(),
                    EnumOrderFrom.设来电秀.getValue(), source, this);
            // Each accepted click replaces adController. forceShow goes to the chain factory, and
            // startNow chooses execute() over request().
            adController = new FirstSetRewardHandler(null, adRequest);
            ChainHandler chainHandler = HandlerFactory.create(adController.getHandlerChain(), forceShow);
            adController.setChainHandler(chainHandler);
            if (startNow) {
                adController.execute();
            } else {
                adController.request();
            }
        }
    }

    /**
     * recommendOffset is reset even when nothing is logged. isContact is 1 or 0 for a caller-show
     * click (from isContactSet), 2 for a designated-contact click, and 0 otherwise.
     */
    private void doSaveSetLog(String desc, String permission2, int fail, LogEnums$SET_TAB label) {
        recommendOffset = 0;
        if (null != mPresenter && currentVideo != null) {
            int isContact = 0;
            if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
                isContact = isContactSet ? 1 : 0;
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                isContact = 2;
            }
            Logger.info("neil", TAG + " -> doSaveSetLog -> reason: " + desc + ", permissions: " + permission2 + ", setState: " + LogEnums$SET_STATE.fromCode(fail).name() + ", setTab: " + label.name());
            mPresenter.saveSetLog(currentVideo, desc, permission2, fail, label, isContact);
            mPresenter.reportResourceSet(currentVideo, label, fail, desc);
            if (LogEnums$SET_STATE.SETTING_SUCCESS.getCode() == fail) {
                new ApiRepository().reportFreeCount();
            }
            // History is skipped for the 视频彩铃 tab and for the 头像, 时间壁纸, 动态昵称 and 互动锁屏 show types.
            if (currentVideo.getDetailShowType() != EnumShowType.头像.getValue() && source != EnumTabType.视频彩铃.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.时间壁纸.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.动态昵称.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                mPresenter.saveVideoToHistoryAsync(currentVideo);
            }
        }
    }

    /**
     * 出现错误的时重置页面状态
     */
    private void resetAfterError() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showErrorToast();
        }
    }

    /**
     * 保存通话显示记录并且设置通话背景
     */
    private void setContactVideo(ContactInfo contact, RingInfo ringInfo) {
        try {
            // A null contact or video returns silently. Any error thrown below is printed, not
            // propagated.
            if (contact == null || currentVideo == null) return;
            String contactLogStr = TAG + " -> setContactVideo -> contactInfo : " + contact.toString();
            Logger.info("neil", contactLogStr);
            DebugLog.log(contactLogStr);
            String partialPhoneNumber = contact.getMobilePhone();
            // A blank number returns before any file is written.
            if (!StringUtils.isNotBlank(partialPhoneNumber)) {
                return;
            }
            // One file per number, at <video root>/<number>, holds the path of the video set for
            // that contact.
            String phoneContactDirPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + partialPhoneNumber;
            File filePathFile = new File(phoneContactDirPath);
            FileUtil.writeStringToFile(filePathFile, filePath);
            Uri uri = RingtoneUtils.queryRingtoneUri(getActivity(), ringInfo, true);
            // On LeEco devices, or when the queried URI string is empty, the contact ringtone is
            // set from the raw audioPath instead of the URI.
            boolean checkLeECo = android.os.Build.BRAND.equalsIgnoreCase("LeEco");
            if (!TextUtils.isEmpty(uri.toString()) && !checkLeECo) {
                ContactHelper.setContactRingtone(contact.getPhoneId(), contact.getMobilePhone(), uri.toString());
                // With a URI, the audio URL is kept, except on RomUtils.isHarmonyOs910 devices,
                // where it is cleared.
                currentVideo.setAudioUrl(RomUtils.isHarmonyOs910() ? null : audioPath);
            } else {
                ContactHelper.setContactRingtone(contact.getPhoneId(), contact.getMobilePhone(), audioPath);
                currentVideo.setAudioUrl(audioPath);
            }
            currentVideo.setContactName(contact.getName());
            currentVideo.setPhoneId(contact.getPhoneId());
            currentVideo.setTime(System.currentTimeMillis());
            currentVideo.setDirPath(phoneContactDirPath);
            currentVideo.setDirName(partialPhoneNumber);
            if (mPresenter != null) {
                mPresenter.saveCallerShowRecord(currentVideo, filePath, (int) filePathFile.lastModified());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * True only when the VIP dialog flag is on, unlock reward video is enabled, and
     * "can_not_open_vip" is off.
     */
    private boolean isVipAdAvailable() {
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().isUnlockRewardVideoEnabled()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    /**
     * For a caller-show click with setStatus > 0, the presenter dialog is skipped: status 3
     * reports 1, and 1 or 2 report 0.
     */
    private void handleSetSuccess() {
        // The "我设置的来电秀" list shows set items, so it is refreshed after a success.
        if (mSubType == EnumTabType.我设置的来电秀.getValue()) {
            playerAdapter.notifyDataSetChanged();
        }
        hideLoading();
        if (mPresenter != null) {
            if (setStatus > 0 && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
                setRingToneSuccess(setStatus == 3 ? 1 : 0);
            } else {
                mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                    private boolean actionTaken;

                    @Override
                    public void onResult(Boolean isShow) {

                    }

                    @Override
                    public void onAction(int action) {
                        actionTaken = true;
                        setWallpaper(currentVideoOf(FunnyPlayFragment.this), EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                    }

                    @Override
                    public void dismiss() {
                        boolean taken = actionTaken;
                        boolean canShowMarketGuide = AppStatus.getInstance().canShowMarketGuide();
                        PrefsStore prefs = PrefsStore.getInstance();
                        boolean showFollowUp = true;
                        // These locals are only logged. The branch below reads the same values
                        // again.
                        Logger.info("neil", "SuccessAdDialog4: " + taken + "," + canShowMarketGuide + ","
                                + prefs.getBoolean("key_show_market_guide", true) + ","
                                + PrefsStore.getInstance().getBoolean("key_first_set", true));
                        long delay = 2000L;
                        // 未从弹框跳转时，按条件延时发送市场引导或默认消息
                        if (!actionTaken) {
                            if (AppStatus.getInstance().canShowMarketGuide()
                                    && PrefsStore.getInstance().getBoolean("key_show_market_guide", true)
                                    && !PrefsStore.getInstance().getBoolean("key_first_set", true)) {
                                jumpHandlerOf(FunnyPlayFragment.this).sendEmptyMessageDelayed(8, 3000L);
                                delay = 4000L;
                            } else {
                                jumpHandlerOf(FunnyPlayFragment.this).sendEmptyMessageDelayed(3, 2000L);
                                showFollowUp = false;
                            }
                        }
                        if (showFollowUp) {
                            jumpHandlerOf(FunnyPlayFragment.this).sendEmptyMessageDelayed(9, delay);
                        }
                        // Cleared on every dismiss, so the market-guide path can only run from the
                        // second success onward.
                        PrefsStore.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }
        if (source != EnumTabType.创作.getValue() && source != EnumTabType.换配乐.getValue()) {
            // A successful local-video set deletes the overlay file made by a music change and
            // clears the flag.
            if (source == EnumTabType.本地视频.getValue()) {
                Video video = currentVideo;
                if (video != null && video.hasChangeMusic()) {
                    currentVideo.setChangeMusic(false);
                    FileUtil.delete(currentVideo.getVideoOverlayUrl());
                }
            }
        } else {
            // On the creation and music-change tabs, message 6 is posted once, on the first
            // success ever. The flag stops it from being sent again.
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler2.sendEmptyMessageDelayed(6, 200L);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveCreationSetRecord(currentVideo, filePath, source);
            currentVideo.setChangeMusic(false);
        }
        SpHelper.putBoolean("sp_video_show", true);
        setStatus = 0;
    }

    /**
     * Records the new lock-screen image and updates the lock-screen flags. Paging is turned back
     * on here, since downloadOrSetWithLoading turns it off for the text lock-screen gesture.
     */
    private void setLockScreenSuccess(String imagePath) {
        Logger.info("neil", TAG + " -> setLockScreenSuccess : " + imagePath);
        setStatus = 0;
        String lastImagePath = FileUtil.currentLockScreenPath(getActivity());
        // The previous lock-screen file is deleted only if it lies under /xiu/video or /xiu/锁屏壁纸
        // and is not the image just set.
        if (!TextUtils.isEmpty(lastImagePath) && (lastImagePath.contains("/xiu/video") || lastImagePath.contains("/xiu/锁屏壁纸")) && !lastImagePath.endsWith(imagePath)) {
            FileUtil.deleteUnusedVideo(lastImagePath, clickType);
        }
        String currentImagePathFile = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_lock_screen_path";
        FileUtil.writeStringToFile(new File(currentImagePathFile), imagePath);
        SpHelper.putBoolean("sp_has_lock_screen", true);
        // isLoading marks a text lock screen. It sets the flag and chooses the log tab.
        if (isLoading) {
            SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", true);
        }
        if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", true);
        } else {
            SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        }
        SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.setUserInputEnabled(true);
        }
        MainService.enableAndStart();
        logSetResult(null, LogEnums$SET_STATE.SETTING_SUCCESS.ordinal(), isLoading ? LogEnums$SET_TAB.SET_TEXT_LOCK_SCREEN : LogEnums$SET_TAB.SET_LOCK_SCREEN);
        // applySetting runs on the UI thread, and only while the fragment is still attached.
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(this::applySetting);
        }
    }

    /**
     * Routes a set click. For an image or static wallpaper with a skin or lock-screen click: an
     * interactive lock screen with images downloads them all, and anything else goes through
     * WallpaperSetter. Other clicks on images fall through to the generic path.
     */
    private void downloadOrSet() {
        String setLogStr = TAG + " -> downloadOrSet";
        Logger.info("neil", setLogStr);
        DebugLog.log(setLogStr);
        if (source == EnumTabType.静态壁纸.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue() || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue() || clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue() && currentVideo.getImgList() != null && currentVideo.getImgList().size() > 0) {
                    new MultiStringDownloadHandler(getActivity(), clickType, currentVideo.getImgList(), FunnyPlayFragment.this::onWallpaperCallback).start();
                } else {
                    new WallpaperSetter(getActivity(), FunnyPlayFragment.this, clickType, FunnyPlayFragment.this::onSelectResult).downloadAndSet(currentVideo);

                }
                return;
            }
        }
        // A time wallpaper with a non-empty list downloads every entry. Everything else goes
        // through the generic download path.
        if (source == EnumTabType.时间壁纸.getValue() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
            new MultiStringDownloadHandler(getActivity(), clickType, currentVideo.getTimeWpList(), FunnyPlayFragment.this::onAutoWallpaperCallback).start();
        } else {
            downloadOrSetWithLoading(true);
        }
    }

    private void resetLoadingState() {
        hideLoading();
        mPresenter.showErrorToast();
    }


    /**
     * The parameter hides the setStatus field. The dialog is shown on the UI thread only while the
     * fragment is attached.
     */
    private void setRingToneSuccess(int setStatus) {
        final String setLogStr = TAG + " -> setRingToneSuccess";
        Logger.info("neil", setLogStr);
        DebugLog.log(setLogStr);
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> showVideoInvalidDialog(setStatus));
        }
        SpHelper.putBoolean("sp_block_incall_video", false);
        if (RomUtils.isHuaweiOrHonor()) {
            SpHelper.putBoolean("sp_block_incall_video", false);
        }
    }

    private void downloadOrSetWithLoading(boolean isShowLoading) {
        Logger.info("neil", TAG + " -> downloadOrSetWithLoading ->" + isShowLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + isShowLoading);
        // Until a text lock screen has been set once, a lock-screen set first requires the current
        // player's gesture. Paging is locked and the method returns without loading.
        if (clickType == EnumVideoBtnClickType.设锁屏.getValue() && isLoading && playerAdapter != null && currentPosition >= 0
                && !SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
            FunnyPlayerWidget currentPlayer = playerAdapter.getPlayerInfo(currentPosition);
            if (mViewPagerPlayers != null && currentPlayer != null && !currentPlayer.isGestureComplete()) {
                mViewPagerPlayers.setUserInputEnabled(false);
                currentPlayer.resetGestureLock();
                return;
            }
        }
        if (isShowLoading) {
            showLoading();
        }
        // A false result is reported as the video having been deleted from the local album.
        boolean success = prepareVideoSource();
        // With caller-show status 1 or 2, a blank latest path counts as success, and so does an
        // existing valid file. Note that && binds tighter than ||. Otherwise the video is
        // downloaded again into that path.
        if ((setStatus == 1 || setStatus == 2) && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            String latestVideoPath = FileUtil.currentVideoPathUnchecked(getActivity());
            boolean isLatestVideoValid = FileUtil.isValidVideo(latestVideoPath);

            if (!StringUtils.isNotBlank(latestVideoPath) || FileUtil.fileExists(latestVideoPath) && isLatestVideoValid) {
                setRingToneSuccess(0);
                setStatus = 0;
            } else {
                filePath = latestVideoPath;
                // The audio file name is the MD5 hex of downloadUrl plus ".aac", under the audio
                // directory.
                audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + Md5Util.md5Hex(downloadUrl) + ".aac";
                DownloadManager.getInstance().startDownload(downloadUrl, filePath, new WeakDownloadListener(this));
            }
        } else if (!success) {
            hideLoading();
            ToastHelper.getInstance().showToastText("设置失败，视频从本地相册被删除了，请重新创作");
            setStatus = 0;
        } else if ((clickType == EnumVideoBtnClickType.设铃声.getValue()) && FileUtil.fileExists(audioPath)) {
            setRingtoneFromFile();
        } else if (currentVideo != null && clickType == EnumVideoBtnClickType.设铃声.getValue() && StringUtils.isNotBlank(currentVideo.getAacUrl())) {
            DownloadManager.getInstance().startDownload(currentVideo.getAacUrl(), audioPath, new WeakDownloadListener(this));
        } else {


            // Generic path: use an existing file, else download it, else show an error and end
            // loading.
            if (FileUtil.fileExists(filePath)) {
                exportVideo();
                setRingtoneFromFile();
            } else if (StringUtils.isNotBlank(downloadUrl)) {
                DownloadManager.getInstance().startDownload(downloadUrl, filePath, new WeakDownloadListener(this));

            } else {
                if (mPresenter != null) {
                    mPresenter.showErrorToast();
                }
                hideLoading();
            }
        }
    }


    private void showSetRewardAd() {
        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
            @Override
            public void onResult(Boolean isShow) {

            }

            @Override
            public void onAction(int action) {
                // An action equal to the caller-show click value sets the video. Any other action
                // sets a wallpaper.
                if (action == EnumVideoBtnClickType.设来电秀.getValue()) {
                    setVideo(currentVideoOf(FunnyPlayFragment.this), EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                } else {
                    setWallpaper(currentVideoOf(FunnyPlayFragment.this), EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }
            }

            @Override
            public void dismiss() {

            }

        });
    }
}
