/*
 * Model contract for the ranking screen: one request that returns rank information as an RxJava
 * Observable.
 */
package app.rank;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryRankInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RankService extends IModel {

    Observable<QueryRankInfoResp> queryRankInfo(BaseReq req);
}
