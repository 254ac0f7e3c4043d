/*
 * Implements the wallpaper repository by turning each query into a network call. Each method
 * obtains the Retrofit service for WidgetApi from the repository manager and returns its
 * Observable without subscribing, so threading and subscription are left to the caller. Festival,
 * wallpaper and recommendation queries go to the festival-column, wallpaper-column and category V3
 * endpoints.
 */
package com.android.xiu.widget.app.wallpaper.detail;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryRecommendVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import wallpaper.factory.WallpaperRepository;

import app.api.WidgetApi;

public class WallpaperModel extends BaseModel implements WallpaperRepository {


	public WallpaperModel (IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}


	@Override
	public Observable<QueryVideoResp> queryFestivalPage (QueryFestivalPageReq param) {
		return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryVideosByFestivalColumns(param);
	}


	@Override
	public Observable<QueryVideoResp> queryWallpaperPage (QueryWallpaperPageReq param) {
		return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryVideosByWallpaperColumns(param);
	}


	@Override
	public Observable<QueryVideoResp> queryRecommendVideo (QueryRecommendVideoReq param) {
		return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryVideosByCategoryV3(param);
	}


	@Override
	public void onDestroy () {
		super.onDestroy();
	}
}
