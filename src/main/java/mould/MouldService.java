package mould;

import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the template list.
 */
public interface MouldService extends IModel {
    Observable<QueryMouldResp> queryMould(QueryMouldReq req);
}
