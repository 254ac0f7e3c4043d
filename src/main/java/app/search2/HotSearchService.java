package app.search2;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryHotColumnsResp;
import com.android.xiu.widget.model.resp.QueryKeywordListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the hot search page: the hot columns and the hot search keywords.
 */
public interface HotSearchService extends IModel {

    Observable<QueryHotColumnsResp> getHotColumns(BaseReq req);

    Observable<QueryKeywordListResp> getHotSearchKeywords(BaseReq req);
}
