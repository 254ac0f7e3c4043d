/*
 * Makes sure a video's template assets sit unpacked in a per-video folder under the app's external
 * files root, then reports readiness through the callback. downloadOrJump has three outcomes: it
 * answers at once when the fstate marker and files are present, unpacks a zip already on disk, or
 * starts a download with this object as listener. After a download or unpack succeeds, unZipFile
 * runs on a background thread and writes the marker; then, on the main thread, the loading dialog
 * closes, the callback fires and the zip is deleted. mVideo and mTmplCacheDirPath are set by
 * downloadOrJump and read later by the listener and unZipFile, so one instance serves one video at
 * a time.
 */
package com.android.xiu.widget.impl;

import android.app.Activity;
import android.os.SystemClock;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LoadingDialog;

import callback.ResultCallback2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import download2.DownloadRunnable;
import download2.Downloader;

import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;

import app.util2.StringUtils;

import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 模板资源下载处理
 */
public class MouldResDownloader implements DownloadResultListener, DownloadProgressListener {


    public static final String TAG = "MouldResDownloader";
    /**
     * Remembered so a failed unpack can restart downloadOrJump with the same video.
     */
    private Video mVideo;
    private Activity mActivity;
    private ResultCallback2<String> mCallBack;
    /**
     * Replaced by a new dialog on each showLoading call.
     */
    private LoadingDialog mLoadingDialog;
    // 素材缓存存放路径
    private String mTmplCacheDirPath;

    public MouldResDownloader(Activity activity, ResultCallback2<String> callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
    }

    private void hideLoading() {
        // Any error while dismissing is printed and swallowed so the caller carries on.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void setLoadingMessage(String msg) {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.setMessage(msg);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showLoading() {
        try {
            mLoadingDialog = new LoadingDialog(mActivity, "素材下载中...");
            mLoadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 解压缩功能
     *
     * @param zipFileString 压缩包的路径
     * @param outPathString 要解压缩路径
     */
    private void unZipFile(String zipFileString, String outPathString, boolean forceDelete) {
        // Runs on a background thread. Blank paths return at once, and then the callback is never
        // called.
        try {
            if (StringUtils.isBlank(zipFileString) || StringUtils.isBlank(outPathString)) {
                return;
            }
            long start = SystemClock.elapsedRealtime();
            ZipFile zipFile = new ZipFile(zipFileString);
            Enumeration<?> entries = zipFile.entries();
            try {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    Logger.info("dev", "name -> " + entry.getName());
                    /* 过滤 */
                    if (entry.getName().contains("../") || entry.getName().contains("MACOS")) {
                        continue;
                    }
                    File desFile = new File(outPathString, entry.getName());
                    if (entry.isDirectory()) {
                        if (!desFile.exists()) {
                            desFile.mkdirs();
                        }
                        continue;
                    }
                    if (!desFile.exists()) {
                        // Creates missing parent folders, since a file entry may arrive without
                        // its own directory entry.
                        desFile.getParentFile().mkdirs();
                        desFile.createNewFile();
                    }
                    InputStream in = zipFile.getInputStream(entry);
                    ReadableByteChannel rc = Channels.newChannel(in);
                    FileOutputStream out = new FileOutputStream(desFile);
                    FileChannel fc = out.getChannel();
                    // Copies through a 1 MiB buffer: flip readies the buffer for writing and clear
                    // readies it for the next read.
                    ByteBuffer bb = ByteBuffer.allocate(1024 * 1024);
                    while (rc.read(bb) != -1) {
                        bb.flip();
                        fc.write(bb);
                        bb.clear();
                    }
                    fc.close();
                    out.close();
                }
                // Written only after every entry is copied; downloadOrJump treats its presence as
                // proof that the assets are ready.
                String fstateFileString = mTmplCacheDirPath + File.separator + "fstate";
                FileUtil.writeStringToFile(new File(fstateFileString), "");
                // After 20 ms on the main thread, the dialog closes, the callback receives an
                // empty string and the zip is removed.
                AppExecutors.runOnMainDelayed(() -> {
                    hideLoading();
                    // 结束
                    if (mCallBack != null) {
                        mCallBack.onResult("");
                    }
                    FileUtil.deletePath(zipFileString);
                }, 20L);
                long end = SystemClock.elapsedRealtime();
                Logger.info(TAG, "unZipFile -> timeSpan: " + (end - start) + "ms");
            } finally {
                zipFile.close();
            }
        } catch (Throwable throwable) {
            // Any failure deletes the zip and calls downloadOrJump again after 100 ms. With the
            // zip gone, that call fetches it afresh unless the marker was already written.
            throwable.printStackTrace();
            FileUtil.deletePath(zipFileString);
            // 重新下载
            AppExecutors.runOnMainDelayed(() -> {
                hideLoading();
                downloadOrJump(mVideo);
            }, 100L);
        }
    }

    /**
     * 素材已就绪则直接回调，否则下载素材
     */
    public void downloadOrJump(Video video) {
        if (video == null) {
            return;
        }
        this.mVideo = video;
        // Pads the id to four digits: id 7 gives 0007 and the folder tmpl/0007, while 12345 stays
        // 12345.
        String videoId = String.format("%04d", video.getId());
        mTmplCacheDirPath = StorageDirs.getExternalFilesRoot(GlobalApp.getContext()) + File.separator + "tmpl" + File.separator + videoId;
        if (!FileUtil.fileExists(mTmplCacheDirPath)) {
            FileUtils.createDirectory(mTmplCacheDirPath);
        }
        Logger.info("dev", " -> mTmplCacheDirPath : " + mTmplCacheDirPath);
        String fstateFileString = mTmplCacheDirPath + File.separator + "fstate";
        String sourceDirPath = mTmplCacheDirPath + File.separator + "source";
        // Ready means the marker exists and either the source subfolder or the video folder holds
        // files. In that case the callback receives an empty string and nothing is downloaded.
        if (FileUtil.fileExists(fstateFileString) && (FileUtil.hasFiles(sourceDirPath) || FileUtil.hasFiles(mTmplCacheDirPath))) {
            if (mCallBack != null) {
                mCallBack.onResult("");
            }
            return;
        }
        // With a blank source URL nothing happens, and the callback is never called.
        if (StringUtils.isNotBlank(video.getMouldSourceUrl())) {
            // 显示加载中弹框
            showLoading();
            // Keeps the URL up to its last slash and swaps in a new file name: a/b/c.mp4 with id 7
            // becomes a/b/0007.zip followed by the query string.
            int lastSpliteIndex = video.getMouldSourceUrl().lastIndexOf("/");
            final String parentPath = video.getMouldSourceUrl().substring(0, lastSpliteIndex + 1);
            final String url = parentPath + videoId + ".zip?v=2022032201";
            // The local name uses the unpadded id, so id 7 is saved as 7.zip inside the 0007
            // folder.
            String outPathString = mTmplCacheDirPath + File.separator + video.getId() + ".zip";
            // A zip left over from an earlier run is unpacked without downloading again.
            if (FileUtil.fileExists(outPathString)) {
                AppExecutors.executeInBackground(() -> {
                    // 解压已下载文件
                    unZipFile(outPathString, mTmplCacheDirPath, true);
                });
            } else {
                // 下载素材资源包
                Downloader.getInstance().downloadFile(outPathString, StringUtils.randomUuid(), url, false, this, this);
            }
        }
    }

    /**
     * A failure is logged and the loading dialog taken away; the callback is not called.
     */
    @Override
    public void onDownloadFail(DownloadRunnable task, int errorCode, String exception) {
        Logger.info("dev", " -> onDownloadFail : " + exception);
        hideLoading();
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable task, File downloadFile) {
        Logger.info("dev", " -> onDownloadSuccess -> " + downloadFile.getAbsolutePath() + " -> mTmplCacheDirPath : " + mTmplCacheDirPath);
        // Unpacking is handed to a background executor.
        AppExecutors.executeInBackground(() -> {
            // 解压已下载文件
            unZipFile(downloadFile.getAbsolutePath(), mTmplCacheDirPath, true);
        });
    }

    @Override
    public void onProgressUpdate(DownloadRunnable task, long current, long total) {
        // Example: 512 of 1024 bytes gives 0.5 and the message 素材下载中50%. A total of 0 gives NaN or
        // Infinity: 0 over 0 shows 0%, while a positive current over 0 casts to Integer.MAX_VALUE
        // and is skipped.
        float progress = (float) current / (float) total;
        int newProgress = (int) (progress * 100);
        // 100% is never shown; instead, the dialog is closed after unpacking.
        if (newProgress < 100) {
            setLoadingMessage(String.format("素材下载中%d", newProgress) + "%");
        }
    }

}
