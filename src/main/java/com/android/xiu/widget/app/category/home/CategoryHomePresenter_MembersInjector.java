/*
 * Writes the error handler straight into CategoryHomePresenter's mErrorHandler, so that field must
 * stay package-visible.
 */
package com.android.xiu.widget.app.category.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryHomePresenter_MembersInjector {

    public static void injectErrorHandler(CategoryHomePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

}
