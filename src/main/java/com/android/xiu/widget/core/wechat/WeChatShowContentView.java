/*
 * Plays a local video file, muted and looping, inside a TextureView. Playback starts only once the
 * TextureView's surface is available, and it is sized once the MediaPlayer reports prepared. It is
 * torn down when the surface is destroyed or when stopPlayback is called. Errors during setup,
 * sizing or preparation dismiss WeChatLockOverlay.
 */
package com.android.xiu.widget.core.wechat;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.beizi.ad.R;

import app.teltedor.WeChatLockOverlay;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.ScreenUtils;

public class WeChatShowContentView extends WeChatShowLayout implements MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {

    public static final String TAG = WeChatShowContentView.class.getSimpleName();

    private TextureView textureView;
    private MediaPlayer mediaPlayer;
    private String videoPath;
    private Surface playbackSurface;

    private RelativeLayout container;

    /**
     * Construction only inflates the layout and hooks the surface listener; playback waits for the
     * surface.
     */
    public WeChatShowContentView(Context context, String videoPath) {
        super(context);
        initView(context, videoPath);
    }

    private void dismiss() {
        Logger.info("neil", TAG + "...dismiss");
        WeChatLockOverlay.getInstance().dismiss();
    }

    /**
     * If inflation fails the error is only printed, textureView stays null, and playback never
     * starts.
     */
    private void initView(Context context, String videoPath) {
        try {
            this.videoPath = videoPath;
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_video_wallpaper_content_layout, this);
            container = findViewById(R.id.rl_container);
            textureView = findViewById(R.id.local_video_view);
            textureView.setSurfaceTextureListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * prepareAsync returns at once, and onPrepared starts the player. A bad path is caught and
     * printed here without dismissing the overlay.
     */
    private void startPlayback(Surface surface) {
        try {
            Logger.info("neil", TAG + "...play");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // The Surface wrapper is kept so it can be released when the SurfaceTexture is
            // destroyed.
            Surface surfaces = new Surface(surface);
            playbackSurface = surfaces;
            startPlayback(surfaces);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    // 调整视频大小
    private void adjustVideoSize(int width, int height) {
        try {
            if (mediaPlayer != null) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                // A height/width ratio below 1.6 makes the view span the screen width at the
                // video's aspect: 1920x1080 on a 1080-wide screen gives 1080x607 by integer
                // division. Taller videos are center-cropped by the matrix instead. Unknown
                // dimensions fall back to the given size, where -1 is MATCH_PARENT.
                if (videoWidth > 0 && videoHeight > 0) {
                    double videoRatio = ((double) videoHeight) / videoWidth;
                    if (videoRatio < 1.6) {
                        int screenWidth = ScreenUtils.getMetricsWidth();
                        setContainerSize(screenWidth, screenWidth * videoHeight / videoWidth);
                    } else {
                        applyScaleMatrix();
                    }
                } else {
                    setContainerSize(width, height);
                }
            } else {
                // No player means playback was never set up or was already released, so the
                // overlay is dismissed.
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setContainerSize(-1, -1);
        }
    }

    private void setContainerSize(int width, int height) {
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureView.setLayoutParams(layoutParams);
            if (container != null) {
                // The black background fills the space left around a letterboxed video.
                container.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * Center-crops the video. TextureView stretches each frame to its own size, so preScale undoes
     * that stretch back to native pixels and preTranslate centers the result. postScale by the
     * larger ratio about the center then fills the view. A 720x1280 video in a 1080x2340 view
     * scales by max(1.5, 1.83), which makes it about 1316 px wide, and the overflow is cropped
     * evenly on both sides.
     */
    private void applyScaleMatrix() {
        if (mediaPlayer != null) {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            float containerWidth = getWidth();
            float containerHeight = getHeight();

            Matrix matrix = new Matrix();
            float scaleX = containerWidth / videoWidth;
            float scaleY = containerHeight / videoHeight;
            float finalScale = Math.max(scaleX, scaleY);
            matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
            matrix.preScale(videoWidth / (float) getWidth(), videoHeight / (float) getHeight());
            matrix.postScale(finalScale, finalScale, getWidth() / 2, getHeight() / 2);
            textureView.setTransform(matrix);
            postInvalidate();
        }
    }

    @Override
    public void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            AppExecutors.runOnMainDelayed(this::releasePlayer, 200L);
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 释放播放器
    private void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is stopped before the Surface it renders into is released.
        stopPlayback();
        if (playbackSurface != null) {
            playbackSurface.release();
            playbackSurface = null;
        }
        // Per the TextureView contract, returning true means the SurfaceTexture is released
        // automatically.
        return true;
    }

    /**
     * Size changes do not re-run the sizing; it is done once, in onPrepared.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Sizing happens here because the video dimensions are only known once the player is
            // prepared.
            mp.start();
            // 调整视频大小
            adjustVideoSize(-1, -1);
        } catch (Throwable e) {
            e.printStackTrace();
            dismiss();
        }
    }
}
