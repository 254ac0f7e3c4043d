package com.android.xiu.widget.app.history;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryVideoPresenterMembersInjector implements b_2<HistoryVideoPresenter> {

    /**
     * Sets the handler that loadHistory passes to its subscriber.
     */
    public static void injectErrorHandler(HistoryVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
