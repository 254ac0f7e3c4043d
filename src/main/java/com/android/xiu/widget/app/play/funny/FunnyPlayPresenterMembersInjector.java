/*
 * Sets the errorHandler field on an existing FunnyPlayPresenter by writing it directly, so that
 * field must stay visible within this package.
 */
package com.android.xiu.widget.app.play.funny;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyPlayPresenterMembersInjector {

    public static void injectErrorHandler(FunnyPlayPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
