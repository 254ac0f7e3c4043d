/*
 * Supplies video pages by getting the `WidgetApi` Retrofit service from the repository manager and
 * returning its observable for the request. Threading and error handling are left to the caller.
 */
package com.android.xiu.widget.app.wallpaper.ldx;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryTabVideoListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.video2.VideoService;

public class VideoShowModel extends BaseModel implements VideoService {

    public VideoShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryVideoList(QueryTabVideoListReq req) {
        Observable<QueryVideoResp> observable = mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryTabVideoList(req);
        return observable;
    }
}
