package callback;

/**
 * Hands back the one result of a finished job (a text, a code, a progress value).
 */
public interface ResultCallback2<T> {

    void onResult(T result);
}
