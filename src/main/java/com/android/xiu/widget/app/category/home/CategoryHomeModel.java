/*
 * Supplies the category request for the home presenter: queryWallpaperCategories gets the
 * WidgetApi service from the repository manager and returns its queryWallpaperColumns observable
 * for the given request, leaving threading and subscription to the caller.
 */
package com.android.xiu.widget.app.category.home;

import app.api.WidgetApi;

import category.home.CategoryHomeService;

import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CategoryHomeModel extends BaseModel implements CategoryHomeService {
    public CategoryHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryWallpaperCategories(QueryWallpaperCategoryReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryWallpaperColumns(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
