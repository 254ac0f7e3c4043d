package app.listener;

/**
 * Outcome of one server request: the parsed data, or the error message.
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onError(String message);
}
