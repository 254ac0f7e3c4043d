/*
 * Model contract for template operations, each returning an RxJava Observable: submitting a
 * matting job, querying its result, and reading and saving video-upload information.
 */
package app.template;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.SubmitMattingReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryMattingResultResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TemplateOperationService extends IModel {

    Observable<SubmitImgResp> submitMatting(SubmitMattingReq req);

    Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req);

    Observable<VodUploadInfoResp> queryVodUploadInfo(BaseReq req);

    Observable<BaseResp> saveVodUploadInfo(SaveVodUploadInfoReq req);
}
