/*
 * Answers the home-entry video query by passing the request to WidgetApi.queryVideosByHomeEnter,
 * which it gets from the repository manager. It returns that Observable unchanged, so subscribing
 * and thread choice are left to the caller.
 */
package com.android.xiu.widget.app.setskin.list;

import com.jess.arms.integration.IRepositoryManager;

import app.setskin.list.SkinListService;

import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class SkinListModel extends BaseModel implements SkinListService {

    public SkinListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByHomeEnter(req);
    }


}
