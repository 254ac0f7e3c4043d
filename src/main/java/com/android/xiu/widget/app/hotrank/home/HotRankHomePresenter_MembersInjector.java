package com.android.xiu.widget.app.hotrank.home;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's error handler, which each load passes to its subscriber.
 */
public final class HotRankHomePresenter_MembersInjector implements b_2<HotRankHomePresenter> {
    public static void injectErrorHandler(HotRankHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
