package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.xiu.widget.app.GlobalApp;

/**
 * The device's own identifiers. Each gives "" when the system refuses it (no permission, no SIM,
 * or an Android version that hides it).
 */
public final class DeviceIds {

    private DeviceIds() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        try {
            String id = Settings.Secure.getString(GlobalApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei() {
        try {
            String imei = telephony().getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The SIM's operator name, e.g. "中国移动".
     */
    public static String getSimOperatorName2() {
        try {
            String name = telephony().getSimOperatorName();
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) GlobalApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
