package com.android.xiu.widget.app.found;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FoundHomePresenter_MembersInjector implements b_2<FoundHomePresenter> {

    /**
     * Writes the field directly, which is why errorHandler is not private.
     */
    public static void injectErrorHandler(FoundHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
