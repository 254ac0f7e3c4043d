/*
 * Generic pair of a string key and a value that may be null.
 */
package app.event;

public class KeyedValue<T> {

    private String key;
    private T value;

    public KeyedValue(String key) {
        this(key, null);
    }

    public T getValue() {
        return value;
    }

    /**
     * Case-insensitive, so "Home" matches "HOME"; a null stored key matches nothing.
     */
    public boolean matchesKey(String key) {
        return this.key != null && this.key.equalsIgnoreCase(key);
    }

    public KeyedValue(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
