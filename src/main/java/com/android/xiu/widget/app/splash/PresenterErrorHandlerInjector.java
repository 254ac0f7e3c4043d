/*
 * Sets the presenter's package-private errorHandler, which requestAppConfig passes to its
 * CodeCheckSubscriber; until this has run, the field is null.
 */
package com.android.xiu.widget.app.splash;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {

    public static void injectErrorHandler(BzSplashPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
