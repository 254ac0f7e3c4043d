/*
 * Lets the user preview a video and set it as a live wallpaper, with the set action gated by an ad
 * and reward chain. At start the presenter fetches a preview URL, and onSuccess plays it through a
 * looping TXVodPlayer. Picking a local video (request 293) replaces the clip and turns the set
 * button into a call to startSetWallpaper. That method builds wallpaperFlow, which reports back
 * through onCallBack, while the ResultEvent and OpenVipEvent subscribers read and advance the same
 * flow. Once the gate clears, applyWallpaper hands the file to a setter, and a WallPaperEvent or
 * the 260 result runs onWallpaperApplied to save the choice.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import reward.ad.AdRequest;
import reward.ad.AdChainHandler;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.WallPaperAdHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.LocalVideoSelectActivity;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.di.DiyWallpaperModule;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;

import app.device.RomUtils;

import java.io.File;

import m4.DiyWallpaperView;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.event.OpenVipEvent;
import app.event.ResultEvent;
import app.event.TabSwitchEvent;
import app.event.WallPaperEvent;

import app.util.StringUtils;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

import ads.AdConfigManager;

import prefs.SpHelper;

import app.analytics.EventTracker;

import app.injection.DaggerDiyWallpaperComponent;

import com.jess.arms.di.component.AppComponent;

import app.callback.ResultCallback;

public class DiyWallpaperFragment extends BaseFragment<DiyWallpaperPresenter> implements DiyWallpaperView, ResultCallback<Integer, Integer> {

    protected final String className = getClass().getSimpleName();

    private LoadingDialog loadingDialog;
    /**
     * Path of the locally picked video, set only by the 293 result. While it is null,
     * onWallpaperApplied skips writing the path file.
     */
    private String videoPath;
    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.mTvSet)
    TextView mTvSet;
    @BindView(R.id.mTvReSelect)
    TextView mTvReSelect;
    /**
     * Built from the pick result. While it is null, the set button opens the picker instead of
     * starting the wallpaper flow.
     */
    private Video selectedVideo;
    private TXVodPlayer player;
    /**
     * True when DiyWallpaperActivity hosts this fragment and adds data_from_activity to its
     * arguments. It decides the loading dialog, player autoplay, onResume behaviour and which
     * TabSwitchEvents are handled.
     */
    private boolean fromActivity;
    /**
     * Head of the ad chain for the current set attempt. It is replaced on every startSetWallpaper
     * and read by the event subscribers and the reward dialog, all of which skip their work while
     * it is null.
     */
    private BaseAdHandler wallpaperFlow;


    @Override
    public void initParam(Bundle parms) {
        if (parms != null) {
            fromActivity = parms.getBoolean("data_from_activity");
        }

        // Without a presenter nothing is requested and no dialog appears. Only the activity-hosted
        // screen shows the dialog, and onSuccess hides it under the same fromActivity check.
        if (mPresenter != null) {
            if (fromActivity) {
                showLoading();
            }
            mPresenter.loadPreviewVideo();
        }


    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diy_wallpaper_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPlayer();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDiyWallpaperComponent
                .builder()
                .appComponent(appComponent)
                .setModule(new DiyWallpaperModule(this))
                .build()
                .inject(this);
    }

    public void showLoading() {
        try {
            // A new dialog is created on every call, and hideLoading only dismisses the latest
            // one.
            loadingDialog = new LoadingDialog(getActivity(), "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }

    private void releasePlayer() {
        // The view is torn down before the player stops. Both fields are nulled, so later pause
        // and resume calls do nothing.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void initPlayer() {
        try {
            // Without an attached activity no player is created, and every later play, pause or
            // resume call is skipped.
            if (getActivity() != null) {
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(getActivity()));
                mPlayConfig.setMaxCacheItems(16);
                player = new TXVodPlayer(getActivity());
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setConfig(mPlayConfig);
                // Autoplay follows fromActivity: the activity-hosted screen plays as soon as
                // onSuccess calls startPlay, while the embedded copy waits for resumePlayer.
                player.setAutoPlay(fromActivity);
                player.setMute(false);
                player.setPlayerView(mTXCloudVideoView);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void resumePlayer() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 启动壁纸成功回调
     */
    protected void onWallpaperApplied() {
        if (videoPath != null) {
            // Records the applied clip's path in a fixed file named current_wallpaper_path under
            // the video root directory.
            String currentWallpaperPath = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_wallpaper_path";
            FileUtil.writeStringToFile(new File(currentWallpaperPath), videoPath);
        }

        // Clears the Funtouch flag that applyWallpaper sets before handing off to the setter.
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }

        if (mPresenter != null) {
            if (selectedVideo != null) {
                // Type 0 makes the presenter store the record under its fixed id and name instead
                // of the video's own.
                mPresenter.saveWallpaperVideoDb(selectedVideo, videoPath, 0);
            }
        }
        new ApiRepository().reportFreeCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 293 pairs with selectLocalVideo. A cancelled pick or missing data leaves the
        // current state unchanged.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                if (mTvSet != null) {
                    mTvSet.setText("设为壁纸");
                }
                if (mTvReSelect != null) {
                    mTvReSelect.setVisibility(View.VISIBLE);
                }

                videoPath = data.getStringExtra("key_select_video_url");
                selectedVideo = new Video();
                selectedVideo.setVideoUrl(videoPath);
                // When the picker returns no id, the current time in seconds is used instead; for
                // example, 12345678 ms gives id 12345.
                selectedVideo.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
                selectedVideo.setLocalUrl(videoPath);
                if (player != null) {
                    // Autoplay is forced on so a picked clip plays even in the embedded fragment,
                    // whose player started with autoplay off.
                    player.setAutoPlay(true);
                    player.startPlay(videoPath);
                }
            }
        } else if (requestCode == 260) {
            // The guide flag that applyWallpaper set to true is reset here whatever the outcome.
            GuideConfigStore.getInstance().setGuideDismissed(false);
            if (VideoWallPaperService.isVideoWallpaperRunning(getActivity())
                    || WallpaperUtil.isXiaoMiWallPaperRunning(getActivity())) {
                if (mPresenter != null) {
                    mPresenter.showSuccessOnUiThread(getActivity(), null);
                }
                onWallpaperApplied();
            } else {
                if (RomUtils.isFuntouchOs()) {
                    ToastHelper.getInstance().showToastTextAlt("应用已取消，请重新设置");
                    SpHelper.putBoolean("sp_set_wallpaper_ex", false);
                }
            }
        }
    }

    @OnClick({R.id.mTvSet, R.id.mTvReSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Before any pick the set button acts as a picker; after a pick it starts the ad-gated
            // set flow.
            case R.id.mTvSet:
                if (selectedVideo != null) {
                    startSetWallpaper(selectedVideo);
                } else {
                    selectLocalVideo();
                }
                break;
            case R.id.mTvReSelect:
                selectLocalVideo();
                break;
            default:
                break;
        }
    }


    private void selectLocalVideo() {
        EventTracker.logEvent("action_diy_select_video_click", "选择本地视频");
        Intent intent = new Intent(getActivity(), LocalVideoSelectActivity.class);
        startActivityForResult(intent, 293);
    }

    private void applyWallpaper() {
        try {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            // Does nothing unless videoPath names an existing file. Exceptions are swallowed after
            // printing the stack trace.
            if (StringUtils.isNotBlank(videoPath) && FileUtil.fileExists(videoPath)) {
                // The MIUI route returns through onActivityResult with request 260. The other
                // route first sets the Funtouch flag, which onWallpaperApplied later clears.
                if (RomUtils.isMiuiVideoDetailAvailable()) {
                    WallpaperUtil.setWallpaperForMiui(DiyWallpaperFragment.this, 260, videoPath);
                } else {
                    if (RomUtils.isFuntouchOs()) {
                        SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                    }
                    WallpaperUtil.setWallPaper(DiyWallpaperFragment.this, videoPath);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Time of the last ResultEvent that got past the 200 ms filter. Dropped events do not update
     * it, so a stream of events 150 ms apart lets every second one through: 0, 300, 600 and so on.
     */
    long lastEventTime;

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("kai", className + " -> WatchAdEvent");
        DebugLog.log(className +" -> onEventMainThread -> WatchAdEvent");
        // ignore events that arrive within 200 ms of the previous one
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }
        // Progress 1 only resets the request. Progress 2 resets it, disables the flow and applies
        // the wallpaper. Otherwise, if the status is unchanged and the event is null or supported,
        // the outcome depends on ads and the reward.
        if (wallpaperFlow != null) {
            if (wallpaperFlow.getRequest() != null && wallpaperFlow.getRequest().getProgress() == 1) {
                wallpaperFlow.getRequest().setProgress(0);
            } else if (wallpaperFlow.getRequest() != null && wallpaperFlow.getRequest().getProgress() == 2) {
                wallpaperFlow.getRequest().setProgress(0);
                wallpaperFlow.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (wallpaperFlow.isStatusUnchanged()) {
                if (event == null || event.isSupported()) {
                    // With ads shown, an unlocked reward chains an AdChainHandler and reruns the
                    // flow; a locked one applies the wallpaper. With ads off, only an event that
                    // is explicitly not enabled applies it.
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (wallpaperFlow.isRewardUnlocked()) {
                            wallpaperFlow.setNext(new AdChainHandler());
                            wallpaperFlow.retry();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        }
                    } else {
                        if (event != null && event.isEnabled() == false) {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        }
                    }
                }
            }
        }
        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("kai", className + " -> OpenVipEvent");
        DebugLog.log(className + " -> onEventMainThread -> " + event.toString());

        // A successful VIP event applies the wallpaper directly. On failure with ads off, nothing
        // happens.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                // Uses the same progress rules as the ResultEvent handler, but the fallback
                // appends the AdChainHandler instead of setting it as next. A flow that fails
                // these checks applies the wallpaper at once.
                if (wallpaperFlow != null && wallpaperFlow.isStatusUnchanged() && wallpaperFlow.isRewardUnlocked()) {
                    if (wallpaperFlow.getRequest() != null && wallpaperFlow.getRequest().getProgress() == 1) {
                        wallpaperFlow.getRequest().setProgress(0);
                    } else if (wallpaperFlow.getRequest() != null && wallpaperFlow.getRequest().getProgress() == 2) {
                        wallpaperFlow.getRequest().setProgress(0);
                        wallpaperFlow.setEnabled(false);
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        wallpaperFlow.appendHandler(new AdChainHandler());
                        wallpaperFlow.retry();
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }
    }


    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.info("kai", className + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(className +" -> onEventMainThread -> WallPaperEvent");

        // Works only with a presenter: it shows the success dialog, resets the guide flag and runs
        // onWallpaperApplied.
        if (mPresenter != null) {
            mPresenter.showSuccessOnUiThread(getActivity(), null);
            GuideConfigStore.getInstance().setGuideDismissed(false);
            onWallpaperApplied();
        }
    }

    @Subscriber
    public void onEventMainThread(TabSwitchEvent event) {
        try {
            Logger.info("kai", className + " -> position: " + event.getTab());
            // Only events whose forced flag matches fromActivity are handled, so the
            // activity-hosted copy and the embedded copy react to different events.
            if (fromActivity != event.isForced()) {
                return;
            }
            // For tabs other than 3, values from -1 up pause and values below -1 resume: tab 0
            // pauses, tab -2 resumes. Tab 3 toggles playback only when the payment-cancelled flag
            // is set.
            if (event.getTab() != 3) {
                if (event.getTab() >= -1) {
                    pausePlayer();
                } else {
                    resumePlayer();
                }
            } else if (player != null) {
                if (AppState.getInstance().isPayCancelled()) {
                    if (player.isPlaying()) {
                        pausePlayer();
                    } else {
                        resumePlayer();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity-hosted screen always resumes here. The embedded one resumes only when both
        // the payment-finished and payment-cancelled flags are set.
        if ((fromActivity == false && AppState.getInstance().isPayFinished() && AppState.getInstance().isPayCancelled()) || fromActivity) {
            resumePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onSuccess(String result) {
        // Receives the preview URL from the presenter and starts it on the player.
        if (fromActivity) {
            hideLoading();
        }
        if (player != null) {
            player.startPlay(result);
        }
    }


    /**
     * 设为壁纸
     */
    public void startSetWallpaper(Video video) {
        EventTracker.logEvent("action_diy_set_wallpaper_click", "点击设壁纸");
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        // The fragment is passed as the ResultCallback, so the chain reports its results through
        // onCallBack.
        AdRequest request = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.DIY壁纸.getValue(), DiyWallpaperFragment.this);
        wallpaperFlow = new WallPaperAdHandler(null, request);
        // The factory picks the next handler based on whether this flow needs an ad. Each call
        // discards the previous flow.
        ChainHandler thirdAdHandler = HandlerFactory.create(wallpaperFlow.needWatchAd(), true);
        wallpaperFlow.setNext(thirdAdHandler);
        wallpaperFlow.startCheck();

    }

    @Override
    public void onCallBack(Integer result, Integer... args) {
        // An ad close and a handled click both end the gate and apply the wallpaper. ShowAdTip
        // first asks the server how many free uses remain.
        if (result == EnumVideoSetCallBackType.OnAdClose.getValue() || result == EnumVideoSetCallBackType.HandleClick.getValue()) {
            applyWallpaper();
        } else if (result == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // A limited account with no uses left gets no tip (limit true, count 0), while
                    // an unlimited account with count 0 still sees it.
                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                }

                @Override
                public void onError(String error) {
                    // If the query fails, the tip is shown as unlimited with count 0.
                    showAdTip(false, 0);
                }
            });
        }
    }

    private void showAdTip(boolean isLimit, int leave_count) {
        try {
            Logger.info("kai", className + " -> showAdTip");
            DebugLog.logWithTag("kai", className + " -> showAdTip");
            // Once this preference is set, the dialog is skipped and the click goes straight to
            // the flow. Cancelling the dialog does nothing.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(getActivity(), "设壁纸", isLimit, leave_count,
                        new AdRewardListener() {
                            @Override
                            public void sure() {
                                if (wallpaperFlow != null) {
                                    wallpaperFlow.dispatchClick();
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                if (!dialog.isShowing()) {
                    dialog.show();
                }

            } else {
                if (wallpaperFlow != null) {
                    wallpaperFlow.dispatchClick();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
