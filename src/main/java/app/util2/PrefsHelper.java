/*
 * Reads and writes single string values through a SharedPrefsStore created fresh over GlobalApp's
 * instance on every call, logging and swallowing any failure.
 */
package app.util2;

import com.android.xiu.widget.app.GlobalApp;

import prefs.SharedPrefsStore;

public class PrefsHelper {

    public static final String TAG = "d";

    public static String getString(String key) {
        return getStringWithDefault(key, "");
    }

    /**
     * defaultValue is both passed to the store and kept as the fallback, so a throw while opening
     * or reading the store still returns it.
     */
    public static String getStringWithDefault(String key, String defaultValue) {
        String value = defaultValue;
        try {
            SharedPrefsStore storage = new SharedPrefsStore(GlobalApp.getInstance());
            value = storage.getString(key, defaultValue);
        } catch (Throwable t) {
            Logger.warnWithError("devlog", TAG + " -> getString", t);
        }
        return value;
    }

    /**
     * Failures are logged under devlog and dropped, so the caller cannot tell whether the value
     * was saved.
     */
    public static void putString(String key, String value) {
        try {
            SharedPrefsStore storage = new SharedPrefsStore(GlobalApp.getInstance());
            storage.putString(key, value);
        } catch (Throwable t) {
            Logger.warnWithError("devlog", TAG + " -> putString", t);
        }
    }
}
