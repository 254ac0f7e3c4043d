/*
 * Sets the presenter's package-private errorHandler field, which queryUserProductionList passes to
 * each CodeCheckSubscriber.
 */
package com.android.xiu.widget.app.wallpaper.create;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCreatePresenter_MembersInjector {

    public HomeCreatePresenter_MembersInjector() {
    }

    public static void injectErrorHandler(HomeCreatePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
