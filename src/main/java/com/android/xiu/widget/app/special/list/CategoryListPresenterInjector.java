/*
 * Assigns the RxErrorHandler into a presenter's package-visible field when field injection runs.
 */
package com.android.xiu.widget.app.special.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryListPresenterInjector {
    public static void injectRxErrorHandler(CategoryListPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
