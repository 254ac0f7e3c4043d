/*
 * Plays a local video file full-screen over the lock screen and closes when playback ends, when
 * the cancel button is tapped, or when a local "close.charge.video" broadcast arrives. The static
 * start method passes the path as the "data_file_path" extra. onCreate reads that path, sets
 * window flags to show over the keyguard and wake the screen, builds an autoplaying TXVodPlayer,
 * applies a music volume and registers the close receiver. onResume resumes playback and tries to
 * dismiss the keyguard, onPause pauses, onStop stops playback, and finish releases the player.
 * onDestroy unregisters the receiver and re-enables any keyguard disabled through the
 * KeyguardLock.
 */
package com.android.xiu.widget.app.charge;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.xiu.widget.app.GlobalApp;
import com.bumptech.glide.Glide;
import com.dranolin.widget.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import java.io.File;

import app.util2.AudioHelper;
import app.util2.Logger;
import app.util2.StorageDirs;
import app.util2.VideoWallpaperHelper;

public class ChargeVideoActivity extends Activity implements View.OnClickListener, ITXVodPlayListener {
    
    private static final String TAG = ChargeVideoActivity.class.getSimpleName();
    TXCloudVideoView playerView;
    RelativeLayout rootLayout;
    ImageView coverImage;
    Button closeButton;
    private TXVodPlayer vodPlayer;
    private String filePath;
    /**
     * Set in playVideo from whether the file is H.265, before the player is built; it stays false
     * if that probe throws.
     */
    private boolean hardwareDecode;
    private KeyguardManager keyguardManager;
    /**
     * Created lazily only on the KeyguardLock branch of unlockScreen; onDestroy re-enables the
     * keyguard only when this is non-null.
     */
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Non-null only after registration succeeded; it both stops a second registration and tells
     * onDestroy there is something to unregister.
     */
    private BroadcastReceiver closeReceiver;
    private AudioManager audioManager;
    
    /**
     * onCreate adds FLAG_KEEP_SCREEN_ON together with the wake flags, and initData then clears it,
     * so the screen can still time out during playback while FLAG_TURN_SCREEN_ON has already woken
     * it.
     */
    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    private void initAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
    }
    
    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through the same in-process
     * manager reach it; any matching action finishes the activity, which also releases the player.
     */
    private void registerCloseReceiver() {
        if (closeReceiver == null) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                intentFilter.addAction("close.charge.video");
                closeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        Logger.info("mira", "action....." + action);
                        if ("close.charge.video".equals(action)) {
                            ChargeVideoActivity.this.finish();
                        }
                    }
                };
                LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void initData(Intent intent) {
        Logger.info("mira", "initData...");
        hideSystemUi();
        clearKeepScreenOn();
    }
    
    /**
     * The two try blocks are independent: if sizing the view, loading the cover with Glide or
     * probing the codec throws, the view keeps its default layout and software decode, but the
     * player is still built and started.
     */
    private void playVideo() {
        try {
            RelativeLayout.LayoutParams layoutParams = VideoWallpaperHelper.createLayoutParamsForVideo(filePath, 3);
            Glide.with(GlobalApp.getAppContext()).load(Uri.fromFile(new File(filePath))).into(coverImage);
            playerView.setLayoutParams(layoutParams);
            hardwareDecode = VideoWallpaperHelper.isH265(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
            txVodPlayConfig.setCacheFolderPath(
                StorageDirs.getVideoCacheDir(this));
            // Every setting is applied before startPlay, and autoplay means playback begins
            // without a further call. Looping is off, so PLAY_EVT_PLAY_END reaches onPlayEvent
            // through the listener set here, and that event finishes the activity.
            vodPlayer = new TXVodPlayer(this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            vodPlayer.setLoop(false);
            vodPlayer.setMute(false);
            vodPlayer.enableHardwareDecode(hardwareDecode);
            vodPlayer.setVodListener(this);
            vodPlayer.setConfig(txVodPlayConfig);
            vodPlayer.setAutoPlay(true);
            vodPlayer.setPlayerView(playerView);
            vodPlayer.startPlay(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Unlike releasePlayer, this stops unconditionally and nulls both the player and the view, so
     * the null checks in onPause, onResume and releasePlayer then skip them; finish calls this on
     * every exit.
     */
    private void resetMediaPlayer() {
        try {
            Logger.info("mira", TAG + " -> resetMediaPlayer");
            DebugLog.write(TAG + " -> resetMediaPlayer");
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
            if (playerView != null) {
                playerView.onDestroy();
                playerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads the volume AudioHelper reports for music and writes it back to STREAM_MUSIC with flags
     * 0, so no volume panel appears; any Throwable, including a null audio manager, is swallowed.
     */
    private void applyVolume() {
        try {
            initAudioManager();
            int lastPlayVolume = AudioHelper.getMusicVolume(audioManager);
            Logger.info("mira", "volume...." + lastPlayVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastPlayVolume, 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    /**
     * Uses IMMERSIVE rather than IMMERSIVE_STICKY, so once the user swipes the navigation bar back
     * it stays visible; this runs only once, from initData.
     */
    private void hideSystemUi() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as a service or receiver start this
     * screen; a failure to start is swallowed, so callers get no signal.
     */
    public static void start(Context context, String filePath) {
        try {
            Intent intent = new Intent(context, ChargeVideoActivity.class);
            intent.putExtra("data_file_path", filePath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Called from onStop; it stops only a player that is currently playing and keeps both
     * references, so onResume can still call resume on the player.
     */
    private void releasePlayer() {
        try {
            
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                vodPlayer.stopPlay(true);
            }
            if (playerView != null) {
                playerView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * On 8.1 and later it uses setShowWhenLocked, and on older versions it ORs the keyguard flags
     * into the current attributes. On 8.0 and later, a locked keyguard with no secure lock is
     * dismissed through requestDismissKeyguard. Every other case, such as an older version or a
     * secure lock, takes the KeyguardLock path, which disables the keyguard only while it is
     * locked. keyguardManager is set in onCreate, and any exception here is swallowed.
     */
    private void unlockScreen() {
        Logger.info("mira", "unlockScreen.....");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
            } else {
                getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && keyguardManager.isKeyguardLocked()
                && !keyguardManager.isKeyguardSecure()) {
                keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissSucceeded() {
                        super.onDismissSucceeded();
                    }
                });
            } else {
                if (keyguardLock == null) {
                    keyguardLock = keyguardManager.newKeyguardLock("unLock");
                }
                if (keyguardManager.isKeyguardLocked()) {
                    Logger.info("mira", "unlock...");
                    keyguardLock.disableKeyguard();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Volume keys adjust the music stream through AudioHelper on key-down. They are consumed here,
     * so default handling does not run for them.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    AudioHelper.adjustRaiseMusicVolume();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    AudioHelper.adjustLowestMusicVolume();
                }
                return true;
        }
        // Every key other than the two volume keys, including back, goes through the default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * Every close path here (cancel button, close broadcast, end of playback) goes through this
     * override, so the player is torn down before the activity finishes.
     */
    @Override
    public void finish() {
        Logger.info("mira", TAG + " -> finish");
        resetMediaPlayer();
        super.finish();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            finish();
        }
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation request is made before super.onCreate, and it is skipped only when the
        // API level is exactly 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_charge_video);
        try {
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).init();
            // Drops the window background so only the layout and the video draw.
            getWindow().setBackgroundDrawable(null);
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            playerView = (TXCloudVideoView) findViewById(R.id.player_view);
            rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
            coverImage = (ImageView) findViewById(R.id.iv_cover);
            closeButton = findViewById(R.id.btn_cancel);
            // filePath and the view fields must be set before playVideo, which uses both; a
            // missing extra leaves filePath null and playVideo swallows the resulting exceptions.
            if (getIntent() != null) {
                filePath = getIntent().getStringExtra("data_file_path");
                initData(getIntent());
            }
            playVideo();
            applyVolume();
            registerCloseReceiver();
            closeButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDestroy() {
        try {
            if (closeReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
            }
            // Undoes disableKeyguard from unlockScreen, so the keyguard is restored once this
            // screen goes away.
            if (keyguardLock != null) {
                Logger.info("mira", "reenableKeyguard..");
                keyguardLock.reenableKeyguard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (vodPlayer != null)
            vodPlayer.pause();
    }
    
    /**
     * Only the end-of-playback event is handled, and it closes the screen through finish.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            try {
                finish();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (vodPlayer != null)
            vodPlayer.resume();
        // Runs on every resume, so returning to this screen repeats the keyguard dismissal.
        unlockScreen();
    }
    
    @Override
    protected void onStop() {
        try {
            // releasePlayer catches its own exceptions, so this outer try only guards the call
            // itself.
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
