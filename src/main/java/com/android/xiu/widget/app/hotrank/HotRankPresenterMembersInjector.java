package com.android.xiu.widget.app.hotrank;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankPresenterMembersInjector implements b_2<HotRankPresenter> {

    /**
     * Sets the handler that loadHotSearch passes to its subscriber.
     */
    public static void injectErrorHandler(HotRankPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
