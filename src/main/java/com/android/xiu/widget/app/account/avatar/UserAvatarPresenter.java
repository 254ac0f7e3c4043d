package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.UserAvatarContractModel;
import contract.UserAvatarContractView;

import integration.AppManager;

import manager.GlobalManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields stay package-private so UserAvatarPresenter_MembersInjector can assign them.
 */
public class UserAvatarPresenter extends BasePresenter<UserAvatarContractModel, UserAvatarContractView> {
    RxErrorHandler errorHandler;
    AppManager imageLoader;
    Application application;
    GlobalManager appManager;

    public UserAvatarPresenter(UserAvatarContractModel model, UserAvatarContractView rootView) {
        super(model, rootView);
    }

    /**
     * Releases all four injected references after the base teardown; none are usable afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
