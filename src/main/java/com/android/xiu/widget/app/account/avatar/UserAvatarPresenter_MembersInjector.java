/*
 * Supplies UserAvatarPresenter's error handler, image loader, application and app manager after
 * construction. The presenter's constructor takes only the model and the view, so these fields
 * stay null until the matching setter runs, and they are null again after onDestroy.
 */
package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter writes one package-private field of UserAvatarPresenter.
 */
public final class UserAvatarPresenter_MembersInjector {

    public static void injectErrorHandler(UserAvatarPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectImageLoader(UserAvatarPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(UserAvatarPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(UserAvatarPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
