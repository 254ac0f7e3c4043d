/*
 * Supplies the column tabs for the recommend screen by calling queryCreateColumns on the WidgetApi
 * service obtained from the repository manager, returning the response as an Observable.
 */
package com.android.xiu.widget.app.create.recommend.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.BaseModel;

import diyrecommend.DiyRecommendApi;

import io.reactivex.Observable;

public class DiyRecommendModel extends BaseModel implements DiyRecommendApi {

    public DiyRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ColumnTabResp> fetchColumnTabs(BaseReq req) {
        // Nothing runs until the presenter subscribes, which also picks the threads.
        return mRepositoryManager.a(WidgetApi.class).queryCreateColumns(req);
    }
}
