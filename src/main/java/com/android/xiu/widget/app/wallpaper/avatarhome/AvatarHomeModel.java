/*
 * Supplies the category list for the avatar home screen. It obtains the WidgetApi service from the
 * repository manager and calls its avatar column query with the given request. No threading is
 * applied here; the presenter chooses the schedulers.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import avatar.AvatarHomeModelApi;

import app.api.WidgetApi;

import io.reactivex.Observable;

public class AvatarHomeModel extends BaseModel implements AvatarHomeModelApi {

    public AvatarHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryCategoryResp> fetchCategories(BaseReq baseReq) {
        return mRepositoryManager.obtainService(WidgetApi.class)
                .queryAvatarColumns(baseReq);
    }
}
