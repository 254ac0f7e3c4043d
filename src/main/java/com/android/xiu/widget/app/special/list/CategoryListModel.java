/*
 * Supplies the presenter's video-page requests: queryVideos obtains the WidgetApi Retrofit service
 * from the repository manager and returns its queryVideosByCompilationV2 Observable, which does
 * nothing until the presenter subscribes to it.
 */
package com.android.xiu.widget.app.special.list;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import special.list.CategoryListApi;

public class CategoryListModel extends BaseModel implements CategoryListApi {
    public CategoryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(VideoPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryVideosByCompilationV2(req);
    }
}
