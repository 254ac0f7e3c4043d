/*
 * Supplies the hot-column presenter with the videos of one column. It gets the Retrofit API
 * service from the repository manager and returns that call's observable unchanged, so threading
 * and error handling are left to the presenter.
 */
package com.android.xiu.widget.app.search.hotsearch;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryHotColumnsReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import retrofit2.http.Body;

import hotsearchcontract.HotSearchContractModel;

public class HotSearchModel extends BaseModel implements HotSearchContractModel {
    public HotSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> getVideosByHotColumns(@Body QueryHotColumnsReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByHotColumns(req);
    }
}
