/*
 * Declares the model contract that BradeTecPresenterFactory injects into the presenter; both
 * requests hand back RxJava Observables of their response types.
 */
package app.bradetec;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgToImgReq;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BradeTecService extends IModel {

    //图生图
    Observable<SubmitImgResp> submitImgToImg(SubmitImgToImgReq req);

    //请求点播入口信息
    Observable<VodUploadInfoResp> requestVodUploadInfo(BaseReq req);

}
