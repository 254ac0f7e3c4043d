/*
 * Wraps an Android MediaPlayer for a looping audio track that can be paused, rewound, reset and
 * reloaded. Construction resolves the path and sets looping at full volume. prepare() prepares
 * asynchronously, and onPrepared, registered as this object's listener, starts playback. After
 * reset() the player is idle again, so a caller must run setDataSource, optionally setStreamType,
 * and then prepare before sound resumes. Every method catches or avoids errors, and those that
 * check for a null player do nothing after release().
 */
package audio.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.util2.AudioHelper;
import utils.FileUtil;
import app.util2.Logger;

public class SeekablePlayer implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener {
    public static final String TAG;
    private MediaPlayer player;

    static {
        TAG = "b";
    }

    /**
     * An empty or null path is replaced by AudioHelper.readCurrentAudioPath(). If that file is
     * missing, the constructor returns with player still null. Later calls then either skip the
     * work or log the resulting exception.
     */
    public SeekablePlayer(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                String readCurrentAudioPath = AudioHelper.readCurrentAudioPath();
                path = readCurrentAudioPath;
                if (!FileUtil.fileExists(readCurrentAudioPath)) {
                    return;
                }
            }
            this.player = new MediaPlayer();
            this.player.setDataSource(path);
            this.player.setVolume(1.0f, 1.0f);
            this.player.setLooping(true);
            this.player.setOnPreparedListener(this);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> play", e);
        }
    }

    /**
     * Hands out the live player, so changes made to it from outside bypass this class's null
     * checks and logging.
     */
    public MediaPlayer getPlayer() {
        return this.player;
    }

    public boolean isPlaying() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void pause() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> pause", e);
        }
    }

    public void prepare() {
        try {
            this.player.prepareAsync();
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> play", e);
        }
    }

    public void release() {
        try {
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> release", e);
        }
    }

    public void rewind() {
        try {
            if (this.player != null) {
                Logger.info("888888", "start pause");
                // Moves back to position 0. The seek completes asynchronously and is reported to
                // an OnSeekCompleteListener, if one is registered on the player.
                this.player.seekTo(0);
            }
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> stop", e);
        }
    }

    public void reset() {
        try {
            this.player.reset();
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> play", e);
        }
    }

    /**
     * MediaPlayer needs the stream type set before preparation, so call this between setDataSource
     * and prepare.
     */
    public void setStreamType(int streamType) {
        try {
            this.player.setAudioStreamType(streamType);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> play", e);
        }
    }

    /**
     * Valid only while the player is idle, as after reset(). Volume and looping are applied again
     * together with the new source.
     */
    public void setDataSource(String path) {
        try {
            if (this.player != null) {
                this.player.setDataSource(path);
                this.player.setVolume(1.0f, 1.0f);
                this.player.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        try {
            this.player.start();
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> play", e);
        }
    }

    public void stop() {
        try {
            if (this.player != null) {
                this.player.stop();
            }
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> stop", e);
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // release() may have cleared player before preparation finished, hence the check.
            if (this.player != null) {
                this.player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // When registered as the seek-complete listener, this starts the player passed in. A
        // rewind therefore resumes from the start even if the track had been paused.
        if (mediaPlayer != null) {
            try {
                Logger.info("888888", "onSeekComplete restart");
                mediaPlayer.start();
            } catch (Exception e) {
                Logger.warnWithError("applog", TAG + " -> stop", e);
            }
        }
    }
}
