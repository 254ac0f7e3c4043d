/*
 * Fetches one page of the widget list through the WidgetApi Retrofit service taken from the
 * repository manager. It returns the Observable for the caller to schedule, bind and subscribe.
 */
package com.android.xiu.widget.app.themewidget.widget;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.AppWidgetListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WidgetModel extends BaseModel implements WidgetContract.Model {

    public WidgetModel(IRepositoryManager manager) {
        super(manager);
    }


    @Override
    public Observable<AppWidgetListResp> doQueryWidgetList(BaseQueryReq info) {
        // The service is requested on each call; any caching is left to the repository manager.
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryWidgetList(info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
