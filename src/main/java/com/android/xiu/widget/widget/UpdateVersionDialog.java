/*
 * A dialog that shows a new version's description and downloads and installs its APK. The update
 * button calls startDownload. It reuses an APK file already on disk with the same name, and
 * otherwise hands the URL to DownloadManager with this dialog as the listener. The listener
 * callbacks show percentage progress, install on success and delete the file on error. Dismissing
 * cancels all downloads and deletes the file unless the last progress seen was 100. When
 * suggest_type is 2 the dialog cannot be closed by the user.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.model.entity.VersionInfo;
import com.dranolin.widget.R;

import java.io.File;

import app.download.DownloadListener;
import app.download.DownloadManager;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ToastHelper;
import app.util2.NetworkMonitor;
import app.util2.StorageDirs;

public class UpdateVersionDialog extends BaseDialog implements DownloadListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_version_detail)
    TextView tvVersionDetail;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    public final static String TAG = "UpdateVersionDialog";
    private VersionInfo versionInfo;
    private File apkFile;
    /**
     * The last percentage reported. It is reset to 0 on each download start, and dismiss reads it
     * to decide whether the file is complete.
     */
    private int progress;

    public UpdateVersionDialog(@NonNull Activity activity, VersionInfo versionInfo) {
        super(activity);
        this.versionInfo = versionInfo;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void initViews() {
        tvVersionDetail.setText(versionInfo.getDesc_info());
        // Type 2 hides the close icon and turns off cancelling, so the user can only leave by
        // updating. Any other value allows closing.
        if (versionInfo.getSuggest_type() == 2) {
            ivClose.setVisibility(View.INVISIBLE);
            setCancelable(false);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        btnUpdate.setOnClickListener(this::startDownload);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private void installApk() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getContext(), "com.dranolin.widget.fileProvider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.warnWithError("applog", TAG + " -> install", e);
        }
    }

    @Override
    public void onSuccess(long progress) {
        btnUpdate.setText(R.string.install_now);
        installApk();
    }

    @Override
    public void onError(Exception e) {
        // Removes the partial file so the next attempt does not mistake it for a finished APK and
        // install it.
        FileUtil.deleteRecursively(apkFile);
    }

    @Override
    public void dismiss() {
        // Cancels every download in DownloadManager, not just this one. Since the file name is the
        // URL's MD5, a leftover partial file would later be found by exists() and installed.
        super.dismiss();
        DownloadManager.getInstance().cancelAll();
        if (progress != 100) {
            FileUtil.deleteRecursively(apkFile);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Updates the button text only when the percentage changes, which avoids redundant setText
        // calls for repeated values.
        if (this.progress != progress) {
            this.progress = progress;
            btnUpdate.setText(progress + "%");
        }

    }

    private void startDownload(View view) {
        try {
            progress = 0;

            // Naming by the URL's MD5 gives the same file for the same URL, which lets a finished
            // earlier download be installed without downloading again.
            String fileName = Md5Util.md5Hex(versionInfo.getUrl()) + ".apk";
            String localPath = StorageDirs.getHelperDir(getContext()) + File.separator + fileName;
            apkFile = new File(localPath);

            if (apkFile.exists()) {
                installApk();
            } else {
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    ToastHelper.getInstance().showToastResSafe(R.string.network_abnormal_retry_later);
                    // With no network nothing starts; apkFile is already set, so a later dismiss
                    // still tries to delete it.
                    return;
                }
                DownloadManager.getInstance().startDownload(versionInfo.getUrl(), localPath, this);
            }
        } catch (Exception e) {
            // Any failure while preparing closes the dialog, which also runs the cancel and
            // cleanup in dismiss.
            dismiss();
            Logger.warnWithError("applog", TAG + " -> initView", e);
        }

    }

}
