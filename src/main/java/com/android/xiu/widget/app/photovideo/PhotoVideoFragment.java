package com.android.xiu.widget.app.photovideo;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.injection.DaggerPhotoVideoComponent;

import app.device.RomUtils;

import app.order.OrderFlowController;

import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.session.UserSession;

import app.util.ParseUtils;
import app.util.ToastUtils;

import audio.player.SeekablePlayer;

import bus.EventBus2;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.ActionListener;
import callback.UploadCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.UploadInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCheckResult;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoModeType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumVideoStatusType;
import com.android.xiu.widget.widget.ChangeTitleDialog;
import com.android.xiu.widget.widget.PublishHotTopicDialog;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumFromLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import com.jess.arms.di.component.AppComponent;

import app.event.CountEvent;
import event.DetachAdEvent;
import event.ErrorEvent;
import app.event.FavoriteVideoEvent;
import app.event.KeyedValue;
import app.event.OpenVipEvent;
import app.event.OpenVipFailEvent;
import app.event.RefreshEvent;
import app.event.ResultEvent;
import app.event.StateEvent;
import event.WallpaperActionEvent;

import java.io.File;

import org.simple.eventbus.Subscriber;

import app.video4.ContactPanel;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.OssUploader;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.ViewAnimations;
import app.util2.VideoWallpaperHelper;

import ads.AdConfigManager;

import prefs.SpHelper;

import reward.ad.AdChainHandler;

public class PhotoVideoFragment extends BaseVideoFragment<PhotoVideoPresenter>
        implements PhotoVideoView, ITXVodPlayListener, ActionListener {
    /** The download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;

    public static final String TAG = PhotoVideoFragment.class.getSimpleName();
    /**
     * Replaced by a new client on each startVodUpload call; stopUpload stops only the client
     * stored here.
     */
    private VODUploadClientImpl vodUploadClient;
    /**
     * Read from the fragment arguments under data_product_type, defaulting to
     * EnumProductionType.未知, and passed unchanged to both presenter save calls after an upload.
     */
    private int productType;

    @BindView(R.id.layout_container)
    RelativeLayout mLayoutContainer;
    @BindView(R.id.layout_menu)
    RelativeLayout mLayoutMenu;
    @BindView(R.id.tx_video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.layout_title_hint)
    LinearLayout mLayoutTitleHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_operate)
    LinearLayout mLayoutOperate;
    @BindView(R.id.tv_set_video)
    TextView mTvSetVideo;
    @BindView(R.id.tv_set_wallpaper)
    TextView mTvSetWallpaper;
    @BindView(R.id.tv_we_chat_skin)
    TextView mTvWeChatSkin;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;
    @BindView(R.id.iv_pause_icon)
    ImageView mIvPause;
    @BindView(R.id.layout_set_operation)
    LinearLayout mLayoutSetOperation;
    @BindView(R.id.layout_save_publish)
    LinearLayout mLayoutSavePublish;

    /**
     * Looked up with findViewById in initView(inflater…), not bound by ButterKnife;
     * updateTitleView hides it for drafts and when jumpFromHotTopic is set.
     */
    LinearLayout layoutSaveDraft;
    private LinearLayout layoutLockScreen;
    /**
     * Receives the video's cover through GlideLoader, but only in the photo branch of initView().
     */
    public ImageView coverView;
    LinearLayout layoutLockTip;

    /**
     * Replaced with a new panel by each bindContactCard call; resetOpenState and handleBackPressed
     * close it through hidePanel.
     */
    private ContactPanel contactPopup;
    /**
     * Time of the last scheduled music rewind; handlePlayProgress schedules another only when at
     * least 1200 ms have passed since this time.
     */
    private long lastReplayTime;
    /**
     * Set from jump_from_hot_topic_activity; when true, publishing an untitled clip opens the hot
     * topic dialog, and the save-draft button stays hidden.
     */
    protected boolean jumpFromHotTopic = false;

    /**
     * Topic text shown in PublishHotTopicDialog; relatedTopicId is sent with the saved record and
     * is 0 when the argument is absent.
     */
    private String relatedTopic;
    private int relatedTopicId;

    /**
     * Time of the last ResultEvent that got past the 200 ms debounce; it is written only at the
     * end of a handled event, so dropped events do not move it.
     */
    long lastWatchAdTime;
    /**
     * Set when a separate music track plays, either from initParam or from onRingSelected;
     * together with isLocalEdited and the video's audio URL it sends combineAndPublish to the
     * merge branch.
     */
    private boolean hasChooseMusic;
    private boolean adFlag;
    private int dataFrom;
    private boolean guideLoaded;
    private boolean hasMore;
    private boolean paused;
    private boolean resumeOnPrepared;
    /**
     * When set, the next ResultEvent starts no reward ad, and the next OpenVipEvent only shows the
     * success toast; both handlers and OpenVipFailEvent clear it.
     */
    private boolean skipNextAd;
    private boolean initialized;
    private boolean isCreatePreview;
    /**
     * True when the music plays in audioPlayer while the video is muted; set from data_play_audio
     * or by onRingSelected.
     */
    private boolean playAudio;
    /**
     * Incremented only for play error -2301 coming from the current player.
     */
    private int retryCount;
    /**
     * Set just before adManager.retry() whenever a reward ad is requested from ResultEvent or
     * OpenVipEvent.
     */
    private boolean pendingAdPlay;
    /**
     * Ring metadata taken from data_audio_info or from onRingSelected and sent with the saved
     * record; ringVideoId is converted with ParseUtils.parseInt.
     */
    private String ringName;
    private String ringAuthor;
    private int ringVideoId;


    /**
     * Restarts a VIP order only while adManager is enabled. Setting the request progress to 1
     * means the next ResultEvent that finds it only resets it to 0 instead of starting a reward
     * ad. The stored error_retry_count is set back to 0 before the order starts.
     */
    private void retryVipOrder(){
        int source = EnumOrderFrom.其他.getCode();
        if(adManager != null && adManager.isEnabled()) {
            if(adManager.getRequest() != null){
                adManager.getRequest().setProgress(1);
            }
            PrefsStore.getInstance().putInt("error_retry_count", 0);
            OrderFlowController controller = new OrderFlowController(getActivity());
            controller.startOrder(source);
        }
    }


    /**
     * Hides the pause icon only if it is visible; it is called after each resume so the icon
     * matches the playing state.
     */
    private void hidePauseIcon(){
        if (mIvPause != null && mIvPause.getVisibility() == View.VISIBLE) {
            mIvPause.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the trimmed name, or the title hint when the name is blank. Any Throwable, such as one
     * from a null video, is printed and leaves the remaining views as they were.
     */
    private void updateTitleView(){
        try {
            if (StringUtils.isNotBlank(video.getName())) {
                mLayoutTitleHint.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                String title = video.getName().trim();
                mTvTitle.setText(title);
                // Titles longer than 13 characters get the shaded background and 18 dp of bottom
                // padding: a 14-character title gets them, a 13-character title does not.
                if (StringUtils.isNotBlank(title) && title.length() > 13) {
                    mTvTitle.setBackgroundResource(R.mipmap.title_shade_10);
                    mTvTitle.setPadding(0, 0, 0, ScreenUtils.dpToPx(18.0F));
                }
            } else {
                mLayoutTitleHint.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
            }

            // Draft videos never show save-draft; other videos show it unless the screen was
            // opened from the hot topic page.
            if (video.isFromDraft()) {
                layoutSaveDraft.setVisibility(View.GONE);
            } else {
                layoutSaveDraft.setVisibility(jumpFromHotTopic ? View.GONE : View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * When continueToPublish is true, confirming a title continues into publishing.
     */
    private void showChangeTitleDialog(boolean continueToPublish){
        if (video != null) {
            // The callback passes continueToPublish on to onTitleChanged, so the same dialog
            // serves both plain renaming and the publish flow.
            ChangeTitleDialog dialog = new ChangeTitleDialog(getActivity(), video.getName(), s -> PhotoVideoFragment.this.onTitleChanged(continueToPublish, s));
            dialog.show();
            // collectVideo runs right after show, before the user has answered the dialog.
            collectVideo();
        }
    }


    /**
     * Opened only from onPublishClick when jumpFromHotTopic is set; its result goes to
     * onTopicChanged, which continues to publish unless the result is "取消".
     */
    private void showPublishHotTopicDialog(){
        if (this.video != null) {
            PublishHotTopicDialog publishHotTopicDialog = new PublishHotTopicDialog(this.getActivity(), this.relatedTopic, this.videoPath, this.video.getName(), (s) ->
                    PhotoVideoFragment.this.onTopicChanged(s));
            publishHotTopicDialog.show();
            collectVideo();
        }

    }

    /**
     * Starts a resumable VOD upload of videoPath using the credentials in uploadInfo. Progress and
     * failure go back through uploadHandler as messages 0 and 1, and success fills in the video
     * record and asks the presenter to save it. Any exception while building or starting the
     * client is printed, and no message is sent.
     */
    private void startVodUpload(UploadInfo uploadInfo) {
        try {
                Logger.info("mira", TAG + " -> upload");
                vodUploadClient = new VODUploadClientImpl(GlobalApp.c());
                //设置上传区域
                vodUploadClient.setRegion("cn-shanghai");
                // Lets the SDK record upload progress so an interrupted part upload can resume.
                vodUploadClient.setRecordUploadProgressEnabled(true);
                ResumableVODUploadCallback callback = new ResumableVODUploadCallback() {
                    // Highest percentage sent so far. It starts at 0, so a 0% callback is never
                    // forwarded.
                    int lastProgress;

                    @Override
                    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                        if (uploadFileInfo != null) {
                            Logger.info(TAG, "onUploadStarted -> " + JSON.toJSONString(uploadFileInfo));
                            // The auth and address are attached to each file when the SDK reports
                            // that the file has started; a null file info gets only a toast and no
                            // credentials.
                            vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadInfo.getUploadAuth(), uploadInfo.getUploadAddress());
                        } else {
                            ToastUtils.showTipText("发布失败，请稍后再试！");
                        }

                    }



                    @Override
                    public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                        Logger.info(TAG, "onUploadSucceed -> info: " + JSON.toJSONString(uploadFileInfo));
                        Logger.info(TAG, "onUploadSucceed -> videoPath: ," + videoPath + ", mediaId: " + uploadInfo.getMediaId());
                        try {
                            // An empty videoPath falls back to originVideoUrl, so the four URL
                            // fields below then point at the original local video.
                            if (TextUtils.isEmpty(videoPath)) {
                                videoPath = originVideoUrl;
                            }
                            // The record is marked with check result 待审核 and source 创作, and the
                            // media id from uploadInfo is used as both mediaId and videoCode.
                            video.setCheckResult(EnumCheckResult.待审核.getValue());
                            video.setLocalUrl(videoPath);
                            video.setVideoUrl(videoPath);
                            video.setM3u8Url(videoPath);
                            video.setDownloadUrl(videoPath);
                            video.setMediaId(uploadInfo.getMediaId());
                            video.setVideoCode(uploadInfo.getMediaId());
                            video.setSource(EnumTabType.创作.getValue());
                            String nickName = UserSession.getInstance().getNickName();
                            boolean vip = DeviceInfo.isVip();
                            User userInfo = PrefsStore.getInstance().getObject("user", User.class);
                            video.setCreator(nickName);
                            // With no stored user the VIP flag is left as it was; otherwise it is
                            // true when either the stored user or DeviceInfo reports VIP.
                            if (userInfo != null) {
                                video.setVipUser(userInfo.isVip_user() || vip);
                            }
                            video.setCreatorAvatar(UserSession.getInstance().getAvatar());
                            if (presenterInstance != null) {
                                // The saved path here is videoPath, whereas the photo upload in
                                // onImageUploadAuth saves an empty path.
                                presenterInstance.saveTemplateVideoInfo(productType, uploadInfo.getMediaId(), video.getName(), ringName, lastClickType, ringVideoId, ringAuthor, nickName, videoPath, video.getMouldId(), relatedTopicId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onUploadFailed(UploadFileInfo info, String code, String message) {
                        Logger.info(TAG, TAG + " -> onUploadFailed -> " + JSON.toJSONString(info) + " -> code: " + code + ", message: " + message);
                        // The failure is shown through case 1 of the handler, which shows a toast
                        // and hides the publish loading.
                        uploadHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                        try {
                            int progress = 0;
                            // Locally edited videos map the upload onto 50–100: 30 of 60 bytes
                            // gives 50 + 25 = 75. Other videos map onto 0–100, so the same bytes
                            // give 50. A zero totalSize throws ArithmeticException, which the
                            // catch absorbs.
                            if (isLocalEdited) {
                                int half = (int) (50 * uploadedSize / totalSize);
                                progress = 50 + half;
                            } else {
                                progress = (int) (100 * uploadedSize / totalSize);
                            }
                            Logger.info(TAG, TAG+" -> onUploadProgress -> " + isLocalEdited + "," + progress + "," + JSON.toJSONString(uploadFileInfo) + " -> uploadedSize: " + uploadedSize + ", totalSize: " + totalSize);
                            // Only values that rise strictly and stay at or below 100 reach the
                            // handler, so repeated callbacks at the same percentage send a single
                            // message.
                            if (progress <= lastProgress || progress > 100) {
                                return;
                            }
                            lastProgress = progress;
                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = lastProgress;
                            uploadHandler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onUploadRetry(String code, String message) {
                        Logger.info(TAG, "onUploadRetry -> code: " + code + ", message: " + message);
                    }

                    @Override
                    public void onUploadRetryResume() {
                        Logger.info(TAG, "onUploadRetryResume");
                    }

                    @Override
                    public void onUploadTokenExpired() {
                        Logger.info(TAG, "onUploadTokenExpired");
                    }

                    @Override
                    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
                        Logger.info(TAG, TAG + " -> onUploadFinished -> " + JSON.toJSONString(info));
                    }
                };
                // The file list is cleared and the single file added before init and start;
                // uploads go in 1 MB parts.
                vodUploadClient.clearFiles();
                vodUploadClient.addFile(videoPath, buildVodInfo());
                vodUploadClient.init(callback);
                vodUploadClient.setPartSize(1024 * 1024L);
                vodUploadClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches a remote ring locally as music_<md5 of the URL>_a.aac in the audio directory. If that
     * file already exists it is used at once; otherwise it is downloaded, and the same fields are
     * set when the download completes. Afterwards ringUrl is a local path, so a second call does
     * nothing. A failed download leaves ringUrl remote.
     */
    private void prepareMusic() {
        if (StringUtils.isNotBlank(this.ringUrl) && this.ringUrl.startsWith("http")) {
            String targetAac = StorageDirs.getAudioDir(this.getContext()) + File.separator + "music_" + Md5Util.md5Hex(this.ringUrl) + "_a.aac";
            if (!FileUtil.fileExists(targetAac)) {
                DownloadManager.getInstance().startDownload(this.ringUrl, targetAac, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                    @Override
                    public void onDownloadFailed(Exception e) {
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloaded(long length) {
                        PhotoVideoFragment.this.ringUrl = targetAac;
                        if (PhotoVideoFragment.this.video != null) {
                            PhotoVideoFragment.this.video.setAacUrl(targetAac);
                            PhotoVideoFragment.this.video.setAudioUrl(targetAac);
                        }

                        PhotoVideoFragment.this.audioDuration = VideoWallpaperHelper.getVideoDuration(targetAac, 48);
                    }
                }));
            } else {
                this.ringUrl = targetAac;
                if (this.video != null) {
                    this.video.setAacUrl(targetAac);
                    this.video.setAudioUrl(targetAac);
                }

                this.audioDuration = VideoWallpaperHelper.getVideoDuration(targetAac, 48);
            }

        }
    }


    /**
     * Destroys the video view, stops the player and clears its last frame, then stops and releases
     * the music player. Each field is set to null so later pause and resume calls skip it. A
     * Throwable is printed, and any steps after it in the block are skipped.
     */
    private void releasePlayerResources(){
        try {

            Logger.info(TAG, "onDestroyView");
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private VodInfo buildVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setIsProcess(Boolean.TRUE);
        vodInfo.setIsShowWaterMark(Boolean.FALSE);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment, and upload and save callbacks post here for dialog and toast work.
     * what 0 carries an Integer percentage, 1 means failure, and 2 ends a successful save.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Logger.info("mira", TAG + " -> handleMessage : " + msg.what);
                int what = msg.what;
                switch (what) {
                    case 0: {
                        // msg.obj must be an Integer; both upload paths box the percentage into
                        // it.
                        int progress = (int) msg.obj;
                        if (publishDialog != null) {
                            publishDialog.setMessage("发布中" + progress + "%");
                        }
                        break;
                    }
                    case 1: {
                        ToastHelper.getInstance().showToastTextSafe("发布失败");
                        hidePublishLoading();
                        break;
                    }
                    // Sent by onSaveSuccess. Where RomUtils.needsHarmonyOverlayWorkaround is true,
                    // only the loading is hidden. Elsewhere the temporary file is deleted, a
                    // FavoriteVideoEvent is posted and PhotoVideoActivity shows its publish
                    // recommendation.
                    case 2:
                        hidePublishLoading();
                        Logger.info("mira", TAG + " -> handleMessage : RomUtil.isHuaWeiViewed() : " + RomUtils.needsHarmonyOverlayWorkaround());
                        if (!RomUtils.needsHarmonyOverlayWorkaround()) {
                            pauseAndPlay();
                            EventBus2.getInstance().post(new FavoriteVideoEvent(video));
                            if (getActivity() != null && getActivity() instanceof PhotoVideoActivity) {
                                PhotoVideoActivity activity = (PhotoVideoActivity) getActivity();
                                activity.publishRecommend(source, dataFrom, video);
                            }
                        }
                        break;
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    };

    /**
     * Stores playback progress on the video and keeps the separate music track in step with the
     * looping video. Events from any player other than vodPlayer, and a progress of 0, are
     * ignored.
     */
    private void handlePlayProgress(TXVodPlayer player, Bundle bundle) {
        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
        int duration = bundle.getInt("EVT_PLAY_DURATION");
        if (vodPlayer == player && progress != 0) {
            if (video != null) {
                video.setPlayDuration(progress);
            }

            // One unit before the end, for example duration 15 and progress 14, a music rewind is
            // scheduled 995 ms later, close to the loop restart. The 1200 ms gate stops repeated
            // progress events carrying the same values from scheduling it twice.
            if (duration - progress == 1) {
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    Logger.info("888888", "executeDelayed");
                    long now = System.currentTimeMillis();
                    if (now - lastReplayTime >= 1200L) {
                        lastReplayTime = now;
                        AppExecutors.runOnMainDelayed(() -> replayAudio(), 995L);
                    }
                }
            }

        }
    }

    /**
     * Maps the known error codes to a reason for the log; only -2301 also increments retryCount.
     * The log line is written on every call, with an empty reason for other players or unlisted
     * codes.
     */
    private void handlePlayError(TXVodPlayer player, int event) {
        String reason = "";
        if (vodPlayer == player) {
            switch (event) {
                case -2301:
                    retryCount++;
                    reason = "网络连接失败";
                    break;
                case -2302:
                    reason = "获取加速拉流地址失败";
                    break;
                case -2303:
                    reason = "文件不存在";
                    break;
                case -2304:
                    reason = "h265解码失败";
                    break;
                case -2305:
                    reason = "HLS解密key获取失败";
                    break;
                case -2306:
                    reason = "获取点播文件信息失败";
                    break;
                case 2103:
                    reason = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
                    break;
                default:

            }
        }

        Logger.error("mira", TAG + " -> onPlayEvent -> " + reason);
    }

    /**
     * Returns true at once when a user is stored. Otherwise it opens login through
     * OrderFlowController and returns false; the caller must then not publish, because
     * onLoginResult publishes once login has stored a user.
     */
    private boolean ensureLogin(int loginType) {
        User userInfo = PrefsStore.getInstance().getObject("user", User.class);
        if (userInfo == null) {
            OrderFlowController controller = new OrderFlowController(this.getActivity());
            controller.startLogin(loginType, (integer, s) -> PhotoVideoFragment.this.onLoginResult(integer, s));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Needs the vodPlayer built by initParam; with a null player the exception is caught and
     * printed, and nothing plays.
     */
    private void startPlayback() {
        try {
            vodPlayer.setPlayerView(mTXCloudVideoView);
            vodPlayer.startPlay(originVideoUrl);
            video.setDuration((int) (vodPlayer.getDuration()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Rewinds the music only while it is still playing, so a rewind scheduled before a pause is
     * dropped.
     */
    private void replayAudio() {
        Logger.info("888888", "start replay");
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.rewind();
        }
    }

    private void onLoginResult(Integer integer, String[] s) {
        // Publishes only when the login flow has left a stored user.
        User userInfo = PrefsStore.getInstance().getObject("user", User.class);
        if (userInfo != null) {
            combineAndPublish();
        }
    }

    /**
     * A "取消" result leaves the name unchanged and reports action 3 only in the publish flow. Any
     * other result becomes the new name, sets isCreatePreview and refreshes the title views.
     */
    private void onTitleChanged(boolean publish, String result) {
        if ("取消".equals(result)) {
            if (publish) {
                reportAction(3);
            }
        } else {
            this.isCreatePreview = true;
            if (this.video != null) {
                this.video.setName(result);
            }

            this.updateTitleView();
            // Publishing continues only for the publish flow. If no user is stored, ensureLogin
            // opens login, and onLoginResult publishes once a user is stored.
            if (publish) {

                if (this.ensureLogin(EnumFromLoginType.登录.getCode())) {
                    this.combineAndPublish();
                }
            }
        }
    }

    /**
     * Behaves like onTitleChanged in publish mode: "取消" reports action 3, and any other result
     * renames the video and continues to publish through ensureLogin.
     */
    private void onTopicChanged(String result) {
        if ("取消".equals(result)) {
            reportAction(3);
        } else {
            this.isCreatePreview = true;
            if (this.video != null) {
                this.video.setName(result);
            }

            this.updateTitleView();
            if (this.ensureLogin(EnumFromLoginType.登录.getCode())) {
                this.combineAndPublish();
            }

        }
    }

    /**
     * Reads the playing state before acting, so the pause icon appears after a pause and hides
     * after a resume; a null player counts as not playing and takes the resume path.
     */
    private void togglePlayPause() {
        boolean wasPlaying = vodPlayer != null && vodPlayer.isPlaying();
        if (wasPlaying) {
            pausePlayback();
        } else {
            resumePlayback();
        }

        if (mIvPause != null) {
            mIvPause.setVisibility(wasPlaying ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the call-show setting for the current video with the second flag set to true, unlike
     * the tv_set_video click, which passes false.
     */
    public void openVideoSetting() {
        onSetCallShow(this.video, true);
    }


    /**
     * Dismissing the set dialog is logged as a cancel.
     */
    @Override
    public void onDismiss() {
        this.logCancel();
    }

    @Override
    public void handleSpecialRom() {
    }

    /**
     * Handles only the action_network_error key with a non-null value. A true value shows a toast
     * about mobile-network playback. A value that is not a Boolean throws ClassCastException,
     * which is logged.
     */
    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        if (event.matchesKey("action_network_error") && event.getValue() != null) {
            try {
                if ((Boolean) event.getValue()) {
                    ToastHelper.getInstance().showToastTextSafe("移动网络播放");
                }

                this.handleSpecialRom();
            } catch (Exception e) {
                Logger.warnWithError("mira", TAG + " -> onEventMainThread", e);
            }

        }
    }

    /**
     * A null event is ignored; an enabled event logs a successful ring setting, and a disabled one
     * logs a cancel.
     */
    @Subscriber
    public void onEventMainThread(StateEvent event) {
        if (event != null) {
            if (event.isEnabled()) {
                this.logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_RING);
            } else {
                this.logCancel();
            }
        }

    }

    @Subscriber
    public void onEventMainThread(DetachAdEvent updateEvent) {
        this.onShowRewardClick();
    }


    /**
     * Runs only while a wallpaper set is in progress and the wallpaper_is_set_auto preference is
     * off. Afterwards it clears isSettingWallpaper, so a second event for the same set does
     * nothing. Choosing the follow-up action starts a call-show set.
     */
    @Subscriber
    public void onEventMainThread(WallpaperActionEvent actionEvent) {
        if (this.presenterInstance != null && this.isSettingWallpaper && !SpHelper.getBoolean("wallpaper_is_set_auto", false)) {
            this.presenterInstance.showVideoAction(this.getActivity(), this.video, EnumVideoBtnClickType.设壁纸.getValue(), new ActionCallback() {
                @Override
                public void onResult(Boolean result) {
                }

                @Override
                public void onAction(int action) {
                    if (PhotoVideoFragment.this.video != null) {
                        setCallShow(PhotoVideoFragment.this.video, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                    }

                }

                @Override
                public void dismiss() {
                }
            });
            GuideConfigStore.getInstance().setGuideDismissed(false);
            onWallpaperSetSuccess();
            this.isSettingWallpaper = false;
        }
    }

    /**
     * Lays out the menus for the module type and the media kind. moduleType 1 shows only the set
     * operations. Any other value shows the title, operations and save/publish areas, then splits
     * videos from photos: the photo branch (tab 图片上传 or type 图片) hides the music title, loads the
     * cover and shows lock screen on Nougat and above, while videos show lock screen only when
     * auto-start permission is required.
     */
    private void initView() {
        if (this.moduleType == 1) {
            this.titleView.setVisibility(View.GONE);
            this.mLayoutOperate.setVisibility(View.GONE);
            this.mLayoutSavePublish.setVisibility(View.GONE);
            this.mLayoutSetOperation.setVisibility(View.VISIBLE);
            if (!RomUtils.isModel22041211AC()) {
                ToastUtils.showTipText("视频提取成功");
            }
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.mLayoutOperate.setVisibility(View.VISIBLE);
            this.mLayoutSavePublish.setVisibility(View.VISIBLE);
            this.mLayoutSetOperation.setVisibility(View.GONE);
            if (tabType != EnumTabType.图片上传.getValue() && (video == null || video.getType() != EnumCollectQueryType.图片.getValue())) {
                if (RomUtils.requiresAutoStartPermission()) {
                    this.layoutLockScreen.setVisibility(View.VISIBLE);
                    this.mTvTextLockScreen.setVisibility(View.VISIBLE);
                } else {
                    this.layoutLockScreen.setVisibility(View.GONE);
                    this.mTvTextLockScreen.setVisibility(View.GONE);
                }

                this.titleView.setVisibility(View.VISIBLE);
                this.layoutLockTip.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.GONE);
                this.layoutLockTip.setVisibility(View.GONE);
                if (this.video != null && this.video.getCover() != null) {
                    GlideLoader.loadCenterCropImage(this.coverView, this.video.getCover());
                }
                if (RomUtils.isNougatOrAbove()) {
                    this.layoutLockScreen.setVisibility(View.VISIBLE);
                } else {
                    this.layoutLockScreen.setVisibility(View.GONE);
                }

                if (RomUtils.requiresAutoStartPermission()) {
                    this.mTvTextLockScreen.setVisibility(View.VISIBLE);
                } else {
                    this.mTvTextLockScreen.setVisibility(View.GONE);
                }
            }

            // The skin entry depends only on the background permission check, for videos and
            // photos alike.
            if (RomUtils.requiresBackgroundPermission()) {

                this.mTvWeChatSkin.setVisibility(View.VISIBLE);
            } else {
                this.mTvWeChatSkin.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Counts of 0 or less, or a missing video, are ignored. A count equal to the value of 设来电秀
     * sets the wallpaper; every other positive count sets the call show.
     */
    @Subscriber
    public void onEventMainThread(CountEvent event) {
        if (event != null && event.getCount() > 0 && this.video != null) {
            if (event.getCount() == EnumVideoBtnClickType.设来电秀.getValue()) {
                this.setWallpaper(this.video, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            } else {
                this.setCallShow(this.video, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
            }
        }

    }

    /**
     * Chooses how the media is prepared before upload. A chosen, unedited music track with an
     * audio URL is merged with the original video. Otherwise, locally edited videos, the photo tab
     * and photo items publish directly; other videos publish only when videoPath names an existing
     * file containing _h264, and are otherwise transcoded from originVideoUrl first. video must be
     * non-null, because the first test reads its audio URL.
     */
    public void combineAndPublish() {
        Logger.info("mira", TAG + " -> combineAndPublish");
        showPublishLoading();
        Logger.info("mira", TAG + " -> combineAndPublish mHasChooseMusic : " + hasChooseMusic);
        Logger.info("mira", TAG + " -> combineAndPublish mHasCombineMusic : " + isLocalEdited);
        Logger.info("mira", TAG + " -> combineAndPublish mOriginVideoUrl : " + originVideoUrl);
        Logger.info("mira", TAG + " -> combineAndPublish mVideoPath : " + videoPath);
        // Example: after onRingSelected, hasChooseMusic is true, isLocalEdited is false and the
        // audio URL is set, so the merge branch is taken.
        if (!hasChooseMusic || isLocalEdited || !StringUtils.isNotBlank(this.video.getAudioUrl())) {
            if (isLocalEdited || tabType == EnumTabType.图片上传.getValue()) {
                onPublish();
            } else if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
                onPublish();
            } else {
                if (TextUtils.isEmpty(videoPath)
                        || !FileUtil.fileExists(videoPath)
                        || !videoPath.contains("_h264")) {
                    transcodeVideo(originVideoUrl, 2);
                } else {
                    onPublish();
                }
            }
        } else {
            mergeAudioVideo(originVideoUrl, this.video.getAudioUrl(), 2);
        }
    }

    /**
     * Does nothing until a video upload has created a client.
     */
    public void stopUpload() {
        try {
            if (vodUploadClient != null) {
                vodUploadClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the setup in order: title and menus, the music cache, playback of originVideoUrl, and
     * finally onPageShow. It relies on initParam having set video and created vodPlayer.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        initialized = true;
        guideLoaded = GuideConfigStore.getInstance().isGuideLoaded();
        updateTitleView();
        initView();
        prepareMusic();
        startPlayback();
        onPageShow(true);
    }

    /**
     * Reads the launch arguments, takes the current Video from AppState and builds the looping
     * player. A null bundle leaves everything unset. Any Throwable part way through is printed and
     * skips the remaining steps, including creation of the player.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            if (bundle != null) {
                jumpFromHotTopic = bundle.getBoolean("jump_from_hot_topic_activity", false);
                relatedTopic = bundle.getString("data_related_topic");
                relatedTopicId = bundle.getInt("data_related_topic_id", 0);
                tabType = bundle.getInt("data_columns_id");
                dataFrom = bundle.getInt("data_from", 0);
                moduleType = bundle.getInt("data_jump_from", 0);
                pcolumnsId = bundle.getInt("data_pcolumns_id");
                int compilationId = bundle.getInt("data_compilation_Id");
                source = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
                int pageIndex = bundle.getInt("data_page_index", 1);
                hasMore = bundle.getBoolean("data_has_more");
                isCreatePreview = bundle.getBoolean("key_create_preview");
                productType = getArguments().getInt("data_product_type", EnumProductionType.未知.getValue());
                String creator = bundle.getString("data_creator");
                int keywordId = bundle.getInt("data_search_keyword_id");
                int index = bundle.getInt("data_search_keyword_pos");
                String keywordContent = bundle.getString("data_search_keyword");
                playAudio = bundle.getBoolean("data_play_audio");
                IRingInfo ringInfo = (IRingInfo) bundle.getSerializable("data_audio_info");
                if (ringInfo != null) {
                    this.ringUrl = ringInfo.getRingUrl();
                    this.ringName = ringInfo.getRingName();
                    this.ringAuthor = ringInfo.getRingAuthor();
                    this.ringVideoId = ParseUtils.parseInt(ringInfo.getVideoId());
                }
                lastClickType = bundle.getInt("data_related_id");
                this.audioDuration = bundle.getDouble("data_audio_duration");
                Video current = AppState.getInstance().getCurrentVideo();
                if (current != null) {
                    this.video = current;
                    // The overlay URL takes priority over the local URL when it is present;
                    // originVideoUrl and videoPath start out equal.
                    if (StringUtils.isNotBlank(current.getVideoOverlayUrl())) {
                        this.originVideoUrl = current.getVideoOverlayUrl();
                        this.videoPath = current.getVideoOverlayUrl();
                    } else {
                        this.originVideoUrl = current.getLocalUrl();
                        this.videoPath = current.getLocalUrl();
                    }

                    this.audioPath = current.getAudioUrl();
                    // Sizes the video view from the file, so mTXCloudVideoView must already be
                    // bound at this point.
                    RelativeLayout.LayoutParams params = this.createVideoLayoutParams(this.videoPath);
                    this.mTXCloudVideoView.setLayoutParams(params);
                }

                // Playback is cached in the app's video cache directory, with at most 16 items.
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(this.appContext));
                mPlayConfig.setMaxCacheItems(16);
                int modelType = VideoWallpaperHelper.getVideoModeType(videoPath);
                this.vodPlayer = new TXVodPlayer(this.appContext);
                this.vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                // Videos in full-screen mode fill and crop the screen; other videos are fitted by
                // resolution.
                this.vodPlayer.setRenderMode(modelType == EnumVideoModeType.全屏模式.getValue() ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                this.vodPlayer.setLoop(true);
                this.vodPlayer.setVodListener(this);
                // stopPlay(true) clears any earlier frame before the config is applied; with
                // autoplay on, the file starts as soon as startPlayback calls startPlay.
                this.vodPlayer.stopPlay(true);
                this.vodPlayer.enableHardwareDecode(true);
                this.vodPlayer.setConfig(mPlayConfig);
                this.vodPlayer.setAutoPlay(true);
                // When there is a ring to play, the video is muted and the music plays through a
                // separate SeekablePlayer on the music stream; hasChooseMusic is set so that
                // publishing merges the two.
                if (this.playAudio && StringUtils.isNotBlank(this.ringUrl)) {
                    this.vodPlayer.setMute(true);
                    this.vodPlayer.setAudioPlayoutVolume(0);
                    this.audioPlayer = new SeekablePlayer(this.ringUrl);
                    this.audioPlayer.setStreamType(AudioManager.STREAM_MUSIC);
                    this.audioPlayer.prepare();
                    this.hasChooseMusic = true;
                } else {
                    this.vodPlayer.setMute(false);
                    this.vodPlayer.setAudioPlayoutVolume(100);
                }

                reportClick(this.tabType, this.pcolumnsId, pageIndex, this.source, this.dataFrom, 0, keywordId, keywordContent, index, 0, creator, this.isCreatePreview, compilationId);
                // Local rings whose duration is missing or 1.0 or less are measured from the file;
                // remote rings are measured by prepareMusic once they are cached.
                if (StringUtils.isNotBlank(this.ringUrl) && this.audioDuration <= 1.0D && !this.ringUrl.startsWith("http")) {
                    this.audioDuration = VideoWallpaperHelper.getVideoDuration(this.ringUrl, 48);
                    Logger.info(TAG, "duration4:" + this.audioDuration);
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

    }

    /**
     * Turns on hardware acceleration for the window, then picks the save-publish layout for drafts
     * and the standard layout otherwise, based on the current Video in AppState. Views outside the
     * ButterKnife bindings are looked up here.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Video current = AppState.getInstance().getCurrentVideo();
        int resId = current != null && current.isFromDraft() ? R.layout.fragment_photo_video_save_publish : R.layout.fragment_photo_video;
        View rootView = inflater.inflate(resId, container, false);
        this.contactCardView = rootView.findViewById(R.id.contact_card_view);
        this.contactLayout = rootView.findViewById(R.id.contact_item_layout);
        this.layoutLockScreen = rootView.findViewById(R.id.layout_lock_screen);
        this.titleView = rootView.findViewById(R.id.music_title);
        this.coverView = rootView.findViewById(R.id.cover);
        this.layoutSaveDraft = rootView.findViewById(R.id.layout_save_draft);
        this.layoutLockTip = rootView.findViewById(R.id.layout_lock_tip);
        return rootView;
    }

    public RelativeLayout.LayoutParams createVideoLayoutParams(String videoPath) {
        // Full width at the video's scaled height, centered in the parent.
        int height = VideoWallpaperHelper.getVideoScaledHeight(videoPath);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /**
     * Asks the presenter for video upload credentials, naming the file by the last segment of its
     * path: /sdcard/a/clip_h264.mp4 gives clip_h264.mp4. When both the audio URL and videoPath are
     * empty, videoPath first falls back to originVideoUrl; videoPath must be non-null when it is
     * split.
     */
    public void requestUploadAuth() {
        Logger.info("mira", TAG + " -> getUploadAuth");
        if (this.presenterInstance != null) {
            if (TextUtils.isEmpty(this.video.getAudioUrl()) && TextUtils.isEmpty(this.videoPath)) {
                this.videoPath = originVideoUrl;
            }

            String[] videoUrlArr = this.videoPath.split(File.separator);
            String videoName = videoUrlArr[videoUrlArr.length - 1];
            this.presenterInstance.requestVideoUploadAuth(this.video.getName(), videoName);
        }

    }

    /**
     * Only pauses playback and deletes the temporary file at originVideoUrl; it does not start
     * playback.
     */
    public void pauseAndPlay() {
        pausePlayback();
        deleteTempVideo(originVideoUrl);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "onActivityResult2:" + requestCode + "," + resultCode);

    }

    /**
     * tv_title and layout_title_hint both rename without publishing; btn_publish runs the full
     * publish checks, and layout_save_draft saves through checkLogin.
     */
    @OnClick({R.id.layout_save_draft, R.id.btn_publish, R.id.layout_container, R.id.music_title, R.id.layout_lock_tip, R.id.layout_lock_screen, R.id.layout_title_hint, R.id.tv_title, R.id.iv_back, R.id.tv_wallpaper, R.id.tv_set_video, R.id.tv_set_wallpaper, R.id.tv_we_chat_skin, R.id.tv_text_lock_screen})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_publish) {
            onPublishClick();
        } else if (viewId == R.id.layout_save_draft) {
            onPublishCheck();
        } else if (viewId == R.id.iv_back) {
            openContentList();
        } else if (viewId == R.id.music_title) {
            openSelectMusic();
        } else if (viewId == R.id.tv_title) {
            showChangeTitleDialog(false);
        } else if (viewId == R.id.layout_container) {
            togglePlayPause();
        } else if (viewId == R.id.tv_we_chat_skin) {
            openSkinSet(video, 0);
        } else if (viewId == R.id.layout_lock_screen) {
            onSetLockScreen(video, false);
        } else if (viewId == R.id.tv_text_lock_screen) {
            onSetLockScreen(video, true);
        } else if (viewId == R.id.tv_wallpaper || viewId == R.id.tv_set_wallpaper) {
            onSetWallpaperClicked(video);
        } else if (viewId == R.id.tv_set_video || viewId == R.id.layout_lock_tip) {
            onSetCallShow(video, false);
        } else if (viewId == R.id.layout_title_hint) {
            showChangeTitleDialog(false);
        }

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * The players are released before the base class tears down the view, while the video view
     * reference is still set.
     */
    @Override
    public void onDestroyView() {
        releasePlayerResources();
        super.onDestroyView();
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        // The first-frame event is dropped entirely. Event 2005 carries the progress and duration
        // fields read by handlePlayProgress. Only negative codes reach the error handler.
        if (event != TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            try {
                if (event == 2005) {
                    handlePlayProgress(player, bundle);
                } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                    // resumeOnPrepared resumes the current player once it is prepared and hides
                    // the pause icon; the video view is resumed for any prepared player.
                    if (resumeOnPrepared && vodPlayer != null && vodPlayer == player) {
                        vodPlayer.resume();
                        hidePauseIcon();
                    }

                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.onResume();
                    }
                } else if (event != TXLiveConstants.PLAY_EVT_PLAY_BEGIN && event != TXLiveConstants.PLAY_EVT_PLAY_LOADING && event != 2014 && event != TXLiveConstants.PLAY_EVT_PLAY_END && event < 0) {
                    handlePlayError(player, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After onStop has set paused, a non-custom video always resumes. Otherwise, or for a custom
     * video, it resumes only when vodPlayer exists and is not playing. Every resume also clears
     * paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!paused || isCustomVideo) {
            if (vodPlayer != null && !vodPlayer.isPlaying()) {
                resumePlayback();
                hidePauseIcon();
                paused = false;
            }
        } else {
            resumePlayback();
            hidePauseIcon();
            paused = false;
        }

        Logger.info(TAG, "onResume");
    }

    /**
     * paused marks a full stop, so that onResume restarts playback unconditionally.
     */
    @Override
    public void onStop() {
        super.onStop();
        pausePlayback();
        paused = true;
        Logger.info(TAG, "onStop");
    }

    /**
     * Pauses the view, the video and the music together so the separate track stays aligned; any
     * of them already released is skipped.
     */
    @Override
    public void pausePlayback() {
        try {
            Logger.info(TAG, "pause");
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }

            if (vodPlayer != null) {
                vodPlayer.pause();
            }

            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * When the has_switch_background preference is set, it pauses instead of resuming, so playback
     * stays stopped in that state.
     */
    public void resumePlayback() {
        try {
            if (!SpHelper.getBoolean("has_switch_background")) {
                if (mTXCloudVideoView != null) {
                    mTXCloudVideoView.onResume();
                }

                if (vodPlayer != null) {
                    vodPlayer.resume();
                }

                if (audioPlayer != null) {
                    audioPlayer.start();
                }
            } else {
                pausePlayback();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null regardless of the video this fragment holds.
     */
    @Override
    public Video getCurrentVideo() {
        return null;
    }

    @Override
    public void onSetRing(Video video) {

    }

    @Override
    public void onVideoUpdated(Video video) {
    }

    @Override
    public void onLockScreenTabSet() {
    }

    /**
     * Each call replaces contactPopup with a new panel for the tapped card and shows it.
     */
    @Override
    protected void bindContactCard(View view, ContactInfo info) {
        contactPopup = new ContactPanel(this, view, info);
        contactPopup.show(false);
    }

    /**
     * Entry point for video credentials; the upload itself runs in startVodUpload.
     */
    @Override
    public void onVideoUploadAuth(UploadInfo uploadInfo) {
        startVodUpload(uploadInfo);
    }

    /**
     * Hides the edit menu and the music title, sliding the contact layout out when anim is set;
     * handleBackPressed later checks whether the contact layout is GONE.
     */
    public void hideEditMenu(boolean anim) {
        this.mLayoutMenu.setVisibility(View.GONE);
        this.titleView.setVisibility(View.GONE);
        if (anim) {
            ViewAnimations.hideWithExitAnimation(this.getActivity(), contactLayout);
        } else {
            contactLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Uploads the cover image with the OSS credentials in uploadInfo, then saves the record with
     * an empty path. Nothing is uploaded when the video or its cover is null. Progress values from
     * 1 to 100 go to the handler without the rising-only filter used for video.
     */
    @Override
    public void onImageUploadAuth(UploadInfo uploadInfo) {
        Logger.info("mira", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        if (this.video != null && this.video.getCover() != null) {
            OssUploader.getInstance().initClient(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().uploadAsync(this.video.getCover(), new UploadCallback() {
                @Override
                public void onProgress(int progress) {
                    if (progress > 0 && progress <= 100) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = progress;
                        PhotoVideoFragment.this.uploadHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure() {
                    PhotoVideoFragment.this.uploadHandler.sendEmptyMessage(1);
                }

                @Override
                public void onSuccess() {
                    try {
                        Logger.info("mira", " -> onSuccess : " + PhotoVideoFragment.this.videoPath);
                        PhotoVideoFragment.this.video.setCheckResult(EnumCheckResult.待审核.getValue());
                        PhotoVideoFragment.this.video.setMediaId(uploadInfo.getMediaId());
                        PhotoVideoFragment.this.video.setVideoCode(uploadInfo.getMediaId());
                        PhotoVideoFragment.this.video.setSource(EnumTabType.创作.getValue());
                        String nickName = UserSession.getInstance().getNickName();
                        boolean vip = DeviceInfo.isVip();
                        User userInfo = PrefsStore.getInstance().getObject("user", User.class);
                        PhotoVideoFragment.this.video.setCreator(nickName);
                        if (userInfo != null) {
                            PhotoVideoFragment.this.video.setVipUser(userInfo.isVip_user() || vip);
                        }

                        PhotoVideoFragment.this.video.setCreatorAvatar(UserSession.getInstance().getAvatar());
                        if (PhotoVideoFragment.this.presenterInstance != null) {
                            PhotoVideoFragment.this.presenterInstance.saveVideoInfo(PhotoVideoFragment.this.productType, uploadInfo.getMediaId(), PhotoVideoFragment.this.video.getName(), PhotoVideoFragment.this.ringName, PhotoVideoFragment.this.lastClickType, PhotoVideoFragment.this.ringVideoId, PhotoVideoFragment.this.ringAuthor, nickName, "", PhotoVideoFragment.this.video.getMouldId(), PhotoVideoFragment.this.relatedTopicId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * Only ends the loading state; no toast is shown here.
     */
    @Override
    public void onUploadAuthFailed() {
        hidePublishLoading();
    }

    /**
     * A record from the draft box deletes its draft, and a record from any other source saves one.
     * Playback pauses before message 2 finishes the publish, and action 1 is reported.
     */
    @Override
    public void onSaveSuccess() {
        if (source == EnumTabType.草稿箱.getValue()) {
            deleteDraft();
        } else {
            saveDraftVideo();
        }

        pausePlayback();
        this.uploadHandler.sendEmptyMessage(2);
        reportAction(1);
    }

    /**
     * Videos request VOD credentials; the photo tab and photo items request image credentials
     * instead, which is skipped when the presenter is null.
     */
    @Override
    public void onPublish() {
        Logger.info("mira", TAG + " -> onPublish");
        if (tabType != EnumTabType.图片上传.getValue() && (video == null || video.getType() != EnumCollectQueryType.图片.getValue())) {
            requestUploadAuth();
        } else if (presenterInstance != null) {
            presenterInstance.requestImageUploadAuth();
        }

    }

    /**
     * Saves the video as a draft only after the base checkLogin passes.
     */
    public void onPublishCheck() {
        if (this.checkLogin(EnumFromLoginType.登录.getCode())) {
            this.saveVideo();
        }
    }

    /**
     * Reports action 0, then blocks clips whose player duration exceeds 300 seconds, asks for a
     * title when the name is empty, and otherwise publishes after ensureLogin. Example: a
     * 301-second clip only gets the toast.
     */
    public void onPublishClick() {
        if (this.video != null) {
            this.reportAction(0);
            if (this.vodPlayer != null && this.vodPlayer.getDuration() > 300.0F) {
                ToastHelper.getInstance().showToastText("视频超过5分钟，无法发布");
            } else if (TextUtils.isEmpty(this.video.getName())) {
                if (this.jumpFromHotTopic) {
                    this.showPublishHotTopicDialog();
                } else {
                    this.showChangeTitleDialog(true);
                }
            } else {
                if (this.ensureLogin(EnumFromLoginType.登录.getCode())) {
                    this.combineAndPublish();
                }

            }
        }
    }

    /**
     * When the ring is playing, switches to the new music: the video restarts muted from 0, the
     * existing audio player is reset and pointed at the URL (or a new player is made), and the
     * duration is measured. Clearing isLocalEdited while setting hasChooseMusic sends the next
     * publish to the merge branch. In the 换配乐 source the video also takes the ring's name.
     * Otherwise playback just resumes.
     */
    @Override
    public void onRingSelected(IRingInfo ringInfo, String extraCode, boolean playing) {
        if (playing && this.presenterInstance != null && this.video != null) {
            this.hasChooseMusic = true;
            this.isLocalEdited = false;
            if (this.source == EnumTabType.换配乐.getValue()) {
                this.video.setName(ringInfo.getRingName());
            }

            String audioUrl = ringInfo.getRingUrl();
            if (this.vodPlayer != null) {
                this.video.setDuration((int) this.vodPlayer.getDuration());
            }

            this.ringName = ringInfo.getRingName();
            this.ringAuthor = ringInfo.getRingAuthor();
            this.ringVideoId = ParseUtils.parseInt(ringInfo.getVideoId());
            this.ringUrl = audioUrl;
            this.video.setAudioUrl(audioUrl);
            this.video.setAacUrl(audioUrl);
            this.video.setChangeMusic(true);
            this.audioPath = audioUrl;
            this.vodPlayer.seek(0);
            this.vodPlayer.setMute(true);
            this.vodPlayer.setAudioPlayoutVolume(0);
            this.vodPlayer.resume();
            this.mTXCloudVideoView.onResume();
            if (this.audioPlayer == null) {
                this.audioPlayer = new SeekablePlayer(audioUrl);
            } else {
                this.audioPlayer.reset();
                this.audioPlayer.setDataSource(audioUrl);
            }

            this.audioPlayer.setStreamType(AudioManager.STREAM_MUSIC);
            this.audioPlayer.prepare();
            this.audioDuration = VideoWallpaperHelper.getVideoDuration(this.ringUrl, 48);
            Logger.info(TAG, "duration3:" + this.audioDuration);
            this.playAudio = true;
        } else {
            this.resumePlayback();
        }

    }

    @Override
    public void onSetChargeClicked(Video video, boolean log) {
    }

    /**
     * Pauses first so that nothing plays while the activity goes back.
     */
    public void openContentList() {
        this.pausePlayback();
        if (this.getActivity() != null) {
            getActivity().onBackPressed();
        }

    }

    /**
     * Goes back to editing: the activity result carries KEY_SET_RESULT and the 返回编辑 status, and
     * the change-music flag is cleared beforehand.
     */
    @Override
    public void onEditClick() {
        this.isCreatePreview = false;
        if (this.video != null) {
            this.video.setChangeMusic(false);
        }

        if (this.getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra(PermissionNames.KEY_SET_RESULT, true);
            intent.putExtra("key_diy_video_status", EnumVideoStatusType.返回编辑.getValue());
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().onBackPressed();
        }

    }

    /**
     * Leaves contacts mode by closing the contact panel, which brings the edit menu back.
     */
    private void resetOpenState() {
        if (this.contactPopup != null) {
            this.contactPopup.hidePanel();
        }
    }

    /**
     * Closes contacts mode first. For the four listed sources with a shown contact card, it closes
     * the panel, sets contactIndex to -1, clears the flag and returns false. Otherwise a hidden
     * contact layout (edit menu hidden) closes the panel and returns false. Only a visible contact
     * layout returns true.
     */
    public boolean handleBackPressed() {
        if ((this.source == EnumTabType.本地视频.getValue() || this.source == EnumTabType.创作.getValue() || this.source == EnumTabType.影集模板.getValue() || this.source == EnumTabType.去水印.getValue()) && this.contactCardShown) {
            this.resetOpenState();
            this.contactIndex = -1;
            this.contactCardShown = false;
            return false;
        } else {
            if (this.contactLayout.getVisibility() == View.GONE) {
                if (this.contactPopup != null) {
                    this.contactPopup.hidePanel();
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Every presenter error ends as a publish failure: a toast, the loading hidden, and action 2
     * reported.
     */
    @Override
    public void showError(String errorMsg) {
        this.uploadHandler.sendEmptyMessage(1);
        this.reportAction(2);
    }

    /**
     * Reverse of hideEditMenu; the title is shown after the contact layout.
     */
    public void showEditMenu(boolean anim) {
        this.mLayoutMenu.setVisibility(View.VISIBLE);
        if (anim) {
            ViewAnimations.showWithAnimation(this.getActivity(), contactLayout);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }

        this.titleView.setVisibility(View.VISIBLE);
    }

    public boolean isFavoriteTab() {
        return this.source == EnumTabType.收藏.getValue();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPhotoVideoComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent refreshEvent) {
    }

    /**
     * Events within 200 ms of the last handled one are dropped. A request progress of 1 is only
     * reset to 0; a progress of 2 is reset, disables adManager and runs afterAdUnlock. Otherwise,
     * unless skipNextAd is set or the status has changed, an enabled or null event plays a reward
     * ad when ads are shown and the reward is unlocked, or else runs the click callback; with ads
     * hidden, only an unsupported event runs the callback.
     */
    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info(TAG, "WatchAdEvent");
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastWatchAdTime < 200) {
            return;
        }
        if (adManager != null) {
            if (adManager.getRequest() != null && adManager.getRequest().getProgress() == 1) {
                adManager.getRequest().setProgress(0);
            } else if (adManager.getRequest() != null && adManager.getRequest().getProgress() == 2) {
                adManager.getRequest().setProgress(0);
                if (adManager != null) {
                    adManager.setEnabled(false);
                }
                afterAdUnlock();
            } else if (!skipNextAd && adManager.isStatusUnchanged()
                    && (event == null || event.isEnabled())) {
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (adManager.isRewardUnlocked()) {
                        if (event != null) {
                            adFlag = event.isFlag();
                        }

                        adManager.setNext(new AdChainHandler());
                        pendingAdPlay = true;
                        adManager.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else if (event != null && !event.isSupported()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }

        skipNextAd = false;
        lastWatchAdTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(ErrorEvent e) {
        // Always fails with a NullPointerException.
        throw null;
    }

    /**
     * Clears skipNextAd and logs the set as cancelled for the tab derived from clickType.
     */
    @Subscriber
    public void onEventMainThread(OpenVipFailEvent event) {
        this.skipNextAd = false;
        if (this.presenterInstance != null) {
            this.logSetState(GlobalApp.c().getString(R.string.set_state_cancel),
                    LogEnums.SET_STATE.UN_SETTING,
                    this.presenterInstance.toSetTab(this.clickType));
        }

    }

    /**
     * Type 3 restarts the order through retryVipOrder. Otherwise, while adManager's status is
     * unchanged: a pending skip shows the success toast and clears the flag, and a successful
     * order runs the click callback. A failure with ads shown and the reward unlocked follows the
     * same progress 1 and 2 handling as ResultEvent or queues a reward ad with appendHandler; with
     * the reward locked it runs the callback; with ads hidden it does nothing.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent type) {
        Logger.info("TAG", "PhotoVideo OpenVipEvent");
        if (type.getType() == 3) {
            retryVipOrder();
        } else if (adManager != null && adManager.isStatusUnchanged()) {
            if (skipNextAd) {
                if (type.isSuccessed()) {
                    ToastHelper.getInstance().showToastText("开通会员成功");
                }
                skipNextAd = false;
            } else if (type.isSuccessed()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (AdConfigManager.getInstance().isAdvertisShown()) {
                if (adManager.isRewardUnlocked()) {
                    if (adManager != null) {
                        if(adManager.getRequest()!=null
                                && adManager.getRequest().getProgress()==1){
                            adManager.getRequest().setProgress(0);
                        }else if(adManager.getRequest()!=null
                                && adManager.getRequest().getProgress()==2){
                            adManager.getRequest().setProgress(0);
                            if (adManager != null) {
                                adManager.setEnabled(false);
                            }
                            afterAdUnlock();
                        }else{
                            adFlag = type.isUnSupport();
                            adManager.appendHandler(new AdChainHandler());
                            pendingAdPlay = true;
                            adManager.retry();
                        }
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }

    }
}
