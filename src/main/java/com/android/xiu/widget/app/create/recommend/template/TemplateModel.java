/*
 * Serves TemplatePresenter's page requests: each QueryTemplatePageReq becomes an Observable of
 * TemplateResp from WidgetApi's queryVideosByCreateColumn, reached through the repository manager.
 */
package com.android.xiu.widget.app.create.recommend.template;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.QueryTemplatePageReq;
import com.android.xiu.widget.model.resp.TemplateResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.template2.TemplateService;

import app.api.WidgetApi;

public class TemplateModel extends BaseModel implements TemplateService {

    public TemplateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No caching and no thread choice here; loadTemplates applies the io and main-thread
     * schedulers.
     */
    @Override
    public Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req) {
        return mRepositoryManager.a(WidgetApi.class).queryVideosByCreateColumn(req);
    }

}
