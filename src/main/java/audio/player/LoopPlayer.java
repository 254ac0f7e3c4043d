/*
 * Plays one audio file on an endless loop through an Android MediaPlayer. The constructor resolves
 * the path and configures the player. prepare() starts asynchronous preparation, and the prepared
 * callback, registered as this object, begins playback. stop() and release() end it. Every method
 * catches and logs its own errors instead of throwing.
 */
package audio.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.util2.AudioHelper;
import utils.FileUtil;
import app.util2.Logger;

public class LoopPlayer implements MediaPlayer.OnPreparedListener {
    public static final String TAG;
    private MediaPlayer player;

    static {
        TAG = "a";
    }

    /**
     * An empty or null path falls back to AudioHelper.readCurrentAudioPath(). If that file does
     * not exist, the constructor returns with player still null. A non-empty path is used without
     * any existence check.
     */
    public LoopPlayer(String path) {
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
        } catch (Throwable th) {
            Logger.warnWithError("applog", TAG + " -> play", th);
        }
    }

    /**
     * Must follow construction. If player is null, the call throws inside the try and is only
     * logged, so no playback starts.
     */
    public void prepare() {
        try {
            this.player.prepareAsync();
        } catch (Throwable th) {
            Logger.warnWithError("applog", TAG + " -> play", th);
        }
    }

    public void release() {
        try {
            if (this.player != null) {
                this.player.release();
                // Clearing the field turns later stop() and release() calls into no-ops.
                this.player = null;
            }
        } catch (Throwable th) {
            Logger.warnWithError("applog", TAG + " -> release", th);
        }
    }

    public void stop() {
        try {
            if (this.player != null) {
                this.player.stop();
            }
        } catch (Throwable th) {
            Logger.warnWithError("applog", TAG + " -> stop", th);
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            this.player.start();
        } catch (Throwable th) {
            Logger.warnWithError("applog", TAG + " -> onPrepared", th);
        }
    }
}
