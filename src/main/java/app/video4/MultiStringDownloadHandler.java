/*
 * Turns a list of sources, either local paths or remote URLs, into local files for one click type
 * and reports the list back through Callback. start() checks storage permission, except for the
 * 设锁屏 type, and then runs downloadAll. downloadAll picks a target file for each source, copies or
 * downloads it unless the target already exists, and sends each finished item to onItemDownloaded.
 * That method rewrites the matching list entries in place to their local paths and counts
 * completions, so the list handed to Callback holds targets instead of sources. A loading dialog,
 * never shown for 设锁屏, shows the progress and is closed on completion or on a failure.
 */
package app.video4;

import android.app.Activity;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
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
import app.util2.VideoWallpaperHelper;

import permission.PermissionChecker;

public class MultiStringDownloadHandler implements DownloadResultListener, DownloadProgressListener {
    private List<String> downloadPaths;
    private Activity activity;
    private Callback callback;
    private int clickType;
    private LoadingDialog loadingDialog;
    /**
     * Number of items finished so far, whether they were found on disk or downloaded.
     */
    private int successCount;

    public MultiStringDownloadHandler(Activity activity, int clickType, List<String> downloadPaths, Callback callback) {
        this.activity = activity;
        this.downloadPaths = downloadPaths;
        this.clickType = clickType;
        this.callback = callback;
    }

    private void downloadAll() {
        try {
            if (downloadPaths != null && downloadPaths.size() > 0) {
                // For 设锁屏 no dialog is made, so the later dismiss and progress calls find
                // loadingDialog null and do nothing.
                if (clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                    showDialog();
                }
                for (int i = 0; i < downloadPaths.size(); i++) {
                    String src = downloadPaths.get(i);
                    String out;
                    // A source counts as local when it lies under /storage/emulated/ or exists as
                    // a file. With the helper installed, and a type other than 设锁屏, it is copied
                    // into the video directory; otherwise it is used where it is.
                    if (src.contains("/storage/emulated/") || FileUtil.fileExists(src)) {
                        if (WallpaperUtil.hasInstalledHelper() && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
                            // Targets are named by the MD5 hex of the source, so the same source
                            // always maps to the same file and a repeated request finds it already
                            // on disk.
                            out = StorageDirs.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                            FileUtil.copyFileStreamsByPath(src, out);
                        } else {
                            out = src;
                        }
                    } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                        out = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".jpg";
                    } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getValue()) {
                        if (src.endsWith(".mp4")) {
                            out = StorageDirs.getAlbumDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                        } else {
                            out = StorageDirs.getAlbumDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".jpg";
                        }
                    } else if (WallpaperUtil.hasInstalledHelper()) {
                        out = StorageDirs.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                    } else {
                        out = StorageDirs.getVideoRootDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5Hex(src) + ".mp4";
                    }
                    // An empty source or target ends the whole loop: later items are left
                    // unprocessed and no callback fires from here.
                    if (TextUtils.isEmpty(src) || TextUtils.isEmpty(out)) {
                        return;
                    }
                    if (!FileUtil.fileExists(out)) {
                        // Only the last download reports its progress
                        if (i == downloadPaths.size() - 1) {
                            Downloader.getInstance().downloadFile(out, UUID.randomUUID().toString(), src, true, this, this);
                        } else {
                            Downloader.getInstance().downloadFile(out, UUID.randomUUID().toString(), src, true, this, null);
                        }
                    } else {
                        // An existing target, including a local source used in place, is counted
                        // as finished at once without a download.
                        onItemDownloaded(src, out);
                    }
                    DebugLog.log("MultiStringDownloadHandler -> download : " + out);
                    Logger.info("devlog", "MultiStringDownloadHandler -> download : " + src);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onItemDownloaded(String src, String out) {
        Logger.info("devlog", "MultiStringDownloadHandler -> downloadSuccess : src : " + src);
        Logger.info("devlog", "MultiStringDownloadHandler -> downloadSuccess : out : " + out);
        // Every entry equal to src is replaced, so duplicates of one source all end up with the
        // same target.
        if (downloadPaths != null && downloadPaths.size() > 0) {
            for (int i = 0; i < downloadPaths.size(); i++) {
                if (src.equals(downloadPaths.get(i))) {
                    downloadPaths.set(i, out);
                }
            }
            // The check comes before the increment. With 3 items, successCount is 0, 1 and 2 on
            // the three completions, and only the third matches 3 - 1 and fires the callback.
            if (successCount == downloadPaths.size() - 1) {
                dismissDialog();
                if (callback != null) {
                    callback.onResult(true, downloadPaths);
                }
            }
            successCount++;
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
        void onResult(boolean success, List<String> list);
    }

    public void start() {
        try {
            if (PermissionUtils.hasAllPermissions(activity, PermissionConstants.PermissionKeys.STORAGE) || clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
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
        DebugLog.log("MultiStringDownloadHandler -> onDownloadFail : " + msg);
        dismissDialog();
        if (callback != null) {
            callback.onResult(false, downloadPaths);
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable task, File dst) {
        DebugLog.log("MultiStringDownloadHandler -> onDownloadSuccess : " + dst.getAbsolutePath());
        // Files downloaded for 设微信朋友圈 are passed to scanMediaFile before they are counted.
        if (clickType == EnumVideoBtnClickType.设微信朋友圈.getValue()) {
            VideoWallpaperHelper.scanMediaFile(activity, dst.getAbsolutePath());
        }
        // The task's URL is the source that was handed to the downloader, which is how the
        // matching list entry is found.
        onItemDownloaded(task.getTask().getUrl(), dst.getAbsolutePath());
    }

    @Override
    public void onProgressUpdate(DownloadRunnable task, long offset, long totalLength) {
        // Example: offset 512 of 2048 gives 25 and shows 下载25%, while 100 is never shown. A
        // totalLength of 0 gives NaN, which is cast to 0, or infinity, which is cast to
        // Integer.MAX_VALUE and skipped.
        int progress = (int) ((((float) offset) / ((float) totalLength)) * 100.0f);
        if (progress < 100) {
            showProgress(String.format("下载%d", new Object[]{Integer.valueOf(progress)}) + "%");
        }
    }
}
