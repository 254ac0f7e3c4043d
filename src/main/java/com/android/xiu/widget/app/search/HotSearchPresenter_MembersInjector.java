/*
 * Assigns the presenter's error handler field, which it reaches because both share a package.
 */
package com.android.xiu.widget.app.search;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchPresenter_MembersInjector {

    public static void injectRxErrorHandler(HotSearchPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
