package com.android.xiu.widget.app.welnotia.stytleproduce;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ch.b_2;

public final class BradeTecPresenterMembersInjector implements b_2<BradeTecPresenter> {
    public BradeTecPresenterMembersInjector() {
    }

    /**
     * errorHandler is package-private so this injector, in the same package, can assign it.
     */
    public static void injectErrorHandler(BradeTecPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
