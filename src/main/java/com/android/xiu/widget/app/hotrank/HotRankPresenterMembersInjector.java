/*
 * Static setter that writes an RxErrorHandler into a HotRankPresenter's field, which its
 * subscribers are built with.
 */
package com.android.xiu.widget.app.hotrank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankPresenterMembersInjector {

    public static void injectErrorHandler(HotRankPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
