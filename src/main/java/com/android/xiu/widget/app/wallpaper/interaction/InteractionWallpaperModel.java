/*
 * Supplies the interactive wallpaper video list as an RxJava Observable by passing the paging
 * request straight to WidgetApi's interactive-content call. It keeps no state; the presenter
 * handles threading and the response checks.
 */
package com.android.xiu.widget.app.wallpaper.interaction;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.wallpaper.InteractionWallpaperService;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class InteractionWallpaperModel extends BaseModel implements InteractionWallpaperService {

    public InteractionWallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(@Body BaseQueryReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryInteractiveWallpaperContent(req);  //获取视频列表
    }
}
