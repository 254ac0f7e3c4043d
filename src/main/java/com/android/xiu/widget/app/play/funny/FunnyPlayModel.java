/*
 * Supplies the video lists behind FunnyPlayService. Each query except queryVrbtList passes its
 * request object unchanged to one WidgetApi endpoint reached through mRepositoryManager, and
 * returns that Observable as it is. queryVrbtList goes instead to RingService through
 * RingServiceManager's singleton. The model keeps no state of its own between calls.
 */
package com.android.xiu.widget.app.play.funny;

import com.jess.arms.integration.IRepositoryManager;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

import app.api.WidgetApi;

import video.FunnyPlayService;

public class FunnyPlayModel extends BaseModel implements FunnyPlayService {

    /**
     * BaseModel keeps the repository manager passed in as mRepositoryManager, which every
     * WidgetApi query below uses.
     */
    public FunnyPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByAvatarColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByHomeEnter(req);
    }

    @Override
    public Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByFestivalColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByAmuseId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByWallpaperColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryBaseVideos(BaseQueryReq req) {
        // The base video list is served by the queryDyNicknameList endpoint, so changing that
        // endpoint changes what queryBaseVideos returns.
        return mRepositoryManager.a(WidgetApi.class).queryDyNicknameList(req);
    }

    @Override
    public void onDestroy() {
        // This adds nothing to BaseModel's own cleanup.
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req) {
        // This call is the only one that does not go through mRepositoryManager, and it returns
        // the ring service's QueryVideoListResp rather than QueryVideoResp.
        return RingServiceManager.getInstance().getService(RingService.class).queryVrbtList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryDefaultVideos(BaseQueryReq req) {
        // The default list is served by the queryTimeWallpaperList endpoint.
        return mRepositoryManager.a(WidgetApi.class).queryTimeWallpaperList(req);
    }
}
