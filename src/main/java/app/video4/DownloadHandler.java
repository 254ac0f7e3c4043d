/*
 * Saves a video's media into the album directory, asking for storage permission first when it is
 * not held. saveToAlbum is the entry point. downloadVideo chooses the URLs and names each file by
 * the MD5 hex of its URL plus .jpg or .mp4. It either reuses an existing file after a one-second
 * delay or starts a download with this object as listener. The download callbacks share one
 * loading dialog and report through the ResultCallback with code 1 and the saved path, or code 2
 * and the error text.
 */
package app.video4;

import android.app.Activity;

import common.ClickGuard;
import app.callback.ResultCallback;
import app.device.PermissionUtils;
import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import download2.Downloader;
import download2.DownloadRunnable;
import debug.DebugLog;
import constants.PermissionConstants;
import app.util2.StorageDirs;
import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import permission.PermissionChecker;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.widget.LoadingDialog;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 保存到我的相册
 */
public class DownloadHandler implements DownloadResultListener, DownloadProgressListener {

    private Activity activity;

    private Video video;

    private ResultCallback<Integer, String> callback;

    /**
     * Replaced each time showDialog runs, so dismissDialog and updateProgressText only reach the
     * most recent dialog.
     */
    private LoadingDialog progressDialog;

    public DownloadHandler(Activity activity, Video video, ResultCallback<Integer, String> callback) {
        this.activity = activity;
        this.video = video;
        this.callback = callback;
    }

    /**
     * Does nothing when video is null. Any exception is only printed, with no callback and the
     * dialog possibly left showing.
     */
    private void downloadVideo() {
        try {
            if (video != null) {
                String downloadUrl;
                final String saveName;
                // Interactive templates need two images, so this branch needs at least two
                // entries. An interactive video with only one image falls through to the
                // single-file branch.
                if (video.isInteractive() && video.getImgList().size() > 1) {
                    showDialog();
                    downloadUrl = video.getImgList().get(0);
                    String fileName = Md5Util.md5Hex(downloadUrl) + ".jpg";
                    String savePath = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + fileName;
                    // An already-saved first image is skipped. In both cases the ready report is
                    // driven by the second image.
                    if (!FileUtil.fileExists(savePath)) {
                        // The first image is started with null as the last listener argument,
                        // while the second passes this for both listeners.
                        Downloader.getInstance().downloadFile(savePath, UUID.randomUUID().toString(), downloadUrl, true, this, null);
                    }

                    // 开启互动模板时需要下载两张图片
                    downloadUrl = video.getImgList().get(1);
                    fileName = Md5Util.md5Hex(downloadUrl) + ".jpg";
                    // Same naming rule as the first image, so the two files differ only when their
                    // URLs differ.
                    final String albumPath = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + fileName;
                    if (FileUtil.fileExists(albumPath)) {
                        // Instead of calling back directly, the report is posted to the main
                        // thread after one second, and from there the dialog just shown is
                        // dismissed.
                        AppExecutors.runOnMainDelayed(() -> {
                            onImageReady(albumPath);
                        }, 1000);
                    } else {
                        Downloader.getInstance().downloadFile(albumPath, UUID.randomUUID().toString(), downloadUrl, true, this, this);
                    }
                } else {
                    // Avatars and items whose type equals the picture enum value are saved from
                    // the cover as .jpg. Every other item is saved from its video URL as .mp4, for
                    // example <albumDir>/<md5 of url>.mp4.
                    if (video.isAvatar() || video.getType() == EnumCollectQueryType.图片.getValue()) {
                        downloadUrl = video.getCover();
                        String fileName = Md5Util.md5Hex(downloadUrl) + ".jpg";
                        saveName = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + fileName;
                    } else {
                        downloadUrl = video.getVideoUrl();
                        String fileName = Md5Util.md5Hex(downloadUrl) + ".mp4";
                        saveName = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + fileName;
                    }

                    DebugLog.log("DownloadHandler -> download : " + saveName);
                    Logger.info("neil", "DownloadHandler -> download : " + downloadUrl);
                    showDialog();
                    // The name depends only on the URL, so saving the same URL again reuses the
                    // earlier file instead of downloading it.
                    if (FileUtil.fileExists(saveName)) {
                        AppExecutors.runOnMainDelayed(() -> {
                            onVideoReady(saveName);
                        }, 1000);
                    } else {
                        Downloader.getInstance().downloadFile(saveName, UUID.randomUUID().toString(), downloadUrl, true, this, this);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared end of every success path: closes the dialog and, when a callback is set, reports
     * code 1 with a one-element array holding the path.
     */
    private void finishDownload(String filePath) {
        dismissDialog();
        // ClickGuard.isAllowed(500) only gates the toast. The callback below fires every time.
        if (ClickGuard.isAllowed(500)) {
            ToastHelper.getInstance().showInfoPopup(activity, "保存相册成功");
        }

        if (callback != null) {
            callback.onCallBack(1, new String[]{filePath});
        }
    }

    private void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onImageReady(String filePath) {
        finishDownload(filePath);
    }

    private void onVideoReady(String filePath) {
        finishDownload(filePath);
    }

    /**
     * The granted list is ignored, and the flow resumes exactly as when permission was already
     * held.
     */
    private void onPermissionGranted(List<String> allGranted) {
        downloadVideo();
    }

    private void updateProgressText(String progressText) {
        try {
            if (progressDialog != null) {
                progressDialog.setMessage(progressText);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showDialog() {
        try {
            progressDialog = new LoadingDialog(activity, "保存相册...");
            progressDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void saveToAlbum() {
        try {
            // With every storage permission held, the download starts at once. Otherwise
            // downloadVideo is reached only through the granted callback, so a denial ends the
            // flow without any callback.
            if (PermissionUtils.hasAllPermissions(activity, PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS)) {
                downloadVideo();
            } else {
                PermissionChecker.with(activity).runtime()
                        .permission(PermissionConstants.PermissionKeys.STORAGE_PERMISSIONS)
                        .onGranted(this::onPermissionGranted)
                        .start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFail(DownloadRunnable task, int errCode, String errStr) {
        // No retry is made. The dialog is closed and code 2 carries the downloader's error text.
        DebugLog.log("DownloadHandler -> onDownloadFail : " + errStr);
        dismissDialog();
        if (callback != null) {
            callback.onCallBack(2, new String[]{errStr});
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable task, File file) {
        DebugLog.log("DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());
        Logger.info("neil", "DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());
        // scanMediaFile is given the saved path before the success is reported.
        VideoWallpaperHelper.scanMediaFile(activity, file.getAbsolutePath());
        finishDownload(file.getAbsolutePath());
    }

    @Override
    public void onProgressUpdate(DownloadRunnable task, long downloadedLength, long totalLength) {
        // The float division keeps the fraction. For example, 512 of 2048 bytes gives 0.25 * 100 =
        // 25 and shows 保存相册25%; a zero total yields no usable percent.
        final int percent = (int) (downloadedLength / ((float) totalLength) * 100);
        // A value of 100 is not shown, because the success callback closes the dialog instead.
        if (percent < 100) {
            updateProgressText(String.format("保存相册%d", percent) + "%");
        }
    }
}
