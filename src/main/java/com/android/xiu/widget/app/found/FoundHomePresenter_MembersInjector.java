/*
 * Writes the RxErrorHandler into the presenter's package-private errorHandler field after
 * construction; the presenter then hands it to each request's subscriber.
 */
package com.android.xiu.widget.app.found;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FoundHomePresenter_MembersInjector {

    public static void injectErrorHandler(FoundHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
