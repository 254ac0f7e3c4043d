/*
 * Sends one profile field at a time to the server. Each public update method calls updateUserInfo
 * with an EnumUserEditType value, which picks the matching UserInfoModelContract call. That call
 * runs on an io thread, is delivered on the main thread, is tied to the view's lifecycle, and
 * reports success through an optional ResultCallback2.
 */
package com.android.xiu.widget.app.account.userinfo;

import com.android.xiu.widget.model.enums.EnumUserEditType;
import com.android.xiu.widget.model.req.UploadUserInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util.ToastUtils;

import userinfo.UserInfoModelContract;
import userinfo.UserInfoRepository;

import app.util2.StringUtils;
import app.util2.Logger;

import callback.ResultCallback2;

public class UserInfoPresenter extends BasePresenter<UserInfoModelContract, UserInfoRepository> {

  RxErrorHandler rxErrorHandler;

  public UserInfoPresenter(UserInfoModelContract model, UserInfoRepository view) {
    super(model, view);
  }


  /**
   * A null mModel sends nothing. The gender argument is read only by the gender branch, and each
   * string is read only by its own branch.
   */
  private void updateUserInfo(int model,String nickname,String description,String avatar,int gender,String birthday,ResultCallback2<String> callback){
    if(mModel == null){
      return;
    }

    Observable<BaseResp> disposable = null;
    if(model == EnumUserEditType.昵称.getValue()){

      // Each branch fills in only the edited field. The other slots are null, and the int slot is
      // 0 unless this is a gender edit.
      UploadUserInfoReq req = new UploadUserInfoReq(null,0,null,nickname,null);
      disposable = mModel.editNickName(req);
    }else if(model == EnumUserEditType.简介.getValue()){

      UploadUserInfoReq req = new UploadUserInfoReq(null,0,description,null,null);
      disposable = mModel.editDescription(req);
    }else if(model == EnumUserEditType.头像.getValue()){

      UploadUserInfoReq req = new UploadUserInfoReq(null,0,null,null,avatar);
      disposable = mModel.editAvatar(req);
    }else if(model == EnumUserEditType.性别.getValue()){

      UploadUserInfoReq req = new UploadUserInfoReq(null,gender,null,null,null);
      disposable = mModel.editGender(req);
    }else if(model == EnumUserEditType.出生日期.getValue()){

      UploadUserInfoReq req = new UploadUserInfoReq(birthday,0,null,null,null);
      disposable = mModel.editBirthday(req);
    }

    // An edit type matching no branch sends nothing, and the callback never runs.
    if(disposable == null){
      return;
    }


    //切换线程并绑定页面生命周期
    disposable.subscribeOn(Schedulers.io())
            .doOnSubscribe(subscription -> {})
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {})
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler){

              // A flag of true counts as success, and the callback gets an empty string. A flag of
              // false shows the server message as a toast when it is not blank and skips the
              // callback. A null response does neither.
              @Override
              public void onNext(BaseResp baseResp) {
                super.onNext(baseResp);
                if(baseResp != null){
                  Logger.info("UserInfoActivity","上传用户信息结果：" + baseResp.isFlag());
                  if(baseResp.isFlag()){
                    if(callback != null){
                      callback.onResult("");
                    }
                  }else{

                    if(StringUtils.isNotBlank(baseResp.getMsg())){
                      ToastUtils.showTipText(baseResp.getMsg());
                    }
                  }
                }
              }

              // Errors go to CodeCheckSubscriber with the injected RxErrorHandler, and the
              // callback is not called.
              @Override
              public void onError(Throwable t) {
                super.onError(t);
              }
            });
  }


  /**
   * 更新头像
   * @param avatarPath
   */
  public void updateAvatar(String avatarPath,ResultCallback2<String> callback){

    // Passes -1 as the gender, like every wrapper except updateGender; updateUserInfo ignores it
    // for other edit types.
    this.updateUserInfo(EnumUserEditType.头像.getValue(),null,null,avatarPath,-1,null,callback);
  }


  public void updateBirthday(String birthday,ResultCallback2<String> callback){
    this.updateUserInfo(EnumUserEditType.出生日期.getValue(),null,null,null,-1,birthday,callback);
  }

  public void updateDescription(String description,ResultCallback2<String> callback){
    this.updateUserInfo(EnumUserEditType.简介.getValue(),null,description,null,-1,null,callback);
  }

  public void updateGender(int gender,ResultCallback2<String> callback){
    this.updateUserInfo(EnumUserEditType.性别.getValue(),null,null,null,gender,null,callback);
  }

  public void updateNickname(String nickname,ResultCallback2<String> callback){
    this.updateUserInfo(EnumUserEditType.昵称.getValue(),nickname,null,null,-1,null,callback);
  }

  /**
   * Clears the injected handler after the base teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.rxErrorHandler = null;
  }
}
