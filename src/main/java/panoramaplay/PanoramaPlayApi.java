package panoramaplay;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the panorama player: the video sources it pages through, and collecting.
 */
public interface PanoramaPlayApi extends IModel {
    Observable<QueryVideoResp> queryVideoPage(VideoPageReq req);

    Observable<QueryVideoResp> queryVideoPageByType(VideoPageReq req);

    Observable<QueryVideoResp> queryVideoList(BaseQueryReq req);

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);

    Observable<QueryVideoResp> queryVideoDetail(VideoPageReq req);

    Observable<BaseResp> saveCollect(SaveCollectReq req);

    Observable<BaseResp> deleteCollect(DeleteCollectReq req);
}
