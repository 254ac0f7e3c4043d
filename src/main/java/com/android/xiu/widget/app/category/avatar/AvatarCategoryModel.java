/*
 * Supplies the avatar category query to the presenter by forwarding the request to the WidgetApi
 * service obtained from the repository manager. The Observable is not subscribed here, so the
 * caller picks the threads and subscribes.
 */
package com.android.xiu.widget.app.category.avatar;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import category.AvatarCategoryApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AvatarCategoryModel extends BaseModel implements AvatarCategoryApi {

    public AvatarCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(BaseReq req) {
        return mRepositoryManager.obtainService(WidgetApi.class).queryAvatarColumns(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
