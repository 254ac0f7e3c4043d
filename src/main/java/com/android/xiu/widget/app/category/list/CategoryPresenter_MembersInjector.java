package com.android.xiu.widget.app.category.list;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenter_MembersInjector implements b_2<CategoryPresenter> {
    /**
     * Must run before any query, because each subscriber takes errorHandler when it is created.
     */
    public static void injectErrorHandler(CategoryPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }
}
