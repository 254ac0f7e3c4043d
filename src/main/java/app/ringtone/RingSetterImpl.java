/*
 * Writes a media-store uri for a local ring into the system default ringtone, alarm or
 * notification slot, then adds settings keys chosen by the brand or manufacturer in the given
 * DeviceBrandInfo. Each setter first obtains the uri from RingtoneUriQuery.queryRingtoneUri and
 * stops when that yields null. In setRingtone the extra writes sit in their own try blocks, so a
 * failure there still returns true. In setAlarm and setSms the extra keys are written only below
 * API 23.
 */
package app.ringtone;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.galmevio.base.core.localring.LocalRingInfo;

import app.ringtone2.ReflectionUtil;

import debug.DebugLog;

import app.util2.Logger;

public class RingSetterImpl extends RingSetter {
    private static String TAG = "d";
    private DeviceBrandInfo deviceInfo;
    private Context context;
    public RingSetterImpl(DeviceBrandInfo deviceInfo, Context context) {
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    /**
     * Huawei's TYPE_RINGTONE2 ringtone type, read by reflection; 8 when RingtoneManagerEx is not available.
     */
    private static int getHuaweiRingtoneType() {
        int compatible;
        // Reads the static TYPE_RINGTONE2 field through ReflectionUtil. A missing class gives 8,
        // an Integer value is used as is, and any other value, including null, gives 0. Exceptions
        // other than ClassNotFoundException propagate to the caller.
        try {
            compatible = 8;
            Class t = Class.forName("com.huawei.android.media.RingtoneManagerEx");
            Object value = ReflectionUtil.getFieldValue(t,"TYPE_RINGTONE2", Class.forName("com.huawei.android.media.RingtoneManagerEx").getInterfaces());
            if (value instanceof Integer) {
                compatible = (Integer) value;
            } else {
                compatible = 0;
            }
        } catch (ClassNotFoundException e) {
            compatible = 8;
        }
        return compatible;
    }

    @Override
    public boolean setRingtone(LocalRingInfo ringInfo) {
        try {
            Logger.info("dev", "setRingtone..." + ringInfo.toString());
            DebugLog.log(TAG + " -> setRingtone" + ringInfo.toString());
            // TYPE_RINGTONE is 1, the ringType value that marks the media-store row with
            // IS_RINGTONE.
            Uri uri = RingtoneUriQuery.queryRingtoneUri(context, ringInfo, RingtoneManager.TYPE_RINGTONE);
            if (uri == null) {
                return false;
            }
            // The main write. Once it succeeds, the method returns true even if the brand writes
            // below fail.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            Logger.info("dev", "mAbsModel.getBrand()..." + deviceInfo.getBrand());
            DebugLog.log(TAG + " -> mAbsModel.getBrand() : " + deviceInfo.getBrand() + " , uri : " + uri.toString());
            // Brand specific settings for the second SIM ringtone
            try {
                // Brands are compared case-insensitively. A null brand throws here, and the inner
                // catch swallows it, leaving the main ringtone in place.
                if (deviceInfo.getBrand().equalsIgnoreCase("vivo")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "ringtone_sim2", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("oppo")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "ringtone_sim2", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("samsung")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "ringtone_2", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("tct")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "ringtone_2", uri.toString());
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            try {
                // Matching manufacturers get an extra settings key and a second default-ringtone
                // write, using the type read by reflection above. An exception from that lookup is
                // caught just below.
                if (deviceInfo.getManufacturer().equalsIgnoreCase("huawei") || deviceInfo.getManufacturer().equalsIgnoreCase("honor")) {
                    // Nested try, so a failed settings write still lets the second
                    // setActualDefaultRingtoneUri run.
                    try {
                        android.provider.Settings.System.putString(context.getContentResolver(), "ringtone2", uri.toString());
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(context, getHuaweiRingtoneType(), uri);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            return true;
        } catch (Throwable e) {
            // Reached when the lookup or the main write throws, including a null ringInfo at
            // toString; the result is then false.
            Logger.warnWithError("RING", TAG + " -> setRingtone", e);
        }
        return false;
    }

    @Override
    public void setAlarm(LocalRingInfo ringInfo) {
        try {
            // Type 2 here matches the IS_ALARM flag given to the media-store row.
            Uri uri = RingtoneUriQuery.queryRingtoneUri(context, ringInfo, 2);
            if (uri == null) {
                return;
            }
            // The standard alarm default is written on every API level; the brand keys below are
            // only added before M.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
            // Older vivo and OPPO systems also keep the alarm sound in their own settings
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (deviceInfo.getBrand().equalsIgnoreCase("vivo")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "bbk_alarm_alert", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("OPPO")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "oppo_default_alarm", uri.toString());
                }
            }
        } catch (Exception e) {
            // The method returns nothing, so a failure here shows only in the log.
            Logger.warnWithError("RING", TAG + " -> setAlarm", e);
        }
    }

    @Override
    public void setSms(LocalRingInfo ringInfo) {
        try {
            // Type 3 matches the IS_NOTIFICATION flag given to the media-store row.
            Uri uri = RingtoneUriQuery.queryRingtoneUri(context, ringInfo, 3);
            if (uri == null) {
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
            // Older vivo, OPPO and Xiaomi systems also keep the message sound in their own settings
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                if (deviceInfo.getBrand().equalsIgnoreCase("vivo")) {
                    // This brand gets both the main and the sim2 key, holding the same uri.
                    android.provider.Settings.System.putString(context.getContentResolver(), "message_sound", uri.toString());
                    android.provider.Settings.System.putString(context.getContentResolver(), "message_sound_sim2", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("OPPO")) {
                    android.provider.Settings.System.putString(context.getContentResolver(), "oppo_sms_notification_sound", uri.toString());
                    android.provider.Settings.System.putString(context.getContentResolver(), "notification_sim2", uri.toString());
                } else if (deviceInfo.getBrand().equalsIgnoreCase("Xiaomi")){
                    android.provider.Settings.System.putString(context.getContentResolver(), "sms_received_sound", uri.toString());
                }
            }
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> setSms", e);
        }
    }

}
