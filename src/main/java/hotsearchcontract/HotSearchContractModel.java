package hotsearchcontract;

import com.android.xiu.widget.model.req.QueryHotColumnsReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of one hot-search column.
 */
public interface HotSearchContractModel extends IModel {
    Observable<QueryVideoResp> getVideosByHotColumns(QueryHotColumnsReq req);
}
