/*
 * Supplies the category request for the presenter: it obtains a WidgetApi service from the
 * repository manager and calls queryHomeColumns with the given request.
 */
package com.android.xiu.widget.app.account.personal.splash;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import retrofit2.http.Body;

import homecategory.HomeCategoryModelContract;

public class HomeCategorySelectModel extends BaseModel implements HomeCategoryModelContract {

    public HomeCategorySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(@Body BaseReq req) {
        // Only the Observable is built here. Threading, lifecycle binding and subscribing are left
        // to fetchCategories.
        return mRepositoryManager.a(WidgetApi.class).queryHomeColumns(req);
    }

}
