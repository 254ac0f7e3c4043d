/*
 * Fetches the function list by getting the WidgetApi Retrofit service from the repository manager
 * and returning its queryHomeEnterList observable as is. Threading and error handling are set up
 * by the presenter that subscribes to it.
 */
package com.android.xiu.widget.app.more;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.morefunction.MoreFunctionDataModel;

import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MoreFunctionModel extends BaseModel implements MoreFunctionDataModel {

    public MoreFunctionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryHomeEnterList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
