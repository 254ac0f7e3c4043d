/*
 * Supplies the wallpaper home screen's data calls as RxJava Observables by passing each request
 * object, unchanged, to the matching WidgetApi method through the repository manager inherited
 * from BaseModel. It keeps no state of its own. The presenter decides threading and lifecycle
 * binding, and it also decides how each response is judged.
 */
package com.android.xiu.widget.app.wallpaper.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import wallpaperhome.WallpaperHomeApi;

public class WallpaperHomeModel extends BaseModel implements WallpaperHomeApi {

    public WallpaperHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(QueryWallpaperCategoryReq req) {
        // Both the tab pages and the recommend row use this one call. They differ only in the
        // request the presenter builds.
        return mRepositoryManager.a(WidgetApi.class).queryWallpaperColumns(req);   //获取栏目列表
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        return mRepositoryManager.a(WidgetApi.class).querySearchRecommendKeywords(req);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryHomeEnterList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
