package com.android.xiu.widget.app.play.funny;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import injection.DaggerFunnyPlayComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.R2;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.ActionDialog;
import com.android.xiu.widget.widget.FunnyPlayerWidget;
import com.android.xiu.widget.widget.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import listener.PlayerActionListener;
import listener.PlayerEventListener;
import listener.PlayerClickListener;
import listener.PlayerSetListener;
import listener.PlayerCallback;

import app.device.RomUtils;
import java.util.ArrayList;
import java.util.List;

import video.FunnyPlayView;
import app.event.SelectionEvent;

import app.download.WeakDownloadListener;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ActivityHelper;
import app.session.GuideConfigStore;
import app.logging.LogReporter;
import app.video4.MultiStringDownloadHandler;
import app.permission.PermissionEntity;
import accessibility.AccessibilityController;
import reward.ad.BaseAdHandler;
import checker.PermissionChecker;
import constant.PermissionConstants;
import common.ActivityLauncher;
import common.SpHelper;
import debug.DebugLog;
import callback.ResultCallback;
import component.AppComponent;

/**
 * Vertical player page. transformPage tracks the settled page and moves the player, video view and
 * cover references to it. The play, pause, set and permission callbacks then act on those
 * references.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer,
        ITXVodPlayListener,
        PlayerActionListener, PlayerClickListener, PlayerEventListener, PlayerSetListener, ResultCallback<Integer, Integer>, PlayerCallback,
        View.OnLongClickListener, WeakDownloadListener.Listener, ActionDialog.Callback {

    public static final String TAG;

    private int currentPosition;
    private int lastPosition;
    private int pageMode;
    private int pageIndex;
    private boolean prepared;

    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private Video currentVideo;
    private ContactInfo contactInfo;
    /**
     * Both handlers are built with this fragment. Their message numbers (2 here, 1 on handler2)
     * are the ones removed and sent below.
     */
    private GuideHandler handler = new GuideHandler(this);
    private JumpHandler handler2 = new JumpHandler(this);


    private boolean isActive = true;
    private boolean autoPlayEnabled;
    private boolean isPaused;
    private boolean deferLoad;
    @BindView(R2.id.layout_guide)
    FrameLayout mLayoutGuide;
    @BindView(R2.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;
    private boolean firstTab;
    @BindView(R2.id.viewPagerPlayers)
    ViewPager2 mViewPagerPlayers;
    private boolean isDownloading;

    private int source;
    private int amuseLocation;
    private int mSubType;
    private int listPosition2;
    private int columnsId;

    private TXCloudVideoView videoView;
    private TXVodPlayer player;
    private SimpleDraweeView coverView;


    //ui
    private ConstraintLayout topLayout;
    private LinearLayout containerLayout;
    private ConstraintLayout bottomLayout;

    private BaseAdHandler adController;
    private RewardAdDialog1 rewardAdDialog;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    private int clickType;

    //周期
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("dev", TAG + " -> onResume -> columnsId: " + columnsId + ", PColumnsId: " + listPosition2 + ", source: " + source + ", mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
        DebugLog.write(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source + ", mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
        // On ColorOS, if the list is still empty and isPaused was not cleared by onSuccess, the
        // list is dropped and reloaded. The return then skips resuming and the selection event.
        if (isPaused && getVideoCount() == 0 && RomUtils.isColorOs() && mPresenter != null) {
            Logger.info("dev", TAG + " 1 .....");
            mPresenter.dropDown();
            return;
        }
        // autoPlayEnabled is set true by transformPage for ad or empty pages, so those pages stay
        // paused here. isDownloading also blocks the resume.
        if (!autoPlayEnabled && !isDownloading) {
            Logger.info("dev", TAG + " 2 .....");
            Logger.info("dev", TAG + " -> onResume -> mIsAd: " + autoPlayEnabled + ", mIsStop: " + isDownloading);
            resumePlayback();
        }
        onEventMainThread(new SelectionEvent(1));
        // Checked even when the resume above was skipped, so a visible guide on the first tab
        // always leaves playback paused.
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
            // currentVideo and the loading dialog are only refreshed when the pager is at the
            // first item. Other positions keep the video they already had.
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
        if (view.getId() == R.id.layout_guide) {
            // Message 2 is the same number passed to updateGuideVisibility for this guide.
            // Removing it stops a pending guide step after the user dismissed it.
            handler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            // Stored under the same key updateGuideVisibility is given in transformPage.
            PrefsStore.getInstance().putBoolean("key_preview_guide", false);
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (mIvScrollGuide != null)
                mIvScrollGuide.g();
        }
    }

    @Override
    public void onRewardCancel() {
        try {
            Logger.info("dev", TAG + " -> onShowRewardCancel");
            String prefix = LogReporter.getInstance().getPrefix();
            if (TextUtils.isEmpty(prefix))
                prefix = "取消其他情况广告解锁";
            // Falls back to SET_VIDEO when there is no presenter to map clickType.
            logSetResult(prefix, LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter != null ? mPresenter.getSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);
            GuideConfigStore.getInstance().setGuideSkipped(false);
            GuideConfigStore.getInstance().setGuideFinished(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareSetVideo(Video video) {
        if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            clickType = EnumVideoBtnClickType.设动态昵称.getValue();
        } else if (video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue() || video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
            clickType = EnumVideoBtnClickType.设微信朋友圈.getValue();
        } else {
            clickType = EnumVideoBtnClickType.保存相册.getValue();
        }
        // currentVideo is replaced before handleSetVideo, so everything downstream sees the video
        // being set.
        currentVideo = video;
        handleSetVideo(video);
    }

    @Override
    public void onSetCallShowClick(Video video, boolean isLock) {
        setVideo(video, EnumRewardAdFrom.点击设来电秀.getValue(), isLock, !isVipAdAvailable(), true, 0);
    }

    public void pausePlayback() {
        try {
            Logger.info("dev", TAG + " -> pause");
            if (videoView != null) videoView.onPause();
            if (player != null) player.pause();
            // Pausing also closes the reward dialog, so leaving the screen never leaves it open.
            if (rewardAdDialog != null) rewardAdDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        try {
            Logger.info("dev", TAG + " -> refresh");
            // Setting the adapter again rebinds every page. Without the jump below the pager would
            // return to item 0.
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
        DaggerFunnyPlayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void showLoading() {
        Logger.info("dev", TAG + " -> showLoading");
        // The dialog is created once and reused. If the activity is gone or finishing, nothing is
        // created or shown.
        if (loadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        hideLoadingDialog();
        ActivityLauncher.showText(message);
    }

    @Override
    public void transformPage(@NonNull View v, float position) {
        // ViewPager2 calls this for every visible page on each scroll step. Only a page resting
        // exactly at offset 0 is treated as the current one.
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
            coverView = v.findViewById(R.id.cover_view);
            RelativeLayout playerContainer = v.findViewById(R.id.layout_preview);
            topLayout = v.findViewById(R.id.cl_top_container);
            containerLayout = v.findViewById(R.id.root_layout_container);
            bottomLayout = v.findViewById(R.id.cl_bottom_layout);

            // The first child of layout_preview decides the page kind. A TXCloudVideoView means a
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
                        // A positive playable duration or a pending prepare means the player is
                        // already loaded, so it is resumed rather than started again. The flag is
                        // cleared so the next pass does not count it again.
                        if (player.getPlayableDuration() > 0 || playerInfo.isPreparingPlay) {
                            playerInfo.isPreparingPlay = false;
                            // With deferLoad set, the first item on a tab other than the first
                            // stays paused instead of auto-playing.
                            if (deferLoad && currentPosition == 0 && !firstTab) {
                                pausePlayback();
                            } else {
                                resumePlayback();
                            }
                        } else {
                            // Start is delayed 1500 ms only on API 23 or lower, when active and
                            // not on the first tab. Otherwise the 0 delay still posts it after the
                            // current layout pass.
                            long delay = 0;
                            if (!firstTab && isActive && RomUtils.isApiAtMost23()) {
                                delay = 1500;
                            }
                            videoView.postDelayed(() -> startPlayback(playerInfo), delay);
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
            // Runs on every settle of this type of video, restarting the image download and guide
            // check each time.
            if (currentVideo != null && currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                try {
                    new MultiStringDownloadHandler(getActivity(), EnumVideoBtnClickType.设锁屏.getValue(), currentVideo.getImgList(), this::onImageCallback).start();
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

    @Override
    public void onCategorySelect(String title) {
        Logger.info("dev", TAG + " -> onCategorySelectClick : " + title);
    }

    @Override
    public void onVideoSelected(Video video, boolean selected) {

    }

    // 权限判断
    public void checkPermissionAndSet() {
        Logger.info("dev", TAG + " -> checkPermissionAndSet");
        DebugLog.write(TAG + " -> checkPermissionAndSet");
        // On this ROM only the two listed click types go through the storage permission request.
        // The return means the other checks below never run for them.
        if (RomUtils.isMiuiVideoDetailAvailable() && (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.设锁屏.getValue())) {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.Group.STORAGE)
                    .onGranted(perms -> onStorageDeniedRetry(perms))
                    .onDenied(perms -> showStorageTip(perms))
                    .start();
            return;
        }
        boolean needAccessRequest = RomUtils.isHarmonyOsBetween4And10();
        boolean needThreeHint = mPresenter != null && mPresenter.needPermissionGuide(clickType);
        // The basic permission page opens when the presenter reports it missing, unless the device
        // is in the HarmonyOS 4–10 range and the three-step guide is also needed.
        if ((!needAccessRequest || !needThreeHint) && mPresenter != null && !mPresenter.hasBasicPermission(getActivity())) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                openBasicPermission(!needThreeHint, !needThreeHint);
            }
            return;
        }
        if (mPresenter != null && needThreeHint) {
            // Request code 998 marks the return from the permission page.
            ActivityHelper.openPermissionPageFromFragment(this, 998, false);
            return;
        }
        downloadOrSet();
    }

    @Override
    public void launchMusicPicker() {
        PermissionEntity entry = AccessibilityController.getInstance().getSeventhEntry();
        if (entry != null && entry.getIntent() != null) {
            // Request code 999 marks the return from this picker. Message 1 on handler2 follows
            // 200 ms after the launch.
            startActivityForResult(entry.getIntent(), 999);
            handler2.sendEmptyMessageDelayed(1, 200L);
        }
    }

    @Override
    public void onChangeMusicResult(IRingInfo audio, String newUrl, boolean success) {
        Logger.info("dev", TAG + " -> changeMusicCallBack");
        DebugLog.write(TAG + " -> changeMusicCallBack");
        // A failed change or missing video just resumes the current playback.
        if (!success || currentVideo == null) {
            resumePlayback();
            return;
        }
        // For these sources the video is edited in place. All three URLs point to the new file,
        // and the name changes only for the music-change source.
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
            // (int) keeps the low 32 bits of the milliseconds, so the id can be negative and
            // repeats about every 49.7 days (2^32 ms).
            int videoId = (int) System.currentTimeMillis();// 用系统时间戳作为临时视频id
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_module", EnumTabType.换配乐.getValue());
            intent.putExtra("data_has_more", false);
            intent.putExtra("data_video_id", videoId);
            intent.putExtra("data_ev_path", "ev." + "change_music.detail");
            intent.putExtra("key_create_preview", true);
            ArrayList<Video> list = new ArrayList<>();
            // Gives the clone a download URL when the video has none.
            if (TextUtils.isEmpty(currentVideo.getDownloadUrl())) {
                currentVideo.setDownloadUrl(currentVideo.getVideoOverlayUrl());
            }
            list.add(currentVideo.clone(videoId, newUrl, EnumTabType.换配乐.getValue(), audio.getRingName()));
            // The list goes through the cache store under "data_video_list", not through the
            // intent extras.
            GuideConfigStore.getInstance().putCacheValue("data_video_list", list);
            launchActivity(intent);
        }
    }

    public void resumePlayback() {
        // While this flag is set, nothing resumes, not even the guide pause below.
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
        Logger.info("dev", "clearAd...." + currentPosition);
        DebugLog.write(TAG + "clearAd...." + currentPosition);
        // The video is captured before ads are removed because removal shifts indexes. For
        // example, with ads at 1 and 3, the item at 4 becomes 2, and the id lookup finds its new
        // index.
        currentVideo = getVideoAt(currentPosition);
        if (playerAdapter != null) {
            playerAdapter.removeAdvertisements();
        }
        if (currentVideo != null)
            currentPosition = findPositionById(currentVideo.getId(), 0);
        reloadAdapter();
    }

    public void saveChargeVideoLog(Video currentVideo) {
        ChargeLogReq chargeLogBean = new ChargeLogReq();
        // "ldx" is the default, and any subtype not listed ends as "history".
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
        // value stays "set_video" for this click type and for any type not listed below.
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
        // Example: ring subtype with the ring click type gives "ev.charge.ring.set_ring".
        chargeLogBean.ev_path = "ev.charge." + path + "." + value;
        chargeLogBean.resource_id = currentVideo.getId();
        chargeLogBean.resource_type = currentVideo.gainResourceType();
        chargeLogBean.resource_name = currentVideo.getName();
        chargeLogBean.resource_author = currentVideo.getCreator();
        chargeLogBean.resource_category_id = currentVideo.getCategoryId();
        chargeLogBean.resource_category = currentVideo.getCategory();
        chargeLogBean.pcolumns_id = listPosition2;
        chargeLogBean.columns_id = columnsId;
        // amuse_id takes columnsId, the same value as columns_id.
        chargeLogBean.amuse_id = columnsId;
        chargeLogBean.amuse_location = amuseLocation;
        chargeLogBean.position = currentVideo.getPosition();
        Logger.info("dev", "saveChargeVideoLog....." + chargeLogBean.toString());
        // The bean is stored before the report is sent.
        PrefsStore.getInstance().putObject("data_charge_log", chargeLogBean);
        // The bean is built from the parameter, while the presenter receives the field
        // this.currentVideo. The two differ when a caller passes another video.
        if (mPresenter != null)
            mPresenter.reportChargeLog(this.currentVideo, value);
    }

    //下一个
    public void playNextVideo() {
        try {
            // The next video is looked up before ads are removed. When it is null, currentPosition
            // is left unchanged and only the adapter reloads.
            currentVideo = getVideoAt(currentPosition + 1);
            if (playerAdapter != null) {
                playerAdapter.removeAdvertisements();
            }
            if (currentVideo != null)
                currentPosition = findPositionById(currentVideo.getId(), 0);
            reloadAdapter();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
