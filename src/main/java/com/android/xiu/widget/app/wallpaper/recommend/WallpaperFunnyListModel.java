/*
 * Implements FunnyListDataSource by turning each request object into an RxJava Observable from a
 * remote service. Seven of the eight queries go through a WidgetApi obtained from
 * mRepositoryManager, while the video-ring query uses RingService from RingServiceManager. Gson
 * and Application are filled from outside by WallpaperFunnyListModel_MembersInjector and released
 * in onDestroy.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.wallpaper.funny.FunnyListDataSource;

public class WallpaperFunnyListModel extends BaseModel implements FunnyListDataSource {

    /**
     * Package-private so the members injector can assign it; onDestroy sets it and application
     * back to null.
     */
    Gson gson;

    Application application;


    public WallpaperFunnyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<QueryVideoResp> queryRank(RankReq req) {
        // Each query returns the Observable as it is; nothing is subscribed or scheduled here, so
        // the caller decides threading and when the request runs.
        return mRepositoryManager.a(WidgetApi.class)
                .queryVideosByFunctionRank(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .queryVideosByHomeEnter(req);
    }

    @Override
    public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .queryVideosByAmuseId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryFunnyVideos(BaseQueryReq req) {
        // Method names and endpoints differ here and below: queryFunnyVideos calls
        // queryBatchWallpaperContent, queryLatestVideos queryDyNicknameList, queryHotVideos
        // queryTimeWallpaperList and queryRecommendVideos querySimilarProduction.
        return mRepositoryManager.a(WidgetApi.class)
                .queryBatchWallpaperContent(req);
    }

    @Override
    public Observable<QueryVideoResp> queryLatestVideos(BaseQueryReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .queryDyNicknameList(req);
    }

    @Override
    public Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req) {
        // The only query not going through mRepositoryManager; it uses RingService and returns
        // QueryVideoListResp instead of QueryVideoResp.
        return RingServiceManager.getInstance().getService(RingService.class).queryVrbtList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHotVideos(BaseQueryReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .queryTimeWallpaperList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryRecommendVideos(BaseQueryReq req) {
        return mRepositoryManager.a(WidgetApi.class)
                .querySimilarProduction(req);
    }
}
