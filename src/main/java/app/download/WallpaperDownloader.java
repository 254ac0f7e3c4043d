/*
 * Fetches a zip archive for either a Video or a plain wallpaper URL, extracts it into a per-item
 * directory, and reports completion to a ResultCallback2 with an empty string. Each entry point
 * first checks for marker files that show the directory is already filled, and if they are present
 * it only posts the callback. Otherwise it shows a LoadingDialog and either reuses a zip already
 * on disk or downloads one, with this object as both result and progress listener. Extraction runs
 * on a background executor, then posts dialog dismissal and the callback to the main thread. The
 * fields video, cacheDirPath and wallpaperUrl carry state from the starting call to the
 * asynchronous callbacks, so overlapping calls on one instance overwrite each other's state.
 */
package app.download;

import android.app.Activity;
import android.os.SystemClock;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util2.StringUtils;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import download2.DownloadRunnable;
import download2.Downloader;

import callback.ResultCallback2;

import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.FileUtils;
import java.util.UUID;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.StorageDirs;

public class WallpaperDownloader implements DownloadResultListener, DownloadProgressListener {
    public static final String WALLPAPER_TAG = "q";
    private ResultCallback2<String> listener;
    private Activity activity;
    private String progressText;
    /**
     * Set only by downloadVideo and never cleared. When non-null it selects the video branch in
     * showLoading, onDownloadSuccess and onProgressUpdate.
     */
    private Video video;
    private LoadingDialog loadingDialog;
    /**
     * Directory prepared by the last downloadVideo or downloadWallpaper call. Downloaded archives
     * are extracted here, and the fstate marker is written here.
     */
    private String cacheDirPath;
    /**
     * Remembered so retryDownload can restart downloadWallpaper after a failed extraction.
     */
    private String wallpaperUrl;
    /**
     * Set only by copyAndUnzip, which uses it as the extraction target for a copied archive.
     */
    private String wallpaperDirPath;

    public WallpaperDownloader(Activity activity, ResultCallback2<String> resultCallback) {
        this.activity = activity;
        this.listener = resultCallback;
    }

    /**
     * Posted after unzipWallpaperArchive fails and has deleted the archive, so downloadVideo finds
     * no zip and fetches it again. With no video set, downloadVideo does nothing.
     */
    private void reloadVideo() {
        dismissLoading();
        downloadVideo(video);
    }

    private void updateLoadingText(String progress) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setMessage(progress);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissLoading can only reach the
     * latest one. The text depends on whether a video has been set.
     */
    private void showLoading() {
        try {
            if (video != null) {
                loadingDialog = new LoadingDialog(activity, "壁纸玩命加载中...");
            } else {
                loadingDialog = new LoadingDialog(activity, "下载中...");
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Extracts every entry of the archive into targetDir, skipping entries whose resolved path
     * falls outside it. On success it posts finishAndDelete, which also removes the archive. On
     * any Throwable it deletes the archive and posts retryDownload, which restarts
     * downloadWallpaper with the remembered URL.
     */
    private void unzipVideoArchive(String archivePath, String targetDir) {
        try {
            // A blank path returns before any callback is posted, so the loading dialog stays up.
            if (StringUtils.isBlank(archivePath) || StringUtils.isBlank(targetDir)) {
                return;
            }
            long start = SystemClock.elapsedRealtime();
            ZipFile zipFile = new ZipFile(archivePath);
            Enumeration<?> entries = zipFile.entries();
            try {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    Logger.info("rowan", "name -> " + entry.getName());
                    // Entry names may contain directories or "..", so the target is checked
                    // against targetDir before anything is written.
                    File file = new File(targetDir, entry.getName());
                    if (isInsideDir(file, targetDir)) {
                        if (entry.isDirectory()) {
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                        } else {
                            if (!file.exists()) {
                                // Parent directories are created here because a zip need not list
                                // a directory entry before the files inside it.
                                file.getParentFile().mkdirs();
                                file.createNewFile();
                            }
                            ReadableByteChannel inputChannel = Channels.newChannel(zipFile.getInputStream(entry));
                            FileOutputStream outputStream = new FileOutputStream(file);
                            FileChannel outputChannel = outputStream.getChannel();
                            // Copies through a 1 MiB buffer: flip exposes the bytes just read for
                            // writing, and clear resets the buffer for the next read.
                            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);

                            while (inputChannel.read(buffer) != -1) {
                                buffer.flip();
                                outputChannel.write(buffer);
                                buffer.clear();
                            }
                            outputChannel.close();
                            outputStream.close();
                        }
                    }
                }
                AppExecutors.runOnMainDelayed(() -> this.finishAndDelete(archivePath), 20);

                long end = SystemClock.elapsedRealtime();
                Logger.info(WALLPAPER_TAG, "unZipFile -> timeSpan: " + (end - start) + "ms");
            } finally {
                zipFile.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FileUtil.deletePath(archivePath);
            AppExecutors.runOnMainDelayed(() -> this.retryDownload(targetDir), 100);
        }
    }


    /**
     * Uses the same extraction as unzipVideoArchive, but on success it posts notifyFinished and
     * keeps the archive. On failure it deletes the archive and posts reloadVideo. Passing true for
     * fromAsset skips writing the marker.
     */
    private void unzipWallpaperArchive(String archivePath, String targetDir, boolean fromAsset) {
        try {
            if (StringUtils.isBlank(archivePath) || StringUtils.isBlank(targetDir)) {
                return;
            }
            long start = SystemClock.elapsedRealtime();
            ZipFile zipFile = new ZipFile(archivePath);
            Enumeration<?> entries = zipFile.entries();
            try {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    File file = new File(targetDir, entry.getName());
                    if (isInsideDir(file, targetDir)) {
                        if (entry.isDirectory()) {
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                        } else {
                            if (!file.exists()) {
                                file.getParentFile().mkdirs();
                                file.createNewFile();
                            }
                            ReadableByteChannel inputChannel = Channels.newChannel(zipFile.getInputStream(entry));
                            FileOutputStream outputStream = new FileOutputStream(file);
                            FileChannel outputChannel = outputStream.getChannel();
                            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);

                            while (inputChannel.read(buffer) != -1) {
                                buffer.flip();
                                outputChannel.write(buffer);
                                buffer.clear();
                            }
                            outputChannel.close();
                            outputStream.close();
                        }
                    }
                }
                // The empty fstate file, together with back.jpg, is what downloadVideo checks to
                // skip a later download. It goes into cacheDirPath rather than targetDir; the two
                // are equal on every path that passes false.
                if (!fromAsset) {
                    // 解压完成标记
                    String flagFilePath = cacheDirPath + File.separator + "fstate";
                    FileUtil.writeStringToFile(new File(flagFilePath), "");
                }

                AppExecutors.runOnMainDelayed(() -> this.notifyFinished(), 20);

                long end = SystemClock.elapsedRealtime();
                Logger.info(WALLPAPER_TAG, "unZipFile -> timeSpan: " + (end - start) + "ms");
            } finally {
                zipFile.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FileUtil.deletePath(archivePath);
            AppExecutors.runOnMainDelayed(() -> this.reloadVideo(), 100);
        }
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. For example,
     * targetDir /a/b with entry "../x" resolves to /a/x and fails. Appending the separator stops a
     * sibling such as /a/bc from matching /a/b.
     */
    private static boolean isInsideDir(File file, String targetDir) throws IOException {
        String base = new File(targetDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a caller-supplied zip into the parallax directory for vid as temp.zip, extracts it
     * there with fromAsset true (so no marker is written), and then deletes the copy. Any old
     * "parallax" directory directly under the video root is removed first. If the source zip is
     * missing, nothing is extracted and no callback is posted. Errors are only printed.
     */
    private void copyAndUnzip(int vid, String targetZipPath) {
        try {
            wallpaperDirPath = StorageDirs.getParallaxDir(vid + "");
            String oldPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "parallax";
            if (FileUtil.fileExists(oldPath)) {
                FileUtil.deletePath(StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "parallax");
            }
            if (FileUtil.fileExists(targetZipPath)) {
                if (!FileUtil.fileExists(wallpaperDirPath)) {
                    FileUtils.createDirectory(wallpaperDirPath);
                }
                Logger.info("rowan", " -> mWallpaperDirPath : " + wallpaperDirPath);
                String targetZipFilePath = wallpaperDirPath + File.separator + "temp.zip";
                Logger.info("rowan", " -> targetZipFilePath : " + targetZipFilePath);
                FileUtil.copyFile(new File(targetZipPath), new File(targetZipFilePath));
                // Runs synchronously on this background thread, so the delete on the next line
                // happens only after extraction has returned.
                unzipWallpaperArchive(targetZipFilePath, wallpaperDirPath, true);
                FileUtil.deletePath(targetZipFilePath);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void unzipToCache(String targetZipFilePath) {
        unzipWallpaperArchive(targetZipFilePath, cacheDirPath, false);
    }

    /**
     * This and notifyConfigJump both only call onResult(""), the same as notifyFinished, so the
     * caller cannot tell which branch completed.
     */
    private void notifyDeskJump() {
        if (listener != null) {
            listener.onResult("");
        }
    }

    private void notifyConfigJump() {
        if (listener != null) {
            listener.onResult("");
        }
    }

    private void unzipDownloaded(String targetZipPath, String targetDir) {
        unzipVideoArchive(targetZipPath, targetDir);
    }

    /**
     * In the video flow the archive goes through unzipWallpaperArchive with fromAsset false, so
     * the fstate marker gets written.
     */
    private void onVideoDownloaded(File f) {
        unzipWallpaperArchive(f.getAbsolutePath(), cacheDirPath, false);
    }

    /**
     * In the wallpaper flow the archive goes through unzipVideoArchive, which deletes it on
     * success and restarts the download on failure.
     */
    private void onWallpaperDownloaded(File f) {
        unzipVideoArchive(f.getAbsolutePath(), cacheDirPath);
    }

    private void finishAndDelete(String archivePath) {
        dismissLoading();
        if (listener != null) {
            listener.onResult("");
        }
        FileUtil.deletePath(archivePath);
    }

    private void retryDownload(String targetDir) {
        dismissLoading();
        downloadWallpaper(wallpaperUrl, targetDir);
    }

    private void notifyFinished() {
        dismissLoading();
        if (listener != null) {
            listener.onResult("");
        }
    }

    /**
     * Runs copyAndUnzip on a background thread and returns at once. The callback fires only if a
     * copied archive was extracted.
     */
    public void copyToSdCard(String targetZipPath, int vid) {
        Logger.info("rowan", " -> copyToSDCard : " + targetZipPath);
        AppExecutors.executeInBackground(() -> this.copyAndUnzip(vid, targetZipPath));
    }

    public void downloadVideo(Video video) {
        if (video != null) {
            this.video = video;
            cacheDirPath = StorageDirs.getGravityParallaxDir(video.getId() + "");
            // For this id the cache directory is always wiped, so an earlier marker can never skip
            // the download.
            if (video.getId() == -8888) {
                FileUtil.deletePath(cacheDirPath);
            }
            if (!FileUtil.fileExists(cacheDirPath)) {
                FileUtils.createDirectory(cacheDirPath);
            }
            Logger.info("rowan", " -> mWallpaperCacheDirPath : " + cacheDirPath);
            String flagFilePath = cacheDirPath + File.separator + "fstate";
            String image = cacheDirPath + File.separator + "back.jpg";
            // The download is skipped only when both the fstate marker and back.jpg exist. The
            // callback is then posted after 200 ms, and no dialog is shown.
            if (FileUtil.fileExists(flagFilePath) && FileUtil.fileExists(image)) {
                Logger.info("rowan", " -> downloadOrJump : jump");
                AppExecutors.runOnMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult("");
                        }
                    }
                }, 200);
            } else {
                // A blank gravity zip URL ends the call with no dialog and no callback.
                if (StringUtils.isNotBlank(video.getGravityZipUrl())) {
                    showLoading();
                    // The zip is named by video id inside the cache directory, so an earlier
                    // download that was never extracted is reused instead of fetched again.
                    String zipFilePath = cacheDirPath + File.separator + video.getId() + ".zip";
                    if (FileUtil.fileExists(zipFilePath)) {
                        AppExecutors.executeInBackground(() -> unzipToCache(zipFilePath));
                    } else {
                        Downloader.getInstance().downloadFile(zipFilePath, UUID.randomUUID().toString(), video.getGravityZipUrl(), false, this, this);
                    }
                }
            }
        }
    }

    /**
     * Picks one of three outcomes from the files in targetDir. If desk.png exists it posts
     * notifyDeskJump; otherwise, if config.json or bg_qq.png exists, it posts notifyConfigJump;
     * otherwise the archive is extracted or downloaded. A blank URL does nothing.
     */
    public void downloadWallpaper(String wallpaperUrl, String targetDir) {
        if (StringUtils.isNotBlank(wallpaperUrl)) {
            this.wallpaperUrl = wallpaperUrl;
            if (!FileUtil.fileExists(targetDir)) {
                FileUtils.createDirectory(targetDir);
            }
            cacheDirPath = targetDir;
            Logger.info("rowan", " -> downloadOrJump : " + targetDir);
            String desktop = targetDir + File.separator + "desk.png";
            String config = targetDir + File.separator + "config.json";
            String image = targetDir + File.separator + "bg_qq.png";
            if (FileUtil.fileExists(desktop)) {
                Logger.info("rowan", " -> downloadOrJump : jump");
                AppExecutors.runOnMainDelayed(() -> this.notifyDeskJump(), 200);

            } else if (FileUtil.fileExists(config) || FileUtil.fileExists(image)) {
                Logger.info("rowan", " -> downloadOrJump : jump");
                AppExecutors.runOnMainDelayed(() -> this.notifyConfigJump(), 200);
            } else {
                showLoading();
                // The cached zip is named by the MD5 hex of the URL, so the same URL always maps
                // to the same file and an earlier download is reused.
                String zipFilePath = targetDir + File.separator + Md5Util.md5Hex(wallpaperUrl) + ".zip";
                if (FileUtil.fileExists(zipFilePath)) {
                    AppExecutors.executeInBackground(() -> unzipDownloaded(zipFilePath, targetDir));
                } else {
                    Downloader.getInstance().downloadFile(zipFilePath, UUID.randomUUID().toString(), wallpaperUrl, false, this, this);
                }
            }
        }
    }

    /**
     * Only closes the dialog; the result callback is not invoked on failure.
     */
    @Override
    public void onDownloadFail(DownloadRunnable downloadRunnable, int statusCode, String message) {
        dismissLoading();
    }

    /**
     * Moves extraction off the calling thread. Whether video is set decides which extractor runs.
     */
    @Override
    public void onDownloadSuccess(DownloadRunnable downloadRunnable, File downloadFile) {
        if (video != null) {
            AppExecutors.executeInBackground(() -> this.onVideoDownloaded(downloadFile));
        } else {
            AppExecutors.executeInBackground(() -> this.onWallpaperDownloaded(downloadFile));
        }
    }

    @Override
    public void onProgressUpdate(DownloadRunnable downloadRunnable, long progress, long total) {
        // Computed in float: 250 of 1000 gives 0.25 × 100 = 25, shown as "下载中25%", or as the video
        // text when a video is set. Values of 100 and above leave the text unchanged.
        int process = (int) (((float) progress / (float) total) * 100);
        if (process < 100) {
            if (video != null) {
                progressText = "壁纸玩命加载中" + String.format("%d", process) + "%";
            } else {
                progressText = "下载中" + String.format("%d", process) + "%";
            }
            updateLoadingText(progressText);
        }
    }
}
