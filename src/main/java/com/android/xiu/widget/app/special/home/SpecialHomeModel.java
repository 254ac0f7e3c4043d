/*
 * Model for the compilation list. It obtains the WidgetApi Retrofit service from the repository
 * manager and returns its queryCompilationList Observable unchanged, leaving threading, lifecycle
 * binding and error handling to the subscriber in SpecialHomePresenter.
 */
package com.android.xiu.widget.app.special.home;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import special.home.CompilationModel;

public class SpecialHomeModel extends BaseModel implements CompilationModel {

    public SpecialHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq queryRequest) {
        return mRepositoryManager
                .obtainRetrofitService(WidgetApi.class)
                .queryCompilationList(queryRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
