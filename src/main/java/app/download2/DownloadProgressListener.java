/*
 * Callback a download task calls to report bytes received so far against the total.
 */
package app.download2;

import download2.DownloadRunnable;

public interface DownloadProgressListener {
    void onProgressUpdate(DownloadRunnable task, long downloadedBytes, long totalBytes);
}
