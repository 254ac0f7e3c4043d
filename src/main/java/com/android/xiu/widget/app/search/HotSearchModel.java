/*
 * Data source for the hot-search screen. Each method obtains WidgetApi from the repository manager
 * and returns its request Observable unchanged, so subscribing, threading and error handling are
 * left to the caller.
 */
package com.android.xiu.widget.app.search;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.search2.HotSearchService;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryHotColumnsResp;
import com.android.xiu.widget.model.resp.QueryKeywordListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class HotSearchModel extends BaseModel implements HotSearchService {
    
    public HotSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryHotColumnsResp> getHotColumns(@Body BaseReq req) {
        // The service is obtained again on every call; the response type is QueryHotColumnsResp.
        return mRepositoryManager.obtainService(WidgetApi.class).queryHotColumns(req);
    }

    @Override
    public Observable<QueryKeywordListResp> getHotSearchKeywords(@Body BaseReq req) {
        // The keyword list request goes through the same path; the response type is
        // QueryKeywordListResp.
        return mRepositoryManager.obtainService(WidgetApi.class).querySearchKeywordList(req);
    }
}
