package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * SharedPreferences 工具类
 * 用于持久化存储键值对数据
 */
public class PrefsStore {
    public static final String TAG = "p0";

    /**
     * Stays null until init succeeds. Until then every getter returns its default and every setter
     * does nothing.
     */
    private SharedPreferences prefs;
    /**
     * One editor is shared by all setters. Each put is applied right away and written to disk
     * asynchronously.
     */
    private SharedPreferences.Editor editor;
    private boolean initialized;

    private static class PrefsHolder {
        private static PrefsStore INSTANCE = new PrefsStore();

        static PrefsStore getInstance() {
            return INSTANCE;
        }
    }

    public static PrefsStore getInstance() {
        return PrefsHolder.getInstance();
    }

    private PrefsStore() {
    }

    /**
     * 检查是否包含指定key
     * @param key 键名
     * @return true 如果包含该key
     */
    public boolean contains(String key) {
        return prefs != null && prefs.contains(key);
    }

    /**
     * 获取boolean值（默认值false）
     * @param key 键名
     * @return boolean值
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取boolean值
     * @param key 键名
     * @param def 默认值
     * @return boolean值
     */
    public boolean getBoolean(String key, boolean def) {
        if (prefs != null) {
            return prefs.getBoolean(key, def);
        }
        return def;
    }

    /**
     * 获取float值
     * @param key 键名
     * @param def 默认值
     * @return float值
     */
    public float getFloat(String key, float def) {
        if (prefs != null) {
            return prefs.getFloat(key, def);
        }
        return def;
    }

    /**
     * 获取int值（默认值0）
     * @param key 键名
     * @return int值
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * 获取int值
     * @param key 键名
     * @param def 默认值
     * @return int值
     */
    public int getInt(String key, int def) {
        if (prefs != null) {
            return prefs.getInt(key, def);
        }
        return def;
    }

    /**
     * 获取long值（默认值0）
     * @param key 键名
     * @return long值
     */
    public long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * 获取long值
     * @param key 键名
     * @param def 默认值
     * @return long值
     */
    public long getLong(String key, long def) {
        if (prefs != null) {
            return prefs.getLong(key, def);
        }
        return def;
    }

    /**
     * 获取对象（JSON反序列化）
     * @param key 键名
     * @param clazz 对象类型
     * @return 对象，如果不存在返回null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // An empty or absent key returns null without parsing.
        if (!TextUtils.isEmpty(key) && contains(key)) {
            if (prefs != null) {
                String json = prefs.getString(key, null);
                return StringUtils.fromJson2(json, clazz);
            }
        }
        return null;
    }

    /**
     * 获取String值（默认空字符串）
     * @param key 键名
     * @return String值
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * 获取String值
     * @param key 键名
     * @param def 默认值
     * @return String值
     */
    public String getString(String key, String def) {
        if (prefs != null) {
            return prefs.getString(key, def);
        }
        return def;
    }

    /**
     * 获取字符串列表（JSON格式存储）
     * @param key 键名
     * @return 字符串列表
     */
    public ArrayList<String> getStringList(String key) {
        ArrayList<String> results = new ArrayList<>();
        try {
            // An absent key gives "", which gives an empty list. Malformed JSON is printed and
            // also gives an empty list.
            String json = getString(key);
            if (!TextUtils.isEmpty(json)) {
                results = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 检查是否已初始化
     * @return true if initialized
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 初始化SharedPreferences
     * 文件名为 "sp_" 加 DeviceInfo 提供的标识，标识为空时使用 "fast"
     * @param context 应用上下文
     */
    public void init(Context context) {
        try {
            // Runs only once, so later calls keep the first file. If setup throws, the flag stays
            // false and the next call tries again.
            if (!initialized) {
                String localId = DeviceInfo.getInstance().getSignature();
                // The file name follows the signature, so signature "abc" gives "sp_abc" and an
                // empty one gives "sp_fast". A different signature reads a different file.
                String prefName = "sp_" + (TextUtils.isEmpty(localId) ? "fast" : localId);
                prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                editor = prefs.edit();
                initialized = true;
            }
        } catch (Exception e) {
            Logger.warnWithError("orin", TAG + " -> init", e);
        }
    }

    /**
     * 存储boolean值
     * @param key 键名
     * @param value 值
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
        return this;
    }

    /**
     * 存储float值
     * @param key 键名
     * @param value 值
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
            editor.apply();
        }
        return this;
    }

    /**
     * 存储int值
     * @param key 键名
     * @param value 值
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
        return this;
    }

    /**
     * 存储long值
     * @param key 键名
     * @param value 值
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
            editor.apply();
        }
        return this;
    }

    /**
     * 存储对象（JSON序列化）
     * @param key 键名
     * @param obj 对象
     */
    public void putObject(String key, Object obj) {
        // The object is serialized even when there is no editor.
        String json = StringUtils.toJson2(obj);
        if (editor != null) {
            editor.putString(key, json);
            editor.apply();
        }
    }

    /**
     * 存储String值
     * @param key 键名
     * @param value 值
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
        return this;
    }

    /**
     * 存储字符串列表（JSON格式）
     * @param key 键名
     * @param list 字符串列表
     */
    public void putStringList(String key, ArrayList<String> list) {
        // A null or empty list is ignored, so it cannot clear a stored list. Use remove for that.
        if (list != null && !list.isEmpty()) {
            putString(key, new Gson().toJson(list));
        }
    }

    /**
     * 移除指定key
     * @param key 键名
     * @return PrefsStore实例（链式调用）
     */
    public PrefsStore remove(String key) {
        // Before init, contains is false, so nothing is removed.
        if (contains(key)) {
            if (editor != null) {
                editor.remove(key);
                editor.apply();
            }
        }
        return this;
    }
}
