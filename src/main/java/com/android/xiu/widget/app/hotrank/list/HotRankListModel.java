/*
 * Supplies the two requests HotRankListPresenter makes, for a theme's videos and for similar
 * themes. Each passes the HotThemeReq straight to a WidgetApi method and returns its Observable.
 * Scheduling, lifecycle binding and error handling are left to the presenter.
 */
package com.android.xiu.widget.app.hotrank.list;

import com.jess.arms.integration.IRepositoryManager;

import app.hotrank2.HotThemeModel;

import com.android.xiu.widget.model.req.HotThemeReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class HotRankListModel extends BaseModel implements HotThemeModel {
    public HotRankListModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<QueryVideoResp> queryHotThemeVideos(HotThemeReq req) {
        // The WidgetApi instance comes from the repository manager on every call;
        // queryVideosByTheme receives the request unchanged.
        return mRepositoryManager.a(WidgetApi.class).queryVideosByTheme(req);
    }

    @Override
    public Observable<QueryHotThemeListResp> queryHotThemeList(HotThemeReq req) {
        // Similar themes use the same request type as the video query, built from the same theme
        // id.
        return mRepositoryManager.a(WidgetApi.class).querySimilarTheme(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
