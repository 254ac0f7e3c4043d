/*
 * Holds one download: the tag used to register and cancel its HTTP call, the source URL, the
 * target file and the listeners that DownloadRunnable reports to.
 */
package download2;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class DownloadTask {
    /**
     * Optional; DownloadRunnable counts it down at the end of run() only when it is non-null.
     */
    private CountDownLatch latch;
    private DownloadResultListener callback;
    private DownloadProgressListener progressCallback;
    private File file;
    private String url;
    private String tag;

    public DownloadTask(String tag, String url, File file, DownloadResultListener callback, DownloadProgressListener progressCallback) {
        this.tag = tag;
        this.url = url;
        this.file = file;
        this.callback = callback;
        this.progressCallback = progressCallback;
    }

    public String getTag() {
        return tag;
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    public DownloadProgressListener getProgressCallback() {
        return progressCallback;
    }

    public DownloadResultListener getCallback() {
        return callback;
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }
}
