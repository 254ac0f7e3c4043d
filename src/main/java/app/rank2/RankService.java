/*
 * Model contract for the rank screen: queryRank maps a RankReq to an Observable of the rank
 * response.
 */
package app.rank2;

import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryRankResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RankService extends IModel {
    Observable<QueryRankResp> queryRank(RankReq params);
}
