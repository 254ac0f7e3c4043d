/*
 * Supplies one ranking's video request for RankListPresenter. queryRank forwards the RankReq to
 * WidgetApi.queryRank, obtained from the repository manager, and returns the Observable without
 * subscribing; onDestroy adds nothing to the base cleanup.
 */
package com.android.xiu.widget.app.rank.list;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.resp.QueryRankResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.rank2.RankService;

/**
 * <p>描述：获取榜单列表</p>
 * 1.提供了获取榜单列表的请求Api<br>
 */
public class RankListModel extends BaseModel implements RankService {
    public RankListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<QueryRankResp> queryRank(RankReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryRank(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
