package createmvp;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the home "create" tab's video list.
 */
public interface VideoQueryModel extends IModel {
    Observable<QueryVideoResp> queryVideo(BaseQueryReq req);
}
