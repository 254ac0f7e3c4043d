/*
 * Gets the theme detail data by asking the repository manager for the WidgetApi Retrofit service
 * and calling queryWidgetsBySubject with the request.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.WidgetListInfoReq;
import com.android.xiu.widget.model.resp.WidgetListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ThemeDetailModel extends BaseModel implements ThemeDetailContract.Model {

    public ThemeDetailModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req) {
       // Applies no schedulers here. ThemeDetailPresenter picks the IO thread and the main thread
       // when it subscribes.
       return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryWidgetsBySubject(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
