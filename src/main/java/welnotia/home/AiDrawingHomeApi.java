package welnotia.home;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgReq;
import com.android.xiu.widget.model.resp.QueryImgDescResp;
import com.android.xiu.widget.model.resp.QueryStyleResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the AI drawing home.
 */
public interface AiDrawingHomeApi extends IModel {
    Observable<SubmitImgResp> submitImage(SubmitImgReq req);

    Observable<QueryStyleResp> queryStyleList(BaseReq req);

    Observable<QueryImgDescResp> queryImgDesc(BaseReq req);

    Observable<QueryStyleResp> queryStyleDetail(BaseReq req);
}
