package video;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the funny-video player: the video sources it pages through.
 */
public interface FunnyPlayService extends IModel {
    Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);

    Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req);

    Observable<QueryVideoResp> queryBaseVideos(BaseQueryReq req);

    Observable<QueryVideoResp> queryDefaultVideos(BaseQueryReq req);

    Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req);
}
