// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (video upload client): start
// uploads the queued files one by one on a background thread. Each file is announced (onUploadStarted,
// where the caller hands over its upload auth and address), then stored as vod/<file name> under the
// upload folder (see standin.UploadFolder) with progress, then reported as succeeded and finished, or
// as failed (no auth given, or the file cannot be stored). stop ends the uploads without a report.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import standin.UploadFolder;

public class VODUploadClientImpl {

    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, String> uploadAuths = new ConcurrentHashMap<>();
    private ResumableVODUploadCallback callback;
    private String region;
    private boolean recordUploadProgress;
    private long partSize;
    private volatile boolean stopped;

    public VODUploadClientImpl(Context context) {
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordUploadProgress = enabled;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public void init(ResumableVODUploadCallback callback) {
        this.callback = callback;
    }

    public synchronized void clearFiles() {
        files.clear();
    }

    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null && uploadAuth != null && !uploadAuth.isEmpty() && uploadAddress != null && !uploadAddress.isEmpty()) {
            uploadAuths.put(info, uploadAuth);
        }
    }

    public void start() {
        final List<UploadFileInfo> queue;
        synchronized (this) {
            queue = new ArrayList<>(files);
            files.clear();
        }
        final ResumableVODUploadCallback cb = callback;
        if (cb == null || queue.isEmpty()) {
            return;
        }
        stopped = false;
        new Thread(() -> {
            for (UploadFileInfo info : queue) {
                if (stopped) {
                    return;
                }
                upload(info, cb);
            }
        }, "vod-upload").start();
    }

    public void stop() {
        stopped = true;
    }

    private void upload(UploadFileInfo info, ResumableVODUploadCallback cb) {
        cb.onUploadStarted(info);
        if (uploadAuths.remove(info) == null) {
            cb.onUploadFailed(info, "MissingAuth", "no upload auth and address given");
            return;
        }
        File source = new File(info.getFilePath());
        long total = source.length();
        try {
            UploadFolder.store(info.getFilePath(), "vod" + File.separator + source.getName(), done -> {
                if (stopped) {
                    throw new CancellationException();
                }
                if (total > 0) {
                    cb.onUploadProgress(info, done, total);
                }
            });
        } catch (CancellationException e) {
            return;
        } catch (Exception e) {
            cb.onUploadFailed(info, "FileError", e.getMessage());
            return;
        }
        cb.onUploadSucceed(info);
        cb.onUploadFinished(info, new VodUploadResult());
    }
}
