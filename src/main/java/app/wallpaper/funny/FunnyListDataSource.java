/*
 * Model contract for the funny wallpaper list: each method turns a request object into an RxJava
 * Observable of a response, which the presenter built by WallpaperFunnyListPresenter_Factory
 * receives as its model and subscribes to.
 */
package app.wallpaper.funny;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FunnyListDataSource extends IModel {
    Observable<QueryVideoResp> queryRank(RankReq req);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryFunnyVideos(BaseQueryReq req);
    Observable<QueryVideoResp> queryLatestVideos(BaseQueryReq req);
    /**
     * The only query here that takes a ring request type and yields a QueryVideoListResp rather
     * than a QueryVideoResp.
     */
    Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req);
    Observable<QueryVideoResp> queryHotVideos(BaseQueryReq req);
    Observable<QueryVideoResp> queryRecommendVideos(BaseQueryReq req);
}
