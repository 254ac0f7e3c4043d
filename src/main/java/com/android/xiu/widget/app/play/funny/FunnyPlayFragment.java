/*
 * Runs a vertical ViewPager2 of short videos and lets the user apply the one in view as a call
 * show, ringtone, wallpaper, lock screen, skin, charge video or saved file. The presenter loads
 * pages into videoList and FunnyPlayerAdapter. transformPage and onPageSelected bind the TX VOD
 * player of the settled page, and player events update the cover, the loading layers and the play
 * counters. Each set button records clickType and currentVideo, builds an AdRequest and a
 * BaseAdHandler chain in adController, and reaches handleClick when onCallBack receives
 * HandleClick. Permission checks then lead to downloadOrSet, and applySelectedVideo performs the
 * set off the main thread and logs it through doSaveSetLog. Most flows share clickType,
 * currentVideo, filePath, audioPath, downloadUrl and setStatus, which must be set before the
 * download, permission or activity-result callbacks fire.
 */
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
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.log.LogEnums;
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
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import callback.ActionCallback;
import callback.RingSetCallback;
import callback.GrantCallback;
import callback.PlayerPageListener;
import callback.PermissionCallback;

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

import state.RingPermission;

import prefs.SpHelper;

import app.callback.ResultCallback;
import app.listener.RequestCallback;

import app.ringtone2.RingtoneUtils;


import app.util2.ContactHelper;
import utils.FileUtil;
import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import reward.ad.DownloadRewardAdHandler;
import app.session.GuideConfigStore;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import reward.ad.ContactsRewardAdHandler;
import android.content.Context;
import android.os.Bundle;
import com.android.xiu.widget.widget.DiyGuideDialog;
import com.android.xiu.widget.widget.OptionDialog;
import app.order.RingSetManager;
import app.ringtone2.RingtoneRepository;
import app.util2.AudioHelper;
import app.video3.Mp4AudioExtractor;
import callback.PhoneCallback;
import app.device.PermissionUtils;
import java.util.ArrayList;
import app.util2.FileUtils;
import app.log.AppLog;
import app.util2.Logger;
import app.util2.PrefsStore;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.widget.CommonImageSelectDialog;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.SetWallpaperDialog;
import com.galmevio.client.ui.view.ProbationDialog;
import accessibility.AccessibilityController;
import app.ad.RewardAdManager2;
import bus.EventBus2;
import event.HomeRefreshEvent;
import app.event.SwitchEvent;
import app.util2.DateTimeUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.android.xiu.widget.app.create.CreationActivity;
import com.android.xiu.widget.widget.ManifestPermissionDialog;
import app.device.PermissionUtils;
import app.permission.PermissionEntity;
import app.order.OrderFlowController;
import app.session.AppState;
import app.session.PermissionNames;
import app.event.DetailVideoEvent;
import app.video4.LastSetVideoCache;
import constants.PermissionConstants;
import permission.PermissionChecker;
import app.util2.GlideLoader;
import java.util.Arrays;
import reward.ad.AlwaysWatchAdHandler;
import reward.ad.ChargeAdVideoHandler;
import reward.ad.RingUnlockHandler;
import app.session.PermissionNames;
import common.ClickGuard;
import download2.Downloader;
import constants.PermissionConstants;
import permission.PermissionRequest;
import permission.PermissionChecker;
import app.logging.LogReporter;
import app.util2.StackTraces;
import app.video4.DownloadHandler;
import app.order.VrbtOrderManager;
import android.app.Dialog;
import com.android.xiu.widget.app.gesturelock.GestureLockConfigActivity;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.selectcontacts.SelectContactsActivity;
import com.android.xiu.widget.app.setcallvideo.VideoSetActivity;
import com.android.xiu.widget.widget.VivoContactsPermissionDialog;
import java.util.UUID;
import retrofit2.HttpException;
import reward.ad.LockScreenAdHandler;
import reward.ad.WallPaperAdHandler;
import reward.ad.WeChatSkinAdHandler;
import reward.ad.WeChatSkinRewardHandler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.widget.ContactSelectDialog;
import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;
import android.app.Activity;
import com.android.xiu.widget.widget.ManifestPermissionPhoneDialog;
import com.android.xiu.widget.widget.TipDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import event.BaseEvent;
import event.FirstFrameEvent;
import org.simple.eventbus.Subscriber;
import android.widget.RelativeLayout;
import butterknife.OnClick;
import app.injection.FunnyPlayComponent;
import com.android.xiu.widget.R2;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.widget.ActionDialog;
import com.galmevio.client.domain.entity.IRingInfo;
import app.event.SelectionEvent;
import com.jess.arms.di.component.AppComponent;
import android.os.Handler;
import android.os.Message;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.enums.EnumOpenVipType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.MarketPraiseDialog;
import accessibility.PermissionJumpUtil;
import reward.ad.ChainHandlerImpl;
import reward.ad.AdChainHandler;
import java.lang.ref.WeakReference;
import app.event.WallPaperEvent;
import app.event.ResultEvent;
import app.event.RewardAdEvent;
import app.event.EventMarkerG;
import app.event.CountEvent;
import app.event.SetVrbtResultEvent;
import app.event.OpenVipEvent;
import app.event.KeyedValue;
import app.event.ClearDrawAdEvent;
import app.event.FlagEvent;
import app.event.OpenVipFailEvent;
import app.permission.ContactsPermission;
import prefs.SpHelper;
import app.util.ToastUtils;
import app.torbetia.VipFunctionConfig;
import app.util2.DeviceInfo;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, PlayerPageListener, PermissionCallback, GrantCallback,
        ResultCallback<Integer, Integer>, RingSetCallback,
        View.OnLongClickListener, WeakDownloadListener.Listener, PlayerCallbacks.ActionListener, PhoneCallback,
        OptionDialog.OnOptionListener, com.android.xiu.widget.widget.OptionDialog.Callback, ContactSelectDialog.Listener, TipDialog.Listener, ActionDialog.Callback {

    /**
     * Prefix used in most log lines of this fragment and its two handlers, so filtering logs by it
     * follows a set flow from click to result.
     */
    public static final String TAG = "FunnyPlayFragment";

    /**
     * Full-screen loading layer. GuideHandler message 4 shows it while the current player is
     * buffering; hideLoadingView and play event 2014 hide it again.
     */
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    /**
     * Fallback layer holding mTvErrorHint. It is shown on a -2301 player event or when onError
     * arrives with an empty list, and hidden once the current player reports PREPARED or
     * PLAY_BEGIN.
     */
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    @BindView(R.id.layout_empty)
    FrameLayout mLayoutEmpty;
    /**
     * Preview guide for interactive lock screens. updateGuideVisibility shows it while
     * "key_preview_guide" is still true; a tap or GuideHandler message 2 hides it and stores false
     * so it does not come back.
     */
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;

    /**
     * Cover over the pager, hidden the first time the current player reports PREPARED.
     */
    @BindView(R.id.cover)
    View mCover;


    /**
     * Index of the page in view. onPageSelected, setUpData, clearAd and playNextVideo move it, and
     * most set flows read the video and widget at this index; onDestroyView resets it to 0.
     */
    private int currentPosition;
    /**
     * Page size sent to the presenter. initData fixes it at 20, so onPageSelected prefetches at
     * positions that are multiples of pageSize - 1, that is 19.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * Position up to which pages count as non-recommended. onPageSelected moves it four pages
     * ahead of the current one, and doSaveSetLog resets it to 0 after any set log.
     */
    private int recommendOffset;
    /**
     * Position at which the last next-page query was sent. onPageSelected only prefetches more
     * than two pages past it, so one position cannot query twice in a row.
     */
    private int adShowCount;
    /**
     * EnumVideoBtnClickType value of the action in progress. Download, permission and
     * activity-result callbacks branch on it, so it must be set before they fire. onAdRewardResult
     * stores -1 as a marker and onSaveSuccess clears it to 0.
     */
    private int clickType;

    private int dataType;
    /**
     * Read from "lazy_load". initData sets it back to false before calling setUpData, so the pager
     * is built after initData even for lazy tabs.
     */
    private boolean hasData;
    /**
     * Computed in setUpData as !hasData && hasStarted && pager bound; the pager and adapter are
     * only set up when it is true.
     */
    private boolean hasMoreData;
    private boolean hasStarted;
    /**
     * Read from "data_video_id". setUpData uses it as a video id to find the start page, while
     * saveChargeVideoLog and handleSetSuccess compare it with enum values.
     */
    private int mSubType;
    /**
     * Whether the presenter has more pages; onPageSelected only asks for another page while it is
     * true.
     */
    private boolean hasMore;

    /**
     * Passed in through setVideo. doSaveSetLog reports it as 1 or 0 in the contact field when the
     * click type is 设来电秀.
     */
    private boolean isContactSet;
    private boolean isRingSet;
    /**
     * Read from "is_first_tab". It enables the guide pause in onResume and resumePlayback, the
     * FlagEvent and DetailVideoEvent handling, and the probation dialog in showUnlockAd2.
     */
    private boolean firstTab;

    /**
     * True for a lazily loaded tab that is not the first tab; transformPage then keeps page 0
     * paused instead of resuming it.
     */
    private boolean deferLoad;
    /**
     * Set by onError when nothing has loaded and cleared by onSuccess. While it is true, onResume
     * on one ROM family asks the presenter to reload instead of resuming playback.
     */
    private boolean isPaused;
    /**
     * showPlayingLayout restores the top and container layouts and hides the bottom layout only
     * while this is true, then clears it.
     */
    private boolean controlsHidden;
    /**
     * Starts true and is cleared by the first onPageSelected. While it is still true on a
     * non-first tab with API 23 or lower, transformPage delays the first startPlay by 1500 ms.
     */
    private boolean isActive = true;
    /**
     * True when the settled page has no TXCloudVideoView, such as an ad or empty page. It stops
     * GuideHandler from showing the loading layer and stops onResume from resuming playback.
     */
    private boolean autoPlayEnabled;
    /**
     * When true, onResume leaves playback paused.
     */
    private boolean isDownloading;

    /**
     * Copied from GuideConfigStore.isGuideLoaded() in setUpData; while true, onPageSelected keeps
     * recommendOffset at 0.
     */
    private boolean isReady;
    /**
     * Set from the isLock flag of onSetLockScreenClick. When true the lock-screen flow uses the
     * text lock screen order source, log tab, gesture check and charge log value.
     */
    private boolean isLoading;
    /**
     * Guards the one-time FirstFrameEvent post and wallpaper-helper check in onPlayEvent.
     */
    private boolean hasFirstFrame;
    /**
     * Download retry counter. At 0 one delete-and-redownload is allowed in onDownloadFailed or
     * onDownloaded; the next failure is logged and the counter goes back to 0.
     */
    private int retryCount;
    /**
     * Holds messages 2 (hide guide) and 4 (show loading). It keeps a weak reference to the
     * fragment, and onDestroyView removes both messages.
     */
    private GuideHandler handler = new GuideHandler(this);
    /**
     * Runs the delayed steps of the permission-jump, follow-up dialog and guide flows, messages 1
     * to 9; see JumpHandler.
     */
    private JumpHandler handler2 = new JumpHandler(this);
    /**
     * When listPosition2 is 2, the first onPageSelected skips refreshVideoState and clears this
     * flag; later selections report normally.
     */
    private boolean isAutoPlay = true;
    /**
     * Carries a flag from OpenVipEvent or ResultEvent into the next ShowAdTip callback, where true
     * makes a leave-count success call showAdTip(false, 0) directly.
     */
    private boolean isSwiping;
    /**
     * Player of the settled page. onPageSelected stops the old one before the widget lookup or
     * transformPage replaces it, and most play-event branches ignore events from any other player.
     */
    private TXVodPlayer player;
    private TXCloudVideoView videoView;
    /**
     * Set by setLockScreen and setVideo. basicPermissionDenied consumes it once to open the guided
     * settings page instead of showing ManifestPermissionDialog again.
     */
    private boolean isLoop;
    /**
     * Dialog reused across showLoading calls; hideLoadingDialog dismisses it and drops the
     * reference.
     */
    private LoadingDialog loadingDialog;
    /**
     * Alias of loadingDialog set by showLoading. hideLoading dismisses and nulls only this alias,
     * and onDownloading updates progress through it only while it is non-null.
     */
    private LoadingDialog secondaryLoadingDialog;
    private FunnyPlayerAdapter playerAdapter;
    private Video currentVideo;
    /**
     * Call-show status passed through setVideo. 0 means no special handling; 1 or 2 with 设来电秀 make
     * downloadOrSetWithLoading check the video already set; 3 selects result 1 in
     * setRingToneSuccess. Most flows set it back to 0 when they end.
     */
    int setStatus;
    /**
     * Time of the last handled ResultEvent, used for its 200 ms debounce.
     */
    long lastClickTime2;
    /**
     * Head of the reward-ad chain for the current action. Each set or save action builds a new
     * one, and the VIP and ad events later read its request progress and flags.
     */
    private BaseAdHandler adController;

    private LinearLayout containerLayout;
    /**
     * Dismissed at the start of onActivityResult so it does not stay over the returned screen.
     */
    private PermissionGuideTipDialog permissionGuideDialog;
    /**
     * Dismissed by pausePlayback so it does not outlive the visible page.
     */
    private RewardAdDialog1 rewardAdDialog;

    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    private SimpleDraweeView coverView;

    /**
     * Contacts returned by SelectContactsActivity under request 4; applySelectedVideo sets the
     * video for each of them when the click type is 指定联系人.
     */
    private List<ContactInfo> contacts;
    /**
     * Single contact target. When set it takes priority over contacts in applySelectedVideo and is
     * cleared after one use.
     */
    private ContactInfo contact;
    /**
     * Local path of the media file for the current action. prepareVideoSource sets it through the
     * presenter, downloads write to it, and onWallpaperSetSuccess may replace it for image and
     * time wallpapers.
     */
    private String filePath;
    /**
     * Path of the extracted .aac track. prepareVideoSource names it by MD5 under the audio
     * directory, and the ringtone and call-show branches extract audio into it when it is missing.
     */
    private String audioPath;
    /**
     * Source URL of the current download: the local file for creation videos still on storage,
     * otherwise the overlay URL.
     */
    private String downloadUrl;
    /**
     * Shared one-second guard for setBtnClick, setAudio and setLockScreen, so an accepted click on
     * one of them also blocks the others for a second.
     */
    private long lastClickTime;
    /**
     * Time setRingtone last ran; calls within 1000 ms are dropped, and several activity results
     * reset it to 0 so the next call passes.
     */
    private long lastShowTime;


    /**
     * The presenter's list shown in the pager; onSuccess replaces it and clear() empties it.
     */
    private List<Video> videoList;
    /**
     * Read by the OpenVipEvent and ResultEvent handlers, which set it back to false, as does
     * OpenVipFailEvent.
     */
    private boolean isSetCompleted;

    /**
     * EnumTabType value of the list shown, from "data_module" with 列表栏目 as default; many set
     * branches and cleanup steps depend on it.
     */
    private int source;
    private int listPosition;
    /**
     * Read from "data_pcolumns_id". It is passed to the adapter and logs, and the value 2 enables
     * the isAutoPlay skip in onPageSelected.
     */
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
            // Only selection is forwarded; the fragment's onPageSelected swaps the current video
            // and player and may prefetch. The scroll callbacks above do nothing beyond the base
            // class.
            FunnyPlayFragment.this.onPageSelected(position);
        }
    };

    /**
     * Listener for the retry downloads started through Downloader in onDownloadFailed and
     * onDownloaded; the first download goes through DownloadManager with a WeakDownloadListener
     * instead.
     */
    private DownloadResultListener downloadListener = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable task, int code, String error) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastHelper.getInstance().showToastText(error);
            }
            // Clearing setStatus keeps a later call-show attempt from taking the already-set path.
            setStatus = 0;
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable task, File file) {
            try {
                // Ringtone clicks whose audio already exists go straight to setRingtone. Every
                // other case first scans the file into the media store on the matching ROM, unless
                // it is a wallpaper or lock screen, then continues into setRingtone and clears the
                // retry counter.
                if (clickType == EnumVideoBtnClickType.设铃声.getValue()
                        && FileUtil.fileExists(audioPath)) {
                    setRingtone();
                } else {
                    if (RomUtils.isHarmonyOs910() && clickType != EnumVideoBtnClickType.设壁纸.getValue()
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                        VideoWallpaperHelper.scanMediaFile(getActivity(), filePath);
                    }
                    setRingtone();
                    retryCount = 0;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                setStatus = 0;
            }
        }
    };

    /**
     * Progress adapter built in the constructor; each update goes to onDownloadProgress, which
     * turns it into a percentage.
     */
    private DownloadProgressListener downloadCallback;

    public FunnyPlayFragment() {
        downloadCallback = (task, downloadProgress, totalSize) -> FunnyPlayFragment.this.onDownloadProgress(task, downloadProgress, totalSize);
    }

    /**
     * Form of doSaveSetLog with no permission text; setState is a LogEnums.SET_STATE ordinal or
     * code.
     */
    private void logSetResult(String reason, int setState, LogEnums.SET_TAB label) {
        doSaveSetLog(reason, null, setState, label);
    }

    /**
     * Runs on a background thread from setRingtone; the record's time argument is the file's
     * lastModified() cast to int.
     */
    private void saveCallerShowRecord(File file) {
        if (mPresenter != null) {
            mPresenter.saveCallerShowRecord(currentVideo, filePath, (int) file.lastModified());
        }
    }

    /**
     * A click within 1000 ms of the last accepted one, or with a null video, is ignored. Example:
     * accepted at 5000, ignored at 5800, accepted again at 6001. RingPermission and the
     * call-show flow flag are updated even for ignored clicks.
     */
    private void setBtnClick(Video video, boolean forceShow, boolean startNow, int rewardFrom) {
        DebugLog.log(TAG + "-> setBtnClick");
        RingPermission.enabled = false;
        GuideConfigStore.getInstance().setCallShowFlow(true);
        long currentTimeMillis = System.currentTimeMillis();
        // 1 秒内的重复点击忽略
        if (currentTimeMillis - lastClickTime > 1000L && video != null) {
            lastClickTime = currentTimeMillis;
            currentVideo = video;
            if (mPresenter != null) {
                mPresenter.saveSetVideoLog(isContactSet, video);
            }
            PrefsStore.getInstance().putInt("sp_click_type", clickType);
            saveChargeVideoLog(video);
            AdRequest adRequest = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设来电秀.getCode(), source, this);
            // Each accepted click replaces adController. forceShow goes to the chain factory, and
            // startNow chooses startCheck() over runFlow().
            adController = new FirstSetRewardHandler(null, adRequest);
            ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(), forceShow);
            adController.setNext(chainHandler);
            if (startNow) {
                adController.startCheck();
            } else {
                adController.runFlow();
            }
        }
    }

    /**
     * Logs a set attempt for currentVideo and sends the report to the presenter. With no presenter
     * or no current video it only clears recommendOffset.
     */
    private void doSaveSetLog(String desc, String permission2, int fail, LogEnums.SET_TAB label) {
        recommendOffset = 0;
        if (null != mPresenter && currentVideo != null) {
            // Contact field: 1 or 0 from isContactSet for 设来电秀, 2 for 指定联系人, and 0 for any other
            // click type.
            int isContact = 0;
            if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
                isContact = isContactSet ? 1 : 0;
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                isContact = 2;
            }
            Logger.info("neil", TAG + " -> doSaveSetLog -> reason: " + desc + ", permissions: " + permission2 + ", setState: " + LogEnums.SET_STATE.fromCode(fail).name() + ", setTab: " + label.name());
            mPresenter.saveSetLog(currentVideo, desc, permission2, fail, label, isContact);
            mPresenter.reportResourceSet(currentVideo, label, fail, desc);
            // Only a successful set reports a used free count.
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == fail) {
                new ApiRepository().reportFreeCount();
            }
            // Avatar, time wallpaper, dynamic nickname and interactive lock-screen items, and
            // anything from the 视频彩铃 tab, stay out of the set history.
            if (currentVideo.getDetailShowType() != EnumShowType.头像.getValue() && source != EnumTabType.视频彩铃.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.时间壁纸.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.动态昵称.getValue()
                    && currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                mPresenter.saveSetHistoryAsync(currentVideo);
            }
        }
    }

    /**
     * 出现错误的时重置页面状态
     */
    private void resetAfterError() {
        // The progress dialog is hidden first so it does not cover the presenter's error view.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showLoadError();
        }
    }

    /**
     * 保存通话显示记录并且设置通话背景
     */
    private void setContactVideo(ContactInfo contact, RingInfo ringInfo) {
        // Writes filePath into a file named after the phone number, so the per-number video can be
        // found later, then gives that contact the ringtone. A null contact or video, or a blank
        // number, returns silently; any throwable is printed and swallowed.
        try {
            if (contact == null || currentVideo == null) return;
            String contactLogStr = TAG + " -> setContactVideo -> contactInfo : " + contact.toString();
            Logger.info("neil", contactLogStr);
            DebugLog.log(contactLogStr);
            String partialPhoneNumber = contact.getMobilePhone();
            if (!StringUtils.isNotBlank(partialPhoneNumber)) {
                return;
            }
            // Example: a contact with number "12345" gets the file "<video root>/12345" holding
            // the video path.
            String phoneContactDirPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + partialPhoneNumber;
            File filePathFile = new File(phoneContactDirPath);
            FileUtil.writeStringToFile(filePathFile, filePath);
            Uri uri = RingtoneUtils.queryRingtoneUri(getActivity(), ringInfo, true);
            // On the brand matched here, or when the queried URI is empty, the contact ringtone
            // falls back to the raw audio file path.
            boolean checkLeECo = android.os.Build.BRAND.equalsIgnoreCase("LeEco");
            if (!TextUtils.isEmpty(uri.toString()) && !checkLeECo) {
                ContactHelper.setContactRingtone(contact.getPhoneId(), contact.getMobilePhone(), uri.toString());
                // With a usable URI the video keeps the audio path, except on the ROM matched by
                // the check, where it stores null.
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
     * All three must hold: the VIP ad dialog flag, the unlock reward video config, and no
     * "can_not_open_vip" mark. Click handlers pass the negation to the ad chain as its open-VIP or
     * trial flag.
     */
    private boolean isVipAdAvailable() {
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().isUnlockRewardVideoEnabled()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    /**
     * Runs on the UI thread after a call-show set succeeds.
     */
    private void handleSetSuccess() {
        // The list of the user's own call shows is refreshed so the new setting appears in it.
        if (mSubType == EnumTabType.我设置的来电秀.getValue()) {
            playerAdapter.notifyDataSetChanged();
        }
        hideLoading();
        if (mPresenter != null) {
            // A status above 0 from setVideo goes straight to the result dialog: status 3 passes
            // 1, statuses 1 and 2 pass 0.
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
                        setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                    }

                    @Override
                    public void dismiss() {
                        boolean taken = actionTaken;
                        boolean canShowMarketGuide = GuideConfigStore.getInstance().isShowCommentGuide();
                        PrefsStore prefs = PrefsStore.getInstance();
                        boolean showFollowUp = true;
                        Logger.info("neil", "SuccessAdDialog4: " + taken + "," + canShowMarketGuide + ","
                                + prefs.getBoolean("key_show_market_guide", true) + ","
                                + PrefsStore.getInstance().getBoolean("key_first_set", true));
                        long delay = 2000L;
                        // 未从弹框跳转时，按条件延时发送市场引导或默认消息
                        if (!actionTaken) {
                            if (GuideConfigStore.getInstance().isShowCommentGuide()
                                    && PrefsStore.getInstance().getBoolean("key_show_market_guide", true)
                                    && !PrefsStore.getInstance().getBoolean("key_first_set", true)) {
                                handler2.sendEmptyMessageDelayed(8, 3000L);
                                delay = 4000L;
                            } else {
                                handler2.sendEmptyMessageDelayed(3, 2000L);
                                showFollowUp = false;
                            }
                        }
                        if (showFollowUp) {
                            handler2.sendEmptyMessageDelayed(9, delay);
                        }
                        // After the first dialog key_first_set is false, which message 8 requires
                        // on later sets.
                        PrefsStore.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }
        // Creation and music-change sources save a video record and post message 6 once; local
        // videos with changed music lose their mixed overlay file.
        if (source != EnumTabType.创作.getValue() && source != EnumTabType.换配乐.getValue()) {
            if (source == EnumTabType.本地视频.getValue()) {
                Video video = currentVideo;
                if (video != null && video.hasChangeMusic()) {
                    currentVideo.setChangeMusic(false);
                    FileUtil.deletePath(currentVideo.getVideoOverlayUrl());
                }
            }
        } else {
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler2.sendEmptyMessageDelayed(6, 200L);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveVideoRecord(currentVideo, filePath, source);
            currentVideo.setChangeMusic(false);
        }
        // setStatus is cleared only at the end, because the branch above reads it.
        SpHelper.putBoolean("sp_video_show", true);
        setStatus = 0;
    }

    private void setLockScreenSuccess(String imagePath) {
        // Records a finished lock screen. Runs from a background thread or a downloader callback;
        // the dialog work is posted to the UI thread.
        Logger.info("neil", TAG + " -> setLockScreenSuccess : " + imagePath);
        setStatus = 0;
        // The previous lock-screen file is deleted only when it sits under the app's video or
        // lock-screen folders and is a different file from the new one.
        String lastImagePath = FileUtil.currentLockScreenPath(getActivity());
        if (!TextUtils.isEmpty(lastImagePath) && (lastImagePath.contains("/xiu/video") || lastImagePath.contains("/xiu/锁屏壁纸")) && !lastImagePath.endsWith(imagePath)) {
            FileUtil.deleteUnusedVideo(lastImagePath, clickType);
        }
        // A marker file under the video root records the current lock-screen path.
        String currentImagePathFile = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_lock_screen_path";
        FileUtil.writeStringToFile(new File(currentImagePathFile), imagePath);
        SpHelper.putBoolean("sp_has_lock_screen", true);
        if (isLoading) {
            SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", true);
        }
        // The interactive flag follows the item type, and the replace flag is always cleared here.
        if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", true);
        } else {
            SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        }
        SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        // Swiping was turned off by the gesture check in downloadOrSetWithLoading and is turned
        // back on here.
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.setUserInputEnabled(true);
        }
        MainService.enableAndStart();
        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), isLoading ? LogEnums.SET_TAB.SET_TEXT_LOCK_SCREEN : LogEnums.SET_TAB.SET_LOCK_SCREEN);
        if (getActivity() != null && isAdded() && mPresenter != null) {
            // applySetting touches dialogs, so it is posted to the UI thread.
            getActivity().runOnUiThread(this::applySetting);
        }
    }

    private void downloadOrSet() {
        // Routes the set action by content type before any file work.
        String setLogStr = TAG + " -> downloadOrSet";
        Logger.info("neil", setLogStr);
        DebugLog.log(setLogStr);
        // Static images: skins and lock screens are set here. Interactive lock screens with an
        // image list download every image through MultiStringDownloadHandler; others go through
        // WallpaperSetter. Other click types fall through.
        if (source == EnumTabType.静态壁纸.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue() || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue() || clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue() && currentVideo.getImgList() != null && currentVideo.getImgList().size() > 0) {
                    new MultiStringDownloadHandler(getActivity(), clickType, currentVideo.getImgList(), FunnyPlayFragment.this::onLockScreenListCallback).start();
                } else {
                    new WallpaperSetter(getActivity(), FunnyPlayFragment.this, clickType, FunnyPlayFragment.this::onSelectResult).downloadAndSet(currentVideo);

                }
                return;
            }
        }
        // Time wallpapers with a slot list download the whole list; everything else goes to
        // downloadOrSetWithLoading with the dialog shown.
        if (source == EnumTabType.时间壁纸.getValue() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
            new MultiStringDownloadHandler(getActivity(), clickType, currentVideo.getTimeWpList(), FunnyPlayFragment.this::onAutoWallpaperCallback).start();
        } else {
            downloadOrSetWithLoading(true);
        }
    }

    private void resetLoadingState() {
        // Same as resetAfterError but without the presenter null check; posted from a background
        // thread.
        hideLoading();
        mPresenter.showLoadError();
    }


    private void setRingToneSuccess(int setStatus) {
        // Shows the result dialog for the invalid-video type on the UI thread and clears the
        // in-call block flag; both puts write false.
        final String setLogStr = TAG + " -> setRingToneSuccess";
        Logger.info("neil", setLogStr);
        DebugLog.log(setLogStr);
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> onVideoInvalid(setStatus));
        }
        SpHelper.putBoolean("sp_block_incall_video", false);
        if (RomUtils.isHuaweiOrHonor()) {
            SpHelper.putBoolean("sp_block_incall_video", false);
        }
    }

    private void downloadOrSetWithLoading(boolean isShowLoading) {
        // Main download-or-reuse step once permissions are settled.
        Logger.info("neil", TAG + " -> downloadOrSetWithLoading ->" + isShowLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + isShowLoading);
        // Text lock screens need the on-screen gesture first. If the current widget has not
        // completed it, swiping is turned off, the gesture lock is reset and the method returns;
        // setLockScreenSuccess turns swiping back on.
        if (clickType == EnumVideoBtnClickType.设锁屏.getValue() && isLoading && playerAdapter != null && currentPosition >= 0
                && !SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
            FunnyPlayerWidget currentPlayer = playerAdapter.findWidget(currentPosition);
            if (mViewPagerPlayers != null && currentPlayer != null && !currentPlayer.isGestureComplete()) {
                mViewPagerPlayers.setUserInputEnabled(false);
                currentPlayer.resetGestureLock();
                return;
            }
        }
        if (isShowLoading) {
            showLoading();
        }
        // Fills downloadUrl, audioPath and filePath; false means the presenter resolved no path.
        boolean success = prepareVideoSource();
        // For status 1 or 2 the video already set is checked first. The condition reads blank path
        // OR (file exists AND valid); either counts as success with status 0, otherwise the video
        // is downloaded again to that path.
        if ((setStatus == 1 || setStatus == 2) && clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            String latestVideoPath = FileUtil.currentVideoPathUnchecked(getActivity());
            boolean isLatestVideoValid = FileUtil.isValidVideo(latestVideoPath);

            if (!StringUtils.isNotBlank(latestVideoPath) || FileUtil.fileExists(latestVideoPath) && isLatestVideoValid) {
                setRingToneSuccess(0);
                setStatus = 0;
            } else {
                filePath = latestVideoPath;
                audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + Md5Util.md5Hex(downloadUrl) + ".aac";
                DownloadManager.getInstance().startDownload(downloadUrl, filePath, new WeakDownloadListener(this));
            }
        } else if (!success) {
            hideLoading();
            ToastHelper.getInstance().showToastText("设置失败，视频从本地相册被删除了，请重新创作");
            setStatus = 0;
        } else if ((clickType == EnumVideoBtnClickType.设铃声.getValue()) && FileUtil.fileExists(audioPath)) {
            setRingtone();
        } else if (currentVideo != null && clickType == EnumVideoBtnClickType.设铃声.getValue() && StringUtils.isNotBlank(currentVideo.getAacUrl())) {
            DownloadManager.getInstance().startDownload(currentVideo.getAacUrl(), audioPath, new WeakDownloadListener(this));
        } else {


            // An existing video file is reused without download; otherwise it is downloaded when a
            // URL exists, and with neither the error view is shown.
            if (FileUtil.fileExists(filePath)) {
                openFileIfNeeded();
                setRingtone();
            } else if (StringUtils.isNotBlank(downloadUrl)) {
                DownloadManager.getInstance().startDownload(downloadUrl, filePath, new WeakDownloadListener(this));

            } else {
                if (mPresenter != null) {
                    mPresenter.showLoadError();
                }
                hideLoading();
            }
        }
    }


    private void showSetRewardAd() {
        // Follow-up dialog shown when the chosen ringtone was already set; its action sets the
        // call show for 设来电秀 and the wallpaper otherwise.
        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
            @Override
            public void onResult(Boolean isShow) {

            }

            @Override
            public void onAction(int action) {
                if (action == EnumVideoBtnClickType.设来电秀.getValue()) {
                    setVideo(currentVideo, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                } else {
                    setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }
            }

            @Override
            public void dismiss() {

            }

        });
    }


    /**
     * True from setWallpaperInternal until a WallPaperEvent or a failure; the WallPaperEvent
     * handler only completes the wallpaper while it is true.
     */
    private boolean wallpaperInProgress;


    /**
     * Final step after the file is ready; within 1000 ms of its last run it returns at once. With
     * the system video detail page available, call shows and wallpapers hand the file to that page
     * (requests 118 and 260); everything else runs applySelectedVideo on a background thread.
     */
    private void setRingtone() {
        //避免双击导致多次进入
        if (System.currentTimeMillis() - lastShowTime <= 1000) {
            return;
        }
        Logger.info("tracer", TAG + " -> setRingtone -> clickType -> " + clickType);
        DebugLog.write(TAG + " -> setRingtone -> clickType -> " + clickType);
        lastShowTime = System.currentTimeMillis();
        if (RomUtils.isMiuiVideoDetailAvailable() && clickType == EnumVideoBtnClickType.设来电秀.getValue() && getActivity() != null) {
            hideLoading();
            // The marker stores the video path, and the record time is its lastModified doubled,
            // the same scheme applySelectedVideo uses.
            String safePath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_video_path";
            File file = new File(safePath);
            FileUtil.writeStringToFile(file, filePath);
            if (currentVideo != null) {
                currentVideo.setTime(file.lastModified() * 2);
                currentVideo.setContactName(getResources().getString(R.string.all_calls));
                currentVideo.setDirPath(safePath);
                currentVideo.setAudioUrl(audioPath);
                currentVideo.setAacUrl(currentVideo.getAacUrl());
                currentVideo.setDirName("current_video_path");
                AppExecutors.executeInBackground(()-> this.saveCallerShowRecord(file));
            }
            // Request 118 in onActivityResult then logs the call show as set.
            ActivityHelper.openVideoDetail(this, 118, filePath);
            return;
        }
        // Text lock screens (isLoading) skip this page and take the generic path.
        if (RomUtils.isMiuiVideoDetailAvailable() && (clickType == EnumVideoBtnClickType.设壁纸.getValue()
                || (clickType == EnumVideoBtnClickType.设锁屏.getValue() && !isLoading))) {
            hideLoading();
            WallpaperUtil.setWallpaperForMiui(this, 260, filePath);
            return;
        }
        // The ROM check is read here and passed in, so applySelectedVideo receives it as its value
        // flag.
        boolean isHm910 = RomUtils.isHarmonyOs910();
        AppExecutors.executeInBackground(() -> this.applySelectedVideo(isHm910));
    }


    private void downloadSave(Video video) {
        // Save-to-album and nickname downloads start here after onDownloadClick has chosen
        // clickType.
        DebugLog.write(TAG + "-> downloadSave -> video -> " + video.toString());
        // Order source: avatar and dynamic-nickname items get their own codes, everything else
        // uses 保存本地. It reads currentVideo, which onDownloadClick has just set to video.
        int orderFrom = EnumOrderFrom.保存本地.getCode();
        if (currentVideo.getDetailShowType() == EnumShowType.头像.getValue()) {
            orderFrom = EnumOrderFrom.设头像.getCode();
        } else if(currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            orderFrom = EnumOrderFrom.设动态昵称.getCode();
        }
        AdRequest adRequest = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderFrom, source, this);
        adController = new DownloadRewardAdHandler(null, adRequest);
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(), true);
        adController.setNext(chainHandler);
        adController.startCheck();
        onWallPaperClick(video);
        if (mPresenter != null) {
            mPresenter.saveDownloadLocalLog(currentVideo);
        }
    }

    private void dismissLoading() {
        hideLoading();
    }

    private int findListPosition(int videoId, int position) {
        // Returns the index of the first video with this id, or the fallback when the list is
        // empty or has no match. Example: ids [7, 9, 12] with id 9 give 1; id 5 gives the
        // fallback.
        if (videoList == null || videoList.isEmpty()) {
            return position;
        }
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == videoId) {
                return i;
            }
        }
        return position;
    }

    private void showRingtoneSetError(boolean noFiLc) {
        // noFiLc is true for local videos, where failed extraction is reported as the file having
        // no audio instead of a network problem.
        hideLoading();
        String noAudio = GlobalApp.getApp().getString(R.string.set_failed_check_network);
        if (noFiLc) {
            noAudio = "此视频没有铃声,设置失败";
        }
        ToastHelper.getInstance().showToastText(noAudio);
    }

    // 位置超出列表时回到第一个
    private Video getVideoAt(int position) {
        if (videoList == null || videoList.isEmpty()) {
            return null;
        }
        // Example: with 5 videos, positions 5 and 7 both return video 0.
        int index = position >= videoList.size() ? 0 : position;
        return videoList.get(index);
    }

    private void startWallpaperSet() {
        // Posted to the UI thread from applySelectedVideo; the dialog is hidden before the system
        // wallpaper flow starts.
        hideLoading();
        setWallpaperInternal();
    }
    private void setWallpaperInternal() {
        // Sets filePath as the live wallpaper. The result arrives later as a WallPaperEvent or
        // activity result 260/304; a missing file or any throwable goes to onWallpaperFailed, and
        // the finally block hides the dialog on the UI thread either way.
        Logger.info("tracer", " -> setWallPaper");
        setStatus = 0;
        try {
            wallpaperInProgress = true;
            GuideConfigStore.getInstance().setGuideDismissed(true);
            if (StringUtils.isNotBlank(filePath) && FileUtil.fileExists(filePath)) {
                Logger.info("tracer", "WallpaperUtil.setWallPaper()");
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                // Clearing the auto and time-wallpaper flags lets the WallPaperEvent handler treat
                // the next event as a plain wallpaper set.
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperUtil.setWallPaper(this, filePath);
            } else {
                this.onWallpaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            this.onWallpaperFailed();
        } finally {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::hideLoading);
            }
        }
    }
    private int getVideoCount() {
        return videoList != null ? videoList.size() : 0;
    }
    private void onSetVideoResult() {
        // Result step for the 设微信来电 video. It shows the set dialog, whose action sets the
        // wallpaper, and runs the same source cleanup as handleSetSuccess, except that a local
        // video with changed music has its overlay added to the media store instead of deleted.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean isAd) {

                }

                @Override
                public void onAction(int adId) {
                    setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        if (source == EnumTabType.创作.getValue() || source == EnumTabType.换配乐.getValue()) {
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler2.sendEmptyMessageDelayed(6, 200);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveVideoRecord(currentVideo, filePath, source);
            currentVideo.setChangeMusic(false);
        } else if (source == EnumTabType.本地视频.getValue()) {
            if (currentVideo != null && currentVideo.hasChangeMusic()) {
                currentVideo.setChangeMusic(false);
                FileUtil.insertVideoIntoMediaStore(currentVideo.getVideoOverlayUrl());
            }
        }

        SpHelper.putBoolean("sp_video_show", true);
    }

    private void onWallpaperAutoFailed() {
        // Toasts the failure on the UI thread, clears the guide-dismissed flag and
        // wallpaperInProgress, and logs SETTING_FAILED for the auto tab.
        Logger.info("tracer", TAG + " -> setWallPaperAutoFailed");
        DebugLog.write(TAG + " -> setWallPaperAutoFailed");
        if (getActivity() != null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showAutoWallpaperFailed);
        }
        GuideConfigStore.getInstance().setGuideDismissed(false);
        wallpaperInProgress = false;
        logSetResult("自动换壁纸设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
    }

    private void onSetLiveVideoResult() {
        // Same steps as onSetVideoResult, used for the charge video.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean isAd) {

                }

                @Override
                public void onAction(int adId) {
                    setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        if (source == EnumTabType.创作.getValue() || source == EnumTabType.换配乐.getValue()) {
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler2.sendEmptyMessageDelayed(6, 200);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveVideoRecord(currentVideo, filePath, source);
            currentVideo.setChangeMusic(false);
        } else if (source == EnumTabType.本地视频.getValue()) {
            if (currentVideo != null && currentVideo.hasChangeMusic()) {
                currentVideo.setChangeMusic(false);
                FileUtil.insertVideoIntoMediaStore(currentVideo.getVideoOverlayUrl());
            }
        }
        SpHelper.putBoolean("sp_video_show", true);
    }

    private void onWallpaperFailed() {
        // Toasts on the UI thread, clears the guide-dismissed flag and wallpaperInProgress, logs
        // the failure and resets sp_set_wallpaper_ex on the ROM that set it.
        Logger.info("tracer", TAG + " -> setWallPaperFailed");
        DebugLog.write(TAG + " -> setWallPaperFailed");
        if (getActivity() != null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showSetFailed);
        }
        GuideConfigStore.getInstance().setGuideDismissed(false);
        wallpaperInProgress = false;
        logSetResult("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }

    }
    private void showWallpaperSetSuccess() {
        SuccessDialog successDialog = new SuccessDialog(getActivity(), "壁纸设置成功,第二天会自动更换", null);
        successDialog.show();
    }

    private void setSkinVideo(String filePath) {
        // Records filePath as the current skin for the click type, deleting the old skin file when
        // it lives under the app's video folder and differs, then starts MainService and its skin
        // check. The follow-up dialog is posted to the UI thread.
        String path2;
        setStatus = 0;
        if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            String safePath;

            {
                safePath = FileUtil.currentWeChatSkinPath(getActivity());
            }
            if (!TextUtils.isEmpty(safePath) && safePath.contains("/xiu/video") && !safePath.endsWith(filePath)) {
                FileUtil.deleteUnusedVideo(safePath, clickType);
            }
            path2 = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_we_chat_skin_path";
        } else {
            String safePath;

            {
                safePath = FileUtil.currentQqSkinPath(getActivity());
            }
            if (!TextUtils.isEmpty(safePath) && safePath.contains("/xiu/video") && !safePath.endsWith(filePath)) {
                FileUtil.deleteUnusedVideo(safePath, clickType);
            }
            path2 = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_qq_skin_path";

        }
        // The marker holds the skin path; for 设微信皮肤 it is "<video
        // root>/current_we_chat_skin_path".
        FileUtil.writeStringToFile(new File(path2), filePath);
        MainService.enableAndStart();
        MainService.startCheckSkinService(GlobalApp.getApp());
        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设微信皮肤.getValue() ? LogEnums.SET_TAB.SET_WE_CHAT_SKIN : LogEnums.SET_TAB.SET_QQ_SKIN );
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(this::requestSetWallpaper);
        }
    }

    private void onContactsClick() {
        checkContactsPermissionAndSelect();
    }


    private void applySelectedVideo(boolean value) {
        // Performs the set for clickType on a background thread once filePath and possibly
        // audioPath are ready. value is the ROM flag from setRingtone: when true the video file
        // itself serves as the ringtone and no audio is extracted. UI work is posted through
        // runOnUiThread; any throwable is printed and swallowed.
        try {
            // 来自本地视频、我设置的来电秀或发布详情的视频
            boolean isLocal = currentVideo != null && (currentVideo.getSource() == EnumTabType.本地视频.getValue()
                    || currentVideo.getSource() == EnumTabType.我设置的来电秀.getValue() || currentVideo.getSource() == EnumTabType.发布详情.getValue());
            // Call show, either for all calls or for chosen contacts.
            if (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                AppLog.debug("alex", TAG + " -> 设来电秀: " + clickType);
                boolean success = true;
                //设置视频
                if (!FileUtil.fileExists(audioPath) && !value) {
                    // The third argument is true for non-local videos. If extraction throws
                    // OutOfMemoryError, success keeps its initial true.
                    try {
                        success = new Mp4AudioExtractor().mergeAudio(filePath, audioPath, !isLocal);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }

                if (value) {
                    audioPath = filePath;
                }

                // Local videos continue even when extraction reported failure.
                if (success || isLocal || value) {
                    AudioHelper.initSilentMp3(getActivity());
                    String ringName = AudioHelper.getDisplayName(currentVideo.getName());
                    RingInfo ringInfo = new RingInfo(ringName, audioPath);
                    ArrayList<String> numberList = new ArrayList<>();
                    // Precedence reads (指定联系人 with a non-empty list) OR a single contact; a single
                    // contact wins over the list and is the only one set in that case.
                    if ((clickType == EnumVideoBtnClickType.指定联系人.getValue() && contacts != null )&& contacts.size() > 0 || contact != null) {
                        if (contact != null) {
                            setContactVideo(contact,ringInfo);
                            numberList.add(contact.getMobilePhone());
                            //设完一个清空该联系人
                            contact = null;
                        } else {
                            for(int i=0;i<contacts.size();i++) {
                                ContactInfo contactInfo = contacts.get(i);
                                setContactVideo(contactInfo,ringInfo);
                                numberList.add(contactInfo.getMobilePhone());
                            }
                        }
                        // Re-applies the in-call list for the numbers just set, when the block
                        // flag is on.
                        restoreInCallVideos(numberList);
                    } else {
                        // With no contact the video becomes the global call show: its path goes
                        // into the "current_video_path" marker and the ringtone is set
                        // system-wide.
                        String videoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_video_path";
                        FileUtils.createFile(videoPath);
                        File currentVideoPathFile = new File(videoPath);
                        FileUtil.writeStringToFile(currentVideoPathFile, filePath);

                        boolean isRingSuccess = new RingtoneRepository(getActivity()).setRingtone(ringInfo);
                        // A failed system ringtone only aborts when value is true; otherwise the
                        // flow continues to success.
                        if (value && !isRingSuccess) {
                            if(getActivity() != null) {
                                getActivity().runOnUiThread(() -> resetLoadingState());
                            }
                            logSetResult("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                            // This early return also skips AccessibilityController.reset(), which
                            // every other outcome of this branch reaches.
                            return;
                        }

                        //最后的修改时间
                        currentVideo.setTime(currentVideoPathFile.lastModified() * 2);
                        currentVideo.setContactName(GlobalApp.getContext().getString(R.string.top_ring));
                        currentVideo.setDirPath(videoPath);
                        currentVideo.setAudioUrl(audioPath);
                        currentVideo.setAacUrl(currentVideo.getAacUrl());
                        currentVideo.setDirName("current_video_path");

                        if (mPresenter != null) {
                            mPresenter.saveCallerShowRecord(currentVideo, filePath, (int) currentVideoPathFile.lastModified());
                        }
                        restoreInCallVideos(null);
                    }

                    if (!PrefsStore.getInstance().getBoolean("sp_has_set_video")) {
                        PrefsStore.getInstance().putBoolean("sp_has_set_video", true);
                    }
                    prefs.SpHelper.putBoolean("sp_block_incall_video", false);
                    // sp_can_start_service is set only on the extraction path, that is when value
                    // is false.
                    if (!value)
                        prefs.SpHelper.putBoolean("sp_can_start_service", true);

                    logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                    // handleSetSuccess touches views; without an attached activity setStatus is
                    // cleared here instead.
                    if (getActivity() != null && isAdded() && mPresenter != null) {
                        getActivity().runOnUiThread(() -> handleSetSuccess());
                    } else {
                        setStatus = 0;
                    }
                    AccessibilityController.getInstance().markCallShowSet();

                } else {
                    setStatus = 0;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> resetAfterError());
                    }
                    logSetResult("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                }
                // Reached after both the success and extraction-failure outcomes of the call-show
                // branch.
                AccessibilityController.getInstance().reset();
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                setLockScreenSuccess(filePath);
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                // Ringtone branch: extract the audio if it is missing, otherwise compare it with
                // the current default ringtone.
                setStatus = 0;
                AppLog.debug("alex", TAG + " -> 设铃声: " + FileUtil.fileExists(audioPath));
                boolean success = true;
                boolean isSame = false;
                if (!FileUtil.fileExists(audioPath)) {
                    try {
                        success = new Mp4AudioExtractor().mergeAudio(filePath, audioPath, !isLocal);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    RingInfo currentRing = RingtoneUtils.getDefaultRingtone();
                    String videoName = currentRing != null ? currentRing.getPath() : null;
                    //说明设置当前铃声
                    isSame = TextUtils.equals(videoName, audioPath);
                }

                // Example: when the default ringtone's path equals audioPath, isSame is true and
                // no ringtone is set; only the follow-up dialog appears and success is logged.
                if (success) {
                    if (isSame) {
                        if (mPresenter != null && getActivity() != null) {
                            getActivity().runOnUiThread(() -> showSetRewardAd());
                        }

                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                    } else {
                        //设置来电铃声
                        String ringName = AudioHelper.getDisplayName(currentVideo.getName());
                        // RingSetManager reports the permission outcome through onResult, and its
                        // action button sets the call show.
                        RingSetManager.getInstance().setRingFromLocal(getActivity(), true, 1, currentVideo.getId(), ringName, audioPath, currentVideo.getDuration(), new ActionCallback() {
                            @Override
                            public void onResult(Boolean granted) {
                                if (granted)
                                    logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                                else {
                                    String notGrantedPermission = mPresenter.buildMissingPermissionsText(clickType);
                                    logSetResult(notGrantedPermission, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_RING);
                                }
                            }

                            @Override
                            public void onAction(int fromType) {
                                //来电秀激励广告
                                setVideo(currentVideo, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }

                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(() -> dismissLoading());
                    }

                    // Same source cleanup as handleSetSuccess, including the one-time message 6.
                    if (source == EnumTabType.创作.getValue() || source == EnumTabType.换配乐.getValue()) {
                        if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                            handler2.sendEmptyMessageDelayed(6, 200);
                            PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
                        }
                        if (mPresenter != null) {
                            mPresenter.saveVideoRecord(currentVideo, filePath, source);
                        }
                        currentVideo.setChangeMusic(false);

                    } else if (source == EnumTabType.本地视频.getValue()) {
                        if (currentVideo != null && currentVideo.hasChangeMusic()) {
                            //如果是已换配乐则把已换配乐状态去除
                            currentVideo.setChangeMusic(false);
                            //删除混音文件
                            FileUtil.deletePath(currentVideo.getVideoOverlayUrl());
                        }
                    }

                } else {
                    // The error toast differs for local videos, see showRingtoneSetError.
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(() -> showRingtoneSetError(isLocal));
                    }
                    logSetResult("音频提取失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_RING);
                }
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                // Wallpaper needs the UI thread because startWallpaperSet launches the system
                // flow.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> startWallpaperSet());
                }
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getValue()) {
                //微信
                setStatus = 0;
                // 设微信来电: the previous file is deleted when it is under the app folder and differs,
                // the new path goes into its marker, and MainService reloads its config.
                String weChatPath = FileUtil.currentWeChatPath(getActivity());
                if (weChatPath != null && !TextUtils.isEmpty(weChatPath)) {
                    if (weChatPath.contains("/xiu/video") && !weChatPath.endsWith(filePath))
                        FileUtil.deleteUnusedVideo(weChatPath, clickType);
                }

                String videoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_we_chat_path";
                File currentVideoPathFile = new File(videoPath);
                FileUtil.writeStringToFile(currentVideoPathFile, filePath);
                MainService.reloadConfig();

                logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT);
                if (getActivity() != null && isAdded() && mPresenter != null) {
                    getActivity().runOnUiThread(() -> onSetVideoResult());
                    // On ROMs needing special handling the call-show mark is also set.
                    if (RomUtils.requiresSpecialHandling())
                        AccessibilityController.getInstance().markCallShowSet();
                }

            } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
                //先获取之前设置的充电视频，如果有则删除
                setStatus = 0;
                // Charge video follows the same delete, marker and reload pattern with its own
                // marker file.
                String currentChargeVideo = FileUtil.currentChargeVideoPath(getActivity());
                if (!TextUtils.isEmpty(currentChargeVideo)) {
                    if (currentChargeVideo.contains("/xiu/video") && !currentChargeVideo.endsWith(filePath))
                        FileUtil.deleteUnusedVideo(currentChargeVideo, clickType);
                }

                String videoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_charge_video_path";
                File currentVideoPathFile = new File(videoPath);
                FileUtil.writeStringToFile(currentVideoPathFile, filePath);
                MainService.reloadConfig();

                logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_VIDEO);
                if (getActivity() != null && isAdded() && mPresenter != null) {
                    getActivity().runOnUiThread(() -> onSetLiveVideoResult());

                    if (RomUtils.requiresSpecialHandling())
                        AccessibilityController.getInstance().markCallShowSet();
                }

            } else if (clickType == EnumVideoBtnClickType.自动换.getValue()) {
                setStatus = 0;
                try {
                    // Auto wallpaper only needs the file to exist; it is stored in the wallpaper
                    // DB under the video id, and the finally block hides the dialog on every path.
                    autoSetDone = true;
                    SpHelper.putBoolean("wallpaper_is_set_auto", true);
                    if (StringUtils.isNotBlank(filePath) && FileUtil.fileExists(filePath)) {
                        AppLog.debug("alex", "setWallPaperAuto.....");
                        logSetResult("壁纸自动换设置成功", LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
                        if (mPresenter != null) {
                            mPresenter.saveWallpaperVideoDb(currentVideo, filePath, currentVideo.getId());
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> showWallpaperSetSuccess());
                        }
                    } else {
                        onWallpaperAutoFailed();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    onWallpaperAutoFailed();
                } finally {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::hideLoading);
                }
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue() || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {//设置微信皮肤
                // Skins go to setSkinVideo, which posts its own dialog.
                setSkinVideo(filePath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置壁纸成功
     */
    private void onWallpaperSetSuccess() {
        // Called from the WallPaperEvent handler or activity results 260 and 304 after the system
        // reports the wallpaper. For static images filePath becomes the generated video path:
        // under the helper folder, named by the cover's MD5 when a cover exists, when the helper
        // is installed, else "wallpaper.mp4" in the video root.
        AppLog.debug("alex", TAG + " -> setWpSuccess");
        DebugLog.write(TAG + " -> setWpSuccess");

        if (source == EnumTabType.静态壁纸.getValue() ||
                (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (WallpaperUtil.hasInstalledHelper()) {
                if (currentVideo.getCover() != null) {
                    filePath = StorageDirs.getHelperDir(getActivity()) + File.separator + Md5Util.md5Hex(currentVideo.getCover()) + "_wallpaper.mp4";
                } else {
                    filePath = StorageDirs.getHelperDir(getActivity()) + File.separator + "wallpaper.mp4";
                }
            } else {
                filePath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "wallpaper.mp4";
            }
        } else if (source == EnumTabType.时间壁纸.getValue() && currentVideo != null && currentVideo.getTimeWpList() != null&&currentVideo.getTimeWpList().size()>0) {
            // Time wallpapers pick the image of the current time slot, so the marker records the
            // image actually shown.
            filePath = currentVideo.getTimeWpList().get(DateTimeUtils.getTimeSlot(System.currentTimeMillis()));
        }

        String currentWallPaper = FileUtil.currentWallpaperPath(getActivity());
        AppLog.debug("alex", TAG + " -> setWpSuccess : " + currentWallPaper);
        // The old wallpaper file is deleted only when it is under the app's folders and differs
        // from the new path.
        if (!TextUtils.isEmpty(currentWallPaper)) {
            if (currentWallPaper.contains("/xiu/video") || currentWallPaper.contains("/xiu/锁屏壁纸")) {
                if (!currentWallPaper.endsWith(filePath))
                    FileUtil.deleteUnusedVideo(currentWallPaper, clickType);
            }
        }

        if (filePath != null) {
            String videoPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_wallpaper_path";
            File currentVideoPathFile = new File(videoPath);
            FileUtil.writeStringToFile(currentVideoPathFile, filePath);
        }

        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isFuntouchOs())
            prefs.SpHelper.putBoolean("sp_set_wallpaper_ex", false);

        if (mPresenter != null) {
            // The DB row uses id 0, unlike auto wallpapers, which store the video id.
            mPresenter.saveWallpaperVideoDb(currentVideo, filePath, 0);
        }

    }

    /**
     * 按开关显示或隐藏引导布局
     */
    private void updateGuideVisibility(FrameLayout container, int id, String key, boolean autoStart) {
        // Shows the container while the preference key is true, defaulting to true when never
        // stored, starting the scroll animation first when autoStart is set; otherwise hides it.
        // Visibility only changes when it differs.
        if (container == null) return;

        if (PrefsStore.getInstance().getBoolean(key, true)) {
            if (container.getVisibility() != View.VISIBLE) {
                if (autoStart) {
                    mIvScrollGuide.playAnimation();
                }
                container.setVisibility(View.VISIBLE);

            }
        } else {
            if (container.getVisibility() != View.GONE) {
                container.setVisibility(View.GONE);
            }
        }
    }

    private void onDownloadPermissionGranted(List<String> permissions) {
        downloadOrSet();
    }

    private void showUnlockRewardAd() {
        // Starts the contacts reward chain after contacts are picked under request 4; the request
        // carries the extra true flag and the check starts at once.
        saveChargeVideoLog(currentVideo);
        AdRequest adRequest = new AdRequest(getActivity(), currentVideo,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设来电秀.getCode(), true, source, this);
        adController = new ContactsRewardAdHandler(null, adRequest);
        ChainHandler nextHandler = HandlerFactory.create(adController.needWatchAd(), true);
        adController.setNext(nextHandler);
        adController.startCheck();
    }

    private void handleOpenBasicPermissions(List<String> permissions) {
        // Opens the first permission entry's settings page, then a guide page (request 998)
        // listing the missing permissions. Example with labels A and B: ROM tip, the
        // location/storage line formatted with 2, start_phone(A), start_next(B), then the end tip.
        try {
            DebugLog.write(TAG + " -> handleOpenBasicPermissions");
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            PermissionEntity helper = AccessibilityController.getInstance().getFirstEntry();
            startActivity(helper.getIntent());
            List<String> permissionNames =
                    PermissionUtils.getPermissionLabels(getActivity(), permissions);
            Context context = GlobalApp.getContext();
            StringBuilder details = new StringBuilder();
            if (RomUtils.isMiui()) {
                details.append(context.getString(R.string.permission_guide_tips_big));
            } else if (RomUtils.isFuntouchOs()) {
                details.append(context.getString(R.string.permission_guide_tips_blacklist));
            } else {
                details.append(context.getString(R.string.permission_guide_tips));
            }

            if (permissionNames.size() > 0) {
                details.append(String.format(context.getString(R.string.open_tip_location_storage), 2));
                for (int i = 0; i < permissionNames.size(); i++) {
                    if (i == 0) {
                        details.append(String.format(context.getString(R.string.open_tip_start_phone),
                                permissionNames.get(i)));
                    } else {
                        details.append(String.format(context.getString(R.string.open_tip_start_next),
                                permissionNames.get(i)));
                    }
                }

                if (RomUtils.isColorOs()) {
                    details.append(context.getString(R.string.permission_guide_tips_end_big));
                } else {
                    details.append(context.getString(R.string.permission_guide_tips_end));
                }
            }

            helper.setGuideDesc(details.toString());
            startActivityForResult(helper.buildGuideIntent(), 998);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void requestStoragePermissionAgain(List<String> permissions) {
        // Request 265 comes back to onActivityResult, which clears lastShowTime and retries
        // finishLoadMore.
        if (mPresenter != null)
            mPresenter.requestStoragePermission(this, 3, 265);
    }

    private void showDiyGuide() {
        // Shown at most once; the preference is written after show, and the dialog's callback
        // opens local creation through onCreateClick.
        try {
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_diy_guide") && !ActivityHelper.isActivityInvalid(getActivity())) {
                new DiyGuideDialog(getActivity(),
                        path -> FunnyPlayFragment.this.onCreateClick()).show();

                PrefsStore.getInstance().putBoolean("sp_has_shown_diy_guide", true);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void onPlayProgress(TXVodPlayer vodPlayer, Bundle bundle) {
        //当前视频的播放进度
        int position = bundle.getInt("EVT_PLAY_PROGRESS");

        //总时长
        int duration = bundle.getInt("EVT_PLAY_DURATION");
        if (player == vodPlayer && position != 0) {
            if (currentVideo != null) {
                currentVideo.setPlayDuration(position);
                if (duration - position == 2) {
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            }
            if (position == 1 && coverView != null && coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    private void onSetPermissionGranted(List<String> permissions) {
        checkPermissionAndSet();
    }
    private boolean autoSetDone;

    /**
     * Logs a readable message for the player's error and reconnect events.
     *
     * @param player player
     * @param evtType Event type
     */
    private void handlePlayerEvent(TXVodPlayer player, int evtType) {
        // Only events from the current player get a text; events from other players log an empty
        // message. -2301 also shows the default layer.
        Logger.info("dev", " -> handlePlayerLogEvt : " + evtType);
        String message = "";
        if (this.player == player) {
            switch (evtType) {
                //Error: The file does not exist
                case -2303:
                    message = "文件不存在";
                    break;
                case -2305:
                    message = "HLS解密key获取失败";
                    break;
                case -2301:
                    if (mLayoutDefault.getVisibility() != View.VISIBLE) {
                        mLayoutDefault.setVisibility(View.VISIBLE);
                    }
                    message = "网络连接失败";
                    break;
                case -2302:
                    message = "获取加速拉流地址失败";
                    break;
                case -2304:
                    message = "h265解码失败";
                    break;
                case -2306:
                    message = "获取点播文件信息失败";
                    break;
                case 2103:
                    message = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
                    break;
            }
        }
        Logger.error("dev", TAG + " -> onPlayEvent -> " + message);
        DebugLog.log(TAG + " -> onPlayEvent -> " + message);
    }

    private void initViewPager() {
        // Builds the adapter with stable ids and a vertical pager. The fragment is the page
        // transformer, so transformPage runs as pages move and settle.
        try {
            if (mViewPagerPlayers != null) {
                Logger.info("dev", TAG + " -> newCode -> initViewPager2");
                DebugLog.log(TAG + " -> newCode -> initViewPager2");
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, currentPosition, source, listPosition2);
                playerAdapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(playerAdapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                // Swiping is turned off when both the tab and the video come from the wallpaper
                // tab.
                if (source == EnumTabType.壁纸.getValue() && currentVideo != null && currentVideo.getSource() == EnumTabType.壁纸.getValue()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                }
                mViewPagerPlayers.setPageTransformer(this);
                // On API 23 or lower item prefetch is turned off through the pager's inner
                // RecyclerView.
                if (RomUtils.isApiAtMost23()) {
                    ((RecyclerView) mViewPagerPlayers.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
                }
                playerAdapter.setNewData(videoList, 0, 0);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onShowSetMore() {
        showSetMoreDialog();
    }

    private static void showAutoWallpaperFailed() {
        ToastHelper.getInstance().showToastTextSafe("自动换壁纸设置失败");
    }

    private static void showSetFailed() {
        ToastHelper.getInstance().showToastTextSafe("设置失败");
    }

    private void showUnlockAd2() {
        // First tab only. The probation dialog's result goes to onAdRewardResult, and a reward ad
        // is requested alongside it.
        try {
            if (firstTab) {
                new ProbationDialog(getActivity(), integer -> onAdRewardResult(integer)).show();
                RewardAdManager2.getInstance().requestRewardAd(getActivity(), EnumAdShowType.解锁功能激励视频.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onAdRewardResult(Integer integer) {
        // clickType -1 with guide finished marks the probation path; onAdClose and onCallBack then
        // refresh ringtones and toast instead of running handleClick. A result of 1 passes openVip
        // true.
        clickType = -1;
        GuideConfigStore.getInstance().setGuideSkipped(true);
        GuideConfigStore.getInstance().setGuideFinished(true);
        showProbationAd(currentVideo, integer == 1);
    }

    private void checkJumpWallpaperHelper() {
        // Runs on the first video frame. It copies the marked video into the app folder under its
        // MD5 name, offers the helper dialog when the helper is installed and not running, then
        // clears the mark so it is handled once.
        try {
            Logger.info("dev", "judgeJumpWallHelper()");
            if (ActivityHelper.isActivityInvalid(getActivity())) return;
            // Without read access the method returns silently and leaves the mark untouched.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                return;
            }
            String path = WallpaperUtil.getVideoPathMarkXiu();
            if (!TextUtils.isEmpty(path)) {
                final String videoPath = StorageDirs.getVideoDir(getActivity()) + File.separator + Md5Util.md5Hex(path) + ".mp4";
                FileUtil.copyFileStreamsByPath(path, videoPath);
                Logger.info("dev", "get videoPath ->" + videoPath);
                Logger.info("dev", "get hasInstalledHelper->" + WallpaperUtil.hasInstalledHelper());
                if (WallpaperUtil.hasInstalledHelper() && !WallpaperUtil.isWallPaperHelperRunning(getActivity())) {
                    new SetWallpaperDialog(getActivity(), result -> setWallPaperByHelper(path, result)).show();
                }
                WallpaperUtil.saveVideoPathMarkXiu("");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setWallPaperByHelper(String path, String path2) {
        // Uses the marked original path; the dialog's result string is not read.
        WallpaperUtil.setWallPaperByHelper(this, path);
    }

    private void finishAfterSet(String result) {
        // In MainActivity only a home refresh is posted; other hosts also post the tab switch and
        // finish.
        try {
            if (getActivity() instanceof MainActivity) {
                EventBus2.getDefault().post(new HomeRefreshEvent());
            } else {
                EventBus2.getDefault().post(new SwitchEvent(true));
                EventBus2.getDefault().post(new HomeRefreshEvent());
                getActivity().finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSetMoreDialog() {
        // Shown for request 117's show_set_more_dialog extra. It re-applies in-call videos, shows
        // the dialog with the same follow-up timing as handleSetSuccess, and clears the
        // change-music flag.
        Logger.info("dev", TAG + " -> showSetMoreDialog");
        DebugLog.log(TAG + " -> showSetMoreDialog");
        restoreInCallVideos(null);
        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
            private boolean rewarded;
            @Override
            public void onResult(Boolean unlock) {
            }
            @Override
            public void onAction(int successFailStatus) {
                rewarded = true;
                setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            }
            @Override
            public void dismiss() {
                Logger.info("dev", "SuccessAdDialog4: " + rewarded + "," + GuideConfigStore.getInstance().isShowCommentGuide() + "," + PrefsStore.getInstance().getBoolean("key_show_market_guide", true) + "," + PrefsStore.getInstance().getBoolean("key_first_set", true));
                boolean showGuide = true;
                long delay = 2000L;
                if (!rewarded) {
                    if (GuideConfigStore.getInstance().isShowCommentGuide()
                            && PrefsStore.getInstance().getBoolean("key_show_market_guide", true)
                            && !PrefsStore.getInstance().getBoolean("key_first_set", true)) {
                        handler2.sendEmptyMessageDelayed(8, 3000L);
                        delay = 4000L;
                    } else {
                        handler2.sendEmptyMessageDelayed(3, 2000L);
                        showGuide = false;
                    }
                }
                if (showGuide) {
                    handler2.sendEmptyMessageDelayed(9, delay);
                }
                PrefsStore.getInstance().putBoolean("key_first_set", false);
            }

        });
        currentVideo.setChangeMusic(false);
    }

    private void requestSetWallpaper() {
        // Dialog after a skin set; its action sets the wallpaper.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean unlock) {
                }

                @Override
                public void onAction(int successFailStatus) {
                    setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }

                @Override
                public void dismiss() {
                }

            });
        }
    }

    private void refreshPlayer() {
        startContactsActivity();
    }

    private void checkSetWallpaperPermission(List list) {
        // Runs after contacts permission is granted. On one ROM version range without call
        // permission the permission dialog comes first; otherwise the contact picker opens.
        if (!RomUtils.isFuntouchOs() || !StringUtils.isVersionInRange("2.5", "3.2") || AccessibilityController.getInstance().hasCallPermission()) {
            startContactsActivity();
        } else {
            requestStoragePermission();
        }
    }

    private void showStoragePermissionDialog() {
        // Request 264 returns to onCreateClick; the dialog's confirm retries
        // checkPermissionAndSet.
        Logger.info("dev", TAG + " -> showStoragePermissionDialog");
        DebugLog.log(TAG + " -> showStoragePermissionDialog");
        if (getActivity() != null && !getActivity().isFinishing()) {
            new ManifestPermissionStorageDialog(264, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> permission, int action) {

                }

                @Override
                public void onDismiss() {

                }
            }, () -> onStorageDialogConfirm()).show();
        }
    }

    private static void showStorageDeniedToast(List list) {
        ToastHelper.getInstance().showToastTextSafe("请授予读写外部存储权限");
    }

    private void onLockScreenListCallback(boolean success, List list) {
        // The first downloaded image becomes the lock screen and the full list is stored for the
        // interactive lock screen; a failed result is logged as cancelled. An empty or null list
        // only hides the dialog.
        Logger.info("dev", TAG + " -> onCallback : " + success);
        hideLoading();
        if (list != null && list.size() > 0) {
            if (success) {
                setLockScreenSuccess((String) list.get(0));
                SpHelper.putStringList("interaction_lockscreen_list", new ArrayList<>(list));
            } else {
                logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
            }
        }
    }

    private void openFileIfNeeded() {
        // Scans the file into the media store on one ROM, except for wallpapers and lock screens.
        if (RomUtils.isHarmonyOs910() && clickType != EnumVideoBtnClickType.设壁纸.getValue() && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            VideoWallpaperHelper.scanMediaFile(getActivity(), filePath);
        }
    }

    private void onStorageDialogConfirm() {
        checkPermissionAndSet();
    }

    private void updateAdapterItem(boolean next, int type, Video video) {
        // With next true the page after the current one is updated; the play listener is set again
        // after the update.
        if (mViewPagerPlayers != null && playerAdapter != null) {
            int position = next ? mViewPagerPlayers.getCurrentItem() + 1 : mViewPagerPlayers.getCurrentItem();
            playerAdapter.updateItem(position, type, video);
            playerAdapter.setPlayListener(this);
        }
    }

    private void onAutoWallpaperCallback(boolean success, List wallpaperList) {
        // Success sets the time-wallpaper flags, stores the list on the video and sets the image
        // for the current slot; failure is logged through onContactPickCancel.
        Logger.info("dev", TAG + " -> onCallback : " + success);
        hideLoading();
        if (wallpaperList != null && wallpaperList.size() > 0) {
            if (success) {
                autoSetDone = true;
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", true);
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                currentVideo.setTimeWpList(wallpaperList);
                currentVideo.setJsonVideoList(wallpaperList);
                WallpaperUtil.setWallPaper(this, (String) wallpaperList.get(DateTimeUtils.getTimeSlot(System.currentTimeMillis())));
            } else {
                onContactPickCancel();
            }
        }
    }

    private void onStorageGrantedDownload(List list) {
        downloadOrSet();
    }

    private void onRetryStoragePermission(List list) {
        requestStoragePermission();
    }

    private void startPlay(PlayerInfo info) {
        // Posted from transformPage. Only video URLs start; auto-play is off, so the PREPARED
        // event later resumes the current player. Time wallpapers play the current slot, moment
        // sets with two or more items play the second, others the page URL.
        if (player != null && VideoWallpaperHelper.isVideoFile(info.playURL)) {
            player.setAutoPlay(false);
            if (source == EnumTabType.时间壁纸.getValue() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                player.startPlay(currentVideo.getTimeWpList().get(DateTimeUtils.getTimeSlot(System.currentTimeMillis())));
            } else if (currentVideo.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && currentVideo.getPyqWpList() != null
                    && currentVideo.getPyqWpList().size() > 1) {
                player.startPlay(currentVideo.getPyqWpList().get(1));
            } else {
                player.startPlay(info.playURL);
            }
            info.isPreparingPlay = false;
        }
    }

    private void onLockScreenResult(Integer logType, String[] params) {
        // Result codes: 1 logs success, 3 records the lock screen from params[0], anything else is
        // logged as cancelled.
        if (logType == 1) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onImageListCallback(boolean success, List list) {
        // Stores the downloaded image list on the video for the interactive lock screen.
        Logger.info("dev", TAG + " -> onCallback : " + success);
        if (list != null && list.size() > 0 && success) {
            currentVideo.setJsonImgList(list);
        }
    }

    private void startLockScreenSetter(List list) {
        new WallpaperSetter(getActivity(), this, clickType, (logType, params) -> onLockScreenResult(logType, params)).downloadAndSet(currentVideo);
    }

    private static void showStorageRequiredToast(List list) {
        ToastHelper.getInstance().showToastTextSafe("请先授予存储权限");
    }

    private void onLockScreenSetResult(Integer logType, String[] params) {
        if (logType == 1) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onPermissionGrantedDownload(List list) {
        downloadOrSet();
    }

    private void onDownloadProgress(DownloadRunnable task, long current, long total) {
        // Negative values are skipped. Example: 5 000 of 100 000 bytes gives 5 000 / (100 000 /
        // 100) = 5 %.
        if (current >= 0L && total >= 0L) {
            try {
                onDownloading((int) ((float) current / (total / 100L)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void onContactSelectCancel() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void onContactPickCancel() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void onContactsRetry() {
        startContactsActivity();
    }

    private void onContactsConfirm() {
        startContactsActivity();
    }

    private void onSelectResult(Integer logType, String[] params) {
        // Result codes: 1 records the skin at params[0], 3 records a lock screen, anything else
        // logs a cancel for the matching skin type.
        if (logType == 1) {
            Logger.info("dev", TAG + " -> path : " + params[0]);
            setSkinVideo(params[0]);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                logSetResult("取消设置微信皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT_SKIN);
            } else {
                logSetResult("取消设置QQ皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_QQ_SKIN);
            }
        }
    }

    private void onNicknameResult(Integer logType, String[] params) {
        // Code 1 logs success; for nicknames a dialog follows, whose confirm copies a single
        // non-breaking space (U+00A0) to the clipboard and whose cancel plays a tutorial video.
        // Any other code logs UN_SETTING.
        if (logType == 1) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getValue() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
            if (clickType == EnumVideoBtnClickType.设动态昵称.getValue() && getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.drawable.dialog_operation_tio_nickname, "设置成功", "1.点击一键复制\n2.修改微信昵称\n3.添加微信状态\n4.添加状态背景", "设置教程", "一键复制", new CommonImageSelectDialog.ImageSelectCallback<String>() {
                    @Override
                    public void onConfirm() {
                        try {
                            if (getActivity() != null) {
                                ClipData floatClipData = ClipData.newPlainText("text", "\u00a0");
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setPrimaryClip(floatClipData);
                                ToastHelper.getInstance().showToastText("复制成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        PlayerVideoActivity.start(getActivity(), "http://cdn.example/mp4/trends_nickname.mp4");
                    }
                }).show();
            }
        } else {
            logSetResult(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getValue() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
        }
    }

    private void onStorageDeniedRetry(List list) {
        downloadOrSet();
    }

    private void onRetryRefresh() {
        startContactsActivity();
    }

    private void onStorageGrantedRetry(List list) {
        checkPermissionAndSet();
    }

    private void onSetLockScreen(List permission) {
        openLocalCreate();
    }

    private void onStorageRetryDenied(List list) {
        showStoragePermissionDialog();
    }

    private void stopCurrentPlay(boolean release) {
        if (player != null) {
            player.stopPlay(release);
        }
    }

    private void onDropDownClick(View view) {
        mPresenter.dropDown();
    }
    private boolean isReleased, isStatusChanged;

    private void openBasicPermission(boolean manifestDenied, boolean callFromFragment) {
        // Runtime permission step before a set. Types other than lock screen, skins, 设微信来电 and
        // charge video, off one ROM, first show ManifestPermissionDialog unless manifestDenied, a
        // listed ROM or an unsupported device called from the fragment; those then request
        // storage, basic and extra groups together. The excluded types request storage only.
        try {
            DebugLog.log(TAG + " -> openBasicPermission");
            AccessibilityController.getInstance().setClickType(clickType);

            if (clickType != EnumVideoBtnClickType.设锁屏.getValue()
                    && clickType != EnumVideoBtnClickType.设微信皮肤.getValue()
                    && clickType != EnumVideoBtnClickType.设QQ皮肤.getValue()
                    && clickType != EnumVideoBtnClickType.设微信来电.getValue()
                    && clickType != EnumVideoBtnClickType.设充电视频.getValue()
                    && !RomUtils.isHarmonyOs910()) {
                if (!manifestDenied && !RomUtils.isRomType("ONEPLUS")
                        && (!RomUtils.isUnsupportedDevice() || !callFromFragment)) {
                    if (getActivity() != null) {
                        DebugLog.log(TAG + " -> openBasicPermission -> MainfestPermissionDialog");
                        new ManifestPermissionDialog(this, clickType, this, callFromFragment ? this : null)
                                .show();
                    }
                    return;
                }

                String[] basicPermissions = PermissionNames.BASIC_PERMISSIONS;

                // ROM-specific basic sets replace the default: an empty set, READ_CALL_LOG only,
                // READ_PHONE_STATE only, or READ_PHONE_STATE with READ_CALL_LOG.
                if (RomUtils.isHarmonyOs910()) {
                    basicPermissions = RomUtils.isEmuiRom()
                            ? new String[0]
                            : new String[]{Manifest.permission.READ_CALL_LOG};
                } else if (RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) {
                    basicPermissions = RomUtils.isEmuiRom()
                            ? new String[]{Manifest.permission.READ_PHONE_STATE}
                            : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG};
                }

                String[] extraPermissions = null;
                // Extra permissions are skipped for lock screen, ringtone and alarm.
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue()
                        && clickType != EnumVideoBtnClickType.设铃声.getValue()
                        && clickType != EnumVideoBtnClickType.设闹铃.getValue()) {
                    extraPermissions = PermissionNames.EXTRA_PERMISSIONS;
                }

                String[] manifestPermissions = PermissionConstants.Groups.STORAGE;
                // The storage group becomes null on unsupported devices outside one ROM family.
                if (RomUtils.isUnsupportedDevice() && !RomUtils.isMiui()) {
                    manifestPermissions = null;
                }

                PermissionChecker.with(getActivity())
                        .runtime()
                        .permissions(new String[][]{manifestPermissions, basicPermissions, extraPermissions})
                        .onGranted(list -> onPermissionCheckFallback(callFromFragment, list))
                        .onDenied(list -> onPermissionResultCallback(callFromFragment, list))
                        .start();
            } else {
                PermissionChecker.with(getActivity())
                        .runtime()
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
        // Acts only while adController is enabled; request progress 1 makes the next ResultEvent
        // or OpenVipEvent just reset it, and the retry counter preference is cleared before
        // ordering.
        DebugLog.log(TAG + " -> openVip");
        int orderFrom;
        orderFrom = EnumOrderFrom.其他.getCode();
        if (adController != null && adController.isEnabled()) {

            if (adController.getRequest() != null) {
                adController.getRequest().setProgress(1);
            }
            PrefsStore.getInstance().putInt("error_retry_count", 0);
            OrderFlowController controller = new OrderFlowController(getActivity());
            controller.startOrder(orderFrom);
        }

    }

    private void storeFirstVideo(List list) {
        if (list == null || list.isEmpty()) return;
        currentVideo = (Video) list.get(0);
    }

    private void onBasicPermissionGranted(List list) {
        // When the presenter still needs permissions, the permission page opens under request 999,
        // which returns to downloadOrSet.
        if (mPresenter != null && mPresenter.needsPermissions(clickType)) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }
        downloadOrSet();
    }


    private void reloadAdapter() {
        // Rebuilds the adapter over videoList and jumps to currentPosition without animation;
        // errors are logged, not thrown.
        try {
            Logger.info("neil", TAG + " -> reloadAdapter : " + currentPosition);
            DebugLog.log(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers == null) return;
            playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, currentPosition, source, listPosition2);
            playerAdapter.setHasStableIds(true);
            mViewPagerPlayers.setAdapter(playerAdapter);
            playerAdapter.setNewData(videoList, 0, 0);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable throwable) {
            Logger.warnWithError("neil", TAG + " -> reloadAdapter", throwable);
            DebugLog.error(TAG + " -> reloadAdapter", throwable.getMessage());
        }
    }

    private void showAdTip(boolean hasSet, int dataType) {
        // With "sp_has_shown_reward_dialog" set, the ad starts directly through onShowRewardClick;
        // otherwise RewardAdDialog1 is shown with the limit and count.
        try {
            Logger.info("neil", TAG + " -> showAdTip");
            DebugLog.warn("neil", TAG + " -> showAdTip");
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

    private void basicPermissionDenied(List<String> permissions, boolean callFromFragment) {
        // Handles denied runtime permissions, then shows a guide, a dialog, or continues.
        DebugLog.log(TAG + " -> basicPermissionDenied");

        // On API 28 and above READ_PHONE_STATE is removed from the denied list when it is in fact
        // granted; the loop stops at the first match and mutates the passed list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && permissions.size() > 0) {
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

        // On one ROM family every basic permission not yet granted is added back, except for lock
        // screens.
        if (!RomUtils.isHarmonyOs910()) {
            if (RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) {
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                    if (permissions == null) permissions = new ArrayList<>();
                    List<String> cached = Arrays.asList(PermissionNames.BASIC_PERMISSIONS);
                    int i = 0;
                    while (i < cached.size()) {
                        if (!permissions.contains(cached.get(i)) && ContextCompat.checkSelfPermission(GlobalApp.getContext(), cached.get(i)) != PackageManager.PERMISSION_GRANTED) {
                            permissions.add(cached.get(i));
                        }
                        i++;
                    }
                }
            }
        }

        // isLoop is consumed once to open the guided settings page, adding READ_PHONE_STATE when
        // it is missing; later denials show ManifestPermissionDialog. An empty list means nothing
        // is missing, so the flow continues.
        if (permissions != null && permissions.size() != 0) {
            if (PermissionUtils.needsPermissionGuide(GlobalApp.getContext(), permissions)) {
                if (isLoop) {
                    isLoop = false;
                    if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            && !permissions.contains(Manifest.permission.READ_PHONE_STATE)
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                        if (!RomUtils.isHarmonyOs910()) {
                            permissions.add(Manifest.permission.READ_PHONE_STATE);
                        }
                    }
                    handleOpenBasicPermissions(permissions);
                } else {
                    if (getActivity() == null) return;
                    new ManifestPermissionDialog(this, clickType, this, callFromFragment ? this : null).show();
                }
            } else {
                if (getActivity() == null) return;
                new ManifestPermissionDialog(this, clickType, this, callFromFragment ? this : null).show();
            }
        } else {
            if (mPresenter != null && mPresenter.needsPermissions(clickType)) {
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
        // All three flags must hold: opening in progress, all opened, and first set still true.
        // The cached video is then posted once and the flags and cache cleared.
        try {
            DebugLog.log(TAG + " -> resetLastErrorVideo");
            boolean isOpening = PrefsStore.getInstance().getBoolean("sp_is_opening");
            boolean hasOpenedAll = PrefsStore.getInstance().getBoolean("sp_has_opened_all");
            boolean isFirstSet = PrefsStore.getInstance().getBoolean("key_first_set", true);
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
        // Resolves the URLs and paths of currentVideo, taking the page video when none is set.
        try {
            if (currentVideo == null) {
                currentVideo = getVideoAt(currentPosition);
            }
            if (currentVideo != null) {
                // A video source of 0 falls back to the fragment's source.
                int videoSource = currentVideo.getSource() == 0 ? source : currentVideo.getSource();
                if (videoSource == EnumTabType.创作.getValue() && StringUtils.isNotBlank(currentVideo.getLocalUrl()) && currentVideo.getLocalUrl().contains("storage/emulated/0/") && FileUtil.fileExists(currentVideo.getLocalUrl())) {
                    downloadUrl = currentVideo.getLocalUrl();
                } else {
                    downloadUrl = currentVideo.getVideoOverlayUrl();
                }
                Logger.info("neil", " -> source: " + source + ", videoUrl: " + downloadUrl);
                // Example: a creation video named "n" with media id "m1" gives md5("nm1").aac;
                // other sources use md5(downloadUrl).aac.
                String audioFileName = videoSource == EnumTabType.创作.getValue() ? (StringUtils.isNotBlank(currentVideo.getMediaId()) ? Md5Util.md5Hex(currentVideo.getName() + currentVideo.getMediaId()) : Md5Util.md5Hex(currentVideo.getName() + currentVideo.getAudioUrl())) : Md5Util.md5Hex(downloadUrl);
                audioPath = StorageDirs.getAudioDir(getActivity()) + File.separator + audioFileName + ".aac";
                // Published videos reuse their own local AAC file when it exists.
                if ("发布的视频".equals(currentVideo.getTagName()) && FileUtil.fileExists(currentVideo.getAacUrl())) {
                    audioPath = currentVideo.getAacUrl();
                }
                if (mPresenter != null) {
                    filePath = mPresenter.resolveVideoPath(videoSource, clickType, currentVideo, downloadUrl);
                    if (TextUtils.isEmpty(filePath)) return false;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Throwables are printed and still return true; only an empty resolved path returns false.
        return true;
    }

    private void onPermissionCheckFallback(boolean callFromFragment, List list) {
        // On one ROM family a grant is still routed through basicPermissionDenied with an empty
        // list, so any missing basic permission is added.
        if (!RomUtils.isHarmonyOs910() && RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) {
            basicPermissionDenied(new ArrayList<>(), callFromFragment);
            return;
        }

        if (mPresenter != null && mPresenter.needsPermissions(clickType)) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }

        downloadOrSet();
    }

    private void restoreInCallVideos(ArrayList<String> oldRingtones) {
        // Only acts when sp_block_incall_video is set; null means all numbers.
        try {
            Logger.info("neil", TAG + " -> restoreInCallVideos");
            if (SpHelper.getBoolean("sp_block_incall_video")) {
                VideoWallpaperHelper.updateCallerShowRingtones(currentVideo, oldRingtones);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onPermissionResultCallback(boolean callFromFragment, List list) {
        basicPermissionDenied(list, callFromFragment);
    }

    private void showPlayingLayout(boolean shouldShow) {
        // Called from transformPage; while the pay flow is active the layouts are left as they
        // are.
        try {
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

    private void clear() {
        // Called from onDestroyView; releases the view and players, unregisters the page callback
        // and empties the list.
        try {
            DebugLog.log(TAG + " -> clear");
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }

            if (player != null) {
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
        // Follows a lock screen: shows the set dialog without callback and asks the presenter to
        // reset the lock-screen wallpaper in the background.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, null);
            mPresenter.resetLockScreenWallpaperAsync();
        }
    }


    private void onSaveSuccess() {
        // Scans the saved file into the media store and clears clickType to 0.
        Logger.info("neil", TAG + " -> saveSuccess");
        hideLoading();
        VideoWallpaperHelper.scanMediaFile(getActivity(), filePath);
        ToastHelper.getInstance().showToastText("保存成功");
        clickType = 0;
    }

    private void refreshVideoState() {
        if (mPresenter != null) {
            mPresenter.savePlayerLog(currentVideo);
            mPresenter.reportFullPlay(currentVideo);
        }
    }

    private void onVideoInvalid(int errorCode) {
        // Shows the result dialog for the invalid-video type with an empty callback and marks the
        // video-show flag.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetResult(getActivity(), currentVideo, EnumVideoBtnClickType.视频失效.getValue(), errorCode,
                    new ActionCallback() {
                        @Override
                        public void onResult(Boolean result) {}

                        @Override
                        public void onAction(int which) {}

                        @Override
                        public void dismiss() {}
                    });
        }
        SpHelper.putBoolean("sp_video_show", true);
    }

    private void recordCurrentVideo() {
        if (mPresenter != null) {
            mPresenter.reportResourcePlay(currentVideo);
        }
    }

    @Override
    public void onWallPaperClick(Video video) {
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
    public void onPermissionsGranted() {
        DebugLog.log(TAG + " -> hasOpened");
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
    public void onCancel() {
        onPermissionsGranted();
    }

    public void setUpData() {
        // Runs from initData; builds the pager and selects the start page only when hasMoreData is
        // true.
        hasMoreData = !hasData && hasStarted && mViewPagerPlayers != null;
        if (hasMoreData) {
            Logger.info("neil", TAG + " -> setUpData -> columnsId: " + columnsId + ", source: " + source + ", currrentPosition: " + currentPosition);
            isReady = GuideConfigStore.getInstance().isGuideLoaded();

            showLoadingDialog();
            GlideLoader.loadGifResource(mIvLoading, R.mipmap.ic_video_loading);

            initViewPager();

            // mSubType is the id of the video that opened the list; with no match the start page
            // is 0.
            currentPosition = findListPosition(mSubType, 0);
            currentVideo = getVideoAt(currentPosition);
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
        // With basic permissions, or with no activity, it goes to checkPermissionAndSet; otherwise
        // storage is requested first and both grant and denial then call checkPermissionAndSet.
        Logger.info("neil", TAG + " -> setVideoRingtoneClick");
        DebugLog.log(TAG + " -> setVideoRingtoneClick");
        if (AccessibilityController.getInstance().hasBasicPermission() || getActivity() == null) {
            checkPermissionAndSet();
        } else {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permissions(PermissionConstants.Groups.STORAGE)
                    .onGranted(list -> onSetPermissionGranted(list))
                    .onDenied(list -> onStorageGrantedRetry(list))
                    .start();
        }
    }

    @Override
    public void onHighClick(Video video) {
        DebugLog.log(TAG + "-> onHightClick");
    }

    public void onSetIncomingCallClick() {
        // Argument order of setVideo: isContactSet false, isFirst = !isVipAdAvailable(), isTrail
        // true, status 0.
        setVideo(currentVideo, EnumRewardAdFrom.点击设来电秀.getValue(), false, !isVipAdAvailable(), true, 0);
    }

    public void goContactsPermission() {
        // Without call permission the third entry opens under request 997; with call but no
        // storage permission under 996. Then the ROM decides between a one-time guide, a guide
        // page, or polling via JumpHandler; a throwable opens accessibility settings instead.
        int title;
        try {
            DebugLog.log(TAG + " -> goContactsPermission");
            if (!AccessibilityController.getInstance().hasCallPermission()) {
                Logger.info("neil", "goContactsPermission ReadContact");
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity mEntry = AccessibilityController.getInstance().getThirdEntry();
                if (mEntry != null && mEntry.getIntent() != null) {
                    startActivityForResult(mEntry.getIntent(), 997);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        if (mEntry.isChecked()) return;
                        mEntry.setGuideDescFromRes(R.string.bbk_personal_single_pkg_desc);
                        startActivity(mEntry.buildGuideIntent());
                        mEntry.setChecked(true);
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        mEntry.setGuideDescFromRes(R.string.huawei_accessibility_permission_tip);
                        startActivity(mEntry.buildGuideIntent());
                    } else {
                        // onPageShown clears any pending message 4, then message 2 jumps to the
                        // contacts page after 200 ms.
                        handler2.onPageShown(4);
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
                        handler2.onPageShown(2);
                        handler2.sendEmptyMessageDelayed(4, 200);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                title = !AccessibilityController.getInstance().hasCallPermission() ? R.string.open_phone_permission_desc : R.string.open_contacts_permission_desc;
                if (mPresenter != null) {
                    mPresenter.openAccessibilitySettings(this, title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int currentPage;

    private boolean permissionRequested;

    private boolean isVisibleToUser;

    private boolean isFirstLoad;

    private boolean needRefresh;
    
    public void handleClick() {
        // Central dispatcher once the ad chain allows the action.
        Logger.info("neil", TAG + " -> handleClick" + " -> source -> " + source
                + " -> clickType -> " + clickType);
        DebugLog.log(TAG + " -> handleClick" + " -> source -> " + source
                + " -> clickType -> " + clickType);
        // Non-interactive static image lock screens and wallpapers go straight to WallpaperSetter,
        // behind a storage request when basic permission is missing.
        if (source == EnumTabType.静态壁纸.getValue() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (clickType == EnumVideoBtnClickType.设锁屏.getValue() || clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                if (currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                    if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
                        PermissionRequest request = PermissionChecker.with(getActivity()).runtime();
                        request.permission(RomUtils.isFuntouchOs() ?
                                        PermissionNames.STORAGE_VIVO : PermissionConstants.Group.STORAGE)
                                .onGranted(permission -> {
                                    startLockScreenSetter(permission);
                                })
                                .onDenied(permission -> {
                                    showStorageDeniedToast(permission);
                                }).start();
                    } else {
                        new WallpaperSetter(getActivity(), this, clickType, (status, results) -> {
                            onLockScreenSetResult(status, results);
                        }).downloadAndSet(currentVideo);
                    }
                    permissionRequested = true;
                    return;
                }
            }
        }
        AccessibilityController.getInstance().setClickType(clickType);
        GuideConfigStore.getInstance().setGuideSkipped(false);
        GuideConfigStore.getInstance().setGuideFinished(false);
        // Once a call show has been set before, later call-show clicks open VideoSetActivity
        // (request 117) with size and duration taken from the player; without a player the set
        // fails with a toast.
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue() && PrefsStore.getInstance().getBoolean("sp_has_set_video")) {
            pausePlayback();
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
        // These types go through checkPermissionAndSet; on one ROM the call-show and contact types
        // use the storage-only paths instead.
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue() ||
                clickType == EnumVideoBtnClickType.指定联系人.getValue() ||
                clickType == EnumVideoBtnClickType.设微信来电.getValue() ||
                clickType == EnumVideoBtnClickType.设充电视频.getValue() ||
                clickType == EnumVideoBtnClickType.设微信皮肤.getValue() ||
                clickType == EnumVideoBtnClickType.设QQ皮肤.getValue() ||
                clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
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
        // Wallpaper and auto change need storage only.
        if (clickType == EnumVideoBtnClickType.设壁纸.getValue() || clickType == EnumVideoBtnClickType.自动换.getValue()) {
            if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
                PermissionRequest request = PermissionChecker.with(getActivity()).runtime();
                request.permission(RomUtils.isFuntouchOs() ?
                                PermissionNames.STORAGE_VIVO : PermissionConstants.Group.STORAGE)
                        .onGranted(permissions -> {
                            onPermissionGrantedDownload(permissions);
                        })
                        .onDenied(permissions -> {
                            showStorageRequiredToast(permissions);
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
                            if (results != null && results.size() > 0) {
                                if (status) {
                                    logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),
                                            LogEnums.SET_TAB.SET_WECHAT_GROUP);
                                    ToastHelper.getInstance().showInfoPopup(getActivity(), "下载成功");
                                } else {
                                    logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),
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

    public void showLoadingDialog() {
        // Only the 同分类, 同标签 and 热门视频 sources show it; onSuccess at page 0 and showMessage dismiss
        // it.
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

    public void requestStoragePermission() {
        // Dialog under request 272. A permanent denial goes to goContactsPermission; other denials
        // repeat this dialog on some ROMs or open accessibility settings; dismissing logs the
        // failure.
        Dialog dialog;
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272,
                    getActivity(), new PermissionCallback() {

                @Override
                public void onDeny(List<String> permissions, int requestCode) {
                    if (!AccessibilityController.getInstance().hasCallPermission() ||
                            !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), permissions)) {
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
                checkContactsPermissionAndSelect();
            });
        } else {
            dialog = new ManifestPermissionStorageDialog(272,
                    this, new PermissionCallback() {

                @Override
                public void onDeny(List<String> permissions, int requestCode) {
                    if (!AccessibilityController.getInstance().hasCallPermission() ||
                            !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getInstance(), permissions)) {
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

    @Override
    public void onSetWeChatSkinClick(Video video, int type) {
        if (!ClickGuard.isAllowed()) {
            return;
        }
        if (type == EnumVideoBtnClickType.设微信皮肤.getValue() ) {
            setWeChatSkin(video, EnumRewardAdFrom.点击设微信皮肤.getValue(),
                    !isVipAdAvailable(), true, type);
        } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            setWeChatSkin(video, EnumRewardAdFrom.点击设QQ皮肤.getValue(),
                    !isVipAdAvailable(), true, type);
        }
    }

    public void onAdReady() {

    }

    public void hideLoadingDialog() {
        try {
            Logger.info("neil", TAG + " -> hideLoadingDialog");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void showProbationAd(Video video, boolean openVip) {
        // Without openVip the chain starts with dispatchClick, with it through startCheck.
        DebugLog.log(TAG + "-> showProbationAd");
        AdRequest request = new AdRequest(getActivity(),
                video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设来电秀.getCode(), source,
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
        // Also cancels a pending message 4, so a late buffering event cannot bring the loading
        // layer back.
        if (mLayoutLoading != null && mLayoutLoading.getVisibility() != View.GONE) {
            mLayoutLoading.setVisibility(View.GONE);
        }
        if (handler != null) {
            handler.removeMessages(4);
        }
    }

    @Override
    public void onCreatorClick(Video video) {

    }

    public void checkContactsPermissionAndSelect() {
        // Requests contacts when missing; grant continues in checkSetWallpaperPermission, denial
        // shows the storage dialog.
        if (!AccessibilityController.getInstance().hasContactsPermission()) {
            PermissionRequest permissionBuilder = PermissionChecker.with(getActivity()).runtime();
            permissionBuilder.permission(PermissionNames.CONTACTS).onGranted(permission -> {
                checkSetWallpaperPermission(permission);
            }).onDenied(permission -> {
                onStorageRetryDenied(permission);
            }).start();
        } else {
            startContactsActivity();
        }
    }

    public void onHotSpotClick(int position, boolean pause) {
        Logger.info("neil", "点击热点视频");
        DebugLog.log(TAG + " -> onHotSpotClick");
    }
    public void startContactsActivity() {
        // Request 4 returns the selected contacts to onActivityResult.
        DebugLog.log(TAG + " -> startContactsActivity");
        Intent intent = new Intent(getActivity(), SelectContactsActivity.class);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onSetVrbtClick(Video video) {
        if (video != null) {
            clickType = EnumVideoBtnClickType.设视频彩铃.getValue();
            saveChargeVideoLog(video);
            if (mPresenter != null) {
                mPresenter.saveVrbtLog(video);
            }
            AppState.getInstance().setCurrentVideo(video);
            new VrbtOrderManager(getActivity(), video).start();
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        try {
            hideLoading();
            setStatus = 0;
            Logger.info("neil", TAG + " -> onError: " + e.getMessage());
            DebugLog.log(TAG + " -> onError: " + e.getMessage());
            // Album downloads only toast.
            if (clickType == EnumVideoBtnClickType.下载.getValue()) {
                clickType = 0;
                ToastHelper.getInstance().showToastText("保存失败");
            }else {
                if (retryCount == 0) {
                    // first failure: delete the partial file and download once more
                    DebugLog.log(TAG + " -> onError -> retryDownloadTime");
                    retryCount ++;
                    FileUtil.deletePath(filePath);
                    Downloader.getInstance().downloadFile(filePath, UUID.randomUUID().toString(),
                            downloadUrl, true, downloadListener, downloadCallback);
                }else {
                    // Second failure: the log carries the HTTP code, or 0 for other errors, and a
                    // stack summary capped at 256 characters.
                    mPresenter.showLoadError();
                    logSetResult("视频文件下载错误，code: "
                            + (e instanceof HttpException ? ((HttpException) e).code() : 0)
                            + "，msg: " + StackTraces.getStackTraceSummary(e, 256),
                            LogEnums.SET_STATE.SETTING_FAILED.ordinal(), mPresenter != null ?
                                    mPresenter.mapButtonToSetTab(clickType) :
                                    LogEnums.SET_TAB.SET_VIDEO);
                    retryCount = 0;
                }
            }
        } catch (Exception exception) {
            hideLoading();
            if (mPresenter != null) {
                mPresenter.showLoadError();
            }
            Logger.warn("neil", TAG + " -> onError" + exception.getMessage());
            DebugLog.error(TAG + " -> onError: " + exception.getMessage());
        }
    }


    @Override
    public void onMouldMakeClick(Video video) {

    }

    @Override
    public void finishRefresh() {
        Logger.info("neil", TAG + " -> setContactVideoRingtoneClick");
        DebugLog.log(TAG + " -> setContactVideoRingtoneClick");
        if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Group.STORAGE)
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
        // After the probation path (clickType -1 and guide finished) only ringtones are refreshed
        // and a toast posted; otherwise the action continues through handleClick.
        DebugLog.log(TAG + " -> onAdClose");
        Logger.info("neil", TAG + " -> onAdClose");
        if(clickType == -1 && GuideConfigStore.getInstance().isGuideFinished()){
            VideoWallpaperHelper.updateCallerShowRingtones(null, null);
            if (mPresenter != null) {
                mPresenter.postSetSuccessToast(getActivity());
            }
            return;
        }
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
        // Storage grant or an existing basic permission opens LocalFileActivity; denial goes
        // through requestStoragePermission.
        DebugLog.log(TAG + "-> onCreateClick");
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            PermissionRequest permissionBuilder = PermissionChecker.with(this).runtime();
            permissionBuilder.permission(PermissionConstants.Group.STORAGE).onGranted(permission -> {
                onSetLockScreen(permission);
            }).onDenied(permission -> {
                onRetryStoragePermission(permission);
            }).start();
        } else {
            openLocalCreate();
        }
    }

    @Override
    public void finishLoadMore() {
        Logger.info("neil", TAG + " -> setRingtoneClick");
        DebugLog.log(TAG + " -> setContactVideoRingtoneClick");
        AccessibilityController.getInstance().setClickType(clickType);
        if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Group.STORAGE)
                    .onGranted(permissions -> {
                        onStorageGrantedDownload(permissions);
                    })
                    .onDenied(permissions -> {
                        requestStoragePermissionAgain(permissions);
                    }).start();
        } else {
            downloadOrSet();
        }
    }

    public void openLocalCreate() {
        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        intent.putExtra("data_columns_id", EnumTabType.创作.getValue());
        intent.putExtra("data_from", EnumTabType.创作.getValue());
        launchActivity(intent);
    }

    @Override
    public void onDownloading(int percent) {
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
            hideLoading();
            Logger.warn("neil", TAG + " -> onProgress" + throwable.getMessage());
        }
    }

    public void onNoop() {

    }

    public void onPermissionOpenFailed(String error) {
        // Logs UN_SETTING with the missing-permission text; nothing is logged without a presenter.
        DebugLog.log(TAG + " -> onPermissionOpenFailed -> " + error);
        if (mPresenter != null) {
            doSaveSetLog(error, mPresenter.buildMissingPermissionsText(clickType),
                    LogEnums.SET_STATE.UN_SETTING.ordinal(),
                    mPresenter.mapButtonToSetTab(clickType));
        }
    }

    public void setAudio(Video video,int type, boolean openVip, boolean checkFirst) {
        // clickType and its preference are written before the one-second guard, so an ignored
        // click still changes them.
        DebugLog.log(TAG + "-> onSetAudioClick");
        clickType = EnumVideoBtnClickType.设铃声.getValue();
        PrefsStore.getInstance().putInt("sp_click_type", clickType);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            if (video != null) {
                DebugLog.log(TAG + "-> onSetAudioClick -> video -> " + video.toString());
                lastClickTime = currentTime;
                currentVideo = video;
                saveChargeVideoLog(video);
                AdRequest request = new AdRequest(getActivity(),
                        video, EnumAdShowType.解锁功能激励视频.getValue(),
                        EnumOrderFrom.设铃声.getCode(), source, this);
                adController = new RingUnlockHandler(null, request);
                ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(), openVip);
                Logger.info("neil", "needWatchAd...." + adController.needWatchAd() + "  openVip...." + openVip);
                adController.setNext(chainHandler);
                if (checkFirst) {
                    adController.startCheck();
                } else {
                    adController.runFlow();
                }
                // The ring log is written only for accepted clicks.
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
            // Nulling here also stops later onDownloading calls from showing the dialog
            // again.
            secondaryLoadingDialog = null;
        }
    }

    public void setChargeVideo(Video video, int from, boolean openVip, boolean checkFirst) {
        // Unlike setAudio there is no click guard here.
        DebugLog.log(TAG + "-> onSetChargeVideoClick");
        clickType = EnumVideoBtnClickType.设充电视频.getValue();
        PrefsStore.getInstance().putInt("sp_click_type", clickType);
        DebugLog.log(TAG + "-> onSetChargeVideoClick -> video -> " + video.toString());
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest request = new AdRequest(getActivity(),
                video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设充电视频.getCode(), source, this);
        adController = new ChargeAdVideoHandler(null, request);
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

    public boolean immersionBarEnabled() {
        return false;
    }
    long timestamp;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("dev",TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        hasStarted = true;
        hasData = false;
        if (mPresenter != null) {
            pageSize = 20;
            mPresenter.init(columnsId, amuseLocation, listPosition2, pageIndex, source, pageSize, dataType);
        }
        setUpData();
    }
    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            hasData = bundle.getBoolean("lazy_load");
            firstTab = bundle.getBoolean("is_first_tab");
            columnsId = bundle.getInt("data_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");
            deferLoad = hasData && !firstTab;
            listPosition2 = bundle.getInt("data_pcolumns_id");
            source = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
            listPosition = bundle.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            mSubType = bundle.getInt("data_video_id");
            pageIndex = bundle.getInt("data_page_index", 1);
            hasMore = bundle.getBoolean("data_has_more");
            dataType = bundle.getInt("data_type");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        Logger.info("dev",TAG + " -> initView -> columnsId: " + columnsId + ", source: " + source);
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        return inflater.inflate(R.layout.fragment_funny_play, container, false);
    }

    public void setLockScreen(Video video, int from,boolean isTrail,boolean isFirst) {
        // isLoop and the accessibility flag change before the null and click checks; a null video
        // only logs.
        Logger.info("dev",TAG + " -> onSetLockScreenClick : from : " + from);
        DebugLog.log(TAG+"-> onSetLockScreenClick");
        isLoop = true;
        PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (video != null) {
            clickType = EnumVideoBtnClickType.设锁屏.getValue();
            PrefsStore.getInstance().putInt("sp_click_type",clickType);
            GuideConfigStore.getInstance().setHasGuide(true);
            long temp;
            // Ignore repeated clicks within one second
            if ((temp = System.currentTimeMillis()) - lastClickTime <= 1000)
                return;
            lastClickTime = temp;
            currentVideo = video;
            saveChargeVideoLog(video);
            // Text lock screens use 设文字锁屏 as order source.
            AdRequest req = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),(isLoading ?
                    EnumOrderFrom.设文字锁屏 : EnumOrderFrom.设锁屏).getCode(), source, this);
            adController=new LockScreenAdHandler(null,req);
            ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
            adController.setNext(chain);
            if(isFirst){
                adController.startCheck();
            }else{
                adController.runFlow();
            }
        }
        if (mPresenter != null) {
            mPresenter.saveLockScreenLog(video);
        }
    }

    public void setAutoWallpaper(Video video, int from,boolean isTrail,boolean isFirst) {
        // Requires the 3D wallpaper to be off and at least one wallpaper already set, either the
        // marker file or a DB row.
        Logger.info("dev",TAG + " -> onSetWallpaperAutoClick -> "+video.toString());
        DebugLog.log(TAG + " -> onSetWallpaperAutoClick -> "+video.toString());
        if(VideoWallpaperHelper.has3DWallpaper()){
            ToastHelper.getInstance().showToastTextSafe("请在设置中先关闭3D重力壁纸，再进行设置哦！");
            return;
        }
        String bundle = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_wallpaper_path";
        int intValue = WallPaperDatabase.getInstance().getVideoDao().count2();
        if (!FileUtil.fileExists(bundle)&& intValue <= 0) {
            ToastHelper.getInstance().showToastTextSafe("请先至少设置一张壁纸哦！快去设壁纸吧！");
            return;
        }
        clickType = EnumVideoBtnClickType.自动换.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest req=new AdRequest(getActivity(), video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.自动换壁纸.getCode(),
                source, this);
        adController=new WallPaperAdHandler(null,req);
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveAutoWallpaperLogAsync(video);
        }
    }

    @Override
    public void onCollect(boolean isCollect, Video video, int position) {
        DebugLog.log(TAG + " -> onCollect");
    }

    @Override
    public void onDownloaded(long totalLength) {
        Logger.info("dev",TAG + " -> onCompleted -> totalLength -> " + totalLength +" -> ClickType -> "+clickType);
        hideLoading();
        if(clickType == EnumVideoBtnClickType.下载.getValue()){
            onSaveSuccess();
        }else if(clickType == EnumVideoBtnClickType.设铃声.getValue()&&FileUtil.fileExists(audioPath)){
            setRingtone();
        }else{
            // Size check example: 800 KB on disk of 1 000 KB expected deletes the file and retries
            // once through Downloader with a random id; when retryCount is already 1, nothing more
            // happens here.
            if(FileUtil.getFileSize(filePath)<totalLength){
                // Incomplete file: delete it and retry the download once
                if(retryCount == 0){
                    retryCount++;
                    FileUtil.deletePath(filePath);
                    setStatus = 0;
                    Downloader.getInstance().downloadFile(filePath, UUID.randomUUID().toString(), downloadUrl, true,
                            downloadListener, downloadCallback);
                }
            }else{
                openFileIfNeeded();
                setRingtone();
                retryCount =0;
            }
        }
    }

    public void setWallpaper(Video video, int from,boolean isTrail,boolean isFirst) {
        // Click and recommendation path for desktop wallpaper; also clears the 3D wallpaper flag.
        Logger.info("dev",TAG + " -> onSetWallPaperClick -> "+video.toString());
        DebugLog.log(TAG + " -> onSetWallPaperClick -> "+video.toString());
        clickType=EnumVideoBtnClickType.设壁纸.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        SpHelper.putBoolean("sp_set_3d_wallpaper",false);
        currentVideo=video;
        saveChargeVideoLog(video);
        // Time wallpapers use 设时间渐变壁纸 as order source.
        AdRequest req=new AdRequest(getActivity(), video,
                EnumAdShowType.解锁功能激励视频.getValue(),(currentVideo.getDetailShowType()==EnumShowType.时间壁纸.getValue()?
                EnumOrderFrom.设时间渐变壁纸 : EnumOrderFrom.设壁纸).getCode(), source, this);
        adController=new WallPaperAdHandler(null,req);
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveDesktopWallpaperLogAsync(video);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        if (intent != null) {
            ArmsUtils.startActivity(intent);
        }
    }

    public void setWeChatSkin(Video video, int from,boolean isTrail,boolean isFirst,int clickType) {
        // The clickType parameter shadows the field and is copied into it; 设微信皮肤 gets
        // WeChatSkinRewardHandler and the other skin WeChatSkinAdHandler.
        Logger.info("dev",TAG + " -> onSetWeChatSkinClick : from : " + from);
        DebugLog.log(TAG+"-> onSetWeChatSkinClick");
        this.clickType = clickType;
        PrefsStore.getInstance().putInt("sp_click_type",this.clickType);
        Logger.info("dev",TAG + " -> onSetWeChatSkinClick : video : " + video.toString());
        DebugLog.log(TAG+"-> onSetWeChatSkinClick -> video -> "  + video.toString());
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest req = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设微信QQ皮肤.getCode(), clickType == EnumVideoBtnClickType.设微信皮肤.getValue(), source, this);
        if(clickType == EnumVideoBtnClickType.设微信皮肤.getValue()){
            adController=new WeChatSkinRewardHandler(null,req);
        }else{
            adController=new WeChatSkinAdHandler(null,req);
        }
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        Logger.info("dev","needWatchAd...."+adController.needWatchAd()+"  openVip...."+isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveSkinLog(video,clickType);
        }
    }

    public void setVideo(Video video, int from, boolean isContactSet, boolean isFirst,boolean isTrail,int setStatus) {
        // Only 普通视频 videos start the chain; other types return after the fields are set.
        try{
            Logger.info("dev",TAG + " -> onSetVideoClick");
            this.isContactSet = isContactSet;
            this.isLoop = true;
            this.setStatus = setStatus;
            PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (video != null) {
                DebugLog.log(TAG + " -> onSetVideoClick -> video -> " + video.toString());
                if (video.getVideoType() == EnumVideoType.普通视频.getValue()) {
                    clickType = EnumVideoBtnClickType.设来电秀.getValue();
                    setBtnClick(video, isTrail, isFirst, from);
                }
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }

    @Override
    public void onHotClick(Video video) {
        DebugLog.log(TAG + " -> onHotClick");
    }

    public void onLikeClick(Video video) {

    }

    @Override
    public void onSimilarVideoClick(int videoId, boolean lazy) {
        DebugLog.log(TAG + " -> onSimilarVideoClick");
    }

    @Override
    public void onRankClick(Video video) {
        DebugLog.log(TAG + " -> onRankClick");
    }

    @Override
    public void onContactSelectClick() {
        contacts=null;
        contact=null;
        clickType = EnumVideoBtnClickType.指定联系人.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        checkContactsPermissionAndSelect();
        mPresenter.saveContactsSetLog(currentVideo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String logTag = TAG + " -> onActivityResult: " + requestCode + "," + resultCode;
        Logger.info("marlo", logTag);
        DebugLog.info(logTag);
        try {
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // 304: if the system wallpaper page reports running, the set is logged as success,
            // otherwise cancelled.
            if (requestCode == 304) {
                // 小米系统设置壁纸/锁屏 返回
                GuideConfigStore.getInstance().setGuideDismissed(false);
                if (getActivity() != null && WallpaperUtil.isXiaoMiWallPaperRunning(getActivity())) {
                    if (mPresenter != null) {
                        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                            @Override
                            public void onResult(Boolean isFirstAndLast) {
                            }

                            @Override
                            public void onAction(int code) {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        onWallpaperSetSuccess();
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
                if (getActivity() != null && (VideoWallPaperService.isVideoWallpaperRunning(getActivity()) || WallpaperUtil.isXiaoMiWallPaperRunning(getActivity()))) {
                    if (mPresenter != null) {
                        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, null);
                    }
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        Logger.info("marlo", TAG + " -> 小米系统设锁屏成功");
                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        onWallpaperSetSuccess();
                    }
                } else {
                    if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    } else {
                        logSetResult("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                        if (RomUtils.isFuntouchOs()) {
                            ToastHelper.getInstance().showToastTextAlt("应用已取消，请重新设置");
                            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
                        }
                    }
                }
            } else if (requestCode == 4) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    contacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (contacts != null && contacts.size() > 0) {
                        showUnlockRewardAd();
                    } else {
                        AppExecutors.executeInBackground(this::onContactSelectCancel);
                    }
                } else {
                    AppExecutors.executeInBackground(this::onContactPickCancel);
                }
            } else if (requestCode == 5 || requestCode == 997 || requestCode == 996) {
                if ((AccessibilityController.getInstance().hasContactsPermission()) || getActivity() == null) {
                    startContactsActivity();
                    return;
                }
                Dialog dialog;
                if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
                    dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> permissions, int requestCode) {
                            if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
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
                    }, () -> onContactsRetry());
                } else {
                    dialog = new ManifestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> permissions, int requestCode) {
                            if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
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
                    }, () -> onContactsConfirm());
                }
                // getActivity() is non-null here because the earlier check returns when it is
                // null.
                if (!getActivity().isFinishing()) {
                    dialog.show();
                }
            } else if (requestCode == 263) {
                onRetryRefresh();
            } else if (requestCode == 264) {
                onCreateClick();
            } else if (requestCode == 265) {
                lastShowTime = 0;
                finishLoadMore();
            } else if (requestCode == 275) {
                lastShowTime = 0;
                finishRefresh();
            } else if (requestCode == 276) {
                lastShowTime = 0;
                downloadOrSetWithLoading(false);
            } else if (requestCode == 117) {
                resumePlayback();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int setStatus = data.getIntExtra("set_status", 0);
                    String setReason = data.getStringExtra("set_reason");
                    clickType = data.getIntExtra("click_type", EnumVideoBtnClickType.设来电秀.getValue());
                    boolean getUnopenPermission = data.getBooleanExtra("get_unopen_permission", false);
                    boolean isClickVideo = data.getBooleanExtra("show_set_more_dialog", false);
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
                SpHelper.putBoolean("sp_block_incall_video", false);
                logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
            } else if (requestCode == 305) {
                // 305: after the gesture lock setup the text lock screen is refreshed on list type
                // 7.
                FunnyPlayerWidget widget = playerAdapter.findWidget(currentPosition);
                if (widget != null && currentVideo != null && currentVideo.getListShowType() == 7) {
                    widget.initLockScreenText();
                }
            } else {
                // Other codes such as 999 and 998: with clickType 0 only the cached error video is
                // checked, and 111 is ignored.
                if (clickType == 0) {
                    resetLastErrorVideo();
                    return;
                }
                if (requestCode == 111) {
                    return;
                }
                AccessibilityController.getInstance().setClickType(clickType);
                if (RomUtils.isHuaweiOrHonor()) {
                    // Waits 400 ms on one ROM family before reading permissions.
                    AppExecutors.sleepQuietly(400L);
                }
                if (mPresenter.needsPermissions(clickType)) {
                    permissionGuideDialog = new PermissionGuideTipDialog(this, this);
                    permissionGuideDialog.show();
                    return;
                }
                if (!mPresenter.shouldShowPermissionGuide(getActivity())) {
                    openBasicPermission(false, true);
                    return;
                }
                PermissionEntity entity = AccessibilityController.getInstance().getSeventhEntry();
                boolean isShowPermissionDialog = PrefsStore.getInstance().getBoolean("key_permission_phone", false);
                // The phone permission dialog is shown at most once, guarded by
                // key_permission_phone.
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs910() && entity != null && !isShowPermissionDialog) {
                    PrefsStore.getInstance().putBoolean("key_permission_phone", true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        new ManifestPermissionPhoneDialog(getActivity(), this).show();
                    }
                    return;
                }
                if (RomUtils.isColorOs() && TextUtils.equals(RomUtils.getRomVersion(), "V3.0")) {
                    reloadAdapter();
                }
                if (clickType > 0) {
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                }
                lastShowTime = 0;
                if (requestCode == 999) {
                    downloadOrSet();
                } else if (requestCode == 998) {
                    onPermissionsGranted();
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
        if (requestCode == 0 && mPresenter != null && mPresenter.needsAutoSetPermissions()) {
            ActivityHelper.openPermissionPageFromFragment(this, 999, false);
            return;
        }

        if (requestCode == 1 && getActivity() != null) {
            new ManifestPermissionDialog(this, clickType, this, null).show();
        } else {
            handleOpenBasicPermissions(permissions);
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
        currentPosition = 0;
        adShowCount = 0;
        if (source != EnumTabType.发布详情.getValue() && source != EnumTabType.收藏.getValue() && source != EnumTabType.创作.getValue() && source != EnumTabType.影集模板.getValue()) {
            refreshVideoState();
        }
        clear();
        try {
            // Messages 2 and 4 are removed so delayed work cannot reach the destroyed view.
            // Message 4 is the one queued by the loading play event.
            handler.removeMessages(2);
            handler.removeMessages(4);
            GuideConfigStore.getInstance().setHasGuide(true);
            AppState.getInstance().setPayChannel(null);
        } catch (Throwable th) {
            Logger.warnWithError("marlo", TAG + " -> onDestroy", th);
        }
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
        if (mPresenter != null && getVideoCount() == 0 && mLayoutDefault != null && mTvErrorHint != null) {
            isPaused = true;
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (RomUtils.isColorOs()) {
                mTvErrorHint.setText("网络错误，如果你身边没有Wifi网络，请允许使用移动网络。设置好了，就可以点我重新加载啦！");
                mTvErrorHint.setOnClickListener(v -> onDropDownClick(v));
            }
        }
    }

    @Subscriber
    public void onEventMainThread(BaseEvent baseEvent) {
    }

    @Override
    public boolean onLongClick(View view) {
        onNoop();
        return true;
    }

    @Override
    public void onNetStatus(TXVodPlayer tXVodPlayer, Bundle bundle) {

    }

    public void onPageSelected(int position) {
        // Switches the current video and player to the selected page and prefetches.
        try {
            Logger.info("marlo", TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            DebugLog.info(TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            isActive = false;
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
            recordCurrentVideo();
            Logger.info("marlo", TAG + " -> onPageSelectedHandler -> video: " + currentVideo);
            if (player != null) {
                Logger.info("marlo", TAG + " -> mTXVodPlayer stopPlay 1");
                player.stopPlay(true);
            }
            // 预加载下一页数据
            if (position > adShowCount && position - adShowCount > 2) {
                // Example with pageSize 20: adShowCount 0 and position 19 satisfy 19 % 19 == 0, so
                // page data is queried with true and adShowCount becomes 19; the last loaded
                // position queries with false.
                if (currentPosition != position + 1 && (position % (pageSize - 1) == 0 && hasMore)) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据1: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, true);
                } else if (position == getVideoCount() - 1 && hasMore) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据2: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, false);
                }
            } else {
                // Near the start, positions at or past the previous one that reach the end of the
                // list query the next page.
                if (currentPosition > 0 && position >= currentPosition && (position >= getVideoCount() - 1) && hasMore) {
                    Logger.info("marlo", TAG + " -> newCode -> 预加载数据3: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    adShowCount = position;
                    mPresenter.queryVideos(position, false);
                }
            }
            currentPosition = position;
            if (currentVideo != null) {
                // Example: position 5 with offset 0 sets it to 9; positions 6 to 8 keep 9;
                // position 9 moves it to 13.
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
                    player = playerInfo.txVodPlayer;
                }
                coverView = widget.mIvCover;
                // Static wallpaper lists refresh widget controls for non-ad pages.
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
            if (currentVideo != null) {
                // Counters restart for the new page.
                currentVideo.resetPlayDuration();
                currentVideo.resetRepeatCount();
                currentVideo.resetCompletePlayCount();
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
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                Logger.info("marlo", TAG + " ->  playEvent -> PLAY_EVT_RCV_FIRST_I_FRAME");
                // FirstFrameEvent and the wallpaper helper check run only on a first-frame event
                // that arrives while hasFirstFrame is false.
                if (!hasFirstFrame) {
                    hasFirstFrame = true;
                    EventBus2.getDefault().post(new FirstFrameEvent());
                    checkJumpWallpaperHelper();
                }
                // Image items keep their cover visible over the video.
                if (player != null && player == tXVodPlayer && coverView != null && currentVideo != null) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }
                if (currentVideo != null) {
                    currentVideo.startPlay();
                }
            } else if (event == 2005) {
                onPlayProgress(tXVodPlayer, bundle);
            } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                // PREPARED resumes only the current player; at position 0 it also has to be the
                // adapter's player for that page.
                if (player != null && player == tXVodPlayer) {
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
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
                    mLayoutDefault.setVisibility(View.GONE);
                }
                if (currentVideo != null) {
                    // Each play-begin event adds a repeat and a complete play to the current video.
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                if (player != null && player == tXVodPlayer) {
                    // Loading events from other players are ignored. For the current one, message 4
                    // is queued after 50 ms and is cancelled in onDestroyView.
                    handler.sendEmptyMessageDelayed(4, 50L);
                }
            } else if (event == 2014) {
                // Event 2014 hides the loading layer.
                hideLoadingView();
            } else if (event < 0) {
                handlePlayerEvent(tXVodPlayer, event);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            DebugLog.error(TAG + " -> onPlayEvent error: " + th.getMessage());
        }
    }
    private int pageMode;
    private boolean prepared;
    private ContactInfo contactInfo;

    //周期
    @Override
    public void onResume() {
        // With nothing loaded on one ROM the presenter reloads instead of resuming.
        super.onResume();
        Logger.info("dev", TAG + " -> onResume -> columnsId: " + columnsId + ", PColumnsId: " + listPosition2 + ", source: " + source + ", mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
        DebugLog.write(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source + ", mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
        if (isPaused && getVideoCount() == 0 && RomUtils.isColorOs() && mPresenter != null) {
            Logger.info("dev", TAG + " 1 .....");
            mPresenter.dropDown();
            return;
        }
        if (!autoPlayEnabled && !isDownloading) {
            Logger.info("dev", TAG + " 2 .....");
            Logger.info("dev", TAG + " -> onResume -> mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
            resumePlayback();
        }
        // The SelectionEvent handler is called directly here, not through the event bus.
        onEventMainThread(new SelectionEvent(1));
        if (firstTab && GuideConfigStore.getInstance().isGuideEnabled())
            pausePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info("dev", TAG + " -> onStop -> columnsId: " + columnsId + ", source: " + source);
        pausePlayback();
    }

    @Override
    public void onSuccess(List<Video> list, int page, int hasMore) {
        try {
            Logger.info("dev", TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            DebugLog.write(TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            isPaused = false;
            videoList = list;
            if (playerAdapter != null)
                playerAdapter.setNewData(list, page, hasMore);
            if (currentPosition == 0) {
                currentVideo = getVideoAt(currentPosition);
                hideLoadingDialog();
            }
            resetLastErrorVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 点击事件:点击预览或者关闭
    @OnClick({R2.id.layout_guide})
    public void onViewClicked(View view) {
        // Tapping the guide hides it, stores false for key_preview_guide and cancels the pending
        // auto-hide message 2.
        if (view.getId() == R.id.layout_guide) {
            handler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            PrefsStore.getInstance().putBoolean("key_preview_guide", false);
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (mIvScrollGuide != null)
                mIvScrollGuide.cancelAnimation();
        }
    }

    @Override
    public void onShowRewardCancel() {
        try {
            Logger.info("dev", TAG + " -> onShowRewardCancel");
            String prefix = LogReporter.getInstance().getPrefix();
            if (TextUtils.isEmpty(prefix))
                prefix = "取消其他情况广告解锁";
            logSetResult(prefix, LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter != null ? mPresenter.mapButtonToSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);
            GuideConfigStore.getInstance().setGuideSkipped(false);
            GuideConfigStore.getInstance().setGuideFinished(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadClick(Video video) {
        if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            clickType = EnumVideoBtnClickType.设动态昵称.getValue();
        } else if (video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue() || video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
            clickType = EnumVideoBtnClickType.设微信朋友圈.getValue();
        } else {
            clickType = EnumVideoBtnClickType.保存相册.getValue();
        }
        currentVideo = video;
        downloadSave(video);
    }

    @Override
    public void onSetCallShowClick(Video video, boolean isLock) {
        setVideo(video, EnumRewardAdFrom.点击设来电秀.getValue(), isLock, !isVipAdAvailable(), true, 0);
    }

    public void pausePlayback() {
        // Also dismisses the reward dialog.
        try {
            Logger.info("dev", TAG + " -> pause");
            if (videoView != null) videoView.onPause();
            if (player != null) player.pause();
            if (rewardAdDialog != null) rewardAdDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        try {
            Logger.info("dev", TAG + " -> refresh");
            mViewPagerPlayers.setAdapter(playerAdapter);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetLockScreenClick(Video video, boolean isLock) {
        this.isLoading = isLock;
        setLockScreen(video, EnumRewardAdFrom.点击设锁屏.getValue(), !isVipAdAvailable(), true);
    }

    @Override
    public void onSetRingClick(Video video) {
        setAudio(video, EnumRewardAdFrom.点击设铃声.getValue(), !isVipAdAvailable(), true);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FunnyPlayComponent
                .builder()
                .setAppComponent(appComponent)
                .setPresenterModule(this)
                .build()
                .inject(this);
    }

    public void showLoading() {
        // A new dialog is only made when none exists; secondaryLoadingDialog then points at it.
        Logger.info("dev", TAG + " -> showLoading");
        if (loadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
        secondaryLoadingDialog = loadingDialog;
    }

    @Override
    public void showMessage(@NonNull String message) {
        hideLoadingDialog();
        ArmsUtils.makeText(message);
    }

    @Override
    public void transformPage(@NonNull View v, float position) {
        if (position != 0) return;
        try {
            String videoName = "";
            String videoCover = "";
            if (currentVideo != null) {
                videoName = currentVideo.getName();
                videoCover = currentVideo.getCover();
            }
            Logger.info("dev", TAG + " -> transformPage -> currentPosition: " + currentPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);
            DebugLog.write(TAG + " -> transformPage -> currentPosition: " + currentPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);
            showPlayingLayout(true);
            coverView = v.findViewById(R.id.iv_cover);
            RelativeLayout playerContainer = v.findViewById(R.id.layout_player_container);
            topLayout = v.findViewById(R.id.cl_top_container);
            containerLayout = v.findViewById(R.id.root_layout_container);
            bottomLayout = v.findViewById(R.id.cl_bottom_layout);

            // The first child of layout_player_container decides the page kind. A TXCloudVideoView means a
            // playable video; anything else is handled as an ad or empty page.
            View child = playerContainer.getChildAt(0);

            if (child instanceof TXCloudVideoView) {
                autoPlayEnabled = false;
                videoView = (TXCloudVideoView) child;
                FunnyPlayerWidget widget = playerAdapter.findWidget(currentPosition);
                if (widget != null) {
                    PlayerInfo playerInfo = widget.getPlayerInfo();
                    if (playerInfo != null) {
                        player = playerInfo.txVodPlayer;
                        // A buffered or preparing player resumes, or pauses on page 0 of a
                        // deferred tab; otherwise play starts, after 1500 ms on older APIs while
                        // isActive is set.
                        if (player.getPlayableDuration() > 0 || playerInfo.isPreparingPlay) {
                            playerInfo.isPreparingPlay = false;
                            if (deferLoad && currentPosition == 0 && !firstTab) {
                                pausePlayback();
                            } else {
                                resumePlayback();
                            }
                        } else {
                            long delay = 0;
                            if (!firstTab && isActive && RomUtils.isApiAtMost23()) {
                                delay = 1500;
                            }
                            videoView.postDelayed(() -> startPlay(playerInfo), delay);
                            Logger.info("dev", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
                        }
                    }
                }
                hideLoadingView();
            } else if (currentVideo == null || currentVideo.isAdVideo()) {
                Logger.info("dev", TAG + " -> transformPage -> currentPosition: " + currentPosition + ", position: " + position + ", video: " + (currentVideo != null ? currentVideo.getName() : ""));
                autoPlayEnabled = true;
                videoView = null;
                player = null;
            }
            // Interactive lock screens download their images and show the preview guide each time
            // the page settles.
            if (currentVideo != null && currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                try {
                    new MultiStringDownloadHandler(getActivity(), EnumVideoBtnClickType.设锁屏.getValue(), currentVideo.getImgList(), this::onImageListCallback).start();
                    updateGuideVisibility(mLayoutGuide, 2, "key_preview_guide", true);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            Logger.warn(TAG, "transformPage error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void onCategorySelect(String title) {
        Logger.info("dev", TAG + " -> onCategorySelectClick : " + title);
    }

    @Override
    public void onPlayStateChanged(Video video, boolean selected) {

    }

    // 权限判断
    public void checkPermissionAndSet() {
        // Example: when the presenter needs no extra permissions and no guide,
        // openBasicPermission(true, true) runs; with extra permissions needed it opens the page
        // under 998; otherwise the set continues.
        Logger.info("dev", TAG + " -> checkPermissionAndSet");
        DebugLog.write(TAG + " -> checkPermissionAndSet");
        // On ROMs with the system video detail page, call shows and lock screens only need
        // storage.
        if (RomUtils.isMiuiVideoDetailAvailable() && (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.设锁屏.getValue())) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Group.STORAGE)
                    .onGranted(perms -> onStorageDeniedRetry(perms))
                    .onDenied(perms -> showStorageDeniedToast(perms))
                    .start();
            return;
        }
        boolean needAccessRequest = RomUtils.isHarmonyOsBetween4And10();
        boolean needThreeHint = mPresenter != null && mPresenter.needsPermissions(clickType);
        if ((!needAccessRequest || !needThreeHint) && mPresenter != null && !mPresenter.shouldShowPermissionGuide(getActivity())) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                openBasicPermission(!needThreeHint, !needThreeHint);
            }
            return;
        }
        if (mPresenter != null && needThreeHint) {
            ActivityHelper.openPermissionPageFromFragment(this, 998, false);
            return;
        }
        downloadOrSet();
    }

    @Override
    public void onConfirm() {
        PermissionEntity entry = AccessibilityController.getInstance().getSeventhEntry();
        if (entry != null && entry.getIntent() != null) {
            startActivityForResult(entry.getIntent(), 999);
            handler2.sendEmptyMessageDelayed(1, 200L);
        }
    }

    @Override
    public void onResult(IRingInfo audio, String newUrl, boolean success) {
        Logger.info("dev", TAG + " -> changeMusicCallBack");
        DebugLog.write(TAG + " -> changeMusicCallBack");
        if (!success || currentVideo == null) {
            resumePlayback();
            return;
        }
        // Own-content sources update the video URLs in place and reload the adapter; other sources
        // open a preview copy with the new music.
        if (source == EnumTabType.本地视频.getValue() || source == EnumTabType.我设置的来电秀.getValue() || source == EnumTabType.我的设置历史.getValue() || source == EnumTabType.锁屏.getValue() || source == EnumTabType.壁纸.getValue() || source == EnumTabType.创作.getValue() || source == EnumTabType.换配乐.getValue()) {
            if (source == EnumTabType.换配乐.getValue()) {
                currentVideo.setName(audio.getRingName());
            }
            currentVideo.setM3u8Url(newUrl);
            currentVideo.setVideoUrl(newUrl);
            currentVideo.setVideoOverlayUrl(newUrl);
            currentVideo.setChangeMusic(true);
            updateAdapterItem(false, currentPosition, currentVideo);
            reloadAdapter();
        } else {
            LogReporter.getInstance().setEvPath("change_music.detail");
            // The current time cast to int serves as a temporary video id.
            int videoId = (int) System.currentTimeMillis();// 用系统时间戳作为临时视频id
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_module", EnumTabType.换配乐.getValue());
            intent.putExtra("data_has_more", false);
            intent.putExtra("data_video_id", videoId);
            intent.putExtra("data_ev_path", "ev." + "change_music.detail");
            intent.putExtra("key_create_preview", true);
            ArrayList<Video> list = new ArrayList<>();
            if (TextUtils.isEmpty(currentVideo.getDownloadUrl())) {
                currentVideo.setDownloadUrl(currentVideo.getVideoOverlayUrl());
            }
            list.add(currentVideo.clone(videoId, newUrl, EnumTabType.换配乐.getValue(), audio.getRingName()));
            GuideConfigStore.getInstance().putCacheValue("data_video_list", list);
            launchActivity(intent);
        }
    }

    public void resumePlayback() {
        // Does nothing while the app is flagged as in the background; on the first tab with the
        // guide on it pauses instead.
        if (SpHelper.getBoolean("has_switch_background")) return;
        if (firstTab && GuideConfigStore.getInstance().isGuideEnabled())
            pausePlayback();
        else {
            Logger.info("dev", TAG + " -> resume: " + videoView + " , " + player + " , " + coverView);
            if (videoView != null) videoView.onResume();
            if (player != null) player.resume();
        }
    }

    @Override
    public void onBackClick(int position, boolean isCategory) {
        Logger.info("dev", TAG + " -> onBackClick :  isCategory : " + isCategory);
        if (getActivity() != null) getActivity().onBackPressed();
    }

    public void clearAd() {
        // Removes ad pages and finds the current video's new index before rebuilding the adapter.
        Logger.info("dev", "clearAd...." + currentPosition);
        DebugLog.write(TAG + "clearAd...." + currentPosition);
        currentVideo = getVideoAt(currentPosition);
        if (playerAdapter != null) {
            playerAdapter.removeAdvertisements();
        }
        if (currentVideo != null)
            currentPosition = findListPosition(currentVideo.getId(), 0);
        reloadAdapter();
    }

    public void saveChargeVideoLog(Video currentVideo) {
        // Builds the charge log path; example: mSubType 铃声 with click 设壁纸 gives
        // "ev.charge.ring.set_desktop".
        ChargeLogReq chargeLogBean = new ChargeLogReq();
        String path = "ldx";
        if (mSubType == EnumMouldLogType.来电秀.getValue()) {
            path = "ldx";
        } else if (mSubType == EnumMouldLogType.铃声.getValue()) {
            path = "ring";
        } else if (mSubType == EnumMouldLogType.壁纸.getValue()) {
            path = "wp";
        } else if (mSubType == EnumMouldLogType.创作.getValue()) {
            path = "create";
        } else if (mSubType == EnumMouldLogType.我的作品.getValue()) {
            path = "production";
        } else if (mSubType == EnumMouldLogType.我的喜欢.getValue()) {
            path = "collect";
        } else if (mSubType == EnumMouldLogType.合集.getValue()) {
            path = "compilation";
        } else if (mSubType == EnumMouldLogType.榜单.getValue()) {
            path = "rank";
        } else if (mSubType == EnumMouldLogType.趣味.getValue()) {
            path = "amuse";
        } else if (mSubType == EnumMouldLogType.头像.getValue()) {
            path = "avatar";
        } else {
            path = "history";
        }
        String value = "set_video";
        if (clickType != EnumVideoBtnClickType.设来电秀.getValue()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                value = "download_local";
            } else if (clickType == EnumVideoBtnClickType.设动态昵称.getValue()) {
                value = "set_nick_name";
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                value = "set_desktop";
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                value = "set_ring";
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                if (isLoading) {
                    value = "set_text_lock_screen";
                } else {
                    value = "set_lock_screen";
                }
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getValue()) {
                value = "set_we_chat";
            } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
                value = "set_power_video";
            } else if (clickType == EnumVideoBtnClickType.自动换.getValue()) {
                value = "set_auto_wp";
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                value = "set_we_chat_skin";
            } else if (clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                value = "set_qq_skin";
            } else if (clickType == EnumVideoBtnClickType.设视频彩铃.getValue()) {
                value = "set_vrbt";
            } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getValue()) {
                value = "set_moment";
            }
        }
        chargeLogBean.ev_path = "ev.charge." + path + "." + value;
        chargeLogBean.resource_id = currentVideo.getId();
        chargeLogBean.resource_type = currentVideo.gainResourceType();
        chargeLogBean.resource_name = currentVideo.getName();
        chargeLogBean.resource_author = currentVideo.getCreator();
        chargeLogBean.resource_category_id = currentVideo.getCategoryId();
        chargeLogBean.resource_category = currentVideo.getCategory();
        chargeLogBean.pcolumns_id = listPosition2;
        chargeLogBean.columns_id = columnsId;
        chargeLogBean.amuse_id = columnsId;
        chargeLogBean.amuse_location = amuseLocation;
        chargeLogBean.position = currentVideo.getPosition();
        Logger.info("dev", "saveChargeVideoLog....." + chargeLogBean.toString());
        PrefsStore.getInstance().putObject("data_charge_log", chargeLogBean);
        if (mPresenter != null)
            mPresenter.reportWallpaperClick(this.currentVideo, value);
    }

    //下一个
    public void playNextVideo() {
        // Takes the next video; past the end getVideoAt wraps to the first.
        try {
            currentVideo = getVideoAt(currentPosition + 1);
            if (playerAdapter != null) {
                playerAdapter.removeAdvertisements();
            }
            if (currentVideo != null)
                currentPosition = findListPosition(currentVideo.getId(), 0);
            reloadAdapter();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private boolean wallpaperPending;
    private int setSource;
    private String categoryName;
    private boolean isPrepared;
    private boolean isLoadingShown;
    private boolean isPlaying;
    private int tabIndex;
    @Override
    public void onCallBack(Integer id, Integer... codes) {
        Logger.info("dev", TAG + " -> onCallBack -> " + id);
        DebugLog.log(TAG + " -> onCallBack -> " + id);
        AccessibilityController.getInstance().setClickType(clickType);
        if (id == EnumVideoSetCallBackType.HandleClick.getValue()) {
            if (clickType == -1 && GuideConfigStore.getInstance().isGuideFinished()) {
                VideoWallpaperHelper.updateCallerShowRingtones(null, null);
                if (mPresenter != null)
                    mPresenter.postSetSuccessToast(getActivity());
            } else
                this.handleClick();

            if (adController != null)
                adController.setEnabled(false);
        } else if (id == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            if (currentVideo != null && currentVideo.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }

            // A free use is consumed and the action runs without an ad.
            if (DeviceInfo.consumeFreeUse()) {
                handleClick();
                return;
            }
            ApiRepository apiRepository = new ApiRepository();
            apiRepository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    if (isSwiping) {
                        showAdTip(false, 0);
                        return;
                    }
                    // Example: a limit with 0 left shows nothing; no limit, or some left, shows
                    // the dialog.
                    if (!result.isLimit() || result.getLeave_count() > 0)
                        showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String message) {
                    showAdTip(false, 0);
                }
            });
        } else if (id == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            // With the ad-order flag, VIP shown and a product configured, the chain retries at
            // progress 2 with ChainHandlerImpl.
            if (adController != null) adController.setEnabled(false);
            boolean ADV = PrefsStore.getInstance().getBoolean("sp_show_adv_order");
            if (ADV) {
                boolean b1 = DeviceInfo.shouldShowVip();
                boolean configedProduct = PrefsStore.getInstance().getBoolean("configed_product");
                if (b1 && configedProduct) {
                    ChainHandlerImpl chainHandler = new ChainHandlerImpl();
                    adController.setRequestProgress(2);
                    adController.setNext(chainHandler);
                    adController.retry();
                } else
                    onAdClose();
            } else
                this.onAdClose();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMarkerG event) {

    }

    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        // On network recovery the error layer is hidden and the adapter rebuilt.
        if (event.matchesKey("action_network_error")) {
            if (event.getValue() != null) try {
                boolean onMobileNetwork = (boolean) event.getValue();
                if (onMobileNetwork) {
                    ToastHelper.getInstance().showToastTextSafe("移动网络播放");
                }
                mLayoutDefault.setVisibility(View.GONE);
                reloadAdapter();
            } catch (Throwable t) {
                Logger.warnWithError("dev", TAG + " -> onEventMainThread", t);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");
        if (mPresenter != null && wallpaperInProgress && !SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
            mPresenter.handleSetClick(getActivity(), currentVideo, EnumVideoBtnClickType.设壁纸.getValue(), null);
            GuideConfigStore.getInstance().setGuideDismissed(false);
            onWallpaperSetSuccess();
            wallpaperInProgress = false;
        }
    }

    @Subscriber
    public void onEventMainThread(ClearDrawAdEvent event) {
        try {
            DebugLog.log(TAG + " -> onEventMainThread -> ClearDrawAdEvent");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(FlagEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> MuteEvent -> IsFirstTab -> " + firstTab);
        if (firstTab) {
            if (event != null && event.isFlag()) {
                pausePlayback();
                AppExecutors.runOnMainDelayed(() -> reloadVideo(), 1000);
            } else {
                if (videoView != null)
                    videoView.onResume();
                if (player != null)
                    player.resume();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("dev", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.getType() == EnumOpenVipType.七日失效.getValue()) {
            showUnlockAd2();
            return;
        }
        if (event.getType() == EnumOpenVipType.去广告.getValue()) {
            openVip();
            return;
        }
        if (isSetCompleted) {
            if (event.isSuccessed()) {
                ToastHelper.getInstance().showToastText("开通会员成功");
                if (currentVideo != null && currentVideo.isAdvertis()) {
                    playNextVideo();
                } else
                    clearAd();
            }
            isSetCompleted = false;
            return;
        }
        // Success removes ads and continues the action.
        if (event.isSuccessed()) {
            clearAd();
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            // VIP-only videos and VIP-enabled order sources show the purchase dialog unless
            // unsupported.
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                if (currentVideo != null && currentVideo.isVipExclusive()) {
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        return;
                    }
                    new CommonImageDialog(getActivity(),
                            R.mipmap.logo_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onConfirm() {
                                    Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlowController(getActivity()).startOrder(event.getOrderFrom());
                                }

                                @Override
                                public void onCancel() {

                                }

                            }).show();
                    return;
                }
                if (VipFunctionConfig.getInstance().isOrderFromEnabled(event.getOrderFrom())) {
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        return;
                    }
                    new CommonImageDialog(getActivity(),
                            R.mipmap.logo_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onConfirm() {
                                    Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlowController(getActivity()).startOrder(event.getOrderFrom());
                                }

                                @Override
                                public void onCancel() {

                                }

                            }).show();
                    return;
                }
                BaseAdHandler handler1 = adController;
                // Without an unlocked, unchanged chain the action simply continues.
                if (handler1 == null || !handler1.isStatusUnchanged() || !handler1.isRewardUnlocked()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    return;
                }
                // Request status 1 only passes the check. Status 2 also disables the controller
                // and runs the ad-close path. Any other status appends an AdChainHandler and retries,
                // remembering the unsupported flag in isSwiping.
                if (handler1.getRequest() != null && handler1.getRequest().getProgress() == 1) {
                    handler1.getRequest().setProgress(0);
                } else if (handler1.getRequest() != null && handler1.getRequest().getProgress() == 2) {
                    handler1.getRequest().setProgress(0);
                    handler1.setEnabled(false);
                    onAdClose();
                } else {
                    isSwiping = event.isUnSupport();
                    AdChainHandler handler = new AdChainHandler();
                    handler1.appendHandler(handler);
                    handler1.retry();
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("dev", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        // ignore repeated events within 200 ms
        if ((System.currentTimeMillis() - lastClickTime2) < 200)
            return;
        BaseAdHandler controller = adController;
        if (controller != null) {
            // Progress 1 resets; progress 2 also disables the chain and runs onAdClose.
            if (controller.getRequest() != null && controller.getRequest().getProgress() == 1) {
                controller.getRequest().setProgress(0);
            } else if (controller.getRequest() != null && controller.getRequest().getProgress() == 2) {
                controller.getRequest().setProgress(0);
                controller.setEnabled(false);
                onAdClose();
            } else if (!isSetCompleted && controller.isStatusUnchanged() && (event == null || event.isSupported())) {
                if ((currentVideo != null && currentVideo.isVipExclusive())
                        || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getCount())) {
                    if (event.isFlag())
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    else
                        new CommonImageDialog(getActivity(),
                                R.mipmap.logo_vip,
                                "该功能仅会员付费使用，开通会员解锁全部功能",
                                null,
                                null,
                                "立即开通",
                                new CommonImageDialog.ImageDialogCallback<String>() {

                                    @Override
                                    public void onConfirm() {
                                        Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                        new OrderFlowController(getActivity()).startOrder(event.getCount());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                }).show();
                    return;
                } else if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (controller.isRewardUnlocked()) {
                        // isSwiping keeps the event flag for use after the AdChainHandler retry
                        // completes.
                        isSwiping = event.isFlag();
                        controller.setNext(new AdChainHandler());
                        controller.retry();
                    } else onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                } else if (!event.isEnabled())
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            }
        }
        // Both reset on every handled event.
        isSetCompleted = false;
        lastClickTime2 = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipFailEvent o) {
        DebugLog.log(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        isSetCompleted = false;
        if (mPresenter != null)
            logSetResult(GlobalApp.getAppContext().getString(R.string.log_setting_error), LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter.mapButtonToSetTab(clickType));
    }

    @Subscriber
    public void onEventMainThread(RewardAdEvent event) {
        Logger.info("dev", TAG + " -> RewardAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> RewardAdEvent");
    }

    @Subscriber
    public void onEventMainThread(SelectionEvent event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> WakeVideoEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WakeVideoEvent");
        if (event != null && mPresenter != null) {
            List temp = GuideConfigStore.getInstance().getRecommendVideos();
            if (mPresenter.showVideoFromNotifyMsg(currentPosition, firstTab)) {
                reloadAdapter();
                AppExecutors.runOnMainDelayed(() -> storeFirstVideo(temp), 800);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(DetailVideoEvent event) {
        try {
            DebugLog.log(TAG + " -> onEventMainThread -> LastSetErrorEvent");
            if (event != null && firstTab && mPresenter != null) {
                boolean ANSWER = mPresenter.needsPermissions(EnumVideoBtnClickType.设来电秀.getValue());
                if (!ANSWER && mPresenter.insertVideo(currentPosition, event.getVideo())) {
                    reloadAdapter();
                    currentVideo = event.getVideo();
                    clickType = PrefsStore.getInstance().getInt("sp_click_type", EnumVideoBtnClickType.设来电秀.getValue());
                    setBtnClick(currentVideo, false, false, EnumRewardAdFrom.点击设来电秀.getValue());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(CountEvent event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> SetSuccessEvent");
        if (event != null && event.getCount() > 0 && currentVideo != null) {
            if (event.getCount() == EnumVideoBtnClickType.设来电秀.getValue()) {
                setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            } else {
                setVideo(currentVideo, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SetVrbtResultEvent o) {
        if (o != null) {
            logSetResult(null, (o.isSuccessed() ?
                    LogEnums.SET_STATE.SETTING_SUCCESS : LogEnums.SET_STATE.SETTING_FAILED)
                    .ordinal(), LogEnums.SET_TAB.SET_VRBT);
            if (o.isSuccessed()) {
                if (mPresenter != null)
                    mPresenter.postSetSuccessDialog(getActivity(), clickType, null);
            } else {
                ToastUtils.showTipText(o.getMsg());
            }
        }
    }

    /**
     * Static handler holding a weak reference, so delayed messages do not keep the fragment alive;
     * messages for a finishing activity are dropped.
     */
    private static class GuideHandler extends Handler {
        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public GuideHandler(FunnyPlayFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = this.fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
            Logger.info("dev", TAG + " -> GuideHandler -> msg -> " + msg.what);
            DebugLog.log(TAG + " -> GuideHandler -> msg -> " + msg.what);
            switch (msg.what) {
                case 2:
                    if (fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                        fragment.mLayoutGuide.setVisibility(View.GONE);
                        PrefsStore.getInstance().putBoolean("key_preview_guide", false);
                    }
                    break;
                case 4:
                    if (fragment.mLayoutLoading != null && fragment.mLayoutLoading.getVisibility() != View.VISIBLE
                            && !fragment.autoPlayEnabled) {
                        fragment.mLayoutLoading.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }


    /**
     * Inner handler that also answers PermissionJumpUtil; onPageShown cancels the message for that
     * id and onFailure re-posts it after 200 ms.
     */
    private class JumpHandler extends Handler implements PermissionJumpUtil.PermissionJumpCallback {
        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public JumpHandler(FunnyPlayFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPageShown(int permissionId) {
            handler2.removeMessages(permissionId);
        }

        @Override
        public void onFailure(int permissionId) {
            handler2.sendEmptyMessageDelayed(permissionId, 200);
        }

        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = this.fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
            Logger.info("dev", TAG + " -> JumpHandler -> msg -> " + msg.what);
            DebugLog.log(TAG + " -> JumpHandler -> msg -> " + msg.what);
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Polls every 200 ms while the app details page is on top, opening the seventh
                    // guide once; the other settings page opens the eighth guide and stops
                    // polling.
                    case 1:
                        if (ActivityHelper.isTopActivity(FunnyPlayFragment.this.getActivity().getApplicationContext(), "com.android.settings.applications.InstalledAppDetails")) {
                            PermissionEntity entry = AccessibilityController.getInstance().getSeventhEntry();
                            if (entry != null && !entry.isChecked()) {
                                Intent intent = entry.buildGuideIntent();
                                fragment.startActivityForResult(intent, 998);
                                entry.setChecked(true);
                            }
                            handler2.sendEmptyMessageDelayed(1, 200);
                            return;
                        }
                        if (ActivityHelper.isTopActivity(FunnyPlayFragment.this.getActivity().getApplicationContext(), "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {
                            PermissionEntity entry = AccessibilityController.getInstance().getEighthEntry();
                            if (entry != null && !entry.isChecked()) {
                                Intent intent = entry.buildGuideIntent();
                                fragment.startActivityForResult(intent, 998);
                                entry.setChecked(true);
                            }
                            handler2.removeMessages(1);
                            return;
                        }
                        handler2.sendEmptyMessageDelayed(1, 200);
                        break;
                    case 2:
                        Logger.info("dev", "MSG_CONTACTS");
                        PermissionJumpUtil.jumpToPermissionPageDefault(getActivity(), 2, JumpHandler.this);
                        break;
                    // Messages 3, 8 and 9 come from the dialog dismiss timing in handleSetSuccess
                    // and showSetMoreDialog.
                    case 3:
                        EventBus2.getInstance().post(new CountEvent());
                        break;
                    case 4:
                        Logger.info("dev", "MSG_CONTACTS_WRITE");
                        PermissionJumpUtil.jumpToPermissionPage(getActivity(), 4,
                                ContactsPermission.getSettingsAction(), this);
                        break;
                    case 5:
                        startContactsActivity();
                        break;
                    case 6:
                        ToastHelper.getInstance().showToastResSafe(R.string.network_err);
                        break;
                    case 7:
                        pausePlayback();
                        break;
                    case 8:
                        new MarketPraiseDialog(FunnyPlayFragment.this)
                                .show();
                        PrefsStore.getInstance().putBoolean("key_show_market_guide", false);
                        break;
                    case 9:
                        showDiyGuide();
                        break;
                    default:
                        break;
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }
}
