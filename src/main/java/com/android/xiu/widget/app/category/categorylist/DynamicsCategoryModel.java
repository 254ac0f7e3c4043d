/*
 * Supplies the second-level category query to DynamicsCategoryPresenter by passing the request to
 * WidgetApi's queryWallpaperSecondColumns through the repository manager. It only builds the
 * Observable; threading and subscription are left to the presenter.
 */
package com.android.xiu.widget.app.category.categorylist;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import category2.DynamicsCategoryApi;

import com.android.xiu.widget.model.req.QueryWallpaperSecondCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class DynamicsCategoryModel extends BaseModel implements DynamicsCategoryApi {

    public DynamicsCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(QueryWallpaperSecondCategoryReq queryWallpaperSecondCategoryReq) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryWallpaperSecondColumns(queryWallpaperSecondCategoryReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
