/*
 * Splash model: queryAppConfig gets the WidgetApi Retrofit service from the repository manager and
 * returns its config-query Observable without subscribing, so the presenter picks the threads.
 */
package com.android.xiu.widget.app.splash;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import splash.SplashModelService;

public class BzSplashModel extends BaseModel implements SplashModelService {


    public BzSplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<QueryAppConfigResp> queryAppConfig(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryConfigInfo(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
