/*
 * Forwards the request to WidgetApi.queryFestivalColumns and returns its Observable unchanged,
 * leaving threading and subscription to the presenter.
 */
package com.android.xiu.widget.app.wallpaper.special;

import app.api.WidgetApi;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import ixneren.ColumnTabModel;

public class WallpaperSpecialModel extends BaseModel implements ColumnTabModel {
    public WallpaperSpecialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ColumnTabResp> loadColumnTabs(BaseReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryFestivalColumns(req);
    }
}
