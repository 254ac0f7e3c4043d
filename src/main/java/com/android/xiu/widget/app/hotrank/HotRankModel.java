/*
 * Supplies HotRankPresenter's hot search request by passing it to WidgetApi's queryHotSearchList.
 */
package com.android.xiu.widget.app.hotrank;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.HotSearchReq;
import com.android.xiu.widget.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.hotrank.HotRankApi;

public class HotRankModel extends BaseModel implements HotRankApi {

    public HotRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryHotSearchListResp> getHotSearchList(HotSearchReq req) {

        // The observable is returned with no schedulers set; HotRankPresenter chooses the threads.
        return mRepositoryManager.a(WidgetApi.class).queryHotSearchList(req);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
