package callback;

/**
 * Progress (percent) and outcome of an upload.
 */
public interface UploadCallback {

    void onProgress(int percent);

    void onSuccess();

    void onFailure();
}
