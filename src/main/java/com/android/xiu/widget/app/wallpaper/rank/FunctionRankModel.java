/*
 * Supplies the network source for the rank list: each call asks the repository manager for the
 * WidgetApi Retrofit service and returns its queryFunctionRankList observable for the given
 * request.
 */
package com.android.xiu.widget.app.wallpaper.rank;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.welsara.FunctionRankDataApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.FunctionRankResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class FunctionRankModel extends BaseModel implements FunctionRankDataApi {

    public FunctionRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FunctionRankResp> fetchFunctionRank(BaseReq baseReq) {
        return this.mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryFunctionRankList(baseReq);
    }

}
