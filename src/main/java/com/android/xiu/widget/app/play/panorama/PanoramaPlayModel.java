/*
 * Supplies the video, collection and detail requests for panorama play by forwarding each request
 * to a service from the repository manager. It returns that service's Observable without
 * subscribing. Collection save and delete choose between two UserApi endpoints, depending on
 * whether a mobile number is stored in preferences. Video detail chooses between two column
 * queries by a personalized type read from the app state. No state is kept beyond the repository
 * manager given at construction.
 */
package com.android.xiu.widget.app.play.panorama;

import com.jess.arms.integration.IRepositoryManager;

import app.api.UserApi;
import app.api.WidgetApi;
import app.session.AppState;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import panoramaplay.PanoramaPlayApi;

public class PanoramaPlayModel extends BaseModel implements PanoramaPlayApi {

    public PanoramaPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<QueryVideoResp> queryVideoPage(VideoPageReq req) {
        // Paged video queries go to the searchMix endpoint, not to a column query.
        return mRepositoryManager.a(WidgetApi.class).searchMix(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq video) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByHomeEnter(video);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoList(BaseQueryReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryGravityContent(req);
    }

    @Override
    public Observable<BaseResp> deleteCollect(DeleteCollectReq req) {
        // Users with a stored mobile number use the regular collect API
        String phoneNum = PrefsStore.getInstance().getString("mobile");
        // A blank stored number falls through to the pre-collect endpoint.
        if(StringUtils.isNotBlank(phoneNum)){
            return mRepositoryManager.a(UserApi.class).deleteCollect(req);
        }
        return mRepositoryManager.a(UserApi.class).deletePreCollect(req);
    }

    @Override
    public Observable<BaseResp> saveCollect(SaveCollectReq req) {
        String phoneNum = PrefsStore.getInstance().getString("mobile");
        // This is the same phone check as deleteCollect, so a save and its later delete hit the
        // matching pair of endpoints; keep the two in step.
        if(StringUtils.isNotBlank(phoneNum)){
            return mRepositoryManager.a(UserApi.class).saveCollect(req);
        }
        return mRepositoryManager.a(UserApi.class).savePreCollect(req);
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
    public Observable<QueryVideoResp> queryVideoPageByType(VideoPageReq req) {
        // This is served by UserApi's collect page query, not by a WidgetApi video search.
        return mRepositoryManager.a(UserApi.class).queryCollectPage(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryVideoDetail(VideoPageReq req) {
        // The type is recomputed on every call, so a change in app state applies from the next
        // request.
        int type = AppState.getInstance().computePersonalizedType();
        // Types of 1 or less send the caller's request unchanged to the older column query.
        if(type > 1){
            // Only the page index, page size and column id are copied; for example, page 3, size
            // 20, column 7 and type 2 become a new request (3, 20, 2, false) with column 7, and
            // any other field set on the caller's request is dropped.
            VideoPageReq r = new VideoPageReq(req.getPageIndex(),req.getPageSize(), type, false);
            r.setColumnsId(req.getColumnsId());
            return mRepositoryManager.a(WidgetApi.class).queryVideosByColumnsNew(r);
        }
        return mRepositoryManager.a(WidgetApi.class).queryVideosByColumns(req);
    }

}
