package immersionplay;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.DeleteProductionReq;
import com.android.xiu.widget.model.req.HotSpotVideoReq;
import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.req.QueryTabVideoListReq;
import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.QueryWallpaperRecommendReq;
import com.android.xiu.widget.model.req.RecommendVideoReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.ProductionResp;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SameVideoResp;
import com.android.xiu.widget.model.resp.VideoResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the immersive player: every video source it pages through, collecting,
 * deleting works and video ring tones.
 */
public interface VideoModel extends IModel {
    Observable<BaseRingResp> deleteVrbt(DeleteVrbtReq req);

    Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq req);

    Observable<QueryVideoResp> queryOriginalRecommend(VideoPageReq req);

    Observable<QueryVideoResp> searchMix(VideoPageReq req);

    Observable<QueryVideoResp> queryWallpaperOriginalRecommend(BaseQueryReq req);

    Observable<BaseResp> saveCollect(SaveCollectReq req);

    Observable<QueryVideoResp> queryCollectPage(VideoPageReq req);

    Observable<BaseResp> deleteCollect(DeleteCollectReq req);

    Observable<ProductionResp> queryUserProductionNew(BaseQueryReq req);

    Observable<BaseResp> deleteUserProduction(DeleteProductionReq req);

    Observable<VideoResp> queryVideoById(QueryVideoReq req);

    Observable<QueryCreatorProductionResp> querySameCreatorProduction(QueryCreatorProductionReq req);

    Observable<QueryVideoResp> queryVideosByTag(VideoPageReq req);

    Observable<QueryVideoResp> queryTabVideoList(QueryTabVideoListReq req);

    Observable<QueryVideoResp> queryVideosByCompilationV2(VideoPageReq req);

    Observable<QueryVideoResp> queryVideosByColumns(VideoPageReq req);

    Observable<QueryVideoResp> queryVideosByTagInfo(QueryVideoByTagReq req);

    Observable<QueryVideoResp> queryVideosByCreator(VideoPageReq req);

    Observable<QueryVideoResp> queryVideosByHotspot(HotSpotVideoReq req);

    Observable<QueryVideoResp> queryVideosByCategory(RecommendVideoReq req);

    Observable<QueryVideoResp> searchWallpapers(VideoPageReq req);

    Observable<QueryVideoResp> searchVideos(VideoPageReq req);

    Observable<QueryVideoResp> searchRecommendVideos(VideoPageReq req);

    Observable<QueryVideoResp> queryVideosByFestivalColumns(QueryFestivalPageReq req);

    Observable<QueryVideoResp> queryVideosByWallpaperColumns(QueryWallpaperPageReq req);

    Observable<QueryVideoResp> queryVideosByRecommendEnter(QueryWallpaperRecommendReq req);

    Observable<QueryVideoResp> querySimilarProduction(BaseQueryReq req);

    Observable<QueryVideoResp> queryBatchWallpaperContent(BaseQueryReq req);

    Observable<QueryVideoResp> queryVideosByHomeEnter(QueryHomeEnterListReq req);

    Observable<QueryMouldResp> queryMouldList(QueryMouldReq req);

    Observable<SameVideoResp> querySameProduction(VideoPageReq req);
}
