/*
 * Runs the screen that sets a previewed video as the call-show. The video loops in a call-screen
 * mockup, and the user may pick contacts (request 4) or a replacement ring (request 6) before
 * confirming. Confirming passes runtime and settings-page permission checks, then downloadOrSet. A
 * picked ring goes through FFmpeg on a serial background thread, and CombineSubscriber then
 * repoints localPath and audioPath and calls set. set scans or downloads the file, and setRingtone
 * runs applySetting in the background, which registers the audio globally or per contact, saves
 * through the presenter, and finishes with set_status, set_reason and click_type extras.
 */
package com.android.xiu.widget.app.setcallvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import accessibility.AccessibilityController;
import accessibility.PermissionJumpUtil;

import app.device.PermissionUtils;
import app.device.RomUtils;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import app.injection.DaggerVideoSetComponent;
import app.permission.ContactsPermission;
import app.permission.PermissionEntity;
import app.ringtone2.RingtoneRepository;
import app.ringtone2.RingtoneUtils;
import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.video3.Mp4AudioExtractor;

import audio.player.SeekablePlayer;

import butterknife.BindView;
import butterknife.OnClick;

import callback.PhoneCallback;
import callback.GrantCallback;
import callback.PermissionCallback;

import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.SelectContentListActivity;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.selectcontacts.SelectContactsActivity;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.ManifestPermissionDialog;
import com.android.xiu.widget.widget.ManifestPermissionPhoneDialog;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.android.xiu.widget.widget.VivoContactsPermissionDialog;
import com.beizi.ad.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import common.ClickGuard;
import prefs.SpHelper;

import constants.PermissionConstants;

import videoset.VideoSetModule;

import debug.DebugLog;

import com.jess.arms.di.component.AppComponent;

import download2.DownloadRunnable;
import download2.Downloader;

import permission.PermissionChecker;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit2.HttpException;

import permission.PermissionRequest;

import app.logging.LogReporter;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.ContactHelper;
import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.AudioHelper;
import app.util2.ScreenUtils;
import app.util2.StackTraces;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.ViewAnimations;

public class VideoSetActivity extends BaseBzShowActivity<VideoSetPresenter> implements VideoSetModule, ITXVodPlayListener, PermissionCallback, GrantCallback, WeakDownloadListener.Listener, PhoneCallback {
    /**
     * Built and configured in initParms and released and nulled in releaseResources, so callbacks
     * compare against it or check it for null. Its duration also caps the FFmpeg output and feeds
     * the ring picker's duration field.
     */
    protected TXVodPlayer player;
    /**
     * Counted up only in onPlayError, for play error -2301.
     */
    protected int errorCount;
    /**
     * Sum of whole-second steps the preview has advanced, built up in onPlayProgress across loops
     * of the video.
     */
    protected int playedProgressSum;
    /**
     * Last progress second seen by onPlayProgress. It is reset to 0 at the final second, so the
     * first tick of the next loop counts as a step.
     */
    protected int lastProgress;
    protected Video video;//预览的视频
    /**
     * Plays the picked ring during preview while the video is muted. It is created on the first
     * pick, reset on later picks, and released when the original sound is chosen again.
     * combineAudioAndVideo reads its duration to decide how many copies of the ring to mix in.
     */
    protected SeekablePlayer musicPlayer;
    @BindView(R.id.rl_container)
    RelativeLayout mLayoutContainer;
    @BindView(R.id.layout_preview)
    RelativeLayout mLayoutPreview;
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.tv_music_name)
    TextView mTvMusic;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_answer)
    ImageView mIvAnswer;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    private LoadingDialog loadingDialog;
    /**
     * Null means the video keeps its own sound. A value with a non-empty play url makes
     * downloadOrSet go through the FFmpeg merge instead of a plain set.
     */
    private RingItem selectedRing;//选择的铃声
    /**
     * Filled from the contact picker result. A non-empty list makes the confirm button use the
     * 指定联系人 click type, and applySetting then sets each contact separately.
     */
    private List<ContactInfo> selectedContacts;//选择的联系人
    /**
     * Filled by prepareVideoSource and used as the download source for both the first download and
     * the single retry.
     */
    private String sourceUrl;//视频链接地址
    private String playUrl;//预览视频地址
    /**
     * Starts equal to playUrl, is replaced by the presenter's resolveVideoPath in
     * prepareVideoSource, and is replaced again by the FFmpeg output after a merge.
     */
    private String localPath;//设置时使用的本地视频地址
    /**
     * Derived in prepareVideoSource from an MD5 name under the audio directory. applySetting
     * extracts into it, or points it at the video file itself when the isHarmonyOs910 flag is set.
     */
    private String audioPath;//音频路径
    /**
     * Stays at 0 or 1. It allows exactly one re-download after a failed or short download and is
     * reset to 0 on every final outcome, so the next attempt gets its own retry.
     */
    private int retryCount;
    /**
     * Read from the data_module extra, where Bundle.getInt gives 0 when the extra is absent. It
     * stands in for the video's source when that source is 0, and it chooses the success handling
     * in onRingSetSuccess.
     */
    private int module;//视频来源
    /**
     * Set by the confirm button before any permission step. It steers permission groups and
     * failure messages and is copied into every result intent.
     */
    private int clickType;
    /**
     * Only read and cleared in requestPermissionsIfNeeded. When true, the next denial adds
     * READ_PHONE_STATE and shows the settings guide instead of the permission dialog.
     */
    private boolean permissionRequested;
    /**
     * Wall-clock time of the last accepted setRingtone call, used as a one-second debounce. It is
     * zeroed after returning from settings so the next attempt is not swallowed.
     */
    private long lastRingtoneTime;
    /**
     * elapsedRealtime of the last accepted FFmpeg run. Zero means none has run yet.
     */
    private long lastFFmpegTime;
    /**
     * Posts delayed permission prompts, the settings-page polling and the one-time success toast.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Callbacks for the retry downloads started through Downloader. The first download goes
     * through DownloadManager and reports to the activity's own download methods instead.
     */
    private DownloadResultListener downloadCallback = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable downloadTask, int errorCode, String errorMsg) {
            if (!isFinishing()) {
                ToastHelper.getInstance().showToastText(errorMsg);
            }
            hideLoading();
            retryCount = 0;
        }

        // Unlike onDownloaded, this path does no size check. Media scanning is skipped for the
        // wallpaper and lock-screen click types.
        @Override
        public void onDownloadSuccess(DownloadRunnable downloadTask, File outFile) {
            try {
                if (RomUtils.isHarmonyOs910() && clickType != EnumVideoBtnClickType.设壁纸.getValue() && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                    VideoWallpaperHelper.scanMediaFile(VideoSetActivity.this, VideoSetActivity.this.localPath);
                }
                VideoSetActivity.this.setRingtone();
                retryCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Adapts Downloader's byte counts to the percentage shown by onDownloading.
     */
    private DownloadProgressListener downloadProgressListener = (downloadTask, downloadSize, fileSize) -> onDownloadProgress(downloadTask, downloadSize, fileSize);
    /**
     * Cached result of the presenter's shouldShowGuide for the current clickType, refreshed on
     * each checkPermissionAndSet.
     */
    boolean permissionNeeded = false;
    /**
     * Wall-clock time of the last scheduled stopPreviewAudio, used to throttle scheduling to once
     * every 1200 ms.
     */
    private long lastPlayEventTime;

    /**
     * Reads the shared current video and picks its play source. A local file is used when the
     * source is 创作 and the path lies under storage/emulated/0/ and exists; otherwise the overlay
     * url is used. It then builds the preview player: portrait, full fill, looping, hardware
     * decode, up to 16 cached items, autoplay with sound at full volume. With no current video,
     * playUrl and localPath stay null and initData skips the preview.
     */
    @Override
    public void initParms(Bundle parms) {
        Video video = AppState.getInstance().getCurrentVideo();
        module = parms.getInt("data_module");
        if (video != null) {
            this.video = video;
            // Unlike prepareVideoSource, this test uses the video's own source with no fallback to
            // module.
            if (this.video.getSource() == EnumTabType.创作.getValue() && StringUtils.isNotBlank(this.video.getLocalUrl())
                    && this.video.getLocalUrl().contains("storage/emulated/0/") && FileUtil.fileExists(this.video.getLocalUrl())) {
                playUrl = video.getLocalUrl();
                localPath = video.getLocalUrl();
            } else {
                playUrl = video.getVideoOverlayUrl();
                localPath = video.getVideoOverlayUrl();
            }
        }
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setCacheFolderPath(StorageDirs.getVideoCacheDir(this));
        //设置最大缓存个数
        config.setMaxCacheItems(16);
        player = new TXVodPlayer(this);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setLoop(true);
        player.setVodListener(this);
        player.stopPlay(true);//停止
        //硬解
        player.enableHardwareDecode(true);
        player.setConfig(config);
        player.setAutoPlay(true);
        player.setMute(false);
        player.setAudioPlayoutVolume(100);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_set;
    }

    /**
     * Sizes the preview frame and video area from the screen and video aspect ratios, shows the
     * cover until the first frame arrives, starts the looping answer animation, then binds the
     * player and starts playUrl. Any Throwable is only logged, so a layout failure leaves a partly
     * set-up screen instead of a crash.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            if (video != null) {
                //处理播放视频区域
                RelativeLayout.LayoutParams  videoPaddingParams = createPreviewLayoutParams();
                mLayoutPreview.setLayoutParams(videoPaddingParams);
                RelativeLayout.LayoutParams videoLayoutParams = createCoverLayoutParams(video);
                mIvCover.setLayoutParams(videoLayoutParams);
                if (StringUtils.isNotBlank(video.getCover())) {
                    GlideLoader.loadImage(mIvCover,video.getCover());
                } else {
                    mIvCover.setVisibility(View.GONE);
                }
                mTXCloudVideoView.setLayoutParams(videoLayoutParams);
                //执行接听的动画
                ViewAnimations.jumpUpAnticipate(mIvAnswer, Animation.INFINITE);
                // 绑定播放器视图到视频播放器
                player.setPlayerView(mTXCloudVideoView);
                // 开始播放视频
                player.startPlay(playUrl);
                // Stores the duration the player reports at this moment into the video.
                video.setDuration((int) player.getDuration());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when a runtime request or settings page was launched, and false when it went
     * straight to downloadOrSet or the activity is finishing. Runtime requests go out when the
     * presenter exists, needsPermission returns false, and either the ROM is not the
     * isEmuiHarmonyOs kind or no guide is needed. If a guide is needed, requestPermissions gets
     * (false, false); otherwise it gets (true, true).
     */
    public boolean checkPermissionAndSet() {
        Logger.info("neil","VideoSetActivity -> checkPermissionAndSet");
        DebugLog.record("VideoSetActivity -> checkPermissionAndSet");
        boolean isEmuiHarmony = RomUtils.isEmuiHarmonyOs();
        // Clears the stored overlay flag whenever the overlay permission is missing, so later
        // reads of key_overlay match the current state.
        if (!PermissionUtils.hasOverlayPermission(this)) {
            PrefsStore.getInstance().putBoolean("key_overlay", false);
        }
        if (mPresenter != null) {
            permissionNeeded = mPresenter.shouldShowGuide(clickType);
        }
        if ((!isEmuiHarmony || !permissionNeeded)
                && mPresenter != null && !mPresenter.needsPermission(this)) {
            if (isFinishing()) {
                return false;
            }
            requestPermissions(!permissionNeeded, !permissionNeeded);
        } else {
            // A needed guide opens the permission page with request 998, which onActivityResult
            // resumes through retrySetAfterSettings. With no presenter, the flow falls through to
            // downloadOrSet.
            if (mPresenter != null && permissionNeeded) {
                ActivityHelper.openPermissionPage(this, 998, false);
                return true;
            }
            downloadOrSet();
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_contact, R.id.tv_music_name, R.id.tv_sure, R.id.iv_back})
    public void onClick(View view) {
        if (!ClickGuard.isAllowed()) return;
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.tv_contact://指定联系人
                startContactActivityWithPermission();
                break;
            case R.id.tv_music_name://手动选择铃声
                chooseMusic();
                break;
            case R.id.tv_sure://设置点击
                if (selectedContacts != null && !selectedContacts.isEmpty()) {//判断是否有选择指定联系人
                    clickType = EnumVideoBtnClickType.指定联系人.getValue();
                } else {
                    clickType = EnumVideoBtnClickType.设来电秀.getValue();
                }
                handleClick();
                break;
        }
    }

    /**
     * On isHarmonyOs910 ROMs, storage permission is checked first; the contact flow then skips
     * checkPermissionAndSet and goes straight to downloadOrSet. Other ROMs go to
     * checkPermissionAndSet directly.
     */
    private void handleClick() {
        Logger.info("neil","VideoSetActivity -> handleClick");
        DebugLog.record("VideoSetActivity -> handleClick");
        if (RomUtils.isHarmonyOs910()) {
            if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                setContactVideoRingtoneClick();
            } else {
                setVideoRingtoneClick();
            }
        } else {
            checkPermissionAndSet();
        }
    }

    /**
     * Opens the ring picker with request 6. Besides the current pick, it passes a made-up RingItem
     * with id "-1" that stands for the video's own audio; onActivityResult treats a returned "-1"
     * as going back to the original sound. isFirstChoose tells the picker that nothing has been
     * picked yet.
     */
    public void chooseMusic() {
        DebugLog.record("VideoSetActivity -> chooseMusic");
        Intent intent = new Intent(this, SelectContentListActivity.class);
        intent.putExtra("item_id", String.valueOf(GuideConfigStore.getInstance().getGuideCountLimit()));
        intent.putExtra("data_select_list", selectedRing);
        boolean isFirstChoose = false;
        if (selectedRing == null) {
            isFirstChoose = true;
        }
        if (video != null) {
            String playCount = video.handlePlayCount();
            intent.putExtra("data_audio_info", new RingItem("-1", video.getAacUrl(), "视频原音", video.getCreator(), String.valueOf((int) player.getDuration()), playCount, "0", isFirstChoose, 2));
            if (selectedRing != null) {
                intent.putExtra("data_select_list", selectedRing);
            }
        }
        startActivityForResult(intent, 6);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * With basic permission already held, the picker opens at once. Otherwise contact permissions
     * are requested, and a grant or denial goes to the matching handler below.
     */
    private void startContactActivityWithPermission() {
        DebugLog.record("VideoSetActivity -> startContactActivityWithPermission");
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            PermissionChecker.with(this).runtime().permission(PermissionNames.CONTACT_PERMISSIONS).onGranted(permissionsList -> VideoSetActivity.this.onContactsPermissionGranted(permissionsList)).onDenied(permissionsList -> VideoSetActivity.this.onContactsPermissionDenied(permissionsList)).start();
        } else {
            startContactsActivity();
        }
    }

    /**
     * Opens the contact picker with request 4 and the current list, so earlier picks show as
     * selected. The picked list comes back in the contacts extra.
     */
    public void startContactsActivity() {
        DebugLog.record("VideoSetActivity -> startContactsActivity");
        Intent intent = new Intent(VideoSetActivity.this, SelectContactsActivity.class);
        intent.putExtra("data_select_list", (Serializable) selectedContacts);
        intent.putExtra("data_title", getString(R.string.select_contact_title));
        intent.putExtra("data_from", 1);
        VideoSetActivity.this.startActivityForResult(intent, 4);
    }

    /**
     * The preview frame takes 55% of the screen width, or 62% when height/width is at least 1.82;
     * its height comes from the layout. For example, 1080x2340 gives 2.17, so the width is
     * 0.62*1080 = 669 px, while 1080x1920 gives 1.78, so it is 0.55*1080 = 594 px. The frame is
     * centered.
     */
    public RelativeLayout.LayoutParams createPreviewLayoutParams() {
        int width = ScreenUtils.getMetricsWidth();
        int maxHeight = ScreenUtils.getMetricsHeight();
        double bHeight = (double) maxHeight / (double) width;
        double previewWidth = 0.55;
        if (bHeight < 1.82) {
            previewWidth = 0.55;
        } else {
            previewWidth = 0.62;
        }
        int previewHeight = mLayoutPreview.getLayoutParams().height;
        RelativeLayout.LayoutParams videoPaddingParams = new RelativeLayout.LayoutParams((int) (width * previewWidth), previewHeight);
        videoPaddingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return videoPaddingParams;
    }

    /**
     * Matches the frame width from createPreviewLayoutParams minus a 16 dp margin. A video with
     * height/width under 1.6 gets a height scaled to its aspect; taller videos keep the layout's
     * height. On a 1080x1920 screen with dpToPx(16) = 48, the width is 594-48 = 546; a 1280x720
     * video then gets 546*720/1280 = 307 px, while a 720x1280 video keeps the layout height.
     */
    public RelativeLayout.LayoutParams createCoverLayoutParams(Video video) {
        int width = ScreenUtils.getMetricsWidth();
        int maxHeight = ScreenUtils.getMetricsHeight();
        double bHeight = (double) maxHeight / (double) width;
        double previewWidth = 0.55;
        if (bHeight < 1.82) {
            previewWidth = 0.55;
        } else {
            previewWidth = 0.62;
        }
        int currentWidth = (int) (width * previewWidth);
        ViewGroup.LayoutParams videoLayoutParams = mTXCloudVideoView.getLayoutParams();
        int previewWidth2 = currentWidth - ScreenUtils.dpToPx(16.0F);
        int previewHeight2 = videoLayoutParams.height;
        //按照比例计算进行设置
        double bHeight2 = (double) video.getHeight() / (double) video.getWidth();
        if (bHeight2 < 1.6d) {
            previewHeight2 = previewWidth2 * video.getHeight() / video.getWidth();
        } else {
            previewHeight2 = videoLayoutParams.height;
        }
        RelativeLayout.LayoutParams videoLayoutParams2 = new RelativeLayout.LayoutParams(previewWidth2, previewHeight2);
        videoLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        return videoLayoutParams2;
    }

    /**
     * Fills sourceUrl, audioPath and localPath for a set. A source of 0 falls back to module. For
     * 创作 videos, the audio name hashes the name plus the media id, or plus the audio url when
     * there is no media id; other videos hash sourceUrl. Returns false only when the presenter
     * gives an empty local path. A null video, a missing presenter or a caught exception all still
     * return true.
     */
    private boolean prepareVideoSource() {
        try {
            if (video != null) {
                int videoSource = (video.getSource() == 0 ? module : video.getSource());
                if (videoSource == EnumTabType.创作.getValue() && !TextUtils.isEmpty(video.getLocalUrl())
                        && video.getLocalUrl().contains("storage/emulated/0/") && FileUtil.fileExists(video.getLocalUrl())) {
                    sourceUrl = video.getLocalUrl();
                } else {
                    sourceUrl = video.getVideoOverlayUrl();
                }
                String name = videoSource == EnumTabType.创作.getValue() ? (StringUtils.isNotBlank(video.getMediaId()) ? Md5Util.md5Hex(video.getName() + video.getMediaId()) : Md5Util.md5Hex(video.getName() + video.getAudioUrl())) : Md5Util.md5Hex(sourceUrl);
                audioPath = StorageDirs.getAudioDir(this) + File.separator + name + ".aac";
                if (mPresenter != null) {
                    localPath = mPresenter.resolveVideoPath(videoSource, sourceUrl);
                    if (TextUtils.isEmpty(localPath)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Both the grant and the denial of storage permission continue to checkPermissionAndSet, which
     * makes its own checks.
     */
    public void setVideoRingtoneClick(){
        Logger.info("neil","VideoSetActivity -> setVideoRingtoneClick");
        DebugLog.record("VideoSetActivity -> setVideoRingtoneClick");
        if (!AccessibilityController.getInstance().hasStoragePermission()) {
            PermissionChecker.with(this).runtime().permission(PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS).onGranted(permissionsList -> VideoSetActivity.this.onRingPermissionGranted(permissionsList)).onDenied(permissionsList -> VideoSetActivity.this.onRingPermissionDenied(permissionsList)).start();
        } else {
            checkPermissionAndSet();
        }
    }

    /**
     * A grant goes straight to downloadOrSet. A denial asks the presenter for a dialog with
     * request 275, and that result re-enters this method with the ringtone debounce cleared.
     */
    @Override
    public void setContactVideoRingtoneClick() {
        Logger.info("neil","VideoSetActivity -> setContactVideoRingtoneClick");
        DebugLog.record("VideoSetActivity -> setContactVideoRingtoneClick");
        if (!AccessibilityController.getInstance().hasStoragePermission()) {
            PermissionChecker.with(this).runtime().permission(PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS).onGranted(permissionsList -> VideoSetActivity.this.onContactPermissionGranted(permissionsList)).onDenied(permissionsList -> VideoSetActivity.this.onContactPermissionDenied(permissionsList)).start();
        } else {
            downloadOrSet();
        }
    }

    /**
     * A picked ring with a play url is merged over playUrl by FFmpeg first. Without one, the
     * video's own audio is used through a plain download-or-set with the loading dialog.
     */
    private void downloadOrSet() {
        Logger.info("neil","VideoSetActivity -> downloadOrSet");
        DebugLog.record("VideoSetActivity -> downloadOrSet");
        if (selectedRing != null && !TextUtils.isEmpty(selectedRing.getPlay_url())) {
            runFFmpegRxJava(playUrl, selectedRing.getPlay_url());
        } else {
            downloadOrSetWithLoading(true);
        }
    }

    /**
     * A false result from prepareVideoSource means the resolved local video is gone, so the
     * loading dialog is dropped and the user is told to create it again.
     */
    private void downloadOrSetWithLoading(boolean show) {
        Logger.info("neil","VideoSetActivity -> downloadOrSetWithLoading");
        DebugLog.record("VideoSetActivity -> downloadOrSetWithLoading");
        if (show) {
            showLoading();
        }
        if (prepareVideoSource()) {
            set();
        } else {
            hideLoading();
            ToastHelper.getInstance().showToastText("设置失败，视频从本地相册被删除了，请重新创作");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * The first I-frame hides the cover and starts the video's play count. Event 2005 goes to
     * onPlayProgress. Prepared resumes both the player and the view. Play-begin hides the cover,
     * and the repeat and complete counts are only raised when mIvCover is null. Any negative event
     * is handled as an error. Exceptions are logged and dropped.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        try {
            switch (event) {
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    if (mIvCover != null) {
                        mIvCover.setVisibility(View.GONE);
                    }
                    if (video != null) {
                        video.startPlay();
                    }
                    break;
                case 2005:
                    onPlayProgress(player, bundle);
                    break;
                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    if (this.player != null) {
                        this.player.resume();
                    }
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.onResume();
                    }
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    if (mIvCover != null) {
                        mIvCover.setVisibility(View.GONE);
                    } else {
                        if (video != null) {
                            video.increaseRepeatCount();
                            video.addCompletePlayCount();
                        }
                    }
                    break;
                default:
                    //播放失败
                    if (event < 0) {
                        onPlayError(player, event);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        com.jess.arms.mvp.c_2.d(this, e);
    }

    /**
     * The first failure (retryCount 0) deletes the partial file and downloads again through
     * Downloader with a random task id. A second failure reports the error and finishes with
     * SETTING_FAILED. The reason carries the HTTP status, or 0 for other exceptions, and a stack
     * summary of at most 256, for example 视频文件下载错误，code: 404，msg: ... The result code is still
     * RESULT_OK; success or failure travels in set_status.
     */
    @Override
    public void onDownloadFailed(Exception e) {
        try {
            if (this.retryCount == 0) {
                this.retryCount++;
                FileUtil.deletePath(localPath);//删除本地文件
                Downloader.getInstance().downloadFile(localPath, UUID.randomUUID().toString(), sourceUrl, true, downloadCallback, downloadProgressListener);
            } else {
                hideLoading();
                mPresenter.showErrorMessage();
                int code = 0;
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    code = httpException.code();
                }
                String error = StackTraces.getStackTraceSummary(e, 256);
                this.retryCount = 0;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("set_status", LogEnums.SET_STATE.SETTING_FAILED.ordinal());
                resultIntent.putExtra("set_reason", ("视频文件下载错误，" + "code: " + code + "，" + "msg: " + error));
                resultIntent.putExtra("click_type", clickType);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        } catch (Exception e2) {
            Logger.warnWithError("neil","VideoSetActivity -> onError", e2);
        }
    }

    /**
     * Does nothing once hideLoading has nulled the dialog, and reopens the dialog if it was
     * dismissed. The message is the processing_video text followed by the percent. From 100 on, it
     * switches to the finishing text.
     */
    @Override
    public void onDownloading(int progress) {
        try {
            if (loadingDialog != null) {
                String showProgress = GlobalApp.getAppContext().getString(R.string.processing_video);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                loadingDialog.setMessage(showProgress + progress + "%");
                if (progress >= 100) {
                    loadingDialog.setMessage("即将完成");
                }
            }
        } catch (Exception e) {
            Logger.warnWithError("neil","VideoSetActivity -> onProgress", e);
        }
    }

    /**
     * Compares the file on disk with the expected length. A complete file is scanned and set. A
     * short file is downloaded once more when retryCount is 0. A second short file goes to
     * onDownloadFailed; since retryCount is then 1, that takes the final failure path and
     * finishes.
     */
    @Override
    public void onDownloaded(long length) {
        if (FileUtil.getFileSize(localPath) >= length) {
            insertLocalVideo();
            setRingtone();
            this.retryCount = 0;
        } else if ((this.retryCount == 0)) {
            this.retryCount++;
            FileUtil.deletePath(localPath);
            Downloader.getInstance().downloadFile(localPath, UUID.randomUUID().toString(), sourceUrl, true, downloadCallback, downloadProgressListener);
        } else {
            onDownloadFailed(new IllegalStateException("downloaded file is incomplete"));
        }
    }

    /**
     * Accepts a run when none has run yet or when the whole seconds since the last one exceed 3.
     * Because of integer division, 3999 ms gives 3 and is dropped, while 4000 ms gives 4 and runs.
     * The blocking FFmpeg work then runs on the serial executor, away from the main thread.
     */
    public void runFFmpegRxJava(String videoPath1, String audioPath) {
        Logger.info("neil","VideoSetActivity -> runFFmpegRxJava");
        DebugLog.record("VideoSetActivity -> runFFmpegRxJava");
        try {
            //3秒内不重复执行
            long nowTime = SystemClock.elapsedRealtime();
            if (lastFFmpegTime <= 0 || (nowTime - lastFFmpegTime) / 1000 > 3L) {
                lastFFmpegTime = SystemClock.elapsedRealtime();
                showLoading();
                AppExecutors.executeSerially(() -> runCombineTask(videoPath1, audioPath));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in two steps. A synchronous FFmpeg call first writes an audio-free copy of the video to
     * tempVideo.mp4, deleting any old one first. A second, subscribed call then mixes the ring
     * into that copy and writes diy_<millis>.mp4. The output goes under the video dir on
     * isHarmonyOs910 ROMs and under the video root dir otherwise. Each command is split on single
     * spaces, so paths must not contain spaces to stay single arguments.
     */
    private void combineAudioAndVideo(String videoPath, String audioPath) {
        try {
            RxFFmpegInvoke.getInstance().onCancel();
            //判断系统版本是否应该存到video目录
            if (RomUtils.isHarmonyOs910()) {
                outputPath = StorageDirs.getVideoDir(this) + File.separator + "diy_" + System.currentTimeMillis() + ".mp4";
            } else {
                outputPath = StorageDirs.getVideoRootDir(this) + File.separator + "diy_" + System.currentTimeMillis() + ".mp4";
            }
            String tempVideoPath = StorageDirs.getVideoRootDir(this) + File.separator + "tempVideo.mp4";
            FileUtil.deletePath(tempVideoPath);//删除临时视频
            String cmdCut = "ffmpeg -i " + videoPath + " -c:v libx264 -vcodec copy -an " + tempVideoPath;//去除音轨的命令
            String[] cost = cmdCut.split(" ");
            RxFFmpegInvoke.getInstance().runFFmpegCmd(cost);
            //音频长度
            double mAudioDuration = musicPlayer.getPlayer().getDuration() / 1000.0;
            int mVideoDuration = player != null ? (int) player.getDuration() : 0;
            String cmd = "";
            Logger.info("VideoSetActivity", "runFFmpegRxJava: mVideoDuration:" + mVideoDuration + ", mAudioDUration:" + mAudioDuration + "," + audioPath + "," + this.audioPath + "," + localPath);
            // Audio at least as long as the video is cut to the video length with both streams
            // copied. For example, a 15 s video with 30.5 s of audio gives -t 15.
            if (mVideoDuration > 0 && mAudioDuration >= mVideoDuration) {
                Logger.info("VideoSetActivity", "runFFmpegRxJava 1:" + mVideoDuration + "," + mAudioDuration);
                //音频长度大于视频长度则截取音频至视频时间长度
                cmd = "ffmpeg -i " + tempVideoPath + " -i " + audioPath + " -t " + mVideoDuration + " -vcodec copy -acodec copy " + outputPath;
            } else {
                // Shorter audio is mixed over a video capped at 48 s. The cap only reaches the -t
                // commands and the progress total, since the mixing commands use -shortest.
                if (mVideoDuration > 48) {//时长最多48S
                    mVideoDuration = 48;
                }
                if (mAudioDuration <= 0) {
                    cmd = "ffmpeg -i " + tempVideoPath + " -i " + audioPath + " -t " + mVideoDuration + " -vcodec copy -acodec copy " + outputPath;
                } else {
                    //判断需要循环几次几条音轨
                    int loopTimes = (int) Math.ceil(mVideoDuration / mAudioDuration);
                    Logger.info("VideoSetActivity", "runFFmpegRxJava 2:" + loopTimes + "," + mVideoDuration + "," + mAudioDuration);
                    if (loopTimes <= 1) {
                        cmd = "ffmpeg -i " + tempVideoPath + " -i " + audioPath + " -t " + mVideoDuration + " -vcodec copy -acodec copy " + outputPath;
                    } else if (loopTimes == 2) {
                        // The second copy is delayed by the audio length truncated to whole
                        // seconds, so 10.7 s gives 10000 ms on both channels. The two inputs are
                        // then mixed, and -shortest stops at the shorter stream.
                        String dotAudios = " -i " + audioPath + " -i " + audioPath + " -filter_complex [1]adelay=" + "0|0[b];" + "[2]adelay=" + ((int) mAudioDuration * 1000) + "|" + ((int) mAudioDuration * 1000) + "[c];[b][c]amix=2";
                        cmd = "ffmpeg -i " + tempVideoPath + dotAudios + " -vcodec copy -copyinkf -shortest " + outputPath;
                    } else {
                        // With 8.x s of audio, the second copy starts at 8*1000+1000 = 9000 ms and
                        // the third at 8*1000*2+1400 = 17400 ms.
                        int secondDelayMs = (int) mAudioDuration * 1000 + 1000;
                        int thirdDelayMs = (int) mAudioDuration * 1000 * 2 + 1400;
                        String dotAudios = " -i " + audioPath + " -i " + audioPath + " -i " + audioPath + " -filter_complex [1]adelay=" + "0|0[b];" + "[2]adelay=" + secondDelayMs + "|" + secondDelayMs + "[b];" + "[3]adelay=" + thirdDelayMs + "|" + thirdDelayMs + "[b];" + "[b]" + "[b]" + "[b]amix=3";
                        cmd = "ffmpeg -i " + tempVideoPath + dotAudios + " -vcodec copy -copyinkf -shortest " + outputPath;
                    }
                }
            }
            String[] cmdArray = cmd.split(" ");
            // The subscriber gets the possibly capped video length as the total for its
            // percentages. Its activity reference is weak.
            combineSubscriber = new CombineSubscriber(this, mVideoDuration);
            RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribe(combineSubscriber);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 0 with the presenter's access guide opens the permission page with request 999. Mode 1
     * shows the permission dialog with no grant callback. Any other mode opens the settings guide
     * that lists the denied permissions.
     */
    @Override
    public void onDeny(List<String> permissions, int param2) {
        if (param2 == 0 && mPresenter != null && mPresenter.shouldShowAccessGuide()) {
            ActivityHelper.openPermissionPage(this, 999, false);
        } else if (param2 == 1) {
            new ManifestPermissionDialog(this, clickType, this, null).show();
        } else {
            showPermissionGuide(permissions);
        }
    }

    /**
     * Counts only ticks from this activity's player with a non-zero position. For a 15 s loop:
     * ticks 13 and 14 each add 1; 15 adds nothing and sets the baseline to 0; the next tick at 1
     * then adds 1. One second before the end, while a ring plays, the ring is rewound 995 ms
     * later, close to when the looping video starts again.
     */
    private void onPlayProgress(TXVodPlayer player, Bundle bundle) {
        int playedSeconds = bundle.getInt("EVT_PLAY_PROGRESS");
        int totalDuration = bundle.getInt("EVT_PLAY_DURATION");
        if (this.player == player && playedSeconds != 0) {
            if (playedSeconds < lastProgress) {
                lastProgress = playedSeconds;
            }
            if (lastProgress != playedSeconds && playedSeconds != totalDuration) {
                playedProgressSum += playedSeconds - lastProgress;
                lastProgress = playedSeconds;
            }
            if (playedSeconds == totalDuration) {
                lastProgress = 0;
            }
            if (totalDuration - playedSeconds == 1 && musicPlayer != null && musicPlayer.isPlaying()) {
                long curTime = System.currentTimeMillis();
                // Progress ticks can arrive more than once in the same second, so a second rewind
                // within 1200 ms is not scheduled.
                if (curTime - lastPlayEventTime < 1200) {
                    return;
                }
                lastPlayEventTime = curTime;
                AppExecutors.runOnMainDelayed(this::stopPreviewAudio, 995L);
            }
            // Hides the cover at second 1 in case the first-frame event did not hide it.
            if (playedSeconds == 1 && mIvCover != null && mIvCover.getVisibility() == View.VISIBLE){
                mIvCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rewinds only a ring that is still playing, so a pause in the meantime is left alone.
     */
    private void stopPreviewAudio() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.rewind();
        }
    }

    /**
     * Percent is the downloaded bytes divided by one hundredth of the total, taken as a whole
     * number. A 5,000,000-byte file gives 50,000 per percent, so 1,250,000 downloaded shows 25.
     * Negative sizes are ignored.
     */
    private void onDownloadProgress(DownloadRunnable downloadTask, long downloadSize, long fileSize) {
        if (downloadSize >= 0 && fileSize >= 0) {
            try {
                long fileLen = fileSize / 100;
                int progress = (int) ((float) downloadSize / fileLen);
                onDownloading(progress);//进度条
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only errors from this activity's player get a message. Every error is only logged; -2301
     * also raises errorCount.
     */
    private void onPlayError(TXVodPlayer player, int errCode) {
        String errPlay = "";
        if (this.player == player) {
            if (errCode == 2103) {
                errPlay = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
            } else {
                switch (errCode) {
                    case -2306:
                        errPlay = "获取点播文件信息失败";
                        break;
                    case -2305:
                        errPlay = "HLS解密key获取失败";
                        break;
                    case -2304:
                        errPlay = "h265解码失败";
                        break;
                    case -2303:
                        errPlay = "文件不存在";
                        break;
                    case -2302:
                        errPlay = "获取加速拉流地址失败";
                        break;
                    case -2301:
                        errorCount++;
                        errPlay = "网络连接失败";
                        break;
                }
            }
        }

        Logger.error("neil","VideoSetActivity -> onPlayEvent -> " + errPlay);
    }

    /**
     * Runs on the UI thread after a successful set. For 创作 and 换配乐 sources, the success toast is
     * posted 200 ms later, but only once per install, guarded by a preference; the music-changed
     * flag is also cleared. For 本地视频, a video with changed music is inserted into the media store.
     * Every path marks the call-show as set.
     */
    private void onRingSetSuccess() {
        hideLoading();
        if (module == EnumTabType.创作.getValue() || module == EnumTabType.换配乐.getValue()) {
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler.sendEmptyMessageDelayed(ActivityHandler.MSG_SET_SUCCESS_TIP, 200);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            video.setChangeMusic(false);
        } else if (module == EnumTabType.本地视频.getValue()) {
            if (video != null && video.hasChangeMusic()) {
                video.setChangeMusic(false);
                FileUtil.insertVideoIntoMediaStore(video.getVideoOverlayUrl());
            }
        }
        SpHelper.putBoolean("sp_video_show", true);
    }

    private void onSetFailed() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showErrorMessage();
        }
    }

    /**
     * Uses localPath directly when it exists and passes the video check: it is scanned and the
     * ringtone is set. Otherwise, with a sourceUrl, it downloads to localPath, wrapping the
     * activity as the listener. With neither, it reports failure and drops the loading dialog.
     */
    public void set() {
        Logger.info("neil","VideoSetActivity -> set");
        DebugLog.record("VideoSetActivity -> set");
        boolean validVideo = FileUtil.isValidVideo(localPath);
        if (FileUtil.fileExists(localPath) && validVideo) {
            insertLocalVideo();
            setRingtone();
        } else if (!TextUtils.isEmpty(sourceUrl)) {
            DownloadManager.getInstance().startDownload(sourceUrl, localPath, new WeakDownloadListener(this));
        } else {
            if (mPresenter != null) {
                mPresenter.showErrorMessage();
            }
            hideLoading();
        }
    }

    /**
     * Media scanning runs only on isHarmonyOs910 ROMs; other ROMs skip it.
     */
    private void insertLocalVideo() {
        if (RomUtils.isHarmonyOs910()) {
            VideoWallpaperHelper.scanMediaFile(VideoSetActivity.this, localPath);
        }
    }

    /**
     * Latest subscriber created by combineAudioAndVideo, replaced on each merge.
     */
    CombineSubscriber combineSubscriber;

    private void runCombineTask(String videoPath, String audioPath) {
        combineAudioAndVideo(videoPath, audioPath);
    }

    /**
     * Path of the latest FFmpeg output, which CombineSubscriber copies into localPath when the
     * merge finishes.
     */
    String outputPath;
    /**
     * Reached from CombineSubscriber after a merge, with localPath and audioPath already pointing
     * at the merged file.
     */
    public void set2() {
        set();
    }

    /**
     * Calls within 1000 ms of the last accepted one are dropped, so several download callbacks
     * firing together set the ringtone only once. The ROM flag is read on the calling thread, then
     * applySetting runs in the background.
     */
    private void setRingtone() {
        Logger.info("neil","VideoSetActivity -> setRingtone");
        DebugLog.record("VideoSetActivity -> setRingtone");
        if (System.currentTimeMillis() - lastRingtoneTime <= 1000) {
            return;
        }
        lastRingtoneTime = System.currentTimeMillis();
        boolean isHarmonyOs = RomUtils.isHarmonyOs910();
        AppExecutors.executeInBackground(() -> applySetting(isHarmonyOs));
    }

    /**
     * The parameter is the isHarmonyOs910 flag captured by setRingtone. Only the 设来电秀 and 指定联系人
     * click types do anything here. The video counts as local when its source is 本地视频, 我设置的来电秀 or
     * 发布详情. The method finishes the activity with a success or failure result from this background
     * thread.
     */
    private void applySetting(boolean result) {
        int index;
        boolean isLocalVideo;
        if (video == null || (video.getSource() != EnumTabType.本地视频.getValue() && video.getSource() != EnumTabType.我设置的来电秀.getValue()
                && video.getSource() != EnumTabType.发布详情.getValue())) {
            isLocalVideo = false;
        } else {
            isLocalVideo = true;
        }
        if (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            boolean result2 = false;
            Logger.info("VideoSetActivity", "设来电秀:" + clickType);
            // Extracts audio only when the aac file is missing and the flag is false; non-local
            // videos pass true as the third argument. With the flag set, the video file itself
            // becomes the audio path below.
            if (!FileUtil.fileExists(audioPath) && !result) {
                try {
                    result2 = true;
                    Mp4AudioExtractor audioExtractor = new Mp4AudioExtractor();
                    result2 = audioExtractor.mergeAudio(localPath, audioPath, !isLocalVideo);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                result2 = true;
            }
            if (result) {
                audioPath = localPath;
            }
            // Fails only when extraction returned false for a non-local video without the flag. A
            // local video whose extraction fails still goes on to be set.
            if (!result2 && !isLocalVideo && !result) {
                runOnUiThread(() -> onSetFailed());
                AccessibilityController.getInstance().reset();
                Intent resultIntent2 = new Intent();
                resultIntent2.putExtra("set_status", LogEnums.SET_STATE.SETTING_FAILED.ordinal());
                resultIntent2.putExtra("set_reason", "音频文件获取错误，设置失败");
                resultIntent2.putExtra("click_type", clickType);
                setResult(Activity.RESULT_OK, resultIntent2);
                finish();
                return;
            }
            String title = AudioHelper.getDisplayName(video.getName());
            RingInfo ringInfo = new RingInfo(title, audioPath);
            // With contacts picked, each one is set separately and the global ringtone is left
            // alone.
            if (clickType == EnumVideoBtnClickType.指定联系人.getValue() && selectedContacts != null && selectedContacts.size() > 0) {
                for (index = 0; index < selectedContacts.size(); index++) {
                    ContactInfo ci = selectedContacts.get(index);
                    Logger.info("neil","VideoSetActivity -> setContactVideo -> contactInfo : " + ci.toString());
                    DebugLog.record("VideoSetActivity -> setContactVideo -> contactInfo : " + ci.toString());
                    setContactRingtone(ci, ringInfo);
                }
            } else {
                // For the global set, the chosen video path is written into current_video_path
                // under the video root dir, and that file's modification time is used for the
                // saved record.
                String registerPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_video_path";
                FileUtils.readTextFile(registerPath);
                File dir = new File(registerPath);
                FileUtil.writeStringToFile(dir, localPath);
                RingtoneRepository repository = new RingtoneRepository(this);
                boolean ringIsSet = repository.setRingtone(ringInfo);
                // A failed ringtone write aborts only when the flag is true. Otherwise the flow
                // carries on and reports success.
                if (result && !ringIsSet) {
                    runOnUiThread(() -> onNewSetFailed());
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("set_status", LogEnums.SET_STATE.SETTING_FAILED.ordinal());
                    resultIntent.putExtra("set_reason", "新版设置来电秀-设置失败");
                    resultIntent.putExtra("click_type", clickType);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    return;
                }
                video.setTime(dir.lastModified() * 2);
                video.setContactName(GlobalApp.getAppContext().getString(R.string.all_calls));
                video.setDirPath(registerPath);
                video.setAudioUrl(audioPath);
                video.setAacUrl(video.getAacUrl());
                video.setDirName("current_video_path");
                if (mPresenter != null) {
                    mPresenter.saveVideoToDatabase(video, localPath, (int) dir.lastModified());
                }
            }
            // The service flag is only raised on ROMs without the flag.
            if (!result) {
                SpHelper.putBoolean("sp_can_start_service", true);
            }
            // The UI-side success handling is posted only when a presenter exists. The success
            // result, which asks for the set-more dialog, is sent either way.
            if (mPresenter != null) {
                runOnUiThread(() -> onRingSetSuccess());
            }
            AccessibilityController instance = AccessibilityController.getInstance();
            instance.disableAccessibilityService();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("set_status", LogEnums.SET_STATE.SETTING_SUCCESS.ordinal());
            resultIntent.putExtra("set_reason", "");
            resultIntent.putExtra("click_type", clickType);
            resultIntent.putExtra("show_set_more_dialog", true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private void onNewSetFailed() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showErrorMessage();
        }
    }

    /**
     * Works per contact and skips contacts with no mobile number. It writes localPath into a file
     * named after the number under the video root dir, then gives the contact the ringtone URI.
     * When the URI is empty or the brand check matches, the contact gets the raw audio path
     * instead. Exceptions are caught here, so one bad contact does not stop the rest of the loop.
     */
    private void setContactRingtone(ContactInfo contactInfo, RingInfo ringInfo) {
        try {
            if (contactInfo != null && video != null) {
                String number = contactInfo.getMobilePhone();
                if (!TextUtils.isEmpty(number)) {
                    String registerPath = StorageDirs.getVideoRootDir(this) + File.separator + number;
                    File dir = new File(registerPath);
                    FileUtil.writeStringToFile(dir, localPath);
                    Uri uri = RingtoneUtils.queryRingtoneUri(this, ringInfo, true);
                    boolean isLeVs = Build.BRAND.equalsIgnoreCase("LeEco");
                    if (TextUtils.isEmpty(uri.toString()) || isLeVs) {
                        ContactHelper.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioPath);
                        video.setAudioUrl(audioPath);
                    } else {
                        ContactHelper.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), uri.toString());
                        // In the URI branch on isHarmonyOs910 ROMs, the saved record keeps no
                        // audio url.
                        video.setAudioUrl(RomUtils.isHarmonyOs910() ? null : audioPath);
                    }
                    video.setContactName(contactInfo.getName());
                    video.setPhoneId(contactInfo.getPhoneId());
                    video.setTime(System.currentTimeMillis());
                    video.setDirPath(registerPath);
                    video.setDirName(number);
                    if (mPresenter != null) {
                        mPresenter.saveVideoToDatabase(video, localPath, (int) dir.lastModified());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls the dialog so that showLoading makes a new one. Until then, onDownloading and
     * CombineSubscriber stop updating any progress.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing dialog. A new one is only created while the activity is neither finishing
     * nor destroyed, so late callbacks cannot attach a dialog to a dead window.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                if (!isFinishing() && !isDestroyed()) {
                    loadingDialog = new LoadingDialog(this);
                } else {
                    return;
                }
            }
            loadingDialog.show();
        } catch (Throwable p0) {
            p0.printStackTrace();
        }
    }

    /**
     * Stops the current FFmpeg run. It is called after a merge ends or fails; the dialog argument
     * is not read.
     */
    public void cancelFFmpeg(DialogInterface dialog) {
        RxFFmpegInvoke.getInstance().exit();
    }

    @Override
    public void openPermissionSettings() {
        PermissionEntity permissionEntity = AccessibilityController.getInstance().getSeventhEntry();
        if (permissionEntity != null && permissionEntity.getIntent() != null) {
            startActivityForResult(permissionEntity.getIntent(), 999);
            handler.sendEmptyMessageDelayed(ActivityHandler.MSG_CHECK_TOP, 200);
        }
    }

    /**
     * Chooses the dialog variant by ROM and version range. In both, a denial leaves things as they
     * are when call and storage permission are already held. Otherwise an always-denied permission
     * opens the system permission page, other ROMs get the accessibility settings, and the listed
     * ROMs see this dialog again. Dismissing ends with UN_SETTING, and skipping opens the contact
     * picker. Nothing is shown while finishing.
     */
    public void showContactPermissionDialog() {
        Dialog dialog;
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> permissions, int param2) {
                    if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
                            startPermissionActivity();
                        } else if (!RomUtils.isMiui() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                            mPresenter.openAccessibilitySettings(VideoSetActivity.this, R.string.accessibility_guide_open_service);
                        } else {
                            showContactPermissionDialog();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    finishWithUnsetReason();
                }
            }, () -> onVivoContactsSkipped());
        } else {
            dialog = new ManifestPermissionStorageDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> permissions, int param2) {
                    if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                        if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
                            startPermissionActivity();
                        } else if (!RomUtils.isMiui() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                            mPresenter.openAccessibilitySettings(VideoSetActivity.this, R.string.accessibility_guide_open_service);
                        } else {
                            showContactPermissionDialog();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    finishWithUnsetReason();
                }
            }, () -> onStorageContactsSkipped());
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Handles call permission first (request 997), then storage (request 996), each through the
     * third entry's intent. Some ROM and version checks add a guide overlay on top. Otherwise, the
     * call branch removes any pending prompt 4 and posts prompt 2, and the storage branch does the
     * reverse, each 200 ms later. An exception falls back to the accessibility settings with text
     * for whichever permission is still missing.
     */
    public void startPermissionActivity() {
        try {
            if (!AccessibilityController.getInstance().hasCallPermission()) {
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity permissionEntity = AccessibilityController.getInstance().getThirdEntry();
                if (permissionEntity != null && permissionEntity.getIntent() != null) {
                    startActivityForResult(permissionEntity.getIntent(), 997);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        // The guide is shown only while isGuided() is false, and setChecked(true)
                        // follows it.
                        if (!permissionEntity.isGuided()) {
                            permissionEntity.setGuideDescFromRes(R.string.permission_guide_phone);
                            startActivity(permissionEntity.buildGuideIntent());
                            permissionEntity.setChecked(true);
                        }
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        permissionEntity.setGuideDescFromRes(R.string.permission_guide_click_permissions);
                        startActivity(permissionEntity.buildGuideIntent());
                    } else {
                        handler.onPageShown(4);
                        handler.sendEmptyMessageDelayed(ActivityHandler.MSG_PROPMT_STORAGE, 200);
                    }
                }
            } else if (!AccessibilityController.getInstance().hasStoragePermission()) {
                AccessibilityController.getInstance().initHelpers();
                PermissionEntity permissionEntity = AccessibilityController.getInstance().getThirdEntry();
                if (permissionEntity != null && permissionEntity.getIntent() != null) {
                    startActivityForResult(permissionEntity.getIntent(), 996);
                    if (RomUtils.isFuntouchOs() && (StringUtils.isVersionInRange("2.5", "2.6") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) && !AccessibilityController.getInstance().hasAccessibilityPermission()) {
                        if (!permissionEntity.isGuided()) {
                            permissionEntity.setGuideDescFromRes(R.string.permission_guide_storage);
                            startActivity(permissionEntity.buildGuideIntent());
                            permissionEntity.setChecked(true);
                        }
                    } else if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0")) {
                        permissionEntity.setGuideDescFromRes(R.string.permission_guide_click_permissions);
                        startActivity(permissionEntity.buildGuideIntent());
                    } else {
                        handler.onPageShown(2);
                        handler.sendEmptyMessageDelayed(ActivityHandler.MSG_PROPMT_CONTACT_STORAGE, 200);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                int descResId = 0;
                if (!AccessibilityController.getInstance().hasCallPermission()) {
                    descResId = R.string.open_phone_permission_in_settings;
                } else {
                    descResId = R.string.open_storage_permission_in_settings;
                }
                if (mPresenter != null) {
                    mPresenter.openAccessibilitySettings(this, descResId);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on request code: 4 returns from the contact picker; 997, 996 and 5 return from
     * the permission pages; 6 returns from the ring picker; 275 returns from the presenter's
     * permission dialog. Every other code, such as 998 and 999, is treated as a return from
     * settings and re-checks permissions before going on. Exceptions are logged and dropped,
     * leaving the screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("neil","VideoSetActivity -> onActivityResult:" + requestCode + "," + resultCode);
        try {
            if (requestCode == 4) {//指定联系人选择完成
                // Playback resumes whatever the result, since the picker covered the preview.
                resumePlayback();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing or empty list puts back the default select-contact label.
                    selectedContacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (selectedContacts != null && selectedContacts.size() > 0) {
                        Logger.info("neil","VideoSetActivity -> ContactInfo.size : " + selectedContacts.size());
                        DebugLog.record("VideoSetActivity -> ContactInfo.size : " + selectedContacts.size());
                        StringBuilder contactBuilder = new StringBuilder();
                        for (int i = 0; i < selectedContacts.size(); i++) {
                            Logger.info("neil","VideoSetActivity -> ContactInfo : " + selectedContacts.get(i).toString());
                            contactBuilder.append("&#8195;");
                            contactBuilder.append(selectedContacts.get(i).getName());
                            // Each name is prefixed with the em-space entity "&#8195;", 7
                            // characters that count toward the 12-character limit. So after the
                            // first name the list goes on only if that name has at most 5
                            // characters. At the third name (i == 2) the label always ends with 等
                            // and the total count, even when that name is the last.
                            if (i < 2 && (contactBuilder.length() <= 12 || i >= selectedContacts.size() - 1)) {
                                if (i == selectedContacts.size() - 1) {
                                    mTvContact.setText(Html.fromHtml(contactBuilder.toString()));
                                }
                                continue;
                            } else {
                                contactBuilder.append("等");
                                // With three contacts whose first two names have 2 characters
                                // each, the first pass has length 9 and goes on, and the second
                                // pass has length 18 and is not the last. The label then ends as
                                // the two names, 等, and the count text for 3.
                                mTvContact.setText(Html.fromHtml(contactBuilder + String.format(getString(R.string.people_count), selectedContacts.size())));
                                return;
                            }
                        }
                    } else {
                        mTvContact.setText(R.string.select_contact);
                    }
                }
            } else if (requestCode == 997 || requestCode == 996 || requestCode == 5) {
                // Still lacking basic permission shows the same dialog variants as
                // showContactPermissionDialog, but here skipping opens the picker directly. With
                // the permission granted, the picker opens at once.
                if (!AccessibilityController.getInstance().hasBasicPermission()) {
                    Logger.info("neil","onACtivityResult VivoContactsPermissionDialog");
                    Dialog dialog;
                    if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "4.0")) {
                        dialog = new VivoContactsPermissionDialog(272, this, new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> permissions, int param2) {
                                if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                    if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
                                        startPermissionActivity();
                                    } else if (!RomUtils.isMiui() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                                        mPresenter.openAccessibilitySettings(VideoSetActivity.this, R.string.accessibility_guide_open_service);
                                    } else {
                                        showContactPermissionDialog();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                finishWithUnsetReason();
                            }
                        }, () -> startContactsActivity());
                    } else {
                        dialog = new ManifestPermissionStorageDialog(272, this, new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> permissions, int param2) {
                                if (!AccessibilityController.getInstance().hasCallPermission() || !AccessibilityController.getInstance().hasStoragePermission()) {
                                    if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getAppContext(), permissions)) {
                                        startPermissionActivity();
                                    } else if (!RomUtils.isMiui() && !RomUtils.isFuntouchOs() && !RomUtils.isHuaweiOrHonor()) {
                                        mPresenter.openAccessibilitySettings(VideoSetActivity.this, R.string.accessibility_guide_open_service);
                                    } else {
                                        showContactPermissionDialog();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                finishWithUnsetReason();
                            }
                        }, () -> startContactsActivity());
                    }
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    startContactsActivity();
                }
            } else if (requestCode == 6) {//选择音乐返回
                // A real ring restarts the muted video from 0 and loads the ring into the preview
                // player. Choosing id "-1" or getting null clears the pick, frees the ring player
                // and gives the video back its sound. A cancelled picker only resumes playback.
                if (resultCode == Activity.RESULT_OK && data != null && video != null) {
                    selectedRing = (RingItem) data.getSerializableExtra("ring_list_select_info");
                    if (selectedRing != null && !TextUtils.equals(selectedRing.getId(), "-1")) {
                        mTvMusic.setText(selectedRing.getRingName());
                        player.seek(0);
                        player.setMute(true);
                        player.setAudioPlayoutVolume(0);
                        player.resume();
                        mTXCloudVideoView.onResume();
                        //播放铃声
                        if (musicPlayer == null) {
                            musicPlayer = new SeekablePlayer(selectedRing.getPlay_url());
                        } else {
                            musicPlayer.reset();
                            musicPlayer.setDataSource(selectedRing.getPlay_url());
                        }
                        musicPlayer.setStreamType(AudioManager.STREAM_MUSIC);
                        musicPlayer.prepare();
                    } else {//是视频原音或为null
                        mTvMusic.setText(getString(R.string.original_sound));
                        selectedRing = null;
                        if (musicPlayer != null) {
                            musicPlayer.release();
                            musicPlayer = null;
                        }
                        //播放视频
                        player.setMute(false);
                        player.setAudioPlayoutVolume(100);
                        resumePlayback();
                    }
                } else {
                    resumePlayback();
                }
            } else if (requestCode == 275) {
                // The debounce is cleared so that setting after the presenter's dialog is not
                // dropped as a repeat.
                lastRingtoneTime = 0;
                setContactVideoRingtoneClick();
            } else {
                AccessibilityController.getInstance().setClickType(clickType);
                // Waits 400 ms on isHuaweiOrHonor ROMs before reading permission state again after
                // settings returns.
                if (RomUtils.isHuaweiOrHonor()) {
                    AppExecutors.sleepQuietly(400);
                }
                // A guide still needed ends with UN_SETTING. When the presenter's needsPermission
                // returns false, runtime requests run again with the guide flag set.
                if (mPresenter.shouldShowGuide(clickType)) {
                    showSetFailedMessage();
                    finishWithUnsetReason();
                    return;
                } else if (!mPresenter.needsPermission(this)) {
                    requestPermissions(false, true);
                    return;
                }
                PermissionEntity callLogEntry = AccessibilityController.getInstance().getSeventhEntry();
                // The phone permission dialog is shown at most once, guarded by
                // key_permission_phone, and only outside the lock-screen type and isHarmonyOs910
                // ROMs, and only when a seventh entry exists. Otherwise request 999 continues
                // straight to downloadOrSet and 998 re-checks first.
                if (!PrefsStore.getInstance().getBoolean("key_permission_phone", false)
                        && clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs910() && callLogEntry != null) {
                    PrefsStore.getInstance().putBoolean("key_permission_phone", true);
                    if (isFinishing()) {
                        return;
                    }
                    new ManifestPermissionPhoneDialog(this, this).show();
                } else {
                    lastRingtoneTime = 0;
                    if (requestCode == 999) {
                        downloadOrSet();
                    } else if (requestCode == 998) {
                        retrySetAfterSettings();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from settings returns and from the permission dialog callbacks. With
     * hasSmsPermission the set goes on. Otherwise it finishes with BREAK_SETTING.
     */
    @Override
    public void retrySetAfterSettings() {
        if (AccessibilityController.getInstance().hasSmsPermission()) {
            downloadOrSet();
        } else {//再次检查没有"修改系统设置权限"，则中断设置来电秀流程
            ToastHelper.getInstance().showToastTextSafe("设置失败");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("set_status", LogEnums.SET_STATE.BREAK_SETTING.ordinal());
            resultIntent.putExtra("set_reason", "修改系统设置权限未开通");
            resultIntent.putExtra("click_type", clickType);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private void onVivoContactsSkipped() {
        startContactsActivity();
    }

    private void onStorageContactsSkipped() {
        startContactsActivity();
    }

    /**
     * Opens the app detail page through the first entry, then lays a guide over it with request
     * 998. The guide text is a ROM-specific first step, then, if any labels exist, step 2 naming
     * each permission, with the first label using its own format, then a ROM-specific allow tip.
     * An empty label list leaves only the first step. An exception, for example from a missing
     * entry, is only logged.
     */
    private void showPermissionGuide(List<String> permission) {
        try {
            if (!isFinishing()) {
                PermissionEntity autoEntry = AccessibilityController.getInstance().getFirstEntry();
                startActivity(autoEntry.getIntent());
                List<String> content = PermissionUtils.getPermissionLabels(getApplicationContext(), permission);
                StringBuilder builder = new StringBuilder();
                Context context = GlobalApp.getAppContext();
                if (RomUtils.isMiui()) {
                    builder.append(context.getString(R.string.app_detail_click_permission_manage));
                } else if (RomUtils.isFuntouchOs()) {
                    builder.append(context.getString(R.string.app_detail_click_single_permission));
                } else {
                    builder.append(context.getString(R.string.app_detail_click_permissions));
                }
                if (content.size() > 0) {
                    builder.append(String.format(context.getString(R.string.open_permissions_step), 2));
                    for (int i = 0; i < content.size(); i++) {
                        if (i == 0) {
                            builder.append(String.format(context.getString(R.string.permission_item_first), content.get(i)));
                        } else {
                            builder.append(String.format(context.getString(R.string.permission_item_next), content.get(i)));
                        }
                    }
                    if (RomUtils.isColorOs()) {
                        builder.append(context.getString(R.string.permission_fill_tip_choose_allow));
                    } else {
                        builder.append(context.getString(R.string.permission_fill_tip_allow));
                    }
                }
                autoEntry.setGuideDesc(builder.toString());
                Intent guideIntent = autoEntry.buildGuideIntent();
                startActivityForResult(guideIntent, 998);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside the lock-screen type and isHarmonyOs910 ROMs, runtime requests go out when
     * launchDefault is set, on the ONEPLUS ROM, or on Samsung with the guide flag; otherwise the
     * permission dialog is shown, with a grant callback only when guide is set. The lock-screen
     * type and those ROMs request storage alone, handled as for wallpapers.
     */
    private void requestPermissions(boolean launchDefault, boolean guide) {
        try {
            AccessibilityController.getInstance().setClickType(clickType);
            if (clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs910()) {
                if (launchDefault || RomUtils.isRomType("ONEPLUS") || (PermissionUtils.isSamsung() && guide)) {
                    String[] currentPermission = PermissionNames.PHONE_PERMISSIONS;
                    if (RomUtils.isHarmonyOs910()) {
                        if (!RomUtils.isEmuiRom()) {
                            currentPermission = new String[]{"android.permission.READ_CALL_LOG"};
                        } else {
                            currentPermission = new String[0];
                        }
                    } else if (RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) {
                        if (!RomUtils.isEmuiRom()) {
                            currentPermission = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"};
                        } else {
                            currentPermission = new String[]{"android.permission.READ_PHONE_STATE"};
                        }
                    }
                    // The lock-screen, ring and alarm types skip the additional group. Samsung
                    // devices skip the storage group in the list below.
                    String[] ADDITIONAL = clickType == EnumVideoBtnClickType.设锁屏.getValue() || clickType == EnumVideoBtnClickType.设铃声.getValue() ||
                            clickType == EnumVideoBtnClickType.设闹铃.getValue() ? null : PermissionNames.ADDITIONAL_PERMISSIONS;
                    PermissionRequest permissionRequest = PermissionChecker.with(this).runtime();
                    String[][] permissionGroups = {
                            !PermissionUtils.isSamsung() ? PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS : null,
                            currentPermission,
                            ADDITIONAL
                    };
                    permissionRequest.permissions(permissionGroups).onGranted(list -> onPermissionsGranted(guide, list)).onDenied(list -> onPermissionsDenied(guide, list)).start();
                } else {
                    new ManifestPermissionDialog(this, clickType, this, guide ? VideoSetActivity.this : null).show();
                }
            } else {
                PermissionChecker.with(this).runtime().permission(PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS).onGranted(permissionsList -> onWallpaperPermissionGranted(permissionsList)).onDenied(permissionsList -> onWallpaperPermissionDenied(guide, permissionsList)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either outcome of the storage request goes on to checkPermissionAndSet, which makes its own
     * checks.
     */
    private void onRingPermissionGranted(List<String> permissions) {
        checkPermissionAndSet();
    }

    private void onRingPermissionDenied(List<String> permissions) {
        checkPermissionAndSet();
    }

    /**
     * On isHuaweiOrHonor ROMs with isEmuiHarmonyOs, but not isHarmonyOs910, an empty list is
     * passed on so that any phone permission still ungranted gets added and requested again.
     * Elsewhere it opens the guide page or sets directly.
     */
    private void onPermissionsGranted(boolean notLaunchDefault, List<String> permissions) {
        if (!RomUtils.isHarmonyOs910() && (RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs())) {
            requestPermissionsIfNeeded(new ArrayList<>(), notLaunchDefault);
        } else {
            if (mPresenter != null && mPresenter.shouldShowGuide(clickType)) {
                ActivityHelper.openPermissionPage(this, 999, false);
            } else {
                downloadOrSet();
            }
        }
    }

    /**
     * Request 275 brings the result back to setContactVideoRingtoneClick for another try.
     */
    private void onContactPermissionDenied(List<String> permissions) {
        if (mPresenter != null) {
            mPresenter.showPermissionDialog(this, clickType, 275);
        }
    }

    private void onContactPermissionGranted(List<String> permissions) {
        downloadOrSet();
    }

    private void onPermissionsDenied(boolean gettingCurrentPermissions, List<String> currentPermission) {
        requestPermissionsIfNeeded(currentPermission, gettingCurrentPermissions);
    }

    /**
     * On Funtouch versions 2.5 to 3.2 without call permission, the contact dialog is shown first;
     * otherwise the picker opens.
     */
    private void onContactsPermissionGranted(List<String> permissions) {
        if (RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "3.2") && !AccessibilityController.getInstance().hasCallPermission()) {
            showContactPermissionDialog();
        } else {
            startContactsActivity();
        }
    }

    private void onContactsPermissionDenied(List<String> permissions) {
        showContactPermissionDialog();
    }

    /**
     * The list is edited in place, so it must be mutable. From API 28, a READ_PHONE_STATE entry
     * that is actually granted is removed, though only the first match is checked. On
     * isHuaweiOrHonor ROMs with isEmuiHarmonyOs, outside isHarmonyOs910 and the lock-screen type,
     * any ungranted phone permission is added. An empty result means everything is held, so the
     * guide or set follows; what remains chooses between the access guide, the settings guide and
     * the permission dialog.
     */
    private void requestPermissionsIfNeeded(List<String> currentPermission, boolean notLaunchDefault) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && currentPermission.size() > 0) {
            List<String> phoneList = new ArrayList<>();
            try {
                for (int i = 0; i < currentPermission.size(); i++) {
                    if (TextUtils.equals(currentPermission.get(i), "android.permission.READ_PHONE_STATE") && ContextCompat.checkSelfPermission(GlobalApp.getAppContext(), currentPermission.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        phoneList.add(currentPermission.get(i));
                        break;
                    }
                }
                currentPermission.removeAll(phoneList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!RomUtils.isHarmonyOs910() && (RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            if (currentPermission == null) {
                currentPermission = new ArrayList<>();
            }
            List<String> currentPermission2 = Arrays.asList(PermissionNames.PHONE_PERMISSIONS);
            for (int i = 0; i < currentPermission2.size(); i++) {
                if (!currentPermission.contains(currentPermission2.get(i)) && ContextCompat.checkSelfPermission(GlobalApp.getAppContext(), currentPermission2.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    currentPermission.add(currentPermission2.get(i));
                }
            }
        }
        if (currentPermission == null ||
                currentPermission.size() == 0) {//说明已获取所有权限
            if (mPresenter != null && mPresenter.shouldShowGuide(clickType)) {
                ActivityHelper.openPermissionPage(this, 999, false);
            } else {
                downloadOrSet();
            }
        } else {
            // Only lists that PermissionUtils says need a guide can reach the access guide or the
            // settings guide. Other lists go to the permission dialog.
            boolean contained = PermissionUtils.needsPermissionGuide(GlobalApp.getAppContext(), currentPermission);
            if (contained) {
                if (mPresenter != null && mPresenter.shouldShowAccessGuide()) {
                    ActivityHelper.openPermissionPage(this, 999, false);
                } else if (permissionRequested) {
                    permissionRequested = false;
                    if (ContextCompat.checkSelfPermission(GlobalApp.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !currentPermission.contains(Manifest.permission.READ_PHONE_STATE)
                            && clickType != EnumVideoBtnClickType.设锁屏.getValue() && !RomUtils.isHarmonyOs910()) {
                        currentPermission.add(Manifest.permission.READ_PHONE_STATE);
                    }
                    showPermissionGuide(currentPermission);
                } else {
                    new ManifestPermissionDialog(this, clickType, this, notLaunchDefault ? this : null).show();
                }
            } else {
                new ManifestPermissionDialog(this, clickType, this, notLaunchDefault ? this : null).show();
            }
        }
    }

    /**
     * Picks the toast text for the click type, with a generic failure text for any type not
     * listed.
     */
    private void showSetFailedMessage() {
        String message = "";
        if (clickType == EnumVideoBtnClickType.设铃声.getValue() || clickType == EnumVideoBtnClickType.指定联系人设铃声.getValue()) {
            message = "未成功设置铃声";
        } else if (clickType == EnumVideoBtnClickType.设闹铃.getValue()) {
            message = "未成功设置闹铃";
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            message = "未成功设置壁纸";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            message = "未成功设置锁屏";
        } else if (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            message = "未成功设置来电秀";
        } else {
            message = "设置失败";
        }
        ToastHelper.getInstance().showToastTextSafe(message);
    }

    /**
     * The permission dialog was closed without going on, so the set ends as not done.
     */
    @Override
    public void onDismiss() {
        showSetFailedMessage();
        finishWithUnsetReason();
    }

    /**
     * Marks the result as UN_SETTING with get_unopen_permission set. Like the other outcomes, it
     * returns RESULT_OK and carries the real status in extras.
     */
    public void finishWithUnsetStatus(String reason) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("set_status", LogEnums.SET_STATE.UN_SETTING.ordinal());
        resultIntent.putExtra("set_reason", reason);
        resultIntent.putExtra("get_unopen_permission", true);
        resultIntent.putExtra("click_type", clickType);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    public void finishWithUnsetReason() {
        finishWithUnsetStatus(LogReporter.getInstance().getPrefix());
    }

    /**
     * Runs after super.onDestroy. It frees the view, the player and the ring player, nulling each
     * so late callbacks see them gone, and clears the shared current video. Exceptions and
     * OutOfMemoryError are only logged.
     */
    private void releaseResources() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
            AppState.getInstance().setCurrentVideo(null);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Dagger component with this activity as the VideoSetModule and injects the
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoSetComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * The toast follows the normal back handling, so leaving the screen without setting always
     * tells the user that the call-show was not set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastHelper.getInstance().showToastTextSafe("来电秀未设置成功！");
    }

    /**
     * Besides pausing the view, the video and the ring, it stops and tears down any FFmpeg run, so
     * a merge in progress does not survive leaving the screen. It is called from onPause and for
     * message 7.
     */
    public void pausePlayback() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
            if (musicPlayer != null) {
                musicPlayer.pause();
            }
            RxFFmpegInvoke.getInstance().exit();
            RxFFmpegInvoke.getInstance().onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ring player restarts only while a ring is picked; otherwise the video plays with its own
     * sound.
     */
    public void resumePlayback() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
        if (musicPlayer != null && selectedRing != null) {
            musicPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pausePlayback();
    }

    /**
     * Reports FFmpeg merge progress and outcome to the activity through a weak reference, and
     * every callback checks it for null. totalDuration is the merged length in seconds and is 0 or
     * more. lastPercent keeps the shown percentage from going backwards.
     */
    public static class CombineSubscriber extends RxFFmpegSubscriber {
        private WeakReference<VideoSetActivity> activityRef;
        private int totalDuration;
        int lastPercent;

        public CombineSubscriber(VideoSetActivity activity, int totalDuration) {
            this.activityRef = new WeakReference<>(activity);
            this.totalDuration = totalDuration;
        }

        @Override
        public void onFinish() {
            try {
                VideoSetActivity activity = activityRef.get();
                if (activity != null) {
                    Logger.info("VideoSetActivity", "downloadAndCombineSuccess:" + activity.outputPath);
                    activity.runOnUiThread(() -> onCombineFinished(activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Repoints localPath at the merged file and derives a new audio path from its MD5, so
         * applySetting extracts audio from the merged file instead of reusing the old one. The
         * temp copy is removed only for the 本地视频 module.
         */
        private static void onCombineFinished(VideoSetActivity activity) {
            String audioPath;
            activity.localPath = activity.outputPath;
            // 重新计算音频路径
            audioPath = StorageDirs.getAudioDir(GlobalApp.getAppContext()) + File.separator + Md5Util.md5Hex(activity.outputPath) + ".aac";
            activity.audioPath = audioPath;
            activity.set2();
            if (activity.module == EnumTabType.本地视频.getValue()) {
                FileUtil.deletePath(StorageDirs.getVideoRootDir(activity) + File.separator + "tempVideo.mp4");
            }
            activity.cancelFFmpeg(null);
        }

        @Override
        public void onCancel() {
            try {
                VideoSetActivity activity = activityRef.get();
                if (activity != null && activity.module == EnumTabType.本地视频.getValue()) {
                    FileUtil.deletePath(StorageDirs.getVideoRootDir(activity) + File.separator + "tempVideo.mp4");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            VideoSetActivity activity = activityRef.get();
            if (activity != null) {
                ToastHelper.getInstance().showToastText("应用失败," + message);
                activity.cancelFFmpeg(null);
                if (activity.module == EnumTabType.本地视频.getValue()) {
                    FileUtil.deletePath(StorageDirs.getVideoRootDir(activity) + File.separator + "tempVideo.mp4");
                }
                activity.hideLoading();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            try {
                VideoSetActivity activity = activityRef.get();
                if (totalDuration > 0) {
                    int percent = (int) progressTime / 10000 / totalDuration;
                    Logger.info("VideoSetActivity", "onUploadProgress 合成中->" + percent + "," + progressTime);
                    if (activity != null) {
                        if (lastPercent == 0 || lastPercent < percent) {
                            if (percent > 100) percent = 100;
                            if(activity.loadingDialog!=null){
                                activity.loadingDialog.setMessage("应用中" + percent + "%");
                            }
                            lastPercent = percent;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached after storage is granted for the lock-screen type or on isHarmonyOs910 ROMs. It
     * opens the guide page when one is still needed; otherwise it sets directly.
     */
    private void onWallpaperPermissionGranted(List<String> permissions) {
        if (mPresenter != null && mPresenter.shouldShowGuide(clickType)) {
            ActivityHelper.openPermissionPage(this, 999, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * Passes the denied list on so that requestPermissionsIfNeeded can choose a guide or a dialog.
     */
    private void onWallpaperPermissionDenied(boolean notLaunchDefault, List<String> permissions) {
        requestPermissionsIfNeeded(permissions, notLaunchDefault);
    }

    /**
     * Returning from settings re-checks through retrySetAfterSettings before going on.
     */
    @Override
    public void onSettingsBack() {
        retrySetAfterSettings();
    }

    /** The phone permission dialog: confirm opens the settings page, cancel goes on as after it. */
    @Override
    public void onConfirm() {
        openPermissionSettings();
    }

    @Override
    public void onCancel() {
        onSettingsBack();
    }

    /** The permission dialog got every grant: the set goes on as after the settings page. */
    @Override
    public void onPermissionsGranted() {
        retrySetAfterSettings();
    }

    /**
     * handleMessage ignores messages once the activity is gone or finishing, so delayed prompts
     * posted earlier do nothing after the screen closes.
     */
    private class ActivityHandler extends Handler implements PermissionJumpUtil.PermissionJumpCallback {
        private static final int MSG_CHECK_TOP = 1;
        private static final int MSG_PROPMT_STORAGE = 2;
        private static final int MSG_SHOW_CONTACTS = 5;
        private static final int MSG_SET_SUCCESS_TIP = 6;
        private static final int MSG_PAUSE_PLAYBACK = 7;
        private static final int MSG_PROPMT_CONTACT_STORAGE = 4;
        private final WeakReference<VideoSetActivity> activityRef;

        public ActivityHandler(VideoSetActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * The permission id given to the jump callbacks doubles as the handler's message code.
         * onFailure re-posts the same prompt after 200 ms, and onPageShown removes any pending one.
         */
        @Override
        public void onPageShown(int permissionId) {
            VideoSetActivity.this.handler.removeMessages(permissionId);
        }

        @Override
        public void onFailure(int permissionId) {
            VideoSetActivity.this.handler.sendEmptyMessageDelayed(permissionId, 200);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoSetActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case MSG_SET_SUCCESS_TIP:
                            ToastHelper.getInstance().showToastResSafe(R.string.call_show_set_success);
                            break;
                        case MSG_SHOW_CONTACTS:
                            VideoSetActivity.this.startContactActivityWithPermission();
                            break;
                        case MSG_PAUSE_PLAYBACK:
                            VideoSetActivity.this.pausePlayback();
                            break;
                        case MSG_CHECK_TOP:
                            // Polls every 200 ms until one of the two settings activities is on
                            // top. The app detail page gets the seventh entry's guide once with
                            // request 998, and polling continues. The other permission activity
                            // gets the eighth entry's guide once, and polling stops.
                            if (!ActivityHelper.isTopActivity(VideoSetActivity.this.getApplicationContext(),
                                    "com.android.settings.applications.InstalledAppDetails")) {
                                if (!ActivityHelper.isTopActivity(VideoSetActivity.this.getApplicationContext(),
                                        "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {
                                    VideoSetActivity.this.handler.sendEmptyMessageDelayed(MSG_CHECK_TOP, 200);
                                } else {
                                    PermissionEntity eighthEntry = AccessibilityController.getInstance().getEighthEntry();
                                    if (eighthEntry != null && !eighthEntry.isGuided()) {
                                        activity.startActivityForResult(eighthEntry.buildGuideIntent(), 998);
                                        eighthEntry.setChecked(true);
                                    }
                                    VideoSetActivity.this.handler.removeMessages(MSG_CHECK_TOP);
                                }
                            } else {
                                PermissionEntity seventhEntry = AccessibilityController.getInstance().getSeventhEntry();
                                if (seventhEntry != null && !seventhEntry.isGuided()) {
                                    activity.startActivityForResult(seventhEntry.buildGuideIntent(), 998);
                                    seventhEntry.setChecked(true);
                                }
                                VideoSetActivity.this.handler.sendEmptyMessageDelayed(MSG_CHECK_TOP, 200);
                            }
                            break;
                        case MSG_PROPMT_CONTACT_STORAGE:
                            // Permission id 4 is also message 4, so a failed jump re-posts this
                            // same prompt 200 ms later until a page is shown.
                            PermissionJumpUtil.jumpToPermissionPage(VideoSetActivity.this, 4, ContactsPermission.getSettingsAction(), this);
                            break;
                        case MSG_PROPMT_STORAGE:
                            // Permission id 2 is also message 2, so a failed jump retries this
                            // prompt every 200 ms in the same way.
                            PermissionJumpUtil.jumpToPermissionPageDefault(VideoSetActivity.this, 2, this);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
