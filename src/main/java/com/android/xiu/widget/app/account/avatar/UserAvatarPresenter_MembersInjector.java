package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import inject.MembersInjector;

import integration.AppManager;

import manager.GlobalManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter writes one package-private field of UserAvatarPresenter. imageLoader is typed
 * AppManager and appManager is typed GlobalManager, so match by type when wiring.
 */
public final class UserAvatarPresenter_MembersInjector implements MembersInjector<UserAvatarPresenter> {

    public static void injectErrorHandler(UserAvatarPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectImageLoader(UserAvatarPresenter instance, AppManager imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(UserAvatarPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(UserAvatarPresenter instance, GlobalManager appManager) {
        instance.appManager = appManager;
    }
}
