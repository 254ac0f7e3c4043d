/*
 * Downloads a ring item's audio file to its local path, first checking storage permission and free
 * space, and reports each phase through RefreshCallback listeners. The constructor parses the ring
 * id, creates the Downloader and finds the progress bar inside the given view. Callers set
 * listeners with setCallbacks and then call requestPermissions, or call startDownload directly
 * when permission is already known. Progress values from the download callback reach the
 * ProgressBar through a main-looper Handler, keyed by ring id. The download path and file are kept
 * in fields so a network failure can delete the file and reset progress.
 */
package app.order;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.galmevio.client.domain.enums.EnumBizType;
import com.galmevio.client.domain.enums.EnumDownloadRefreshType;
import com.galmevio.client.ui.view.RewardReTipDialog;

import java.io.File;
import java.util.List;

import constants.PermissionConstants;

import download.DownloadTask;
import download.FileDownloadCallback;

import downloader.Downloader;

import app.permission.PhoneStoragePermission;

import android.os.Handler;

import permission.PermissionChecker;

import app.callback.RefreshCallback;

import app.ring.util.RingUtils;

import app.util.NetworkUtil;
import app.util.SdCardUtils;
import app.util.ToastUtils;

import app.util2.Logger;

public class RingItemDownloader {

    public final static String TAG = "k";
    private Activity activity;
    private RingItem ringItem;
    /**
     * Set once in initView from the item's id. Progress messages carry it as their what value, and
     * the handler ignores any message whose what differs.
     */
    private int ringId;

    private File file;
    private String filePath;
    private int progress;
    private ProgressBar progressBar;
    private View view;
    private RefreshCallback<Integer, Integer, RingItem> successCallback;
    private RefreshCallback<Integer, Integer, RingItem> failureCallback;
    private RefreshCallback<Integer, Integer, RingItem> statusCallback;
    private RefreshCallback<Integer, Integer, RingItem> initCallback;
    private RefreshCallback<Integer, Integer, RingItem> existingCallback;
    private Downloader downloader;
    private DownloadTask<File> downloadTask;
    /**
     * Bound to the main looper, so the ProgressBar is always updated on the main thread, whichever
     * thread onProgress is called on.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int downloadProgress = msg.arg1;
            if (ringId == msg.what && progressBar != null) {
                progressBar.setProgress(downloadProgress);
            }
        }
    };

    private void initView() {
        // Runs inside the constructor, so an id that is not a plain integer throws
        // NumberFormatException and no instance is created.
        ringId = Integer.parseInt(ringItem.getId());

        downloader = new Downloader();
        // With a null view, progressBar stays null; progress messages and resetProgressBar then do
        // nothing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            progressBar = view.findViewById(R.id.ringtone_set_progress_bar);
        }
    }


    /**
     * 处理权限请求结果
     */
    private void onPermissionGranted(List<String> permissions) {
        handlePermissionResult(true);
    }

    private void onPermissionDenied(List<String> permissions) {
        // When storage is refused for good, two guide screens are opened for result, as the system
        // no longer asks. Otherwise the denial goes to the retry dialog.
        if (PermissionChecker.hasAlwaysDeniedPermission(activity, PermissionConstants.Group.storagePermissions)) {
            PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setGuideDescFromRes(permission.getIconResId());
            if (activity != null && !activity.isFinishing()) {
                Logger.info("dev", " checkOrDownload..." + activity.toString());
                // Both guide screens are started back to back, and their results go to the host
                // activity under request codes 265 and 111. Nothing in this class resumes the
                // download after them.
                activity.startActivityForResult(permission.getIntent(), 265);
                activity.startActivityForResult(permission.buildGuideIntent(), 111);
            }
        } else {
            handlePermissionResult(false);
        }
    }

    /**
     * Runs the whole check again, so storage granted from the dialog leads straight to
     * startDownload without a new system prompt.
     */
    private void retryPermissionRequest() {
        requestPermissions();
    }

    private void handlePermissionResult(boolean granted) {
        if (granted) {
            startDownload();
        } else {
            String desc = activity.getString(R.string.download_ringtone_needs_storage);
            new RewardReTipDialog(activity, this::retryPermissionRequest, desc).show();
        }
    }

    /**
     * Deletes whatever file the last startDownload pointed at, then forgets the path and zeroes
     * progress. The file field itself is kept.
     */
    private void clearDownload() {
        if (file != null) {
            file.delete();
        }
        filePath = null;
        progress = 0;
    }

    private void resetProgressBar() {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(0);
    }

    public RingItemDownloader(Activity activity, RingItem ringItem, View view) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.view = view;

        initView();
    }

    /**
     * 请求存储权限
     */
    public void requestPermissions() {
        // When storage is already granted, no request is made and the download starts at once.
        if (!PermissionChecker.hasPermissions(activity, PermissionConstants.Group.storagePermissions)) {
            PermissionChecker.with(activity).runtime()
                    .permissions(PermissionConstants.Group.storagePermissions)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        } else {
            startDownload();
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // A failed space check ends here without calling any listener, so callers get no init,
        // failure or existing event.
        boolean bEnough = SdCardUtils.checkSdCardSpace(activity, 5);
        if (!bEnough) {
            return;
        }

        filePath = RingUtils.getLocalPath(ringItem);
        file = new File(filePath);
        // An existing file counts as already downloaded: only existingCallback fires and nothing
        // is fetched again.
        if (file.exists()) {
            if (existingCallback != null) {
                existingCallback.onRefresh(EnumBizType.下载.getCode(), EnumDownloadRefreshType.铃音文件已存在.getCode(), ringItem);
            }
            return;
        }

        if (initCallback != null) {
            initCallback.onRefresh(EnumBizType.下载.getCode(), EnumDownloadRefreshType.下载前初始化.getCode(), ringItem);
        }

        // Clears any earlier value so a reused bar starts from zero for this download.
        resetProgressBar();

        downloadTask = downloader.download(ringItem.getPlay_url(), filePath, new FileDownloadCallback<File>() {
            @Override
            public void onFailure(Throwable error, int statusCode, String strMsg) {
                // DownloadRunnable already deletes a partly written file; without network the
                // progress is also reset here. failureCallback fires in both cases.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(R.string.set_failed_check_network);
                    resetProgressBar();
                    clearDownload();
                }
                if (failureCallback != null) {
                    failureCallback.onRefresh(EnumBizType.下载.getCode(), EnumDownloadRefreshType.下载失败.getCode(), ringItem);
                }
                super.onFailure(error, statusCode, strMsg);
            }

            @Override
            public void onProgress(long count, long current) {
                // Equal positive counts map straight to 100. Otherwise the float ratio is scaled:
                // current 512 of count 2048 gives 0.25 * 100 = 25. For 0 of 0 the ratio is NaN,
                // and casting NaN to int gives 0.
                if (count == current && current > 0) {
                    progress = 100;
                } else {
                    progress = (int) (((float) current / (float) count) * 100);
                }

                Logger.error(TAG, "current: " + current + ",count: " + count + ",progress: " + progress);
                // arg1 carries the percentage and what carries ringId; the message is handled
                // later on the main looper.
                progressHandler.obtainMessage(ringId, progress, 0).sendToTarget();
            }

            @Override
            public void onStart() {
                Logger.info(TAG, "url: " + ringItem.getPlay_url());
            }

            @Override
            public void onSuccess(File t) {
                if (successCallback != null) {
                    successCallback.onRefresh(EnumBizType.下载.getCode(), EnumDownloadRefreshType.下载成功.getCode(), ringItem);
                }
            }
        }.configure(true, 50));
    }

    /**
     * The same listener fills every slot, so a single listener receives all phases and tells them
     * apart by the EnumDownloadRefreshType code passed as the second argument.
     */
    public void setCallbacks(RefreshCallback<Integer, Integer, RingItem> callbacks) {
        this.successCallback = this.failureCallback = this.statusCallback = this.initCallback = callbacks;
        this.existingCallback = callbacks;
    }

}
