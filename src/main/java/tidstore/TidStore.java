package tidstore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the pay SDK's device token (tid) and its key, as the pay page last handed them over.
 */
public class TidStore {

    private static TidStore instance;

    private final SharedPreferences prefs;

    private TidStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tid_store", Context.MODE_PRIVATE);
    }

    public static synchronized TidStore getInstance(Context context) {
        if (instance == null) {
            instance = new TidStore(context);
        }
        return instance;
    }

    public void save(String tid, String key) {
        prefs.edit().putString("tid", tid).putString("key", key).apply();
    }
}
