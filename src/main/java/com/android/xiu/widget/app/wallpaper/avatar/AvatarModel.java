/*
 * Remote data source for the avatar screen. Each method fetches the WidgetApi Retrofit service
 * from the repository manager and returns the matching column query as an Observable.
 */
package com.android.xiu.widget.app.wallpaper.avatar;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import wallpaper.AvatarApi;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class AvatarModel extends BaseModel implements AvatarApi {

    public AvatarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Avatar page query. Nothing is sent until the caller subscribes.
     */
    @Override
    public Observable<QueryVideoResp> queryAvatarVideos(QueryAvatarPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryVideosByAvatarColumns(req);
    }

    /**
     * Festival page query, used by the presenter when the fragment's dataType is 2.
     */
    @Override
    public Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryVideosByFestivalColumns(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
