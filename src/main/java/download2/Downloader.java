/*
 * Queues downloads onto a single worker thread and relays their results and progress to caller
 * listeners on the Android main thread. downloadFile validates the request, skips a tag and URL
 * already in flight, records the runnable and its caller listeners, and submits it. Each runnable
 * gets internalCallback and internalProgressCallback instead of the caller's listeners. Those look
 * up the caller listener by runnable, remove a finished runnable from the shared list and maps,
 * and post the call to mainHandler. getInstance must run before downloadFile, since it creates the
 * static tasks list that downloadFile locks on.
 */
package download2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import app.util2.Logger;
import app.util2.StringUtils;

import debug.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    public final static String TAG = "j";
    private static Downloader instance;
    private DownloadConfig config;
    /**
     * Runnables accepted by downloadFile and not yet finished; static, shared by all instances,
     * and guarded by synchronizing on the list itself.
     */
    private static List<DownloadRunnable> tasks;
    /**
     * Concurrent maps, because the worker thread removes entries while caller threads add them.
     */
    private Map<DownloadRunnable, DownloadResultListener> callbacks = new ConcurrentHashMap<>();
    private Map<DownloadRunnable, DownloadProgressListener> progressCallbacks = new ConcurrentHashMap<>();

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Worker threads are named task1, task2 and so on, from one counter shared by every
            // pool this factory feeds.
            return new Thread(runnable, "task" + threadNumber.getAndIncrement());
        }
    };
    /**
     * Unbounded, so with one core thread extra downloads wait here in submission order.
     */
    private final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    public Downloader() {
        Downloader self = this;
        // Bound in the constructor; each progress update from a worker is forwarded to
        // dispatchProgress on this instance.
        internalProgressCallback = (task, current, total) -> self.dispatchProgress(task, current, total);
    }

    /**
     * Creates the instance and the static tasks list on first use; later calls return the same
     * instance.
     */
    public static Downloader getInstance() {
        if (null == instance) {
            instance = new Downloader();
        }
        if (null == tasks)
            tasks = new ArrayList<DownloadRunnable>();
        return instance;
    }

    private DownloadResultListener internalCallback = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable runnable, int downLoadStatus, String downLoadErrorMsg) {
            Logger.info("neil", TAG + " -> onDownloadFail");
            // Removing the caller listener here means each runnable's outcome reaches the caller
            // at most once; a runnable with no registered listener is just dropped from the list.
            DownloadResultListener self = callbacks.remove(runnable);
            progressCallbacks.remove(runnable);
            synchronized (tasks) {
                tasks.remove(runnable);
            }
            if (self != null) {
                // Posting to mainHandler runs the caller's listener on the main thread after this
                // worker-thread method has returned.
                mainHandler.post(() -> dispatchFail(self, runnable, downLoadStatus, downLoadErrorMsg));
            }
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable runnable, File localFile) {
            Logger.info("neil", TAG + " -> onDownloadSuccess");
            DownloadResultListener self = callbacks.remove(runnable);
            progressCallbacks.remove(runnable);
            synchronized (tasks) {
                tasks.remove(runnable);
            }
            if (self != null) {
                mainHandler.post(() -> dispatchSuccess(self, runnable, localFile));
            }
        }

        private void dispatchSuccess(DownloadResultListener self, DownloadRunnable runnable, File localFile) {
            Logger.info("neil", " -> downloadingListener.onDownloadSuccess");
            self.onDownloadSuccess(runnable, localFile);
        }

        private void dispatchFail(DownloadResultListener self, DownloadRunnable runnable, int downLoadStatus, String downLoadErrorMsg) {
            self.onDownloadFail(runnable, downLoadStatus, downLoadErrorMsg);
        }
    };
    /**
     * One core and one maximum thread, so downloads run one at a time in queue order.
     */
    private static final int CORE_POOL_SIZE = 1;

    // Drops the oldest queued task and resubmits the rejected one.
    private static void submitQuietly(Runnable r, ThreadPoolExecutor executor) {
        try {
            if (!executor.isShutdown()) {
                executor.getQueue().poll();
                executor.submit(r);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * downloadFile calls it while config is still null. Each call builds a new pool over the same
     * taskQueue.
     */
    public synchronized void initExecutor() {
        try {

            ThreadPoolExecutor poolExecutor =
                    new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE,
                            0L, TimeUnit.MILLISECONDS,
                            taskQueue,
                            threadFactory,
                            (r, executor) -> {
                                submitQuietly(r, executor);
                            });

            // Replaces config, so later downloadFile calls submit to this new pool.
            config = new DownloadConfig.DownloadConfigBuilder()
                    .setExecutor(poolExecutor)
                    .build();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in the constructor, which runs after field initializers, so it is set before any
     * download starts.
     */
    private DownloadProgressListener internalProgressCallback;

    private static void notifyProgress(DownloadProgressListener l, DownloadRunnable runnable, long len, long contentLength) {
        l.onProgressUpdate(runnable, len, contentLength);
    }

    /**
     * Looks up the caller's progress listener on each update, so updates that arrive after the
     * runnable finished and its entry was removed are dropped.
     */
    private void dispatchProgress(DownloadRunnable runnable, long len, long total) {
        DownloadProgressListener l = progressCallbacks.get(runnable);
        if (l != null) {
            mainHandler.post(() -> notifyProgress(l, runnable, len, total));
        }
    }

    /**
     * Linear scan for a live runnable with the same tag and URL; a blank tag returns false, so
     * untagged downloads are not treated as duplicates.
     */
    public boolean isDownloading(String tag, String url) {
        if (StringUtils.isBlank(tag)) {
            return false;
        }
        for (DownloadRunnable task : tasks) {
            if (tag.equals(task.getTask().getTag()) && url.equals(task.getTask().getUrl())) {
                return true;
            }
        }
        return false;
    }


    public void downloadFile(String path, String tag, String url, boolean isDownloadAsync,
                             DownloadResultListener callback, DownloadProgressListener progressCallback) {
        // Check and add run under the same lock the internal listeners use, so two threads cannot
        // both pass isDownloading for one tag and URL.
        synchronized (tasks) {
            // An empty url or path, a duplicate, or a URL that is not http or https all return
            // without calling any listener.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
            if (isDownloading(tag, url)) return;
            url = url.trim();
            if (url.startsWith("http://") || url.startsWith("https://")) {
            } else {
                return;
            }

            Logger.info("neil", TAG + " -> downloadFile -> url: " + url + " -> path ->" + path);
            DebugLog.log(TAG + " -> downloadFile -> url: " + url + " -> path ->" + path);
            File localFile = new File(path);
            // The runnable reports to the internal listeners; the caller's callback and
            // progressCallback are reached later by lookup on this runnable.
            DownloadTask task = new DownloadTask(tag, url, localFile, internalCallback, internalProgressCallback);
            DownloadRunnable runnable = new DownloadRunnable(task);

            tasks.add(runnable);
            if (callback != null) {
                Logger.info("neil", TAG + " -> mDowndloadingMap.put");
                callbacks.put(runnable, callback);
            }
            if (null != progressCallback) {
                Logger.info("neil", TAG + " -> mProgressMap.put");
                progressCallbacks.put(runnable, progressCallback);
            }

            // The first download builds the pool; execute() then queues the runnable behind any
            // download still running.
            if (config == null) initExecutor();
            config.getExecutor().execute(runnable);
        }
    }
}
