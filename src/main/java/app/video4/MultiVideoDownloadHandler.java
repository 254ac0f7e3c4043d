/*
 * Makes local files for a list of Video objects and rewrites each video's URL to its local path
 * before handing the list to Callback. start() asks for storage permission when needed and then
 * runs downloadAll. downloadAll shows a loading dialog, stamps each video with a time, picks a
 * target file for each URL, and either downloads it or counts it as finished at once.
 * onItemDownloaded updates the videos and counts completions; the callback fires with true once
 * every video is done, or with false on a download failure or an error inside downloadAll.
 */
package app.video4;

import android.app.Activity;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LoadingDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;

import constants.PermissionConstants;

import app.device.PermissionUtils;

import debug.DebugLog;

import java.io.File;
import java.util.List;
import java.util.UUID;

import download2.DownloadRunnable;
import download2.Downloader;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.StorageDirs;

import permission.PermissionChecker;

public class MultiVideoDownloadHandler implements DownloadResultListener, DownloadProgressListener {
    private Activity activity;
    private Callback callback;
    private LoadingDialog loadingDialog;
    /**
     * Completed videos; onItemDownloaded compares it to the list size after incrementing it.
     */
    private int successCount;
    private List<Video> videos;

    public MultiVideoDownloadHandler(Activity activity, List<Video> videos, Callback callback) {
        this.activity = activity;
        this.videos = videos;
        this.callback = callback;
    }

    private void downloadAll() {
        try {
            if (videos != null && videos.size() > 0) {
                showDialog();
                for (int i = 0; i < videos.size(); i++) {
                    String src = videos.get(i).getVideoUrl();
                    // Adding the index gives each video a distinct time that rises in list order,
                    // e.g. 1000, 1001 and 1002 for three videos stamped at millisecond 1000.
                    videos.get(i).setTime(System.currentTimeMillis() + ((long) i));
                    String out;
                    // A local source is copied into the video directory under its MD5-based name
                    // when the helper is installed; otherwise it is used in place.
                    if (src.contains("/storage/emulated/") || FileUtil.fileExists(src)) {
                        if (WallpaperUtil.hasInstalledHelper()) {
                            out = StorageDirs.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                            FileUtil.copyFileStreamsByPath(src, out);
                        } else {
                            out = src;
                        }
                    } else if (WallpaperUtil.hasInstalledHelper()) {
                        out = StorageDirs.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                    } else {
                        out = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                    }
                    // An empty source or target ends the loop without a callback, and the videos
                    // after it are not processed.
                    if (TextUtils.isEmpty(src) || TextUtils.isEmpty(out)) {
                        return;
                    }
                    if (!FileUtil.fileExists(out)) {
                        // A missing target whose source lies under this path is counted as done
                        // without downloading. The loop then moves on to the next video.
                        if (src.contains("/storage/emulated/0")) {
                            onItemDownloaded(src, out);
                            continue;
                        } else if (i == videos.size() - 1) {
                            // Only the last download reports its progress
                            Downloader.getInstance().downloadFile(out, UUID.randomUUID().toString(), src, true, this, this);
                        } else {
                            Downloader.getInstance().downloadFile(out, UUID.randomUUID().toString(), src, true, this, null);
                        }
                    } else {
                        // An existing target, including a copied or in-place local source, is
                        // counted as finished without a download.
                        onItemDownloaded(src, out);
                    }
                    DebugLog.log("MultiVideoDownloadHandler -> download : " + out);
                    Logger.info("devlog", "MultiVideoDownloadHandler -> download : " + src);
                }
            }
        } catch (Throwable e) {
            // Any error in the loop, such as a null URL reaching contains(), closes the dialog and
            // reports false with the list as far as it has been rewritten.
            e.printStackTrace();
            dismissDialog();
            if (callback != null) {
                callback.onResult(false, videos);
            }
        }
    }

    private void onItemDownloaded(String src, String out) {
        Logger.info("devlog", "MultiVideoDownloadHandler -> downloadSuccess : src : " + src);
        Logger.info("devlog", "MultiVideoDownloadHandler -> downloadSuccess : out : " + out);
        DebugLog.log("MultiVideoDownloadHandler -> downloadSuccess : src : " + src);
        DebugLog.log("MultiVideoDownloadHandler -> downloadSuccess : out : " + out);
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                // Every video sharing this URL gets the new path.
                if (src.equals(videos.get(i).getVideoUrl())) {
                    videos.get(i).setVideoUrl(out);
                }
            }
            successCount++;
            Logger.info("devlog", "MultiVideoDownloadHandler -> downloadSuccess : size : " + successCount);
            // The count is incremented first here: with 3 videos it reads 1, 2 and 3, and only the
            // third completion fires the callback.
            if (successCount == videos.size()) {
                dismissDialog();
                if (callback != null) {
                    callback.onResult(true, videos);
                }
            }
        }
    }

    private void dismissDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onPermissionResult(List<String> permissions) {
        downloadAll();
    }

    private void showProgress(String progress) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setMessage(progress);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        try {
            loadingDialog = new LoadingDialog(activity, "下载...");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onResult(boolean success, List<Video> list);
    }

    public void start() {
        try {
            // No click type skips this check. Without storage permission, downloadAll runs only
            // from the onGranted callback.
            if (PermissionUtils.hasAllPermissions(activity, PermissionConstants.PermissionKeys.STORAGE)) {
                downloadAll();
            } else {
                PermissionChecker.with(activity).runtime().permission(PermissionConstants.PermissionKeys.STORAGE).onGranted(this::onPermissionResult).start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFail(DownloadRunnable task, int downloadId, String msg) {
        DebugLog.log("MultiVideoDownloadHandler -> onDownloadFail : " + msg);
        dismissDialog();
        if (callback != null) {
            callback.onResult(false, videos);
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable task, File dst) {
        DebugLog.log("MultiVideoDownloadHandler -> onDownloadSuccess : " + dst.getAbsolutePath());
        onItemDownloaded(task.getTask().getUrl(), dst.getAbsolutePath());
    }

    @Override
    public void onProgressUpdate(DownloadRunnable task, long offset, long totalLength) {
        // Example: offset 300 of 1200 gives 25 and shows 下载25%; values of 100 or more are not
        // shown.
        int progress = (int) ((((float) offset) / ((float) totalLength)) * 100.0f);
        if (progress < 100) {
            showProgress(String.format("下载%d", new Object[]{Integer.valueOf(progress)}) + "%");
        }
    }
}
