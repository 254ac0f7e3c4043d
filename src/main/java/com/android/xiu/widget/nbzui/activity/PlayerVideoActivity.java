/*
 * Full-screen activity that plays one video, given as a path or URL, in a loop through the Tencent
 * VOD player. start() puts the video into the intent under "data_file_path". onCreate reads it,
 * sets up the window, finds the views and calls startPlayback, which builds the player, attaches
 * it to the video view and starts it. Taps on the container toggle pause and resume, and the back
 * button finishes. The lifecycle callbacks pause and resume the same player and view fields, and
 * finish() releases both and nulls them so later callbacks skip them. A play-end event from the
 * player also finishes the activity.
 */
package com.android.xiu.widget.nbzui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dranolin.widget.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import debug.DebugLog;

import app.util2.Logger;
import app.util2.StorageDirs;

public class PlayerVideoActivity extends Activity implements View.OnClickListener, ITXVodPlayListener {
    private static final String TAG = PlayerVideoActivity.class.getSimpleName();
    // 播放器
    private TXVodPlayer player;
    // 视频源路径
    private String videoPath;
    // 播放视频的View
    TXCloudVideoView playerView;
    // 控制view
    RelativeLayout controlLayout;
    // 关闭按钮
    Button backButton;
    // 播放图标
    ImageView playIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.info("taylor", TAG + " -> onCreate");
        // The portrait lock is requested on every API level except 26 (O); on 26 no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // These flags let the video show over the lock screen and wake the display. Keep-screen-on
        // is cleared again by initData whenever the intent is non-null, so in that case only the
        // other three flags stay in effect.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_player_video);
        // All setup steps share one try block. A failure in any of them, such as a missing view
        // id, skips the rest, including startPlayback and the click listeners, and leaves the
        // activity open in a partly set-up state.
        try {
            // 设置状态栏颜色
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).init();
            this.getWindow().setBackgroundDrawable(null);
            playerView = this.findViewById(R.id.video_view);
            controlLayout = this.findViewById(R.id.video_container);
            backButton = this.findViewById(R.id.btn_cancel);
            playIcon = this.findViewById(R.id.iv_pause);
            if (this.getIntent() != null) {
                // If the extra is missing, videoPath is null and startPlayback still passes it to
                // startPlay.
                videoPath = this.getIntent().getStringExtra("data_file_path");
                initData(this.getIntent());
            }
            // This must run after the views are found, because startPlayback attaches the player
            // to playerView.
            startPlayback();
            backButton.setOnClickListener(this);
            controlLayout.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(Intent intent) {
        Logger.info("taylor", TAG + "initData...");
        hideSystemUi();
        clearKeepScreenOn();
    }

    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void hideSystemUi() {
        try {
            // Hides the navigation bar and lets content extend under the system bars. With
            // SYSTEM_UI_FLAG_IMMERSIVE, which is not the sticky variant, a swipe brings the bar
            // back and it stays until these flags are set again.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call creates a new player and stores it in the field. With auto-play on, startPlay
     * begins playback on its own, looping with sound and filling the view. An exception is logged
     * and can leave player null or unstarted; the null checks in the other methods allow for that.
     */
    private void startPlayback() {
        try {
            TXVodPlayConfig config = new TXVodPlayConfig();
            config.setCacheFolderPath(StorageDirs.getVideoCacheDir(this));
            player = new TXVodPlayer(this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setLoop(true);
            player.setMute(false);
            player.setVodListener(this);
            player.setConfig(config);
            player.setAutoPlay(true);
            player.setPlayerView(playerView);
            player.startPlay(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void togglePlayback() {
        // The playing state is read once, before toggling, and decides both the action and the
        // icon. If the player was playing, the view and player pause and the pause icon shows;
        // otherwise they resume and the icon hides. A null player counts as not playing, so only
        // the view and the icon change.
        boolean playing = player != null && player.isPlaying();
        if (playing) {
            if (playerView != null) {
                playerView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } else {
            if (playerView != null) {
                playerView.onResume();
            }
            if (player != null) {
                player.resume();
            }
        }
        if (playIcon != null) {
            playIcon.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stops the player with stopPlay(true) and destroys the video view, then nulls both fields.
     * onPause, onStop and onResume can still run after finish, and the nulls make them do nothing.
     * A second call does nothing further because both fields are already null.
     */
    private void releasePlayer() {
        try {
            Logger.info("taylor", TAG + " -> resetMediaPlayer");
            DebugLog.log(TAG + " -> resetMediaPlayer");
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (playerView != null) {
                playerView.onDestroy();
                playerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, String video) {
        try {
            Intent intent = new Intent(context, PlayerVideoActivity.class);
            intent.putExtra("data_file_path", video);
            // NEW_TASK is what allows a non-activity Context, such as the application or a
            // service, to start this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放器暂停播放
     */
    private void stopPlaybackOnStop() {
        // Pauses only while playing. Unlike releasePlayer, this leaves the fields set, so onResume
        // after a restart still sees the player object.
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            if (playerView != null) {
                playerView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        Logger.info("taylor", TAG + " -> finish");
        // The player is released before super.finish, so it is stopped on both the back-button
        // path and the play-end path.
        releasePlayer();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 控制view
            case R.id.video_container:
                togglePlayback();
                break;
            // 关闭按钮
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        // Only the play-end event is handled; every other event is ignored.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            try {
                finish();
            } catch (Throwable r) {
                r.printStackTrace();
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onResume() {
        // After finish has released the fields, both null checks fail and nothing is resumed.
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        // Only the player is paused here; the video view is paused later, in onStop.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onStop() {
        try {
            stopPlaybackOnStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

}
