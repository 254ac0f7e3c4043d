/*
 * Sets MouldPresenter's package-visible errorHandler, which requestMoulds hands to its subscriber,
 * so it must be called before any request.
 */
package com.android.xiu.widget.app.create.mould;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWidgetDaoHelper {
    public static void injectErrorHandler(MouldPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
