package cache;

/**
 * A key-value store of cached texts (pages of server replies, search suggestions).
 */
public interface StringKeyCache<V> {

    V get(String key);

    void put(String key, V value);

    void remove(String key);

    boolean contains(String key);

    void clear();
}
