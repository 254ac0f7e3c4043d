package com.android.xiu.widget.app.create.mould;

import inject.Injector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's package-private errorHandler, which requestMoulds passes to its subscriber.
 */
public final class MyWidgetDaoHelper implements Injector<MouldPresenter> {
    public static void injectErrorHandler(MouldPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
