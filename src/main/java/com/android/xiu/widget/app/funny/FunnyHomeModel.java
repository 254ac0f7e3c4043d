/*
 * queryAmuseHome obtains the WidgetApi service from the repository manager and returns its
 * queryAmuseList call for the request as an Observable of QueryAmuseHomeResp. onDestroy only
 * defers to BaseModel.
 */
package com.android.xiu.widget.app.funny;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAmuseHomeResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.funny.AmuseHomeApi;

public class FunnyHomeModel extends BaseModel implements AmuseHomeApi {
    public FunnyHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAmuseHomeResp> queryAmuseHome(BaseReq req) {

        return mRepositoryManager.obtainService(WidgetApi.class).queryAmuseList(req);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
