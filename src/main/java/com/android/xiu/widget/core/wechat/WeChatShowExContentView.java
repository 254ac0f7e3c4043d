/*
 * Streams a video with TXVodPlayer into a TXCloudVideoView added to the inflated player container,
 * muted, looping and without audio focus. The constructor must run initView before startPlayer,
 * because playback needs the container and context that initView sets. When the player reports it
 * is prepared, a message goes through this view's Handler. adjustLayout then shows the container
 * and may switch the render mode; failures there can dismiss WeChatLockOverlay.
 */
package com.android.xiu.widget.core.wechat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xiu.widget.app.GlobalApp;
import com.beizi.ad.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.teltedor.WeChatLockOverlay;

import app.util2.Logger;
import app.util2.VideoWallpaperHelper;

public class WeChatShowExContentView extends WeChatShowLayout implements ITXVodPlayListener {

    public static final String TAG = WeChatShowExContentView.class.getSimpleName();

    private ConstraintLayout container;
    private RelativeLayout playerContainer;
    private TXVodPlayer player;
    private Context context;

    private String videoUrl;
    private boolean hardwareDecode;
    /**
     * Created without a Looper argument, so its messages run on the thread that constructs this
     * view.
     */
    private Handler handler = new Handler(this::onHandleMessage);

    public WeChatShowExContentView(Context context, String videoUrl) {
        super(context);
        initView(context, videoUrl);
        startPlayer();
    }

    private void dismiss() {
        Logger.info("neil", TAG + "...dismiss");
        WeChatLockOverlay.getInstance().dismiss();
    }

    private void startPlayer() {
        try {
            // Hardware decoding is enabled only when the URL is detected as H.265.
            hardwareDecode = VideoWallpaperHelper.isH265(videoUrl);
            TXVodPlayConfig config = new TXVodPlayConfig();
            config.setProgressInterval(50);
            player = new TXVodPlayer(GlobalApp.getAppContext());
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            // Starts in full-fill mode; adjustLayout may switch to adjusted resolution once the
            // video size is known.
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setLoop(true);
            player.setMute(true);
            player.enableHardwareDecode(hardwareDecode);
            player.setRequestAudioFocus(false);
            player.setVodListener(this);
            player.setConfig(config);
            player.setAutoPlay(true);
            // The render view is built from the stored context, fills and centers in the player
            // container, and is bound to the player before startPlay.
            TXCloudVideoView txCloudVideoView = new TXCloudVideoView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            txCloudVideoView.setLayoutParams(layoutParams);
            playerContainer.addView(txCloudVideoView);
            player.setPlayerView(txCloudVideoView);
            player.startPlay(videoUrl);
        } catch (Throwable e) {
            // A failure, such as a null container left by a failed inflate, is printed and leaves
            // the view without playback.
            e.printStackTrace();
        }
    }

    private void initView(Context context, String videoUrl) {
        try {
            this.context = context;
            this.videoUrl = videoUrl;
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_video_ex_wallpaper_content_layout, this);
            container = findViewById(R.id.parent_layout);
            playerContainer = findViewById(R.id.player_container);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only message 2, sent on the prepared event, triggers adjustLayout, with -1 by -1 as its
     * fallback size. Returning false leaves the message unmarked as handled.
     */
    private boolean onHandleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                adjustLayout(-1, -1);
                break;
        }
        return false;
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        switch (event) {
            // The prepared event is relayed through the Handler instead of adjusting the layout
            // inside the listener callback.
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                try {
                    Message message = handler.obtainMessage(2);
                    handler.sendMessage(message);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    // 调整视频大小
    private void adjustLayout(int width, int height) {
        try {
            // The container becomes visible here, after the player reports prepared.
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (player != null) {
                int videoWidth = player.getWidth();
                int videoHeight = player.getHeight();
                if (videoWidth > 0 && videoHeight > 0) {
                    double videoRatio = 1d * videoHeight / videoWidth;
                    // Only videos with a height/width ratio below 1.6 switch to adjusted rendering,
                    // e.g. 1920x1080 gives 0.56. Taller ones keep full-fill from startPlayer.
                    if (videoRatio < 1.6) {
                        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    }
                }
            } else {
                // No player means startPlayer failed, so the overlay is dismissed.
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // On error the player container falls back to the given size; -1 by -1 means
            // MATCH_PARENT both ways.
            setPlayerLayout(width, height);
        }
    }

    private void setPlayerLayout(int width, int height) {
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playerContainer.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void stopPlayback() {
        // Only stops playback; the player object and the render view stay in place.
        try {
            if (player != null) {
                player.stopPlay(true);
            }
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
