/*
 * Fetches QR templates by passing the request to the WidgetApi service from the repository manager
 * and returning its Observable unchanged. Threading and subscription are left to the caller.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import com.jess.arms.integration.IRepositoryManager;

import app.api.WidgetApi;
import app.wallpaper3.JalnoNorHomeApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class JalnoNorHomeModel extends BaseModel implements JalnoNorHomeApi {
    public JalnoNorHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QrTemplateResp> queryQrTemplates(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WidgetApi.class).queryPaymentTemplateList(req);
    }
}
