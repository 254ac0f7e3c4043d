/*
 * Data source for the automatic wallpaper settings screen. It forwards the presenter's list
 * request to the WidgetApi Retrofit service obtained from the repository manager, and returns the
 * HTTP call as an Observable.
 */
package com.android.xiu.widget.app.wallpaper.auto;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryAutoWallpaperListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import autowallpaper.WallpaperAutoModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import retrofit2.http.Body;

public class WallpaperAutoSettingModel extends BaseModel implements WallpaperAutoModel {

    public WallpaperAutoSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the Retrofit Observable without subscribing. The request is sent only when the
     * presenter subscribes, on whatever scheduler it chooses.
     */
    @Override
    public Observable<QueryVideoResp> queryAutoWallpaperList(@Body QueryAutoWallpaperListReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryVideosByCategoryV2(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
