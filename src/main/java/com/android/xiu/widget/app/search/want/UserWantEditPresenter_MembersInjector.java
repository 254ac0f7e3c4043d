package com.android.xiu.widget.app.search.want;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserWantEditPresenter_MembersInjector implements b_2<UserWantEditPresenter> {

    /**
     * Runs after construction, so errorHandler is null inside the constructor.
     */
    public static void injectErrorHandler(UserWantEditPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

}
