/*
 * Callbacks the presenter invokes on the main thread with upload credentials, save success, or
 * failure text.
 */
package com.android.xiu.widget.app.photovideo;

import com.android.xiu.widget.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface PhotoVideoView extends IView {
    void onVideoUploadAuth(UploadInfo uploadInfo);

    void onSaveSuccess();

    void onImageUploadAuth(UploadInfo uploadInfo);

    void onUploadAuthFailed();

    void showError(String err);
}
