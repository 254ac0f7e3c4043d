/*
 * Issues the theme list request for the presenter: doQueryThemeList gets the WidgetApi service
 * from the repository manager and returns its queryThemeList Observable, leaving threading and
 * subscription to the caller.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import app.api.WidgetApi;

import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.ThemeListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * 功能描述：
 * 这里是数据仓库类,也是MVP的M层,实现Contract中的Model接口
 */
public class ThemeMainModel extends BaseModel implements ThemeMainContract.Model {
    public ThemeMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ThemeListResp> doQueryThemeList(BaseQueryReq baseQueryReq) {
        // The request carries the page number and page size the presenter built.
        return mRepositoryManager.a(WidgetApi.class).queryThemeList(baseQueryReq);
    }
}
