/*
 * Model side of the home-entry screen: it turns a QueryHomeEnterReq into the Retrofit call of
 * WidgetApi, taking the service from the repository manager passed in at construction.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WidgetHomeModel extends BaseModel implements WidgetHomeContract.Model {

    public WidgetHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        // The service is looked up on every call, and the Observable is returned without any
        // thread scheduling; the presenter adds that.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryHomeEnterList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
