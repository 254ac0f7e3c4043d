/*
 * Static audio helpers: they lower the music or ring stream to 0 or raise music one step through
 * AudioManager, build ringtone display names from string resources, derive a volume level from
 * music and ring levels, copy the bundled silent sound into the audio directory once, and store
 * the current audio path in a text file under the "ringtone" files directory. The AudioManager and
 * file methods catch Exception and only log it under "app_log".
 */
package app.util2;

import com.dranolin.widget.R;
import utils.FileUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;

import app.device.RomUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@SuppressLint("MissingPermission")
public class AudioHelper {

    public static final String TAG = "i";

    //将媒体音量调至最小
    public static void adjustLowestMusicVolume() {
        // Index 0 with flags 0 sets music to its lowest level without showing the system volume
        // UI; adjustLowestRingVolume does the same for STREAM_RING.
        try {
            AudioManager am = (AudioManager) GlobalApp.c().getSystemService(Context.AUDIO_SERVICE);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> adjustLowestMusicVolume", e);
        }
    }

    //将响铃音量调至最小
    public static void adjustLowestRingVolume() {
        try {
            AudioManager am = (AudioManager) GlobalApp.c().getSystemService(Context.AUDIO_SERVICE);
            am.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> adjustLowestRingVolume", e);
        }
    }

    //调整媒体音量升一个层级
    public static void adjustRaiseMusicVolume() {
        // ADJUST_RAISE moves one step on the stream's own index scale.
        try {
            AudioManager am = (AudioManager) GlobalApp.c().getSystemService(Context.AUDIO_SERVICE);
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> adjustRaiseMusicVolume", e);
        }
    }

    /**
     * Titles that pass StringUtils.isNotBlank and lack the ringtone-name-plus-"-" prefix are cut
     * to 8 characters and passed through ringtone_name_format, so "Morning Breeze" becomes
     * "Morning " before formatting. A null or empty title yields the bare ringtone name, and any
     * other title is returned unchanged.
     */
    public static String getDisplayName(String title) {
        Context context = GlobalApp.c();
        String rintName = context.getString(R.string.ringtone_name);

        if (StringUtils.isNotBlank(title) && !title.startsWith(rintName + "-")) {
            if (title.length() > 8) {
                title = title.substring(0, 8);
            }
            String myFormatter = context.getString(R.string.ringtone_name_format);
            return String.format(myFormatter, title);
        } else if (TextUtils.isEmpty(title)) {
            return rintName;
        }
        return title;
    }

    /**
     * Uses integer math throughout; the incoming divVolume is used only on the
     * RomUtils.isColorOs() "V3.2" path and is recomputed on every other path.
     */
    public static int calcVolumeStep(int streamMusicVolume, int defaultRingVolume, int streamRingVolume, int divVolume) {
        Logger.info("dddddd", "获取音频比例:" + streamMusicVolume + "," + defaultRingVolume + "," + streamRingVolume + "," + divVolume);
        if (RomUtils.isColorOs() && TextUtils.equals(RomUtils.getRomVersion(), "V3.2")) {
            // A value of 0 becomes half the default, so a default of 15 gives 7; otherwise +2
            // applies only while the result stays within the default, so 10 of 15 becomes 12 but
            // 14 stays 14.
            if (divVolume == 0) {
                divVolume = defaultRingVolume / 2;
            } else if (divVolume <= defaultRingVolume - 2) {
                divVolume = divVolume + 2;
            }
        } else {
            // A zero music level would divide by zero below, so any zero input falls back to 5
            // when the default is 0, or to half the default otherwise.
            if (streamRingVolume == 0 || streamMusicVolume == 0 || defaultRingVolume == 0) {
                if (defaultRingVolume == 0) {
                    divVolume = 5;
                } else {
                    divVolume = defaultRingVolume / 2;
                }
            } else {
                // Multiplying before dividing truncates only once: ring 4, default 15 and music 10
                // give 60/10 = 6, and the +2 rule then gives 8.
                divVolume = streamRingVolume * defaultRingVolume / streamMusicVolume;
                Logger.info("dddddd", "获取音频比例1:" + divVolume);
                if (divVolume <= defaultRingVolume - 2) {
                    divVolume = divVolume + 2;
                }
                Logger.info("dddddd", "获取音频比例2:" + divVolume);
            }
        }
        return divVolume;
    }

    public static int getMusicVolume(AudioManager am) {
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Copies R.raw.silent to defaultMusic.aac only when that file is absent. Returns true if the
     * file existed or the copy finished, and false after any Exception; a failure while closing
     * the streams is logged but leaves a true result standing.
     */
    public static boolean initSilentMp3(Context context) {
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            String gestureDir = StorageDirs.getAudioDir(context) + File.separator + "defaultMusic.aac";
            File flashFile = new File(gestureDir);
            if (!flashFile.exists()) {
                is = context.getResources().openRawResource(R.raw.silent);
                fos = new FileOutputStream(flashFile.getAbsolutePath());
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            }
            return true;
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> initSilentMp3", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                Logger.warnWithError("app_log", TAG + " -> initSilentMp3", e);
            }
        }
        return false;
    }

    /**
     * Reads the file that writeCurrentAudioPath writes; any Exception leaves the empty-string
     * result.
     */
    public static String readCurrentAudioPath() {
        String content = "";
        try {
            String gestureStr = StorageDirs.getExternalFilesDirNamed("ringtone") + File.separator + "current_audio_path";
            File gestureFile = new File(gestureStr);
            content = FileUtils.readText(gestureFile);
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> adjustLowerMusicVolume", e);
        }

        return content;
    }

    /**
     * Write failures are only logged, so callers cannot tell whether the path was stored.
     */
    public static void writeCurrentAudioPath(String content) {
        try {
            String gestureStr = StorageDirs.getExternalFilesDirNamed("ringtone") + File.separator + "current_audio_path";
            File gestureFile = new File(gestureStr);
            FileUtil.writeStringToFile(gestureFile, content);
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> adjustLowerMusicVolume", e);
        }
    }
}
