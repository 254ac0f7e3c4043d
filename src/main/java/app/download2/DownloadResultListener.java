/*
 * Callback for a download task's outcome: the finished file on success, or an error code and
 * message on failure.
 */
package app.download2;

import java.io.File;

import download2.DownloadRunnable;

public interface DownloadResultListener {
    void onDownloadSuccess(DownloadRunnable task, File downloadedFile);
    void onDownloadFail(DownloadRunnable task, int errorCode, String errorMessage);
}
