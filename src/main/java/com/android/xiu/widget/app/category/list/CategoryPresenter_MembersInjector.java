/*
 * Sets the presenter's package-visible error handler after construction, replacing any earlier
 * value.
 */
package com.android.xiu.widget.app.category.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenter_MembersInjector {
    public static void injectErrorHandler(CategoryPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }
}
