/*
 * Supplies the account-cancel request for the presenter by asking the repository manager for the
 * UserApi service and returning its cancelAccount call as an Observable.
 */
package com.android.xiu.widget.app.account.cancel;

import com.jess.arms.integration.IRepositoryManager;

import app.api.UserApi;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

import accountcancel.IAccountCancelModel;

public class AccountCancelModel extends BaseModel implements IAccountCancelModel {
    public AccountCancelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> requestCancel(@Body BaseReq req) {
        // The Observable is returned unsubscribed; threading, subscription and lifecycle are left
        // to AccountCancelPresenter.
        return mRepositoryManager.obtainService(UserApi.class).cancelAccount(req);
    }

}
