/*
 * Supplies the category screen's two video list queries, each forwarding its request object to a
 * WidgetApi call obtained through the repository manager and returning that call's Observable
 * without transforming it.
 */
package com.android.xiu.widget.app.category.list;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import app.video.VideoModel;

import io.reactivex.Observable;

public class CategoryModel extends BaseModel implements VideoModel {
    public CategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req) {
        // The wallpaper page request goes to the column-based endpoint; subscription and threading
        // are left to the caller.
        return mRepositoryManager.a(WidgetApi.class).queryVideosByWallpaperColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByTagInfo(req);
    }
}
