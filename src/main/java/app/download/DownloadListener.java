package app.download;

/**
 * Download callbacks: success with a length, a progress percentage, or an error.
 */
public interface DownloadListener {
    void onSuccess(long l);

    void onProgress(int i);

    void onError(Exception exception);
}
