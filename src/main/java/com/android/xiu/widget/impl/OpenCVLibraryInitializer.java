package com.android.xiu.widget.impl;

import android.os.Build;

import prefs.SpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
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

import utils.FileUtil;
import app.util2.StringUtils;
import app.util2.Logger;

public class OpenCVLibraryInitializer implements DownloadResultListener, DownloadProgressListener {
    public static final String TAG = "OpenCVLibraryInitializer";
    private static final String DIR_PATH = "/data/data/com.dranolin.widget";
    private static final String SO_FILE_PATH = DIR_PATH + "/libopencv_java3.so";
    private static final int MAX_RETRY_COUNT = 3;
    private int mRetryCount;
    private String mCdnDomain = "http://file.widgetcdn.example";

    private void unZipFile(String fileName, String targetDir) {
        try {
            ZipFile zipFile = new ZipFile(fileName);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    // Skip entries that try to escape the target directory
                    if (entryName.contains("../")) {
                        continue;
                    }
                    File outFile = new File(targetDir, entryName);
                    if (entry.isDirectory()) {
                        if (!outFile.exists()) {
                            outFile.mkdirs();
                        }
                    } else {
                        if (!outFile.exists()) {
                            outFile.getParentFile().mkdirs();
                            outFile.createNewFile();
                        }
                        ReadableByteChannel inChannel = Channels.newChannel(zipFile.getInputStream(entry));
                        FileOutputStream fos = new FileOutputStream(outFile);
                        FileChannel outChannel = fos.getChannel();
                        ByteBuffer bb = ByteBuffer.allocate(1024 * 1024);
                        while (inChannel.read(bb) != -1) {
                            ((Buffer) bb).flip();
                            outChannel.write(bb);
                            ((Buffer) bb).clear();
                        }
                        outChannel.close();
                        fos.close();
                    }
                }
            } finally {
                zipFile.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void init() {
        if (FileUtil.fileExists(SO_FILE_PATH)) {
            System.load(SO_FILE_PATH);
        } else {
            String filePath = DIR_PATH + File.separator + "temp.zip";
            String domain = SpHelper.getString("valid_res_domain");
            if (StringUtils.isNotBlank(domain)) {
                mCdnDomain = "http://file." + domain.substring(domain.indexOf(".") + 1);
            }
            String[] supportAbis = Build.SUPPORTED_ABIS;
            String downloadZipName = "arm64-v8a.zip";
            if (supportAbis != null) {
                for (String supportAbi : supportAbis) {
                    if (supportAbi.equalsIgnoreCase("arm64-v8a")) {
                        break;
                    } else if (supportAbi.equalsIgnoreCase("armeabi-v7a")) {
                        downloadZipName = "armeabi-v7a.zip";
                        break;
                    } else if (supportAbi.equalsIgnoreCase("armeabi")) {
                        downloadZipName = "armeabi.zip";
                        break;
                    }
                }
            }
            String downloadUrl = mCdnDomain + "/sofile/" + downloadZipName;
            Logger.info(TAG, "downloading url: " + downloadUrl);
            Downloader.getInstance().downloadFile(
                    filePath, StringUtils.randomUuid(), downloadUrl, false, this, this);
        }
    }

    @Override
    public void onProgressUpdate(DownloadRunnable downloadRunnable, long totalSize, long downloadedSize) {

    }

    @Override
    public void onDownloadFail(DownloadRunnable downloadRunnable, int errorCode, String errorMsg) {
        if (mRetryCount < MAX_RETRY_COUNT) {
            init();
            ++mRetryCount;
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {
        unZipFile(file.getAbsolutePath(), DIR_PATH);
        System.load(SO_FILE_PATH);
    }
}
