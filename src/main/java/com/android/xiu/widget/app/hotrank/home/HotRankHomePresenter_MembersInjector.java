/*
 * Assigns the presenter's package-visible errorHandler field on an already-built instance.
 */
package com.android.xiu.widget.app.hotrank.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankHomePresenter_MembersInjector {
    public static void injectErrorHandler(HotRankHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
