package download;

import app.util2.Logger;

/**
 * Events of one file download, all on the main thread: start, progress (bytes in total and done,
 * reported at most once per rate milliseconds once configure turns it on), the file, or the
 * failure.
 */
public abstract class FileDownloadCallback<T> {

    private boolean progress;
    private int rate = 1000;

    public FileDownloadCallback<T> configure(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    public abstract void onStart();

    public abstract void onProgress(long count, long current);

    public abstract void onSuccess(T t);

    /** Logs the failure; subclasses add their own handling and call this. */
    public void onFailure(Throwable error, int statusCode, String strMsg) {
        Logger.warnWithError("download", "failed " + statusCode + ": " + strMsg, error);
    }
}
