/*
 * Supplies hot theme list requests by obtaining the WidgetApi service from the repository manager
 * and returning its queryMiddleActiveConfig observable for the given paging request.
 */
package com.android.xiu.widget.app.hotrank.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.BaseModel;

import hotrank.home.HotRankHomeApi;

import io.reactivex.Observable;

public class HotRankHomeModel extends BaseModel implements HotRankHomeApi {
    public HotRankHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryHotThemeListResp> queryHotThemeList(BaseQueryReq req) {
        // No schedulers are applied here; the presenter chooses threads.
        return mRepositoryManager.a(WidgetApi.class).queryMiddleActiveConfig(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
