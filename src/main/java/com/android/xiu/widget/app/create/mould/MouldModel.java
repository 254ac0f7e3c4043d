/*
 * Data source for the mould list. queryMould looks up WidgetApi from the repository manager and
 * returns its queryMouldList Observable as it is, leaving threading and subscription to the
 * caller.
 */
package com.android.xiu.widget.app.create.mould;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;
import mould.MouldService;

public class MouldModel extends BaseModel implements MouldService {

    public MouldModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryMouldResp> queryMould(QueryMouldReq req) {
        // The service is looked up on every call.
        return mRepositoryManager.getService(WidgetApi.class)
                .queryMouldList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
