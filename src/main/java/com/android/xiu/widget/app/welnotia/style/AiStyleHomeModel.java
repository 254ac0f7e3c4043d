/*
 * Model behind the style home screen. queryAiHomeStyle gets the WidgetApi Retrofit service from
 * the repository manager and returns its queryPaintingStyleList Observable unchanged. Threading,
 * error handling and lifecycle binding are all left to the presenter that subscribes.
 */
package com.android.xiu.widget.app.welnotia.style;

import fendeno.AiStyleHomeService;

import app.api.WidgetApi;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AiStyleHomeModel extends BaseModel implements AiStyleHomeService {

    public AiStyleHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAiHomeStyleResp> queryAiHomeStyle(BaseReq req) {
        // No request runs until the presenter subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryPaintingStyleList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
