/*
 * Presenter for the avatar screen, built from a model and a view through BasePresenter. Its four
 * collaborators are package-private fields written by UserAvatarPresenter_MembersInjector, and
 * onDestroy nulls them after the base teardown.
 */
package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import useravatar.UserAvatarContractModel;
import useravatar.UserAvatarContractView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserAvatarPresenter extends BasePresenter<UserAvatarContractModel, UserAvatarContractView> {
    RxErrorHandler errorHandler;
    ImageLoader imageLoader;
    Application application;
    AppManager appManager;

    public UserAvatarPresenter(UserAvatarContractModel model, UserAvatarContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
