/*
 * Supplies the search presenter's data by forwarding each SearchResultDataSource query to a
 * WidgetApi Retrofit service obtained from the repository manager. Each method returns that
 * endpoint's Observable unchanged, so scheduling and subscription stay with the caller. Method and
 * endpoint names do not line up: queryVideos calls searchWallpapers, queryVideoPage calls
 * searchVideos, searchVideos calls searchMixNew, and queryVideoFeed calls searchRecommendVideos.
 */
package com.android.xiu.widget.app.search.result;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.wallpaper.search.SearchResultDataSource;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SearchResultResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WallpaperSearchResultModel extends BaseModel implements SearchResultDataSource {

    /**
     * The repository manager passed here becomes mRepositoryManager, which every query uses to
     * look up the service.
     */
    public WallpaperSearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(VideoPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).searchWallpapers(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoPage(VideoPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).searchVideos(req);
    }

    @Override
    public Observable<SearchResultResp> searchVideos(VideoPageReq data) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).searchMixNew(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public Observable<QueryVideoResp> queryVideoFeed(VideoPageReq data) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).searchRecommendVideos(data);
	}
}
