/*
 * Assigns the RxErrorHandler that CollectionPresenter passes to each subscriber it creates in
 * loadCompilations.
 */
package com.android.xiu.widget.app.collection;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenter_MembersInjector {

    public static void injectErrorHandler(CollectionPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
