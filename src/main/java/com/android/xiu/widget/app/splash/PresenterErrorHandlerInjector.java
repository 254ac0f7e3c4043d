package com.android.xiu.widget.app.splash;

import inject.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector implements MembersInjector<BzSplashPresenter> {

    public static void injectErrorHandler(BzSplashPresenter instance,
                                          RxErrorHandler errorHandler) {
        // Must stay in this package because errorHandler has package access.
        instance.errorHandler = errorHandler;
    }
}
