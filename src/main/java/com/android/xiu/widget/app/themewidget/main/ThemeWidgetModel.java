/*
 * Data layer for the theme-widget screen; it turns a search-word request into a Retrofit call
 * through the repository manager.
 */
package com.android.xiu.widget.app.themewidget.main;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.WidgetApi;

public class ThemeWidgetModel extends BaseModel implements ThemeWidgetContract.Model {
    public ThemeWidgetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Obtains the WidgetApi service from the repository manager on each call and returns its
     * Observable without subscribing. Threading is left to the presenter.
     */
    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).querySearchRecommendKeywords(req);
    }
}
