package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.xiu.widget.app.GlobalApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Static key-value store in its own preferences file. It opens on the application context at each
 * call, so it can be read and written before PrefsStore is initialised. Writes are applied at once
 * and saved to disk in the background.
 */
public class SpHelper {

    static final String FILE_NAME = "sp_helper";

    private static SharedPreferences prefs() {
        return GlobalApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The list is kept as JSON text; an absent key gives an empty list. */
    public static ArrayList<String> getStringList(String key) {
        String json = getString(key);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void putStringList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }
}
