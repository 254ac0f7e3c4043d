/*
 * Downloads one DownloadTask's URL to its file on a worker thread and reports the outcome through
 * the task's result and progress listeners. run() skips the network when the file already exists.
 * Otherwise it issues the request through HttpCallRegistry under the task's tag and appends the
 * body to the file in 10 KB chunks. For URLs containing "mp4", it checks the result as a video
 * before reporting success. Each path ends by cancelling the tag's registered call and counting
 * down the task's latch when one is set.
 */
package download2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import utils.FileUtil;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRunnable implements Runnable {
    private DownloadTask task;
    private DownloadResultListener callback;
    private DownloadProgressListener progressCallback;
    /**
     * Body length from the response, set once the request succeeds; it stays 0 before that, and
     * OkHttp gives -1 when the server sends no length.
     */
    private long contentLength;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
        this.callback = task.getCallback();
        this.progressCallback = task.getProgressCallback();
    }

    /**
     * Returns the existing file's size, or creates an empty file and returns 0; any thrown error
     * is printed and also yields 0.
     */
    private long ensureFileAndGetLength(File file) {
        try {
            if (file.exists()) {
                return file.length();
            }

            file.createNewFile();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * True when dir already exists or mkdirs() creates it; null, a failed mkdirs() or any thrown
     * error gives false.
     */
    public boolean ensureDirectory(File dir) {
        if (null == dir) return false;
        try {
            if (!dir.exists()) return dir.mkdirs();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A file with no parent, where getParentFile() is null, yields false, which run() reports as a
     * folder-creation failure.
     */
    public boolean ensureParentDirectory(File file) {
        if (null == file) return false;
        return ensureDirectory(file.getParentFile());
    }

    public long getContentLength() {
        return contentLength;
    }

    public DownloadTask getTask() {
        return task;
    }

    @Override
    public void run() {
        // True from just before the local file is created until both streams close, so the catch
        // block deletes only a file this call began writing.
        boolean writing = false;
        try {
            // An existing file counts as already downloaded and is reported as success without any
            // request.
            if (FileUtil.fileExists(task.getFile().getAbsolutePath())) {
                if (callback != null) {
                    callback.onDownloadSuccess(this, task.getFile());
                }
            } else {
                Request request = new Request.Builder()
                        .url(task.getUrl())
                        .tag(task.getTag())
                        .build();
                // Registering the call under the tag lets HttpCallRegistry.cancel(tag) abort it
                // from another thread; the finally block removes it again.
                Response response = HttpCallRegistry.execute(task.getTag(), request);
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    contentLength = responseBody.contentLength();
                    writing = true;
                    // Creates the local file if missing; the header value itself is not used.
                    response.header("Content-Range", "bytes="
                            + ensureFileAndGetLength(task.getFile()) + "-" + contentLength);
                    InputStream is = responseBody.byteStream();
                    if (ensureParentDirectory(task.getFile())) {
                        // Append mode plus len starting at the current file length means progress
                        // counts any bytes already present; with an empty file and a 25000-byte
                        // body read in full buffers, updates report 10240, 20480 and 25000 against
                        // contentLength.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(task.getFile(), true));
                        byte[] byteArr = new byte[10240];
                        int tmp = 0;
                        long len = task.getFile().length();
                        while ((tmp = is.read(byteArr)) != -1) {
                            bos.write(byteArr, 0, tmp);
                            len += tmp;
                            if (progressCallback != null) {
                                progressCallback.onProgressUpdate(this, len, contentLength);
                            }
                        }
                        is.close();
                        bos.close();
                        writing = false;
                        // The check is a case-insensitive substring match on the whole URL, so a
                        // query parameter containing mp4 also triggers video validation.
                        if (task.getUrl().toLowerCase().contains("mp4")) {
                            if (FileUtil.isValidVideo(task.getFile().getAbsolutePath())) {
                                if (callback != null) {
                                    callback.onDownloadSuccess(this, task.getFile());
                                }
                            } else {
                                // The invalid file is deleted so the next attempt is not reported
                                // as finished by the existence check at the top of run().
                                task.getFile().delete();
                                if (callback != null) {
                                    callback.onDownloadFail(this, DownloadErrorCode.errorDownload, "下载的文件内容出错");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onDownloadSuccess(this, task.getFile());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onDownloadFail(this, DownloadErrorCode.errorDownload, "创建文件夹出错");
                        }
                    }
                } else {
                    if (callback != null) {
                        // A non-success response is reported with the response's string form as
                        // the message; its body is not read.
                        callback.onDownloadFail(this, DownloadErrorCode.errorDownload, response.toString());
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable, including IO, timeout and cancellation errors, is reported with
            // errorException and the throwable's message, which may be null.
            e.printStackTrace();
            if (writing) {
                task.getFile().delete();
            }
            if (callback != null) {
                callback.onDownloadFail(this, DownloadErrorCode.errorException, e.getMessage());
            }
        } finally {
            // Drops this task's call from the registry after every outcome; countDown then
            // releases any thread waiting on the latch.
            HttpCallRegistry.cancel(task.getTag());
            if (task.getLatch() != null) {
                task.getLatch().countDown();
            }
        }
    }
}
