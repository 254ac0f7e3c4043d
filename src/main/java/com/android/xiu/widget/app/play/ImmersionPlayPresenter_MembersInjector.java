/*
 * Sets the presenter's rxErrorHandler field to the given handler and does nothing else.
 */
package com.android.xiu.widget.app.play;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImmersionPlayPresenter_MembersInjector {
    public static void injectErrorHandler(ImmersionPlayPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
