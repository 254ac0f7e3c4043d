package com.android.xiu.widget.app.search.hotsearch;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchPresenter_MembersInjector implements b_2<HotSearchPresenter> {

    /**
     * Writes the field directly, so rxErrorHandler must stay non-private.
     */
    public static void injectRxErrorHandler(HotSearchPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
