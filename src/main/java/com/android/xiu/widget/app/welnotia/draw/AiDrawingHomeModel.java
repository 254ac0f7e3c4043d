/*
 * Data layer for the drawing screen. Each method obtains the Retrofit WidgetApi service from the
 * repository manager and returns that service's Observable for the request, which the caller
 * subscribes to. Nothing is cached or transformed here.
 */
package com.android.xiu.widget.app.welnotia.draw;

import com.jess.arms.integration.IRepositoryManager;

import welnotia.home.AiDrawingHomeApi;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SubmitImgReq;
import com.android.xiu.widget.model.resp.QueryImgDescResp;
import com.android.xiu.widget.model.resp.QueryStyleResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AiDrawingHomeModel extends BaseModel implements AiDrawingHomeApi {
    public AiDrawingHomeModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<SubmitImgResp> submitImage(SubmitImgReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .submitGcRequest(req);
    }

    @Override
    public Observable<QueryStyleResp> queryStyleList(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryImgStyleList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public Observable<QueryImgDescResp> queryImgDesc(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class)
                .queryImgDesc(req);
    }

    /**
     * Goes to the keyword-list endpoint of WidgetApi.
     */
    @Override
    public Observable<QueryStyleResp> queryStyleDetail(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryImgKeywordList(req);
    }
}
