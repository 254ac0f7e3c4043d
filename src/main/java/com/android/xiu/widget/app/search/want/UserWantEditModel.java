/*
 * Data layer for the wish screen: submitUserWant passes the request to saveFavorite on the UserApi
 * returned by the repository manager and returns that Observable unchanged, leaving threading and
 * subscription to the caller.
 */
package com.android.xiu.widget.app.search.want;

import com.jess.arms.integration.IRepositoryManager;

import app.api.UserApi;
import app.userwant.UserWantService;

import com.android.xiu.widget.model.req.UserWantReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class UserWantEditModel extends BaseModel implements UserWantService {

    public UserWantEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> submitUserWant(UserWantReq req) {
        return mRepositoryManager.a(UserApi.class).saveFavorite(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
