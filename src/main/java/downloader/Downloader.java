package downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.UUID;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import download2.DownloadRunnable;
import download.DownloadTask;
import download.FileDownloadCallback;

/**
 * Downloads a file through the app's download queue and reports to the callback on the main
 * thread.
 */
public class Downloader {

    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask<File> download(String url, String path, FileDownloadCallback<File> callback) {
        DownloadTask<File> task = new DownloadTask<>(UUID.randomUUID().toString());
        main.post(callback::onStart);
        long[] lastProgress = {0};
        DownloadProgressListener progress = (DownloadRunnable runnable, long done, long total) -> {
            long now = SystemClock.elapsedRealtime();
            if (callback.isProgress() && (now - lastProgress[0] >= callback.getRate() || done == total)) {
                lastProgress[0] = now;
                main.post(() -> callback.onProgress(total, done));
            }
        };
        DownloadResultListener result = new DownloadResultListener() {
            @Override
            public void onDownloadSuccess(DownloadRunnable runnable, File file) {
                main.post(() -> callback.onSuccess(file));
            }

            @Override
            public void onDownloadFail(DownloadRunnable runnable, int errorCode, String errorMessage) {
                main.post(() -> callback.onFailure(new Exception(errorMessage), errorCode, errorMessage));
            }
        };
        download2.Downloader.getInstance().downloadFile(path, task.getTag(), url, false, result, progress);
        return task;
    }
}
