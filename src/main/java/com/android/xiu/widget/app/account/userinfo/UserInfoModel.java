/*
 * Model layer for profile edits. Each method returns the Observable from the matching UserApi call
 * without subscribing, and UserInfoPresenter chooses which one to call and subscribes to it.
 */
package com.android.xiu.widget.app.account.userinfo;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import app.api.UserApi;

import com.android.xiu.widget.model.req.UploadUserInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import userinfo.UserInfoModelContract;

public class UserInfoModel extends BaseModel implements UserInfoModelContract {

  Gson gson;
  Application application;

  public UserInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResp> editNickName(UploadUserInfoReq req) {
    // Obtained through a(UserApi.class). Every edit method follows this same one-line pattern.
    return mRepositoryManager.a(UserApi.class).editNickName(req);
  }

  @Override
  public Observable<BaseResp> editAvatar(UploadUserInfoReq req) {
    return mRepositoryManager.a(UserApi.class).editAvatar(req);
  }

  @Override
  public Observable<BaseResp> editGender(UploadUserInfoReq req) {
    return mRepositoryManager.a(UserApi.class).editGender(req);
  }

  @Override
  public Observable<BaseResp> editBirthday(UploadUserInfoReq req) {
    return mRepositoryManager.a(UserApi.class).editBirthday(req);
  }

  /**
   * Drops the gson and application references set through UserInfoModel_MembersInjector.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }

  @Override
  public Observable<BaseResp> editDescription(UploadUserInfoReq req) {

    return mRepositoryManager.a(UserApi.class).editDescription(req);
  }
}
