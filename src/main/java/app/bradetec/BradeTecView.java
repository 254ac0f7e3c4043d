/*
 * Screen callbacks for the bradetec feature; showError carries an int type plus a title and
 * message.
 */
package app.bradetec;

import com.android.xiu.widget.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface BradeTecView extends IView {

    //获取上传凭证失败
    void onUploadAuthFailed();

    //展示上传信息
    void showUploadInfo(UploadInfo info);

    //加载失败

    void showError(int type, String errTitle, String errMsg);

}
