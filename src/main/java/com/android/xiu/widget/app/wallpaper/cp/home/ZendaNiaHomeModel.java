/*
 * Fetches one page of templates for the presenter: it obtains the WidgetApi Retrofit service from
 * the repository manager and returns the request as an Observable, leaving threading to the
 * caller.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.zendania.ZendaNiaHomeApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ZendaNiaHomeModel extends BaseModel implements ZendaNiaHomeApi {

    public ZendaNiaHomeModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<QrTemplateResp> queryZendaNiaHome(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryLoversTemplateList(req);
    }

}
