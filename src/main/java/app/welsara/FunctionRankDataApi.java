package app.welsara;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.FunctionRankResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the function-rank screen; each call returns an Observable for one request.
 */
public interface FunctionRankDataApi extends IModel {

    Observable<FunctionRankResp> fetchFunctionRank(BaseReq req);
}
