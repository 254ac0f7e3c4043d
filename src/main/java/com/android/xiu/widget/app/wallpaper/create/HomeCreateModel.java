/*
 * Supplies the video pages for the create screen: it obtains the WidgetApi service from the
 * repository manager and returns that service's original-wallpaper recommendation call as an
 * Observable, which the presenter subscribes to.
 */
package com.android.xiu.widget.app.wallpaper.create;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import createmvp.VideoQueryModel;

import app.api.WidgetApi;

public class HomeCreateModel extends BaseModel implements VideoQueryModel {

    public HomeCreateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideo(BaseQueryReq baseQueryReq) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryWallpaperOriginalRecommend(baseQueryReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
