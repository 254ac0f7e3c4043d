/*
 * Model contract for the video list. One call fetches a settings video list from a
 * BaseQueryRingReq, the other a creator's productions, each returned as an RxJava Observable of
 * its response.
 */
package videolist;

import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.jess.arms.mvp.IModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

/**
 * Model API类。
 */
public interface VideoListModelApi extends IModel {
    Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq queryVideoListReq);

    Observable<QueryCreatorProductionResp> queryCreatorProductions(QueryCreatorProductionReq req);
}
