/*
 * Presenter for the profile edit screen that only holds an error handler, app manager, image
 * loader and application, all set through UserInfoEditPresenterInjector.
 */
package com.android.xiu.widget.app.account.edit;

import com.jess.arms.integration.AppManager;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import useredit.ResourceSource;
import useredit.UserInfoEditModelContract;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditModelContract, ResourceSource> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader serviceCache;
    Application application;

    public UserInfoEditPresenter(UserInfoEditModelContract model, ResourceSource rootView
            ) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four injected references are nulled so none outlive
        // the presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.serviceCache = null;
        this.application = null;

    }


}
