/*
 * Static setter that assigns the RxErrorHandler field of a MinePresenter after it is constructed.
 */
package com.android.xiu.widget.app.mine;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_MembersInjector {

    public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
