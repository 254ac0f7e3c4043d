package app.callback;

/**
 * Hands back a result code with any number of extra values, e.g. a code and a message.
 */
public interface ResultCallback<K, V> {

    void onCallBack(K result, V... args);
}
