/*
 * Serves the presenter's data requests by passing each one to the WidgetApi service from the
 * repository manager and returning its Observable unchanged.
 */
package com.android.xiu.widget.app.wallpaper.main;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.wallpaper2.WallpaperMainService;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WallpaperMainModel extends BaseModel implements WallpaperMainService {

    public WallpaperMainModel(IRepositoryManager IRepositoryManager) {
        super(IRepositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq baseReq) {
        // The BaseReq from the presenter is forwarded as is; threading is left to the caller.
        return mRepositoryManager.obtainService(WidgetApi.class)
                .querySearchRecommendKeywords(baseReq);
    }
}
