// Stand-in for com.tencent.rtmp.TXVodPlayer (video player): it takes the source and reports, on the main
// thread, the events callers wait for (prepared; with auto-play or on resume: play begin and first
// frame; after PLAY_MILLIS of the clock playing, counted anew on each resume: the end of play, and with
// loop the next pass's end likewise), but decodes nothing: duration and size stay 0.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    /** How long every source plays, in the main looper's clock. */
    public static final long PLAY_MILLIS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ending = this::end;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private Surface surface;
    private String source;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean begun;
    private boolean loop;
    private boolean mute;
    private int volume = 100;
    private int renderMode;
    private int renderRotation;
    private boolean hardwareDecode;
    private boolean requestAudioFocus;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAudioPlayoutVolume(int volume) {
        this.volume = volume;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setRequestAudioFocus(boolean request) {
        this.requestAudioFocus = request;
    }

    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        source = url;
        begun = false;
        playing = autoPlay;
        final String started = url;
        handler.post(() -> {
            if (started.equals(source)) {
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
                if (playing) {
                    begin();
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(ending);
        source = null;
        playing = false;
        begun = false;
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(ending);
    }

    public void resume() {
        if (source != null && !playing) {
            playing = true;
            handler.post(() -> {
                if (playing && !begun) {
                    begin();
                }
            });
            if (begun) {
                handler.postDelayed(ending, PLAY_MILLIS);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seek(int seconds) {
    }

    public float getDuration() {
        return 0;
    }

    public float getPlayableDuration() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    private void begin() {
        begun = true;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        handler.removeCallbacks(ending);
        handler.postDelayed(ending, PLAY_MILLIS);
    }

    private void end() {
        if (playing && source != null) {
            playing = loop;
            if (loop) {
                handler.postDelayed(ending, PLAY_MILLIS);
            }
            event(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
    }

    private void event(int code) {
        if (listener != null && source != null) {
            listener.onPlayEvent(this, code, new Bundle());
        }
    }
}
