/*
 * Shows an in-app advertisement as a full-screen splash: a still cover image or a muted looping
 * video, an action button, and a skip label that counts down from five seconds. When the view is
 * attached to a window, initData fills it from the advertisement, reports the show and starts the
 * countdown, so setInnerAdvertise and setListener must be called before the view is added. A tap
 * on the video, cover or button reports the click, opens a screen chosen by the ability type and
 * stops the countdown. A skip tap, or the countdown running out, reports a skip, and release stops
 * the player and the timer.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.InnerAdvertise;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.R;
import com.galmevio.client.domain.enums.EnumListType;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.logging.LogReporter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppState;

import app.util2.FrescoLoader;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.WeakObjectCache;

public class InnerSplashView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = InnerSplashView.class.getSimpleName();

    /**
     * Taken from the constructor's context by a cast; used as the context of every navigation
     * intent and to create the player.
     */
    private Activity activity;

    /**
     * Supplied by setInnerAdvertise; while it is null initData does nothing, so no media is
     * loaded, no show is reported and no countdown starts.
     */
    private InnerAdvertise advertise;

    /**
     * Created only for video advertisements in initPlayer, and stopped and set to null in release.
     */
    private TXVodPlayer vodPlayer;

    private SimpleDraweeView coverImage;

    private TextView actionButton;

    /**
     * Handle of the running countdown; it is disposed when the ad is tapped or the view is
     * released, but not on a skip tap.
     */
    private Disposable countdownDisposable;

    private TextView skipButton;

    private TXCloudVideoView videoView;

    /**
     * Optional host callback; every call site checks it for null and passes the advertisement's
     * resource id.
     */
    private SplashListener listener;

    /**
     * Builds a player that caches into the app's video cache folder with at most 16 cached items,
     * renders portrait and fills the view, loops, starts muted on its own, and draws into
     * videoView. Without an activity nothing is created, and any failure is printed and swallowed,
     * so initData goes on to report the show and start the countdown.
     */
    private void initPlayer(String videoUrl) {
        try {
            Logger.info("dev", TAG + " -> initPlayer");
            if (activity != null) {
                TXVodPlayConfig config = new TXVodPlayConfig();
                config.setCacheFolderPath(StorageDirs.getVideoCacheDir(activity));
                config.setMaxCacheItems(16);

                vodPlayer = new TXVodPlayer(activity);
                vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                // Looping keeps the video running for the whole countdown even when the clip is
                // shorter than five seconds.
                vodPlayer.setLoop(true);
                vodPlayer.setConfig(config);
                vodPlayer.setAutoPlay(true);
                vodPlayer.setMute(true);
                // Relies on videoView having been looked up by initView in the constructor.
                vodPlayer.setPlayerView(videoView);
                vodPlayer.startPlay(videoUrl);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after the layout is inflated, because findViewById only searches the inflated
     * children; all four views share onClick, which tells them apart by id.
     */
    private void initView() {
        Logger.info("dev", TAG + " -> initView");
        videoView = findViewById(R.id.videoView);
        coverImage = findViewById(R.id.imgCover);
        skipButton = findViewById(R.id.exitTv);
        actionButton = findViewById(R.id.btn_action);

        videoView.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

    }

    /**
     * Opens the screen that matches the advertisement's ability type, with the host activity as
     * the intent's context. Types 11 and 12 share a branch, 8 and 9 open the same screen with
     * data_type 0 or 1, and a type without its own case, such as 3, falls to the default list
     * screen.
     */
    private void jumpByAbility(InnerAdvertise advertise) {
        Logger.info("dev", " -> aiHomeStyleInfo : " + advertise.getAbilityType());

        //自动打TAB点
        UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "jump_enter")
                .buildProperties("enter_id", advertise.getAbilityId());
        // The event is saved before the switch, so it is logged for every ability type, including
        // type 15 without a video, where no screen opens.
        LogReporter.getInstance().saveUserActionLog(actionLogSaveReq);

        switch (advertise.getAbilityType()) {
            case 1:
                Intent avatarIntent = new Intent(activity, AvatarHomeActivity.class);
                avatarIntent.putExtra("position", 0);
                activity.startActivity(avatarIntent);
                break;

            case 2:
                Intent skinListIntent = new Intent(activity, SkinListActivity.class);
                skinListIntent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(skinListIntent);
                break;

            case 4:
                Intent interactionIntent = new Intent(activity, InteractionWallpaperActivity.class);
                activity.startActivity(interactionIntent);
                break;

            case 5:
                Intent closetIntent = new Intent(activity, CategoryHomeActivity.class);
                closetIntent.putExtra("data_columns_id", 0);
                activity.startActivity(closetIntent);
                break;

            case 6:
                Intent diyIntent = new Intent(activity, DiyWallpaperActivity.class);
                activity.startActivity(diyIntent);
                break;

            case 7:
                Intent videoIntent = new Intent(activity, ImportVideoActivity.class);
                activity.startActivity(videoIntent);
                break;

            case 8:
                Intent homeIntent = new Intent(activity, AiHomeActivity.class);
                homeIntent.putExtra("data_type", 0);
                homeIntent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(homeIntent);
                break;

            case 9:
                Intent aniIntent = new Intent(activity, AiHomeActivity.class);
                aniIntent.putExtra("data_type", 1);
                aniIntent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(aniIntent);
                break;

            case 10:
                Intent autoIntent = new Intent(activity, WallpaperAutoSettingActivity.class);
                // The shared current video is cleared before the auto-setting screen starts.
                AppState.getInstance().setCurrentVideo(null);
                activity.startActivity(autoIntent);
                break;

            case 11:
            case 12:
                Intent makeIntent = new Intent(activity, WallpaperMakeActivity.class);
                makeIntent.putExtra("data_columns_id", advertise.getColumnsId());
                makeIntent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(makeIntent);
                break;

            case 13:
                // Type 13 and the default branch open the same list screen and differ only in the
                // list type code passed as data_type.
                Intent niceIntent = new Intent(activity, WallpaperFunnyListActivity.class);
                niceIntent.putExtra("data_title", advertise.getAbilityName());
                niceIntent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                niceIntent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(niceIntent);
                break;

            case 14:
                //跳转到更多功能
                Intent moreIntent = new Intent(activity, MoreFunctionActivity.class);
                activity.startActivity(moreIntent);
                break;

            case 15:
                //如果有视频，则播放视频
                if (advertise.getVideo() != null) {
                    Video result = advertise.getVideo();
                    // The advertisement's own video object is changed in place before it is
                    // wrapped in a one-element list.
                    result.setDetailShowType(1);
                    List<Video> videos = new ArrayList<>();
                    videos.add(result);
                    Intent playIntent = new Intent(activity, PlayerActivity.class);
                    playIntent.putExtra("data_video_id", result.getId());
                    EnumTabType tabType = EnumTabType.趣味;
                    playIntent.putExtra("data_pcolumns_id", tabType.getValue());
                    playIntent.putExtra("data_is_amuse", true);
                    playIntent.putExtra("data_is_gravity", result.isGravity());
                    playIntent.putExtra("data_module", tabType.getValue());
                    playIntent.putExtra("data_page_index", 1);
                    playIntent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    // Page index 1 with no further pages matches the single-video list built
                    // above.
                    playIntent.putExtra("data_has_more", false);
                    // The list and intent are handed to startPlayerWithVideos on a background
                    // executor instead of starting the screen here.
                    AppExecutors.executeInBackground(() -> startPlayerWithVideos(videos, playIntent));
                }
                break;

            default:
                Intent customIntent = new Intent(activity, WallpaperFunnyListActivity.class);
                customIntent.putExtra("data_title", advertise.getAbilityName());
                customIntent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                customIntent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(customIntent);
                break;

        }
    }

    /**
     * 更新倒计时
     */
    private void updateCountdown(Long aLong) throws Exception {
        // The tick value aLong runs from 0 to 5 and the label shows 5 - aLong seconds: tick 0
        // shows 5s, tick 4 shows 1s and the last tick, 5, shows 0s. Errors are printed and
        // swallowed, so they never reach the stream and cannot end the countdown.
        try {
            if (skipButton != null) {
                String htmlStr = "<font color='#ffffff'>" + (5 - aLong) + "s</font> 跳过";
                skipButton.setText(Html.fromHtml(htmlStr));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 倒计时结束
     */
    private void onCountdownComplete() throws Exception {
        try {
            if (skipButton != null) {
                // Clicking the skip label takes the same onClick path as a user tap, so a timeout
                // reaches the listener as onSkipClick.
                skipButton.performClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with no attributes, so it also needs an Activity context.
     */
    public InnerSplashView(Context context) {
        this(context, null);
    }

    public InnerSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.info("dev", TAG + " -> InnerSplashView");
        // Inflates the layout directly into this view, which must happen before initView looks up
        // its children.
        LayoutInflater.from(context).inflate(R.layout.rc_inner_splash_lay, this, true);
        // A context that is not an Activity makes this cast throw ClassCastException, so the view
        // cannot be built from an application context.
        activity = (Activity) context;
        initView();
    }

    /**
     * 开始播放
     */
    private void startPlayerWithVideos(List<Video> videos, Intent intent) {
        //不用intent传递视频对象列表
        WeakObjectCache.getInstance().put("data_video_list", videos);
        // The list is stored before startActivity, so it is already in the cache when the player
        // screen is launched.
        activity.startActivity(intent);
    }


    /**
     * 清理监听
     */
    private void releaseDisposable() {
        // Disposes only a live subscription, so a second call, or a call before startCountdown,
        // changes nothing.
        try {
            Logger.info("dev", "debug -> releaseDisposable");
            //销毁计时
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                Logger.info("dev", "debug -> releaseDisposable -> dispose");
                countdownDisposable.dispose();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Destroys the video view, stops the player and then cancels the countdown. Each field is
        // set to null after its teardown, so a repeated call skips it.
        try {
            Logger.info("dev", TAG + " -> clear");
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
            releaseDisposable();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        try {
            Logger.info("dev", TAG + "debug -> handleTimeoutSet");

            // The label shows 5s at once, before the first tick arrives.
            skipButton.setText(Html.fromHtml("<font color='#ffffff'>5s</font> 跳过"));
            // intervalRange(0, 6, 0, 1 s) emits 0 through 5, the first at once and then one per
            // second, and completes after the sixth value, so the skip fires about five seconds
            // after the start. Ticks are moved to the main thread because both handlers touch
            // views.
            countdownDisposable = Flowable.intervalRange(0, 5 + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> updateCountdown(aLong))
                    .doOnComplete(() -> onCountdownComplete())
                    .subscribe();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        // Runs on each attach and sets the button text, picks image or video, starts the player
        // when needed, reports the show and starts the countdown, in that order. Any exception is
        // logged as a warning and the remaining steps are skipped.
        try {
            Logger.info("dev", TAG + " -> initData");
            if (advertise != null) {
                actionButton.setText(advertise.getButtonText());
                // Resource type 2 with a non-blank image URL shows the image; anything else shows
                // the video view. For example, type 2 with a blank image URL shows the video view
                // with no player, because the player below starts only for types other than 2.
                if (advertise.getResType() == 2 && StringUtils.isNotBlank(advertise.getImgUrl())) {
                    FrescoLoader.loadStaticUrl(coverImage, advertise.getImgUrl());
                    coverImage.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                } else {
                    coverImage.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }

                if (advertise.getResType() != 2 && StringUtils.isNotBlank(advertise.getVideoUrl())) {
                    initPlayer(advertise.getVideoUrl());
                }

                if (listener != null) {
                    listener.onAdvertiseShow(advertise.getResId());
                }

                startCountdown();
            }

        } catch (Throwable e) {
            Logger.warnWithError("RING", TAG + " -> handleTelecomBtn", e);
        }
    }

    public InnerAdvertise getInnerAdvertise() {
        return advertise;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("dev", TAG + " -> onAttachedToWindow");
        // initData runs every time the view is attached, not once, and depends on
        // setInnerAdvertise having been called first.
        initData();
    }

    @Override
    public void onClick(View v) {
        // The three ad surfaces share one path: report the click, navigate, then dispose the
        // countdown so its completion cannot click skip afterwards. A skip tap only notifies the
        // listener and leaves removing the view to it.
        switch (v.getId()) {
            case R.id.btn_action:
            case R.id.videoView:
            case R.id.imgCover:
                if (listener != null) {
                    listener.onAdvertiseClick(advertise.getResId());
                }

                jumpByAbility(advertise);
                //销毁计时
                releaseDisposable();
                break;

            case R.id.exitTv:
                if (listener != null) {
                    listener.onSkipClick(advertise.getResId());
                }
                break;
        }
    }

    public void setInnerAdvertise(InnerAdvertise inAdvertise) {
        this.advertise = inAdvertise;
    }


    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks, each given the advertisement's resource id.
     */
    public interface SplashListener {

        /**
         * Called on a skip tap and when the countdown completes.
         */
        void onSkipClick(String params);

        /**
         * Called before navigation starts.
         */
        void onAdvertiseClick(String params);

        /**
         * Called from initData after the media is set up and before the countdown starts.
         */
        void onAdvertiseShow(String params);

    }
}
