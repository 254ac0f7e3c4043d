/*
 * Model contract with two calls, one submitting and one querying an AI image result. Both take an
 * AiImgResultReq and return an Observable of QueryImgResultResp.
 */
package welnotia;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AiWaitingApi extends IModel {
    Observable<QueryImgResultResp> submitAiImgResult(AiImgResultReq queryVideoListReq);
    Observable<QueryImgResultResp> queryAiImgResult(AiImgResultReq queryVideoListReq);
}
