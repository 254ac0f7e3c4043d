package com.android.xiu.widget.app.play.funny;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyPlayPresenterMembersInjector implements b_2<FunnyPlayPresenter> {

    /**
     * Assigns the presenter's errorHandler field directly, so instance must be non-null.
     */
    public static void injectErrorHandler(FunnyPlayPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
