/*
 * Supplies CollectionPresenter's compilation-list request by obtaining the WidgetApi service from
 * the repository manager and returning its Observable unchanged.
 */
package com.android.xiu.widget.app.collection;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import collection.factory.CollectionRepository;

public class CollectionModel extends BaseModel implements CollectionRepository {

    public CollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No schedulers are applied here; the presenter subscribes on io and observes on the main
     * thread.
     */
    @Override
    public Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq baseQueryReq) {
        return mRepositoryManager.a(WidgetApi.class).queryCompilationList(baseQueryReq);
    }
}
