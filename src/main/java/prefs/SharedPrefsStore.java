package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file of SpHelper, opened on a given context. */
public class SharedPrefsStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context) {
        prefs = context.getSharedPreferences(SpHelper.FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
