/*
 * Supplies the play screen's network data as RxJava Observables. Most methods pass the request to
 * a service interface and return that observable as is, so subscribing, threading and errors are
 * left to the caller. Ring calls go through RingService from RingServiceManager's singleton.
 * Collection and user-production calls go through UserApi, and video, wallpaper, search and mould
 * queries go through WidgetApi, both obtained from the repository manager given to the
 * constructor. Two methods choose an endpoint at call time: collect save and delete test for a
 * stored mobile number, and column queries test the personalized type computed by AppState.
 */
package com.android.xiu.widget.app.play;

import com.jess.arms.integration.IRepositoryManager;

import app.api.UserApi;
import app.api.WidgetApi;
import app.session.AppState;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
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
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

import immersionplay.VideoModel;

import app.util2.PrefsStore;
import app.util2.StringUtils;

/**
 * Implements VideoModel, so presenters that use that interface get this mix of ring, user and
 * widget endpoints behind one type.
 */
public class ImmersionPlayModel extends BaseModel implements VideoModel {

    /**
     * The manager becomes the mRepositoryManager that every UserApi and WidgetApi method below
     * resolves its service from.
     */
    public ImmersionPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRingResp> deleteVrbt(DeleteVrbtReq req) {
        // RingService is taken from RingServiceManager, not from the repository manager, so ring
        // calls do not depend on the injected manager.
        return RingServiceManager
                .getInstance()
                .getService(RingService.class)
                .deleteVrbt(req);
    }

    @Override
    public Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq req) {
        // Same path as deleteVrbt: the ring service from the singleton manager, with the request
        // passed through unchanged.
        return RingServiceManager
                .getInstance()
                .getService(RingService.class)
                .querySettingVrbtList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryOriginalRecommend(VideoPageReq req) {
        // The service is looked up on each call and the observable is returned as is; nothing here
        // subscribes, so no request starts until the caller subscribes.
        return mRepositoryManager.obtainService(WidgetApi.class).queryOriginalRecommend(req);
    }

    @Override
    public Observable<QueryVideoResp> searchMix(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).searchMix(req);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperOriginalRecommend(BaseQueryReq req) {
        // Takes the generic BaseQueryReq rather than a VideoPageReq, unlike the other
        // recommendation query above it.
        return mRepositoryManager.obtainService(WidgetApi.class).queryWallpaperOriginalRecommend(req);
    }

    /**
     * 保存收藏数据，已登录与未登录走不同接口
     *
     * @param req
     */
    @Override
    public Observable<BaseResp> saveCollect(SaveCollectReq req) {
        // Preferences are read on every call, so a login or logout takes effect on the next save
        // without rebuilding the model; both branches send the same req object.
        String mobile = PrefsStore.getInstance().getString("mobile");
        if (StringUtils.isNotBlank(mobile)) {
            return mRepositoryManager.obtainService(UserApi.class).saveCollect(req);
        } else {
            return mRepositoryManager.obtainService(UserApi.class).savePreCollect(req);
        }
    }

    @Override
    public Observable<QueryVideoResp> queryCollectPage(VideoPageReq req) {
        // Unlike save and delete, paging the collection has no mobile-number check and always uses
        // the same UserApi endpoint.
        return mRepositoryManager.obtainService(UserApi.class).queryCollectPage(req);
    }

    /**
     * 删除收藏数据，已登录与未登录走不同接口
     *
     * @param req
     */
    @Override
    public Observable<BaseResp> deleteCollect(DeleteCollectReq req) {
        // Uses the same mobile-number test as saveCollect, so a save and its delete made in the
        // same login state reach the matching pair of endpoints.
        String mobile = PrefsStore.getInstance().getString("mobile");
        if (StringUtils.isNotBlank(mobile)) {
            return mRepositoryManager.obtainService(UserApi.class).deleteCollect(req);
        } else {
            return mRepositoryManager.obtainService(UserApi.class).deletePreCollect(req);
        }
    }

    @Override
    public Observable<ProductionResp> queryUserProductionNew(BaseQueryReq req) {
        return mRepositoryManager.obtainService(UserApi.class).queryUserProductionNew(req);
    }

    @Override
    public Observable<BaseResp> deleteUserProduction(DeleteProductionReq req) {
        // Goes straight to UserApi with no login-state branch, in contrast to the collect calls.
        return mRepositoryManager.obtainService(UserApi.class).deleteUserProduction(req);
    }

    @Override
    public Observable<VideoResp> queryVideoById(QueryVideoReq req) {
        // Returns a single VideoResp rather than the paged QueryVideoResp that most WidgetApi
        // queries here return.
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideoById(req);
    }

    @Override
    public Observable<QueryCreatorProductionResp> querySameCreatorProduction(QueryCreatorProductionReq req) {
        // Returns its own QueryCreatorProductionResp type, so callers handle it apart from the
        // common QueryVideoResp list.
        return mRepositoryManager.obtainService(WidgetApi.class).querySameCreatorProduction(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByTag(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByTag(req);
    }

    @Override
    public Observable<QueryVideoResp> queryTabVideoList(QueryTabVideoListReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryTabVideoList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByCompilationV2(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByCompilationV2(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByColumns(VideoPageReq req) {
        // 个性化类型大于1时改走新接口，并带上该类型
        int type = AppState.getInstance().computePersonalizedType();
        // Example: a type of 2 with a req for page 3, size 20 and columns id C sends new
        // VideoPageReq(3, 20, 2, false) with columns id C to queryVideosByColumnsNew. A type of 0
        // or 1 sends the caller's req unchanged to the old endpoint.
        if (type > 1) {
            // Only page index, page size and columns id reach the new request; any other field set
            // on req is not carried over.
            VideoPageReq videoPageReq = new VideoPageReq(req.getPageIndex(), req.getPageSize(), type, false);
            // The columns id is set after construction because the constructor used here does not
            // take it.
            videoPageReq.setColumnsId(req.getColumnsId());
            return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByColumnsNew(videoPageReq);
        }
        // Reached for any type of 1 or below, including zero and negative values.
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByTagInfo(QueryVideoByTagReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByTagInfo(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByCreator(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByCreator(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByHotspot(HotSpotVideoReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByHotspot(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByCategory(RecommendVideoReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByCategory(req);
    }

    @Override
    public Observable<QueryVideoResp> searchWallpapers(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).searchWallpapers(req);
    }

    @Override
    public Observable<QueryVideoResp> searchVideos(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).searchVideos(req);
    }

    @Override
    public Observable<QueryVideoResp> searchRecommendVideos(VideoPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).searchRecommendVideos(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByFestivalColumns(QueryFestivalPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByFestivalColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByWallpaperColumns(QueryWallpaperPageReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByWallpaperColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByRecommendEnter(QueryWallpaperRecommendReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByRecommendEnter(req);
    }

    @Override
    public Observable<QueryVideoResp> querySimilarProduction(BaseQueryReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).querySimilarProduction(req);
    }

    @Override
    public Observable<QueryVideoResp> queryBatchWallpaperContent(BaseQueryReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryBatchWallpaperContent(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideosByHomeEnter(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryVideosByHomeEnter(req);
    }

    @Override
    public Observable<QueryMouldResp> queryMouldList(QueryMouldReq req) {
        // Returns QueryMouldResp, the only mould-list response in this model.
        return mRepositoryManager.obtainService(WidgetApi.class).queryMouldList(req);
    }

    @Override
    public Observable<SameVideoResp> querySameProduction(VideoPageReq req) {
        // Returns SameVideoResp, a response type of its own, unlike the paged video queries.
        return mRepositoryManager.obtainService(WidgetApi.class).querySameProduction(req);
    }

    @Override
    public void onDestroy() {
        // Only forwards to BaseModel.onDestroy.
        super.onDestroy();
    }

}
