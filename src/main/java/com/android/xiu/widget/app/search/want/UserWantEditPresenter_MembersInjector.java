/*
 * Generated injector helper that writes the error handler straight into the presenter's
 * package-private field.
 */
package com.android.xiu.widget.app.search.want;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserWantEditPresenter_MembersInjector {

    public static void injectErrorHandler(UserWantEditPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

}
