/*
 * Runs a live wallpaper that plays local video files. At engine creation it picks one of three
 * engines: a parallax GL engine (PanoramaEngine), a player that draws straight onto the wallpaper
 * surface (LowerEngine, when RomUtils.isApiAtMost23() holds), or a GL engine that feeds the player
 * into an OpenGL renderer (GLWallpaperEngine). Each video engine registers a receiver for
 * phone-state broadcasts and for the app's "com.de.bzwidget.videowallpaper" broadcast, whose
 * integer "action" extra asks for a new file, a settings change or a resume after a call. Playback
 * goes from IDLE to READY after startPlay, then to START_PLAYING once the player reports it is
 * prepared, and start and pause act only in that last state. The service-level fields (mVideoPath,
 * count, mSettingTime, mTimePosition and the audio objects) are shared by every engine the service
 * creates, and the player's loading events are where timed or slot-based wallpaper changes are
 * checked.
 */
package com.de.bzwidget.wallpager;

import android.Manifest;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.de.bzwidget.wallpager.parallax.BaseGLWallpaperService;
import com.de.bzwidget.wallpager.parallax.GLViewRenderer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import common.ClickGuard;
import prefs.SpHelper;
import debug.DebugLog;
import app.device.RomUtils;
import notification.NotificationHelper;
import app.util.StringUtils;
import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.VideoWallpaperHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态壁纸
 */
public class VideoWallPaperService extends BaseGLWallpaperService {
    /**
     * Playback states kept in each engine's mPlayState. destory resets it to IDLE,
     * prepareMediaPlayer sets READY right after startPlay, and the PLAY_EVT_VOD_PLAY_PREPARED
     * event sets START_PLAYING. start and pause return early in any other state.
     */
    public static final int PLAYER_STATE_IDLE = -1; //初始状态 init
    public static final int PLAYER_STATE_READY = 0;     //缓冲视频 prepare
    public static final int PLAYER_STATE_START_PLAYING = 1; //开始播放 startPlaying
    private static final String TAG = "VideoWallPaperService";
    /**
     * Last path picked by getTimeWpVideoPath, getAutoVideoPath or getNextVideoPath. Each of them
     * leaves it unchanged when nothing can be picked, so it may still hold an earlier video, and
     * the engines read it right after calling them.
     */
    private String mVideoPath;
    /**
     * Snapshot of AudioManager.isMusicActive(), taken just before each volume decision and
     * rewritten on every one.
     */
    private boolean mIsMusicActive = false;
    /**
     * Set true when a timed or slot change swaps the video. While it is true, setVolume unmutes
     * even if other music is playing. In GLWallpaperEngine the first audio focus loss clears it
     * instead of muting.
     */
    private boolean mIsWallPaperAutoChange = false;

    /**
     * Last record read by getTimeWpVideoPath, replaced on each call to it.
     */
    private Video mVideo;
    /**
     * Auto-change list, reloaded from the database on every getNextVideoPath and getAutoVideoPath
     * call, so it reflects the stored list at that moment.
     */
    private List<Video> mVideoList = new ArrayList<>();
    /**
     * Index into mVideoList of the current auto-change video. applySetting resets it to 0, and
     * action 297 sets it to -1 so that the next in-turn step lands on index 0.
     */
    private int count = 0;
    private AudioManager mAudioManager;
    /**
     * Shared by all engines of this service: requestAudioFocus builds it once on API 27 and up,
     * and abandonAudioFocus reuses it.
     */
    private AudioFocusRequest mAudioFocusRequest;
    /**
     * Start of the current auto-change interval, in epoch milliseconds, passed to
     * DateTimeUtils.isChange. It is 0 until a surface is created or a setting arrives, and
     * GLWallpaperEngine skips timed changes while it is 0.
     */
    private long mSettingTime = 0;
    /**
     * Slot from DateTimeUtils.getTimeSlot for the video now shown in time-wallpaper mode. A
     * loading event whose current slot differs from it triggers a switch.
     */
    private int mTimePosition = 0;

    /**
     * Resets the whole wallpaper: clearWallpaper() from API 28 (P) up, the older clear() below
     * that. Any Throwable is logged and swallowed, so callers get no signal of failure.
     */
    public static void closeWallpaper(Context context) {
        Logger.info("tomas", "closeWallpaper");
        DebugLog.log(TAG + " -> closeWallpaper");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WallpaperManager.getInstance(context).clearWallpaper();
            } else {
                WallpaperManager.getInstance(context).clear();
            }
        } catch (Throwable e) {
            Logger.info("tomas", "closeWallpaper -> Throwable : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Clears only the wallpaper chosen by which, a WallpaperManager flag such as FLAG_SYSTEM or
     * FLAG_LOCK. WallpaperManager.clear(int) exists from API 24, so at or below API 23 the
     * deprecated Context method clears everything and which is ignored.
     */
    public static void closeWallpaper(Context context, int which) {
        Logger.info("tomas", "closeWallpaper -> which : " + which);
        DebugLog.log(TAG + " -> closeWallpaper -> which : " + which);
        try {
            if (RomUtils.isApiAtMost23()) {
                context.clearWallpaper();
            } else {
                WallpaperManager.getInstance(context).clear(which);
            }
        } catch (Throwable e) {
            Logger.info("tomas", "closeWallpaper -> Throwable : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends action 281 on the app's wallpaper broadcast, and only when
     * WallpaperUtil.hasInstalledHelper() is true. The receivers in this class have no branch for
     * 281, so in them it falls through to the call-state checks.
     */
    public static void closeWallpaperByHelper(Context context) {
        DebugLog.log(TAG + " -> closeWallpaperByHelper");
        try {
            if (WallpaperUtil.hasInstalledHelper()) {
                Intent intent = new Intent();
                intent.setAction("com.de.bzwidget.videowallpaper");
                intent.putExtra("action", 281);
                context.sendBroadcast(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isVideoWallpaperRunning(Context context) {
        return WallpaperUtil.isWallPaperRunning(context);
    }

    /**
     * Fetches the AudioManager lazily. Every path that reads mAudioManager calls this first,
     * except requestAudioFocus, whose callers call it just before.
     */
    private void ensureAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Looks up the video record with id -8888 and takes the entry at position in its converted
     * list. Example: with a list of 4, position 2 gives the third entry. Position 4, or a missing
     * record, leaves mVideoPath as it was, and that older value is returned.
     */
    private String getTimeWpVideoPath(int position) {
        Logger.info("tomas", TAG + " -> getTimeWpVideoPath : position : " + position);
        mVideo = WallPaperDatabase.getInstance().getVideoDao().getById(-8888);
        if (mVideo != null && mVideo.getConvertVideoList() != null && mVideo.getConvertVideoList().size() > position) {
            mVideoPath = mVideo.getConvertVideoList().get(position);
        }
        Logger.info("tomas", TAG + " -> getTimeWpVideoPath -> mVideoPath: " + mVideoPath);
        DebugLog.log(TAG + " -> getTimeWpVideoPath -> mVideoPath: " + mVideoPath);
        return mVideoPath;
    }

    /**
     * Reloads every stored video except the default and returns the URL at position. If the list
     * has no entry at position, the previous mVideoPath is kept. Only getVideoPath calls it, with
     * 0, as its last fallback.
     */
    private String getAutoVideoPath(int position) {
        Logger.info("tomas", TAG + " -> getAutoVideoPath : position : " + position);
        mVideoList = WallPaperDatabase.getInstance().getVideoDao().getAllExceptDefault();
        Logger.info("tomas", TAG + " -> videoList : " + mVideoList.size());
        if (mVideoList != null && mVideoList.size() > 0 && position < mVideoList.size()) {
            mVideoPath = mVideoList.get(position).getVideoUrl();
        }
        Logger.info("tomas", TAG + " -> getAutoVideoPath -> mVideoPath: " + mVideoPath);
        DebugLog.log(TAG + " -> getAutoVideoPath -> mVideoPath: " + mVideoPath);
        return mVideoPath;
    }

    /**
     * Promotes the service to the foreground with notification id 666, but only when
     * RomUtils.needsOverlayWorkaround() says so. It runs from both onCreate and onStartCommand,
     * and any failure is logged rather than thrown.
     */
    private void startForeground() {
        try {
            Logger.info(TAG, "startForeground");
            boolean bNeedFix = RomUtils.needsOverlayWorkaround();
            if (bNeedFix) {
                startForeground(666, NotificationHelper.createNotification(getApplicationContext()));
            }
        } catch (Throwable e) {
            Logger.warnWithError("tomas", MainService.class.getSimpleName(), e);
        }
    }

    /**
     * Reads the preference on every engine creation, so a change to sp_set_3d_wallpaper takes
     * effect with the next engine. The 3D flag wins over the API check. Otherwise LowerEngine is
     * used where RomUtils.isApiAtMost23() holds, and the GL video engine everywhere else.
     */
    @Override
    public WallpaperService.Engine onCreateEngine() {
        Logger.info(TAG, "onCreateEngine");
        if (SpHelper.getBoolean("sp_set_3d_wallpaper", false)) {
            return new PanoramaEngine();
        } else if (RomUtils.isApiAtMost23()) {
            return new LowerEngine();
        }
        return new GLWallpaperEngine(VideoWallPaperService.this);
    }

    /**
     * Advances count through the auto-change list and returns that video's URL. In turn, with size
     * 5: count 3 gives 4, and count 4 wraps to 0. At random, a step of 1 to 20 is added: count 2
     * plus 13 gives 15 % 5 = 0. A count of -1 set by action 297 gives index 0 in turn. An empty
     * list leaves both count and mVideoPath unchanged.
     */
    public String getNextVideoPath() {
        Logger.info("tomas", TAG + " -> getNextVideoPath");
        mVideoList = WallPaperDatabase.getInstance().getVideoDao().getAllExceptDefault();
        Logger.info("tomas", TAG + " -> videoList : " + mVideoList.size());
        Logger.info("tomas", TAG + " -> count before: " + count);
        if (mVideoList != null && mVideoList.size() > 0) {
            // A count past the end, which happens if the stored list shrinks, restarts at index 0
            // instead of stepping.
            if (count < mVideoList.size()) {
                if (SpHelper.getInt("wallpaper_play_type", 0) == 0) {
                    count = (count + 1) % mVideoList.size();
                } else {
                    // (int)(random * 20 + 1) yields 1 through 20. When the step is a multiple of
                    // the list size, the next index equals the current one; for example, size 4
                    // with step 8 replays the same video.
                    count = (count + (int) (Math.random() * 20.0 + 1.0)) % mVideoList.size();
                }
            } else {
                count = 0;
            }
            Logger.info("tomas", TAG + " -> count after: " + count);
            mVideoPath = mVideoList.get(count).getVideoUrl();
        }
        Logger.info("tomas", TAG + " -> getNextVideoPath -> mVideoPath: " + mVideoPath);
        DebugLog.log(TAG + " -> getNextVideoPath -> mVideoPath: " + mVideoPath);
        return mVideoPath;
    }

    /**
     * The wallpaper settings sent on "com.de.bzwidget.videowallpaper": 289 the play order that
     * getNextVideoPath follows (0 in turn, else at random), 291 the change interval that
     * DateTimeUtils.isChange reads, counted from now, and 290 a new auto-change list (operate 1)
     * or time list (operate 2), from whose first item (or the item for this time) the order and
     * the change timer start over. Returns that item for the engine to play, else null.
     */
    private String applySetting(int action, Intent intent) {
        if (action == 289) {
            SpHelper.putInt("wallpaper_play_type", intent.getIntExtra("current_wallpaper_play_type", 0));
            return null;
        }
        // Reached for 290 and 291 only, so 289 changes the play order without restarting the
        // change interval.
        mSettingTime = System.currentTimeMillis();
        if (action == 291) {
            SpHelper.putInt("wallpaper_auto_time_type", intent.getIntExtra("current_wallpaper_time_type", 4));
            return null;
        }
        // For 290 the slot and count reset here even when the list turns out empty and nothing new
        // is played.
        mTimePosition = DateTimeUtils.getTimeSlot(mSettingTime);
        count = 0;
        ArrayList<String> list = intent.getStringArrayListExtra("current_wallpaper_list");
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Example: list [a, b, c] with operate 2 and slot 1 gives b. Slot 5 is out of range and
        // gives a. Operate 1 always gives a.
        return list.get(intent.getIntExtra("operate", 0) == 2 && list.size() > mTimePosition ? mTimePosition : 0);
    }

    /**
     * Resolves the path to play when none is given: first WallpaperUtil's path, then the default
     * video, then the first stored auto-change video. The last step can return an earlier
     * mVideoPath. A blank result makes the engines clear the wallpaper.
     */
    public String getVideoPath() {
        String videoPath = WallpaperUtil.getVideoPath();
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = VideoWallpaperHelper.getDefaultVideoWallPaper(GlobalApp.getContext());
        }
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = getAutoVideoPath(0);
        }

        Logger.info("tomas", TAG + " -> getVideoPath -> videoPath: " + videoPath);
        DebugLog.log(TAG + " -> getVideoPath -> videoPath: " + videoPath);
        return videoPath;
    }

    @Override
    public void onCreate() {
        Logger.info(TAG, "onCreate");
        startForeground();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, " -> service onDestroy");
        super.onDestroy();
    }

    /**
     * Only re-applies the foreground state. START_STICKY asks the system to recreate the service
     * after it is killed, possibly with a null intent, which this method never reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.error(TAG, "onStartCommand");
        startForeground();
        return START_STICKY;
    }

    /**
     * Keeps the latest call state reported through the API 31 TelephonyCallback interface.
     * getState returns it and setState overwrites it; the field starts at 0 until a callback
     * arrives.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    class MyTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        private int state;

        @Override
        public void onCallStateChanged(int state) {
            this.state = state;
        }

        public int getState() {
            return this.state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Parallax engine: the GL base engine drives a GLViewRenderer, to which wallpaper offsets,
     * touches and show or hide events are forwarded. A 259 broadcast loads the resource whose id
     * is stored under sp_4d_wallpaper_id.
     */
    public class PanoramaEngine extends BaseGLWallpaperService.BaseGLEngine {
        /**
         * Id last read for action 259; it is 0 when the preference is unset.
         */
        int mResId = 0;
        /**
         * Null until onCreate finds GLES 2 support, and stays null without it, so every forwarding
         * method checks it.
         */
        GLViewRenderer mRenderer;

        private BroadcastReceiver mReceiver = new WallPaperBroadCastReceiver();

        /**
         * Offset notifications are enabled so onOffsetsChanged receives home-screen scrolling.
         * Only the app broadcast is registered, because this engine does not react to calls. A
         * registration failure is logged and the engine carries on without a receiver.
         */
        public PanoramaEngine() {
            super();
            try {
                setOffsetNotificationsEnabled(true);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.de.bzwidget.videowallpaper");
                registerReceiver(mReceiver, intentFilter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The receiver is unregistered before the base engine is torn down. Any exception on the
         * way is logged.
         */
        @Override
        public void onDestroy() {
            try {
                Logger.info("tomas", TAG + " PanoramaEngine -> destroy");
                DebugLog.log(TAG + " PanoramaEngine -> destroy");
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Renderer listeners are detached while hidden and reattached in onShow, so the renderer
         * only reacts while the wallpaper is on screen.
         */
        @Override
        public void onHide() {
            super.onHide();
            Logger.info("tomas", TAG + " -> onHide");
            if (mRenderer != null) {
                mRenderer.unRegister();
            }
        }

        /**
         * Scroll offsets are passed to the renderer after the base engine has handled them.
         */
        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
            super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
            if (mRenderer != null) {
                mRenderer.offSetChange(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
            }
        }

        /**
         * Releases the renderer first, then lets the base engine release its own state.
         */
        @Override
        public void onRelease() {
            if (mRenderer != null) {
                mRenderer.release();
            }
            super.onRelease();
        }

        @Override
        public void onShow() {
            super.onShow();
            Logger.info("tomas", TAG + " -> onShow");
            if (mRenderer != null) {
                mRenderer.register();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            if (mRenderer != null) {
                mRenderer.onTouchEvent(motionEvent);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // reqGlEsVersion packs the major version into the high 16 bits, so 0x20000 means
            // OpenGL ES 2.0. Below that no renderer is created, and every renderer call in this
            // engine is skipped.
            final boolean supportsEs2 = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .getDeviceConfigurationInfo()
                    .reqGlEsVersion >= 0x20000;
            if (supportsEs2) {
                mRenderer = new GLViewRenderer(this.mContext, false);
                setEGLContextClientVersion(2);
                // Asks GLSurfaceView to keep the EGL context, and the GL objects made in it, while
                // rendering is paused.
                setPreserveEGLContextOnPause(true);
                setRenderer(mRenderer);
            }
        }

        class WallPaperBroadCastReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                int action = -1;
                if (intent != null) {
                    action = intent.getIntExtra("action", -1);
                }
                Logger.info(TAG, " -> PanoramaEngine -> onReceive -> action: " + action);
                DebugLog.log(TAG + " -> PanoramaEngine -> onReceive -> action: " + action);
                // Only action 259 is handled. It reads the stored id at the time of the broadcast
                // and restarts the renderer with it; other actions are only logged.
                if (action == 259 && mRenderer != null) {
                    mResId = SpHelper.getInt("sp_4d_wallpaper_id", 0);
                    mRenderer.start(mResId);
                }
            }
        }
    }

    /**
     * Video engine that hands the wallpaper surface straight to TXVodPlayer, with no GL stage.
     * Playback runs only in isNormalState, meaning visible and not in a call; the receiver and
     * visibility callbacks start, pause or rebuild the player to match.
     */
    private class LowerEngine extends WallpaperService.Engine implements ITXVodPlayListener {
        /**
         * Set only from onVisibilityChanged; isNormalState combines it with mIsCalling.
         */
        private boolean mIsVisible;
        /**
         * True from an off-hook or ringing call state until one of these clears it: an idle state,
         * action 259 or 288, a 289 to 291 setting that yields a video, or an auto-list 297.
         */
        private boolean mIsCalling;

        /**
         * volatile because delayed tasks posted through AppExecutors read it, while destory may
         * null it.
         */
        private volatile TXVodPlayer mPlayer = null;
        /**
         * Wrapper around the engine's surface holder, replaced on every initMediaPlayer.
         */
        private VideoSurfaceHolder mSurfaceHolder;
        private int mPlayState = PLAYER_STATE_IDLE;
        /**
         * Retry counter for replay. It is only ever incremented, so an engine makes at most three
         * retries over its life.
         */
        private int mRetryCount;
        private BroadcastReceiver mReceiver = new WallPaperBroadCastReceiver();

        /**
         * Listens for phone-state changes and outgoing calls as well as the app broadcast. The
         * system broadcasts carry no action extra, so they reach the receiver's call-state
         * branches.
         */
        public LowerEngine() {
            super();
            try {
                setOffsetNotificationsEnabled(true);
                IntentFilter filter = new IntentFilter();
                filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
                filter.addAction("com.de.bzwidget.videowallpaper");
                registerReceiver(mReceiver, filter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Logger.info(TAG, "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            DebugLog.log(TAG + " onSurfaceCreated");
            initMediaPlayer();
            // mSurfaceHolder was just set by initMediaPlayer, so the new player draws on this
            // surface. The interval and slot below then restart from the moment the surface
            // appeared.
            prepareMediaPlayer(mSurfaceHolder);
            mSettingTime = System.currentTimeMillis();
            mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
            Logger.info("tomas", TAG + " -> SettingTime1 : " + mSettingTime);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.info(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
        }

        /**
         * The player is stopped when the surface goes away. A later visible state or idle call
         * state rebuilds it, because mPlayer is then null.
         */
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.info(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            DebugLog.log(TAG + " onSurfaceDestroyed");
            destory();
        }

        @Override
        public void onDestroy() {
            try {
                Logger.info(TAG, "onDestroy");
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * synchronized serialises visibility changes on this engine. With a player, visibility
         * only starts or pauses it. Without one, as after the surface was destroyed, becoming
         * visible in normal state rebuilds and prepares it.
         */
        @Override
        public synchronized void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            try {
                mIsVisible = visible;
                Logger.info("tomas", TAG + " LowerEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState());
                DebugLog.log(TAG + " LowerEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState());
                if (mPlayer != null) {
                    if (isNormalState()) {
                        Logger.info("tomas", TAG + " -> onVisibilityChanged -> start");
                        start();
                    } else {
                        pause();
                    }
                } else if (isNormalState()) {
                    initMediaPlayer();
                    prepareMediaPlayer(mSurfaceHolder);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Stops and drops the player and returns to IDLE. With no player, the state is left
         * unchanged.
         */
        private void destory() {
            try {
                Logger.info(TAG, "destory");
                if (mPlayer != null) {
                    mPlayer.stopPlay(true);
                    mPlayer = null;
                    mPlayState = PLAYER_STATE_IDLE;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Always builds a new player: muted, looping, auto-playing, with progress updates every 50
         * ms and portrait full-fill rendering. Sound is decided later by setVolume and start.
         */
        private void initMediaPlayer() {
            try {
                Logger.info("tomas", TAG + " -> initMediaPlayer");
                mSurfaceHolder = new VideoSurfaceHolder(getSurfaceHolder());
                mPlayer = new TXVodPlayer(VideoWallPaperService.this.getApplicationContext());
                TXVodPlayConfig config = new TXVodPlayConfig();
                config.setProgressInterval(50);
                mPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                mPlayer.setLoop(true);
                mPlayer.setMute(true);
                mPlayer.setVodListener(LowerEngine.this);
                mPlayer.setConfig(config);
                mPlayer.setAutoPlay(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public void prepareMediaPlayer(SurfaceHolder surfaceHolder) {
            prepareMediaPlayer(surfaceHolder, null);
        }

        /**
         * Plays path, or getVideoPath's choice when path is blank. If the path is still blank or
         * its file is missing, the player is stopped and the whole wallpaper is cleared. Any other
         * failure schedules replay 200 ms later.
         */
        public void prepareMediaPlayer(SurfaceHolder surfaceHolder, String path) {
            try {
                Logger.info("tomas", TAG + " -> prepareMediaPlayer");
                if (StringUtils.isBlank(path)) {
                    path = VideoWallPaperService.this.getVideoPath();
                }
                if (StringUtils.isBlank(path) || !FileUtil.fileExists(path)) {
                    destory();
                    Logger.info("tomas", TAG + " -> clearWallpaper");
                    VideoWallPaperService.closeWallpaper(VideoWallPaperService.this.getApplicationContext());
                    return;

                }
                // Only the public one-argument overload can pass null here; the engine's own
                // holder is used then.
                if (surfaceHolder == null) {
                    surfaceHolder = getSurfaceHolder();
                }

                boolean isH265 = VideoWallpaperHelper.isH265(path);

                int rotate = VideoWallpaperHelper.getVideoRotation(path);
                // Only quarter-turn videos override the portrait rotation set in initMediaPlayer;
                // 0 and 180 keep it.
                if (rotate == 90 || rotate == 270) {
                    mPlayer.setRenderRotation(rotate);
                }
                // Hardware decoding is switched on for H.265 files only and off for all others.
                mPlayer.enableHardwareDecode(isH265);
                mPlayer.setSurface(surfaceHolder.getSurface());
                // Mute is decided before startPlay because the player auto-plays and would
                // otherwise start with its previous mute state.
                setVolume();
                mPlayer.startPlay(path);
                // READY until the player reports PLAY_EVT_VOD_PLAY_PREPARED; start and pause do
                // nothing before then.
                mPlayState = PLAYER_STATE_READY;
            } catch (Throwable e) {
                e.printStackTrace();
                // The retry is posted instead of run inline, so a failing prepare does not
                // re-enter itself straight away.
                AppExecutors.runOnMainDelayed(() -> {
                    replay();
                }, 200);
            }
        }

        /**
         * Rebuilds the player on the saved holder and replays getVideoPath's choice, not the path
         * that failed. Once three attempts have been used, failures are only logged.
         */
        private void replay() {
            if (mRetryCount < 3) {
                destory();
                initMediaPlayer();
                prepareMediaPlayer(mSurfaceHolder);
                mRetryCount++;
            }
        }

        /**
         * Example: with voice on and other music playing, the video is muted unless the change was
         * automatic, in which case it plays sound over the music. With voice off it is always
         * muted.
         */
        private void setVolume() {
            Logger.info("tomas", TAG + " -> setVolume : " + SpHelper.getBoolean("wallpaper_is_have_voice", false));
            DebugLog.log(TAG + " -> setVolume : " + SpHelper.getBoolean("wallpaper_is_have_voice", false));
            if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                ensureAudioManager();
                mIsMusicActive = mAudioManager.isMusicActive();
                Logger.info("tomas", TAG + " -> mIsMusicActive...." + mIsMusicActive);
                Logger.info("tomas", TAG + " -> mIsWallPaperAutoChange...." + mIsWallPaperAutoChange);
                if (mIsMusicActive && !mIsWallPaperAutoChange) {
                    Logger.info("tomas", TAG + " -> start -> setVolume : 0.0");
                    mPlayer.setMute(true);
                } else {
                    Logger.info("tomas", TAG + " -> start -> setVolume : 1.0");
                    mPlayer.setMute(false);
                }
            } else {
                Logger.info("tomas", TAG + " -> start -> setVolume : 0.0");
                mPlayer.setMute(true);
            }
        }

        /**
         * Acts only after PREPARED, while visible and not in a call. A playing player just gets
         * its mute set from the voice preference. A paused one resumes at once, muted, when voice
         * is off. When voice is on it resumes after 800 ms, unmuted only if no other music is
         * active at that moment.
         */
        private void start() {
            try {
                Logger.info("tomas", TAG + " -> start : " + (mPlayState == PLAYER_STATE_START_PLAYING)
                        + " , " + mPlayer.isPlaying() + " , " + isNormalState());
                DebugLog.log(TAG + " -> start : " + (mPlayState == PLAYER_STATE_START_PLAYING)
                        + " , " + mPlayer.isPlaying() + " , " + isNormalState());
                if (mPlayer == null || mPlayState != PLAYER_STATE_START_PLAYING) {
                    return;
                }
                if (!isNormalState()) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                        Logger.info("tomas", TAG + " -> start4 -> setVolume : 1.0");
                        DebugLog.log(TAG + " -> start4 -> setVolume : 1.0");
                        mPlayer.setMute(false);
                    } else {
                        Logger.info("tomas", TAG + " -> start5 -> setVolume : 0.0");
                        DebugLog.log(TAG + " -> start5 -> setVolume : 0.0");
                        mPlayer.setMute(true);
                    }
                } else {
                    if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                        AppExecutors.runOnMainDelayed(() -> {
                            if (mPlayer == null) {
                                return;
                            }
                            // Where RomUtils.isVivoX7() holds, ClickGuard.isAllowed(400) can drop
                            // this delayed resume, leaving the player paused.
                            if (RomUtils.isVivoX7()) {
                                if (!ClickGuard.isAllowed(400)) {
                                    return;
                                }
                            }
                            ensureAudioManager();
                            mIsMusicActive = mAudioManager.isMusicActive();
                            Logger.info("tomas", "mIsMusicActive...." + mIsMusicActive);
                            DebugLog.log(TAG + " -> mIsMusicActive : " + mIsMusicActive);
                            if (!mIsMusicActive) {
                                Logger.info("tomas", TAG + " -> start1 -> setVolume : 1.0");
                                DebugLog.log(TAG + " -> start1 -> setVolume : 1.0");
                                mPlayer.setMute(false);
                            } else {
                                Logger.info("tomas", TAG + " -> start2 -> setVolume : 0.0");
                                DebugLog.log(TAG + " -> start2 -> setVolume : 0.0");
                                mPlayer.setMute(true);
                            }
                            mPlayer.resume();
                            AppExecutors.cancelDelayed();
                        }, 800);
                    } else {
                        Logger.info("tomas", TAG + " -> start3 -> setVolume : 0.0");
                        DebugLog.log(TAG + " -> start3 -> setVolume : 0.0");
                        mPlayer.setMute(true);
                        mPlayer.resume();
                    }
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> start : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Mutes before pausing, so a later resume() is silent until start sets the sound.
         * AppExecutors.cancelDelayed() runs whether or not anything was paused.
         */
        private void pause() {
            try {
                Logger.info("tomas", TAG + " -> pause");
                DebugLog.log(TAG + " -> pause");
                // A READY player still loading is not paused here. The PREPARED event pauses it
                // instead when the engine is not in normal state.
                if (mPlayer != null && mPlayState == PLAYER_STATE_START_PLAYING && mPlayer.isPlaying()) {
                    Logger.info("tomas", TAG + " -> pause12345");
                    DebugLog.log(TAG + " -> pause1");
                    mPlayer.setMute(true);
                    mPlayer.pause();
                }
                AppExecutors.cancelDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }

        /**
         * PREPARED moves the state to START_PLAYING. Because auto-play is on, a prepare that
         * finishes while hidden or during a call is paused at once. Loading events are where timed
         * and slot changes are checked.
         */
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int param, Bundle bundle) {
            if (param == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                mPlayState = PLAYER_STATE_START_PLAYING;
                if (!isNormalState() && mPlayer != null) {
                    mPlayer.setMute(true);
                    mPlayer.pause();
                }
                // The fit depends on height/width. 1080x1920 gives 1.78 and fills the screen.
                // 1080x1080 gives 1.0 and uses ADJUST_RESOLUTION. Exactly 1.6 still fills.
                AppExecutors.runOnMainDelayed(() -> {
                    try {
                        if (mPlayer != null) {
                            int videoWidth = mPlayer.getWidth();
                            int videoHeight = mPlayer.getHeight();
                            if (videoWidth > 0 && videoHeight > 0) {
                                double radio = (double) videoHeight / (double) videoWidth;
                                Logger.info(TAG, " -> low -> ratio : " + radio);
                                if (radio < 1.6) {
                                    mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                                } else {
                                    mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }, 0);
            } else if (param == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                // Checks are skipped while hidden or during a call, so a due change waits for the
                // next loading event in normal state.
                if (!isNormalState()) {
                    return;
                }
                // Auto change wins over time wallpaper when both flags are set. Once
                // DateTimeUtils.isChange reports that the interval from mSettingTime has passed,
                // the interval restarts from now and the next list video is played.
                if (SpHelper.getBoolean("wallpaper_is_set_auto", false)
                        && DateTimeUtils.isChange(mSettingTime)) {
                    mSettingTime = System.currentTimeMillis();
                    Logger.info("tomas", TAG + " -> SettingTime2 : " + mSettingTime);
                    getNextVideoPath();
                    mIsWallPaperAutoChange = true;
                    prepareMediaPlayer(mSurfaceHolder, mVideoPath);
                } else if (SpHelper.getBoolean("wallpaper_is_set_time_wallpaper", false)) {
                    // Example: slot 2 is stored and the clock is now in slot 3, so
                    // convertVideoList[3] is loaded. While the slot stays 3, nothing changes.
                    if (mTimePosition != DateTimeUtils.getTimeSlot(System.currentTimeMillis())) {
                        mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
                        getTimeWpVideoPath(mTimePosition);
                        mIsWallPaperAutoChange = true;
                        prepareMediaPlayer(mSurfaceHolder, mVideoPath);
                    }
                }
            }
        }

        public boolean isNormalState() {
            Logger.info("tomas", TAG + " -> isNormalState -> IsVisible : " + mIsVisible + " -> IsCalling : " + mIsCalling);
            DebugLog.log(TAG + " -> isNormalState -> IsVisible : " + mIsVisible + " -> IsCalling : " + mIsCalling);
            return mIsVisible && !mIsCalling;
        }

        /**
         * Phone-state broadcasts carry no action extra, so action stays -1 and they reach the
         * call-state branches; a custom broadcast with an unlisted action does the same.
         * getCallState returns -1 when the state cannot be read, which matches neither call
         * branch.
         */
        class WallPaperBroadCastReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int action = -1;
                    String filePath = "";
                    if (intent != null) {
                        action = intent.getIntExtra("action", -1);
                        filePath = intent.getStringExtra("current_wallpaper_path");
                    }
                    int callState = getCallState(context);
                    Logger.info(TAG, " -> LowerEngine -> onReceive -> action: " + action + ", filePath: " + filePath + ", callState: " + callState);
                    DebugLog.log(TAG + " -> LowerEngine -> onReceive -> action: " + action + ", filePath: " + filePath + ", callState: " + callState);
                    // 259 plays the given path, or getVideoPath's choice when the extra is
                    // missing. It restarts the interval and slot so later changes count from this
                    // choice.
                    if (action == 259) {
                        mIsCalling = false;
                        mSettingTime = System.currentTimeMillis();
                        mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
                        prepareMediaPlayer(mSurfaceHolder, filePath);
                    } else if (action == 288) {
                        mIsCalling = false;
                    } else if (action == 289 || action == 290 || action == 291) {
                        String next = applySetting(action, intent);
                        if (next != null) {
                            mIsCalling = false;
                            prepareMediaPlayer(mSurfaceHolder, next);
                        }
                    } else if (action == 297) {
                        // 297 restarts the auto list from its first in-turn video when
                        // SpHelper.contains finds the auto flag, whatever its value. Otherwise it
                        // plays the default video and leaves mIsCalling as it is.
                        if (SpHelper.contains("wallpaper_is_set_auto")) {
                            mIsCalling = false;
                            count = -1;
                            getNextVideoPath();
                            prepareMediaPlayer(mSurfaceHolder, mVideoPath);
                        } else {
                            String defaultWallpaperVideo = VideoWallpaperHelper.getDefaultVideoWallPaper(GlobalApp.getContext());
                            prepareMediaPlayer(mSurfaceHolder, defaultWallpaperVideo);
                        }
                    } else if (callState == TelephonyManager.CALL_STATE_IDLE) {
                        mIsCalling = false;
                        // On an idle call state a visible engine resumes its player, or builds one
                        // if none exists. A hidden engine only clears mIsCalling and waits for
                        // visibility.
                        if (mIsVisible) {
                            if (mPlayer != null) {
                                start();
                            } else {
                                initMediaPlayer();
                                prepareMediaPlayer(mSurfaceHolder);
                            }
                        }
                    } else if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING) {
                        mIsCalling = true;
                        pause();
                    }
                } catch (Exception e) {
                    DebugLog.log(TAG + " -> onReceive : ex : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            /**
             * From API 31 (S), reading the call state needs READ_PHONE_STATE, so that permission
             * is checked first. -1 is returned when it is denied or when anything fails.
             */
            private int getCallState(Context context) {
                int callState = -1;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            callState = telephonyManager.getCallState();
                        }
                    } else if (telephonyManager != null) {
                        callState = telephonyManager.getCallState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return callState;
            }
        }
    }

    /**
     * Video engine that renders through a GLSurfaceView whose holder is the wallpaper surface. The
     * player is handed to a GLES 3 or GLES 2 renderer, which also receives the video size and the
     * screen size. Sound follows audio focus: the wallpaper_is_loss_audio_focus flag decides
     * whether start restores sound at once or after a delay.
     */
    private class GLWallpaperEngine extends WallpaperService.Engine implements ITXVodPlayListener {
        private boolean mIsVisible;
        private boolean mIsCalling;
        private volatile TXVodPlayer mPlayer = null;
        /**
         * Created in createGLSurfaceView. destory stops its GL thread but keeps the reference.
         */
        private GLWallpaperSurfaceView glSurfaceView = null;
        /**
         * GLES30 or GLES20 renderer chosen in createGLSurfaceView; null until that succeeds.
         */
        private GLWallpaperRenderer renderer = null;
        /**
         * Upright video size from getVideoMetadata, handed to the renderer. videoRotation is set
         * to 0 after every successful read, because any swap of width and height is done there.
         */
        private int videoRotation = 0;
        private int videoWidth = 0;
        private int videoHeight = 0;
        private int mPlayState = PLAYER_STATE_IDLE;
        private int mRetryCount;
        /**
         * Context passed in at creation, the service itself, used for the GL view, the renderer,
         * toasts and metadata reads.
         */
        private final Context context;

        private BroadcastReceiver mReceiver = new WallPaperBroadCastReceiver();

        GLWallpaperEngine(Context paramContext) {
            super();
            this.context = paramContext;
            try {
                setOffsetNotificationsEnabled(true);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
                filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                filter.addAction("com.de.bzwidget.videowallpaper");
                registerReceiver(mReceiver, filter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Up to API 26 (O) the listener form is abandoned; from 27 the saved AudioFocusRequest is
         * used, matching how requestAudioFocus asked for focus. A request that was never built is
         * skipped.
         */
        private void abandonAudioFocus() {
            Logger.info("tomas", " -> abandonAudioFocus");
            try {
                ensureAudioManager();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    if (mAudioFocusListener != null) {
                        mAudioManager.abandonAudioFocus(mAudioFocusListener);
                    }
                } else if (mAudioFocusRequest != null) {
                    mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces any earlier GL view and picks the highest GLES version the device reports:
         * 0x30000 is 3.0 and 0x20000 is 2.0. It then installs a matching renderer that draws
         * continuously. Exceptions thrown here, including the two below, are caught and logged by
         * this method.
         */
        private void createGLSurfaceView() {
            try {
                DebugLog.log(TAG + " -> createGLSurfaceView");
                if (glSurfaceView != null) {
                    glSurfaceView.onDestroy();
                    glSurfaceView = null;
                }

                glSurfaceView = new GLWallpaperSurfaceView(this.context);
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    DebugLog.log(TAG + " -> Cannot get ActivityManager");
                    throw new RuntimeException("Cannot get ActivityManager");
                }

                ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
                if (configurationInfo.reqGlEsVersion >= 0x30000) {
                    Logger.info(TAG, "Support GLESv3");
                    DebugLog.log(TAG + " -> Support GLESv3");
                    glSurfaceView.setEGLContextClientVersion(3);
                    renderer = new GLES30WallpaperRenderer(this.context);
                } else if (configurationInfo.reqGlEsVersion >= 0x20000) {
                    Logger.info(TAG, "Fallback to GLESv2");
                    DebugLog.log(TAG + " -> Fallback to GLESv2");
                    glSurfaceView.setEGLContextClientVersion(2);
                    renderer = new GLES20WallpaperRenderer(this.context);
                } else {
                    Toast.makeText(this.context, "手机暂不支持", Toast.LENGTH_LONG).show();
                    DebugLog.log(TAG + " -> Needs GLESv2 or higher");
                    throw new RuntimeException("Needs GLESv2 or higher");
                }

                // Asks GLSurfaceView to keep the EGL context across onPause, so hiding the
                // wallpaper does not rebuild GL state.
                glSurfaceView.setPreserveEGLContextOnPause(true);
                glSurfaceView.setRenderer(renderer);
                // Continuous mode draws a new frame on every pass instead of waiting for
                // requestRender.
                glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            } catch (Exception ex) {
                DebugLog.log(TAG + " -> createGLSurfaceView : e : " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        /**
         * Besides stopping the player, this stops the GL thread and gives up audio focus. It also
         * clears the focus-loss flag, so the next start takes the immediate path.
         */
        private void destory() {
            try {
                Logger.info("tomas", TAG + " -> destory");
                if (mPlayer != null) {
                    mPlayer.stopPlay(true);
                    mPlayer = null;
                    mPlayState = PLAYER_STATE_IDLE;
                }
                glSurfaceView.onDestroy();
                abandonAudioFocus();
                SpHelper.putBoolean("wallpaper_is_loss_audio_focus", false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the size and rotation. For 90 or 270 the width and height are swapped and
         * videoRotation is set to 0, so the renderer gets upright dimensions. Example: 1920x1080
         * with rotation 90 becomes 1080 wide and 1920 high. Missing metadata makes parseInt throw,
         * and the previous size is kept.
         */
        private void getVideoMetadata(String filePath) {
            Logger.info("tomas", TAG + " -> getVideoMetadata : " + filePath);
            DebugLog.log(TAG + " -> getVideoMetadata");
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(this.context, Uri.parse(filePath));
                String rotate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                mediaMetadataRetriever.release();
                if ("90".equals(rotate) || "270".equals(rotate)) {
                    videoWidth = Integer.parseInt(height);
                    videoHeight = Integer.parseInt(width);
                } else {
                    videoWidth = Integer.parseInt(width);
                    videoHeight = Integer.parseInt(height);
                }
                videoRotation = 0;
                Logger.info("tomas", " videoWidth : " + videoWidth);
                Logger.info("tomas", " videoHeight : " + videoHeight);
                DebugLog.log(TAG + " -> videoWidth : " + videoWidth);
                DebugLog.log(TAG + " -> videoHeight : " + videoHeight);
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.info("tomas", " -> getVideoMetadata : e : " + ex.getMessage());
                DebugLog.log(TAG + " -> getVideoMetadata : e : " + ex.getMessage());
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Logger.info(TAG, "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            DebugLog.log(TAG + " onSurfaceCreated");
            initViewAndPlayer(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.info(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
            // Keeps the renderer in step with the new surface size; it relies on the renderer set
            // during onSurfaceCreated.
            renderer.setScreenSize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.info(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            DebugLog.log(TAG + " onSurfaceDestroyed");
            // Tears down on surface loss. An idle call state later rebuilds the view and player
            // through initViewAndPlayer, because mPlayer is then null.
            destory();
        }

        /**
         * Order matters. The view and renderer must exist before the screen size is passed, and
         * the player must exist before prepareMediaPlayer hands it to the renderer. Passing false
         * lets setVolume unmute at once when voice is on. The change interval and slot then
         * restart from now.
         */
        private void initViewAndPlayer(SurfaceHolder holder) {
            Logger.info("tomas", TAG + " -> initViewAndPlayer");
            createGLSurfaceView();
            final int width = holder.getSurfaceFrame().width();
            final int height = holder.getSurfaceFrame().height();
            renderer.setScreenSize(width, height);
            initMediaPlayer();
            prepareMediaPlayer(null, false);
            mSettingTime = System.currentTimeMillis();
            mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
            Logger.info("tomas", TAG + " -> SettingTime1 : " + mSettingTime);
        }

        /**
         * Creates a player only when none exists, so repeated calls keep the current one. Its
         * settings match LowerEngine: muted, looping, auto-play, 50 ms progress.
         */
        private void initMediaPlayer() {
            try {
                DebugLog.log(TAG + " -> initMediaPlayer");
                Logger.info("tomas", TAG + " -> initMediaPlayer");
                if (mPlayer == null) {
                    mPlayer = new TXVodPlayer(VideoWallPaperService.this.getApplicationContext());
                    TXVodPlayConfig config = new TXVodPlayConfig();
                    config.setProgressInterval(50);
                    mPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    mPlayer.setLoop(true);
                    mPlayer.setMute(true);
                    mPlayer.setVodListener(GLWallpaperEngine.this);
                    mPlayer.setConfig(config);
                    mPlayer.setAutoPlay(true);
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> initMediaPlayer : ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * When isCalling is true, setVolume forces a muted start. Broadcast-driven plays pass true
         * and surface creation passes false. With no player, only the path check and metadata read
         * run, and the state stays as it was.
         */
        public void prepareMediaPlayer(String path, boolean isCalling) {
            try {
                DebugLog.log(TAG + " -> prepareMediaPlayer");
                Logger.info("tomas", TAG + " -> prepareMediaPlayer");
                if (StringUtils.isBlank(path)) {
                    path = VideoWallPaperService.this.getVideoPath();
                }
                if (StringUtils.isBlank(path) || !FileUtil.fileExists(path)) {
                    destory();
                    DebugLog.log(TAG + " -> clearWallpaper");
                    Logger.info("tomas", TAG + " -> clearWallpaper");
                    VideoWallPaperService.closeWallpaper(VideoWallPaperService.this.getApplicationContext());
                    return;
                }
                // Metadata is read before the renderer is sized, so the renderer gets this file's
                // dimensions.
                getVideoMetadata(path);
                boolean isH265 = VideoWallpaperHelper.isH265(path);
                if (mPlayer != null) {
                    mPlayer.enableHardwareDecode(isH265);
                    renderer.setVideoSizeAndRotation(videoWidth, videoHeight, videoRotation);
                    renderer.setSourcePlayer(mPlayer);
                    setVolume(isCalling);
                    mPlayer.startPlay(path);
                    mPlayState = PLAYER_STATE_READY;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                DebugLog.log(TAG + " -> prepareMediaPlayer : ex : " + e.getMessage());
                AppExecutors.runOnMainDelayed(() -> {
                    replay(isCalling);
                }, 200);
            }
        }

        /**
         * Each retry tears down the player, GL thread and focus, rebuilds the player and replays
         * getVideoPath's choice. At most three retries happen per engine.
         */
        private void replay(boolean isCalling) {
            //发生错误，重新播放
            DebugLog.log(TAG + " -> replay");
            if (mRetryCount < 3) {
                destory();
                initMediaPlayer();
                prepareMediaPlayer(null, isCalling);
                mRetryCount++;
            }
        }

        /**
         * Same rule as LowerEngine's setVolume, except that isCalling true always mutes.
         */
        private void setVolume(boolean isCalling) {
            Logger.info("tomas", TAG + " -> setVolume : " + SpHelper.getBoolean("wallpaper_is_have_voice", false));
            DebugLog.log(TAG + " -> setVolume : " + SpHelper.getBoolean("wallpaper_is_have_voice", false));
            if (SpHelper.getBoolean("wallpaper_is_have_voice", false) && !isCalling) {
                ensureAudioManager();
                mIsMusicActive = mAudioManager.isMusicActive();
                Logger.info("tomas", TAG + " -> mIsMusicActive...." + mIsMusicActive);
                Logger.info("tomas", TAG + " -> mIsWallPaperAutoChange...." + mIsWallPaperAutoChange);
                if (mIsMusicActive && !mIsWallPaperAutoChange) {
                    Logger.info("tomas", TAG + " -> start -> setVolume : 0.0");
                    mPlayer.setMute(true);
                } else {
                    Logger.info("tomas", TAG + " -> start -> setVolume : 1.0");
                    mPlayer.setMute(false);
                }
            } else {
                Logger.info("tomas", TAG + " -> start -> setVolume : 0.0");
                mPlayer.setMute(true);
            }
        }

        /**
         * Like LowerEngine.start, but a playing player is also resumed. When paused with voice on,
         * the choice depends on audio focus. After a recorded focus loss it waits 1200 ms (1400
         * when RomUtils.isColorOs() holds), then unmutes and requests focus only if no other music
         * plays. Otherwise it takes focus and unmutes at once.
         */
        private void start() {
            try {
                Logger.info("tomas", TAG + " -> start : " + (mPlayState == PLAYER_STATE_START_PLAYING)
                        + " , " + isNormalState());
                DebugLog.log(TAG + " -> start : " + (mPlayState == PLAYER_STATE_START_PLAYING)
                        + " , " + isNormalState());
                if (mPlayer == null || mPlayState != PLAYER_STATE_START_PLAYING) {
                    return;
                }
                if (!isNormalState()) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                        Logger.info("tomas", TAG + " -> start5 -> setVolume : 1.0");
                        DebugLog.log(TAG + " -> start5 -> setVolume : 1.0");
                        mPlayer.setMute(false);
                    } else {
                        Logger.info("tomas", TAG + " -> start6 -> setVolume : 0.0");
                        DebugLog.log(TAG + " -> start6 -> setVolume : 0.0");
                        mPlayer.setMute(true);
                    }
                    mPlayer.resume();
                } else {
                    if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                        if (SpHelper.getBoolean("wallpaper_is_loss_audio_focus", false)) {
                            AppExecutors.runOnMainDelayed(() -> {
                                if (mPlayer == null) {
                                    return;
                                }
                                if (RomUtils.isVivoX7()) {
                                    if (!ClickGuard.isAllowed(400)) {
                                        return;
                                    }
                                }
                                ensureAudioManager();
                                mIsMusicActive = mAudioManager.isMusicActive();

                                Logger.info("tomas", "IsMusicActive...." + mIsMusicActive);
                                DebugLog.log(TAG + " -> IsMusicActive : " + mIsMusicActive);
                                if (!mIsMusicActive) {
                                    Logger.info("tomas", TAG + " -> start1 -> setVolume : 1.0");
                                    DebugLog.log(TAG + " -> start1 -> setVolume : 1.0");
                                    mPlayer.setMute(false);
                                    requestAudioFocus();
                                } else {
                                    Logger.info("tomas", TAG + " -> start2 -> setVolume : 0.0");
                                    DebugLog.log(TAG + " -> start2 -> setVolume : 0.0");
                                    if (mPlayer != null) {
                                        mPlayer.setMute(true);
                                    }
                                }
                                mPlayer.resume();
                                AppExecutors.cancelDelayed();
                            }, RomUtils.isColorOs() ? 1400 : 1200);
                        } else {
                            // With no recorded loss, focus is taken and sound starts right away,
                            // without checking for other music.
                            ensureAudioManager();
                            requestAudioFocus();
                            Logger.info("tomas", TAG + " -> start3 -> setVolume : 1.0");
                            DebugLog.log(TAG + " -> start3 -> setVolume : 1.0");
                            mPlayer.setMute(false);
                            mPlayer.resume();
                        }
                    } else {
                        Logger.info("tomas", TAG + " -> start4 -> setVolume : 0.0");
                        DebugLog.log(TAG + " -> start4 -> setVolume : 0.0");
                        mPlayer.setMute(true);
                        mPlayer.resume();
                    }
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> start : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Uses mIsVisible, which counts a preview as visible. The logged isVisible() is the
         * engine's own flag and can differ from it.
         */
        public boolean isNormalState() {
            Logger.info("tomas", TAG + " -> isNormalState -> this.isVisible() : " + isVisible() + " -> IsCalling : " + mIsCalling);
            DebugLog.log(TAG + " -> isNormalState -> IsVisible : " + mIsVisible + " -> IsCalling : " + mIsCalling);
            return mIsVisible && !mIsCalling;
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }

        /**
         * PREPARED pauses at once when not in normal state, so auto-play does not run while hidden
         * or during a call.
         */
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int param, Bundle bundle) {
            if (param == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                Logger.info("tomas", TAG + " -> PLAYER_STATE_START_PLAYING : " + isNormalState());
                mPlayState = PLAYER_STATE_START_PLAYING;
                if (!isNormalState() && mPlayer != null) {
                    Logger.info("tomas", TAG + " -> pause2");
                    DebugLog.log(TAG + " -> pause2");
                    mPlayer.setMute(true);
                    mPlayer.pause();
                }
            } else if (param == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                Logger.info("tomas", TAG + " -> PLAY_EVT_PLAY_LOADING");
                // In preview, when RomUtils.isFuntouchOs() and RomUtils.isApi26To28() both hold,
                // every loading event mutes and pauses the player and skips the change checks.
                if (isPreview() && RomUtils.isFuntouchOs() && RomUtils.isApi26To28()) {
                    mPlayer.setMute(true);
                    mPlayer.pause();
                    return;
                }
                if (!isNormalState()) {
                    return;
                }
                // Unlike LowerEngine, the new file starts on the existing player directly, not
                // through prepareMediaPlayer, so the mute state stays as it was. A missing file
                // just keeps the current video. The mSettingTime != 0 check skips changes before
                // any interval has started.
                if (SpHelper.getBoolean("wallpaper_is_set_auto", false)
                        && mSettingTime != 0
                        && DateTimeUtils.isChange(mSettingTime)) {
                    Logger.info("tomas", TAG + " -> changeWallpaper");
                    mSettingTime = System.currentTimeMillis();
                    Logger.info("tomas", TAG + " -> SettingTime2 : " + mSettingTime);
                    getNextVideoPath();
                    mIsWallPaperAutoChange = true;
                    if (mPlayer != null && mVideoPath != null && FileUtil.fileExists(mVideoPath)) {
                        getVideoMetadata(mVideoPath);
                        mPlayer.enableHardwareDecode(VideoWallpaperHelper.isH265(mVideoPath));
                        renderer.setVideoSizeAndRotation(videoWidth, videoHeight, videoRotation);
                        mPlayer.startPlay(mVideoPath);
                    }
                } else if (SpHelper.getBoolean("wallpaper_is_set_time_wallpaper", false)) {
                    // Same slot rule as LowerEngine: a changed slot loads that slot's entry, and
                    // it is played only if the file exists.
                    if (mTimePosition != DateTimeUtils.getTimeSlot(System.currentTimeMillis())) {
                        Logger.info("tomas", TAG + " -> changeWallpaper");
                        mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
                        getTimeWpVideoPath(DateTimeUtils.getTimeSlot(System.currentTimeMillis()));
                        mIsWallPaperAutoChange = true;
                        if (mPlayer != null && mVideoPath != null && FileUtil.fileExists(mVideoPath)) {
                            mPlayer.startPlay(mVideoPath);
                        }
                    }
                }
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
            super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
        }

        @Override
        public synchronized void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            try {
                // A preview engine counts as visible even when the system reports it hidden, so a
                // preview keeps playing.
                mIsVisible = visible || isPreview();
                Logger.info("tomas", TAG + " GLWallpaperEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState() + ", isPreview: " + isPreview());
                DebugLog.log(TAG + " GLWallpaperEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState() + ", isPreview: " + isPreview());
                // Without a renderer nothing can be drawn, so visibility changes tear the engine
                // down instead.
                if (renderer != null) {
                    if (isNormalState()) {
                        // The GL thread resumes before playback starts and pauses after the player
                        // is paused.
                        glSurfaceView.onResume();
                        start();
                    } else {
                        pause();
                        glSurfaceView.onPause();
                    }
                } else {
                    destory();
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> onVisibilityChanged : ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

        private void pause() {
            try {
                Logger.info("tomas", TAG + " -> pause");
                DebugLog.log(TAG + " -> pause");
                if (mPlayer != null && mPlayState == PLAYER_STATE_START_PLAYING && mPlayer.isPlaying()) {
                    Logger.info("tomas", TAG + " -> pause12345");
                    DebugLog.log(TAG + " -> pause1");
                    mPlayer.setMute(true);
                    mPlayer.pause();
                }
                AppExecutors.cancelDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * A focus gain clears the loss flag and unmutes when voice is on. A loss sets the flag.
         * The first loss after an automatic change only clears mIsWallPaperAutoChange and keeps
         * the sound; later losses mute.
         */
        private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
            try {
                Logger.info("tomas", TAG + " -> focusChange : " + focusChange);
                DebugLog.log(TAG + " -> focusChange : " + focusChange);
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        SpHelper.putBoolean("wallpaper_is_loss_audio_focus", false);
                        if (mPlayer != null && SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                            Logger.info("tomas", TAG + " -> AudioFocusListener : volum 1");
                            mPlayer.setMute(false);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        SpHelper.putBoolean("wallpaper_is_loss_audio_focus", true);
                        if (mPlayer != null && SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                            if (mIsWallPaperAutoChange) {
                                mIsWallPaperAutoChange = false;
                            } else {
                                Logger.info("tomas", TAG + " -> AudioFocusListener : volum 0");
                                mPlayer.setMute(true);
                            }
                        }
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        };

        /**
         * Clears the loss flag before asking. Up to API 26 (O) it uses the stream-based call.
         * Later, the request is built only once, with delayed gain accepted, stored in the service
         * field and reused by abandonAudioFocus. mAudioManager must already be set; both callers
         * call ensureAudioManager first.
         */
        public final void requestAudioFocus() {
            Logger.info("tomas", TAG + " -> requestAudioFocus");
            DebugLog.log(TAG + " -> requestAudioFocus");
            try {
                SpHelper.putBoolean("wallpaper_is_loss_audio_focus", false);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } else {
                    if (mAudioFocusRequest == null) {
                        AudioAttributes attributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).build();
                        mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(attributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(mAudioFocusListener)
                                .build();
                    }
                    mAudioManager.requestAudioFocus(mAudioFocusRequest);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            try {
                Logger.info("tomas", TAG + " -> onDestroy");
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Same dispatch as LowerEngine's receiver, with two differences. Every broadcast-driven
         * play passes isCalling true, so new videos start muted. An idle call state checks the
         * engine's own isVisible() rather than mIsVisible, so a preview that is not on screen does
         * not restart.
         */
        class WallPaperBroadCastReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int action = -1;
                    String filePath = "";
                    if (intent != null) {
                        action = intent.getIntExtra("action", -1);
                        filePath = intent.getStringExtra("current_wallpaper_path");
                    }
                    int callState = getCallState(context);
                    Logger.info("tomas", TAG + " -> GLWallpaperEngine -> onReceive -> action: " + action + ", filePath: " + filePath + ", callState: " + callState);
                    DebugLog.log(TAG + " -> GLWallpaperEngine -> onReceive -> action: " + action + ", filePath: " + filePath + ", callState: " + callState);
                    if (action == 259) {
                        mIsCalling = false;
                        mSettingTime = System.currentTimeMillis();
                        mTimePosition = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
                        // Passing true keeps the new video muted until start or a focus gain
                        // unmutes it.
                        prepareMediaPlayer(filePath, true);
                    } else if (action == 288) {
                        mIsCalling = false;
                    } else if (action == 289 || action == 290 || action == 291) {
                        String next = applySetting(action, intent);
                        if (next != null) {
                            mIsCalling = false;
                            prepareMediaPlayer(next, true);
                        }
                    } else if (action == 297) {
                        // When the auto flag exists, count -1 makes the in-turn step pick index 0,
                        // and that video is played muted.
                        if (SpHelper.contains("wallpaper_is_set_auto")) {
                            mIsCalling = false;
                            count = -1;
                            getNextVideoPath();
                            prepareMediaPlayer(mVideoPath, true);
                        } else {
                            String defaultWallpaperVideo = VideoWallpaperHelper.getDefaultVideoWallPaper(GlobalApp.getContext());
                            prepareMediaPlayer(defaultWallpaperVideo, true);
                        }
                    } else if (callState == TelephonyManager.CALL_STATE_IDLE) {
                        mIsCalling = false;
                        if (isVisible()) {
                            if (mPlayer != null) {
                                Logger.info("tomas", TAG + " -> 11111");
                                start();
                            } else {
                                // With no player, the view, renderer and player are all rebuilt on
                                // the current holder, as on surface creation.
                                initViewAndPlayer(getSurfaceHolder());
                            }
                        }
                    } else if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING) {
                        // A ringing or off-hook call marks the engine as calling and pauses it. It
                        // stays paused until an idle state or a play action clears the flag.
                        mIsCalling = true;
                        pause();
                    }
                } catch (Exception e) {
                    DebugLog.log(TAG + " -> onReceive : ex : " + e.getMessage());
                    e.printStackTrace();
                }

            }

            private int getCallState(Context context) {
                int callState = -1;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            callState = telephonyManager.getCallState();
                        }
                    } else if (telephonyManager != null) {
                        callState = telephonyManager.getCallState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return callState;
            }
        }

        /**
         * Returning the engine's holder makes GLSurfaceView attach its callback to the wallpaper
         * surface and render there instead of on a surface of its own.
         */
        private class GLWallpaperSurfaceView extends GLSurfaceView {
            @Override
            public SurfaceHolder getHolder() {
                return GLWallpaperEngine.this.getSurfaceHolder();
            }

            public GLWallpaperSurfaceView(Context paramContext) {
                super(paramContext);
            }

            /**
             * Calls onDetachedFromWindow, which in GLSurfaceView stops the render thread, because
             * this view is never attached to a window.
             */
            void onDestroy() {
                Logger.info("tomas", TAG + " -> GLWallpaperSurfaceView -> onDestroy");
                super.onDetachedFromWindow();
            }
        }
    }
}
