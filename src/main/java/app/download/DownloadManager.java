/*
 * Process-wide singleton that checks a URL and target path, clears the target, and hands the
 * transfer to Downloader. It turns Downloader's result and byte-count callbacks into
 * DownloadListener events. The listener may be null at every step, and then nothing is reported.
 */
package app.download;

import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import debug.DebugLog;

import download2.DownloadRunnable;
import download2.Downloader;
import download2.HttpCallRegistry;

import utils.FileUtil;
import app.util2.Logger;

/**
 * 下载管理类
 */
public class DownloadManager {
    public static final String DOWNLOAD_TAG = "c";

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily, and the JVM's class-initialization lock makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static DownloadManager INSTANCE = new DownloadManager();

        static DownloadManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }


    /**
     * Negative counts are ignored. The percent is downloaded divided by one hundredth of total,
     * and that divisor uses long division: 500 of 1000 bytes gives 1000/100 = 10, then 500/10 =
     * 50. A Throwable thrown from onProgress is reported as onError instead.
     */
    private static void reportProgress(DownloadListener callback, DownloadRunnable task, long downloaded, long total) {
        if (downloaded < 0 || total < 0) {
            return;
        }
        try {
            int cur = (int) ((float) downloaded / (total / 100));
            if (callback != null) {
                callback.onProgress(cur);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(new Exception("下载失败"));
            }
            e.printStackTrace();
        }
    }


    public void cancelAll() {
        HttpCallRegistry.cancelAll();
    }

    /**
     * 下载任务
     */
    public boolean startDownload(final String downloadUrl, final String path, DownloadListener listener) {
        Logger.info("rowan", DOWNLOAD_TAG + " -> joinTask -> url -> " + downloadUrl + " -> path ->" + path);
        DebugLog.log(DOWNLOAD_TAG + " -> joinTask -> url -> " + downloadUrl + " -> path ->" + path);
        // An empty URL or path returns false without calling the listener, unlike the later
        // checks, which also call onError.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        // Whatever is at path is deleted before the URL is checked, so even a call rejected below
        // leaves path cleared.
        FileUtil.deleteRecursively(file);

        String upUrl = downloadUrl.trim();
        if (!upUrl.startsWith("http://") && !upUrl.startsWith("https://")) {
            if (listener != null) {
                listener.onError(new Exception("下载失败"));
            }
            return false;
        }

        // 拒绝本地存储路径
        if (upUrl.contains("storage/emulated/")) {
            if (listener != null) {
                listener.onError(new Exception("下载失败"));
            }
            return false;
        }


        final DownloadListener callback = listener;
        DownloadResultListener resultListener = new DownloadResultListener() {
            @Override
            public void onDownloadFail(DownloadRunnable request, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(new Exception(errMsg));
                }
            }

            @Override
            public void onDownloadSuccess(DownloadRunnable request, File file) {
                Logger.info("rowan", DOWNLOAD_TAG + " -> joinTask onDownloadSuccess");
                if (callback != null) {
                    // Success reports the request's content length, or 0 when no request object is
                    // passed back.
                    callback.onSuccess(request != null ? request.getContentLength() : 0);
                }
            }
        };


        final DownloadListener progressLisener = listener;
        DownloadProgressListener progressListener1 = (response, bytesRead, total) -> {
            reportProgress(progressLisener, response, bytesRead, total);
        };

        // Each call gets a fresh random UUID as its identifier. Returning true only means the
        // request was handed to Downloader; the outcome arrives through the listener.
        Downloader.getInstance().downloadFile(path, UUID.randomUUID().toString(), upUrl, false, resultListener, progressListener1);
        return true;
    }

}
