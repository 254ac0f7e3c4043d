/*
 * Supplies the two result requests for the AI waiting screen as Observables from WidgetApi:
 * submitAiImgResult uses queryGcResult and queryAiImgResult uses queryPaintingResult.
 * AiWaitingPresenter chooses between them by the origin value, and both take the same
 * AiImgResultReq.
 */
package com.android.xiu.widget.app.welnotia.wait;

import com.jess.arms.integration.IRepositoryManager;

import welnotia.AiWaitingApi;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AiWaitingModel extends BaseModel implements AiWaitingApi {

    public AiWaitingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryImgResultResp> submitAiImgResult(AiImgResultReq aiImgResultReq) {
        return mRepositoryManager.a(WidgetApi.class).queryGcResult(aiImgResultReq);
    }

    @Override
    public Observable<QueryImgResultResp> queryAiImgResult(AiImgResultReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryPaintingResult(req);
    }
}
