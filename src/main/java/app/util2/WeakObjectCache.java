/*
 * Process-wide map from string IDs to weakly held objects: put wraps each value in a
 * WeakReference, and get unwraps it, giving null once the garbage collector has cleared the value.
 */
package app.util2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 弱引用对象缓存
 * 适用于需要缓存但不想占用过多内存的场景
 */
public class WeakObjectCache {
    /**
     * A plain HashMap without locking, so calls from several threads need outside synchronisation.
     * Entries whose referent was cleared stay in the map until they are overwritten or clear()
     * runs.
     */
    private Map<String, WeakReference<Object>> cache;

    private static class CacheHolder {
        private final static WeakObjectCache INSTANCE = new WeakObjectCache();
        static WeakObjectCache getInstance() {
            return INSTANCE;
        }
    }

    public static WeakObjectCache getInstance() {
        return CacheHolder.getInstance();
    }

    private WeakObjectCache() {
        cache = new HashMap<>();
    }

    /**
     * 清空缓存
     */
    public void clear() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * 获取缓存对象
     * @param id 对象ID
     * @return 缓存的对象，如果不存在或已被回收则返回null
     */
    public Object get(String id) {
        Object object;
        Reference<Object> ref = cache.get(id);
        if (null != ref) {
            object = ref.get();
        } else {
            object = null;
        }
        return object;
    }

    /**
     * 添加对象到缓存
     * @param id 对象ID
     * @param object 待缓存的对象
     */
    public void put(String id, Object object) {
        // A second put with the same ID replaces the old reference, and a null object is stored as
        // a reference that get reads as null.
        cache.put(id, new WeakReference<>(object));
    }
}
