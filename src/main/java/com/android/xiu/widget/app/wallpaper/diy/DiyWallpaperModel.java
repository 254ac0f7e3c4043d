/*
 * Supplies the DIY preview-video request to the presenter by getting the Retrofit WidgetApi
 * service from the repository manager.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryDiyPreviewVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import m4.DiyWallpaperApi;

import retrofit2.http.Body;

public class DiyWallpaperModel extends BaseModel implements DiyWallpaperApi {

    public DiyWallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryDiyPreviewVideoResp> queryDiyPreviewVideo(@Body BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryDiyWallpaperPreviewVideo(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
