/*
 * Callbacks for one download: final length, integer progress, or a failure.
 */
package app.download;

public interface DownloadListener {
    void onSuccess(long length);

    void onProgress(int progress);

    void onError(Exception exception);
}
