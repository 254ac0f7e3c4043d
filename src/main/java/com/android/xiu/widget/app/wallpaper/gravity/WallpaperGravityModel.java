/*
 * Supplies WallpaperGravityPresenter's gravity-video query by forwarding each request to the
 * queryGravityContent call of the WidgetApi service obtained from the repository manager.
 */
package com.android.xiu.widget.app.wallpaper.gravity;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import wallpaper.gravity.WallpaperGravityService;

public class WallpaperGravityModel extends BaseModel implements WallpaperGravityService {


    public WallpaperGravityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryGravityVideos(BaseQueryReq data) {
        // The service is requested from the repository manager on every call; the request passes
        // through unchanged, and the returned Observable is not subscribed here.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryGravityContent(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
