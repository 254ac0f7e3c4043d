/*
 * Supplies the rank category request for RankPresenter. queryRankInfo forwards the request to
 * WidgetApi.queryRankList, obtained from the repository manager, and returns the Observable
 * without subscribing.
 */
package com.android.xiu.widget.app.rank;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryRankInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.rank.RankService;

/**
 * <p>描述：获取榜单模块</p>
 * 1. 请求榜单列表接口<br>
 */
public class RankModel extends BaseModel implements RankService {

    /**
     * gson and application are written by RankModel_MembersInjector and cleared in onDestroy.
     */
    Gson gson;
    Application application;

    public RankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryRankInfoResp> queryRankInfo(BaseReq req) {
        return this.mRepositoryManager.a(WidgetApi.class).queryRankList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
