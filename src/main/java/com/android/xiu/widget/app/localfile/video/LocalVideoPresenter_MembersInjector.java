/*
 * Assigns the RxErrorHandler that LocalVideoPresenter keeps until its onDestroy clears it.
 */
package com.android.xiu.widget.app.localfile.video;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalVideoPresenter_MembersInjector {
    public static void injectErrorHandler(LocalVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
