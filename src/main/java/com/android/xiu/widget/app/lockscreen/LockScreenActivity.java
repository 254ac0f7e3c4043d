/*
 * Shows a full-screen lock screen above the system keyguard in one of three modes, chosen in
 * onCreate from stored preference flags. The modes are a theme preview with tappable suit and
 * background pickers, an image carousel that advances on tap, and a muted looping video with
 * either a text gesture lock or a swipe-up panel. onCreate binds the views, picks the mode, runs
 * handleIntent and registers the broadcast receiver; onNewIntent may restart playback and then
 * runs handleIntent again. The isOpenLock flag is shared by the intent handling, playback start,
 * closeVideo and unlockScreen. The overridden finish() releases the player and clears the stored
 * lists, so closeVideo, a matched gesture, a long enough swipe and startApp all free resources
 * through it.
 */
package com.android.xiu.widget.app.lockscreen;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.R;
import com.android.xiu.widget.app.splash.BzSplashActivity;
import com.android.xiu.widget.app.themewidget.entity.ThemeConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import prefs.SpHelper;

import app.device.RomUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

import com.gyf.immersionbar.ImmersionBar;

import app.util2.ViewAnimations;
import app.util2.DateTimeUtils;
import app.util2.StorageDirs;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.VideoWallpaperHelper;

/**
 * Serves as the single click listener for every clickable view it registers; onClick dispatches on
 * the view id.
 */
public class LockScreenActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "LockScreenActivity";
    TXCloudVideoView videoView;
    RelativeLayout installLayout;
    TextView downloadInstallView;
    ImageView downloadView;
    ImageView coverImage;
    TextView clockTimeView;
    TextView clockDateView;
    LinearLayout videoMaskLayout;
    LinearLayout lockLayout;
    ImageView slideNext2View;
    ImageView slideNext1View;
    GestureLockViewGroup gestureLockView;
    TextView slideTipView;
    /**
     * Video path from the "data_file_path" extra; onNewIntent replaces it only while isOpenLock is
     * true.
     */
    private String filePath;
    private RelativeLayout setLockscreenLayout;
    private ImageView themeScreenImage;
    private ImageView setLockscreenImage;
    private RelativeLayout suit1Layout;
    private ImageView suit1Shape;
    private ImageView suit1Box;
    private RelativeLayout suit2Layout;
    private ImageView suit2Shape;
    private ImageView suit2Box;
    private RelativeLayout suit3Layout;
    private ImageView suit3Shape;
    private ImageView suit3Box;
    private RelativeLayout bg1Layout;
    private ImageView bg1Image;
    private ImageView bg1Box;
    private RelativeLayout bg2Layout;
    private ImageView bg2Image;
    private ImageView bg2Box;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Defaults to true when the launch intent lacks the extra. Playback starts only when it is
     * set, and closeVideo sends its local broadcast only when it is set; unlockScreen can turn it
     * on from the screen state.
     */
    private boolean isOpenLock;
    /**
     * Set to true by checkCloseVideo and back to false in onDestroy.
     */
    public boolean isRunning;
    private BroadcastReceiver unlockReceiver;
    private TXVodPlayer player;
    /**
     * Both lists are read from SpHelper when their mode initialises, and finish() clears and nulls
     * them.
     */
    private ArrayList<String> textList, interactionList;
    /**
     * Index of the carousel image currently shown; it starts at 0 to match the first image loaded
     * by initInteractionLock.
     */
    private int count = 0;
    private String imagePath;
    /**
     * Read only in initThemeLock, but onClick builds every theme asset path from it, so in the
     * other modes it keeps its default of 0.
     */
    private int themeId;

    /**
     * Runs on every handleIntent so that the screen can time out normally while this page is
     * showing.
     */
    private void clearKeepScreenOn() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The null check makes registration happen at most once per instance; onDestroy unregisters
     * the same receiver.
     */
    private void registerUnlockReceiver() {
        try {
            if (unlockReceiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.setPriority(1000);  //设置优先级
                filter.addAction(Intent.ACTION_USER_PRESENT);
                filter.addAction("lock.toast");
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                unlockReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        // The receiver closes on user-present only when the keyguard is secure,
                        // meaning the user has already passed the real system lock; an insecure
                        // swipe keyguard leaves this page in place.
                        if (Intent.ACTION_USER_PRESENT.equals(action)) {
                            // Reads the keyguardManager field set in onCreate and refreshed by
                            // checkCloseVideo.
                            if (getKeyguardManager(LockScreenActivity.this).isKeyguardSecure()) {
                                closeVideo();
                            }
                        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                            closeVideo();
                        }
                    }
                };
                // 注册广播
                ContextCompat.registerReceiver(this, unlockReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreate with the launch intent and from onNewIntent with the new one, because
     * getIntent() keeps returning the original. It applies the chrome settings, acts on the close
     * and open-lock extras, may finish through checkCloseVideo, and always refreshes the clock
     * last.
     */
    private void handleIntent(Intent intent) {
        DebugLog.log(TAG + " -> initData");
        // 隐藏底部导航条
        hideSystemUi();
        // 去除屏幕常亮的标志位
        clearKeepScreenOn();
        if (intent != null) {
            // 是否关闭
            if (intent.hasExtra("is_finish")) {
                // An is_finish extra set to false does nothing; only true triggers closeVideo.
                boolean isFinish = intent.getBooleanExtra("is_finish", false);
                if (isFinish) {
                    closeVideo();
                }
            }
            // 是否开锁
            if (intent.hasExtra("is_open_lock")) {
                isOpenLock = intent.getBooleanExtra("is_open_lock", true);
            }
            // When the intent has no is_open_lock extra, the previous value is passed on
            // unchanged.
            checkCloseVideo(isOpenLock);
        }

        initTime();
    }

    private void initTextLock() {
        // Routes each completed gesture to onGestureResult.
        gestureLockView.setGestureEventListener(matched -> onGestureResult(matched));
        ArrayList<String> mEventList = SpHelper.getStringList("lockscreen_text");
        // Kept in a field only so that finish() can clear it.
        textList = mEventList;
        gestureLockView.setTextList(mEventList);
        gestureLockView.setInSettingTextMode(false);
    }

    private void initInteractionLock() {
        interactionList = SpHelper.getStringList("interaction_lockscreen_list");
        // Shows the first stored entry, which lines up with count starting at 0, so the first tap
        // moves on to entry 1.
        GlideLoader.loadImage(coverImage, interactionList.get(0));
    }

    /**
     * Every asset under the theme's widget directory is loaded only if its file exists, so a
     * missing file just leaves that view with its layout default. bg_1 and suit_1 are shown first,
     * and config.json decides how many picker slots appear.
     */
    private void initThemeLock() {
        themeId = SpHelper.getInt("set_replace_lockscreen_theme_id");
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "bg_1.png")) {
            GlideLoader.loadImage(themeScreenImage, StorageDirs.getWidgetDir(themeId) + File.separator + "bg_1.png");
        }
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_1.png")) {
            GlideLoader.loadImage(setLockscreenImage, StorageDirs.getWidgetDir(themeId) + File.separator + "suit_1.png");
        }
        if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "config.json")) {
            ThemeConfig themeConfig = WidgetUtil.readJsonFile(StorageDirs.getWidgetDir(themeId) + File.separator + "config.json", ThemeConfig.class);
            if (themeConfig != null) {
                // 多套装扮设置
                if (themeConfig.getSuitCount() > 2) {
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png")) {
                        GlideLoader.loadImage(suit1Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                        // Only slot 1 gets the selection frame at first, matching suit_1.png in
                        // the main preview.
                        GlideLoader.loadImage(suit1Box, StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_2.png")) {
                        GlideLoader.loadImage(suit2Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_2.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_3.png")) {
                        GlideLoader.loadImage(suit3Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_3.png");
                    }
                    suit1Layout.setVisibility(View.VISIBLE);
                    suit2Layout.setVisibility(View.VISIBLE);
                    suit3Layout.setVisibility(View.VISIBLE);
                    // The pulse on slot 2 keeps repeating until the user taps suit 2, suit 3 or
                    // background 2, which stores has_show_animation as true.
                    if (!SpHelper.getBoolean("has_show_animation", false)) {
                        ViewAnimations.startPulse(suit2Layout, Animation.INFINITE);
                    }
                } else if (themeConfig.getSuitCount() > 1) {
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png")) {
                        GlideLoader.loadImage(suit1Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                        GlideLoader.loadImage(suit1Box, StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_2.png")) {
                        GlideLoader.loadImage(suit2Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_2.png");
                    }
                    suit1Layout.setVisibility(View.VISIBLE);
                    suit2Layout.setVisibility(View.VISIBLE);
                    suit3Layout.setVisibility(View.GONE);
                    if (!SpHelper.getBoolean("has_show_animation", false)) {
                        ViewAnimations.startPulse(suit2Layout, Animation.INFINITE);
                    }
                } else if (themeConfig.getSuitCount() > 0) {
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png")) {
                        GlideLoader.loadImage(suit1Shape, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_suit_1.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                        GlideLoader.loadImage(suit1Box, StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png");
                    }
                    suit1Layout.setVisibility(View.VISIBLE);
                    suit2Layout.setVisibility(View.GONE);
                    suit3Layout.setVisibility(View.GONE);
                } else {
                    suit1Box.setVisibility(View.GONE);
                    suit1Layout.setVisibility(View.GONE);
                    suit2Layout.setVisibility(View.GONE);
                    suit3Layout.setVisibility(View.GONE);
                }

                // 多种背景设置
                if (themeConfig.getBgCount() > 1) {
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_1.png")) {
                        GlideLoader.loadImage(bg1Image, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_1.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                        GlideLoader.loadImage(bg1Box, StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_2.png")) {
                        GlideLoader.loadImage(bg2Image, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_2.png");
                    }
                    bg1Layout.setVisibility(View.VISIBLE);
                    bg2Layout.setVisibility(View.VISIBLE);
                    if (!SpHelper.getBoolean("has_show_animation", false)) {
                        ViewAnimations.startPulse(bg2Layout, Animation.INFINITE);
                    }
                } else if (themeConfig.getBgCount() > 0) {
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_1.png")) {
                        GlideLoader.loadImage(bg1Image, StorageDirs.getWidgetDir(themeId) + File.separator + "icon_bg_1.png");
                    }
                    if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                        GlideLoader.loadImage(bg1Box, StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png");
                    }
                    bg1Layout.setVisibility(View.VISIBLE);
                    bg2Layout.setVisibility(View.GONE);
                } else {
                    bg1Box.setVisibility(View.GONE);
                    bg1Layout.setVisibility(View.GONE);
                    bg2Layout.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are attached even when config.json is missing or unreadable; in that case the
        // slot visibility is whatever the layout file declares.
        suit1Layout.setOnClickListener(this);
        suit2Layout.setOnClickListener(this);
        suit3Layout.setOnClickListener(this);
        bg1Layout.setOnClickListener(this);
        bg2Layout.setOnClickListener(this);
    }

    /**
     * Returns false if the service call throws. unlockScreen uses it to decide whether a page
     * launched in closed-lock mode should switch to open-lock.
     */
    private boolean isScreenOn2() {
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            return pm.isScreenOn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //解锁后回调
    private void onGestureResult(boolean matched) {
        Logger.info("dev", "onGestureEvent matched: " + matched);
        if (!matched) {
            slideTipView.setText("密码错误");
            slideTipView.setTextColor(this.getResources()
                    .getColor(R.color.error));
        } else {
            finish();
        }
        gestureLockView.resetAndInvalidate();
    }

    /**
     * The clock is not ticking; it only changes when handleIntent runs again on a new intent.
     */
    private void initTime() {
        DebugLog.log(TAG + " -> initTime");
        // 鸿蒙系统隐藏底部上下滑动块
        if (RomUtils.isHarmonyOs910()) {
            slideNext2View.setVisibility(View.GONE);
            slideNext1View.setVisibility(View.GONE);
        }
        clockTimeView.setText(DateTimeUtils.formatTimeOfDay(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March gives 2 and then 3. The result reads like "3月5日"
        // followed by two spaces and the Chinese weekday.
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);
        clockDateView.setText(m + "月" + d + "日" + "  " + DateTimeUtils.getChineseWeekday());
    }

    /**
     * Used by both the text-lock and the swipe modes. It sizes the cover and the video view the
     * same way, shows the cover as a still frame, then builds a muted, looping, auto-playing
     * player bound to the video view.
     */
    private void initVideoPlayer() {
        try {
            Logger.info("dev", TAG + " -> initVideoPlayer : " + filePath);
            DebugLog.log(TAG + " -> initVideoPlayer : " + filePath);

            // 设置视频大小
            try {
                // The same params object is applied to both the cover and the video view, so the
                // still image and the video occupy identical bounds.
                RelativeLayout.LayoutParams param = VideoWallpaperHelper.createLayoutParamsForVideo(filePath, 3);
                coverImage.setLayoutParams(param);
                // Glide caching is skipped for this file name, so a new file written at the same
                // path is decoded again instead of being served from cache.
                if (filePath.contains("lockScreen.mp4")) {
                    Glide.with(GlobalApp.getAppContext())
                            .load(filePath)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .into(coverImage);
                } else {
                    Glide.with(GlobalApp.getAppContext())
                            .load(Uri.fromFile(new File(filePath)))
                            .into(coverImage);
                }
                videoView.setLayoutParams(param);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(this));
            player = new TXVodPlayer(this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setLoop(true);//循环播放
            player.setMute(true);// 静音
            player.setConfig(mPlayConfig);
            player.setAutoPlay(true);
            player.setPlayerView(videoView);

            // With isOpenLock false the player exists but stays idle until onNewIntent brings a
            // true flag and calls startPlay.
            if (isOpenLock) {
                Logger.info("dev", TAG + " -> startPlay1 : " + filePath);
                player.startPlay(filePath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.info("dev", TAG + " -> onCreate");
        DebugLog.log(TAG + " -> onCreate");
        //强制竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        try {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .init();
            Window window = getWindow();
            // A null window background avoids painting a background underneath the full-screen
            // content.
            window.setBackgroundDrawable(null);  // 避免重绘背景

            // Must be set before handleIntent and registerUnlockReceiver, which read it.
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

            videoView = findViewById(R.id.textureView_screen);
            coverImage = findViewById(R.id.iv_view);
            downloadView = findViewById(R.id.app_download);
            downloadInstallView = findViewById(R.id.download_install);
            installLayout = findViewById(R.id.app_install_layout);

            clockTimeView = findViewById(R.id.clock_time);
            clockDateView = findViewById(R.id.clock_date);
            videoMaskLayout = findViewById(R.id.video_mask_layout);
            gestureLockView = findViewById(R.id.gesture_lock);
            slideTipView = findViewById(R.id.tvSlide);
            lockLayout = findViewById(R.id.lock_layout);
            slideNext2View = findViewById(R.id.iv_slide_next2);
            slideNext1View = findViewById(R.id.iv_slide_next1);

            setLockscreenLayout = findViewById(R.id.layout_set_lockscreen);
            themeScreenImage = findViewById(R.id.iv_theme_screen);
            setLockscreenImage = findViewById(R.id.iv_set_lockscreen);
            suit1Layout = findViewById(R.id.layout_suit1);
            suit1Shape = findViewById(R.id.iv_suit_1_shape);
            suit1Box = findViewById(R.id.iv_suit_1_box);
            suit2Layout = findViewById(R.id.layout_suit2);
            suit2Shape = findViewById(R.id.iv_suit_2_shape);
            suit2Box = findViewById(R.id.iv_suit_2_box);
            suit3Layout = findViewById(R.id.layout_suit3);
            suit3Shape = findViewById(R.id.iv_suit_3_shape);
            suit3Box = findViewById(R.id.iv_suit_3_box);
            bg1Layout = findViewById(R.id.layout_theme2);
            bg1Image = findViewById(R.id.iv_bg_1);
            bg1Box = findViewById(R.id.iv_bg_box_1);
            bg2Layout = findViewById(R.id.layout_theme3);
            bg2Image = findViewById(R.id.iv_bg_2);
            bg2Box = findViewById(R.id.iv_bg_box_2);

            filePath = getIntent().getStringExtra("data_file_path");
            //根据传过来的状态是否开锁，是否处理相关业务
            isOpenLock = getIntent().getBooleanExtra("is_open_lock", true);

            // Mode priority is theme preview first, then carousel, then video. Only the video
            // branch creates a player, so in the other modes stopPlayer and releasePlayer find it
            // null and do nothing.
            if (SpHelper.getBoolean("wallpaper_is_set_replace_lockscreen", false)) {
                initThemeLock();
                setLockscreenLayout.setVisibility(View.VISIBLE);
                gestureLockView.setVisibility(View.GONE);
                slideTipView.setVisibility(View.GONE);
            } else if (SpHelper.getBoolean("wallpaper_is_set_interaction_lockscreen", false)) {
                initInteractionLock();
                setLockscreenLayout.setVisibility(View.GONE);
                gestureLockView.setVisibility(View.GONE);
                slideTipView.setVisibility(View.GONE);

                coverImage.setOnClickListener(this);
            } else {
                setLockscreenLayout.setVisibility(View.GONE);

                // 设置了文字手势锁时显示手势锁，否则为滑动解锁页面
                if (SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false) && !"null".equals(SpHelper.getString("GestureLock", "null"))) {
                    gestureLockView.setVisibility(View.VISIBLE);
                    slideTipView.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);

                    downloadView.setVisibility(View.INVISIBLE);
                    downloadInstallView.setVisibility(View.INVISIBLE);
                    initTextLock();
                } else {
                    gestureLockView.setVisibility(View.GONE);
                    slideTipView.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);

                    downloadView.setVisibility(View.VISIBLE);
                    downloadInstallView.setVisibility(View.VISIBLE);
                }
                initVideoPlayer();
            }

            // handleIntent may already have finished the page through checkCloseVideo, but the
            // receiver and listener setup below still runs.
            handleIntent(getIntent());

            registerUnlockReceiver();

            // The swipe listener is attached in every mode, but in text-lock mode the panel is
            // GONE and cannot be touched.
            lockLayout.setOnTouchListener(touchListener);

            downloadView.setOnClickListener(this);
            downloadInstallView.setOnClickListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View view) {
        // The two download views launch the app and then finish. Theme slots swap images without
        // saving the choice, and the cover advances the carousel.
        switch (view.getId()) {
            case R.id.app_download:
                startApp(1);
                break;
            case R.id.download_install:
                startApp(2);
                break;
            // 设置套装1
            case R.id.layout_suit1:
                // Suit selection moves the frame to the tapped slot, clears the frame of the other
                // two with resource 0, and decodes the matching suit_N.png into the main preview
                // synchronously on the UI thread.
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                    suit1Box.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png"));
                }
                suit2Box.setImageResource(0);
                suit3Box.setImageResource(0);

                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_1.png")) {
                    setLockscreenImage.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_1.png"));
                }
                break;
            // 设置套装2
            case R.id.layout_suit2:
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                    suit2Box.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png"));
                }
                suit1Box.setImageResource(0);
                suit3Box.setImageResource(0);

                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_2.png")) {
                    setLockscreenImage.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_2.png"));
                }

                // Tapping suit 2 or 3 stops the suit 2 pulse and stores the flag so later lock
                // screens skip it; tapping suit 1 does neither.
                SpHelper.putBoolean("has_show_animation", true);
                if (suit2Layout != null) {
                    suit2Layout.clearAnimation();
                }
                break;
            // 设置套装3
            case R.id.layout_suit3:
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                    suit3Box.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png"));
                }
                suit1Box.setImageResource(0);
                suit2Box.setImageResource(0);
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_3.png")) {
                    setLockscreenImage.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "suit_3.png"));
                }

                SpHelper.putBoolean("has_show_animation", true);
                if (suit2Layout != null) {
                    suit2Layout.clearAnimation();
                }
                break;
            // 设置背景1
            case R.id.layout_theme2:
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                    bg1Box.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png"));
                }
                bg2Box.setImageResource(0);

                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "bg_1.png")) {
                    themeScreenImage.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "bg_1.png"));
                }
                break;
            // 设置背景2
            case R.id.layout_theme3:
                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png")) {
                    bg2Box.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "select_box.png"));
                }
                bg1Box.setImageResource(0);

                if (FileUtil.fileExists(StorageDirs.getWidgetDir(themeId) + File.separator + "bg_2.png")) {
                    themeScreenImage.setImageBitmap(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(themeId) + File.separator + "bg_2.png"));
                }

                SpHelper.putBoolean("has_show_animation", true);
                if (bg2Layout != null) {
                    bg2Layout.clearAnimation();
                }
                break;
            case R.id.iv_view:
                // A blank result, such as after finish() has nulled the list, leaves the current
                // image in place.
                imagePath = getNextVideoPath();
                Logger.info("dev", TAG + " -> mImagePath: " + imagePath);
                if (StringUtils.isNotBlank(imagePath)) {
                    coverImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                }
                break;
            default:
                break;
        }
    }

    // 获取下一个视频
    public String getNextVideoPath() {
        Logger.info("dev", TAG + " -> getNextVideoPath");
        if (interactionList != null && interactionList.size() > 0) {
            if (count < interactionList.size()) {
                count = (count + 1) % interactionList.size();
            } else {
                count = 0;
            }
            Logger.info("dev", TAG + " -> count after: " + count);
            return interactionList.get(count);
        }
        return "";
    }

    /**
     * Stops the player only while it is playing, but keeps the player and the video view;
     * releasePlayer destroys the view and nulls both.
     */
    private void stopPlayer() {
        // The player and view are kept, so a later startPlay from onNewIntent can reuse them.
        try {
            DebugLog.log(TAG + " -> stopMediaPlayer");
            if (player != null && player.isPlaying()) {
                player.stopPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields are nulled, so a second call does nothing; finish() and onDestroy both call it.
     */
    private void releasePlayer() {
        try {
            DebugLog.log(TAG + " -> resetMediaPlayer");
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every onResume. It first makes the window show above the keyguard: through
     * setShowWhenLocked on 8.1 and later, or by OR-ing the window flags on older levels. It then
     * dismisses the keyguard or disables it through a KeyguardLock.
     */
    private void unlockScreen() {
        try {
            Logger.info("dev", TAG + " -> unlockScreen");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
            } else {
                Window window = getWindow();
                window.getAttributes().flags |=
                        (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On 8.0 and later, only a locked keyguard that is not secure goes through
                // requestDismissKeyguard. A secure one, or a keyguard that is not locked, takes
                // the KeyguardLock path, which disables only when isKeyguardLocked is true.
                if (keyguardManager.isKeyguardLocked() && !keyguardManager.isKeyguardSecure()) {
                    keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissSucceeded() {
                            super.onDismissSucceeded();

                        }
                    });

                } else {
                    // Stored in a field so that onDestroy can re-enable the keyguard.
                    keyguardLock = keyguardManager.newKeyguardLock("unLock");
                    if (keyguardManager.isKeyguardLocked()) {
                        Logger.info("dev", "unlock...");
                        keyguardLock.disableKeyguard();
                    }
                }
            } else {
                keyguardLock = keyguardManager.newKeyguardLock("unLock");
                if (keyguardManager.isKeyguardLocked()) {
                    Logger.info("dev", "unlock...");
                    keyguardLock.disableKeyguard();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A page started with is_open_lock false switches to true if the screen is on when it
        // resumes. That makes later closes send the broadcast and lets onNewIntent start playback.
        if (!isOpenLock) {
            isOpenLock = isScreenOn2();
        }
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * Super runs first, then the keyguard handling is applied again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        unlockScreen();
    }

    /**
     * Records the flag and closes the page in two cases: a secure keyguard that is already
     * unlocked, or an active alarm stream or the stored sp_is_clock_ring flag. The early return
     * prevents a second closeVideo call. Exceptions are swallowed, leaving the page open.
     */
    public void checkCloseVideo(boolean _isOpenLock) {
        Logger.info("dev", TAG + " -> checkCloseVideo");
        DebugLog.log(TAG + " -> checkCloseVideo : " + _isOpenLock);
        isOpenLock = _isOpenLock;
        isRunning = true;

        try {
            // Fetched again here because handleIntent can call this before onCreate's later setup
            // has run.
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager.isKeyguardSecure()) {
                if (!keyguardManager.isKeyguardLocked()) {
                    closeVideo();
                    return;
                }
            }
            if (isStreamActive() || SpHelper.getBoolean("sp_is_clock_ring", false)) {
                closeVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isFinishing guard turns repeated calls into no-ops; for example, a receiver firing after
     * a swipe close sends no duplicate broadcast.
     */
    public void closeVideo() {
        DebugLog.log(TAG + " -> closeVideo");
        // 正在关闭
        if (!isFinishing()) {
            // 是否开锁
            if (isOpenLock) {
                LocalBroadcastManager.getInstance(LockScreenActivity.this).sendBroadcast(new Intent("com.bz.xiu.lockscreen_close"));
            }

            // 关闭界面
            finish();
        }
    }

    /**
     * Every close goes through here, so resources are freed before super.finish. The same exit
     * animation is passed for both the entering and the leaving transition.
     */
    @Override
    public void finish() {
        Logger.info("dev", TAG + " -> finish");
        DebugLog.log(TAG + " -> finish");
        // 释放资源
        releasePlayer();
        if (textList != null) {
            textList.clear();
            textList = null;
        }
        if (interactionList != null) {
            interactionList.clear();
            interactionList = null;
        }

        super.finish();
        overridePendingTransition(R.anim.activity_exit_anim,
                R.anim.activity_exit_anim);
    }

    /**
     * Only playback stops when the page is hidden; the player object survives until release.
     */
    @Override
    protected void onStop() {
        try {
            stopPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Unregisters the receiver, releases the player if finish() has not already done so, and
     * re-enables the keyguard only if unlockScreen created a KeyguardLock.
     */
    @Override
    public void onDestroy() {
        try {
            Logger.info("dev", TAG + " -> onDestroy");
            DebugLog.log(TAG + " -> onDestroy");
            if (unlockReceiver != null) {
                unregisterReceiver(unlockReceiver);
            }
            releasePlayer();
            if (keyguardLock != null) {
                Logger.info("dev", TAG + "reenableKeyguard..");
                keyguardLock.reenableKeyguard();
            }
            isRunning = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    // 通过反射检查闹钟音频流是否处于活跃状态
    public boolean isStreamActive() {
        Logger.info("dev", TAG + " -> isStreamActive");
        DebugLog.log(TAG + " -> isStreamActive");
        Boolean AMSActive = false;
        try {
            Class<?> audioSystem = Class.forName("android.media.AudioSystem");
            Method isStreamActive = audioSystem.getDeclaredMethod("isStreamActive", int.class, int.class);
            if (isStreamActive != null) {
                AMSActive = (Boolean) isStreamActive.invoke(null, AudioManager.STREAM_ALARM, 0);
                Logger.info("dev", TAG + " -> isStreamActive1 : " + AMSActive);
                DebugLog.log(TAG + " -> isStreamActive1 : " + AMSActive);
                return AMSActive;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.info("dev", TAG + " -> isStreamActive2 : " + AMSActive);
        return AMSActive;
    }

    /**
     * Static accessor used by the anonymous receiver; it returns the field as is, so the result is
     * null before onCreate has set it.
     */
    static KeyguardManager getKeyguardManager(LockScreenActivity ae) {
        return ae.keyguardManager;
    }

    /**
     * 隐藏底部导航条
     */
    private void hideSystemUi() {
        try {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上滑解锁：拖动锁屏布局，上滑超过 120 像素时关闭界面
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // These fields persist across the events of one gesture; DOWN resets them.
        int lastX;
        int lastY;
        int startY; //获取初始落点
        int originLeft;
        int originTop;
        int originRight;
        int originBottom;

        //松手时未达到距离则恢复到原始状态
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try {
                int action = event.getAction();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int fullWidth = dm.widthPixels;
                int fullHeight = dm.heightPixels;

                switch (action) {
                    // DOWN records the starting Y and the panel's original bounds. With no break
                    // it falls through into MOVE, where dy is 0 on that first pass.
                    case MotionEvent.ACTION_DOWN: //手指按下
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        startY = (int) event.getRawY();
                        originLeft = view.getLeft();
                        originTop = view.getTop();
                        originRight = view.getRight();
                        originBottom = view.getBottom();
                        // 按下后同样按移动处理
                    case MotionEvent.ACTION_MOVE: {
                        // Only vertical movement is applied; the horizontal bounds are merely
                        // clamped to the screen.
                        int dy = (int) event.getRawY() - lastY;

                        int left = view.getLeft();
                        int right = view.getRight();
                        int top = view.getTop();
                        int bottom = view.getBottom();
                        top = top + dy;
                        bottom = bottom + dy;

                        // Distance is measured from the DOWN point in raw pixels, not dp. For
                        // example, down at y=1500 and a move to 1370 gives 130 and finishes, while
                        // a move to 1400 gives 100 and only shifts the panel.
                        if (startY - event.getRawY() >= 120)    //上滑距离大于120时，响应finish
                        {
                            finish();
                        } else {
                            if (left < 0) {
                                left = 0;
                                right = left + view.getWidth();
                            }

                            if (top < 0) {
                                top = 0;
                                bottom = top + view.getHeight();
                            }

                            if (right > fullWidth) {
                                right = fullWidth;
                                left = right - view.getWidth();
                            }

                            if (bottom > fullHeight) {
                                bottom = fullHeight;
                                top = bottom - view.getHeight();
                            }
                            // The view is positioned directly with layout(), and lastY is updated
                            // so that the next dy is relative to this event.
                            view.layout(left, top, right, bottom);
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            view.postInvalidate();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:  //手指离开
                        // A release short of 120 pixels snaps the panel back to the bounds saved
                        // on DOWN.
                        if (startY - event.getRawY() < 120) {
                            view.layout(originLeft, originTop, originRight, originBottom);
                            view.postInvalidate();
                        }
                        break;
                }
                return true;
            } catch (Exception e) {
                // Any exception while dragging closes the page instead of leaving the panel stuck.
                finish();
                e.printStackTrace();
            }
            return true;
        }
    };

    /**
     * Launches the app's own launcher intent with the lock-screen start type. If building or
     * starting it throws, it falls back to an explicit splash intent with the same extras. A null
     * launcher intent launches nothing, and the page finishes in every case.
     */
    private void startApp(int type) {
        DebugLog.log(TAG + " -> startApp : " + type);
        try {
            final PackageManager packageManager = this.getPackageManager();//获取packagemanager
            Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.putExtra("data_not_repeat_launch", false);
                intent.putExtra("data_lock_screen_start", type);

                startActivity(intent);
            }
        } catch (Exception e) {
            // 启动app
            Intent intent = new Intent(LockScreenActivity.this, BzSplashActivity.class);
            intent.putExtra("data_not_repeat_launch", false);
            intent.putExtra("data_lock_screen_start", type);

            LockScreenActivity.this.startActivity(intent);
        }
        finish();
    }

    /**
     * Static entry point. FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity,
     * such as a service or receiver.
     */
    public static void start(Context context, String path, boolean isOpenLock) {
        try {
            Logger.info("dev", TAG + " -> startInstance : " + path);
            Intent intent = new Intent(context, LockScreenActivity.class);
            intent.putExtra("data_file_path", path);
            intent.putExtra("is_open_lock", isOpenLock);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when an existing instance receives a new launch. It updates isOpenLock if the extra is
     * present and, when open, replaces the path and restarts playback on the existing player. Only
     * the video modes have a player, so the other modes skip this.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra("is_open_lock")) {
            isOpenLock = intent.getBooleanExtra("is_open_lock", true);
        }

        if (isOpenLock) {
            filePath = intent.getStringExtra("data_file_path");

            try {
                if (player != null) {
                    player.setMute(true);
                    Logger.info("dev", TAG + " -> startPlay2 : " + filePath);
                    player.startPlay(filePath);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The new intent is passed explicitly because getIntent() still returns the original; this
        // call may also close the page.
        handleIntent(intent);
    }
}
