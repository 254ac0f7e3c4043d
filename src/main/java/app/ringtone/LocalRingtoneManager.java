/*
 * Sets a local ring file as the device ringtone, alarm or notification sound through one shared
 * instance. setRing chooses between two routes. It uses RingtoneUtils.applyRingtone for a ringtone
 * when RomUtils.isHarmonyOs910() holds and the current default ring is an existing file without an
 * mp3, aac or ogg suffix. Otherwise it calls setRingtone, which builds a RingSetterImpl from the
 * Build fields and dispatches on the type number. Exceptions inside setRingtone are logged and
 * never reach the caller.
 */
package app.ringtone;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.xiu.widget.core.ringtone.RingInfo;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.domain.entity.IRingInfo;

import debug.DebugLog;

import app.device.RomUtils;

import java.io.File;

import app.ringtone2.RingtoneUtils;

import app.util2.AudioHelper;
import app.util2.Logger;
import app.util2.VideoWallpaperHelper;

import callback.RingSetCallback;

/**
 * Applies local ring files as ringtone, alarm or notification sound.
 */
public class LocalRingtoneManager {
    public final static String TAG = "f";
    /**
     * Reassigned by each setRingtone call that gets past the file check, so only the latest setter
     * is kept.
     */
    private RingSetter currentSetter;

    /**
     * The holder class is initialized by the JVM once, on first use, so the single instance is
     * created lazily.
     */
    public static final LocalRingtoneManager getInstance() {
        return LocalRingtoneManager.SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static final LocalRingtoneManager INSTANCE = new LocalRingtoneManager();

        static LocalRingtoneManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Forwards a result only when a callback was given, so the asynchronous route can be handed a
     * null callback.
     */
    private static void invokeCallback(RingSetCallback callback, IRingInfo ringInfo, String message, boolean isLocal) {
        if (callback != null) {
            callback.onResult(ringInfo, message, isLocal);
        }
    }

    private void handleSetError(Context context, Throwable th) {
    }

    public void setRing(Activity context, int type, LocalRingInfo ringInfo, RingSetCallback callback) {
        Logger.info("dev", " -> setRing");
        DebugLog.log(TAG + " -> setRing");
        RingInfo defaultRingInfo = RingtoneUtils.getDefaultRingtone();
        // Every condition must hold. A default ring stored as mp3, aac or ogg falls to the plain
        // route, and only type 1 qualifies. For example, an existing default at
        // "/system/media/x.m4a" with type 1 goes to applyRingtone, while "x.ogg" does not.
        if (RomUtils.isHarmonyOs910() && ringInfo != null && defaultRingInfo != null
                && !TextUtils.isEmpty(defaultRingInfo.getPath()) && new File(defaultRingInfo.getPath()).exists()
                && !defaultRingInfo.getPath().endsWith(".mp3") && !defaultRingInfo.getPath().endsWith(".aac")
                && !defaultRingInfo.getPath().endsWith(".ogg") && type == 1) {
            String audioType = VideoWallpaperHelper.getVideoMimeType(ringInfo.getPath());
            Logger.info("dev", "mAudioType : " + audioType + "," + ringInfo.getPath());
            DebugLog.log(TAG + " -> mAudioType:" + audioType + "," + ringInfo.getPath());
            // The aac flag is true only when the mime type reported for the new ring contains
            // "aac"; an empty result gives false. The lambda relays RingtoneUtils' result
            // unchanged.
            RingtoneUtils.applyRingtone(context, ringInfo, defaultRingInfo, !TextUtils.isEmpty(audioType) && audioType.contains("aac"),
                    ringInfo.getDuration(), (ringInfo1, msg, local) -> invokeCallback(callback, ringInfo1, msg, local));
        } else {
            // The callback fires even when setRingtone returned early or failed, with null info
            // and the path as the message. Only a null ring is reported as a failure.
            setRingtone(context, type, ringInfo);
            if (callback != null) {
                callback.onResult(null, ringInfo != null ? ringInfo.getPath() : "", ringInfo != null);
            }
        }
    }

    /**
     * A null ringInfo, or one with a null path, throws inside the try and ends in the catch. A
     * file that does not exist returns silently, with nothing written.
     */
    public void setRingtone(Context context, int type, LocalRingInfo ringInfo) {
        Logger.info("dev", " -> setRingtone");
        DebugLog.log(TAG + " -> setRingtone -> ringType : " + type);
        try {
            File audioFile = new File(ringInfo.getPath());
            if (!audioFile.exists()) {
                return;
            }
            // The display name set here later becomes the TITLE written to the media store by
            // RingtoneUriQuery.
            ringInfo.setName(AudioHelper.getDisplayName(ringInfo.getName()));
            AudioHelper.writeCurrentAudioPath(ringInfo.getPath());
            // Build values are read on each call; RingSetterImpl compares brand and manufacturer
            // to pick extra settings keys.
            DeviceInfo deviceInfo = new DeviceInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND);
            currentSetter = new RingSetterImpl(deviceInfo, context);
            // 1: ringtone, 2: alarm, 3: notification
            switch (type) {
                // A type other than 1, 2 or 3 matches no case, so nothing is applied even though
                // the path was already recorded.
                case 1:

                    currentSetter.setRingtone(ringInfo);
                    break;
                case 2:

                    currentSetter.setAlarm(ringInfo);
                    break;
                case 3:
                    currentSetter.setSms(ringInfo);
                    break;
            }
        } catch (Exception ex) {
            // Exceptions from the file check, the path write or the setter all land here; they are
            // logged and passed to handleSetError.
            Logger.warnWithError(TAG, "\u8bbe\u7f6e\u672c\u5730\u94c3\u97f3\u51fa\u9519", ex);
            DebugLog.log(TAG + " -> \u8bbe\u7f6e\u672c\u5730\u94c3\u97f3\u51fa\u9519 -> ex : " + ex.getMessage());
            handleSetError(context, ex);
        }
    }

}
