/*
 * Assigns the given RxErrorHandler to a SpecialHomePresenter's package-visible errorHandler field.
 */
package com.android.xiu.widget.app.special.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialHomePresenter_MembersInjector {

    public static void injectRxErrorHandler(SpecialHomePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
