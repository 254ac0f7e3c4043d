/*
 * Static setter that writes an RxErrorHandler into a HistoryVideoPresenter's field, which its
 * subscribers are built with.
 */
package com.android.xiu.widget.app.history;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryVideoPresenterMembersInjector {

    public static void injectErrorHandler(HistoryVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
