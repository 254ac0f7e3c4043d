/*
 * View callbacks for the template operation flow: submission start, finish, error and success, an
 * upload error, and delivery of upload information.
 */
package app.template;

import com.android.xiu.widget.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface TemplateOperationView extends IView {

    void onSubmitStart();

    void onSubmitFinish();

    void onSubmitError(int id, String orderNo, String errorMsg);

    void onSubmitSuccess(String content);

    void onUploadError(int requestCode, String faceUrl, String content);

    void onUploadInfoReceived(UploadInfo uploadInfo);
}
