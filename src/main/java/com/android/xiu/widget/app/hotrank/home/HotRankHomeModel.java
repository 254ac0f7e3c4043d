package com.android.xiu.widget.app.hotrank.home;

import ae.h_2;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.BaseModel;

import contract.IHotRankHomeModel;

import io.reactivex.Observable;

public class HotRankHomeModel extends BaseModel implements IHotRankHomeModel {
    public HotRankHomeModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryHotThemeListResp> queryHotThemeList(BaseQueryReq req) {
        // Returns the query without any scheduling; the presenter chooses the threads.
        return mRepositoryManager.a(WidgetApi.class).queryThemeList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
