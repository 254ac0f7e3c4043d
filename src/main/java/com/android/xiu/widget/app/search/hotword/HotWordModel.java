/*
 * Serves the presenter's two hot-word requests by obtaining the WidgetApi Retrofit service from
 * the repository manager; no state is held here.
 */
package com.android.xiu.widget.app.search.hotword;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

import app.search3.HotWordApi;

import retrofit2.http.Body;

public class HotWordModel extends BaseModel implements HotWordApi {

    public HotWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(@Body BaseReq baseReq) {
        // Used by loadDynamicHotWords; it maps to queryLwpSearchKeywords.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryLwpSearchKeywords(baseReq);
    }

    @Override
    public Observable<QueryVideoResp> queryMoreVideos(@Body BaseReq baseReq) {
        // Used by loadStaticHotWords despite the "more" name; both methods pass the request object
        // on unchanged.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryWallpaperSearchKeywords(baseReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
