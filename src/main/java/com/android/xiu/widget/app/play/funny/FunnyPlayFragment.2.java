package com.android.xiu.widget.app.play.funny;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import callback.ActionCallback;
import callback.ClickListener;
import callback.GrantCallback;
import callback.PanomaraListener;
import callback.PermissionCallback;
import callback.ResultCallback3;
import debug.DebugLog;
import app.device.RomUtils;
import app.download.WeakDownloadListener;
import prefs.SpHelper;
import result.ResultCallback;
import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.HandlerFactory;
import app.session.GuideConfigStore;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import util.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import util.StringUtils;
import app.util2.ToastHelper;
import video.FunnyPlayView;

import java.io.File;
import java.util.List;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView, ViewPager2.PageTransformer, ITXVodPlayListener, PanomaraListener, PermissionCallback, GrantCallback, ClickListener, ResultCallback<Integer, Integer>, ResultCallback3, View.OnLongClickListener, WeakDownloadListener.Listener, CommonDialog.Callback {
    public static final String TAG;


    private List<Video> videoList;//视频列表
    private int currentPosition;

    private TXVodPlayer player;

    private TXCloudVideoView videoView;

    private FunnyPlayerAdapter playerAdapter;

    private int retryCount;

    private SimpleDraweeView coverView;//封面

    private LinearLayout containerLayout;

    private boolean wallpaperInProgress;

    private boolean isLoading;
    private int clickType;

    private ConstraintLayout topLayout;

    private ConstraintLayout bottomLayout;

    private Video currentVideo;

    private List<ContactInfo> contacts;
    private BaseAdHandler adController;
    private LoadingDialog secondaryLoadingDialog;
    int setStatus;
    private int adShowCount;
    private int source;
    private int pageSize;
    private long lastShowTime;
    private String filePath;
    private String audioPath;
    private int amuseLocation;
    private int listPosition2;

    private JumpHandler handler2 = new JumpHandler(this);


    /**
     * Taps within 1000 ms of the last accepted one are dropped. lastShowTime is only updated after
     * this check passes, so a burst of taps keeps being measured from the first accepted tap.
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
            String safePath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_video_path";
            File file = new File(safePath);
            FileUtil.writeStringToFile(file, filePath);
            if (currentVideo != null) {
                // lastModified() returns 0 when the file does not exist or cannot be read, so the
                // stored time is then 0 as well.
                currentVideo.setTime(file.lastModified() * 2);
                currentVideo.setContactName(getResources().getString(2131756170));
                currentVideo.setDirPath(safePath);
                currentVideo.setAudioUrl(audioPath);
                currentVideo.setAacUrl(currentVideo.getAacUrl());
                currentVideo.setDirName("current_video_path");
                // The local record is written on a background thread. The detail screen below is
                // opened without waiting for it.
                AppExecutors.executeInBackground(()-> this.recordLocalFile(file));
            }
            // This is opened even when currentVideo is null. In that case only the path file above
            // has been written.
            ActivityHelper.openVideoDetail(this, 118, filePath);
            return;
        }
        // The lock-screen case takes this branch only while isLoading is false. In every other
        // case it falls through to the general path below.
        if (RomUtils.isMiuiVideoDetailAvailable() && (clickType == EnumVideoBtnClickType.设壁纸.getValue()
                || (clickType == EnumVideoBtnClickType.设锁屏.getValue() && !isLoading))) {
            hideLoading();
            WallpaperUtil.setWallpaperForMiui(this, 260, filePath);
            return;
        }
        // The ROM check runs on the calling thread, and only its result is passed into the
        // background task.
        boolean isHm910 = RomUtils.isHarmonyOs910();
        AppExecutors.executeInBackground(() -> this.applyVideoSetting(isHm910));
    }


    /**
     * currentVideo must be non-null here, because its show type picks the order source instead of
     * the video argument. The default is 保存本地, with the avatar and dynamic-nickname types
     * overriding it.
     */
    private void downloadSave(Video video) {
        DebugLog.write(TAG + "-> downloadSave -> video -> " + video.toString());
        int orderFrom = EnumOrderFrom.保存本地.getCode();
        if (currentVideo.getDetailShowType() == EnumShowType.头像.getValue()) {
            orderFrom = EnumOrderFrom.设头像.getCode();
        } else if(currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            orderFrom = EnumOrderFrom.设动态昵称.getCode();
        }
        AdRequest adRequest = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderFrom, source, this);
        adController = new DownloadRewardAdHandler(null, adRequest);
        // The next handler in the chain depends on whether the reward-ad check says an ad must be
        // watched.
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(), true);
        adController.setNext(chainHandler);
        adController.startCheck();
        // This runs right after startCheck returns, not from an ad callback.
        onSetWallpaper(video);
        if (mPresenter != null) {
            mPresenter.saveDownloadLocalLog(currentVideo);
        }
    }

    private void dismissLoading() {
        hideLoading();
    }

    /**
     * Returns the index of the first video with a matching id. Falls back to the given position
     * when the list is null or empty, or when no id matches.
     */
    private int findListPosition(int videoId, int position) {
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
        hideLoading();
        String noAudio = GlobalApp.getApp().getString(2131755227);
        // A true flag replaces the resource message with fixed text.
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
        int index = position >= videoList.size() ? 0 : position;
        return videoList.get(index);
    }

    private void startWallpaperSet() {
        hideLoading();
        setWallpaperInternal();
    }
    /**
     * Each attempt first resets setStatus and marks a wallpaper set as in progress. The failure
     * handlers undo the in-progress flag and the guide flag.
     */
    private void setWallpaperInternal() {
        Logger.info("tracer", " -> setWallPaper");
        setStatus = 0;
        try {
            wallpaperInProgress = true;
            GuideConfigStore.getInstance().setGuideDismissed(true);
            // A blank path or a file that no longer exists is handled as a failure, the same way a
            // thrown error is.
            if (StringUtils.isNotBlank(filePath) && FileUtil.fileExists(filePath)) {
                Logger.info("tracer", "WallpaperUtil.setWallPaper()");
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                // Both flags are cleared so this set is recorded as a one-off manual wallpaper.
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
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean isAd) {

                }

                // Choosing the action re-runs the wallpaper flow with the 推荐设壁纸 source.
                @Override
                public void onAction(int adId) {
                    setWallpaper(getCurrentVideo(FunnyPlayFragment.this), EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        if (source == EnumTabType.创作.getValue() || source == EnumTabType.换配乐.getValue()) {
            // The delayed message 6 is posted only on the first success ever. The flag is stored
            // right after, so later successes skip it.
            if (!PrefsStore.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler2.sendEmptyMessageDelayed(6, 200);
                PrefsStore.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveVideoRecord(currentVideo, filePath, source);
            currentVideo.setChangeMusic(false);
        } else if (source == EnumTabType.本地视频.getValue()) {
            // The overlay is inserted into the media store only once per music change, because the
            // flag is cleared before the insert.
            if (currentVideo != null && currentVideo.hasChangeMusic()) {
                currentVideo.setChangeMusic(false);
                FileUtil.insertVideoIntoMediaStore(currentVideo.getVideoOverlayUrl());
            }
        }

        SpHelper.putBoolean("sp_video_show", true);
    }

    private void onWallpaperAutoFailed() {
        Logger.info("tracer", TAG + " -> setWallPaperAutoFailed");
        DebugLog.write(TAG + " -> setWallPaperAutoFailed");
        if (getActivity() != null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showWallpaperSetFailed);
        }
        GuideConfigStore.getInstance().setGuideDismissed(false);
        wallpaperInProgress = false;
        logSetResult("自动换壁纸设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
    }

    /**
     * This mirrors onSetVideoResult step for step, so keep the two in sync.
     */
    private void onSetLiveVideoResult() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean isAd) {

                }

                @Override
                public void onAction(int adId) {
                    setWallpaper(getCurrentVideo(FunnyPlayFragment.this), EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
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
        Logger.info("tracer", TAG + " -> setWallPaperFailed");
        DebugLog.write(TAG + " -> setWallPaperFailed");
        if (getActivity() != null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showSetFailed);
        }
        GuideConfigStore.getInstance().setGuideDismissed(false);
        wallpaperInProgress = false;
        logSetResult("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        // This clears the Funtouch flag that setWallpaperInternal sets before calling
        // WallpaperUtil.
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }

    }
    private void showWallpaperSetSuccess() {
        SuccessDialog successDialog = new SuccessDialog(getActivity(), "壁纸设置成功,第二天会自动更换", null);
        successDialog.show();
    }

    /**
     * Any clickType other than 设微信皮肤 is treated as the QQ skin.
     */
    private void setSkinVideo(String filePath) {
        String path2;
        setStatus = 0;
        if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            String safePath;

            {
                safePath = FileUtil.currentWeChatSkinPath(getActivity());
            }
            // The previous skin video is deleted only if it lies under /xiu/video and is not the
            // new file. Files elsewhere, and a re-set of the same file, are kept.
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
        // The new path goes into the pointer file before the services start.
        FileUtil.writeStringToFile(new File(path2), filePath);
        MainService.enableAndStart();
        MainService.startCheckSkinService(GlobalApp.getApp());
        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设微信皮肤.getValue() ? LogEnums.SET_TAB.SET_WE_CHAT_SKIN : LogEnums.SET_TAB.SET_QQ_SKIN );
        // The follow-up runs only while the fragment is still attached and has a presenter.
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(this::requestSetWallpaper);
        }
    }

    private void onContactsClick() {
        requestContactsPermission();
    }

}
