/*
 * Supplies the video-list presenter with two remote queries as RxJava Observables: creator
 * productions come from WidgetApi, reached through mRepositoryManager, and the setting Vrbt list
 * comes from the RingService held by RingServiceManager. Neither method subscribes or picks
 * threads; the presenter does both.
 */
package com.android.xiu.widget.app.videolist;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import videolist.VideoListModelApi;

import io.reactivex.Observable;

/**
 * query video list
 */
public class VideoListModel extends BaseModel implements VideoListModelApi {
    public VideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCreatorProductionResp> queryCreatorProductions(QueryCreatorProductionReq req) {
        // The request is passed through unchanged; paging values are set by the caller.
        return mRepositoryManager.a(WidgetApi.class).querySameCreatorProduction(req);
    }

    @Override
    public Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq req) {
        return RingServiceManager.getInstance().getService(RingService.class).querySettingVrbtList(req);
    }
}
